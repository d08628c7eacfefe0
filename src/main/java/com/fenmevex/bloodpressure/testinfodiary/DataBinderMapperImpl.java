/*
 * Maps layout resource ids to the binding classes for the data binding library. A static
 * SparseIntArray turns each R.layout id into a local constant from 1 to 23, and getDataBinder
 * switches on that constant, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching binding. Ids missing from the table come back as 0 and yield
 * null. For a known layout, a missing tag throws RuntimeException, and a tag that does not match
 * throws IllegalArgumentException naming the layout and the tag received.
 */
package com.fenmevex.bloodpressure.testinfodiary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bp.databinding.ActivityReportBinding;
import app.bp.databinding.ActivityReportsListBinding;
import app.bp.databinding.ActivityResultBinding;
import app.bp.databinding.AddTempBinding;
import app.bp.databinding.AnalyzeBindingImpl;
import app.bp.databinding.AnalyzeDataBindingImpl;
import app.bp.databinding.BpChartBinding;
import app.bp.databinding.CardsBinding;
import app.bp.databinding.CommunicationBindingImpl;
import app.bp.databinding.DashboardBinding;
import app.bp.databinding.DataToTrackBinding;
import app.bp.databinding.DiaryBinding;
import app.bp.databinding.HomeBinding;
import app.bp.databinding.MainBinding;
import app.bp.databinding.BmiBinding;
import app.bp.databinding.RateUsBinding;
import app.bp.databinding.ReminderBinding;
import app.bp.databinding.SettingsBindingImpl;
import app.bp.databinding.SplashBinding;
import app.bp.databinding.StartBindingImpl;
import app.bp.databinding.StatisticsBinding;
import app.bp.databinding.SugarEntryBinding;
import app.bp.databinding.ThermoBinding;

