/*
 * Runnable that asks the remote measurement service for the app instance id and stores it in both
 * the event logger cache and preferences. When zzml.zzb() is true, the analytics storage consent
 * flag is on and consent is not granted, it clears both stores instead of calling the service.
 * Whatever the outcome, the finally block passes the result, possibly null, to the callback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzml;
import com.google.android.gms.internal.measurement.zzw;

public final class AppInstanceIdTask implements Runnable {
    public AppInstanceIdTask(MeasurementService owner, RequestInfo requestInfo, zzw callback) {
        this.owner = owner;
        this.requestInfo = requestInfo;
        this.callback = callback;
    }

    public final MeasurementService owner;
    public final RequestInfo requestInfo;
    public final zzw callback;

    @Override
    public final void run() {
        String result = null;
        try {
            if(zzml.zzb() && this.owner.manager.config.isEnabled(Constants.analyticsStorageConsent) && !this.owner.getPreferences().getConsentSettings().isAnalyticsStorageGranted()) {
                this.owner.getLogger().debug.log("Analytics storage consent denied; will not get app instance id");
                this.owner.getEventLogger().cachedAppInstanceId.set(null);
                this.owner.getPreferences().appInstanceId.set(null);
                return;
            }

            RemoteMeasurementService service = this.owner.service;
            // A missing service is logged and the callback gets null through the finally block.
            if(service == null) {
                this.owner.getLogger().error.log("Failed to get app instance id");
                return;
            }

            result = service.getAppInstanceId(this.requestInfo);
            // A null id leaves both stored values as they were instead of clearing them.
            if(result != null) {
                this.owner.getEventLogger().cachedAppInstanceId.set(result);
                this.owner.getPreferences().appInstanceId.set(result);
            }

            // Runs only when the remote call did not throw, even if it returned null.
            this.owner.afterServiceCall();
        } catch (RemoteException e) {
            this.owner.getLogger().error.logWith("Failed to get app instance id", e);
        } finally {
            this.owner.getUtils().sendString(this.callback, result);
        }
    }
}
