/*
 * Lists reminders in a RecyclerView and lets the user select several and delete them. A long press
 * starts an AppCompat action mode whose callback sets selectionMode. Every tap and long press goes
 * through toggleSelection, which only changes selectedPositions while that flag is on and finishes
 * the mode once the selection is empty. Confirming DELETE removes each selected reminder from the
 * Reminder table, cancels its alarm and drops it from the list, highest position first. It then
 * clears notifications and calls ReminderScheduler. onDestroyActionMode resets the selection
 * however the mode ends.
 */
package app.adapter;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

import java.util.ArrayList;
import java.util.Collections;

import app.database.BloodSugarDatabaseHelper;
import model.Reminder;
import alarm.scheduler.ReminderScheduler;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.AlarmReceiver.AlarmReceiver;
import util.DateFormats;
import util.DateFormatter;

public class ReminderAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, held by reference, so deletes here show up there too.
     */
    public ArrayList<Reminder> reminders;
    public Context context;
    /**
     * Reminders live in a table reached through the same database helper class the record adapters
     * use.
     */
    public BloodSugarDatabaseHelper dbHelper;
    public ActionMode actionMode;

    public ReminderAdapter(Context context, ArrayList<Reminder> reminders) {
        this.context = context;
        this.reminders = reminders;
        dbHelper = new BloodSugarDatabaseHelper(context);
    }

    /**
     * Holds the name, event-name and time views of one reminder row.
     */
    public class ReminderHolder extends RecyclerView.ViewHolder {
        public LinearLayout selectionLayout;
        public TextView nameText,eventNameText,timeText;
        public ReminderHolder(View view)
        {
            super(view);

            selectionLayout = view.findViewById(R.id.list_itemselection);
            nameText = view.findViewById(R.id.remindername);
            eventNameText = view.findViewById(R.id.selecteventremindername);
            timeText = view.findViewById(R.id.remindertime);
            TableRow eventRow = view.findViewById(R.id.eventnamereminder);
            // The hosting Context must be an AppCompatActivity. The row is toggled after selection
            // starts.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Starting the mode makes onCreateActionMode set selectionMode, which
                    // toggleSelection needs before it records the row.
                    if (!selectionMode) {
                        ((AppCompatActivity) v.getContext()).startSupportActionMode(actionCallback);
                    }
                    outerAdapter().toggleSelection(getAdapterPosition());
                    return true;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap has no other action. Outside selection mode, toggleSelection changes
                    // nothing and only rebinds.
                    outerAdapter().toggleSelection(getAdapterPosition());
                }
            });
        }

        final ReminderAdapter outerAdapter() {
            return ReminderAdapter.this;
        }
    }

    /**
     * Adapter positions of the selected reminders, boxed so that remove(Object) works by value.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    /**
     * True only while the action mode is open.
     */
    public boolean selectionMode = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_item, parent, false);
        return new ReminderAdapter.ReminderHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReminderAdapter.ReminderHolder myHolder = (ReminderAdapter.ReminderHolder) holder;
        Reminder reminder = reminders.get(position);
        myHolder.nameText.setText(reminder.notificationName);
        // Only the time of day is shown.
        myHolder.timeText.setText(DateFormatter.format(reminder.dateTime, DateFormats.TIME_FORMAT));
        // The event name is shown only when notificationName is exactly "Blood Sugar"; otherwise
        // it is hidden. Visibility is set both ways because holders are recycled.
        if(reminder.notificationName.equals("Blood Sugar")) {
            myHolder.eventNameText.setText(reminder.reminderName);
            myHolder.eventNameText.setVisibility(View.VISIBLE);
        }
        else
            myHolder.eventNameText.setVisibility(View.GONE);

        boolean isSelected = selectedPositions.contains(position);
        // The highlight is recomputed from selectedPositions on every bind.
        myHolder.selectionLayout.setBackgroundColor(isSelected ? context.getResources().getColor(R.color.tagaddentry) : Color.TRANSPARENT);
    }

    public ActionMode.Callback actionCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            selectionMode = true;
            // There is a single menu item, so the click handler does not check which one was
            // pressed.
            menu.add("DELETE");
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only BUTTON_POSITIVE has a case. No just closes the dialog and leaves the
                    // selection open.
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            // Removing from the highest position down keeps the remaining
                            // positions valid: with [0, 2], index 2 is removed before 0.
                            Collections.sort(selectedPositions);
                            Collections.reverse(selectedPositions);
                            for (Integer position : selectedPositions) {
                                // The id is read from reminders before the element is removed. It
                                // keys both the database delete and the alarm lookup.
                                dbHelper.getWritableDatabase().delete(
                                        "Reminder",
                                        "ID = ? ",
                                        new String[] { String.valueOf(reminders.get(position).id) });
                                // Its alarm for today (request code = reminder id) goes with it.
                                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(context, reminders.get(position).id, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE));
                                // The int cast selects remove by index.
                                reminders.remove((int) position);
                            }
                            selectedPositions.clear();
                            notifyDataSetChanged();

                            // Finishing runs onDestroyActionMode, which clears the selection and
                            // rebinds again. After that, every notification this app has posted is
                            // cleared before ReminderScheduler is called on the reduced table.
                            mode.finish();
                            ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
                            ReminderScheduler.scheduleReminders(context);
                            break;

                    }
                }
            };

            // The dialog is built on the adapter's Context. true is returned before the user
            // answers.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Alert Dialog");
            builder.setMessage("Are you sure want to delete?");
            builder.setPositiveButton("Yes", dialogClickListener);
            builder.setNegativeButton("No",dialogClickListener);
            builder.show();

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            selectionMode = false;
            selectedPositions.clear();
            notifyDataSetChanged();
        }
    };

    /**
     * Called from both row listeners through outerAdapter. It takes an Integer so that remove(pos)
     * drops that value, not the element at index pos. The mode is finished once nothing is
     * selected, and every call rebinds all rows.
     */
    public void toggleSelection(Integer pos) {
        if (selectionMode) {
            if (selectedPositions.contains(pos))
                selectedPositions.remove(pos);
            else
                selectedPositions.add(pos);
        }
        if (selectedPositions.size() <= 0) {
            if (actionMode != null)
                actionMode.finish();
        }
        notifyDataSetChanged();
    }
}
