/*
 * Shows blood-pressure records in a RecyclerView and lets the user select several rows and delete
 * them from the BloodPressure table. A long press starts an AppCompat action mode, and its
 * callback turns on selectionMode. While that flag is on, taps toggle a row's adapter position in
 * selectedPositions; otherwise taps go to the ListChangeCallback. onBindViewHolder paints the
 * highlight from that list, and every toggle rebinds all rows. Confirming DELETE removes rows from
 * the database and from items, highest position first, then ends the action mode, whose
 * onDestroyActionMode clears the selection.
 */
package app.adapter;

import android.app.Activity;
import android.content.DialogInterface;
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

import java.util.ArrayList;
import java.util.Collections;

import androidx.appcompat.view.ActionMode;
import units.GlucoseConverter;
import app.database.BloodSugarDatabaseHelper;
import model.BloodPressureRecord;
import app.statistics.BloodPressureFragment;
import androidx.appcompat.app.AppCompatActivity;
import util.DateFormats;
import util.DateFormatter;
import util.ListChangeCallback;
import util.UnitPreferences;

public class BloodPressureAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list reference, so deletes made here also change the
     * caller's list.
     */
    public ArrayList<BloodPressureRecord> items;
    public Activity activity;
    /**
     * Deletes go to this helper's writable database, the same helper class the other adapters use
     * for their tables.
     */
    public BloodSugarDatabaseHelper dbHelper;
    public ActionMode actionMode;
    /**
     * True from onCreateActionMode until onDestroyActionMode; it decides whether a tap toggles
     * selection or is reported to the listener.
     */
    public boolean selectionMode = false;
    /**
     * Holds adapter positions, not record ids, so the entries only match rows while items is
     * unchanged. They are boxed Integers, so remove(Object) drops a value rather than an index.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    public ListChangeCallback listener;

    public BloodPressureAdapter(Activity activity, ArrayList<BloodPressureRecord> items, ListChangeCallback listener) {
        this.activity = activity;
        this.items = items;
        dbHelper = new BloodSugarDatabaseHelper(activity);
        this.listener = listener;
    }

    /**
     * Holds the views of one reading and wires its long-press and tap handlers to the outer
     * adapter's selection state.
     */
    public class BloodPressureHolder extends RecyclerView.ViewHolder {

        public LinearLayout selectionLayout;
        public TextView systolicText,diastolicText,pulseText,measuredArmText;
        public TextView dateText, timeText;
        public TextView noteText, tagText;
        public TableRow noteRow, tagRow,pulseRow;

        public BloodPressureHolder(View view) {
            super(view);

            selectionLayout = view.findViewById(R.id.list_itemselection);
            LinearLayout pressureLayout = view.findViewById(R.id.BPsugarpressurelinear);
            systolicText = view.findViewById(R.id.BPsystolicpressure);
            diastolicText= view.findViewById(R.id.BPdiastolicpressure);
            pulseText = view.findViewById(R.id.BPpulserate);
            measuredArmText = view.findViewById(R.id.Bpmeasuredarm);
            dateText = view.findViewById(R.id.BPdate);
            timeText = view.findViewById(R.id.BPtime);
            noteText = view.findViewById(R.id.BPnote);
            tagText = view.findViewById(R.id.BPtag);
            noteRow = view.findViewById(R.id.BPnoterow);
            tagRow = view.findViewById(R.id.BPtagrow);
            TableRow measureRow = view.findViewById(R.id.BPmeasurerow);
            pulseRow = view.findViewById(R.id.BPpulseraterow);

            // The first long press asks the hosting Activity to start selection, so the Context
            // must be an AppCompatActivity or this cast throws. The pressed row is then toggled.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // When no action mode is running, this starts one. onCreateActionMode then
                    // sets selectionMode, which toggleSelection needs before it will add the
                    // pressed row.
                    if (!selectionMode) {
                        ((AppCompatActivity) v.getContext()).startSupportActionMode(actionCallback);
                    }
                    toggleSelection(getAdapterPosition());
                    return true;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BloodPressureAdapter adapter = outerAdapter();
                    // In selection mode a tap toggles the row. Otherwise the adapter position is
                    // reported to the listener, with 1 as the second argument.
                    if (adapter.selectionMode)
                        toggleSelection(getAdapterPosition());
                    else
                        adapter.listener.onItemClick(getAdapterPosition(),1);
                }
            });
        }

        /**
         * Takes an Integer so that selectedPositions.remove(pos) removes that value, not the
         * element at index pos. With an int, tapping position 0 while the list is [3, 0] would
         * drop the 3. Toggling only happens in selection mode, but the empty check and the full
         * rebind run on every call.
         */
        public void toggleSelection(Integer pos) {
            if (selectionMode) {
                if (selectedPositions.contains(pos))
                    selectedPositions.remove(pos);
                else
                    selectedPositions.add(pos);
            }

            // Unselecting the last row finishes the action mode, and onDestroyActionMode then
            // resets selectionMode as well.
            if (selectedPositions.size() <= 0) {
                if (actionMode != null)
                    actionMode.finish();
            }
            // Rebinds every row so that each highlight follows selectedPositions.
            notifyDataSetChanged();
        }

        /**
         * Gives the listener classes a named reference to the enclosing adapter.
         */
        final BloodPressureAdapter outerAdapter() {
            return BloodPressureAdapter.this;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blood_pressure_item, parent, false);
        return new BloodPressureHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BloodPressureAdapter.BloodPressureHolder myHolder = (BloodPressureAdapter.BloodPressureHolder) holder;
        BloodPressureRecord record = items.get(position);
        // Systolic and diastolic values pass through GlucoseConverter.roundValue, while the pulse
        // is printed as stored.
        myHolder.systolicText.setText(String.valueOf(GlucoseConverter.roundValue(record.systolicPressure)));
        myHolder.diastolicText.setText(String.valueOf(GlucoseConverter.roundValue(record.diastolicPressure)));
        myHolder.pulseText.setText(String.valueOf(record.pulse));
        myHolder.measuredArmText.setText(record.measuredArm);
        // The date uses the format chosen in UnitPreferences and the time uses a fixed format,
        // both taken from the same dateTime.
        myHolder.dateText.setText(DateFormatter.format(record.dateTime, UnitPreferences.getDateFormat(activity)));
        myHolder.timeText.setText(DateFormatter.format(record.dateTime, DateFormats.TIME_FORMAT));
        myHolder.noteText.setText(record.note);
        myHolder.tagText.setText(record.tag);

        // note and tag must be non-null; an empty string hides the whole row. Holders are reused,
        // so each branch sets visibility explicitly in both directions.
        if (record.note.isEmpty())
            myHolder.noteRow.setVisibility(View.GONE);
        else
            myHolder.noteRow.setVisibility(View.VISIBLE);

        if (record.tag.isEmpty())
            myHolder.tagRow.setVisibility(View.GONE);
        else
            myHolder.tagRow.setVisibility(View.VISIBLE);

        // A missing or zero pulse hides both the value and its row, so a reading taken without a
        // pulse shows no blank line.
        if(record.pulse == null || record.pulse == 0)
        {
            myHolder.pulseText.setVisibility(View.GONE);
            myHolder.pulseRow.setVisibility(View.GONE);
        }
        else
        {
            myHolder.pulseText.setVisibility(View.VISIBLE);
            myHolder.pulseRow.setVisibility(View.VISIBLE);
        }

        // The highlight is set from selectedPositions on every bind, so a recycled holder never
        // keeps another row's highlight.
        if (selectedPositions.contains(position))
            myHolder.selectionLayout.setBackgroundColor(activity.getResources().getColor(R.color.tagaddentry));
        else
            myHolder.selectionLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Drives the contextual bar: it owns the switch into and out of selection mode and the
     * confirmed delete.
     */
    public ActionMode.Callback actionCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            selectionMode = true;
            // This is the only item ever added, so onActionItemClicked does not check which item
            // was pressed.
            menu.add("DELETE");
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // One listener serves both dialog buttons, and which tells them apart.
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            // Sorting and then reversing removes from the highest position down,
                            // so earlier removals don't shift later ones. For [1, 3], index 3 goes
                            // first and then 1; removing 1 first would move the record at 3 to 2.
                            Collections.sort(selectedPositions);
                            Collections.reverse(selectedPositions);
                            for (Integer position : selectedPositions) {
                                // Each record's id is read from items and used to delete the
                                // matching row from the BloodPressure table before the element
                                // leaves the list.
                                dbHelper.getWritableDatabase().delete(
                                        "BloodPressure",
                                        "ID = ? ",
                                        new String[] { String.valueOf(items.get(position).id) });
                                // The (int) cast selects remove(int index) rather than
                                // remove(Object).
                                items.remove((int) position);
                            }
                            selectedPositions.clear();
                            notifyDataSetChanged();
                            // emptyImage is a static view on BloodPressureFragment, shown as soon
                            // as the list has become empty.
                            if(items.size()>0)
                                BloodPressureFragment.emptyImage.setVisibility(View.GONE);
                            else
                                BloodPressureFragment.emptyImage.setVisibility(View.VISIBLE);
                            // Finishing the mode runs onDestroyActionMode, which clears the
                            // selection and rebinds.
                            mode.finish();
                            // falls through

                        case DialogInterface.BUTTON_NEGATIVE:
                            // Reached from No and, through the fall-through above, also from Yes.
                            // Either way the mode is finished and the selection cleared.
                            mode.finish();
                            selectedPositions.clear();
                            notifyDataSetChanged();
                            break;
                    }
                }
            };

            // The dialog is built on the adapter's Activity. true is returned at once, before the
            // user answers.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Alert Dialog");
            builder.setMessage("Are you sure want to delete?");
            builder.setPositiveButton("Yes", dialogClickListener);
            builder.setNegativeButton("No",dialogClickListener);
            builder.show();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends, including the bar's own close button, so selection state
            // is reset in one place.
            selectionMode = false;
            selectedPositions.clear();
            notifyDataSetChanged();
        }
    };

}
