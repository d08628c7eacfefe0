/*
 * Builds the rate-us binding. Seven ids fill slots 1 to 7 of an eight-slot array, and the private
 * constructor casts and reorders them for AbstractRateUsBinding. It then tags the root, sets the
 * dirty flag and requests a rebind.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmevex.bloodpressurechecker.R;

public class RateUsBinding extends AbstractRateUsBinding {

  public static final SparseIntArray viewIds;
  static {
    // Here banner_ad_layout takes slot 1, unlike several other bindings in this package where it
    // has the highest slot.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.banner_ad_layout, 1);
    viewIds.put(R.id.cardViewCommunication1, 2);
    viewIds.put(R.id.linearShare, 3);
    viewIds.put(R.id.linearRateUs, 4);
    viewIds.put(R.id.linearMore, 5);
    viewIds.put(R.id.tv_yes, 6);
    viewIds.put(R.id.tv_no, 7);
  }

  public long mDirtyFlags = -1L;

  public RateUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, viewIds));
  }

  private RateUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three rows go in as more, rate and share, from slots 5, 4 and 3, so the argument order
    // reverses their slot order. The no and yes labels likewise come from slot 7 and then slot 6.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (CardView) bindings[2]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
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
