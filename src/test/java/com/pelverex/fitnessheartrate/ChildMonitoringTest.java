/*
 * Runs a child-role device end to end. feedTone makes the shadow recorder return a sine wave whose
 * size follows amplitude, and Listen starts recording. awaitRecord polls the data node under the
 * user's base path until a matching record appears and the graph mirrors it. The test then raises
 * the threshold and stops listening.
 */
package com.pelverex.fitnessheartrate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.List;
import java.util.Map;

import unnamed.AnalyticsReporter;
import unnamed.DataPoint;
import unnamed.SliderView;
import unnamed.DeviceId;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** On a child device the microphone's sound becomes records at /users/<uid>/data and the own graph. */
@RunWith(RobolectricTestRunner.class)
public class ChildMonitoringTest {
    /**
     * The test writes this between phases and the audio source reads it on each buffer fill;
     * volatile makes a new value visible to a reader on another thread.
     */
    public static volatile double amplitude;
    Main main;
    String dataPath;

    /** A 500 Hz tone (FFT bin 128 of 1024) of the current amplitude. */
    public static void feedTone() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter is kept across reads, so the wave continues from one buffer to
            // the next without a phase jump.
            long t;
            @Override public int readInShortArray(short[] buf, int off, int size, boolean blocking) {
                // The period is 16 samples. With the nyquist of 4000 asserted below, the rate is
                // 8000 Hz, so the tone is 8000 / 16 = 500 Hz, and 500 / 4000 × 1024 = 128 is the
                // bin that awaitRecord inspects.
                for (int i = 0; i < size; i++, t++) buf[off + i] = (short) (amplitude * Math.sin(Math.PI * t / 8));
                return size;
            }
        });
    }

    @Test
    public void childRecordsCryingAndQuietAndDrawsEachUpdate() {
        feedTone();
        AppHarness app = new AppHarness();
        main = app.launch(true);
        app.enter("child@example.org");
        shadowOf(main).clickMenuItem(R.id.switch_device);
        AppHarness.idle(100);
        assertEquals(main.getString(R.string.child_device), main.getTitle().toString());
        dataPath = AnalyticsReporter.getBasePath() + "data";

        amplitude = 10000;
        main.findViewById(R.id.stop_button).performClick();
        Map<?, ?> loud = awaitRecord(2, true);
        assertEquals(DeviceId.id, loud.get("sender"));
        assertEquals(1024, ((String) loud.get("data")).length());
        assertEquals(4000L, loud.get("nyquist"));
        assertTrue(((Number) loud.get("db")).doubleValue() > 50);

        amplitude = 0;
        assertEquals(0.0, ((Number) awaitRecord(0, false).get("db")).doubleValue(), 0);

        amplitude = 10000;
        shadowOf(main).clickMenuItem(R.id.threshold);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((SliderView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setProgress(90);
        // With the slider at 90, the same loud tone now gives type 0 records while its curve still
        // shows, so only the threshold changed the type.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitRecord(0, true);

        main.findViewById(R.id.stop_button).performClick();
        // Pressing again stops listening, which removes the data node; the extra second checks
        // that no late record writes it back.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.read(dataPath) == null, 3000));
        AppHarness.idle(1000);
        assertNull(AppHarness.read(dataPath));
    }

    /** Waits for a record of this type, with or without the tone, and for the graph to show its curve. */
    Map<?, ?> awaitRecord(long type, boolean tone) {
        assertTrue(AppHarness.idleUntil(() -> {
            Map<?, ?> r = (Map<?, ?>) AppHarness.read(dataPath);
            // The tone is judged by character 128 alone: any code other than 'A' there counts as
            // present.
            return r != null && type == (Long) r.get("type") && tone == (((String) r.get("data")).charAt(128) != 'A');
        }, 5000));
        Map<?, ?> record = (Map<?, ?>) AppHarness.read(dataPath);
        String data = (String) record.get("data");
        // In the second wait the graph must hold 1024 points, and for indices 1 to 1022 a point
        // must be above zero exactly when its character in the record is not 'A'.
        assertTrue(AppHarness.idleUntil(() -> {
            List<DataPoint> graph = main.presenter.graph.series.values;
            for (int i = 1; i < 1023; i++)
                if (graph.size() != 1024 || (graph.get(i).y > 0) != (data.charAt(i) != 'A')) return false;
            return true;
        }, 3000));
        return record;
    }
}
