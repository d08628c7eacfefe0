/*
 * Creates the main screen binding from an eight-slot array filled by mapBindings. It passes the
 * top-level slot 0 to the base as rootLayout, along with the seven id-mapped views. It then clears
 * the root layout's tag, registers the binding on the root, sets the dirty flag and requests a
 * rebind.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenmevex.bloodpressurechecker.R;

public class MainBinding extends AbstractMainBinding {

  /**
   * The pager gets slot 7 and the tab layout slot 6, the two highest slots, though both are passed
   * near the end of the base arguments.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.main_layout, 1);
    viewIds.put(R.id.toolbar, 2);
    viewIds.put(R.id.ll_ad, 3);
    viewIds.put(R.id.tv_banner_adloading, 4);
    viewIds.put(R.id.banner_ad_layout, 5);
    viewIds.put(R.id.tabLayout, 6);
    viewIds.put(R.id.pager, 7);
  }

  public long mDirtyFlags = -1L;

  public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, viewIds));
  }

  private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (ViewPager) bindings[7]
        , (TabLayout) bindings[6]
        , (Toolbar) bindings[2]
        , (TextView) bindings[4]
        );
    // rootLayout was assigned by the super call, so it holds the same view as slot 0. This line
    // can only run after that assignment.
    rootLayout.setTag(null);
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
