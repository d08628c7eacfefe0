/*
 * Builds and shows the dialog for adding a calendar entry when the bound view is clicked. The
 * dialog is kept in the activity's infoDialog field so other listeners, such as the cancel
 * listener, can reach it. The date and time buttons get picker listeners that write into the
 * dialog's date and time text views. The insert listener is handed those same views. Before the
 * checkbox listener is attached, the activity's recurrenceRule is reset to null, so a daily choice
 * made in an earlier dialog does not carry into this one.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.activities.BodyTemperatureActivity;
import com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.utils.SmoothCheckBox;
import com.fenmevex.bloodpressurechecker.R;

public class AddCalendarEntryClickListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;

    public AddCalendarEntryClickListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.viewPushAnimation);
        // Replaces any earlier dialog held by the activity; the cancel listener dismisses whatever
        // infoDialog points to at the moment it is clicked.
        activity.infoDialog = new Dialog(activity, R.style.TransparentBackground);
        activity.infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.infoDialog.setContentView(R.layout.dialog_calender_entry);

        Button insertButton = activity.infoDialog.findViewById(R.id.dialog_cal_entry_btn_insert);
        Button cancelButton = activity.infoDialog.findViewById(R.id.dialog_cal_entry_btn_cancel);
        TextView headerTextView = activity.infoDialog.findViewById(R.id.dialog_cal_entry_txt_header);
        TextView dateTextView = activity.infoDialog.findViewById(R.id.dialog_cal_entry_txt_date);
        TextView timeTextView = activity.infoDialog.findViewById(R.id.dialog_cal_entry_txt_time);
        EditText infoEditText = activity.infoDialog.findViewById(R.id.dialog_cal_entry_et_info);
        Button dateButton = activity.infoDialog.findViewById(R.id.dialog_cal_entry_btn_date);
        Button timeButton = activity.infoDialog.findViewById(R.id.dialog_cal_entry_btn_time);
        SmoothCheckBox everyDayCheckBox = activity.infoDialog.findViewById(R.id.dialog_cal_entry_chk_every_day);
        // The daily rule follows the box as the user ticks or clears it.
        activity.recurrenceRule = null;
        everyDayCheckBox.setOnCheckedChangeListener((box, checked) -> activity.recurrenceRule = checked ? "FREQ=DAILY" : null);

        headerTextView.setText("Add Calender Entry");
        infoEditText.setText(activity.getResources().getString(R.string.cal_entry_desc));
        // Puts the cursor after the preset description, so typing adds to the end of it instead of
        // the start.
        infoEditText.setSelection(infoEditText.getText().length());

        insertButton.setText("Insert");
        cancelButton.setText("Cancel");

        dateButton.setOnClickListener(new DatePickerClickListener(activity, dateTextView));
        timeButton.setOnClickListener(new TimePickerClickListener(activity, timeTextView));

        // The insert listener receives the same text views that the date and time pickers fill, so
        // it works from the values the user picked in this dialog.
        insertButton.setOnClickListener(new CalendarEntryInsertListener(activity, dateTextView, timeTextView));

        cancelButton.setOnClickListener(new CalendarEntryCancelListener(activity));

        activity.infoDialog.show();
    }
}
