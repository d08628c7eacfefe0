/*
 * Robolectric tests that run the settings screen through its full lifecycle, click its rows, and
 * read each started intent back from the activity's shadow. The privacy row must open the policy
 * page, share must wrap an ACTION_SEND in a chooser, rate and terms must carry the store link and
 * the terms address, and the banner slot must end up holding an AdView.
 */
package com.fenmevex.bloodpressure.testinfodiary;

import android.content.Intent;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.Privacy_policy_activity;
import com.fenmevex.bloodpressurechecker.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void privacyRowOpensThePolicyPage() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.linearPrivacyPolicy).performClick();
        // getNextStartedActivity takes the oldest started intent off the shadow's queue, so each
        // click is checked right after it happens.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Privacy_policy_activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shareRateAndTermsRowsOpenTheirPagesAndTheBannerIsPlaced() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The expected link is built from the running package name, so it follows whatever
        // application id the build uses.
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        activity.findViewById(R.id.linearShare).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the real share intent in its EXTRA_INTENT extra, so that inner
        // intent's action and text are checked on their own.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.linearRateUs).performClick();
        assertEquals(store, shadow.getNextStartedActivity().getDataString());

        activity.findViewById(R.id.linearTerms).performClick();
        assertEquals(SettingActivity.TERMS_URL, shadow.getNextStartedActivity().getDataString());

        // The banner is added by work posted to the main thread, so the looper is drained before
        // its first child is inspected.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.binding.bannerAdLayout.getChildAt(0) instanceof AdView);
    }
}
