/*
 * Displays weight records in a RecyclerView list and lets the user multi-select rows and delete
 * them from both the list and the database. Each bound row shows the weight in kilograms or pounds
 * according to UnitPreferences, plus date, time and an optional note and tag. A long press starts
 * a contextual action mode, whose callback sets actionMode and inActionMode. While that mode is
 * active, taps toggle the row's position in selectedPositions, and outside it taps go to the
 * ListChangeCallback. Confirming the DELETE action removes each selected record from the Weight
 * table by its ID and from the weights list. Ending the mode by any path resets the selection.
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

import units.GlucoseConverter;
import app.database.BloodSugarDatabaseHelper;
import model.WeightRecord;
import app.statistics.WeightFragment;
import util.DateFormats;
import util.DateFormatter;
import util.ListChangeCallback;
import util.UnitPreferences;

import com.fenmevex.bloodpressurechecker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class WeightListAdapter extends RecyclerView.Adapter{

    public Activity activity;
    /**
     * Backing list, shared by reference with the caller, so removals made during deletion are seen
     * by whoever passed it in.
     */
    public ArrayList<WeightRecord> weights;
    public BloodSugarDatabaseHelper dbHelper;
    /**
     * Adapter positions of selected rows, stored as Integer objects; onBindViewHolder checks it to
     * highlight rows and the delete handler reads it.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    public ListChangeCallback listener;
    /**
     * Set by onCreateActionMode so toggleSelection can end the mode once the selection becomes
     * empty.
     */
    public ActionMode actionMode;
    public boolean inActionMode = false;

    public WeightListAdapter(Activity activity, ArrayList<WeightRecord> weights, ListChangeCallback listener) {
        this.activity = activity;
        this.weights = weights;
        this.dbHelper = new BloodSugarDatabaseHelper(activity);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_item, parent, false);
        return new WeightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        WeightViewHolder holder = (WeightViewHolder) baseHolder;
        WeightRecord weightRecord = weights.get(position);
        if(UnitPreferences.isKilograms(activity)) {
            // The stored kilogram value is narrowed from double to float before rounding for
            // display; the pound branch below does the same with weightsLb.
            holder.weightView.setText(String.valueOf(GlucoseConverter.roundValue((float) (double) weightRecord.weightsKg)));
            holder.unitView.setText("kg");
        }
        else {
            holder.weightView.setText(String.valueOf(GlucoseConverter.roundValue((float) (double) weightRecord.weightsLb)));
            holder.unitView.setText("lb");
        }
        holder.dateView.setText(DateFormatter.format(weightRecord.dateTime, UnitPreferences.getDateFormat(activity)));
        holder.timeView.setText(DateFormatter.format(weightRecord.dateTime, DateFormats.TIME_FORMAT));
        holder.noteView.setText(weightRecord.note);
        holder.tagView.setText(weightRecord.tag);
        //Hide note row if no note
        if (weightRecord.note.isEmpty()) {
            holder.noteRow.setVisibility(TableRow.GONE);
        } else {
            holder.noteRow.setVisibility(TableRow.VISIBLE);
        }
        //Hide tag row if no tag
        if (weightRecord.tag.isEmpty()) {
            holder.tagRow.setVisibility(TableRow.GONE);
        } else {
            holder.tagRow.setVisibility(TableRow.VISIBLE);
        }
        // The whole data block is hidden only when both note and tag are empty; if either exists,
        // the block stays visible and the empty row inside it is hidden.
        if(weightRecord.tag.isEmpty() && weightRecord.note.isEmpty())
        {
            holder.itemLayout.setVisibility(LinearLayout.GONE);
        }
        else
        {
            holder.itemLayout.setVisibility(LinearLayout.VISIBLE);
        }
        // Both branches always set a background, so a recycled view never keeps the highlight from
        // a row it showed before.
        if (selectedPositions.contains(position)) {
            holder.selectionOverlay.setBackgroundColor(activity.getResources().getColor(R.color.tagaddentry));
        } else {
            // A transparent background clears the highlight.
            holder.selectionOverlay.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return weights.size();
    }

    public class WeightViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout selectionOverlay;
        public TextView unitView, weightView, dateView, timeView, noteView, tagView;
        public TableRow noteRow, tagRow;
        public LinearLayout itemLayout;

        public WeightViewHolder(View itemView) {
            super(itemView);
            selectionOverlay = itemView.findViewById(R.id.list_itemselection);
            LinearLayout measureLayout = itemView.findViewById(R.id.WTweightmeasurelinear);
            itemLayout = itemView.findViewById(R.id.WTdataitem);
            unitView = itemView.findViewById(R.id.WTunit);
            weightView = itemView.findViewById(R.id.WTweight);
            dateView = itemView.findViewById(R.id.WTdate);
            timeView = itemView.findViewById(R.id.WTtime);
            noteView = itemView.findViewById(R.id.WTnote);
            tagView = itemView.findViewById(R.id.WTtag);
            noteRow = itemView.findViewById(R.id.WTnoterow);
            tagRow = itemView.findViewById(R.id.WTtagrow);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only the first long press starts action mode; later long presses just toggle
                    // selection like a tap.
                    if (!inActionMode) {
                        AppCompatActivity host = (AppCompatActivity) v.getContext();
                        host.startSupportActionMode(actionModeCallback);
                    }
                    toggleSelection(getAdapterPosition());
                    return true;
                }
            });
            // Click
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (inActionMode) {
                        toggleSelection(getAdapterPosition());
                    } else {
                        // Outside action mode the tap is forwarded to the owning screen with the
                        // row's adapter position.
                        listener.onItemClick(getAdapterPosition(), 1);
                    }
                }
            });
        }
        /**
         * Taking an Integer rather than an int makes selectedPositions.remove(pos) remove that
         * value instead of the element at index pos.
         */
        public void toggleSelection(Integer pos) {
            if (inActionMode) {
                if (selectedPositions.contains(pos)) {
                    selectedPositions.remove(pos);
                } else {
                    selectedPositions.add(pos);
                }
            }
            // Leave action mode once nothing is selected
            if(selectedPositions.size() <= 0 && actionMode != null) {
                actionMode.finish();
            }
            // A full refresh redraws every row so the highlight in onBindViewHolder matches the
            // new selection.
            notifyDataSetChanged();
        }
    }

    /**
     * Owns the action-mode lifecycle: it sets the shared flags on creation and resets them on
     * destruction, whatever caused the mode to end.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            inActionMode = true;
            // The single menu entry needs no id because onActionItemClicked treats any item click
            // as a delete request.
            menu.add("DELETE");
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            // Delete from the highest position down so earlier removals don't shift later ones
                            Collections.sort(selectedPositions);
                            Collections.reverse(selectedPositions);
                            for(Integer pos : selectedPositions) {
                                // Gets the data repository in write mode
                                SQLiteDatabase db = dbHelper.getWritableDatabase();
                                // Define 'where' part of query.
                                String selection = "ID = ? ";
                                // Specify arguments in placeholder order.
                                String[] selectionArgs = { String.valueOf(weights.get(pos).id) };
                                // Issue SQL statement.
                                db.delete("Weight", selection, selectionArgs);
                                // The int cast selects the remove-by-index overload; the Integer
                                // form would search for a matching element instead.
                                weights.remove((int)pos);
                            }
                            selectedPositions.clear();
                            notifyDataSetChanged();
                            // The static empty view on WeightFragment is shown when the list has
                            // been emptied and hidden when rows remain.
                            WeightFragment.emptyView.setVisibility(weights.size()>0?View.GONE:View.VISIBLE);
                            mode.finish();
                            // falls through
                        case DialogInterface.BUTTON_NEGATIVE:
                            // Both Yes, by falling through, and No end here, so the mode is
                            // finished and the selection cleared either way.
                            mode.finish();
                            selectedPositions.clear();
                            notifyDataSetChanged();
                            break;

                    }
                }
            };
            // Deletion waits for the dialog; returning true right away only marks the action as
            // handled.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Alert Dialog")
                    .setMessage("Are you sure want to delete?")
                    .setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener)
                    .show();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed after it was created.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs for every way the mode ends, including finish() calls and the back button, so
            // taps return to plain item clicks and all highlights clear.
            inActionMode = false;
            selectedPositions.clear();
            notifyDataSetChanged();
        }
    };
}
