/*
 * A Double settings listener whose change handler pushes its current value into the native
 * settings through the JNI threshold setter.
 */
package unnamed;

import com.pelverex.fitnessheartrate.BaseListener;

import wrapper.BabyMonitorSettings;
import wrapper.BabyMonitorSettings_WrapperJNI;

/** The sensitivity threshold; each change goes to the native settings. */
public class ThresholdListener extends BaseListener<Double> {
    public ThresholdListener(Double value) {
        super(value);
    }

    @Override
    public void OnDataChange() {
        // Each change creates a settings handle and passes both its native pointer and the handle
        // to the setter.
        final BabyMonitorSettings settings = BabyMonitorSettings.create();
        BabyMonitorSettings_WrapperJNI.BabyMonitorSettings_SetThreshold(settings.nativePtr, settings, value);
    }
}
