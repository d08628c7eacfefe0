/*
 * Abstract data-binding base for a reminder list layout that keeps the banner ad container and its
 * loading text as public final fields. A subclass also passes the add button, ad row, entry
 * RecyclerView and toolbar. Those four are accepted but not kept, so the list and the button are
 * not reachable through this type.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractReminderBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final FrameLayout bannerAdLayout;
    public final TextView adLoadingText;

    public AbstractReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addEntryBtn
        , FrameLayout bannerAdLayout1
        , LinearLayout llAd
        , RecyclerView recyclerListEntries
        , Toolbar toolbar
        , TextView tvBannerAdloading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAdLayout = bannerAdLayout1;
        // adLoadingText holds the tvBannerAdloading parameter.
        this.adLoadingText = tvBannerAdloading;
    }
}
