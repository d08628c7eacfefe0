/*
 * Lists stored A1c records and opens a detail screen to add or edit one. onCreateView loads the
 * records once from the database helper into items, which the adapter shares. refreshList later
 * refills that same list in place. skipRefresh is set in onCreateView and cleared in onPause, so
 * the first onResume does not reload, while later resumes and an OK result for request 107 do.
 */
package app.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.access.AccessCallback;
import app.access.AccessGate;
import app.adapter.A1cRecordAdapter;
import app.database.BloodSugarDatabaseHelper;
import util.ListChangeCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateA1cDetail;
import com.fenmevex.bloodpressurechecker.R;
import model.A1cRecord;

import java.util.ArrayList;

public class A1cFragment extends Fragment {
    /**
     * Static, so it holds the empty-state image of the most recently created view and is shared by
     * every instance of this fragment.
     */
    public static ImageView emptyImage;
    public View rootView;
    public Context context;
    public RecyclerView recyclerView;
    public FloatingActionButton addButton;
    /**
     * True from view creation until the next pause; onResume reloads only while it is false.
     */
    public boolean skipRefresh = false;
    /**
     * The adapter holds this same list object, so refreshList clears and refills it in place and
     * the adapter sees the new rows.
     */
    public ArrayList<A1cRecord> items;
    public BloodSugarDatabaseHelper repository;
    public A1cRecordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        context = this.getContext();
        rootView = inflater.inflate(R.layout.a1c, container, false);
        addButton = rootView.findViewById(R.id.AC_floating);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The success and failure callbacks both open the create screen with request code
                // 107, so the gate's outcome does not change what follows.
                AccessGate.getInstance(context).proceed(getActivity(), new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        Intent i = new Intent(context, CreateA1cDetail.class);

                        startActivityForResult(i, 107);
                    }

                    @Override
                    public void onFailure() {
                        Intent i = new Intent(context, CreateA1cDetail.class);

                        startActivityForResult(i, 107);
                    }
                });

            }
        });
        // the list is loaded below, so the first resume does not reload it
        skipRefresh = true;

        // creating db handler
        items = new ArrayList<>();
        emptyImage = rootView.findViewById(R.id.AC_image1);

        repository = new BloodSugarDatabaseHelper(context);

        recyclerView = rootView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        items.addAll(repository.getA1cs());
        // The cast requires the host context to be an Activity. A click passes the record at that
        // position and an Edit flag of true, under the same request code as adding.
        adapter = new A1cRecordAdapter((Activity) context, items, new ListChangeCallback() {
            @Override
            public void onItemClick(int position, int code) {
                Intent i = new Intent(context, CreateA1cDetail.class);

                i.putExtra("A1C", items.get(position));

                i.putExtra("Edit", true);

                startActivityForResult(i, 107);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A downward scroll (positive dy) hides a visible button and an upward one shows a
                // hidden button, so further events in the same direction do nothing.
                if (dy > 0 && addButton.getVisibility() == View.VISIBLE) {
                    addButton.hide();
                } else if (dy < 0 && addButton.getVisibility() != View.VISIBLE) {
                    addButton.show();
                }
            }
        });

        // The list was filled just above, and this call reloads it, attaches the adapter and sets
        // the empty image for the first time.
        refreshList();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // addButton stays null until onCreateView runs, and the visibility hint can arrive before
        // the view exists.
        if (isVisibleToUser && addButton != null) {
            addButton.show();
        }
    }

    /**
     * Clears and refills items from the database, reattaches the adapter and toggles the empty
     * image: 0 records show it, 3 records set it to GONE. It does nothing while items is still
     * null, before onCreateView.
     */
    public void refreshList() {

        if (items != null) {
            items.clear();

            items.addAll(repository.getA1cs());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();

            emptyImage.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the flag here makes the next onResume reload, so changes made while the
        // fragment was paused appear.
        skipRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!skipRefresh) {
            refreshList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 107:
                // Only request 107 is handled. RESULT_OK reloads the list, and a cancel only logs
                // and leaves the list unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    refreshList();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    System.out.println("RESULT CANCELLED");
                }
                break;
        }
    }
}
