package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import com.pelverex.fitnessheartrate.ServiceAnalyzer;
import com.pelverex.fitnessheartrate.ServiceProcess;
import com.pelverex.fitnessheartrate.ServiceStatus;
import com.pelverex.fitnessheartrate.Settings;

public final class ServiceHandler extends Handler {
    public ServiceProcess process;
    public ServiceAnalyzer analyzer;
    public ServiceHandler(Looper looper, ServiceProcess process) {
        super(looper);
        this.process = process;
        // If construction throws, analyzer stays null.
        try {
            this.analyzer = new ServiceAnalyzer(this.process);
        } catch (Exception e) {
        }
    }

    @Override
    @SuppressLint("WakelockTimeout")
    public void handleMessage(Message msg) {
        // Crashes on this handler's thread go to CrashHandler.
        Thread.currentThread().setUncaughtExceptionHandler(new CrashHandler());

        PowerManager powerManager = (PowerManager) process.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        WifiManager wifiManager = (WifiManager) process.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // The locks are taken only when both system services are available; otherwise it skips
        // straight to saving.
        if (powerManager != null && wifiManager != null) {
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "babymonitorSubs:power");

            WifiManager.WifiLock wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                    "babymonitorSubs:wifi");

            wakeLock.acquire();
            wifiLock.acquire();

            AppController.requestStatus(ServiceStatus.Running, true);
            analyzer.start();
            // keep analyzing until ShouldStop is requested and Stopping can be set
            while (!AppController.serviceStatus.TrySetStatus(ServiceStatus.Stopping, false))
                analyzer.update();
            // Stop analysis first, then release the locks in reverse order of acquiring them.
            analyzer.stop();
            wifiLock.release();
            wakeLock.release();
        }
        // Runs on both paths; the process reference is dropped, so this handler serves a single
        // run.
        Settings.save(process);
        process = null;

        // Stopped is set last, after settings are saved.
        AppController.requestStatus(ServiceStatus.Stopped, true);
    }
}