import com.fenmevex.bloodpressurechecker.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.helpers.StringConcat;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean a
   * layout not handled here; each value has to stay unique and match exactly one case in the
   * switch.
   */
  private static final int LAYOUT_ACTIVITYANALYZE = 1;

  private static final int LAYOUT_ACTIVITYANALYZEDATA = 2;

  private static final int LAYOUT_ACTIVITYBMI = 3;

  private static final int LAYOUT_ACTIVITYBODYTEMPDATA = 4;

  private static final int LAYOUT_ACTIVITYBPANALYZER = 5;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 6;

  private static final int LAYOUT_ACTIVITYEXIT = 7;

  private static final int LAYOUT_ACTIVITYFEVERGUIDEMAIN = 8;

  private static final int LAYOUT_ACTIVITYHOME = 9;

  private static final int LAYOUT_ACTIVITYMYDIARY = 10;

  private static final int LAYOUT_ACTIVITYREPORT = 11;

  private static final int LAYOUT_ACTIVITYREPORTSLIST = 12;

  private static final int LAYOUT_ACTIVITYRESULT = 13;

  private static final int LAYOUT_ACTIVITYSETTING = 14;

  private static final int LAYOUT_ACTIVITYSTART = 15;

  private static final int LAYOUT_ACTIVITYSTATISTICS = 16;

  private static final int LAYOUT_ACTIVITYTHERMOMETER = 17;

  private static final int LAYOUT_CREATEA1CACTIVITY = 18;

  private static final int LAYOUT_DAILYREMINDERACTIVITY = 19;

  private static final int LAYOUT_DATATOTRACKACTIVITY = 20;

  private static final int LAYOUT_MAINHOMEACTIVITY = 21;

  private static final int LAYOUT_SETTINGS = 22;

  private static final int LAYOUT_SPLASHACTIVITY = 23;

  /**
   * The initial capacity of 23 equals the number of entries put in the static block, so the array
   * need not grow while it is filled.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // Keys are R.layout resource ids and values are the local constants; a new layout needs a new
    // constant, a put here and a case in getDataBinder.
    layoutIds.put(R.layout.activity_analyze, LAYOUT_ACTIVITYANALYZE);
    layoutIds.put(R.layout.activity_analyze_data, LAYOUT_ACTIVITYANALYZEDATA);
    layoutIds.put(R.layout.activity_bmi, LAYOUT_ACTIVITYBMI);
    layoutIds.put(R.layout.activity_body_temp_data, LAYOUT_ACTIVITYBODYTEMPDATA);
    layoutIds.put(R.layout.activity_bpanalyzer, LAYOUT_ACTIVITYBPANALYZER);
    layoutIds.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    layoutIds.put(R.layout.activity_exit, LAYOUT_ACTIVITYEXIT);
    layoutIds.put(R.layout.activity_fever_guide_main, LAYOUT_ACTIVITYFEVERGUIDEMAIN);
    layoutIds.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIds.put(R.layout.activity_my_diary, LAYOUT_ACTIVITYMYDIARY);
    layoutIds.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    layoutIds.put(R.layout.activity_reports_list, LAYOUT_ACTIVITYREPORTSLIST);
    layoutIds.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    layoutIds.put(R.layout.activity_statistics, LAYOUT_ACTIVITYSTATISTICS);
    layoutIds.put(R.layout.activity_thermometer, LAYOUT_ACTIVITYTHERMOMETER);
    layoutIds.put(R.layout.create_a1c_activity, LAYOUT_CREATEA1CACTIVITY);
    layoutIds.put(R.layout.dailyreminder_activity, LAYOUT_DAILYREMINDERACTIVITY);
    layoutIds.put(R.layout.datatotrack_activity, LAYOUT_DATATOTRACKACTIVITY);
    layoutIds.put(R.layout.main_homeactivity, LAYOUT_MAINHOMEACTIVITY);
    layoutIds.put(R.layout.settings, LAYOUT_SETTINGS);
    layoutIds.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a one-element list holding the base adapters mapper from
    // androidx.databinding.library, which is registered with the data binding library next to this
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into a local constant: R.layout.activity_bmi becomes 3, and an id
    // missing from the table becomes 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only known layouts are inspected, so an unknown id skips the tag checks and falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a bound layout must carry a tag, since the tag is the only check that the view
      // came from the expected layout file; a known layout with no tag therefore throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout: for activity_bmi the tag
      // "layout/activity_bmi_0" gives a BmiBinding, while any other tag, such as one from a
      // different layout, throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANALYZE: {
          if ("layout/activity_analyze_0".equals(tag)) {
            return new AnalyzeBindingImpl(component, view);
          }
          // The message joins the fixed text and the tag object actually found, via
          // StringConcat.concat, so the bad tag shows up in the exception.
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_analyze is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYANALYZEDATA: {
          if ("layout/activity_analyze_data_0".equals(tag)) {
            return new AnalyzeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_analyze_data is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBMI: {
          if ("layout/activity_bmi_0".equals(tag)) {
            return new BmiBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_bmi is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBODYTEMPDATA: {
          if ("layout/activity_body_temp_data_0".equals(tag)) {
            return new AddTempBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_body_temp_data is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBPANALYZER: {
          if ("layout/activity_bpanalyzer_0".equals(tag)) {
            return new BpChartBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_bpanalyzer is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new DashboardBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_dashboard is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEXIT: {
          if ("layout/activity_exit_0".equals(tag)) {
            // activity_exit is bound by RateUsBinding; binding class names here do not follow the
            // layout names, so match cases by layout name.
            return new RateUsBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_exit is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFEVERGUIDEMAIN: {
          if ("layout/activity_fever_guide_main_0".equals(tag)) {
            return new CardsBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_fever_guide_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_home is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMYDIARY: {
          if ("layout/activity_my_diary_0".equals(tag)) {
            return new DiaryBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_my_diary is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_report is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREPORTSLIST: {
          if ("layout/activity_reports_list_0".equals(tag)) {
            return new ActivityReportsListBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_reports_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_result is invalid. Received: ", tag));
        }
        // activity_setting and settings are separate layouts with separate bindings:
        // CommunicationBindingImpl here and SettingsBindingImpl under LAYOUT_SETTINGS.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new CommunicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new StartBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_start is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSTATISTICS: {
          if ("layout/activity_statistics_0".equals(tag)) {
            return new StatisticsBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_statistics is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTHERMOMETER: {
          if ("layout/activity_thermometer_0".equals(tag)) {
            return new ThermoBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for activity_thermometer is invalid. Received: ", tag));
        }
        case  LAYOUT_CREATEA1CACTIVITY: {
          if ("layout/create_a1c_activity_0".equals(tag)) {
            // create_a1c_activity is bound by SugarEntryBinding.
            return new SugarEntryBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for create_a1c_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_DAILYREMINDERACTIVITY: {
          if ("layout/dailyreminder_activity_0".equals(tag)) {
            return new ReminderBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for dailyreminder_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_DATATOTRACKACTIVITY: {
          if ("layout/datatotrack_activity_0".equals(tag)) {
            return new DataToTrackBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for datatotrack_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINHOMEACTIVITY: {
          if ("layout/main_homeactivity_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for main_homeactivity is invalid. Received: ", tag));
        }
        case  LAYOUT_SETTINGS: {
          if ("layout/settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for settings is invalid. Received: ", tag));
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for splash_activity is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layouts missing from layoutIds, so an unknown layout returns null rather
    // than throwing.
    return null;
  }

  /**
   * Handles a layout whose root yields several views. A null or empty array returns null at once;
   * otherwise only the first view of a known layout is checked for a tag. No case builds a binding
   * here, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
