/*
 * Base binding for a main screen that holds a toolbar, a tab layout, a pager and a banner ad area
 * inside a root relative layout. The constructor keeps the ad container, the root layout and the
 * ad loading label as final fields.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractMainBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bannerAdLayout;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView adLoadingText;

  /**
   * rootLayout is both a parameter and a field. A subclass can pass its top-level layout in this
   * slot and afterwards use the field instead of its mapping array.
   */
  public AbstractMainBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull FrameLayout bannerAdLayout
      , @NonNull RelativeLayout rootLayout
      , @NonNull LinearLayout llAd
      , @NonNull LinearLayout mainLayout
      , @NonNull ViewPager pager
      , @NonNull TabLayout tabLayout
      , @NonNull Toolbar toolbar
      , @NonNull TextView tvBannerAdloading
      ) {
    super(bindingComponent, root, localFieldCount);
    this.bannerAdLayout = bannerAdLayout;
    this.rootLayout = rootLayout;
    this.adLoadingText = tvBannerAdloading;
  }
}
