/*
 * Shows each tab as a row with its name and an on/off switch, and writes a switch change straight
 * to the TabStatus column of the Tab table. Binding reads only the in-memory TabItem list. A click
 * listener, attached once per holder, finds the tapped item by its current adapter position and
 * updates the database row with that item's id. It then copies the new status back into the list,
 * so later rebinds agree with the database. Status 1 means checked and any other value means
 * unchecked.
 */
package app.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.database.BloodSugarDatabaseHelper;

import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.MainActivity;
import com.fenmevex.bloodpressurechecker.R;

import java.util.ArrayList;

import model.TabItem;

public class DataToTrackAdapter extends RecyclerView.Adapter<DataToTrackAdapter.DataToTrackHolder> {
    public BloodSugarDatabaseHelper dbHelper;
    public ArrayList<TabItem> items;

    @Override
    public DataToTrackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataToTrackHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.datatotrack_item, parent, false));
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a status written on a click is also
     * seen by any other holder of that list; the database helper is built from the given context.
     */
    public DataToTrackAdapter(Context context, ArrayList<TabItem> items) {
        this.items = items;
        this.dbHelper = new BloodSugarDatabaseHelper(context);
    }

    @Override
    public void onBindViewHolder(@NonNull DataToTrackHolder holder, int position) {
        // The "Statistics" row is hidden; a recycled holder shows its row again.
        TabItem item=items.get(position);
        if (item.name.equals("Statistics")){
            holder.selectionLayout.setVisibility(View.GONE);
        } else {
            holder.selectionLayout.setVisibility(View.VISIBLE);
        }
        holder.dataName.setText(item.name);
        // Any status other than 1, including 0, leaves the switch off; both branches are needed
        // because a recycled holder still shows the previous row's switch state.
        if (item.status==1) {
            holder.trackSwitch.setChecked(true);
        } else {
            holder.trackSwitch.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DataToTrackHolder extends RecyclerView.ViewHolder {
        public TextView dataName;
        public Switch trackSwitch;
        public LinearLayout selectionLayout;
        /**
         * Views are looked up once per holder, and the listener is attached here rather than in
         * onBindViewHolder, so at click time it must find its row through getAdapterPosition.
         */
        public DataToTrackHolder(View itemView) {
            super(itemView);
            selectionLayout=itemView.findViewById(R.id.list_itemselectionData);
            dataName=itemView.findViewById(R.id.bgdata);
            TextView trackTextView = itemView.findViewById(R.id.track);


            trackSwitch = itemView.findViewById(R.id.bg_switch);
            trackSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Raises the static MainActivity.needsRefresh flag before the database is
                    // written.
                    MainActivity.needsRefresh = true;
                    int id=DataToTrackAdapter.this.items.get(getAdapterPosition()).id;
                    // A Switch toggles itself before its click listener runs, so isChecked already
                    // gives the new state, stored as 1 for on and 0 for off.
                    int selectedStatus=trackSwitch.isChecked() ? 1 : 0;



                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    // store the new switch state of this tab
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("TabStatus", selectedStatus);
                    // Only the row whose ID equals the item's id is changed; if no row matches,
                    // nothing is written, yet the list is still updated below.
                    db.update("Tab", contentValues, "ID = ? ", new String[]{String.valueOf(id)});
                    // Mirrors the stored value into the list so that scrolling the row away and
                    // back binds the new state rather than the old one.
                    DataToTrackAdapter.this.items.get(getAdapterPosition()).status = selectedStatus;
                    ArrayList<TabItem> tabItems = new ArrayList<>();
                    tabItems = dbHelper.getTabs();
                    if (trackSwitch.isChecked()) {
                        String text = trackSwitch.getTextOn().toString();

                    } else {

                        String text = trackSwitch.getTextOff().toString();
                    }




                }
            });
        }
    }
}
