/*
 * Forwards each new Gain value to the native settings through the JNI wrapper.
 */
package unnamed;

import com.pelverex.fitnessheartrate.BaseListener;

import wrapper.BabyMonitorSettings;
import wrapper.BabyMonitorSettings_WrapperJNI;

/** The microphone gain; each change goes to the native settings. */
public class GainListener extends BaseListener<Long> {
    public GainListener(Long value) {
        super(value);
    }

    @Override
    public void OnDataChange() {
        final BabyMonitorSettings settings = BabyMonitorSettings.create();
        // Each change fetches a settings object from create() and passes its native pointer
        // together with the new value.
        BabyMonitorSettings_WrapperJNI.BabyMonitorSettings_SetGain(settings.nativePtr, settings, value);
    }
}
