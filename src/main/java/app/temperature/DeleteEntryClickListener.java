/*
 * Removes one stored temperature row by its id, restarts the screen through the adapter, and
 * closes the dialog.
 */
package app.temperature;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;

import java.util.Objects;

import tempdb.TemperatureDatabase;

public class DeleteEntryClickListener implements View.OnClickListener {

    public final DiaryAdapter adapter;
    public final String rowID;
    public final Dialog dialog;

    public DeleteEntryClickListener(DiaryAdapter adapter, String rowID, Dialog dialog) {
        this.adapter = adapter;
        this.rowID = rowID;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // A non-numeric rowID throws NumberFormatException, which the catch below does not
            // take, so the delete and the dismiss are both skipped.
            int rowId = Integer.parseInt(rowID);
            // Stops here if the adapter has no diary store, before anything is deleted.
            Objects.requireNonNull(adapter.diaryStore);
            // The delete goes through the static database handle, not through adapter.diaryStore.
            TemperatureDatabase.database.delete("body_temp_data", "row_id=" + rowId, null);
            adapter.restartActivity();
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
        dialog.dismiss();
    }
}
