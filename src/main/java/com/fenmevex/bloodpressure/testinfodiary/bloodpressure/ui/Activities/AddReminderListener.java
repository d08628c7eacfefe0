/*
 * Opens the reminder type chooser when DailyReminder's add button is pressed. It loads tabs from
 * the database and stores a new DataToTrackAdapter on the activity. It then lists the names of
 * active tabs after the first in an AlertDialog, whose choice ReminderTypeSelectListener handles.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.adapter.DataToTrackAdapter;

import model.TabItem;

public class AddReminderListener implements View.OnClickListener {
    public final DailyReminder owner;

    public AddReminderListener(DailyReminder dailyReminder) {
        owner = dailyReminder;
    }


    @Override
    public void onClick(View v) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<Integer> imgs = new ArrayList<>();

        ArrayList<TabItem> tabs = owner.dbHelper.getTabs();
        // The adapter gets tabs before the first element is removed, so it sees the shortened
        // list.
        owner.typeAdapter = new DataToTrackAdapter(owner.context, tabs);
        // Precondition: getTabs must return at least one tab, because ArrayList.remove(0) throws
        // on an empty list; the first tab never becomes a reminder type.
        tabs.remove(0);
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).status == 1) {
                items.add(tabs.get(i).name);

            }
        }

        String[] types = items.toArray(new String[items.size()]);

        Log.e("hggf", "onClick: tabgdfg" + items.size());
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner);
        alertDialog.setTitle(Html.fromHtml("<font color='#025C8A'>Select Reminder Type</font>"));
        // The same types array goes to the listener, so the clicked index maps back to the chosen
        // name.
        alertDialog.setItems(types, new ReminderTypeSelectListener(this, types)).create().show();

    }


}
