/*
 * Singleton that builds and owns the measurement components, hands them out through getters that
 * check each one was created or initialized, and decides whether measurement may run. getInstance
 * creates the instance once under a class lock. The constructor reads launch flags, builds the
 * components, registers activity lifecycle callbacks when allowed and posts a StartupTask.
 * isNetworkAvailable and getConsentState assert they are on the task queue's worker thread and
 * derive their answers from permissions, config, stored preferences and the launch flags.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzae;
import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzml;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Central service for handling app measurement.
 */
public class MeasurementManager implements MeasurementScope {
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile MeasurementManager instance;

    public final Diagnostics diagnostics;
    public final TaskQueue taskQueue;
    public final MeasurementConfig config;
    public final PreferencesStore preferencesStore;
    public final JobLogger logger;
    public final MeasurementUtils utils;
    public final NetworkHelper networkHelper;
    public final MeasurementDatabase database;
    public final EventLogger eventLogger;
    public ConnectionHelper connectionHelper;

    public final TimeSource clock;

    public final AdStatsTracker adStatsTracker;
    public MeasurementService measurementService;
    public final TaskExecutor taskExecutor;

    public final Context context;

    public final String appId;
    public final String applicationName;
    public final String packageName;
    public final boolean collectionEnabled;
    public final long startTime;
    public final TaskScheduler scheduler;
    public Uploader uploader;

    public AppSettings appSettings;
    public AppInfo appInfo;

    public boolean initialized;

    /**
     * Taken from the measurementEnabled key of the launch metadata bundle; it stays null when the
     * key is absent or not a Boolean, and getConsentState then moves on to later sources.
     */
    public Boolean measurementEnabledFlag;

    /**
     * Taken from the measurementDeactivated key; true makes getConsentState return 2.
     */
    public Boolean measurementDeactivatedFlag;
    /**
     * elapsedRealtime of the last network check; it is 0 until the first check, which forces
     * isNetworkAvailable to check rather than reuse networkAvailable.
     */
    public long lastCheckTime;
    public int componentCount;
    public AtomicInteger activeCount;
    public Boolean networkAvailable;
    public volatile boolean measurementActive;
    /**
     * volatile because getInstance can replace it from another thread after construction.
     */
    public volatile Boolean dataCollectionEnabled;

