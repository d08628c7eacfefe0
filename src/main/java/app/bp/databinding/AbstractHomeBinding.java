/*
 * Base binding for a home screen built from a header and three image-and-label sections for
 * simulator, statistics and analyze, plus a banner ad area. Its constructor accepts eighteen views
 * in a fixed order but stores only the banner ad container.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractHomeBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bannerAdLayout;

  /**
   * The arguments are ordered alphabetically by name, not by where the views sit in the layout.
   * This is why subclasses pick array slots out of sequence.
   */
  public AbstractHomeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull FrameLayout bannerAdLayout
      , @NonNull ImageView homeImgAnalyze
      , @NonNull ImageView homeImgLogo
      , @NonNull ImageView homeImgSimulator
      , @NonNull ImageView homeImgStatistics
      , @NonNull TextView homeLblAnalyze
      , @NonNull TextView homeLblAnalyzeDesc
      , @NonNull TextView homeLblHeader1
      , @NonNull TextView homeLblHeader2
      , @NonNull TextView homeLblSimulator
      , @NonNull TextView homeLblSimulatorDesc
      , @NonNull TextView homeLblStatistics
      , @NonNull TextView homeLblStatisticsDesc
      , @NonNull RelativeLayout homeRelAnalyze
      , @NonNull RelativeLayout homeRelHeader
      , @NonNull RelativeLayout homeRelSimulator
      , @NonNull RelativeLayout homeRelStatistics
      , @NonNull LinearLayout llAd
      ) {
    super(bindingComponent, root, localFieldCount);
    this.bannerAdLayout = bannerAdLayout;
  }
}
