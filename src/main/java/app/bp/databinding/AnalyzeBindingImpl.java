/*
 * Binds the analyze screen layout without binding any data. A static table gives each view id a
 * slot in a 25-entry array, mapBindings fills that array from the inflated root, and the private
 * constructor passes the slots to the parent, which keeps only a few of them. Since no expressions
 * are bound, dirtyFlags only records whether a rebind is pending: the constructor sets it to 1 and
 * requests a rebind, and executeBindings clears it.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fenmevex.bloodpressurechecker.R;

public class AnalyzeBindingImpl extends AnalyzeBinding {
    /**
     * Slots run from 1 to 24, with slot 0 left for the root view; the size given to mapBindings,
     * 25, must stay above the largest slot used here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.analyze_rel_menu_1, 6);
        viewIdMap.put(R.id.analyze_rel_stat_celsius, 7);
        viewIdMap.put(R.id.stat_celsius_progress, 8);
        viewIdMap.put(R.id.txt_stat_celsius_text, 9);
        viewIdMap.put(R.id.analyze_lbl_celsius, 10);
        viewIdMap.put(R.id.analyze_lbl_celsius_desc, 11);
        viewIdMap.put(R.id.analyze_rel_stat_fahrenheit, 12);
        viewIdMap.put(R.id.stat_fahrenheit_progress, 13);
        viewIdMap.put(R.id.txt_stat_fahrenheit_text, 14);
        viewIdMap.put(R.id.analyze_lbl_fahrenheit, 15);
        viewIdMap.put(R.id.analyze_lbl_fahrenheit_desc, 16);
        viewIdMap.put(R.id.analyze_rel_menu_2, 17);
        viewIdMap.put(R.id.analyze_rel_stat_pulse, 18);
        viewIdMap.put(R.id.stat_pulse_progress, 19);
        viewIdMap.put(R.id.txt_stat_pulse_text, 20);
        viewIdMap.put(R.id.analyze_lbl_pulse, 21);
        viewIdMap.put(R.id.analyze_lbl_pulse_desc, 22);
        viewIdMap.put(R.id.analyze_btn_data, 23);
        viewIdMap.put(R.id.lbl_no_data, 24);
        viewIdMap.put(R.id.ll_ad, 2);
        viewIdMap.put(R.id.rel_analyze_statistics, 5);
        viewIdMap.put(R.id.tv_banner_adloading, 3);
        viewIdMap.put(R.id.banner_ad_layout, 4);
        viewIdMap.put(R.id.toolbar_actionbar, 1);
    }

    public AnalyzeBindingImpl(DataBindingComponent component, View root) {
        // mapBindings walks the view tree under root and stores each view whose id is in viewIdMap
        // at its mapped slot in the returned array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 25, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No bindings exist, so clearing the flags is the whole job; after this,
            // hasPendingBindings returns false until something sets the flags again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 that is briefly held during
            // construction.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // bindings[0] is the root view, the other slots follow the ids mapped above
    AnalyzeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Order follows the parent signature: the button from slot 23 comes first and the banner
        // frame is slot 4, banner_ad_layout.
        super(component, root, 0, (Button) bindings[23], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[21], (TextView) bindings[22], (RelativeLayout) bindings[6], (RelativeLayout) bindings[17], (RelativeLayout) bindings[7], (RelativeLayout) bindings[12], (RelativeLayout) bindings[18], (FrameLayout) bindings[4], (TextView) bindings[24], (LinearLayout) bindings[2], (RelativeLayout) bindings[5], (ProgressBar) bindings[8], (ProgressBar) bindings[13], (ProgressBar) bindings[19], (View) bindings[1], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[20]);
        // Sets all bits while the slots are being handed over; the value is replaced by 1 below
        // before the rebind is requested.
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);

        // Tags the root with this binding so the data binding library can find the binding again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules a pass that runs executeBindings, which resets dirtyFlags to 0.
        requestRebind();
    }
}
