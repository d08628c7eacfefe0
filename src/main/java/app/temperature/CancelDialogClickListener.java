package app.temperature;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the entry dialog without saving; the adapter argument is not kept.
 */
public class CancelDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelDialogClickListener(DiaryAdapter adapter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
