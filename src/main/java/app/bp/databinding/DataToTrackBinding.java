/*
 * Builds the data-to-track screen binding by mapping five view ids into a six-slot array, casting
 * each slot and passing the views to AbstractDataToTrackBinding. The constructor registers the
 * binding on the root, marks it dirty and requests a rebind, and executeBindings later clears the
 * flag.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class DataToTrackBinding extends AbstractDataToTrackBinding {

  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.ll_ad, 2);
    viewIds.put(R.id.tv_banner_adloading, 3);
    viewIds.put(R.id.banner_ad_layout, 4);
    // datatoR takes slot 5 even though it is listed last. It goes to the base constructor second,
    // right after the ad container from slot 4.
    viewIds.put(R.id.datatoR, 5);
  }

  public long mDirtyFlags = -1L;

  public DataToTrackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, viewIds));
  }

  private DataToTrackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[4]
        , (RecyclerView) bindings[5]
        , (LinearLayout) bindings[2]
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

  /**
   * Only clears the dirty flag under the lock, so hasPendingBindings turns false. No view property
   * is set here.
   */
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
