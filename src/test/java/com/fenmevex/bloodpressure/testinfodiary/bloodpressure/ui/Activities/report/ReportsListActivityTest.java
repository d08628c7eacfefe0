/*
 * Tests the saved-reports list. Two empty PDFs with distinct modification times are written to
 * files/FeverReports before the activity starts, and the list is awaited because it is filled
 * asynchronously. Rows and their menus must launch chooser intents that carry FileProvider content
 * URIs, and deleting from the menu removes the file and reloads the list from the folder.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupMenu;


import androidx.core.content.FileProvider;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import app.report.ReportAdapter;

import static android.os.Looper.getMainLooper;
import static com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportsListActivityTest {
    /**
     * Content URI prefix for files under the provider's reports path; tests append the file name.
     */
    static final String URI = "content://com.fenmevex.bloodpressurechecker.provider/reports/";
    File folder, older, newer;
    ReportsListActivity activity;

    @Before
    public void saveTwoReports() throws Exception {
        // FileProvider keeps each authority's folders in a static cache; every test has another
        // files folder, which Android never does.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Context context = RuntimeEnvironment.getApplication();
        folder = new File(context.getFilesDir(), "FeverReports");
        folder.mkdirs();
        older = new File(folder, "Weight_older.pdf");
        newer = new File(folder, "A1C_newer.pdf");
        new FileOutputStream(older).close();
        new FileOutputStream(newer).close();
        // newer gets the later time, so it must come first in the list.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        activity = Robolectric.buildActivity(ReportsListActivity.class).setup().get();
        // The adapter is set once the folder has been read; the extra idle lets the RecyclerView
        // lay out its rows before tests touch them.
        waitFor(() -> adapter() != null);
        shadowOf(getMainLooper()).idle();
    }

    ReportAdapter adapter() {
        return (ReportAdapter) activity.binding.reportsList.getAdapter();
    }

    /**
     * Asserts that the intent is a chooser and returns the intent wrapped in its EXTRA_INTENT.
     */
    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void savedReportsAreListedNewestFirstAndARowOpensItsPdf() {
        assertEquals(2, adapter().getItemCount());
        assertEquals(newer, adapter().files.get(0));

        // Row 0 is the newer file, so the view intent's URI must end with its name.
        activity.binding.reportsList.getChildAt(0).performClick();

        Intent view = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(URI + newer.getName(), view.getData().toString());
    }

    @Test
    public void theRowMenuSharesTheFileAndDeletesIt() throws Exception {
        // Row 1 is the older file; its options icon opens a popup, and the test calls the popup's
        // listener directly with each item.
        activity.binding.reportsList.getChildAt(1).findViewById(R.id.imgOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener menu = shadowOf(popup).getOnMenuItemClickListener();

        menu.onMenuItemClick(popup.getMenu().findItem(R.id.menuShare));
        Intent send = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse(URI + older.getName()), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete removes only the chosen file.
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.menuDelete));
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals("File deleted.", ShadowToast.getTextOfLatestToast());
        // the list is read again from the folder
        waitFor(() -> adapter().files == activity.files && activity.files.size() == 1);
        assertEquals(newer, adapter().files.get(0));
    }
}
