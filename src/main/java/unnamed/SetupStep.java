package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.Settings;

/**
 * Asks for the permissions; goes on when they are granted. A refusal fails the step when
 * required, else the chain goes on without them.
 */
public class SetupStep extends ChainStep {
    public static final int REQUEST_CODE = 1;
    public final String[] permissions;
    public final boolean required;

    public SetupStep(Main activity, String[] permissions, boolean required) {
        super(activity);
        this.permissions = permissions;
        this.required = required;
    }

    /** The system settings, where auto-start of the app is allowed. */
    public static ComponentName autoStartComponent() {
        return new ComponentName("com.android.settings", "com.android.settings.Settings");
    }

    /** The auto-start item is offered only where this device has that screen. */
    @Override
    public void checkLicense() {
        Settings.Application.AutoStartNeeded = activity.getPackageManager()
                .resolveActivity(new Intent().setComponent(autoStartComponent()), 0) != null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            for (String permission : permissions)
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(permissions, REQUEST_CODE);
                    return;
                }
        exitAction.run();
    }

    public void onPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE)
            return;
        boolean granted = grantResults.length == permissions.length;
        for (int result : grantResults)
            granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted || !required)
            exitAction.run();
        else
            retryAction.run();
    }
}
