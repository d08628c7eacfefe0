/*
 * Binds a list of DiaryEvent objects to a Spinner through one caller-supplied layout, used for
 * both the closed view and the dropdown. viewMode decides how each row is filled. Mode 0 writes
 * the event name into the spinnerArray text view; any other mode treats the option as a TabItem
 * and writes its name into spinnerArrayTab. Rows are inflated fresh on each call.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenmevex.bloodpressurechecker.R;

import java.util.List;

import model.DiaryEvent;
import model.TabItem;

public class SpinnerAdapter extends ArrayAdapter<DiaryEvent> {

    public final LayoutInflater inflater;
    public final int layoutResId;
    public final int viewMode;
    public final List<DiaryEvent> options;

    /**
     * options is a raw List, so any list is accepted without a type check. In any non-zero mode
     * every element must be a TabItem, or the cast in createView throws ClassCastException.
     */
    public SpinnerAdapter(Context context, int layoutResId, List options,int viewMode) {
        // Both view methods are overridden, so ArrayAdapter's own binding, and the 0 text view id
        // given here, are not used for rows.
        super(context, layoutResId, 0, options);
        this.viewMode = viewMode;
        inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
        this.options = options;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both branches delegate to createView, which is where the mode matters; convertView is
        // ignored.
        switch (viewMode) {
            case 0:
                return createView(position, parent);
            default:
                return createView(position, parent);
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (viewMode) {
            case 0:
                return createView(position, parent);
            default:
                return createView(position, parent);
        }
    }

    /**
     * The layout must contain the text view for the chosen mode: spinnerArray for mode 0,
     * spinnerArrayTab otherwise.
     */
    public final View createView(int position, ViewGroup parent) {
        switch (viewMode)
        {
            case 0:
                View view = inflater.inflate(layoutResId, parent, false);
                TextView itemName = (TextView) view.findViewById(R.id.spinnerArray);
                DiaryEvent item = options.get(position);
                itemName.setText(item.name);
                return view;
            default:
                View viewtab = inflater.inflate(layoutResId, parent, false);
                TextView itemNametab = (TextView) viewtab.findViewById(R.id.spinnerArrayTab);
                TabItem itemtab = (TabItem) options.get(position);
                itemNametab.setText(itemtab.name);
                return viewtab;
        }
    }

}
