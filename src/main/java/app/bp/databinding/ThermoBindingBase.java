/*
 * Abstract base for the thermometer binding that forwards the binding state to ViewDataBinding.
 * Only the banner ad container and the root RelativeLayout are kept as public fields; the ad row,
 * three text views and inner thermometer layout are accepted but not stored.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ThermoBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final FrameLayout bannerAdLayout;
    public final RelativeLayout rootLayout;

    public ThermoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bannerAdLayout
        , RelativeLayout rootLayout
        , LinearLayout llAd
        , TextView textView
        , TextView textView1
        , TextView textView3
        , RelativeLayout thermoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAdLayout = bannerAdLayout;
        // Both assignments need the this prefix because each parameter shares its field's name.
        this.rootLayout = rootLayout;
    }
}
