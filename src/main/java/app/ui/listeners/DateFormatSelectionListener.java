/*
 * Spinner listener for the Settings screen that applies a picked date format. It makes the picked
 * entry the only selected one in settings.dateFormats, stores its index in settings.selectedIndex,
 * and saves its value under "DATE_FORMAT" in the private "userPref" preferences.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.Settings;

public class DateFormatSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Settings settings;

    public DateFormatSelectionListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Every flag is cleared first, so only the picked entry is marked selected at the end.
        for (int j = 0; j < settings.dateFormats.size(); j++) {
            settings.dateFormats.get(j).selected = false;
        }
        // The adapter position i is used as the list index, so the spinner items must be in the
        // same order as dateFormats. An i outside the list throws at get.
        settings.selectedIndex = i;
        Context context = settings.context;
        String dateFormat = settings.dateFormats.get(i).value;
        // commit writes synchronously on the calling thread.
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("userPref", Context.MODE_PRIVATE).edit();
        editor.putString("DATE_FORMAT", dateFormat);
        editor.commit();
        // selectedIndex was just set to i, so this marks the entry that was saved.
        settings.dateFormats.get(settings.selectedIndex).selected = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
