/*
 * Base binding for a detail screen with four cards, a spinner, a toolbar and three text views. The
 * constructor stores only the banner ad container and the title label as final fields.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDetailBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bannerAdLayout;
  @NonNull
  public final TextView titleText;

  public AbstractDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull FrameLayout bannerAdLayout
      , @NonNull CardView cardview1
      , @NonNull CardView cardview2
      , @NonNull CardView cardview3
      , @NonNull CardView cardview4
      , @NonNull LinearLayout llAd
      , @NonNull Spinner spinner
      , @NonNull Toolbar toolbar
      , @NonNull TextView tvTitle
      , @NonNull TextView tvdetail1
      , @NonNull TextView tvdetail2
      ) {
    super(bindingComponent, root, localFieldCount);
    this.bannerAdLayout = bannerAdLayout;
    // tvTitle is stored as titleText. tvdetail1 and tvdetail2 are not stored, so titleText is the
    // only text view this class exposes.
    this.titleText = tvTitle;
  }
}
