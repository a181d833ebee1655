/*
 * Drives the native BabyAnalyzer with a sine from a shadowed microphone and checks the level, type
 * and spectrum it reports under different gain, threshold and listen settings. It also checks that
 * ParentAnalyzer rebuilds the child's curve from the encoded data. start loads the library,
 * installs the audio source and starts the analyzer, and stop stops it after each test. set
 * applies settings by calling each listener's OnDataChange, as a synced change would. hear sets
 * the tone and runs one analysis.
 */
package com.pelverex.fitnessheartrate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import unnamed.GainListener;
import unnamed.ListenStateListener;
import unnamed.ThresholdListener;

import wrapper.BabyAnalyzer;
import wrapper.BabyAnalyzer_WrapperJNI;
import wrapper.ParentAnalyzer;
import wrapper.ParentAnalyzer_WrapperJNI;

import static org.junit.Assert.*;

/** The native analysis behind jobs 5 and 6, set through the settings listeners as a synced change does. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisRulesTest {
    /**
     * The shadow audio source reads these on every buffer fill, so a change takes effect on the
     * next read.
     */
    static volatile double amplitude, frequency;
    /**
     * When false the source returns 0 samples, which the analyzer reports as type 1.
     */
    static volatile boolean microphone;
    BabyAnalyzer analyzer;

    @Before
    public void start() {
        // The native library must be loaded before any wrapper call.
        System.loadLibrary("native");
        microphone = true;
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            long t;
            @Override public int readInShortArray(short[] buf, int off, int size, boolean blocking) {
                if (!microphone) return 0;
                // The counter t carries on across reads so the sine stays continuous. Dividing by
                // 8000 samples it at 8000 Hz, so 500 Hz gives 16 samples per period.
                for (int i = 0; i < size; i++, t++)
                    buf[off + i] = (short) (amplitude * Math.sin(2 * Math.PI * frequency * t / 8000));
                return size;
            }
        });
        analyzer = BabyAnalyzer.create();
        BabyAnalyzer_WrapperJNI.BabyAnalyzer_Start(analyzer.nativePtr, analyzer);
        set(0, 50, true);
    }

    @After
    public void stop() {
        BabyAnalyzer_WrapperJNI.BabyAnalyzer_Stop(analyzer.nativePtr, analyzer);
    }

    /**
     * Settings are applied in the order gain, threshold, listen. Each listener is built with its
     * value and fires at once.
     */
    static void set(long gain, double threshold, boolean listen) {
        new GainListener(gain).OnDataChange();
        new ThresholdListener(threshold).OnDataChange();
        new ListenStateListener(listen).OnDataChange();
    }

    MeasurementUpdate hear(double amp, double hz) {
        amplitude = amp;
        frequency = hz;
        return BabyAnalyzer_WrapperJNI.BabyAnalyzer_Analyze(analyzer.nativePtr, analyzer);
    }

    /** A sine of amplitude A is 20 log10(A g / sqrt 2) dB with g = 1 + gain / 6; crying from the threshold up. */
    @Test
    public void levelGainAndThresholdDecideCrying() {
        MeasurementUpdate tone = hear(10000, 500);
        // With gain 0, g is 1, and 10000 / sqrt 2 ≈ 7071 gives 20 log10 7071 ≈ 76.99 dB. That is
        // above threshold 50, so the type is 2 (crying).
        assertEquals(76.99, tone.level, 0.1);
        assertEquals(2, tone.type);
        int peak = 0;
        for (int i = 0; i < tone.samples.length; i++) if (tone.samples[i] > tone.samples[peak]) peak = i;
        // The peak bin is 500 / 4000 × 1024 = 128.
        assertEquals(128, peak); // 500 Hz of 0-4000 Hz over 1024 points

        set(0, 78, true);
        // At threshold 78 the 76.99 dB tone falls below, so the type is 0.
        assertEquals(0, hear(10000, 500).type);
        set(6, 78, true);
        MeasurementUpdate louder = hear(10000, 500);
        // Gain 6 gives g = 2, which adds 20 log10 2 ≈ 6.02 dB to reach 83.01, above 78.
        assertEquals(76.99 + 6.02, louder.level, 0.1);
        assertEquals(2, louder.type);
        set(-6, 20, true);
        MeasurementUpdate muted = hear(10000, 500);
        // Gain −6 gives g = 0, so the level is 0 and nothing counts as crying even at threshold
        // 20.
        assertEquals(0, muted.level, 1e-9);
        assertEquals(0, muted.type);
        assertEquals(0, hear(0, 500).level, 1e-9);
    }

    /** Not listening gives type 3 and a flat curve; listening with nothing read gives type 1. */
    @Test
    public void notListeningAndNoSoundHaveTheirOwnTypes() {
        set(0, 20, false);
        MeasurementUpdate off = hear(10000, 500);
        // Listen off gives type 3 and level 0 even for a loud tone.
        assertEquals(3, off.type);
        assertEquals(0, off.level, 0);
        set(0, 20, true);
        microphone = false;
        assertEquals(1, hear(10000, 500).type);
    }

    /** The parent turns the record's data string (with min, skip) back into the child's own curve. */
    @Test
    public void parentReadsBackTheChildsCurve() {
        for (double[] sound : new double[][] {{10000, 500}, {300, 1234}, {30000, 3900}}) {
            MeasurementUpdate child = hear(sound[0], sound[1]);
            // The string's length of 1024 matches the 1024-point curve.
            assertEquals(1024, child.data.length());
            ParentAnalyzer parent = ParentAnalyzer.create();
            // min, skip, mean, nyquist and type are passed along with the string because the
            // parent needs them to decode it.
            double[] curve = ParentAnalyzer_WrapperJNI.ParentAnalyzer_Analyze(parent.nativePtr, parent, child.data,
                    child.min, child.skip, child.mean, child.nyquist, child.type);
            // For each of the three tones the round trip must give back the child's curve to
            // within 1e-9.
            assertArrayEquals(child.samples, curve, 1e-9);
        }
    }
}
