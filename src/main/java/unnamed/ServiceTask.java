package unnamed;

import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.ServiceProcess;

/** A task for the activity (main) or, with no activity, for the service (process). */
public abstract class ServiceTask implements Runnable {
    public final Main main;
    public final ServiceProcess process;

    public ServiceTask(Main main, ServiceProcess process) {
        this.main = main;
        this.process = process;
    }
}
