/*
 * Checks that a value set in a slider dialog lands in three places: the Settings.Application
 * field, the account's database node, and the native settings struct read through raw memory. The
 * app is launched, signed in and switched to the child role before the dialogs are opened. drag
 * taps the slider rather than calling a setter.
 */
package com.pelverex.fitnessheartrate;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnalyticsReporter;
import unnamed.SliderView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The child's sensitivity and gain sliders are saved, synced and handed to the native settings. */
@RunWith(RobolectricTestRunner.class)
public class SensitivityGainTest {
    @Test
    public void savedSliderReachesSettingsDatabaseAndNative() throws Exception {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter("child@example.org");
        // The threshold item is offered only in the child role's menu.
        AppHarness.choose(main, R.id.switch_device);
        String stored = AnalyticsReporter.getBasePath() + "Application/";

        AlertDialog dialog = AppHarness.choose(main, R.id.threshold);
        // The threshold dialog wraps its slider in a layout, while the gain dialog's view is the
        // slider itself.
        SliderView slider = (SliderView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals(50f, slider.getProgress(), 0);
        float threshold = drag(slider, 0.75f);
        assertNotEquals(50f, threshold, 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle(100);
        assertEquals(threshold, Settings.Application.Threshold.Get(), 0);
        // The stored number may come back as another numeric type, so it is compared as a double.
        assertEquals(threshold, ((Number) AppHarness.read(stored + "Threshold")).doubleValue(), 0);
        assertEquals(threshold, nativeSetting(8), 0);

        dialog = AppHarness.choose(main, R.id.gain);
        slider = (SliderView) shadowOf(dialog).getView();
        assertEquals(2f, slider.getProgress(), 0);
        // Gain is whole, so the shown value is truncated to long and must equal the Long stored
        // remotely.
        long gain = (long) drag(slider, 0.25f);
        assertNotEquals(2L, gain);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle(100);
        assertEquals(gain, (long) Settings.Application.Gain.Get());
        assertEquals(gain, AppHarness.read(stored + "Gain"));
        assertEquals(gain, nativeSetting(0), 0);
    }

    /** Touches the slider at fraction f of its width; returns the value it shows. */
    static float drag(SliderView slider, float f) {
        // A down and an up at the same point make a tap at x = width * f, halfway down; for
        // example, 0.25 on a 400 px slider touches x = 100.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.getWidth() * f, slider.getHeight() / 2f, 0));
        return slider.getProgress();
    }

    /** The native library's settings {double gain, threshold; int listen} at BabyMonitorSettings_Get(). */
    static double nativeSetting(int offset) throws Exception {
        // Unsafe has no public instance, so its singleton field is read by reflection.
        java.lang.reflect.Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        // Offset 0 reads gain and offset 8 reads threshold, following the two leading doubles.
        return ((sun.misc.Unsafe) field.get(null)).getDouble(wrapper.BabyMonitorSettings.create().nativePtr + offset);
    }
}
