/*
 * Shows each diary event as a row with its name and an on/off switch, and saves a switch change to
 * the EventStatus column of the Event table. The click listener, attached once per holder, finds
 * the event by its current adapter position and updates the row with that event's id. It then
 * writes the same status into the in-memory list, so later binds match the database.
 */
package app.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.database.BloodSugarDatabaseHelper;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.MainActivity;
import com.fenmevex.bloodpressurechecker.R;

import java.util.ArrayList;

import model.DiaryEvent;

public class ImportantEventAdapter extends RecyclerView.Adapter<ImportantEventAdapter.ImportantEventHolder> {
    public BloodSugarDatabaseHelper dbHelper;
    public ArrayList<DiaryEvent> events;

    @Override
    public ImportantEventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImportantEventHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.importantevent_item, parent, false));
    }

    /**
     * Stores the caller's list, not a copy, so status changes made on a click show up in that same
     * list.
     */
    public ImportantEventAdapter(Context context, ArrayList<DiaryEvent> events) {
        this.events = events;
        this.dbHelper = new BloodSugarDatabaseHelper(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ImportantEventHolder holder, int position) {
        DiaryEvent event=events.get(position);
        holder.eventName.setText(event.name);
        // Only status 1 turns the switch on; both branches are needed because a recycled holder
        // keeps the previous row's switch state.
        if (event.status==1) {
            holder.eventSwitch.setChecked(true);
        } else {
            holder.eventSwitch.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class ImportantEventHolder extends RecyclerView.ViewHolder {
        public Switch eventSwitch;
        public TextView eventName;
        public ImportantEventHolder(View itemView) {
            super(itemView);
            eventName=itemView.findViewById(R.id.ev_data);
            eventSwitch = itemView.findViewById(R.id.ev_switch);
            eventSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Raises the static MainActivity.needsRefresh flag before the database write.
                    MainActivity.needsRefresh = true;
                    int id=ImportantEventAdapter.this.events.get(getAdapterPosition()).id;
                    // A Switch toggles itself before click listeners run, so isChecked already
                    // gives the new state, stored as 1 or 0.
                    int selectedStatus=eventSwitch.isChecked() ? 1 : 0;
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    // store the new switch state of this event
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("EventStatus", selectedStatus);
                    // A row with no matching ID is left unchanged, but the list entry is still
                    // updated below.
                    db.update("Event", contentValues, "ID = ? ", new String[]{String.valueOf(id)});
                    // Keeps the list in step with the database, so rebinding after a scroll shows
                    // the saved state.
                    ImportantEventAdapter.this.events.get(getAdapterPosition()).status = selectedStatus;
                    if (eventSwitch.isChecked()) {
                        String text = eventSwitch.getTextOn().toString();

                    } else {

                        String text = eventSwitch.getTextOff().toString();
                    }




                }
            });
        }
    }
}
