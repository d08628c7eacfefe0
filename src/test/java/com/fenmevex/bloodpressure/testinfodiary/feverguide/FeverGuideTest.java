/*
 * Checks the fever guide: each card on the main screen opens the web screen with its own bundled
 * HTML page, and the web screen loads that URL, hides its progress bar when the page finishes and
 * lets back walk the WebView history before it closes. Clicks are checked through the intents
 * Robolectric records, and history through the shadow WebView.
 */
package com.fenmevex.bloodpressure.testinfodiary.feverguide;

import android.content.Intent;
import android.view.View;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeverGuideTest {

    @Test
    public void eachCardOpensItsOwnPage() throws Exception {
        FeverGuideMainActivity activity = Robolectric.buildActivity(FeverGuideMainActivity.class).setup().get();
        int[] cards = {R.id.cardview_1, R.id.cardview_2, R.id.cardview_3, R.id.cardview_4, R.id.cardview_5};
        String[] pages = {"home_envirnmnt", "diet_change", "home_remdies", "fever_older", "break_fever"};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // The click's start may be posted, so the looper is idled before the recorded intent
            // is read.
            shadowOf(getMainLooper()).idle();
            // Each getNextStartedActivity call takes one recorded intent off the queue, so every
            // pass sees only the start its own card made.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(FeverGuideWebviewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("file:///android_asset/" + pages[i] + ".html", next.getStringExtra("url"));
            // the page is bundled
            try (InputStream page = activity.getAssets().open(pages[i] + ".html")) {
                // read returns -1 for an empty stream, so a first byte above zero shows the asset
                // exists and has content.
                assertTrue(page.read() > 0);
            }
        }
        // No intent is left over after the loop, so each of the five clicks started exactly one
        // screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pageLoadsItsUrlAndBackWalksHistoryBeforeClosing() {
        String url = "file:///android_asset/diet_change.html";
        FeverGuideWebviewActivity activity = Robolectric.buildActivity(FeverGuideWebviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeverGuideWebviewActivity.class).putExtra("url", url)).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // The progress bar stays visible from the load until the WebViewClient reports the page as
        // finished.
        web.getWebViewClient().onPageFinished(activity.webView, url);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // the page, then a page it links to
        web.pushEntryToHistory(url);
        web.pushEntryToHistory("file:///android_asset/home_remdies.html");
        // With two history entries the WebView can go back, so back steps within the page history
        // and the activity stays open.
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // The first goBack left a single entry, so there is nothing to go back to and back now
        // finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
