package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.pelverex.babymonitor.R;
import com.pelverex.fitnessheartrate.MainStatus;
import com.pelverex.fitnessheartrate.MeasurementUpdate;
import com.pelverex.fitnessheartrate.ServiceStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared state: the observer registry, the service and main status machines, and the
 * hand-over of updates to the UI thread. Every notification is posted to the UI thread, so an
 * observer sees the statuses as they stand when it runs.
 */
public final class AppController {
    public static final ObserverRegistry registry = new ObserverRegistry();
    public static final StatusMachine serviceStatus = new ServiceStatus();
    public static final StatusMachine mainStatus = new MainStatus();
    public static final List<MeasurementListener> listeners = new ArrayList<>();
    public static final Object listenersLock = new Object();

    // Set by shutdown until the service has been asked to finalize.
    private static volatile boolean exiting;

    /** Service machine. */
    public static void requestStatus(int status, boolean notify) {
        serviceStatus.TrySetStatus(status, notify);
    }

    /** Main machine; with now false the change is posted to the UI thread. */
    public static void requestStatusNow(int status, boolean notify, boolean now) {
        onStatus(status, null, notify, now);
    }

    /** Main machine; the action runs once, only when this call made the change. */
    public static void onStatus(final int status, final Runnable action, final boolean notify, boolean now) {
        final Runnable change = new Runnable() {
            @Override public void run() {
                mainStatus.TrySetStatusAndDoActionOnChange(status, action, notify);
            }
        };
        if (now)
            change.run();
        else
            post(change);
    }

    public static void notifyChanged(final Component component) {
        post(new Runnable() {
            @Override public void run() {
                dispatch(component);
            }
        });
    }

    static void statusChanged() {
        post(new Runnable() {
            @Override public void run() {
                if (exiting) {
                    // The loop is asked to stop once it runs; a stopped or never started service
                    // is finalized.
                    serviceStatus.TrySetStatus(ServiceStatus.ShouldStop, true);
                    if (serviceStatus.TrySetStatus(ServiceStatus.ShouldFinalize, true)
                            || serviceStatus.status == ServiceStatus.Finalized)
                        exiting = false;
                }
                dispatch(Component.Main);
                dispatch(Component.Service);
            }
        });
    }

    private static void dispatch(Component component) {
        for (Object observer : registry.get(component))
            if (observer instanceof StateListener)
                ((StateListener) observer).Update(component);
    }

    /** Hands the update to each MeasurementListener on the UI thread. */
    public static void publish(final MeasurementUpdate update) {
        post(new Runnable() {
            @Override public void run() {
                final List<MeasurementListener> copy;
                synchronized (listenersLock) {
                    copy = new ArrayList<>(listeners);
                }
                for (MeasurementListener listener : copy)
                    listener.onMeasurement(update);
            }
        });
    }

    /** Logs the failure and tells the user through the open screen or the service. */
    public static void reportFailure() {
        Log.w("AppController", "failure reported", new Throwable());
        post(new Runnable() {
            @Override public void run() {
                for (Component component : new Component[] {Component.Main, Component.Service})
                    for (Object observer : registry.get(component))
                        if (observer instanceof Context) {
                            Toast.makeText((Context) observer, R.string.fail_message, Toast.LENGTH_LONG).show();
                            return;
                        }
            }
        });
    }

    /** Exit: Main stops and finishes, the service loop stops, then the service finalizes. */
    public static void shutdown() {
        exiting = true;
        mainStatus.TrySetStatus(MainStatus.ShouldStop, false);
        serviceStatus.TrySetStatus(ServiceStatus.ShouldStop, false);
        statusChanged();
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
