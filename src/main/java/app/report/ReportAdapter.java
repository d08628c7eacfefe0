/*
 * Displays a list of report files in a RecyclerView. Each row shows the file's name, its
 * last-modified time and a human-readable size. Tapping a row opens the file as a PDF through an
 * app chooser. Tapping the row's options icon opens a popup menu whose choices are handled by
 * ReportMenuListener. That listener reads the public context, files and listener fields and
 * removes entries from the same files list.
 */
package app.report;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

import util.DateFormats;
import util.DateFormatter;
import util.ListChangeCallback;
import util.UnitPreferences;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * This list is shared with ReportMenuListener, which removes entries from it on delete;
     * getItemCount reads its size directly, so the two must stay in step.
     */
    public ArrayList<File> files;
    /**
     * Notified by ReportMenuListener after each delete attempt.
     */
    public ListChangeCallback listener;

    public ReportAdapter(Context context, ArrayList<File> files, ListChangeCallback listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }
    // Return view holder with layout and get component from layout
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_pdf_item, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only FileViewHolder is ever created here; the check guards the cast.
        if (holder instanceof FileViewHolder) {
            FileViewHolder fileHolder = (FileViewHolder) holder;
            fileHolder.nameView.setText(files.get(position).getName());

            // The pattern is the user's chosen date format plus a fixed time pattern, which is
            // then applied to the file's lastModified milliseconds.
            String date = UnitPreferences.getDateFormat(context) + " " + DateFormats.TIME_FORMAT;
            date = DateFormatter.format(files.get(position).lastModified(), date);
            fileHolder.dateView.setText(date);

            long size = files.get(position).length();
            String fileSize;
            // Zero or negative sizes are handled first because log10(0) is negative infinity,
            // which would make the unit index invalid.
            if (size <= 0) {
                fileSize = "0 byte";
            } else {
                final String[] units = new String[]{"byte", "kb", "mb", "gb", "tb"};
                // This is the floor of log base 1024. For example, 1536 bytes gives 1.058, so the
                // index is 1 and 1536/1024 = 1.5, shown as "1.5 kb". For 500 bytes the index is 0,
                // shown as "500 byte".
                int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
                // The pattern keeps at most one decimal and groups thousands, so 1023.9 is shown
                // as "1,023.9".
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
                fileSize = decimalFormat.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
            }
            fileHolder.sizeView.setText(fileSize);
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void openFile(int position) {
        // Open file in apps those support to open pdf file
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The read grant lets the chosen viewer open the content URI built below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri data;
        // Above API 23, a content URI comes from FileProvider under the authority
        // "<package>.provider". Older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            String authority = context.getPackageName() + ".provider";
            data = FileProvider.getUriForFile(context, authority, files.get(position));
        } else {
            data = Uri.fromFile(files.get(position));
        }
        intent.setDataAndType(data, "application/pdf");
        try {
            // If no installed app handles the intent, ActivityNotFoundException is caught and a
            // toast is shown instead.
            context.startActivity(Intent.createChooser(intent, "Open File"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app to read PDF File", Toast.LENGTH_LONG).show();
        }
    }

    public class FileViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public TextView nameView, dateView, sizeView;
        public ImageView optionsButton;

        public FileViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txtName);
            dateView = view.findViewById(R.id.txtDate);
            sizeView = view.findViewById(R.id.txtSize);

            optionsButton = view.findViewById(R.id.imgOptions);
            // The row and the options icon share one onClick, which tells them apart by view id.
            view.setOnClickListener(this);
            optionsButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.imgOptions) {
                // The position is read at click time, so it matches the row's current place in the
                // adapter.
                int position = getAdapterPosition();
                PopupMenu popup = new PopupMenu(context, optionsButton);
                //inflating menu from xml resource
                popup.inflate(R.menu.report_options_menu);
                //adding click listener
                popup.setOnMenuItemClickListener(new ReportMenuListener(ReportAdapter.this, position));
                //displaying the popup
                popup.show();
            } else
                openFile(getAdapterPosition());
        }
    }
}
