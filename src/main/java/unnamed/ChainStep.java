package unnamed;

import com.pelverex.fitnessheartrate.Main;

/**
 * One step of the start-up chain: run() does the step's work, which ends in exitAction (success)
 * or retryAction (failure).
 */
public abstract class ChainStep implements Runnable {
    public final Main activity;
    public Runnable exitAction;
    public Runnable retryAction;

    public ChainStep(Main activity) {
        this.activity = activity;
    }

    public ChainStep then(Runnable next, Runnable onFailure) {
        exitAction = next;
        retryAction = onFailure;
        return this;
    }

    public abstract void checkLicense();

    @Override
    public void run() {
        checkLicense();
    }
}