    /**
     * Components are built in a fixed order, and each is initialized before the next is created.
     * This constructor does not set measurementService, appSettings, appInfo, uploader or
     * connectionHelper. Their getters throw while those fields are null.
     */
    public MeasurementManager(AppMetadata params) {
        this.initialized = false;
        this.activeCount = new AtomicInteger(0);
        this.taskExecutor = new TaskExecutor();
        // Stored in Checks as the shared executor before any component is built.
        Checks.sharedExecutor = this.taskExecutor;
        this.context = params.context;
        this.appId = params.appId;
        this.applicationName = params.applicationName;
        this.packageName = params.packageName;
        this.collectionEnabled = params.collectionEnabled;
        this.dataCollectionEnabled = params.dataCollectionDefaultEnabled;
        this.measurementActive = true;
        zzae metadata = params.metadata;
        if (metadata != null) {
            Bundle extras = metadata.zzg;
            if (extras != null) {
                // Only Boolean values count; a value of any other type leaves the flag null.
                Object value = extras.get("measurementEnabled");
                if (value instanceof Boolean) {
                    this.measurementEnabledFlag = (Boolean) value;
                }

                value = metadata.zzg.get("measurementDeactivated");
                if (value instanceof Boolean) {
                    this.measurementDeactivatedFlag = (Boolean) value;
                }
            }
        }

        zzdh.zza(this.context);
        this.clock = DefaultTimeSource.INSTANCE;
        // A given start time is used as is; otherwise the current wall-clock time is
        // used.
        Long givenStartTime = params.startTime;
        long start;
        if (givenStartTime != null) {
            start = givenStartTime.longValue();
        } else {
            start = System.currentTimeMillis();
        }

        this.startTime = start;
        // MeasurementConfig and AdStatsTracker get no initialize call here. getConfig returns the
        // config without a check, and getAdStatsTracker only tests for null.
        this.config = new MeasurementConfig(this);
        this.preferencesStore = new PreferencesStore(this);
        this.preferencesStore.initialize();
        this.logger = new JobLogger(this);
        this.logger.initialize();
        this.utils = new MeasurementUtils(this);
        this.utils.initialize();
        this.networkHelper = new NetworkHelper(this);
        this.networkHelper.initialize();
        this.adStatsTracker = new AdStatsTracker(this);
        this.database = new MeasurementDatabase(this);
        // The database, event logger and scheduler use markInitialized instead of initialize;
        // their getters call checkInitialized, which reads that initialized field.
        this.database.markInitialized();
        this.eventLogger = new EventLogger(this);
        this.eventLogger.markInitialized();
        this.scheduler = new TaskScheduler(this);
        this.scheduler.markInitialized();
        this.diagnostics = new Diagnostics(this);
        this.diagnostics.initialize();
        this.taskQueue = new TaskQueue(this);
        this.taskQueue.initialize();
        zzae launchMetadata = params.metadata;
        boolean registerCallbacks;
        // registerCallbacks ends up true only when there is no metadata or its zzb is 0, because
        // the next step inverts it. For example, zzb = 5 gives true, then false, so no callbacks
        // are registered.
        if (launchMetadata != null && launchMetadata.zzb != 0L) {
            registerCallbacks = true;
        } else {
            registerCallbacks = false;
        }

        registerCallbacks ^= true;
        if (this.context.getApplicationContext() instanceof Application) {
            // getEventLogger does not throw here because the event logger was marked initialized
            // above.
            EventLogger eventLogger = this.getEventLogger();
            if (eventLogger.manager.context.getApplicationContext() instanceof Application) {
                Application application = (Application) eventLogger.manager.context.getApplicationContext();
                // The callbacks object is created once and then reused.
                if (eventLogger.lifecycleCallbacks == null) {
                    eventLogger.lifecycleCallbacks = new LifecycleCallbacks(eventLogger, null);
                }

                if (registerCallbacks) {
                    // Unregistering first keeps the same callbacks object from being registered
                    // twice.
                    application.unregisterActivityLifecycleCallbacks(eventLogger.lifecycleCallbacks);
                    application.registerActivityLifecycleCallbacks(eventLogger.lifecycleCallbacks);
                    eventLogger.getLogger().verbose.log("Registered activity lifecycle callback");
                }
            }
        } else {
            this.getLogger().warn.log("Application context is not an Application");
        }

        // The remaining startup work is posted to the task queue instead of running inside the
        // constructor.
        this.taskQueue.post(new StartupTask(this, params));
    }

    /**
     * Returns the shared instance, creating it on the first call. Later calls
     * only update the data collection default from the given bundle.
     *
     * @param context        The context to use
     * @param launchMetadata Launch metadata, may be null
     * @param startTime      Start time in milliseconds, or null for the current time
     * @return Instance of {@link MeasurementManager}.
     */
    public static MeasurementManager getInstance(Context context, zzae launchMetadata, Long startTime) {
        // Metadata in which either zze or zzf is null is rebuilt with both set to null, so the two
        // are never half present.
        if (launchMetadata != null && (launchMetadata.zze == null || launchMetadata.zzf == null)) {
            launchMetadata = new zzae(
                    launchMetadata.zza,
                    launchMetadata.zzb,
                    launchMetadata.zzc,
                    launchMetadata.zzd,
                    null,
                    null,
                    launchMetadata.zzg);
        }

        if (context == null) throw new NullPointerException("null reference");
        Checks.initialize(context.getApplicationContext());

        // Only the first call builds the instance. Later calls ignore startTime and only update
        // the data collection default, and only when the bundle carries that key.
        if (instance == null) {
            // Double-checked locking: the second null test inside the lock stops two racing
            // callers from each building an instance.
            synchronized (MeasurementManager.class) {
                if (instance == null) {
                    AppMetadata metadata = new AppMetadata(context, launchMetadata, startTime);
                    instance = new MeasurementManager(metadata);
                }
            }
        } else if (launchMetadata != null) {
            Bundle extras = launchMetadata.zzg;
            if (extras != null && extras.containsKey("dataCollectionDefaultEnabled")) {
                // The new value replaces the default even though the instance already exists.
                instance.dataCollectionEnabled = launchMetadata.zzg.getBoolean("dataCollectionDefaultEnabled");
            }
        }
        return instance;
    }

