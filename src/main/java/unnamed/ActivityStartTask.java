package unnamed;

import com.pelverex.fitnessheartrate.Main;

public class ActivityStartTask extends ActivityTask<Main> {

    public final MainActivityBase navigator;
    public boolean pendingRefresh;

    public ActivityStartTask(MainActivityBase navigator, Main activity) {
        super(activity);
        this.navigator = navigator;
    }

    @Override
    public void execute(){
        UiTasks.post(4, new Runnable() {
            @Override
            public void run() {
                UiTasks.schedule(5, true, false);
            }
        }, true, false);

        ((ScreenBase)super.activity.screen).rebuildRequired = true;
        super.activity.invalidateOptionsMenu();

        navigator.createStopTask().run();

        // Task 3 is cancelled only after the stop task has run.
        if(pendingRefresh){
            UiTasks.cancel(3, false);
        }
    }
}
