/*
 * Checks with Robolectric that the privacy policy screen loads its policy URL into its WebView and
 * titles its toolbar. It also checks that back first steps through the WebView's page history and
 * finishes the activity only once no earlier page is left.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Privacy_policy_activityTest {

    @Test
    public void showsThePolicyAndBackWalksThePageHistoryFirst() {
        Privacy_policy_activity activity = Robolectric.buildActivity(Privacy_policy_activity.class).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(activity.policyUrl, web.getLastLoadedUrl());
        assertEquals("Privacy Policy", activity.toolbar.getTitle().toString());

        // While the WebView reports history, back must go back one page and keep the activity
        // open; the shadow counts each goBack call.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
