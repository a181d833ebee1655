package unnamed;

import android.os.SystemClock;

import com.pelverex.fitnessheartrate.MeasurementUpdate;
import com.pelverex.fitnessheartrate.ServiceProcess;
import com.pelverex.fitnessheartrate.Settings;

import java.util.HashMap;

/**
 * The child's side of DeviceStatusReport: turns each analysis result into the "data" record the
 * parent reads (FirebaseServiceAnalyzer.updateState), and reports the session when it ends.
 * Fields of the native MeasurementUpdate: samples = curve, rate = level (dB), label = data string,
 * timestampMillis = type, minRate = min, noise = skip, confidence = mean, maxRate = nyquist.
 */
public class MeasurementRecorder extends AnalyticsReporter {
    public final long startTime = SystemClock.elapsedRealtime();

    public MeasurementRecorder(ServiceProcess process) {
        super(process);
    }

    public Object toRecord(MeasurementUpdate update) {
        HashMap<String, Object> record = new HashMap<>();
        record.put("sender", DeviceId.id);
        record.put("type", update.timestampMillis);
        record.put("data", update.label);
        record.put("db", update.rate);
        record.put("min", update.minRate);
        record.put("skip", update.noise);
        record.put("mean", update.confidence);
        record.put("nyquist", update.maxRate);
        return record;
    }

    @Override
    public HashMap<String, Object> buildSettings() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device", "child");
        params.put("time", Helpers.formatElapsed(SystemClock.elapsedRealtime() - startTime));
        return params;
    }
}
