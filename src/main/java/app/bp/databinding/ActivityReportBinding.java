/*
 * Binds the report screen's views once. mapBindings walks the root view and fills a ten-slot
 * array, with viewIds deciding which slot each listed view id goes into. The private constructor
 * then casts each slot into its final field. No variables are bound, so the dirty-flag methods
 * only record whether the one rebind requested at construction has run.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmevex.bloodpressurechecker.R;

/**
 * Binding for the activity_report layout: the root in slot 0, then the views mapped below.
 */
public class ActivityReportBinding extends ViewDataBinding {

  /**
   * Keys are view ids and values are slot numbers in the array from mapBindings. Slot 0 is kept
   * for the root, so the count passed there is the highest slot plus one: 9 + 1 = 10.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.banner_ad_layout, 1);
    viewIds.put(R.id.progress, 2);
    viewIds.put(R.id.toolbar, 3);
    viewIds.put(R.id.typeSpinner, 4);
    viewIds.put(R.id.startDate, 5);
    viewIds.put(R.id.endDate, 6);
    viewIds.put(R.id.showReport, 7);
    viewIds.put(R.id.savePdf, 8);
    viewIds.put(R.id.reportTable, 9);
  }

  @NonNull
  public final FrameLayout bannerAdLayout;
  /** The ad-loading text, shown while no banner has loaded. */
  @NonNull
  public final View progress;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final Spinner typeSpinner;
  @NonNull
  public final TextView startDate;
  @NonNull
  public final TextView endDate;
  @NonNull
  public final Button showReport;
  @NonNull
  public final Button savePdf;
  @NonNull
  public final TableLayout reportTable;

  /**
   * Starts at -1, with all bits set; the constructor resets it to 1 before it requests the first
   * rebind.
   */
  public long mDirtyFlags = -1L;

  public ActivityReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, viewIds));
  }

  private ActivityReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.bannerAdLayout = (FrameLayout) bindings[1];
    this.progress = (View) bindings[2];
    this.toolbar = (Toolbar) bindings[3];
    this.typeSpinner = (Spinner) bindings[4];
    this.startDate = (TextView) bindings[5];
    this.endDate = (TextView) bindings[6];
    this.showReport = (Button) bindings[7];
    this.savePdf = (Button) bindings[8];
    this.reportTable = (TableLayout) bindings[9];
    // Tagging the root lets the data-binding runtime find this binding again from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With nothing to bind, a pass only clears the flags, so hasPendingBindings turns false
      // after the first one.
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
