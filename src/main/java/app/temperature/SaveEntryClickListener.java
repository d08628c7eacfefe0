/*
 * Checks that the name field is not blank, then asks the adapter to save the entry under entryKey
 * using the dialog's name, date and time views. The dialog is closed afterwards.
 */
package app.temperature;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import util.ToastUtil;

public class SaveEntryClickListener implements View.OnClickListener {

    public final DiaryAdapter adapter;
    public final EditText nameET;
    public final String entryKey;
    public final TextView dateTV, timeTV;
    public final Dialog dialog;

    public SaveEntryClickListener(DiaryAdapter adapter, EditText nameET, String entryKey, TextView dateTV, TextView timeTV, Dialog dialog) {
        this.adapter = adapter;
        this.nameET = nameET;
        this.entryKey = entryKey;
        this.dateTV = dateTV;
        this.timeTV = timeTV;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Trimming first means a name made only of spaces counts as empty and is refused.
            String nameGet = nameET.getText().toString().trim();

            if (nameGet.length() > 0) {
                // Passes the views rather than their texts, so whatever the pickers last wrote is
                // what the adapter receives.
                adapter.saveEntry(entryKey, nameET, dateTV, timeTV);
            } else {
                ToastUtil.show(adapter.context, "Please enter name!");
                return;
            }

        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }

        // Reached only with a name; a missing one returns above and keeps the dialog and its edits.
        dialog.dismiss();
    }
}
