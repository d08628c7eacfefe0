/*
 * Opens the add-entry dialog in update mode for the entry at a fixed list position. It fills the
 * name, date and time views from the entry and copies the entry's values into fields on
 * DiaryAdapter. It then sets up three seek bars whose listeners write back into those same fields
 * and keep Celsius and Fahrenheit in step. Date and time taps open pickers that write into the
 * dialog's text views. The Update button hands those views, the name field and the entry id to
 * SaveEntryClickListener, which saves through the adapter. Because the adapter fields are shared,
 * they must be loaded here before the listeners are attached and before the user can save.
 */
package app.temperature;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmevex.bloodpressurechecker.R;
import com.xw.repo.BubbleSeekBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import units.TemperatureConverter;
import model.TempEntry;
import com.xw.repo.BubbleConfigBuilder;

public class EditEntryClickListener implements View.OnClickListener {

    public final DiaryAdapter adapter;
    /**
     * Index into adapter.entries fixed when the listener was made. If the list changes before a
     * tap, it may name another entry or lie past the end.
     */
    public final int position;

    public EditEntryClickListener (DiaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The entry's id becomes the key the save step receives, the same value copied into
        // selectedRowId below.
        final String entryKey = adapter.entries.get(position).id;
        final TempEntry entry = adapter.entries.get(position);

        final Dialog dialog = new Dialog(adapter.context, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The add-entry layout is reused here; the header and button texts set below turn it into
        // an update form.
        dialog.setContentView(R.layout.dialog_add_temp_entry);

        final TextView feverStatusTV = (TextView) dialog.findViewById(R.id.dialog_add_temp_txt_fever_status);

        final RelativeLayout feverStatusRL = (RelativeLayout) dialog.findViewById(R.id.dialog_add_temp_rel_fever_status);

        Button saveBtn = (Button) dialog.findViewById(R.id.dialog_add_temp_btn_continue);
        Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_add_temp_btn_cancel);

        TextView headingTV = (TextView) dialog.findViewById(R.id.dialog_add_temp_txt_header);

        final EditText nameET = (EditText) dialog.findViewById(R.id.dialog_add_temp_et_name);

        nameET.setText(entry.name);

        RelativeLayout dateRelative = (RelativeLayout) dialog.findViewById(R.id.dialog_add_temp_rel_text_date);

        ImageView dateImageView = (ImageView) dialog.findViewById(R.id.dialog_add_temp_img_date);

        final TextView dateTV = (TextView) dialog.findViewById(R.id.dialog_add_temp_txt_date);

        RelativeLayout timeRelative = (RelativeLayout) dialog.findViewById(R.id.dialog_add_temp_rel_text_time);

        ImageView timeImageView = (ImageView) dialog.findViewById(R.id.dialog_add_temp_img_time);

        final TextView timeTV = (TextView) dialog.findViewById(R.id.dialog_add_temp_txt_time);

        headingTV.setText("Update Entry");
        saveBtn.setText("Update");
        cancelBtn.setText("Cancel");

        // The selected entry's values are copied into the adapter, where the seek listeners and
        // save step read and change them.
        adapter.selectedRowId = entry.id;
        adapter.selectedTime = entry.onlyTime;
        adapter.selectedFeverStatus = entry.feverStatus;

        adapter.celsius = entry.celsius;
        adapter.fahrenheit = entry.fahrenheit;
        adapter.pulse = entry.pulse;

        Log.e("NP Celsius Value:", String.valueOf(adapter.celsius));
        Log.e("NP Fahrenheit Value:", String.valueOf(adapter.fahrenheit));
        Log.e("NP Pulse Value:", String.valueOf(adapter.pulse));

        final BubbleSeekBar pulseSeekBar = (BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_pulse);

        final BubbleSeekBar celSeekBar = (BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_cel);

        final BubbleSeekBar fahSeekBar = (BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_fah);

        // each bar starts at its minimum
        BubbleConfigBuilder pulseConfig = pulseSeekBar.getConfigBuilder();
        // Each bar gets its range from the adapter and starts at its minimum before the stored
        // value is set below.
        pulseConfig.min(adapter.pulseMin).progress(adapter.pulseMin);
        pulseConfig.max(adapter.pulseMax);
        pulseConfig.build();

        BubbleConfigBuilder celConfig = celSeekBar.getConfigBuilder();
        celConfig.min(adapter.celMin).progress(adapter.celMin);
        celConfig.max(adapter.celMax);
        celConfig.build();

        BubbleConfigBuilder fahConfig = fahSeekBar.getConfigBuilder();
        fahConfig.min(adapter.fahMin).progress(adapter.fahMin);
        fahConfig.max(adapter.fahMax);
        fahConfig.build();

        // Recomputed from Celsius, replacing the value just copied, so the Fahrenheit bar always
        // follows the stored Celsius rather than the entry's own Fahrenheit field.
        adapter.fahrenheit = TemperatureConverter.celsiusToFahrenheit(adapter.celsius);

        // Progress is set only after each builder has been applied, so the value is placed against
        // the new range and not the bar's default one.
        pulseSeekBar.setProgress(adapter.pulse);
        celSeekBar.setProgress(adapter.celsius);
        fahSeekBar.setProgress(adapter.fahrenheit);

        pulseSeekBar.setOnProgressChangedListener(new PulseSeekListener(adapter));

        // Each temperature listener gets the opposite bar, so releasing one bar moves the other to
        // the converted value.
        celSeekBar.setOnProgressChangedListener(new CelsiusSeekListener(adapter, fahSeekBar, feverStatusTV, feverStatusRL));

        fahSeekBar.setOnProgressChangedListener(new FahrenheitSeekListener(adapter, celSeekBar, feverStatusTV, feverStatusRL));

        // The stored timestamp is split into the dialog's separate date and time texts.
        String saveDateTime = entry.date;

        try {

            // entry.date must be day/month/year with 12-hour time, seconds and an AM/PM marker.
            // Any other form throws ParseException, which is only printed and leaves the date and
            // time views as the layout set them.
            SimpleDateFormat formatOld = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");
            Date newDateObj = formatOld.parse(saveDateTime);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Drops the seconds: a stored time of 02:30:15 PM is shown as "02:30 PM".
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
            SimpleDateFormat minFormat = new SimpleDateFormat("mm");


            String dateText = dateFormat.format(newDateObj);
            String timeText = timeFormat.format(newDateObj);
            String minutes = minFormat.format(newDateObj);

            Log.e("Current Date:", dateText);
            Log.e("Current Time:", timeText);
            Log.e("Current Date Time:", adapter.currentDateTime);

            dateTV.setText(dateText);
            timeTV.setText(timeText);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Shows the fever status for the loaded Celsius value before any bar is moved.
        adapter.applyFeverStatus(adapter.celsius, feverStatusTV, feverStatusRL);

        // The date row and the date icon both open a date picker, and only the icon variant plays
        // the push animation. Both time pickers start at the current time, not the entry's time.
        dateRelative.setOnClickListener(new DatePickClickListener(adapter, entry, dateTV));

        timeRelative.setOnClickListener(new TimePickClickListener(adapter, timeTV));

        dateImageView.setOnClickListener(new AnimatedDatePickClickListener(adapter, entry, dateTV));

        timeImageView.setOnClickListener(new AnimatedTimePickClickListener(adapter, timeTV));

        // Save is given the views themselves rather than their texts, so changes the pickers make
        // later are visible to it.
        saveBtn.setOnClickListener(new SaveEntryClickListener(adapter, nameET, entryKey, dateTV, timeTV, dialog));

        cancelBtn.setOnClickListener(new CancelDialogClickListener(adapter, dialog));

        dialog.show();
    }
}
