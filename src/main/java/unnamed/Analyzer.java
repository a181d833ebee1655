package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelverex.fitnessheartrate.ServiceProcess;

/**
 * One analysis worker of the service loop: start, then update once per loop pass, then stop.
 * A BroadcastReceiver, so a worker may register itself for broadcasts.
 */
public abstract class Analyzer extends BroadcastReceiver {
    public final ServiceProcess process;

    public Analyzer(ServiceProcess process) {
        this.process = process;
    }

    public abstract void start();

    public abstract void update();

    public abstract void stop();

    @Override
    public void onReceive(Context context, Intent intent) {}
}
