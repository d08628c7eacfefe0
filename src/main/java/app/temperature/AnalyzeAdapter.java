/*
 * Feeds a RecyclerView with one read-only row per TempEntry, showing its date, Celsius, Fahrenheit
 * and pulse texts. onCreateViewHolder inflates the row layout and wraps it in AnalyzeViewHolder,
 * which looks up the row container and the four text views once. onBindViewHolder then fills those
 * views from the entry at the same position and gives the row a striped background. The adapter
 * holds the list reference passed to its constructor, so the row count and each bind follow that
 * list's current contents.
 */
package app.temperature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

import java.util.List;
import java.util.Objects;

import model.TempEntry;
import tempdb.TemperatureDatabase;

public class AnalyzeAdapter extends RecyclerView.Adapter {


    public Context context;
    public List<TempEntry> entries;
    /**
     * Background colour resources, taken in turn by row position. Binding uses position modulo
     * this length, so adding a third colour makes a three-row cycle.
     */
    public int[] colors = {R.color.white, R.color.text_view_bg_color};

    /**
     * Holds the row's views so each bind reuses them instead of searching the layout again.
     */
    public static class AnalyzeViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout row;
        public TextView dateTV, celTV, fahTV, pulseTV;

        public AnalyzeViewHolder(View view) {
            super(view);

            row = (LinearLayout) view.findViewById(R.id.analyze_row_lin_main);

            dateTV = (TextView) view.findViewById(R.id.analyze_row_txt_date);
            celTV = (TextView) view.findViewById(R.id.analyze_row_txt_cel);
            fahTV = (TextView) view.findViewById(R.id.analyze_row_txt_fah);
            pulseTV = (TextView) view.findViewById(R.id.analyze_row_txt_pulse);
        }
    }

    /**
     * The context is kept because each row is inflated from it in onCreateViewHolder.
     */
    public AnalyzeAdapter(List<TempEntry> entries, Context context) {

        this.entries = entries;
        this.context = context;

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.view_push);
        TemperatureDatabase db = new TemperatureDatabase(this.context);
        db.open();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single type 0 is reported and onCreateViewHolder
        // ignores viewType.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against the parent keeps the layout params of the row's root element.
        View v = LayoutInflater.from(context).inflate(R.layout.row_analyze_data, parent, false);
        return new AnalyzeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only returns AnalyzeViewHolder instances.
        final AnalyzeViewHolder analyzeHolder = (AnalyzeViewHolder) holder;

        TempEntry entry = entries.get(position);

        // Throws NullPointerException for an entry without a name, which ends the bind for that
        // row.
        String name = Objects.requireNonNull(entry.name);

        String celsius = entry.celsiusValue.trim();
        // Throws NumberFormatException when the trimmed Celsius text is not numeric, so such a row
        // fails before any view is filled.
        float cel = Float.parseFloat(celsius);

        String fahrenheit = entry.fahrenheitValue.trim();
        String pulse = entry.pulseValue.trim();

        String day = Objects.requireNonNull(String.valueOf(entry.day));
        String month = Objects.requireNonNull(String.valueOf(entry.month));
        String year = Objects.requireNonNull(String.valueOf(entry.year));

        // Joins the numeric fields with hyphens and no zero padding. For example, day 5 and month
        // 3 give "5-3-" followed by the year.
        String dateText = String.valueOf(entry.day).trim() + "-" + String.valueOf(entry.month).trim() + "-" + String.valueOf(entry.year).trim();
        // Position 4 gives 4 % 2 = 0 and takes colors[0]; position 3 gives 1 and takes colors[1].
        analyzeHolder.row.setBackgroundResource(colors[position % colors.length]);

        analyzeHolder.dateTV.setText(dateText);
        analyzeHolder.celTV.setText(celsius);
        analyzeHolder.fahTV.setText(fahrenheit);
        analyzeHolder.pulseTV.setText(pulse);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
