/*
 * Base binding for a diary list screen made of an animation view, a list, an empty-data label, a
 * toolbar view and a banner ad area. The constructor keeps three of these as final fields: the ad
 * container, the toolbar view and the ad loading label.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractDiaryBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bannerAdLayout;
  @NonNull
  public final View toolbarActionBar;
  @NonNull
  public final TextView adLoadingText;

  public AbstractDiaryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull LottieAnimationView animationView
      , @NonNull FrameLayout bannerAdLayout
      , @NonNull RecyclerView diaryRvData
      , @NonNull TextView lblNoData
      , @NonNull LinearLayout llAd
      , @NonNull View toolbarActionbar
      , @NonNull TextView tvBannerAdloading
      ) {
    super(bindingComponent, root, localFieldCount);
    this.bannerAdLayout = bannerAdLayout;
    // The parameter is spelled toolbarActionbar with a lower-case b, while the field is spelled
    // toolbarActionBar.
    this.toolbarActionBar = toolbarActionbar;
    this.adLoadingText = tvBannerAdloading;
  }
}
