/*
 * Maps the dashboard views into a twelve-slot array and builds the binding from it. It then
 * registers itself on the root, sets the dirty flag and requests a rebind. Views reach the base
 * constructor in a different order from their slots, so any change to viewIds means checking each
 * cast below.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmevex.bloodpressurechecker.R;

/**
 * Binding for the dashboard layout: a toolbar, a scroll view, six cards and a banner ad area, all
 * passed to AbstractDashboardBinding.
 */
public class DashboardBinding extends AbstractDashboardBinding {

  /**
   * Eleven ids take slots 1 to 11. For example, bloodsuger_card_view has slot 4 and is the first
   * card argument, while body_temperture_cardview has slot 3 and is the third.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.scrollview, 2);
    viewIds.put(R.id.body_temperture_cardview, 3);
    viewIds.put(R.id.bloodsuger_card_view, 4);
    viewIds.put(R.id.feverguide_careview, 5);
    viewIds.put(R.id.bmi_careview, 6);
    viewIds.put(R.id.bpanalyzer_careview, 7);
    viewIds.put(R.id.thermometer_careview, 8);
    viewIds.put(R.id.ll_ad, 9);
    viewIds.put(R.id.tv_banner_adloading, 10);
    viewIds.put(R.id.banner_ad_layout, 11);
  }

  public long mDirtyFlags = -1L;

  public DashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is one more than the highest slot, 11. A smaller size would make bindings[11] below throw
    // an index error.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, viewIds));
  }

  private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[11]
        , (CardView) bindings[4]
        , (CardView) bindings[6]
        , (CardView) bindings[3]
        , (CardView) bindings[7]
        , (CardView) bindings[5]
        , (LinearLayout) bindings[9]
        , (NestedScrollView) bindings[2]
        , (CardView) bindings[8]
        , (Toolbar) bindings[1]
        , (TextView) bindings[10]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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

  /**
   * Returns true from construction until the first executeBindings call. Right after the
   * constructor mDirtyFlags is 1, so this returns true; after executeBindings it is 0, so this
   * returns false.
   */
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
