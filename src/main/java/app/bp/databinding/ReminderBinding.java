/*
 * Creates the reminder screen binding by mapping six ids into a seven-slot array and passing the
 * cast views to its base constructor, starting with the button in slot 6. It then clears the
 * top-level layout's tag, stores the binding on the root, sets the dirty flag and requests a
 * rebind.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

public class ReminderBinding extends AbstractReminderBinding {

  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.ll_ad, 2);
    viewIds.put(R.id.tv_banner_adloading, 3);
    viewIds.put(R.id.banner_ad_layout, 4);
    viewIds.put(R.id.recyclerViewreminder, 5);
    viewIds.put(R.id.DR_addreminder, 6);
  }

  public long mDirtyFlags = -1L;

  public ReminderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is one more than the highest slot, 6, which the button cast below reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, viewIds));
  }

  private ReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (FrameLayout) bindings[4]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[5]
        , (Toolbar) bindings[1]
        , (TextView) bindings[3]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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
   * Reads the flag under the same lock as the code that writes it. The flag is nonzero from
   * construction until executeBindings next runs.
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
