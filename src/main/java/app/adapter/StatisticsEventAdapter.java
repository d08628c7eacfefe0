/*
 * Shows one row per event summary with its week, month and three-month values, each followed by
 * the glucose unit that matches the user's unit preference. A value whose text form is "0.0" is
 * shown as "-", with its unit left blank, so a zero reads as a dash with no unit.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.BloodSugarDatabaseHelper;

import com.fenmevex.bloodpressurechecker.R;

import java.util.ArrayList;

import model.EventSummary;
import util.UnitPreferences;

public class StatisticsEventAdapter extends RecyclerView.Adapter<StatisticsEventAdapter.StatisticsEventHolder> {
    public BloodSugarDatabaseHelper dbHelper;
    public Context context;
    public ArrayList<EventSummary> stats;

    @Override
    public StatisticsEventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatisticsEventHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.statistics_event_item, parent, false));
    }

    /**
     * context is read on each bind to look up the unit preference, so a changed setting shows once
     * the rows are rebound.
     */
    public StatisticsEventAdapter(Context context, ArrayList<EventSummary> stats) {
        this.dbHelper=dbHelper;
        this.context=context;
        this.stats = stats;
    }

    @Override
    public void onBindViewHolder(StatisticsEventHolder holder, int position) {
        EventSummary obj=stats.get(position);
        holder.eventName.setText(obj.eventName);
        String unit;
        // The international standard setting selects mmol/L; otherwise mg/dL is used.
        if(!UnitPreferences.isInternationalStandard(context)){
            unit="mg/dL";
        }
        else {
            unit="mmol/L";
        }
        // Units are set first and then blanked below for zero values; reversing that order would
        // put the unit back next to a dash.
        holder.weekStd.setText(unit);
        holder.monthStd.setText(unit);
        holder.threeMonthStd.setText(unit);
        // The zero check compares text, so only a value that prints exactly as 0.0 counts: a week
        // of 0.0 gives "-" with no unit, while 0.05 prints as 0.05 and keeps its unit.
        if (String.valueOf(obj.week).equalsIgnoreCase("0.0")){
            holder.weekStd.setText("");
        }
        if (String.valueOf(obj.month).equalsIgnoreCase("0.0")){
            holder.monthStd.setText("");
        }
        if(String.valueOf(obj.threeMonth).equalsIgnoreCase("0.0")){
            holder.threeMonthStd.setText("");
        }

        // Each period is handled on its own, so one row can show a value for three months and a
        // dash for the week.
        holder.weekValue.setText(String.valueOf(obj.week).equalsIgnoreCase("0.0") ? "-" : String.valueOf(obj.week));
        holder.monthValue.setText(String.valueOf(obj.month).equalsIgnoreCase("0.0") ? "-" : String.valueOf(obj.month));
        holder.threeMonthValue.setText(String.valueOf(obj.threeMonth).equalsIgnoreCase("0.0") ? "-" : String.valueOf(obj.threeMonth));


    }

    @Override
    public int getItemCount() {
        return stats.size();
    }

    public class StatisticsEventHolder extends RecyclerView.ViewHolder {
        public TextView eventName;
        public TextView weekValue;
        public TextView weekStd;
        public TextView monthValue;
        public TextView monthStd;
        public TextView threeMonthValue;
        public TextView threeMonthStd;
        /**
         * Views are found once per holder; the std views hold the unit text and the value views
         * hold the number or the dash.
         */
        public StatisticsEventHolder(View itemView) {
            super(itemView);
            eventName = itemView.findViewById(R.id.ST_eventname);
            weekValue = itemView.findViewById(R.id.ST_unitWeek);
            monthValue = itemView.findViewById(R.id.ST_unitMonth);
            threeMonthValue = itemView.findViewById(R.id.ST_unit3Month);
            weekStd = itemView.findViewById(R.id.ST_unitWeekstd);
            monthStd = itemView.findViewById(R.id.ST_unitMonthstd);
            threeMonthStd = itemView.findViewById(R.id.ST_unit3Monthstd);

        }
    }
}
