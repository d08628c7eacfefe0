/*
 * Creates the diary screen binding. Seven ids map into an eight-slot array, and the private
 * constructor casts each slot to the type its base expects and passes it on. It then tags the
 * root, sets the dirty flag and requests a rebind.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmevex.bloodpressurechecker.R;

public class DiaryBinding extends AbstractDiaryBinding {

  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar_actionbar, 1);
    viewIds.put(R.id.diary_rv_data, 2);
    viewIds.put(R.id.animation_view, 3);
    viewIds.put(R.id.lbl_no_data, 4);
    viewIds.put(R.id.ll_ad, 5);
    viewIds.put(R.id.tv_banner_adloading, 6);
    viewIds.put(R.id.banner_ad_layout, 7);
  }

  public long mDirtyFlags = -1L;

  public DiaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, viewIds));
  }

  private DiaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3, the animation view, goes first. Slot 1 is passed as a plain View, so the toolbar
    // slot needs no narrower type.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[3]
        , (FrameLayout) bindings[7]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[5]
        , (View) bindings[1]
        , (TextView) bindings[6]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // This lock pairs with the ones in executeBindings and hasPendingBindings, so the 64-bit flag
    // is read and written as a whole across threads.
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
