/*
 * Concrete binding for the blood-pressure chart layout: a ScrollView root holding a horizontal bar
 * chart, three number pickers and their labels. A 15-entry id table feeds
 * ViewDataBinding.mapBindings to fill a 16-slot array, and the private constructor casts each slot
 * into BpChartBindingBase in parameter order. Construction ends by tagging the root, marking one
 * pending bind and requesting a rebind, which executeBindings answers by clearing the flag.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.fenmevex.bloodpressurechecker.R;

public class BpChartBinding extends BpChartBindingBase {

    // layout view ids and their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint, 1);
        sViewsWithIds.put(R.id.textViewBPInfo, 2);
        sViewsWithIds.put(R.id.cardView6, 3);
        sViewsWithIds.put(R.id.barchart, 4);
        sViewsWithIds.put(R.id.cardView3, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.number_picker_sys, 7);
        sViewsWithIds.put(R.id.cardView2, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.number_picker_dia, 10);
        sViewsWithIds.put(R.id.cardViewBPM, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.number_picker_bpm, 13);
        sViewsWithIds.put(R.id.ll_ad, 14);
        // Slot 15 is the highest, hence the 16 passed to mapBindings; slot 0 is the ScrollView
        // root and does not appear in this table.
        sViewsWithIds.put(R.id.banner_ad_layout, 15);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = -1L;

    public BpChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sViewsWithIds));
    }
    /**
     * The ScrollView from slot 0 goes in as scrollView1 so the base can expose it. The pickers go
     * in the order bpm, dia, sys, which is slots 13, 10, 7, the reverse of their slot numbering.
     */
    private BpChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[15]
            , (HorizontalBarChart) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ScrollView) bindings[0]
            , (LinearLayout) bindings[14]
            , (android.widget.NumberPicker) bindings[13]
            , (android.widget.NumberPicker) bindings[10]
            , (android.widget.NumberPicker) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clears only the root's plain view tag; the keyed tag set on the next line is stored
        // separately and is not affected.
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag under the lock is the whole
        // bind.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings resets the flag, since nothing else
        // here sets it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
