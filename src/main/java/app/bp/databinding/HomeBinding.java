/*
 * Builds the home screen binding. Eighteen view ids take slots 1 to 18, mapBindings fills a
 * nineteen-slot array, and the private constructor reorders the slots into the base class's
 * argument order. It then tags the root with this binding, sets the dirty flag and requests a
 * rebind, and executeBindings later clears the flag.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmevex.bloodpressurechecker.R;

public class HomeBinding extends AbstractHomeBinding {

  /**
   * Slot numbers group each section: the header uses 1 to 4, the simulator 5 to 8, statistics 9 to
   * 12 and analyze 13 to 16.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.home_rel_header, 1);
    viewIds.put(R.id.home_img_logo, 2);
    viewIds.put(R.id.home_lbl_header_1, 3);
    viewIds.put(R.id.home_lbl_header_2, 4);
    viewIds.put(R.id.home_rel_simulator, 5);
    viewIds.put(R.id.home_img_simulator, 6);
    viewIds.put(R.id.home_lbl_simulator, 7);
    viewIds.put(R.id.home_lbl_simulator_desc, 8);
    viewIds.put(R.id.home_rel_statistics, 9);
    viewIds.put(R.id.home_img_statistics, 10);
    viewIds.put(R.id.home_lbl_statistics, 11);
    viewIds.put(R.id.home_lbl_statistics_desc, 12);
    viewIds.put(R.id.home_rel_analyze, 13);
    viewIds.put(R.id.home_img_analyze, 14);
    viewIds.put(R.id.home_lbl_analyze, 15);
    viewIds.put(R.id.home_lbl_analyze_desc, 16);
    viewIds.put(R.id.ll_ad, 17);
    viewIds.put(R.id.banner_ad_layout, 18);
  }

  public long mDirtyFlags = -1L;

  public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, viewIds));
  }

  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A worked example of the reordering: the base takes homeImgAnalyze second, so slot 14 is
    // passed there, while homeImgLogo, third, comes from slot 2.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[18]
        , (ImageView) bindings[14]
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[10]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (RelativeLayout) bindings[13]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[9]
        , (LinearLayout) bindings[17]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Setting the flag to 1 before requestRebind makes hasPendingBindings report true until the
    // rebind runs executeBindings.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
