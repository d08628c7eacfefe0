/*
 * Base binding for a screen with a toolbar, a list and a banner ad area. Its constructor takes all
 * five mapped views after the binding component, root and local field count. It exposes the ad
 * container and the ad loading label as final fields.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractDataToTrackBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bannerAdLayout;
  @NonNull
  public final TextView adLoadingText;

  public AbstractDataToTrackBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull FrameLayout bannerAdLayout
      , @NonNull RecyclerView datatoR
      , @NonNull LinearLayout llAd
      , @NonNull Toolbar toolbar
      , @NonNull TextView tvBannerAdloading
      ) {
    super(bindingComponent, root, localFieldCount);
    this.bannerAdLayout = bannerAdLayout;
    this.adLoadingText = tvBannerAdloading;
  }
}
