/*
 * Lists medication records and lets the user select several of them through a contextual action
 * mode, then delete them from the Medication table after a confirmation dialog. A long press
 * starts the action mode, whose callback sets selectionMode and keeps the ActionMode in
 * actionMode, and then toggles the pressed row. While selectionMode is on, plain taps toggle rows
 * too; otherwise taps are passed to the ListChangeCallback. selectedPositions holds adapter
 * positions and drives the row highlight. When it becomes empty the mode is finished, and
 * onDestroyActionMode clears the selection and redraws every row.
 */
package app.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.database.sqlite.SQLiteDatabase;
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

import app.database.BloodSugarDatabaseHelper;
import app.statistics.MedicationFragment;

import com.fenmevex.bloodpressurechecker.R;

import model.MedicationRecord;
import units.GlucoseConverter;
import util.DateFormats;
import util.DateFormatter;
import util.ListChangeCallback;
import util.UnitPreferences;

import java.util.ArrayList;
import java.util.Collections;

public class MedicationAdapter  extends RecyclerView.Adapter<MedicationAdapter.MedicationHolder> {
    public Activity activity;
    public ArrayList<MedicationRecord> medications;
    public BloodSugarDatabaseHelper dbHelper;
    public ListChangeCallback listener;
    public boolean selectionMode = false;
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    public ActionMode actionMode;

