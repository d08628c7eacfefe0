/*
 * Creates the splash screen binding. Three ids fill slots 1 to 3 of a four-slot array, and the
 * private constructor passes the button, logo and label to the base. It then registers the binding
 * on the root, marks it dirty and requests a rebind.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmevex.bloodpressurechecker.R;

public class SplashBinding extends AbstractSplashBinding {

  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.iv_logo, 1);
    viewIds.put(R.id.tv_thermo, 2);
    viewIds.put(R.id.btn_start, 3);
  }

  public long mDirtyFlags = -1L;

  public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIds));
  }

  private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button has the highest slot, 3, yet is the first view argument, because the base
    // constructor lists btnStart before ivLogo and tvThermo.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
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
