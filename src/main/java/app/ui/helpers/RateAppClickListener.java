/*
 * Dialog button listener that cancels the dialog and then opens this app's Google Play details
 * page through an ACTION_VIEW intent.
 */
package app.ui.helpers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenmevex.bloodpressure.testinfodiary.DashboardActivity;

/**
 * Otevře stránku aplikace v Google Play.
 */
public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;

    public RateAppClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The id query parameter is the activity's package name, appended without encoding.
        String url = StringConcat.concat("https://play.google.com/store/apps/details?id=", activity.getPackageName());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
