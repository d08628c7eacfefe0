/*
 * Concrete binding for a blood-sugar entry form with a spinner plus value, date, time and notes
 * fields, a toolbar, and banner and native ad containers. Its 11-entry id table drives
 * ViewDataBinding.mapBindings into a 12-slot array. The private constructor casts each slot into
 * SugarEntryBindingBase in parameter order, clears the plain tag on the root LinearLayout at slot
 * 0, tags the root with this binding and requests a first rebind. That rebind's executeBindings
 * only clears the pending flag.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fenmevex.bloodpressurechecker.R;

public class SugarEntryBinding extends SugarEntryBindingBase {

    // layout view ids and their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_ad, 2);
        sViewsWithIds.put(R.id.tv_banner_adloading, 3);
        sViewsWithIds.put(R.id.banner_ad_layout, 4);
        sViewsWithIds.put(R.id.AC_spinner, 5);
        sViewsWithIds.put(R.id.AC_avgsugarconcentration, 6);
        sViewsWithIds.put(R.id.AC_avgsugstandrad, 7);
        sViewsWithIds.put(R.id.AC_date, 8);
        sViewsWithIds.put(R.id.AC_time, 9);
        sViewsWithIds.put(R.id.AC_notes, 10);
        // Slot 11 is the highest, so mapBindings is called with 12.
        sViewsWithIds.put(R.id.native_ad_container, 11);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = -1L;

    public SugarEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }
    /**
     * Slot 7 is cast to TextView, not EditText like its neighbours 6, 8, 9 and 10; each cast has
     * to follow the view class used in the layout.
     */
    private SugarEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets a single pending bit before requestRebind, so hasPendingBindings reports true until
        // the scheduled bind runs.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // Clearing happens under the lock shared with hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    /**
     * Reads under the same lock the constructor and executeBindings write under, so a caller on
     * another thread sees the latest value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
