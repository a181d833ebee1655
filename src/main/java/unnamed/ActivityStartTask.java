/*
 * Runs when the main activity starts: it arranges a later switch from Started to Running, forces
 * the presenter and options menu to rebuild, runs a refresh at once and, on first launch, asks the
 * service to start.
 */
package unnamed;

import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.MainStatus;
import com.pelverex.fitnessheartrate.ServiceStatus;

public class ActivityStartTask extends ActivityTask<Main> {

    public final MainActivityBase mainActivity;
    public boolean firstLaunch;

    public ActivityStartTask(MainActivityBase mainActivity, Main activity) {
        super(activity);
        this.mainActivity = mainActivity;
    }

    @Override
    public void execute(){
        // The Runnable does not run here; it is handed to AppController under MainStatus.Started
        // and only then requests Running.
        AppController.onStatus(MainStatus.Started, new Runnable() {
            @Override
            public void run() {
                AppController.requestStatusNow(MainStatus.Running, true, false);
            }
        }, true, false);

        super.activity.presenter.rebuildRequired = true;
        super.activity.invalidateOptionsMenu();

        mainActivity.createRefreshTask().run();

        // The service's ShouldStart is requested only after the refresh task has run.
        if(firstLaunch){
            AppController.requestStatus(ServiceStatus.ShouldStart, false);
        }
    }
}
