/*
 * Opens a confirmation dialog for the diary row at the stored position. Its Yes button goes to
 * DeleteEntryClickListener and its No button to CloseDialogClickListener.
 */
package app.temperature;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fenmevex.bloodpressurechecker.R;

/**
 * Asks before a diary row is deleted: Yes deletes it, No closes the question.
 */
public class DeleteConfirmClickListener implements View.OnClickListener {
    public final DiaryAdapter adapter;
    /**
     * Fixed when the listener is created. The record is looked up in adapter.entries only on
     * click, so that position must still exist in the list then.
     */
    public final int position;

    public DeleteConfirmClickListener(DiaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(adapter.context, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the rate-dialog layout, replacing its header, message and button texts with
        // delete wording.
        dialog.setContentView(R.layout.dialog_rate);
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).setText("Delete Entry");
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).setText("Do you want to delete this entry?");
        Button yes = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button no = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
        yes.setText("Delete");
        no.setText("Cancel");
        // The delete listener receives the record's id and the dialog, not the position.
        yes.setOnClickListener(new DeleteEntryClickListener(adapter, adapter.entries.get(position).id, dialog));
        no.setOnClickListener(new CloseDialogClickListener(adapter, dialog));
        dialog.show();
    }
}
