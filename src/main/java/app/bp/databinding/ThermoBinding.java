/*
 * Concrete binding for a thermometer layout with three text views, an inner layout and a banner ad
 * row. A six-entry id table gives mapBindings slots 1 to 6 of a 7-slot array. The private
 * constructor passes slot 0, the RelativeLayout root, to ThermoBindingBase as rootLayout along
 * with the other casts. Construction ends by tagging the root and requesting a rebind whose
 * executeBindings only clears mDirtyFlags.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fenmevex.bloodpressurechecker.R;

public class ThermoBinding extends ThermoBindingBase {

    // layout view ids and their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thermo_layout, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.textView1, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.ll_ad, 5);
        // Slot 6 is the highest, so the array needs the 7 entries passed to mapBindings.
        sViewsWithIds.put(R.id.banner_ad_layout, 6);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = -1L;

    public ThermoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    private ThermoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (RelativeLayout) bindings[1]
            );
        // rootLayout holds slot 0 of the mapped array; its plain tag is cleared before the keyed
        // binding tag goes on the root.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending stays true from construction until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
