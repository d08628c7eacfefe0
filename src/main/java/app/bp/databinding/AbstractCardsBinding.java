/*
 * Holds references to the views of a card screen for the binding classes that extend it. The
 * constructor receives every mapped view but keeps only the banner ad container and the ad loading
 * label as final fields.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardsBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bannerAdLayout;
  @NonNull
  public final TextView adLoadingText;

  /**
   * Subclasses pass each view already cast to its declared type, in exactly this argument order.
   * localFieldCount is handed straight to ViewDataBinding.
   */
  public AbstractCardsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull FrameLayout bannerAdLayout
      , @NonNull CardView cardview1
      , @NonNull CardView cardview2
      , @NonNull CardView cardview3
      , @NonNull CardView cardview4
      , @NonNull CardView cardview5
      , @NonNull LinearLayout llAd
      , @NonNull NestedScrollView scrollview
      , @NonNull TextView tvBannerAdloading
      ) {
    super(bindingComponent, root, localFieldCount);
    this.bannerAdLayout = bannerAdLayout;
    // tvBannerAdloading is kept under the name adLoadingText.
    this.adLoadingText = tvBannerAdloading;
  }
}
