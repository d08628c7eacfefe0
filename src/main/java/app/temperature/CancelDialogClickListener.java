package app.temperature;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the entry dialog without saving; the activity argument is not kept.
 */
public class CancelDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelDialogClickListener(DiaryAdapter activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
