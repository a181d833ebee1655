package unnamed;

import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.MainStatus;
import com.pelverex.fitnessheartrate.ServiceStatus;

public class ActivityStartTask extends ActivityTask<Main> {

    public final MainActivityBase navigator;
    public boolean firstLaunch;

    public ActivityStartTask(MainActivityBase navigator, Main activity) {
        super(activity);
        this.navigator = navigator;
    }

    @Override
    public void execute(){
        AppController.onStatus(MainStatus.Started, new Runnable() {
            @Override
            public void run() {
                AppController.requestStatusNow(MainStatus.Running, true, false);
            }
        }, true, false);

        super.activity.presenter.rebuildRequired = true;
        super.activity.invalidateOptionsMenu();

        navigator.createStopTask().run();

        // The service's ShouldStart is requested only after the stop task has run.
        if(firstLaunch){
            AppController.requestStatus(ServiceStatus.ShouldStart, false);
        }
    }
}
