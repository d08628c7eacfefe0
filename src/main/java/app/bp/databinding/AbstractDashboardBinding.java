/*
 * Abstract data-binding base for a dashboard layout: a subclass constructor passes in every bound
 * view and the shared binding state goes on to ViewDataBinding. Only the banner ad container and
 * its loading text are kept as public final fields. The cards, toolbar, scroll view and ad row are
 * accepted but not stored, so they cannot be reached through this type.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

public abstract class AbstractDashboardBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final FrameLayout bannerAdLayout;
    public final TextView adLoadingText;

    /**
     * The order of the view parameters is what a subclass matches by position, so a subclass's
     * arguments must follow it exactly.
     */
    public AbstractDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bannerAdLayout1
        , CardView bloodSugarCard
        , CardView bmiCard
        , CardView bodyTemperatureCard
        , CardView bpAnalyzerCard
        , CardView feverGuideCard
        , LinearLayout llAd
        , NestedScrollView nestedScrollView
        , CardView thermometerCard
        , Toolbar toolbar
        , TextView tvBannerAdloading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAdLayout = bannerAdLayout1;
        // adLoadingText is filled from the tvBannerAdloading parameter.
        this.adLoadingText = tvBannerAdloading;
    }
}
