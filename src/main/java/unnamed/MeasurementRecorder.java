/*
 * Builds the per-update records and the session summary for the reporting base class.
 */
package unnamed;

import android.os.SystemClock;

import com.pelverex.fitnessheartrate.MeasurementUpdate;
import com.pelverex.fitnessheartrate.ServiceProcess;
import com.pelverex.fitnessheartrate.Settings;

import java.util.HashMap;

/**
 * The child's side of DeviceStatusReport: turns each analysis result into the "data" record the
 * parent reads (FirebaseServiceAnalyzer.updateState), and reports the session when it ends.
 */
public class MeasurementRecorder extends AnalyticsReporter {
    /**
     * This is fixed when the object is created. Elapsed-realtime is not affected by wall-clock
     * changes.
     */
    public final long startTime = SystemClock.elapsedRealtime();

    public MeasurementRecorder(ServiceProcess process) {
        super(process);
    }

    public Object toRecord(MeasurementUpdate update) {
        HashMap<String, Object> record = new HashMap<>();
        record.put("sender", DeviceId.id);
        record.put("type", update.type);
        record.put("data", update.data);
        // The level is stored under the key "db".
        record.put("db", update.level);
        record.put("min", update.min);
        record.put("skip", update.skip);
        record.put("mean", update.mean);
        record.put("nyquist", update.nyquist);
        return record;
    }

    @Override
    public HashMap<String, Object> buildSettings() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device", "child");
        // A session that has run for 5 minutes reports "0:05:00".
        params.put("time", Helpers.formatElapsed(SystemClock.elapsedRealtime() - startTime));
        return params;
    }
}
