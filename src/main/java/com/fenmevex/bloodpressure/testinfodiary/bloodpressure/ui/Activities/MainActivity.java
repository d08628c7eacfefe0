/*
 * Hosts the diary's main tabbed screen: a ViewPager of statistics and measurement fragments whose
 * pages and tab labels come from the tab rows in BloodSugarDatabaseHelper. onCreate shows a notice
 * dialog until a stored flag is set, posts the banner ad setup, and seeds default events, tabs and
 * units on first launch. It then schedules reminders and builds the pages with setupViewPager
 * followed by setupTabIcons, which must run in that order because the icons go on tabs created
 * from the pager adapter. The static needsRefresh flag asks for a rebuild, which onResume performs
 * once and then clears. Toolbar menu items open the report and settings screens through
 * AccessGate.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report.ReportActivity;
import com.fenmevex.bloodpressurechecker.R;

import app.ui.listeners.MainAdListener;
import app.ui.listeners.TermsDialogListener;

import app.statistics.A1cFragment;
import app.statistics.BloodPressureFragment;
import app.statistics.BloodSugarFragment;
import app.statistics.MedicationFragment;
import app.statistics.StatisticsFragment;
import app.statistics.WeightFragment;

import app.bp.databinding.AbstractMainBinding;
import app.database.BloodSugarDatabaseHelper;
import app.adapter.FragmentTabsAdapter;

import util.UnitPreferences;
import app.ui.helpers.AdRequestFactory;
import app.ui.helpers.DisplayMetricsHelper;
import app.access.AccessCallback;
import app.access.AccessGate;
import alarm.scheduler.ReminderScheduler;
import model.TabItem;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    public TabLayout tabLayout;
    public AbstractMainBinding binding;
    public ViewPager viewPager;
    public Context context;
    public Toolbar toolbar;
    public BloodSugarDatabaseHelper dataStore;
    public FrameLayout bannerAdLayout;
    public AdView adView;

    /**
     * Static so it can be set without a reference to this activity. onResume reads it and resets
     * it to false, so each request causes one rebuild.
     */
    public static boolean needsRefresh = false;

    /**
     * Tab rows from the database in stored order. A row's position in this list decides which
     * fragment and icon it gets.
     */
    public ArrayList<TabItem> tabs = new ArrayList<TabItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName=this.getPackageName();
        this.binding = DataBindingUtil.setContentView(this, R.layout.main_homeactivity);
        this.context = this;

        //Disclaimer dialog
        SharedPreferences prefs = this.getApplicationContext().getSharedPreferences(
                "userPref", MODE_PRIVATE);
        // The notice is shown on every creation while IS_DRIVE_TERMS_ACCEPT is false. The OK
        // button is handled by TermsDialogListener.
        if (!prefs.getBoolean("IS_DRIVE_TERMS_ACCEPT", false)) {
            // On Lollipop and later the builder gets the platform Material alert theme; older
            // versions use the default theme.
            AlertDialog.Builder builder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? new AlertDialog.Builder(this.context, android.R.style.Theme_Material_Dialog_Alert) : new AlertDialog.Builder(this.context);
            builder.setTitle("Important Notice:")
                    .setMessage(R.string.messages)
                    .setPositiveButton(android.R.string.ok, new TermsDialogListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }

        // Banner Ad
        bannerAdLayout = (FrameLayout) findViewById(R.id.banner_ad_layout);
        // Post in the MessageQueue to wait for view measurement is completed.
        bannerAdLayout.post(new Runnable() {
            @Override
            public void run() {
                // Create a banner ad. The ad size and ad unit ID must be set before calling
                // loadAd.
                adView = new AdView(MainActivity.this);
                String bannerAdUnitId = getResources().getString(R.string.admob_banner_ad_unit_id);
                adView.setAdUnitId(bannerAdUnitId);

                // Replace ad container with new ad view.
                bannerAdLayout.removeAllViews();
                bannerAdLayout.addView(adView);

                // Start loading the ad in the background.
                DisplayMetrics displayMetrics =
                        DisplayMetricsHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float density = displayMetrics.density;
                float adWidthPixels = bannerAdLayout.getWidth();
                // getWidth returns 0 before layout, so the full screen width in pixels is used in
                // place of the container width.
                if (adWidthPixels == 0) {
                    adWidthPixels = displayMetrics.widthPixels;
                }
                // Width in dp for the adaptive size, truncated toward zero: 1440 px at density 3.5
                // gives 411 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MainActivity.this, adWidth);
                AdRequest adRequest = AdRequestFactory.applyAdSize(adView, adSize).build();

                adView.loadAd(adRequest);
                adView.setAdListener(new MainAdListener(MainActivity.this));
            }
        });
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        dataStore = new BloodSugarDatabaseHelper(this);
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle("Blood Sugar Diary");
        toolbar.setNavigationIcon(R.drawable.ic_action_leftarrow);
        this.setSupportActionBar(this.toolbar);
        // The back arrow goes through onBackPressed, so the activity's normal back handling runs
        // instead of a direct finish.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onBackPressed();
            }
        });
        prefs = context.getApplicationContext().getSharedPreferences(
                "userPref", MODE_PRIVATE);
        // First launch is detected when isFirstLaunch is absent or false, and the seeding below
        // runs only then. The flag is written after the try block, so it is set even if a seed
        // step throws, and seeding is then not tried again.
        if (!prefs.getBoolean("isFirstLaunch",false)) {

            try{
                dataStore.insertEvent("Before breakfast", 1);
                dataStore.insertEvent("After breakfast", 1);
                dataStore.insertEvent("Before lunch", 1);
                dataStore.insertEvent("After lunch", 1);
                dataStore.insertEvent("Before dinner", 1);
                dataStore.insertEvent("After dinner", 1);
                dataStore.insertEvent("Before sleep", 0);
                dataStore.insertEvent("After sleep", 0);
                dataStore.insertEvent("Fasting", 0);
                dataStore.insertEvent("Other", 0);

                // Six tabs are inserted in the order the pager maps by position, from index 0
                // Statistics through index 5 A1C, each with status 1.
                dataStore.insertTab("Statistics", 1, R.drawable.ic_action_st);
                dataStore.insertTab("Blood Sugar", 1, R.drawable.ic_action_bs_1);
                dataStore.insertTab("Medication", 1, R.drawable.ic_action_md_1);
                dataStore.insertTab("Blood Pressure", 1, R.drawable.ic_action_bp_1);
                dataStore.insertTab("Weight", 1, R.drawable.ic_action_wt_1);
                dataStore.insertTab("A1C", 1, R.drawable.ic_action_ac_1);

                // These defaults match row 0 of each dialog on the settings screen: kilograms and
                // the international standard.
                UnitPreferences.setKilograms( context, true );
                UnitPreferences.setInternationalStandard( context, true );

            }catch (Exception e) {e.printStackTrace();}

            SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(
                    "userPref", MODE_PRIVATE).edit();
            editor.putBoolean("isFirstLaunch",true);
            editor.commit();

        }

        // Reminders are scheduled on every creation, not only on first launch.
        ReminderScheduler.scheduleReminders( this.context );
        ReminderScheduler.scheduleMidnightReminder( this.context );

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Setup Viewpager
        viewPager = (ViewPager) findViewById(R.id.pager);
        // setupWithViewPager ties tabs to the pager's pages. This activity also listens for
        // selection and moves the pager itself in onTabSelected.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3d3d3d"));
        float scale = getResources().getDisplayMetrics().density;
        // The indicator height is 5 dp converted to pixels: at density 3.0 that is 15 px.
        int dpAsPixels = (int) (scale * 5.0f);
        tabLayout.setSelectedTabIndicatorHeight(dpAsPixels);
        tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#3d3d3d"));
        //Setup icon and fragment
        this.tabs.addAll(dataStore.getTabs());
        setupViewPager(viewPager);
        setupTabIcons();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab's position. That position matches the page index
        // because tabs and pages both skip hidden rows in the same order.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Builds a fresh FragmentTabsAdapter with one fragment per tab row whose status is 1, in row
     * order, and sets it on the pager. Only rows 0 to 5 map to fragments, so a row at index 6 or
     * later adds nothing. Example: if row 2 (Medication) has status 0, the pages are Statistics,
     * Blood Sugar, Blood Pressure, Weight and A1C, five in all. The offscreen limit equals the
     * number of rows, so every page is kept once created.
     */
    public final void setupViewPager(ViewPager viewPager) {
        FragmentTabsAdapter adapter = new FragmentTabsAdapter(getSupportFragmentManager());
        // The lists are cleared before filling so the adapter holds only the fragments added
        // below.
        adapter.fragments.clear();
        adapter.titles.clear();
        if(this.tabs != null){
            this.tabs.clear();
        }
        // Replaces the field with a new list from the database, so tab status changes saved
        // elsewhere take effect on rebuild.
        this.tabs = this.dataStore.getTabs();
        for(int i = 0; i < this.tabs.size();i++){

            if (i==0 && this.tabs.get(i).status ==1 ) {
                StatisticsFragment fragment = new StatisticsFragment();
                adapter.fragments.add(fragment);
                adapter.titles.add("Statistics");
            }
            else if (i == 1 && this.tabs.get(i).status ==1) {
                BloodSugarFragment fragment = new BloodSugarFragment();
                adapter.fragments.add(fragment);
                adapter.titles.add("Blood Sugar");
            }
            else if (i == 2 && this.tabs.get(i).status ==1){
                MedicationFragment fragment = new MedicationFragment();
                adapter.fragments.add(fragment);
                adapter.titles.add("Medication");
            }
            else if (i ==3 && this.tabs.get(i).status ==1){
                BloodPressureFragment fragment = new BloodPressureFragment();
                adapter.fragments.add(fragment);
                adapter.titles.add("Blood Pressure");
            }
            else if (i ==4 && this.tabs.get(i).status ==1){
                WeightFragment fragment = new WeightFragment();
                adapter.fragments.add(fragment);
                adapter.titles.add("Weight");
            }
            else if (i ==5 && this.tabs.get(i).status ==1){
                A1cFragment fragment = new A1cFragment();
                adapter.fragments.add(fragment);
                adapter.titles.add("A1C");
            }
            viewPager.setOffscreenPageLimit(this.tabs.size());
            viewPager.setAdapter(adapter);
        }

        ViewPager.OnPageChangeListener onPageChangeListener=new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(onPageChangeListener);

    }

    /**
     * Gives each shown tab a custom view: a TextView with the row's name and the icon for its row
     * index. tabIndex counts only rows with status 1, so it follows the page positions made by
     * setupViewPager. Example: with row 2 hidden, row 3 (Blood Pressure) goes to TabLayout
     * position 2. It must run after setupViewPager, since getTabAt returns the tabs created from
     * the pager's adapter.
     */
    public final void setupTabIcons() {
        // Position of the next tab that gets a custom view
        int tabIndex = 0;
        for(int i=0;i<this.tabs.size();i++){
            if(this.tabs.get(i).status == 1) {
                // Get LayoutInflater object
                LayoutInflater inflater = LayoutInflater.from(this);

                // Using LayoutInflater object here
                LinearLayout layout = (LinearLayout) inflater.inflate
                        (R.layout.customtablayout, null);
                TextView tv=(TextView)layout.findViewById(R.id.tabContent);
                // The label comes from the stored tab name, not from the titles set in
                // setupViewPager, so the custom view shows the database text.
                tv.setText(this.tabs.get(i).name);

                if(i == 0 && this.tabs.get(i).status ==1) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_st, 0, 0, 0);
                }
                else if(i ==1 && this.tabs.get(i).status ==1) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_bs_1, 0, 0, 0);
                }
                else if( i ==2 && this.tabs.get(i).status ==1){
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_md_1, 0, 0, 0);
                }
                else if(i == 3 && this.tabs.get(i).status ==1){
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_bp_1, 0, 0, 0);
                }
                else if(i == 4 && this.tabs.get(i).status ==1){
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_wt_1, 0, 0, 0);
                }
                else if(i==5 && this.tabs.get(i).status ==1)
                {
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_ac_1, 0, 0, 0);
                }
                TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
                // The TextView, not the inflated layout, becomes the tab's custom view.
                tab.setCustomView(tv);
                tabIndex++;
            }
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate( R.menu.main_toolbar, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // adView is null until the posted runnable has run, so destruction before layout skips it.
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both AccessGate callbacks start ReportActivity, so the report opens whether access
        // succeeds or fails. The intent carries the new-task flag.
        if (item.getItemId() == R.id.report) {
            AccessGate.getInstance(this).proceed(this, new AccessCallback() {
                @Override
                public void onSuccess() {
                    MainActivity.this.startActivity( new Intent(MainActivity.this, ReportActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) );
                }
                @Override
                public void onFailure() {
                    MainActivity.this.startActivity( new Intent(MainActivity.this, ReportActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) );
                }
            });
        }
        if (item.getItemId() == R.id.settings) {
            AccessGate.getInstance(this).proceed(this, new AccessCallback() {
                @Override
                public void onSuccess() {
                    // Settings is opened for a result with request code 100. As with the report,
                    // success and failure lead to the same screen.
                    MainActivity.this.startActivityForResult( new Intent(MainActivity.this, Settings.class), 100 );
                }
                @Override
                public void onFailure() {
                    MainActivity.this.startActivityForResult( new Intent(MainActivity.this, Settings.class), 100 );
                }
            });
        }
        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume.
        if(adView != null){
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The rebuild runs before super.onResume. The flag is cleared first, so a later resume
        // does not rebuild again unless the flag is set anew.
        if (needsRefresh) {
            needsRefresh = false;  // reset flag

            // re-setup your ViewPager here
            setupViewPager(viewPager);
            setupTabIcons();
        }
        super.onResume();
        if(adView != null) {
            adView.resume();
        }
    }
}
