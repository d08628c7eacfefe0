/*
 * Binds the reports-list screen's views. mapBindings fills a five-slot array from the root, with
 * viewIds choosing the slot of each listed view, and the private constructor casts the slots into
 * the fields. No variables are bound, so the flags only track the single rebind requested at
 * construction.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

/**
 * Binding for the activity_reports_list layout: the root in slot 0, then the views mapped below.
 */
public class ActivityReportsListBinding extends ViewDataBinding {

  /**
   * Slots 1 to 4 follow the root's slot 0, which is why mapBindings is asked for an array of 5.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.banner_ad_layout, 1);
    viewIds.put(R.id.progress, 2);
    viewIds.put(R.id.toolbar, 3);
    viewIds.put(R.id.reportsList, 4);
  }

  @NonNull
  public final FrameLayout bannerAdLayout;
  /** The ad-loading text, shown while no banner has loaded. */
  @NonNull
  public final View progress;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final RecyclerView reportsList;

  public long mDirtyFlags = -1L;

  public ActivityReportsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIds));
  }

  private ActivityReportsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.bannerAdLayout = (FrameLayout) bindings[1];
    this.progress = (View) bindings[2];
    this.toolbar = (Toolbar) bindings[3];
    this.reportsList = (RecyclerView) bindings[4];
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Marks one pending binding, so hasPendingBindings stays true until executeBindings clears
      // it.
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
      return mDirtyFlags != 0;
    }
  }
}
