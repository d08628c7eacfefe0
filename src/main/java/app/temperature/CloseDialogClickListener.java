package app.temperature;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog; the activity argument is not kept.
 */
public class CloseDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CloseDialogClickListener(DiaryAdapter activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
