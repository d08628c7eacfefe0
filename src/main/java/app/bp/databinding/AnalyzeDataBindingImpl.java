/*
 * Binds the analyze-data table layout, which holds a header row, dividers, a recycler, an
 * animation and an export button. The static map places 18 view ids in slots 1 to 18 of a 19-entry
 * array, mapBindings fills the array from the root, and the private constructor casts each slot to
 * its view type in the order of the parent's parameters. No data is bound, so dirtyFlags only
 * moves from -1 to 1 during construction and back to 0 once executeBindings runs.
 */
package app.bp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmevex.bloodpressurechecker.R;

public class AnalyzeDataBindingImpl extends AnalyzeDataBinding {
    /**
     * Slot numbers give each view its index in the bindings array; when adding a view, take a free
     * slot and raise the count of 19 passed to mapBindings if needed.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.analyze_data_rel_table, 2);
        viewIdMap.put(R.id.analyze_data_rel_table_header, 3);
        viewIdMap.put(R.id.analyze_data_vr_left, 4);
        viewIdMap.put(R.id.analyze_data_vr_right, 5);
        viewIdMap.put(R.id.analyze_data_hr_top, 6);
        viewIdMap.put(R.id.analyze_data_lin_header, 7);
        viewIdMap.put(R.id.analyze_data_txt_date, 8);
        viewIdMap.put(R.id.analyze_data_txt_cel, 9);
        viewIdMap.put(R.id.analyze_data_txt_fah, 10);
        viewIdMap.put(R.id.analyze_data_txt_pulse, 11);
        viewIdMap.put(R.id.analyze_data_recycler, 12);
        viewIdMap.put(R.id.animation_view, 13);
        viewIdMap.put(R.id.analyze_data_btn_csv_export, 14);
        viewIdMap.put(R.id.lbl_no_data, 15);
        viewIdMap.put(R.id.ll_ad, 16);
        viewIdMap.put(R.id.toolbar_actionbar, 1);
        viewIdMap.put(R.id.tv_banner_adloading, 17);
        viewIdMap.put(R.id.banner_ad_layout, 18);
    }

    public AnalyzeDataBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size 19 is one more than the highest slot, 18, because slot 0 is the root
        // view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, viewIdMap));
    }

    // bindings[0] is the root view, the other slots follow the ids mapped above
    private AnalyzeDataBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the parent signature; the banner frame is slot 18,
        // banner_ad_layout, and the ad loading text is slot 17, tv_banner_adloading.
        super(bindingComponent,
                view,
                0,
                (Button) bindings[14],
                (View) bindings[6],
                (LinearLayout) bindings[7],
                (RecyclerView) bindings[12],
                (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (View) bindings[4],
                (View) bindings[5],
                (LottieAnimationView) bindings[13],
                (FrameLayout) bindings[18],
                (TextView) bindings[15],
                (LinearLayout) bindings[16],
                (View) bindings[1],
                (TextView) bindings[17]
        );
        // All bits are set until setup finishes, and then replaced by 1 just below.
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);

        // Registers this binding on the root view under the dataBinding tag so it can be looked up
        // from the view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Queues a rebind; the only effect is that executeBindings clears the flags.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The method only clears the pending state, since this layout has no expressions.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags to
            // 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
