/*
 * Shows A1c records in a RecyclerView. Each row holds the A1c value, the average glucose in the
 * unit the user chose, the date and time, and a note row that is hidden when there is no note. A
 * long press starts an action mode whose callback sets selectionMode. From then on, taps toggle
 * row positions in selectedPositions instead of going to listener. The single DELETE action asks
 * for confirmation, then deletes the selected rows from the "A1c" table and from items. Ending the
 * mode clears the selection and rebinds every row.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

import java.util.ArrayList;
import java.util.Collections;

import app.database.BloodSugarDatabaseHelper;
import app.statistics.A1cFragment;
import model.A1cRecord;
import units.GlucoseConverter;
import util.DateFormats;
import util.DateFormatter;
import util.ListChangeCallback;
import util.UnitPreferences;

/**
 * RecyclerView adapter for A1c records, with the same long-press selection and confirmed delete
 * against the "A1c" table as the other record lists.
 */
public class A1cRecordAdapter extends RecyclerView.Adapter<A1cRecordAdapter.A1cHolder> {

    /**
     * This is the list object the caller passed in, so rows removed here also disappear from the
     * caller's list.
     */
    public ArrayList<A1cRecord> items;
    public Activity activity;
    public BloodSugarDatabaseHelper dbHelper;
    public ActionMode actionMode;
    // positions into items, cleared whenever the action mode ends
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Set by onCreateActionMode and cleared by onDestroyActionMode; it decides whether a tap
     * selects a row or is passed to listener with code 1.
     */
    public boolean selectionMode = false;
    public ListChangeCallback listener;

    public A1cRecordAdapter(Activity activity, ArrayList<A1cRecord> items, ListChangeCallback listener) {
        this.activity = activity;
        this.items = items;
        dbHelper = new BloodSugarDatabaseHelper(activity);
        this.listener = listener;
    }

    public class A1cHolder extends RecyclerView.ViewHolder {
        public LinearLayout selectionLayout;
        public TextView a1cText, sugarText, sugarStandardText;
        public TextView dateText, timeText, noteText;
        public TableRow noteRow;

        public A1cHolder(View view) {
            super(view);
            selectionLayout = view.findViewById(R.id.list_itemselection);
            a1cText = view.findViewById(R.id.ACa1c);
            sugarText = view.findViewById(R.id.ACavgsugcon);
            sugarStandardText = view.findViewById(R.id.ACavgsugconstd);
            dateText = view.findViewById(R.id.ACdate);
            timeText = view.findViewById(R.id.ACtime);
            noteText = view.findViewById(R.id.ACnote);
            noteRow = view.findViewById(R.id.ACnoterow);

            // The first long press starts the action mode; the pressed row is then selected.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!selectionMode) {
                        ((AppCompatActivity) v.getContext()).startSupportActionMode(actionCallback);
                    }
                    toggleSelection(getAdapterPosition());
                    return true;
                }
            });
            // In selection mode a tap toggles the row; otherwise the row opens for editing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionMode)
                        toggleSelection(getAdapterPosition());
                    else
                        listener.onItemClick(getAdapterPosition(), 1);
                }
            });
        }

        public void toggleSelection(Integer pos) {
            if (selectionMode) {
                // pos is a boxed Integer, so remove(pos) removes that value rather than the entry
                // at that index; with [4, 1] selected, toggling 1 leaves [4].
                if (selectedPositions.contains(pos))
                    selectedPositions.remove(pos);
                else
                    selectedPositions.add(pos);
            }
            // Once the last row is deselected, finishing the mode runs onDestroyActionMode, which
            // turns selection mode off.
            if (selectedPositions.size() <= 0 && actionMode != null) {
                actionMode.finish();
            }
            // Rebinds every row so each highlight matches selectedPositions.
            notifyDataSetChanged();
        }
    }

    @Override
    public A1cHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new A1cHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a1c_item, parent, false));
    }

    @Override
    public void onBindViewHolder(A1cHolder holder, int position) {
        A1cRecord record = items.get(position);
        // The A1c goes through GlucoseConverter.roundValue and is shown followed by a space and a
        // percent sign.
        holder.a1cText.setText(GlucoseConverter.roundValue(record.a1c) + " %");
        // The record stores both averages; the unit preference only picks which value and which
        // label are shown.
        if (!UnitPreferences.isInternationalStandard(activity)) {
            holder.sugarText.setText(String.valueOf(GlucoseConverter.roundValue(record.avgsugconMgdl)));
            holder.sugarStandardText.setText("mg/dL");
        } else {
            holder.sugarText.setText(String.valueOf(GlucoseConverter.roundValue(record.avgsugconMmol)));
            holder.sugarStandardText.setText("mmol/L");
        }
        holder.dateText.setText(DateFormatter.format(record.dateTime, UnitPreferences.getDateFormat(activity)));
        holder.timeText.setText(DateFormatter.format(record.dateTime, DateFormats.TIME_FORMAT));
        holder.noteText.setText(record.note);
        holder.noteRow.setVisibility(record.note == null || record.note.isEmpty() ? View.GONE : View.VISIBLE);

        // Rows are recycled, so the background is set in both branches; otherwise a reused row
        // could keep an earlier row's highlight.
        if (selectedPositions.contains(position))
            holder.selectionLayout.setBackgroundColor(activity.getResources().getColor(R.color.tagaddentry));
        else
            holder.selectionLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ActionMode.Callback actionCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            selectionMode = true;
            // The menu holds only this one item, so onActionItemClicked does not check which item
            // was clicked.
            menu.add("DELETE");
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu was not changed.
            return false;
        }

        // Deletes the selected rows once the user confirms.
        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            // Only the positive button acts; No closes the dialog and leaves the selection and the
            // action mode as they were.
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // highest position first, so the remaining positions stay valid
                        Collections.sort(selectedPositions);
                        // Example: the selection [3, 0, 5] sorts to [0, 3, 5] and reverses to [5,
                        // 3, 0]. Removing index 0 first would have shifted rows 3 and 5 down to 2
                        // and 4.
                        Collections.reverse(selectedPositions);
                        for (Integer position : selectedPositions) {
                            // The row's id is read before the item leaves items, and the delete
                            // matches that id against the table's ID column.
                            dbHelper.getWritableDatabase().delete("A1c", "ID = ? ",
                                    new String[]{String.valueOf(items.get(position).id)});
                            // The int cast selects remove by index; with the boxed Integer the
                            // list would search for an equal element instead.
                            items.remove((int) position);
                        }
                        selectedPositions.clear();
                        notifyDataSetChanged();
                        // A1cFragment's static empty-state image is shown once the last record is
                        // gone.
                        A1cFragment.emptyImage.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
                        // Finishing the mode runs onDestroyActionMode, which turns selection mode
                        // off.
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
            selectionMode = false;
            selectedPositions.clear();
            // Clearing the selection here covers every way the mode can end, so no row keeps a
            // stale highlight.
            notifyDataSetChanged();
        }
    };
}
