/*
 * Binds the start screen, which has a header with a logo, measure and diary rows, and an ad area.
 * Fourteen view ids map to slots 1 to 14 of a 15-entry array that mapBindings fills from the root.
 * The private constructor casts the slots in the order of the parent's parameters. Like the other
 * bindings here, it binds no data, and its dirty flag only tracks whether the rebind requested at
 * construction has run.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenmevex.bloodpressurechecker.R;

public class StartBindingImpl extends StartBinding {
    /**
     * The RelativeLayout root takes slot 0, and the mapped slots continue up to 14 for the banner
     * frame.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.start_rel_header, 1);
        viewIdMap.put(R.id.start_img_logo, 2);
        viewIdMap.put(R.id.start_lbl_header_1, 3);
        viewIdMap.put(R.id.start_lbl_header_2, 4);
        viewIdMap.put(R.id.start_rel_measure, 5);
        viewIdMap.put(R.id.start_img_measure, 6);
        viewIdMap.put(R.id.start_lbl_measure, 7);
        viewIdMap.put(R.id.start_lbl_measure_desc, 8);
        viewIdMap.put(R.id.start_rel_diary, 9);
        viewIdMap.put(R.id.start_img_diary, 10);
        viewIdMap.put(R.id.start_lbl_diary, 11);
        viewIdMap.put(R.id.start_lbl_diary_desc, 12);
        viewIdMap.put(R.id.ll_ad, 13);
        viewIdMap.put(R.id.banner_ad_layout, 14);
    }

    public StartBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 15 covers slots 0 through 14; it must grow if a view is mapped to a higher
        // slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, viewIdMap));
    }

    // bindings[0] is the root view, the other slots follow the ids mapped above
    private StartBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are not passed in numeric order: the three ImageViews go in as 10, 2, 6 and the
        // RelativeLayouts as 9, 1, 5, matching the parameter order of the parent constructor.
        super(bindingComponent, view, 0, (FrameLayout) bindings[14], (LinearLayout) bindings[13], (ImageView) bindings[10], (ImageView) bindings[2], (ImageView) bindings[6], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (RelativeLayout) bindings[9], (RelativeLayout) bindings[1], (RelativeLayout) bindings[5]);
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks a rebind as pending so hasPendingBindings returns true until executeBindings
            // clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
