package app.temperature;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog; the adapter argument is not kept.
 */
public class CloseDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CloseDialogClickListener(DiaryAdapter adapter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
