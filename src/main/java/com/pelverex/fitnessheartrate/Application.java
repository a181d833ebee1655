/*
 * Holds the app's settings: fields tagged with a Gson @Since version, fields marked @Stored and
 * transient, and the listener values inherited from ListenerBase. Static tables map the key 8000
 * to a pair of bounds, a pair of flags and a count, and map a lullaby index to a raw sound
 * resource. switchDevice changes the device's role through runAndSave, so the change and the saved
 * snapshot happen under one lock. getNotificationArgb turns the color code into the light color
 * that the alert code uses for both the channel and the notification.
 */
package com.pelverex.fitnessheartrate;

import android.graphics.Color;
import android.util.Pair;

import androidx.annotation.Keep;

import com.google.gson.annotations.Since;

import com.pelverex.babymonitor.R;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.DeviceId;
import unnamed.Stored;
import unnamed.SwitchDeviceCallback;

@SuppressWarnings({"CanBeFinal", "unused", "FieldCanBeLocal", "NotNullFieldNotInitialized"})
public class Application extends ListenerBase {

    public static final Map<Long, Pair<Integer, Integer>> sampleRanges = new TreeMap<>();

    public static final Map<Long, Pair<Boolean, Boolean>> flagRanges = new TreeMap<>();

    public static final Map<Long, Integer> sampleCounts = new TreeMap<>();

    public static final Long typeCode = 0xc2l;

    public static final Map<Integer, Integer> lullabyResources = new TreeMap<>();

    // Collections.singletonList is fixed-size, so adding to or removing from this list throws
    // UnsupportedOperationException.
    public static final List<String> zeroList = Collections.singletonList("0");

    static {
        // The three tables share the key 8000, so a lookup by it finds the pair (0, 4000), the
        // flags (true, false) and a count of 5; any other key gets null from each TreeMap.
        sampleRanges.put(8000l, new Pair<>(0, 4000));
        flagRanges.put(8000l, new Pair<>(true, false));
        sampleCounts.put(8000l, 5);
        // Index 0 maps to 0, which is never a valid Android resource id; indices 1 to 10 each name
        // one track.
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

    // The listener values a remote snapshot leaves out come from these defaults (ListenerBase.owner).
    // The defaults themselves are made while this is still null, so they have no owner.
    public static final Application defaults = new Application();

    // restoreFields reads field.get(owner), so for defaults itself, whose owner is null, that read
    // throws and is swallowed, and an omitted listener keeps its current value.
    public Application() {
        owner = defaults;
    }

    @Since(0x80)
    @Keep
    public String Email = null;

    @Since(0x80)
    @Keep
    public String Password = null;

    // 1 is green and 2 is blue; any other value is red, both here and in the channel name built by
    // showNotification.
    @Since(0x80)
    @Keep
    public Long NotificationColor = 0l;

    // 0 gives a silent alert, 2 loops the sound until it is stopped, and any other value plays it
    // once.
    @Since(0xc0)
    @Keep
    public Long NotificationSoundMode = 1l;

    // 0 suppresses alerts and 2 shows them only while the screen is off; the default 1 shows them
    // whatever the screen state.
    @Since(0xc0)
    @Keep
    public Long NotificationStatus = 1l;

    // 1 picks the default ringtone and 2 the notification sound; anything else picks the alarm
    // sound, with fallbacks in showNotification.
    @Since(0xc0)
    @Keep
    public Long NotificationSoundType = 0l;

    @Keep
    @Stored
    public transient Long PowerPoints;

    @Keep
    @Stored
    public transient Double PowerUpperBound;

    @Keep
    @Stored
    public transient Double PowerLowerBound;

    @Keep
    @Stored
    public transient Double FrequencyUpperBound;

    @Keep
    @Stored
    public transient Double FrequencyLowerBound;

    @Since(0xd4)
    @Keep
    public Boolean AutoStartNeeded = false;

    @Since(0xd4)
    @Keep
    public Boolean AutoStartAsked = false;

    @Since(0xd6)
    @Keep
    public Long DisplaySkip = 0x10000l;

    @Since(0xbf)
    @Keep
    public Long DisplayPoints = 0x400l;

    @Keep
    @Stored
    public transient Long SampleFrequency;

    // This is the number of milliseconds without consumed data after which update shows the
    // offline alert; it is compared with differences of elapsedRealtime, so 60000 is one minute.
    @Keep
    @Stored
    public transient Long ChildTimeout = 60000l;

    @Keep
    @Stored
    public transient Long Skip;

    @Keep
    @Stored
    public transient Long FreePeriod = 0l;

    @Keep
    @Stored
    public transient Long ExtraData;

    @Since(0xdc)
    @Keep
    public String ForceUser = null;

    public transient Date lastSeen = new Date();

    // Active while listening is on.
    public boolean isActive() {
        return Listen.Get();
    }

    // The device leaves its current role (reset), takes the other one (a child leaves Children, a
    // parent joins it) and saves that, then the callback shows the new role.
    public void switchDevice(SwitchDeviceCallback callback) {
        // runAndSave runs the change and writes the snapshot while holding the lock, so the new
        // role is saved before callback.run is reached.
        runAndSave(new Runnable() {
            @Override
            public void run() {
                // The role is read once, before reset, so the branch below uses the role the
                // device had on entry.
                final boolean child = hasChildren();
                reset();
                if (child)
                    Children.remove(DeviceId.id);
                else
                    Children.add(DeviceId.id);
            }
        });
        callback.run();
    }

    public final int getNotificationArgb() {
        // The Long is narrowed to int before the switch: 1 gives GREEN, 2 gives BLUE, and 0 or any
        // other value falls through to RED.
        switch ((int)NotificationColor.longValue()) {
            case 1:
                return Color.GREEN;
            case 2:
                return Color.BLUE;
        }
        return Color.RED;
    }
}
