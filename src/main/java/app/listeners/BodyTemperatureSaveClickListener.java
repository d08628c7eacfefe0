/*
 * Handles the save button. It trims the entered name, and if the result is not empty it asks for
 * confirmation in a two-button dialog; otherwise it marks the name field. The confirm button is
 * given the trimmed name and the dialog, and the cancel button gets a listener that dismisses the
 * dialog. Nothing is passed on for saving until the user confirms.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.fenmevex.bloodpressurechecker.R;

public class BodyTemperatureSaveClickListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;

    public BodyTemperatureSaveClickListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.viewPushAnimation);
        String name = activity.nameEditText.getText().toString().trim();
        // A name made only of spaces trims to an empty string and takes the error branch; e.g. "
        // " becomes "".
        if (name.length() > 0) {
            Dialog dialog = new Dialog(activity, R.style.TransparentBackground);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_rate);

            Button yesButton = dialog.findViewById(R.id.dialog_conform_btn_yes);
            Button noButton = dialog.findViewById(R.id.dialog_conform_btn_no);

            TextView headerTextView = dialog.findViewById(R.id.dialog_conform_txt_header);
            headerTextView.setText("Add Entry");

            TextView messageTextView = dialog.findViewById(R.id.dialog_conform_txt_message);
            messageTextView.setText("Do you want to save temperature data?");

            yesButton.setText("Save");
            noButton.setText("Cancel");

            yesButton.setOnClickListener(new BodyTemperatureDialogClickListener(activity, name, dialog));
            noButton.setOnClickListener(new DialogDismissClickListener(activity, dialog));

            dialog.show();
        } else {
            // Shows the error on the field and moves focus to it so the user can correct it at
            // once.
            activity.nameEditText.setError("Please enter name!");
            activity.nameEditText.requestFocus();
        }
    }
}
