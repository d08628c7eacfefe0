package app.listeners;

import android.view.View;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.MyDiaryActivity;

/**
 * Shows the placeholder when the ad fails and hides it when the ad loads.
 */
public class DiaryAdListener extends c3.b_2 {

    public final MyDiaryActivity activity;

    public DiaryAdListener(MyDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(c3.k_2 error) {
        // On error the placeholder stays visible so the banner area is not left empty.
        this.activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void e() {
        this.activity.binding.adPlaceholder.setVisibility(View.GONE);
    }
}