    @Override
    public MedicationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MedicationHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.medication_item, parent, false));
    }

    public MedicationAdapter(Activity activity, ArrayList<MedicationRecord> medications, ListChangeCallback listener) {
        this.activity = activity;
        this.medications = medications;
        this.dbHelper = new BloodSugarDatabaseHelper(activity);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MedicationHolder holder, int position) {
        MedicationRecord r = medications.get(position);
        holder.medicationName.setText(r.medication);
        // Dosage is shown after GlucoseConverter.roundValue; the date uses the format from the
        // user's preferences, while the time always uses TIME_FORMAT.
        holder.dosage.setText(String.valueOf(GlucoseConverter.roundValue(r.dosage)));
        holder.date.setText(DateFormatter.format(r.dateTime, UnitPreferences.getDateFormat(activity)));
        holder.time.setText(DateFormatter.format(r.dateTime, DateFormats.TIME_FORMAT));
        holder.note.setText(r.note);
        holder.tag.setText(r.tag);
        holder.dosageUnit.setText(r.unitMeasured);

        // note and tag must not be null, since isEmpty is called on them; an empty value hides its
        // whole table row, and a non-empty one shows it again on a recycled view.
        if (r.note.isEmpty()) {
            holder.noteRow.setVisibility(View.GONE);
        } else {
            holder.noteRow.setVisibility(View.VISIBLE);
        }

        if (r.tag.isEmpty()) {
            holder.tagRow.setVisibility(View.GONE);
        } else {
            holder.tagRow.setVisibility(View.VISIBLE);
        }

        // The highlight depends only on whether this position is in selectedPositions; the else
        // branch clears a recycled view that was highlighted for another row.
        if (selectedPositions.contains(position)) {
            holder.selectionLayout.setBackgroundColor(activity.getResources().getColor(R.color.tagaddentry));
        } else {
            holder.selectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return medications.size();
    }

    public class MedicationHolder extends RecyclerView.ViewHolder {
        public TextView medicationName;
        public TextView dosage, dosageUnit;
        public TextView date;
        public TextView time;
        public TextView note;
        public TextView tag;
        public TableRow noteRow;
        public TableRow tagRow;
        public LinearLayout selectionLayout;

        public MedicationHolder(View itemView) {
            super(itemView);

            selectionLayout = itemView.findViewById(R.id.list_itemselection);
            LinearLayout mainLayout = itemView.findViewById(R.id.MDmedlinear);
            medicationName = itemView.findViewById(R.id.MDmedication);
            dosage = itemView.findViewById(R.id.MDdosage);
            dosageUnit = itemView.findViewById(R.id.MDdosageunit);
            date = itemView.findViewById(R.id.MDdate);
            time = itemView.findViewById(R.id.MDtime);
            note = itemView.findViewById(R.id.MDnote);
            tag = itemView.findViewById(R.id.MDtag);
            noteRow = itemView.findViewById(R.id.MDnoterow);
            tagRow = itemView.findViewById(R.id.MDtagrow);
            TableRow dosageRow = itemView.findViewById(R.id.MDmeasurerow);

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Starts a new action mode only when none is active. toggleSelection changes
                    // nothing unless selectionMode is true, so the first press is selected only if
                    // onCreateActionMode has already set that flag.
                    if (!selectionMode) {
                        ((AppCompatActivity) view.getContext()).startSupportActionMode(actionCallback);
                    }

                    toggleSelection(getAdapterPosition());
                    return true;
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MedicationAdapter adapter = MedicationAdapter.this;
                    if (adapter.selectionMode) {
                        toggleSelection(getAdapterPosition());
                    } else {
                        // Outside selection mode, a tap reports the row position with the value 1
                        // to the callback.
                        adapter.listener.onItemClick(getAdapterPosition(), 1);
                    }
                }
            });
        }

        /**
         * The parameter is an Integer, so selectedPositions.remove(pos) removes that value rather
         * than the element at index pos; for example, with selection [4, 2], toggling 2 leaves [4]
         * instead of failing on index 2.
         */
        public void toggleSelection(Integer pos) {
            MedicationAdapter adapter = MedicationAdapter.this;
            if (adapter.selectionMode) {
                if (adapter.selectedPositions.contains(pos)) {
                    adapter.selectedPositions.remove(pos);
                } else {
                    adapter.selectedPositions.add(pos);
                }
            }

            // Finishing the mode when the last row is unselected runs onDestroyActionMode, which
            // turns selectionMode off.
            if (adapter.selectedPositions.size() <= 0) {
                if (adapter.actionMode != null) {
                    adapter.actionMode.finish();
                }
            }

            // Redraws all rows because the highlight of any row may have changed.
            adapter.notifyDataSetChanged();
        }
    }

    public ActionMode.Callback actionCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            selectionMode = true;

            // The single menu entry is added by its title, and onActionItemClicked does not check
            // which item was hit.
            menu.add("DELETE");
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only Yes deletes; No just closes the dialog and leaves the selection and the
                    // action mode as they were.
                    if (which == DialogInterface.BUTTON_POSITIVE) { //button yes
                        // Deletes from the highest position down, so removing an item never shifts
                        // an index still to be used. With [1, 3], item 3 goes first, then item 1.
                        // In ascending order, removing 1 first would move the item at 4 into index
                        // 3, and the wrong item would be deleted.
                        Collections.sort(selectedPositions);
                        Collections.reverse(selectedPositions);
                        for (Integer pos : selectedPositions) {
                            // The id is read before the list entry is removed; for each position,
                            // the database row and the list entry are dropped together.
                            int id = medications.get(pos).id;

                            SQLiteDatabase db = dbHelper.getWritableDatabase();
                            db.delete("Medication","ID = ? ", new String[]{String.valueOf(id)});
                            // The int cast makes remove act on an index instead of searching for
                            // the Integer as a value.
                            medications.remove((int)pos);
                        }

                        selectedPositions.clear();
                        notifyDataSetChanged();

                        // emptyImage is a static view of MedicationFragment, shown once no records
                        // remain.
                        MedicationFragment.emptyImage.setVisibility(
                                medications.size() > 0 ? View.GONE : View.VISIBLE);
                        // Finishing the mode also runs onDestroyActionMode, which clears the
                        // already empty selection and redraws again.
                        mode.finish();
                    }
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Alert Dialog");
            builder.setMessage("Are you sure want to delete?");
            builder.setPositiveButton("Yes", dialogClickListener);
            builder.setNegativeButton("No", dialogClickListener);
            builder.show();

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends, including back or close, so no highlight or selection
            // outlives it.
            selectionMode = false;
            selectedPositions.clear();
            notifyDataSetChanged();
        }
    };
}
