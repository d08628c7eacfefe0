/*
 * Binds the result screen's banner frame and its ad-loading text from a three-slot array that
 * mapBindings fills, with slot 0 holding the root. No variables are bound, so executeBindings only
 * clears the flag set in the constructor.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmevex.bloodpressurechecker.R;

/**
 * Binding for the activity_result layout: the root in slot 0, then the views mapped below.
 */
public class ActivityResultBinding extends ViewDataBinding {

  /**
   * Two views go in slots 1 and 2, so mapBindings is asked for 3 slots in all.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.banner_ad_layout, 1);
    viewIds.put(R.id.tv_banner_adloading, 2);
  }

  @NonNull
  public final FrameLayout bannerAdLayout;
  @NonNull
  public final TextView tvBannerAdloading;

  public long mDirtyFlags = -1L;

  public ActivityResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, viewIds));
  }

  private ActivityResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.bannerAdLayout = (FrameLayout) bindings[1];
    this.tvBannerAdloading = (TextView) bindings[2];
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the first pass; hasPendingBindings reports true until it has run.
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
      return mDirtyFlags != 0;
    }
  }
}
