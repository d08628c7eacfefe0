/*
 * Saves a new reminder from the dialog's fields. When the time field has text, it inserts a row
 * into the Reminder table. On success it appends a matching Reminder to the activity's list,
 * refreshes the adapter and reschedules reminders. Otherwise it flags the time field and keeps the
 * dialog open.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import alarm.scheduler.ReminderScheduler;

import model.Reminder;

public class SaveReminderListener implements View.OnClickListener {
    /**
     * 1 when the play switch is on, 0 otherwise; stored as IsPlay.
     */
    public Integer playFlag;
    public final int index;
    public final Dialog dialog;
    public final ReminderTypeSelectListener parent;

    public SaveReminderListener(ReminderTypeSelectListener reminderTypeSelectListener, int index, Dialog dialog) {
        parent = reminderTypeSelectListener;
        this.index = index;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        // Read before validation; the value is only used when the time field is non-empty.
        long time = parent.parent.owner.reminderTime.getTimeInMillis();
        if (parent.parent.owner.playSwitch.isChecked()) {
            playFlag = 1;
        } else {
            playFlag = 0;
        }
        if (parent.parent.owner.formValidator.isTestDetailTextNotEmpty(parent.parent.owner.timeField)) {
            boolean inserted = false;
            SQLiteOpenHelper dbHelper = parent.parent.owner.dbHelper;
            String type = parent.types[index];
            String reminderName = "";
            int isPlay = playFlag;
            if (parent.types[index].equalsIgnoreCase("Blood Sugar")) {
                // The spinner's adapter was built from events, so its selected position is also an
                // index into events.
                reminderName = parent.parent.owner.events.get(parent.parent.owner.eventSpinner.getSelectedItemPosition()).name;
            } else {
                reminderName = "";
            }

            String soundUrl = parent.parent.owner.soundField.getText().toString();

            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("ReminderName", reminderName);
            values.put("NotificationName", type);
            values.put("DateTime", Long.valueOf(time));
            values.put("IsPlay", Integer.valueOf(isPlay));
            values.put("SoundUrl", soundUrl);

            // Inserting Row
            long id = db.insert("Reminder", null, values);
            // SQLiteDatabase.insert returns -1 on failure, otherwise the new row id.
            if (id == -1) {
                inserted = false;
            } else {
                inserted = true;
            }

            if (inserted) {
                Reminder reminder = new Reminder();
                // The row id is reused so the in-memory entry matches the database row without
                // reloading the list.
                reminder.id = (int) id;
                reminder.notificationName = parent.types[index];
                reminder.dateTime = time;
                reminder.reminderName = (parent.types[index].equalsIgnoreCase("Blood Sugar")) ? parent.parent.owner.events.get(parent.parent.owner.eventSpinner.getSelectedItemPosition()).name : "";
                parent.parent.owner.reminders.add(reminder);
                parent.parent.owner.reminderAdapter.notifyDataSetChanged();
                // Scheduling runs only after the row has been inserted.
                ReminderScheduler.scheduleReminders(parent.parent.owner.context);
            }
            // The dialog closes whether or not the insert succeeded.
            dialog.dismiss();
        } else {
            // Failed validation leaves the dialog open and marks the time field.
            parent.parent.owner.timeField.requestFocus();
            Toast.makeText(parent.parent.owner.context, "Please Add time", Toast.LENGTH_SHORT).show();
            parent.parent.owner.timeField.setError("Please add time ");
        }
    }
}
