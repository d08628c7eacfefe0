/*
 * Lists blood-sugar readings in a RecyclerView, showing each in mg/dL or mmol/L according to the
 * unit preference, and supports selecting several rows and deleting them from the BloodSugar
 * table. A long press starts an AppCompat action mode whose callback turns on selectionMode. Taps
 * then toggle adapter positions in selectedPositions, or, outside selection mode, are passed to
 * the ListChangeCallback. Every toggle rebinds all rows so the highlights follow the list. A
 * confirmed DELETE removes rows highest position first, updates the fragment's empty image and
 * ends the mode, which resets the selection.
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
import model.BloodSugarRecord;
import app.statistics.BloodSugarFragment;
import androidx.appcompat.app.AppCompatActivity;
import util.DateFormats;
import util.DateFormatter;
import util.ListChangeCallback;
import util.UnitPreferences;

public class BloodSugarAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's reference, so removals here change the caller's list
     * too.
     */
    public ArrayList<BloodSugarRecord> items;
    public Activity activity;
    public BloodSugarDatabaseHelper dbHelper;
    public ActionMode actionMode;
    /**
     * Adapter positions of the selected rows, boxed so that remove(Object) works by value.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Turned on by onCreateActionMode and off by onDestroyActionMode.
     */
    public boolean selectionMode = false;
    public ListChangeCallback listener;

    public BloodSugarAdapter(Activity activity, ArrayList<BloodSugarRecord> items, ListChangeCallback listener) {
        this.activity = activity;
        this.items = items;
        dbHelper = new BloodSugarDatabaseHelper(activity);
        this.listener = listener;
    }

    /**
     * View references for one reading, plus the handlers that feed selection state to the outer
     * adapter.
     */
    public class BloodSugarHolder extends RecyclerView.ViewHolder {

        public LinearLayout selectionLayout;
        public TextView sugarText, sugarStandardText;
        public TextView measuredText,dateText, timeText;
        public TextView noteText, tagText;
        public TableRow noteRow, tagRow;

        public BloodSugarHolder(View view) {
            super(view);

            selectionLayout = view.findViewById(R.id.list_itemselection);
            LinearLayout sugarLayout = view.findViewById(R.id.BSsugarlinear);
            sugarText = view.findViewById(R.id.BSsugarCon);
            sugarStandardText = view.findViewById(R.id.BSsugarConStandard);
            measuredText = view.findViewById(R.id.BSmeasured);
            dateText = view.findViewById(R.id.BSdate);
            timeText = view.findViewById(R.id.BStime);
            noteText = view.findViewById(R.id.BSnote);
            tagText = view.findViewById(R.id.BStag);
            noteRow = view.findViewById(R.id.BSnoterow);
            tagRow = view.findViewById(R.id.BStagrow);
            TableRow measureRow = view.findViewById(R.id.BSmeasurerow);

            // The hosting Context must be an AppCompatActivity. The row is toggled right after
            // starting selection.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Starting the mode makes onCreateActionMode set selectionMode, which
                    // toggleSelection needs before it adds the row.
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
                    BloodSugarAdapter adapter = outerAdapter();
                    // Taps toggle the row while selecting. Otherwise the position goes to the
                    // listener, with 1 as the second argument.
                    if (adapter.selectionMode)
                        toggleSelection(getAdapterPosition());
                    else
                        adapter.listener.onItemClick(getAdapterPosition(),1);
                }
            });
        }

        /**
         * With an Integer argument, remove(pos) deletes that value; an int argument would remove
         * by index. The empty check and the rebind run even outside selection mode.
         */
        public void toggleSelection(Integer pos) {
            if (selectionMode) {
                if (selectedPositions.contains(pos))
                    selectedPositions.remove(pos);
                else
                    selectedPositions.add(pos);
            }
            // Clearing the last selection finishes the mode, and onDestroyActionMode then resets
            // selectionMode.
            if (selectedPositions.size() <= 0) {
                if (actionMode != null)
                    actionMode.finish();
            }
            notifyDataSetChanged();
        }

        final BloodSugarAdapter outerAdapter() {
            return BloodSugarAdapter.this;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching; RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blood_sugar_item, parent, false);
        return new BloodSugarAdapter.BloodSugarHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BloodSugarAdapter.BloodSugarHolder myHolder = (BloodSugarAdapter.BloodSugarHolder) holder;
        BloodSugarRecord record = items.get(position);

        // The record holds both concentrations. The preference only picks which one is shown with
        // its unit label; nothing is converted here. The double-then-float cast narrows the stored
        // value for roundValue.
        if (!UnitPreferences.isInternationalStandard(activity)) {
            myHolder.sugarText.setText(String.valueOf(GlucoseConverter.roundValue((float) (double) record.sugarConcentrationMgdL)));
            myHolder.sugarStandardText.setText("mg/dL");
        } else {
            myHolder.sugarText.setText(String.valueOf(GlucoseConverter.roundValue((float) (double) record.sugarConcentrationMmol)));
            myHolder.sugarStandardText.setText("mmol/L");
        }
        myHolder.measuredText.setText(record.measuredName);
        // The date follows the user's chosen format and the time a fixed one.
        myHolder.dateText.setText(DateFormatter.format(record.dateTime, UnitPreferences.getDateFormat(activity)));
        myHolder.timeText.setText(DateFormatter.format(record.dateTime, DateFormats.TIME_FORMAT));
        myHolder.noteText.setText(record.note);
        myHolder.tagText.setText(record.tag);

        // note and tag must be non-null; an empty string hides the row. Both branches set
        // visibility because holders are recycled.
        if (record.note.isEmpty())
            myHolder.noteRow.setVisibility(View.GONE);
        else
            myHolder.noteRow.setVisibility(View.VISIBLE);

        if (record.tag.isEmpty())
            myHolder.tagRow.setVisibility(View.GONE);
        else
            myHolder.tagRow.setVisibility(View.VISIBLE);

        // Recomputed on each bind so a recycled holder does not keep a stale highlight.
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
     * Owns entry into and exit from selection mode and the confirmed delete.
     */
    public ActionMode.Callback actionCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            selectionMode = true;
            // This is the only menu item, so the click handler does not look at which item fired.
            menu.add("DELETE");
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The menu is not changed after creation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only BUTTON_POSITIVE has a case. Pressing No just closes the dialog and
                    // leaves the action mode and selection as they were.
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            // Descending order keeps the remaining indices valid while removing.
                            // For [0, 2], index 2 goes first and then 0; in ascending order,
                            // removing 0 would move the record at 2 to 1.
                            Collections.sort(selectedPositions);
                            Collections.reverse(selectedPositions);
                            for (Integer position : selectedPositions) {
                                // The id is read from items before the element is removed, then
                                // used to delete the matching row from the BloodSugar table.
                                dbHelper.getWritableDatabase().delete(
                                        "BloodSugar",
                                        "ID = ? ",
                                        new String[] { String.valueOf(items.get(position).id) });
                                // The int cast selects remove by index.
                                items.remove((int) position);
                            }
                            selectedPositions.clear();
                            notifyDataSetChanged();
                            // The fragment's static emptyImage is shown once no readings are left.
                            if(items.size()>0)
                                BloodSugarFragment.emptyImage.setVisibility(View.GONE);
                            else
                                BloodSugarFragment.emptyImage.setVisibility(View.VISIBLE);
                            // Finishing triggers onDestroyActionMode, which clears the selection
                            // again and rebinds.
                            mode.finish();
                            break;
                    }
                }
            };
            // The confirmation is shown over the adapter's Activity. true is returned at once,
            // before any answer.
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
            // Runs however the mode ends, so selection state is reset in one place.
            selectionMode = false;
            selectedPositions.clear();
            notifyDataSetChanged();
        }
    };
}
