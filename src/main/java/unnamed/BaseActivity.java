package unnamed;

import android.app.Activity;

/**
 * Activity base of MainActivityBase. The permission answer goes to the chain's current step.
 */
public abstract class BaseActivity extends Activity {
    public static ChainStep currentStep;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (currentStep instanceof SetupStep)
            ((SetupStep) currentStep).onPermissionsResult(requestCode, grantResults);
    }
}
