package com.pelverex.fitnessheartrate;

import android.graphics.Color;
import android.util.Pair;

import androidx.annotation.Keep;

import com.pelverex.babymonitor.R;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.ep0;
import unnamed.qm0;

/**
 * Threshold, gain, device and listen settings come from ListenerBase, and their callbacks see
 * changes to these values.
 */
@SuppressWarnings({"CanBeFinal", "unused", "FieldCanBeLocal", "NotNullFieldNotInitialized"})
public class Application extends ListenerBase {

    // The three maps share one key, and the static block puts only 8000 in each, so a lookup with
    // any other key returns null.
    public static final Map<Long, Pair<Integer, Integer>> sampleRanges = new TreeMap<>();

    public static final Map<Long, Pair<Boolean, Boolean>> flagRanges = new TreeMap<>();

    public static final Map<Long, Integer> sampleCounts = new TreeMap<>();

    public static final Long typeCode = 0xc2l;

    // Indices 1 to 10 map to raw audio resources. Index 0 maps to 0, which Android never assigns
    // as a resource id, so callers must treat it as no resource.
    public static final Map<Integer, Integer> lullabyResources = new TreeMap<>();

    // This is an immutable single-entry list, so add or remove throws
    // UnsupportedOperationException.
    public static final List<String> zeroList = Collections.singletonList("0");

    static {
        sampleRanges.put(8000l, new Pair<>(0, 4000));
        flagRanges.put(8000l, new Pair<>(true, false));
        sampleCounts.put(8000l, 5);
        lullabyResources.put(0, 0);
        lullabyResources.put(1, R.raw.linda_cancao_longa);
        lullabyResources.put(2, R.raw.lullaby_classica);
        lullabyResources.put(3, R.raw.fechando_os_olhinhos);
        lullabyResources.put(4, R.raw.dorme_filhinho2);
        lullabyResources.put(5, R.raw.nana_nene);
        lullabyResources.put(6, R.raw.linda_cancao_curta);
        lullabyResources.put(7, R.raw.meu_anjinho3);
        lullabyResources.put(8, R.raw.meu_filhinho);
        lullabyResources.put(9, R.raw.lullaby_piano);
        lullabyResources.put(10, R.raw.twinkle_twinkle);
    }

    @qm0(0x80)
    @Keep
    public String Email = null;

    @qm0(0x80)
    @Keep
    public String Password = null;

    @qm0(0x80)
    @Keep
    public Long NotificationColor = 0l;

    @qm0(0xc0)
    @Keep
    public Long NotificationSoundMode = 1l;

    @qm0(0xc0)
    @Keep
    public Long NotificationStatus = 1l;

    @qm0(0xc0)
    @Keep
    public Long NotificationSoundType = 0l;

    // These transient fields start as null, unlike the initialised fields around them, so reading
    // one into a primitive before it is set throws.
    @Keep
    @ep0
    public transient Long PowerPoints;

    @Keep
    @ep0
    public transient Double PowerUpperBound;

    @Keep
    @ep0
    public transient Double PowerLowerBound;

    @Keep
    @ep0
    public transient Double FrequencyUpperBound;

    @Keep
    @ep0
    public transient Double FrequencyLowerBound;

    @qm0(0xd4)
    @Keep
    public Boolean AutoStartNeeded = false;

    @qm0(0xd4)
    @Keep
    public Boolean AutoStartAsked = false;

    @qm0(0xd6)
    @Keep
    public Long DisplaySkip = 0x10000l;

    @qm0(0xbf)
    @Keep
    public Long DisplayPoints = 0x400l;

    @Keep
    @ep0
    public transient Long SampleFrequency;

    @Keep
    @ep0
    public transient Long ChildTimeout;

    @Keep
    @ep0
    public transient Long Skip;

    @Keep
    @ep0
    public transient Long FreePeriod;

    @Keep
    @ep0
    public transient Long ExtraData;

    @qm0(0xdc)
    @Keep
    public String ForceUser = null;

    public transient Date lastSeen;

    // Colour 1 gives green, 2 gives blue, and anything else, including 0, gives red. The int cast
    // keeps the low 32 bits, so 4294967297 also counts as 1. A null NotificationColor throws.
    public final int getNotificationArgb() {
        switch ((int)NotificationColor.longValue()) {
            case 1:
                return Color.GREEN;
            case 2:
                return Color.BLUE;
        }
        return Color.RED;
    }
}
