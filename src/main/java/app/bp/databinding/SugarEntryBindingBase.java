/*
 * Abstract base for the sugar entry binding. The constructor forwards the binding state to
 * ViewDataBinding and keeps three of its eleven views as public final fields: the banner ad
 * container, the native ad container and the banner loading text. The form fields, content layout
 * and toolbar are accepted but not stored here.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class SugarEntryBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final FrameLayout bannerAdLayout;
    public final FrameLayout nativeAdContainer;
    public final TextView loadingText;

    public SugarEntryBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText acAvgsugarconcentration
        , android.widget.TextView acAvgsugstandrad
        , android.widget.EditText acDate
        , android.widget.EditText acNotes
        , android.widget.Spinner acSpinner
        , android.widget.EditText acTime
        , FrameLayout bannerAdLayout1
        , LinearLayout content
        , FrameLayout nativeAdContainer1
        , Toolbar toolbar
        , TextView tvBannerAdloading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAdLayout = bannerAdLayout1;
        this.nativeAdContainer = nativeAdContainer1;
        this.loadingText = tvBannerAdloading;
    }
}
