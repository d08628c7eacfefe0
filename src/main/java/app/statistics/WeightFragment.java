/*
 * Shows the stored weight records and opens CreateWeightDetail with request code 105. It opens
 * empty to add a record, or with the tapped record and an Edit flag to change one. refreshList
 * reloads items from the database in place, so the adapter, which holds the same list, sees the
 * new rows; it also switches the shared empty-state image. The list reloads when the view is
 * created, after a successful 105 result, and on any resume that follows a pause.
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
import app.adapter.WeightListAdapter;
import app.database.BloodSugarDatabaseHelper;
import util.ListChangeCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.CreateWeightDetail;
import com.fenmevex.bloodpressurechecker.R;
import model.WeightRecord;

import java.util.ArrayList;

/**
 * Lists stored weight records and opens the detail screen to add or edit one, reloading when it
 * returns with success.
 */
public class WeightFragment extends Fragment {
    /**
     * Static, so it is shared across instances and refers to the view from the most recent
     * onCreateView.
     */
    public static ImageView emptyView;
    public ArrayList<WeightRecord> items;
    public View rootView;
    public Context context;
    public RecyclerView recyclerView;
    public FloatingActionButton addButton;
    public WeightListAdapter adapter;
    public BloodSugarDatabaseHelper repository;
    public boolean skipRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        context = this.getContext();
        rootView = inflater.inflate(R.layout.weight, container, false);
        addButton = rootView.findViewById(R.id.WT_floating);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The success and failure callbacks both open the same add screen, so the gate's
                // outcome never stops a record from being added.
                AccessGate.getInstance(context).proceed(getActivity(), new AccessCallback() {
                    @Override
                    public void onSuccess() {
                        startActivityForResult(new Intent(context, CreateWeightDetail.class), 105);
                    }

                    @Override
                    public void onFailure() {
                        startActivityForResult(new Intent(context, CreateWeightDetail.class), 105);
                    }
                });
            }
        });
        // the list is loaded below, so the first resume does not reload it
        skipRefresh = true;

        items = new ArrayList<>();
        emptyView = rootView.findViewById(R.id.WT_image1);
        repository = new BloodSugarDatabaseHelper(context);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        items.addAll(repository.getWeights());
        // The context is cast to Activity, so the fragment must be hosted by an Activity.
        adapter = new WeightListAdapter((Activity) context, items, new ListChangeCallback() {
            @Override
            public void onItemClick(int position, int code) {
                Intent i = new Intent(context, CreateWeightDetail.class);
                // The tapped record travels under "WT", with "Edit" set to true.
                i.putExtra("WT", items.get(position));
                i.putExtra("Edit", true);
                startActivityForResult(i, 105);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy above zero means the list moved toward its end. The visibility checks keep
                // hide and show from being called again while the button is already in that state.
                if (dy > 0 && addButton.getVisibility() == View.VISIBLE) {
                    addButton.hide();
                } else if (dy < 0 && addButton.getVisibility() != View.VISIBLE) {
                    addButton.show();
                }
            }
        });

        // Items were loaded just above; refreshList clears them, loads them again, and attaches
        // the adapter, which happens nowhere else.
        refreshList();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // addButton is null until onCreateView has run. Once the page is visible, the button is
        // shown again in case a scroll had hidden it.
        if (isVisibleToUser && addButton != null) {
            addButton.show();
        }
    }

    /** Reloads the records into the list the adapter holds and updates the empty-state image. */
    public void refreshList() {
        if (items != null) {
            items.clear();
            items.addAll(repository.getWeights());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next onResume reload, which picks up changes made on other
        // screens.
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
        // Only a successful return reloads the list; a cancelled one leaves it as it was.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }
}
