/*
 * Concrete binding for the card screen. A static table assigns each view id a slot, and the public
 * constructor has ViewDataBinding.mapBindings fill an array from the root. The private constructor
 * casts those slots and hands them to AbstractCardsBinding. It then tags the root with this
 * binding, marks the binding dirty and requests a rebind, and executeBindings only clears the
 * dirty flag.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmevex.bloodpressurechecker.R;

public class CardsBinding extends AbstractCardsBinding {

  /**
   * Slot numbers run from 1 to 9 with no repeats. Slot 0 is left for the top-level layout, which
   * is cast to RelativeLayout below.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.scrollview, 1);
    viewIds.put(R.id.cardview_1, 2);
    viewIds.put(R.id.cardview_2, 3);
    viewIds.put(R.id.cardview_3, 4);
    viewIds.put(R.id.cardview_4, 5);
    viewIds.put(R.id.cardview_5, 6);
    viewIds.put(R.id.ll_ad, 7);
    viewIds.put(R.id.tv_banner_adloading, 8);
    viewIds.put(R.id.banner_ad_layout, 9);
  }

  /**
   * Starts with every bit set, is set to 1 in the constructor and is cleared to 0 by
   * executeBindings. hasPendingBindings reports true for any nonzero value.
   */
  public long mDirtyFlags = -1L;

  public CardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 10 is the highest slot, 9, plus one, so bindings[9] below stays in range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, viewIds));
  }

  private CardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[9]
        , (CardView) bindings[2]
        , (CardView) bindings[3]
        , (CardView) bindings[4]
        , (CardView) bindings[5]
        , (CardView) bindings[6]
        , (LinearLayout) bindings[7]
        , (NestedScrollView) bindings[1]
        , (TextView) bindings[8]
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
