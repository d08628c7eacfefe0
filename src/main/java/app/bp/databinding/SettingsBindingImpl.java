/*
 * Builds the settings screen binding. Fifteen ids fill slots 1 to 15 of a sixteen-slot array, and
 * the private constructor casts them in the base class's order, which differs from the slot order.
 * Afterwards it clears the top-level tag, registers itself on the root, sets the dirty flag and
 * requests a rebind.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmevex.bloodpressurechecker.R;

public class SettingsBindingImpl extends AbstractSettingsBinding {

  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Slots follow this id list from top to bottom. The option rows, date format, spinner, backup,
    // restore, instructions, delete and sign-out rows sit between the toolbar at 1 and the ad
    // views at 13 to 15.
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.ST_general, 2);
    viewIds.put(R.id.ST_datatotrack, 3);
    viewIds.put(R.id.ST_impevent, 4);
    viewIds.put(R.id.ST_dailyreminder, 5);
    viewIds.put(R.id.dateFormat, 6);
    viewIds.put(R.id.spinner, 7);
    viewIds.put(R.id.ST_backup, 8);
    viewIds.put(R.id.ST_restore, 9);
    viewIds.put(R.id.trf_instructions, 10);
    viewIds.put(R.id.delete_all, 11);
    viewIds.put(R.id.ST_signout, 12);
    viewIds.put(R.id.ll_ad, 13);
    viewIds.put(R.id.tv_banner_adloading, 14);
    viewIds.put(R.id.banner_ad_layout, 15);
  }

  public long mDirtyFlags = -1L;

  public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, viewIds));
  }

  private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, stBackup, the first view argument, comes from slot 8, and the ad container, the
    // eighth argument, comes from slot 15. A swapped slot fails with ClassCastException only when
    // the two types differ.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[12]
        , (FrameLayout) bindings[15]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[13]
        , (Spinner) bindings[7]
        , (Toolbar) bindings[1]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[14]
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
