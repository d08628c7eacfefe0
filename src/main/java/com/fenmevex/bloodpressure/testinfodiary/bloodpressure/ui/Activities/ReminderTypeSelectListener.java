/*
 * Handles the choice of a reminder type. It builds the reminder dialog, points DailyReminder's
 * shared view fields at that dialog's views and loads diary events. It then wires the time field,
 * save and cancel buttons to their listeners before showing the dialog. The event spinner appears
 * only for the Blood Sugar type.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import com.fenmevex.bloodpressurechecker.R;

import java.util.Calendar;

import app.adapter.SpinnerAdapter;

public class ReminderTypeSelectListener implements DialogInterface.OnClickListener {
    public final AddReminderListener parent;
    public final String[] types;

    public ReminderTypeSelectListener(AddReminderListener addReminderListener, String[] types) {
        parent = addReminderListener;
        this.types = types;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the same array the AlertDialog listed, so it maps back to the chosen name.
        String type = types[which];
        Dialog reminderDialog = new Dialog(parent.owner.context);
        reminderDialog.setContentView(R.layout.bloodsugar_reminder);
        parent.owner.eventLayout = (LinearLayout) reminderDialog.findViewById(R.id.eventSpinner);

        parent.owner.eventSpinner = (Spinner) reminderDialog.findViewById(R.id.bgspinner);
        parent.owner.timeField = (EditText) reminderDialog.findViewById(R.id.bgtime);
        LinearLayout soundRow = (LinearLayout) reminderDialog.findViewById(R.id.DR_sound);
        // The sound row is hidden, yet soundField is still bound and its text is still saved.
        soundRow.setVisibility(View.GONE);
        parent.owner.playSwitch = (Switch) reminderDialog.findViewById(R.id.bgswitch);
        parent.owner.soundField = (EditText) reminderDialog.findViewById(R.id.bglink);

        Button save = (Button) reminderDialog.findViewById(R.id.bgsave);
        Button cancel = (Button) reminderDialog.findViewById(R.id.bgcancle);


        // Clearing first keeps events from piling up duplicates when the dialog is opened again.
        parent.owner.events.clear();
        parent.owner.events.addAll(parent.owner.dbHelper.getEvents());

        // Case-insensitive, so "blood sugar" matches too; SaveReminderListener repeats the same
        // test to pick the event name.
        if (types[which].equalsIgnoreCase("Blood Sugar")) {
            parent.owner.eventLayout.setVisibility(View.VISIBLE);
            parent.owner.spinnerAdapter = new SpinnerAdapter(parent.owner.context, R.layout.spinner_item_event, parent.owner.events, 0);
            Log.e("event", "onClick: " + parent.owner.events.size());
            parent.owner.eventSpinner.setAdapter(parent.owner.spinnerAdapter);
        } else {
            parent.owner.eventLayout.setVisibility(View.GONE);

        }
        // Both start at now for each dialog; the picker edits only the time of day of
        // reminderTime, so its date stays today's.
        parent.owner.reminderTime = Calendar.getInstance();
        parent.owner.currentTime = Calendar.getInstance();

        parent.owner.timeField.setOnClickListener(new TimeFieldClickListener(this));
        // The type index and dialog are passed so save can read the type and dismiss this dialog.
        save.setOnClickListener(new SaveReminderListener(this, which, reminderDialog));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reminderDialog.dismiss();
            }
        });
        reminderDialog.show();

    }
}
