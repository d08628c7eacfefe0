/*
 * Adapts a list of SpinnerOption objects to a Spinner, showing each option's value and label in a
 * compact layout when closed and in a separate dropdown layout when open. Both views are inflated
 * fresh on every call, ignoring convertView, and read the same list by position. The dropdown also
 * shades options whose selected flag is set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevex.bloodpressurechecker.R;

import java.util.ArrayList;

import model.SpinnerOption;

public class CustomSpinnerAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Stored as passed; the selected flag on each item controls the dropdown shading.
     */
    public ArrayList<SpinnerOption> spinnerItems;

    public CustomSpinnerAdapter(Context context, ArrayList<SpinnerOption> items) {
        this.context = context;
        this.spinnerItems = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so no reused view can carry over an old background.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_custom_spinner_item_open, parent, false);

        LinearLayout itemLayout = (LinearLayout) rowView.findViewById(R.id.linMain);
        // Options flagged as selected get the divider colour, and all others are set to white.
        if (spinnerItems.get(position).selected)
            itemLayout.setBackgroundColor(context.getResources().getColor(R.color.divider));
        else
            itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

        TextView tvTextName = (TextView) rowView.findViewById(R.id.value);
        tvTextName.setText(spinnerItems.get(position).value);

        TextView tvLabelName = (TextView) rowView.findViewById(R.id.label);
        tvLabelName.setText(spinnerItems.get(position).label);

        return rowView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_custom_spinner_item, parent, false);

        TextView tvTextName = (TextView) rowView.findViewById(R.id.value);
        tvTextName.setText(spinnerItems.get(position).value);

        TextView tvLabelName = (TextView) rowView.findViewById(R.id.label);
        tvLabelName.setText(spinnerItems.get(position).label);

        return rowView;
    }

    @Override
    public int getCount() {
        return spinnerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return spinnerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }
}
