/*
 * Shows backup files as rows with name, date and size text, and reports a tapped row to a
 * ListChangeCallback. The adapter keeps the given list as its data and inflates rows with the
 * context passed to the constructor. It does not act on a tap itself; that is left to the
 * callback.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bloodpressurechecker.R;

import java.util.ArrayList;
import java.util.List;

import model.BackupFile;
import util.ListChangeCallback;

public class RestoreFileAdapter extends RecyclerView.Adapter<RestoreFileAdapter.RestoreFileHolder> {
    public List<BackupFile> files;
    public Context context;
    public ListChangeCallback listener;
    private ArrayList<Integer> selectedPositions = new ArrayList<>();

    public ArrayList<Integer> selected = new ArrayList<>();

    public RestoreFileAdapter(Context context, List<BackupFile> files, ListChangeCallback listener) {
        this.files = files;
        LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RestoreFileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's; parent is passed so its
        // layout params apply, and false because RecyclerView attaches the view itself.
        return new RestoreFileHolder(LayoutInflater
                .from(context).inflate(R.layout.restore_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RestoreFileHolder holder, int position) {
        // Each BackupFile field is put on screen as it is given, with no formatting done here.
        BackupFile file = files.get(position);
        holder.titleText.setText(file.name);
        holder.dateText.setText(file.date);
        holder.sizeText.setText(file.size);
        Log.i("onBindViewHolder", "onBindViewHolder: " + selected.size());
        boolean isSelected = selected.contains(position);

    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class RestoreFileHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView dateText;
        public TextView sizeText;

        /**
         * The listener is attached once per holder, so it finds its row through getAdapterPosition
         * when tapped.
         */
        public RestoreFileHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txtfiletitle);
            dateText = itemView.findViewById(R.id.txtfiledate);
            sizeText = itemView.findViewById(R.id.txtfilesize);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RestoreFileAdapter adapter = RestoreFileAdapter.this;
                        // Passes the row position with the value 1; the callback decides what that
                        // tap means.
                        adapter.listener.onItemClick(getAdapterPosition(), 1);
                }
            });
        }
    }


}
