package unnamed;

import com.pelverex.fitnessheartrate.Main;

public class ActivityStartTask extends ActivityTask<Main> {

    public final MainActivityBase navigator;
    public boolean firstLaunch;

    public ActivityStartTask(MainActivityBase navigator, Main activity) {
        super(activity);
        this.navigator = navigator;
    }

    @Override
    public void execute(){
        AppController.onStatus(4, new Runnable() {
            @Override
            public void run() {
                AppController.requestStatusNow(5, true, false);
            }
        }, true, false);

        ((ScreenBase)super.activity.presenter).rebuildRequired = true;
        super.activity.invalidateOptionsMenu();

        navigator.createStopTask().run();

        // The service's ShouldStart is requested only after the stop task has run.
        if(firstLaunch){
            AppController.requestStatus(3, false);
        }
    }
}
