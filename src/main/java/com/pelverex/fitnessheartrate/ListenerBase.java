/*
 * Groups the shared listener values and keeps them in step with a remote node whose path is the
 * reporter's base path plus the concrete class's simple name. eventListener restores every
 * listener from each remote snapshot, takes any value the snapshot lacks from the owner, and then
 * notifies the app. runAndSave applies a local change and writes the full snapshot back.
 * Restoring, snapshotting and saving all hold the same lock, and they find their fields by
 * reflection on ListenerBase's declared fields whose type is a BaseListener.
 */
package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AnalyticsReporter;
import unnamed.AppController;
import unnamed.Component;
import unnamed.DataSnapshot;
import unnamed.DataUtils;
import unnamed.Database;
import unnamed.DatabaseError;
import unnamed.GainListener;
import unnamed.GsonBuilder;
import unnamed.ListenStateListener;
import unnamed.SettingsBase;
import unnamed.DeviceId;
import unnamed.SoundPlayerListener;
import unnamed.ThresholdListener;
import unnamed.ValueEventListener;

@SuppressWarnings({"Convert2Diamond", "unused", "UnusedReturnValue", "FieldCanBeLocal", "NotNullFieldNotInitialized"})
public abstract class ListenerBase extends SettingsBase {

    // Shared by restoreFields, snapshot and runAndSave, so a restore cannot land between a change
    // and its save.
    public final transient Object lock = new Object();

    @Keep
    public transient ThresholdListener Threshold = new ThresholdListener(50d);

    @Keep
    public transient GainListener Gain = new GainListener(2l);

    @Keep
    public transient SoundPlayerListener Lullaby =
            new SoundPlayerListener(0l);

    @Keep
    public transient DevicesListener Senders =
            new DevicesListener(new ArrayList<String>());

    @Keep
    public transient ListenStateListener Listen =
            new ListenStateListener(false);

    @Keep
    public transient DevicesListener Children =
            new DevicesListener(new ArrayList<String>());

    @Keep
    public transient ParentDevicesListener Parents =
            new ParentDevicesListener(new ArrayList<String>());

    public transient ListenerBase owner;

    public final transient ValueEventListener eventListener = new ValueEventListener() {

        @Override
        public void onCancelled(DatabaseError error) {
            AppController.reportFailure();
        }

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            // Passing true runs each listener's OnDataChange after all values are restored, and
            // then the app is told that the listeners changed.
            restoreFields(ListenerBase.this, (HashMap)snapshot.getValue(), true);
            AppController.notifyChanged(Component.Listener);
        }
    };

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public static void restoreFields(ListenerBase instance, HashMap map, boolean notify) {
        synchronized (instance.lock) {
            if (map != null) {
                // getOwnFields lists only fields declared on ListenerBase, so subclass fields such
                // as Application's settings are never restored here; the type check skips lock,
                // owner and eventListener.
                for (java.lang.reflect.Field field : instance.getOwnFields()) {
                    if (BaseListener.class.isAssignableFrom(field.getType())) {
                        try {
                            field.setAccessible(true);
                            // A missing key means the remote snapshot left that value out, so the
                            // value comes from the owner.
                            if (!map.containsKey(field.getName())) {
                                // deep copy of the owner's value through a JSON round trip
                                Object source = ((BaseListener) field.get(instance.owner)).Get();
                                // Copying keeps this instance from sharing the owner's object, so
                                // a later edit such as Senders.add does not change the defaults.
                                Gson serializer = new GsonBuilder().create();
                                Object copy = serializer.fromJson(serializer.toJson(source), source.getClass());
                                ((BaseListener)field.get(instance)).Set(
                                        DataUtils.convert(copy,
                                                ((BaseListener) field.get(instance)).Get()));
                            } else {
                                ((BaseListener) field.get(instance)).Set(
                                        DataUtils.convert(map.get(field.getName()),
                                                ((BaseListener) field.get(instance)).Get()));
                            }
                        } catch (Exception ignore) {}
                    }
                }

                // OnDataChange runs only after every field is set, so a hook that reads another
                // listener sees its restored value.
                if (notify) {
                    for (java.lang.reflect.Field field : instance.getOwnFields()) {
                        if (BaseListener.class.isAssignableFrom(field.getType())) {
                            try {
                                field.setAccessible(true);
                                ((BaseListener) field.get(instance)).OnDataChange();
                            } catch (Exception ignore) {}
                        }
                    }
                }
            }
        }
    }

    // When this id is in Children, Senders is emptied and listening stops. Otherwise this id
    // leaves Parents and Senders, and listening stops only when no parent is left.
    public void reset() {
        if (hasChildren()) {
            Senders.value.clear();
            Senders.Set(Senders.value);
            Listen.Set(false);
        }
        else {
            Parents.remove(DeviceId.id);
            Senders.remove(DeviceId.id);
            if (Parents.isEmpty()) {
                Listen.Set(false);
            }
        }
    }

    // Each listener's current value goes in under its field name, the same key restoreFields reads
    // back; the values are the live objects that Get returns.
    public final HashMap<String, Object> snapshot() {
        HashMap<String, Object> map = new HashMap<>();
        synchronized (lock) {
            for (java.lang.reflect.Field field : getOwnFields()) {
                if (BaseListener.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        map.put(field.getName(),
                                ((BaseListener) field.get(this)).Get());
                    } catch (Exception ignore) {
                    }
                }
            }
        }

        return map;
    }

    public boolean hasChildren() {
        return Children.contains(DeviceId.id);
    }

    public boolean hasAnyDevice() {
        return Parents.contains(DeviceId.id) || Senders.contains(DeviceId.id);
    }

    // The change and the blocking save share the lock, so no restore can land between them; the
    // path is the base path followed by the simple class name, such as base + "Application".
    public void runAndSave(Runnable change) {
        synchronized (lock) {
            change.run();
            Database.setBlocking(AnalyticsReporter.getBasePath() + getClassName(), snapshot());
        }
    }

    // ListenerBase.class is used rather than getClass(), so the same fields come back for any
    // subclass.
    public final java.lang.reflect.Field[] getOwnFields() {
        return ListenerBase.class.getDeclaredFields();
    }

    public final String getClassName() {
        return getClass().getSimpleName();
    }
}
