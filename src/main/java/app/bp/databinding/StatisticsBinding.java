/*
 * Concrete binding for a statistics screen with four tabs (today, month, year and all), each with
 * its own label, dot image and BarChart, plus a no-data label. A 24-entry id table sets the slot
 * numbers for ViewDataBinding.mapBindings, which fills a 25-slot array. The private constructor
 * casts that array into ChartsBinding in that constructor's parameter order. The root is then
 * tagged with this binding and one pending bind is requested. Because no expressions are bound,
 * executeBindings only resets mDirtyFlags, which hasPendingBindings reports.
 */
package app.bp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.fenmevex.bloodpressurechecker.R;

public class StatisticsBinding extends ChartsBinding {

    // layout view ids and their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is left out because the constructor reads it directly as the root RelativeLayout.
        // The highest slot, 24, fixes the array size of 25 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.ll_ad, 2);
        sViewsWithIds.put(R.id.tv_banner_adloading, 3);
        sViewsWithIds.put(R.id.banner_ad_layout, 4);
        sViewsWithIds.put(R.id.statistics_rel_tab, 5);
        sViewsWithIds.put(R.id.statistics_rel_today, 6);
        sViewsWithIds.put(R.id.statistics_lbl_today, 7);
        sViewsWithIds.put(R.id.statistics_img_dot_today, 8);
        sViewsWithIds.put(R.id.statistics_rel_monthly, 9);
        sViewsWithIds.put(R.id.statistics_lbl_month, 10);
        sViewsWithIds.put(R.id.statistics_img_dot_month, 11);
        sViewsWithIds.put(R.id.statistics_rel_yearly, 12);
        sViewsWithIds.put(R.id.statistics_lbl_yearly, 13);
        sViewsWithIds.put(R.id.statistics_img_dot_yearly, 14);
        sViewsWithIds.put(R.id.statistics_rel_all, 15);
        sViewsWithIds.put(R.id.statistics_lbl_all, 16);
        sViewsWithIds.put(R.id.statistics_img_dot_all, 17);
        sViewsWithIds.put(R.id.diagram_rel_all_graph_views, 18);
        // The four chart slots run 19 to 22 in today, month, year, all order. The constructor
        // passes them as all, month, today, year, that is 22, 20, 19, 21, so keep that mapping
        // when editing either list.
        sViewsWithIds.put(R.id.statistics_bar_chart_today, 19);
        sViewsWithIds.put(R.id.statistics_bar_chart_month, 20);
        sViewsWithIds.put(R.id.statistics_bar_chart_year, 21);
        sViewsWithIds.put(R.id.statistics_bar_chart_all, 22);
        sViewsWithIds.put(R.id.diagram_lin_bottom_label, 23);
        sViewsWithIds.put(R.id.lbl_no_data, 24);
    }
    // nonzero while bindings are pending
    public long mDirtyFlags = -1L;

    public StatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sViewsWithIds));
    }
    /**
     * The toolbar at slot 1 is cast only to View, and the ad loading text at slot 3 goes last. A
     * cast that differs from the layout's view class throws during construction.
     */
    private StatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[23]
            , (RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (LinearLayout) bindings[2]
            , (BarChart) bindings[22]
            , (BarChart) bindings[20]
            , (BarChart) bindings[19]
            , (BarChart) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding as a keyed tag on the root, kept apart from the plain tag cleared on
        // the line above.
        root.setTag(R.id.dataBinding, this);
        // Marks one pending bind so the first rebind runs. The lock pairs with the locked reads
        // and writes in executeBindings and hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // Clears the pending flag under the same lock hasPendingBindings reads it with.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    /**
     * Starts true (-1 at field initialisation, 1 after construction) and turns false only once
     * executeBindings runs; nothing here sets a bit again after that.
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
