/*
 * Checks that data binding resolves the splash layout to its binding class, and that the mapper
 * refuses a root whose tag does not name that layout.
 */
package com.fenmevex.bloodpressure.testinfodiary;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fenmevex.bloodpressurechecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bp.databinding.AbstractSplashBinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void setContentViewReturnsTheLayoutsBindingWithItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The binding's fields are the inflated views, and the binding is stored on the root under
        // R.id.dataBinding.
        AbstractSplashBinding binding = DataBindingUtil.setContentView(activity, R.layout.splash_activity);
        assertSame(activity.findViewById(R.id.btn_start), binding.startButton);
        assertNotNull(binding.logoImage);
        assertSame(binding, binding.getRoot().getTag(R.id.dataBinding));
    }

    @Test
    public void aRootWithAnotherTagOrNoneIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.splash_activity, null);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A tag naming another layout gives IllegalArgumentException; with no tag at all it still
        // throws, checked here only as RuntimeException.
        view.setTag("layout/activity_exit_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.splash_activity));
        view.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.splash_activity));
    }
}