    /**
     * Tests the initialized field; used for components set up through markInitialized or set after
     * construction.
     */
    public static void checkInitialized(LifecycleComponent component) {
        if(component == null) {
            throw new IllegalStateException("Component not created");
        } else {
            if(!component.initialized) {
                String className = String.valueOf(component.getClass());
                throw new IllegalStateException("Component not initialized: " + className);
            }
        }
    }

    /**
     * Tests only for null, for components whose getters need no initialization check.
     */
    public static void checkCreated(ComponentBase component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Asks the component through isInitialized() rather than reading a field.
     */
    public static void checkReady(InitializableComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        } else if (!component.isInitialized()) {
            String className = String.valueOf(component.getClass());
            throw new IllegalStateException("Component not initialized: " + className);
        }
    }

    public final MeasurementService getMeasurementService() {
        checkInitialized(this.measurementService);
        return this.measurementService;
    }

    @Override
    public final TaskExecutor getExecutor() {
        return this.taskExecutor;
    }

    public final MeasurementUtils getUtils() {
        checkCreated(this.utils);
        return this.utils;
    }

    public final MeasurementConfig getConfig() {
        return this.config;
    }

    public final PreferencesStore getPreferences() {
        checkCreated(this.preferencesStore);
        return this.preferencesStore;
    }

    @Override
    public final TaskQueue getTaskQueue() {
        checkReady(this.taskQueue);
        return this.taskQueue;
    }

    public final EventLogger getEventLogger() {
        checkInitialized(this.eventLogger);
        return this.eventLogger;
    }

    public final NetworkHelper getNetworkHelper() {
        checkCreated(this.networkHelper);
        return this.networkHelper;
    }

