package unnamed;

import com.pelverex.fitnessheartrate.BaseListener;

import wrapper.BabyMonitorSettings;
import wrapper.BabyMonitorSettings_WrapperJNI;

/** Listen on or off; each change goes to the native settings. */
public class ListenStateListener extends BaseListener<Boolean> {
    public ListenStateListener(Boolean value) {
        super(value);
    }

    @Override
    public void OnDataChange() {
        final BabyMonitorSettings settings = BabyMonitorSettings.create();
        BabyMonitorSettings_WrapperJNI.BabyMonitorSettings_SetShouldListen(settings.nativePtr, settings, value);
    }
}
