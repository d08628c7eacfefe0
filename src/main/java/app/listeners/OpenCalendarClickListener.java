/*
 * Asks the user to confirm before opening the device calendar. The click plays the push animation.
 * A two-button dialog then reuses the confirmation layout with its own header and message. The
 * confirm button gets a CalendarEventClickListener and the cancel button a dismiss listener, and
 * both hold this dialog. Unlike the calendar-entry dialog, this one is not stored on the activity;
 * its listeners receive it directly.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.fenmevex.bloodpressurechecker.R;

public class OpenCalendarClickListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;

    public OpenCalendarClickListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.viewPushAnimation);
        Dialog dialog = new Dialog(activity.context, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);

        Button yesButton = dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button noButton = dialog.findViewById(R.id.dialog_conform_btn_no);

        TextView headerTextView = dialog.findViewById(R.id.dialog_conform_txt_header);
        headerTextView.setText("Calendar");

        TextView messageTextView = dialog.findViewById(R.id.dialog_conform_txt_message);
        messageTextView.setText("This will open you device default calendar.\nDo you want to open device calendar?");

        yesButton.setText("Open");
        noButton.setText("Cancel");

        yesButton.setOnClickListener(new CalendarEventClickListener(activity, dialog));
        noButton.setOnClickListener(new DialogDismissListener(activity, dialog));

        dialog.show();
    }
}
