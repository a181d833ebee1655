/*
 * With a Main present, clears the stored email and password, saves the settings and signs out.
 * Otherwise it saves through the service process, waits ten seconds, requests finalization and
 * stops the service.
 */
package unnamed;

import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.ServiceProcess;
import com.pelverex.fitnessheartrate.Settings;

public class ResetSettingsTask extends ServiceTask {
    public ResetSettingsTask(Main main, ServiceProcess process) {
        super(main,process);
    }

    @Override
    public void run() {

        if (main!=null) {
            Settings.Application.Email = null;
            Settings.Application.Password = null;
            Settings.save(main);

            SessionNotifier.signOutAndExit();
        }
        else
            try {
                Settings.save(process);
                // An interrupt during this wait skips requestFinalize and stopSelf.
                Thread.sleep(10000);
                SessionNotifier.requestFinalize();
                process.stopSelf();
            } catch (InterruptedException e) {
            }
    }
}
