/*
 * Supplies report parameters: a fixed device tag, the configured notification colour, and the time
 * elapsed since this report object was created.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.pelverex.fitnessheartrate.Settings;

import java.util.HashMap;

public class DeviceStatusReport extends AnalyticsReporter {

    public final long startTime = SystemClock.elapsedRealtime();

    public DeviceStatusReport(Context context) {
        super(context);
    }

    @Override
    public HashMap<String, Object> buildSettings() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device", "parent");
        params.put("led", Settings.Application.NotificationColor);
        long currentTime = SystemClock.elapsedRealtime();
        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not upset
        // the duration.
        params.put("time", Helpers.formatElapsed(currentTime - startTime));
        return params;
    }

}
