package app.ui.helpers;

import android.view.View;

import c3.b_2;
import c3.k_2;

import com.fenmevex.bloodpressure.testinfodiary.DashboardActivity;

/**
 * Přepíná viditelnost view na dashboardu podle událostí reklamy.
 */
public class ProgressVisibilityListener extends b_2 {
    /**
     * Both callbacks read activity.binding, so the binding must be set before any ad event
     * arrives.
     */
    public final DashboardActivity activity;

    public ProgressVisibilityListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(k_2 error) {
        activity.binding.adStatusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void e() {
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        activity.binding.adStatusView.setVisibility(View.GONE);
    }
}
