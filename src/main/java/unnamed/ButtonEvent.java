package unnamed;

import com.pelverex.babymonitor.R;
import com.pelverex.fitnessheartrate.Application;
import com.pelverex.fitnessheartrate.Settings;

/**
 * A press of the main screen's listen button, run through Settings.Application.runAndSave:
 * R.id.stop_button with true makes this device a sender (child) or a listening parent and turns
 * Listen on; otherwise (null: the service stops) the device leaves that role (reset).
 */
public class ButtonEvent implements Runnable {
    public final int id;
    public final Boolean listen;

    public ButtonEvent(int id, Boolean listen) {
        this.id = id;
        this.listen = listen;
    }

    @Override
    public void run() {
        if (id != R.id.stop_button)
            return;
        final Application application = Settings.Application;
        if (Boolean.TRUE.equals(listen)) {
            (application.hasChildren() ? application.Senders : application.Parents).add(DeviceId.id);
            application.Listen.Set(true);
        } else
            application.reset();
    }
}
