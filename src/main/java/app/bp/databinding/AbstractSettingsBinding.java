/*
 * Base binding for a settings screen made of option rows, a spinner, a toolbar and a banner ad
 * area. The constructor takes fifteen views and stores the ad container and the ad loading label
 * as final fields.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bannerAdLayout;
  @NonNull
  public final TextView adLoadingText;

  /**
   * The seven st-prefixed rows come first and bannerAdLayout is eighth. In several other base
   * bindings the ad container comes first, so subclasses must follow this order rather than copy
   * one from a sibling class.
   */
  public AbstractSettingsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull LinearLayout stBackup
      , @NonNull LinearLayout stDailyreminder
      , @NonNull LinearLayout stDatatotrack
      , @NonNull LinearLayout stGeneral
      , @NonNull LinearLayout stImpevent
      , @NonNull LinearLayout stRestore
      , @NonNull LinearLayout stSignout
      , @NonNull FrameLayout bannerAdLayout
      , @NonNull LinearLayout dateFormat
      , @NonNull LinearLayout deleteAll
      , @NonNull LinearLayout llAd
      , @NonNull Spinner spinner
      , @NonNull Toolbar toolbar
      , @NonNull LinearLayout trfInstructions
      , @NonNull TextView tvBannerAdloading
      ) {
    super(bindingComponent, root, localFieldCount);
    this.bannerAdLayout = bannerAdLayout;
    this.adLoadingText = tvBannerAdloading;
  }
}
