/*
 * Builds the dashboard under Robolectric and follows what it starts. Each card click and menu
 * action is read from the shadow's queue of started intents. The banner's listener callbacks are
 * called directly to toggle the loading text, and the update dialog is clicked through both of its
 * buttons.
 */
package com.fenmevex.bloodpressure.testinfodiary;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.MainActivity;
import com.fenmevex.bloodpressure.testinfodiary.bmi.BMIActivity;
import com.fenmevex.bloodpressure.testinfodiary.bpanalyzer.BPAnalyzerActivity;
import com.fenmevex.bloodpressure.testinfodiary.feverguide.FeverGuideMainActivity;
import com.fenmevex.bloodpressure.testinfodiary.roomthermometerthermo.ThermometerActivity;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.StartActivity;
import com.fenmevex.bloodpressurechecker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * Takes the next queued start intent off the shadow, so each call consumes one.
     */
    private static String next(ShadowActivity shadow) {
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachCardOpensItsPartThroughTheGate() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // cards and parts are parallel arrays: card i must open activity i, so the two change
        // together.
        int[] cards = {R.id.body_temperture_cardview, R.id.bloodsuger_card_view, R.id.bmi_careview,
                R.id.bpanalyzer_careview, R.id.thermometer_careview, R.id.feverguide_careview};
        Class<?>[] parts = {StartActivity.class, MainActivity.class, BMIActivity.class,
                BPAnalyzerActivity.class, ThermometerActivity.class, FeverGuideMainActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(parts[i].getName(), intent.getComponent().getClassName());
            // The part's first screen starts from that intent.
            Robolectric.buildActivity((Class<? extends Activity>) parts[i], intent).setup();
        }
    }

    @Test
    public void menuOpensSettingsAndBackOpensTheExitScreen() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The settings item starts SettingActivity; a back press then starts ExitActivity while
        // the dashboard stays open.
        shadow.clickMenuItem(R.id.action_setting);
        assertEquals(SettingActivity.class.getName(), next(shadow));
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(shadow));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void adLoadingTextFollowsTheBanner() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Idles first so whatever the dashboard posted while starting has run before the listener
        // is fetched.
        shadowOf(getMainLooper()).idle();
        AdListener listener = activity.bannerAd.getAdListener();
        // A loaded ad hides the loading text, and a failed load shows it again.
        listener.onAdLoaded();
        assertEquals(View.GONE, activity.binding.adLoadingText.getVisibility());
        listener.onAdFailedToLoad(new LoadAdError(3, "No ad available", "com.google.android.gms.ads"));
        assertEquals(View.VISIBLE, activity.binding.adLoadingText.getVisibility());
    }

    @Test
    public void updateNoticeOpensTheStorePageOrCloses() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        DashboardActivity.showUpdateDialog(activity, "A new version is out");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog cannot be cancelled, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        // The positive button opens the app's store listing, whose address ends with the package
        // name, and dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());

        DashboardActivity.showUpdateDialog(activity, "A new version is out");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses the dialog: no activity start is queued.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
