package unnamed;

import com.pelverex.babymonitor.R;
import com.pelverex.fitnessheartrate.Settings;

/**
 * A press of the main screen's listen button, run through Settings.Application.runAndSave:
 * R.id.stop_button sets Listen to the given state (null: off).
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
        if (id == R.id.stop_button)
            Settings.Application.Listen.Set(Boolean.TRUE.equals(listen));
    }
}
