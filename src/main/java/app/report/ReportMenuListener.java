/*
 * Acts on one report file chosen from a row's popup menu. Open delegates to the adapter's
 * openFile. Share sends the file through an ACTION_SEND chooser. Delete removes the file from disk
 * and from the adapter's shared list, notifies the RecyclerView and then the ListChangeCallback.
 * Returns true for these three items and false for any other.
 */
package app.report;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenmevex.bloodpressurechecker.R;

import java.io.File;

public class ReportMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ReportAdapter adapter;
    /**
     * Fixed when the menu is built, so it indexes whatever file sits at that slot when an item is
     * clicked.
     */
    public final int position;

    public ReportMenuListener(ReportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuOpen:
                adapter.openFile(position);
                return true;
            case R.id.menuShare: {
                Context context = adapter.context;
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // The wildcard type leaves the target open; the file itself travels in
                // EXTRA_STREAM.
                intent.setType("*/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                Uri data;
                // Uses the same URI choice as openFile: a FileProvider content URI above API 23, a
                // file URI otherwise.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    String authority = context.getPackageName() + ".provider";
                    data = FileProvider.getUriForFile(context, authority, adapter.files.get(position));
                } else {
                    data = Uri.fromFile(adapter.files.get(position));
                }
                intent.putExtra(Intent.EXTRA_STREAM, data);

                try {
                    context.startActivity(
                            Intent.createChooser(intent, "Share File "));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app to read PDF File", Toast.LENGTH_LONG).show();
                }
                return true;
            }
            case R.id.menuDelete: {
                // Get file and delete from folder
                File file = adapter.files.get(position);
                try {
                    // If the file is already missing, nothing is removed and no toast is shown,
                    // but the listener below still runs.
                    if (file.exists()) {
                        Toast toast;
                        if (file.delete()) {
                            // The list is shrunk before notifying so that getItemCount already
                            // agrees with the one-row removal.
                            adapter.files.remove(position);
                            adapter.notifyItemRangeRemoved(position, 1);
                            toast = Toast.makeText(adapter.context, "File deleted.", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(adapter.context, "File can't be deleted."
                                    , Toast.LENGTH_SHORT);
                        }
                        toast.show();
                    }
                } catch (Exception e) {
                    // Any exception is only printed, and control still reaches the listener call.
                    e.printStackTrace();
                }
                // Runs after every delete attempt, whether it succeeded or not, passing the
                // position and 0.
                adapter.listener.onItemClick(position, 0);
                return true;
            }
            default:
                // Returning false tells the menu that this item was not handled.
                return false;
        }
    }
}