    public final boolean isNetworkAvailable() {
        if (!this.initialized) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        } else {
            this.getTaskQueue().assertOnWorkerThread();
            Boolean cached = this.networkAvailable;
            // A cached true is reused with no time limit.
            if (cached != null && this.lastCheckTime != 0L) {
                if (cached) {
                    return this.networkAvailable;
                }
                // A negative result is reused for up to one second
                if (Math.abs(SystemClock.elapsedRealtime() - this.lastCheckTime) <= DateUtils.SECOND_IN_MILLIS) {
                    return this.networkAvailable;
                }
            }

            // The time is stored before the check, so the one-second window for a negative result
            // starts here.
            this.lastCheckTime = SystemClock.elapsedRealtime();
            boolean available = true;
            // Without both the INTERNET and ACCESS_NETWORK_STATE permissions the result is false.
            if (this.getUtils().hasPermission("android.permission.INTERNET") && this.getUtils().hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                // Instant apps and a config bypass skip the receiver and service checks, which
                // leaves available true.
                if (!AppWrapper.get(this.context).isInstantApp() && !this.config.isNetworkCheckBypassed()) {
                    if (ReceiverChecker.isReceiverEnabled(this.context)) {
                        if (!MeasurementUtils.isServiceEnabled(this.context)) {
                            available = false;
                        }
                    } else {
                        available = false;
                    }
                }

                // Stored before the id check, so a true here can still be narrowed to false below.
                this.networkAvailable = available;
                if (available) {
                    MeasurementUtils measurementUtils = this.getUtils();
                    AppInfo info = this.getAppInfo();
                    info.ensureInitialized();
                    String gmpAppId = info.gmpAppId;
                    info = this.getAppInfo();
                    info.ensureInitialized();
                    String adMobAppId = info.adMobAppId;
                    info = this.getAppInfo();
                    info.ensureInitialized();
                    // When hasIdentifier rejects the three ids, the result stays true if
                    // adMobAppId is non-empty; only an empty adMobAppId turns it false.
                    // ensureInitialized is called before each field is read.
                    if (!measurementUtils.hasIdentifier(gmpAppId, adMobAppId, info.gaAppId)) {
                        info = this.getAppInfo();
                        info.ensureInitialized();
                        if (TextUtils.isEmpty(info.adMobAppId)) {
                            available = false;
                        }
                    }

                    this.networkAvailable = available;
                }
            } else {
                this.networkAvailable = false;
            }

            return this.networkAvailable;
        }
    }

    @Override
    public final TimeSource getClock() {
        return this.clock;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final JobLogger getLogger() {
        checkReady(this.logger);
        return this.logger;
    }

    public final void rejectClientCall() {
        throw new IllegalStateException("Unexpected call on client side");
    }

    public final boolean isAppIdEmpty() {
        return TextUtils.isEmpty(this.appId);
    }

    public final boolean isDataCollectionEnabled() {
        // A null value counts as disabled.
        return this.dataCollectionEnabled != null && this.dataCollectionEnabled.booleanValue();
    }

    /**
     * Returns 0 when measurement may run; otherwise it returns the first reason that matches, in
     * this order: 1 config deactivated, 2 deactivated launch flag, 8 analytics storage gate, 3
     * stored preference false, 4 config metadata false, 5 launch enabled flag false, 6
     * explicit-disable flag, 7 data collection default false.
     */
    public final int getConsentState() {
        this.getTaskQueue().assertOnWorkerThread();
        if(this.config.isMeasurementDeactivated()) {
            return 1;
        } else if(this.measurementDeactivatedFlag != null && this.measurementDeactivatedFlag.booleanValue()) {
            return 2;
        } else {
            if(zzml.zzb() && this.config.isEnabled(Constants.analyticsStorageConsent) && !this.isMeasurementActive()) {
                return 8;
            } else {
                // A stored preference, once set, wins over every later source.
                Boolean enabled = this.getPreferences().getMeasurementEnabled();
                if(enabled != null) {
                    return enabled.booleanValue()?0:3;
                } else {
                    enabled = this.config.getBooleanMetaData("firebase_analytics_collection_enabled");
                    if(enabled != null) {
                        return enabled.booleanValue()?0:4;
                    } else if(this.measurementEnabledFlag != null) {
                        return this.measurementEnabledFlag.booleanValue()?0:5;
                    } else {
                        if(BooleanFlag.lookup("isMeasurementExplicitlyDisabled").value) {
                            return 6;
                        } else {
                            // Returns 7 only when the dataCollectionDefault flag is on and a
                            // default was given as false; with the flag off or no default given,
                            // the answer is 0.
                            return this.config.isEnabled(Constants.dataCollectionDefault) && this.dataCollectionEnabled != null?(this.dataCollectionEnabled.booleanValue()?0:7):0;
                        }
                    }
                }
            }
        }
    }

    public final boolean isConsentGranted() {
        return this.getConsentState() == 0;
    }

    public final boolean isMeasurementActive() {
        // Must run on the task queue's worker thread, like getConsentState, which calls it.
        this.getTaskQueue().assertOnWorkerThread();
        return this.measurementActive;
    }

    public final MeasurementDatabase getDatabase() {
        checkInitialized(this.database);
        return this.database;
    }

    public final AppSettings getAppSettings() {
        checkReady(this.appSettings);
        return this.appSettings;
    }

    public final AppInfo getAppInfo() {
        checkInitialized(this.appInfo);
        return this.appInfo;
    }

    public final AdStatsTracker getAdStatsTracker() {
        // Only tests for null; there is no initialization check.
        if (this.adStatsTracker != null) {
            return this.adStatsTracker;
        } else {
            throw new IllegalStateException("Component not created");
        }
    }

    public final Diagnostics getDiagnostics() {
        checkReady(this.diagnostics);
        return this.diagnostics;
    }

    public final TaskScheduler getScheduler() {
        checkInitialized(this.scheduler);
        return this.scheduler;
    }
}
