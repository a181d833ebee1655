/*
 * Top-level analyzer for the service loop. On each update it selects one of three sub-analyzers:
 * the measuring one when this device is the last sender, the Firebase one when any device is
 * known, and otherwise an idle waiter. start initializes every BaseListener field of
 * Settings.Application by reflection, adds the settings event listener and records itself in
 * running; stop reverses this. moveNode uses running to detach and reattach those listeners around
 * a change, all under the settings lock.
 */
package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

import com.pelverex.babymonitor.R;

import java.lang.reflect.Field;

import unnamed.Analyzer;
import unnamed.AnalyticsReporter;
import unnamed.AppController;
import unnamed.ButtonEvent;
import unnamed.Component;
import unnamed.DeviceId;
import unnamed.TimedWaiter;

public class ServiceAnalyzer extends Analyzer {
    public final MeasuringServiceAnalyzer measuringAnalyzer;
    public final FirebaseServiceAnalyzer firebaseAnalyzer;
    public final TimedWaiter idleAnalyzer;
    /**
     * Begins as the idle analyzer; setAnalyzer is the only method here that replaces it, and it
     * stops the old analyzer before starting the new one.
     */
    public Analyzer currentAnalyzer;

    // The service loop's analyzer between start and stop.
    public static ServiceAnalyzer running;

    @Keep
    public ServiceAnalyzer(final ServiceProcess process) {
        super(process);
        measuringAnalyzer = new MeasuringServiceAnalyzer(process);
        firebaseAnalyzer = new FirebaseServiceAnalyzer(process);
        idleAnalyzer = new TimedWaiter();
        currentAnalyzer = idleAnalyzer;
    }

    @Override
    public void update() {

        // The selection reads the settings under their lock; the chosen analyzer's update runs
        // after the lock is released.
        synchronized (Settings.Application.lock) {
            setAnalyzer(Settings.Application.Senders.isLast(DeviceId.id) ?
                    measuringAnalyzer :
                    (Settings.Application.hasAnyDevice() ?
                        firebaseAnalyzer :
                        idleAnalyzer));
        }

        currentAnalyzer.update();
    }

    @Override
    public void start() {

        final ListenerBase base = Settings.Application;
        final ServiceProcess service = process;
        synchronized (base.lock) {
            // инициализируем все поля-слушатели через рефлексию
            for (final Field field : base.getOwnFields()) {
                // Only fields whose declared type is a BaseListener are initialized with this
                // service; a field that fails to read or initialize is skipped and the loop goes
                // on.
                if (BaseListener.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        ((BaseListener) field.get(base)).Initialize(service);
                    } catch (Exception ignored) {
                    }
                }
            }
            AnalyticsReporter.addListener(base.getClassName(), base.eventListener);
            // running is set inside the same lock as the listener registration, so moveNode sees
            // either both or neither.
            running = this;
        }
        // The sub-analyzer starts only after the listeners are set up.
        currentAnalyzer.start();
    }

    @Override
    public void stop() {

        synchronized (Settings.Application.lock) {
            // Clearing running under the lock before anything else makes a later moveNode leave
            // alone the listeners that stop is about to remove.
            running = null;
        }
        currentAnalyzer.stop();
        // A stop-button event is run and saved on the settings after the sub-analyzer stops and
        // before the listeners are finalized.
        Settings.Application.runAndSave(new ButtonEvent(R.id.stop_button, null));
        final ListenerBase base = Settings.Application;
        synchronized (base.lock) {
            for (final Field field : base.getOwnFields()) {
                if (BaseListener.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        ((BaseListener) field.get(base)).Finalize();
                    } catch (Exception ignored) {
                    }
                }
            }
            AnalyticsReporter.removeListener(base.getClassName(), base.eventListener);
        }
    }

    /**
     * Runs change (the admin's forced user) with the running loop's settings listener, and its
     * parent analyzer's data listener, moved to the node that the change names; that node's
     * settings are read before anything is written there.
     */
    public static void moveNode(Runnable change) {
        final ListenerBase base = Settings.Application;
        synchronized (base.lock) {
            final ServiceAnalyzer analyzer = running;
            // The data listener is moved only while the loop runs the Firebase analyzer; with no
            // running loop, change runs with nothing detached.
            final boolean parent = analyzer != null && analyzer.currentAnalyzer == analyzer.firebaseAnalyzer;
            if (analyzer != null)
                AnalyticsReporter.removeListener(base.getClassName(), base.eventListener);
            if (parent)
                AnalyticsReporter.removeListener("data", analyzer.firebaseAnalyzer.dataListener);
            // change runs while the settings lock is held, so the analyzer selection in update and
            // the listener setup in start and stop wait for it to finish.
            change.run();
            if (analyzer != null)
                AnalyticsReporter.addListener(base.getClassName(), base.eventListener);
            if (parent)
                AnalyticsReporter.addListener("data", analyzer.firebaseAnalyzer.dataListener);
        }
    }

    public final void setAnalyzer(final Analyzer newAnalyzer) {

        // Because the same analyzer returns early, repeated selection on each update neither
        // restarts it nor notifies the Analyzer component.
        if (currentAnalyzer == newAnalyzer) {
            return;
        }

        currentAnalyzer.stop();
        currentAnalyzer = newAnalyzer;
        // Observers are notified after the new analyzer is assigned but before it starts.
        AppController.notifyChanged(Component.Analyzer);
        currentAnalyzer.start();
    }
}
