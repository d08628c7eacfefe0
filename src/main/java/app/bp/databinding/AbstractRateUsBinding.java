/*
 * Base binding for a rate-us screen with a card, share, rate and more rows, and yes and no labels.
 * Its constructor takes seven views after the component, root and field count, and keeps only the
 * banner ad container as a final field.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRateUsBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bannerAdLayout;

  public AbstractRateUsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull FrameLayout bannerAdLayout
      , @NonNull CardView cardViewCommunication1
      , @NonNull LinearLayout linearMore
      , @NonNull LinearLayout linearRateUs
      , @NonNull LinearLayout linearShare
      , @NonNull TextView tvNo
      , @NonNull TextView tvYes
      ) {
    super(bindingComponent, root, localFieldCount);
    this.bannerAdLayout = bannerAdLayout;
  }
}
