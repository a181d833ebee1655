/*
 * Android foreground service that hosts the app's background work. onCreate, as the action of the
 * change to Initializing, does the setup in this order: enter the foreground, create a background
 * handler thread, register as the Service component, load the native library, migrate stored
 * preferences on version change, set up the Firebase database once per process, restore every
 * static Settings field from shared preferences, then request statuses toward start. Update tries
 * the service-status changes to Starting and Finalizing, which start the handler and a one-minute
 * alarm, and stop them again. The notification's EXIT intent shuts the app controller down.
 */
package com.pelverex.fitnessheartrate;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.pelverex.babymonitor.R;

import java.lang.reflect.Field;
import java.util.Map;

import unnamed.AppController;
import unnamed.AppInstance;
import unnamed.AppVersion;
import unnamed.AuthHolder;
import unnamed.Checks;
import unnamed.ConnectStep;
import unnamed.Component;
import unnamed.ConnectedListener;
import unnamed.DatabaseComponent;
import unnamed.DatabaseConfig;
import unnamed.DatabaseException;
import unnamed.Database;
import unnamed.DatabaseInstance;
import unnamed.DatabaseReference;
import unnamed.FieldCollector;
import unnamed.GsonBuilder;
import unnamed.ParsedUrl;
import unnamed.ResetSettingsTask;
import unnamed.ServiceHandler;
import unnamed.ServiceNotificationBuilder;
import unnamed.DeviceId;
import unnamed.StateListener;
import unnamed.StatusMachine;
import unnamed.Strings;
import unnamed.UrlParser;
import unnamed.ValueRegistration;

@Keep
public class ServiceProcess extends Service implements StateListener {

	/**
	 * The same id is used for startForeground and for the direct NotificationManager post, so both
	 * refer to one notification.
	 */
	private static final int ONGOING_NOTIFICATION_ID = 1;
	private final static String CHANNEL = "babymonitorSubs.channel.service.210";
	public final static String EXIT = "babymonitorSubs.exit";
	private static final String START = "babymonitorSubs.start";
	private static final String CHECK = "babymonitorSubs.check";
	private static final String THREAD = "babymonitorSubs.thread";

	// класс-хелпер для получения класса сервиса
	public static final class ServiceClassMarker {}

	// region Тут для работы с Android сервисом
	private Handler handler = null;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Actions are handled only once onCreate has created the handler. A null intent, which a
		// START_STICKY restart can deliver, is ignored, and START and CHECK fall through the
		// switch unhandled here.
		if (handler != null && intent != null && intent.getAction() != null) {
			final String action = intent.getAction();

			switch (action) {
				case EXIT: {
					AppController.shutdown();
				} break;
			}
		}

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

	@Override
	public IBinder onBind(Intent intent) {
		// The service cannot be bound; it is driven only through started intents.
		return null;
	}

	@Override
	public void Update(Component component) {
		final StatusMachine serviceStatus = AppController.serviceStatus;
		serviceStatus.TrySetStatusAndDoActionOnChange(ServiceStatus.Starting, new Runnable() {
			@Override public void run() {
				startHandler();
			}
		}, false);
		serviceStatus.TrySetStatusAndDoActionOnChange(ServiceStatus.Finalizing, new Runnable() {
			@Override public void run() {
				stopHandler(ServiceProcess.this);
			}
		}, false);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// ServiceStatus allows Initializing only from Finalized, and every setup step is the
		// action of that change.
		AppController.serviceStatus.TrySetStatusAndDoActionOnChange(ServiceStatus.Initializing, new Runnable() {
			@Override public void run() {
				// The foreground step comes first because, on Android O and later, a service
				// started with startForegroundService must call startForeground promptly.
				startForeground();
				createHandler();

				// Clearing before registering leaves this instance as the only Service component.
				AppController.registry.clear(Component.Service);
				AppController.registry.register(Component.Service, ServiceProcess.this);

				final Context context = ServiceProcess.this;
				// The native library is loaded before any wrapper JNI method can be called.
				System.loadLibrary("native");

				//region VersionMigration
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
				// With no stored code the previous version reads as -2, so a fresh install counts
				// as older and every migration step runs. If the package lookup throws,
				// versionCode stays -1 and migration is skipped.
				final int prevVersionCode = prefs.getInt(getString(R.string.version_code), -2);

				AppVersion.versionCode = -1;
				try {
					final PackageInfo packageInfo = context.getPackageManager()
							.getPackageInfo(context.getPackageName(), 0);
					AppVersion.versionCode = packageInfo.versionCode;
					AppVersion.versionName = packageInfo.versionName;

					if (prevVersionCode < AppVersion.versionCode) {
						if (prevVersionCode < 87){
							final int marker = FieldCollector.MARKER;
						}

						if (prevVersionCode < 129) {
							final int marker = FieldCollector.MARKER;
						}

						// For stored versions up to 172, the two old per-class strings are read (a
						// missing one as empty), concatenated and removed. The combined string is
						// stored under the Application class name only if it is non-empty.
						if (prevVersionCode <= 172) {
							String tunerKey = "com.pelverex.fitnessheartrate.tuner.Tuner";
							String babyMonitorKey = "com.pelverex.fitnessheartrate.babymonitor.BabyMonitor";

							// перемещаем настройки известных процессоров в новый класс
							String tunerSettings = prefs.getString(tunerKey, "");
							String babyMonitorSettings = prefs.getString(babyMonitorKey, "");
							String merged = tunerSettings + babyMonitorSettings;

							prefs.edit().remove(tunerKey).apply();
							prefs.edit().remove(babyMonitorKey).apply();

							if (!merged.isEmpty()) {
								String applicationKey = Application.class.getName();
								prefs.edit().putString(applicationKey, merged).apply();
							}
						}

						// мигрируем только при увеличении версии
						prefs.edit().putInt(context.getString(R.string.version_code), AppVersion.versionCode).apply();
					}
				} catch (PackageManager.NameNotFoundException ignored) {
				}
				//endregion

				// region Firebase.initialize
				final AuthHolder authHolder = new AuthHolder();
				// Database setup runs only while Database.database is unset, so a later onCreate
				// in the same process reuses the existing instance.
				if (Database.database == null){
					authHolder.auth = FirebaseAuth.getInstance();
					Database.authHolder = authHolder;

					final AppInstance app = AppInstance.initializeApp(context);
					app.checkNotDeleted();
					String databaseUrl = app.options.databaseUrl;
					// Without a configured URL, one is built from the project id and a fixed host
					// suffix; with neither a URL nor a project id, setup throws.
					if (databaseUrl == null) {
						app.checkNotDeleted();
						if (app.options.projectId == null) {
							throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
						}
						final StringBuilder urlBuilder = new StringBuilder().append("https://");
						app.checkNotDeleted();
						databaseUrl = Strings.concat(urlBuilder, app.options.projectId, "-default-rtdb.firebaseio.com");
					}

					final DatabaseInstance database;
					// The lookup is serialized on the DatabaseInstance class, and a URL that
					// carries a path is rejected because the instance must point at the database
					// root.
					synchronized (DatabaseInstance.class) {
						if (TextUtils.isEmpty(databaseUrl)) {
							throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
						}
						Checks.checkNotNull(app, "Provided FirebaseApp must not be null.");
						app.checkNotDeleted();
						final DatabaseComponent component = app.components.get(DatabaseComponent.class);
						Checks.checkNotNull(component, "Firebase Database component is not present.");
						final ParsedUrl parsedUrl = UrlParser.parse(databaseUrl);
						if (!parsedUrl.path.isEmpty()) {
							throw new DatabaseException("Specified Database URL '" + databaseUrl
									+ "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
									+ parsedUrl.path.toString());
						}
						database = component.get(parsedUrl.repoInfo);
					}
					Database.database = database;

					// отключаем persistence до первого использования базы
					synchronized (database) {
						if (database.repo != null) {
							throw new DatabaseException("Calls to " + "setPersistenceEnabled"
									+ "() must be made before any other usage of FirebaseDatabase instance.");
						}
						final DatabaseConfig config = database.config;
						synchronized (config) {
							if (config.frozen) {
								throw new DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use");
							}
							config.persistenceEnabled = false;
						}
					}

					// A listener on the .info/connected path follows the connection state for the
					// rest of the process.
					final DatabaseReference reference = Database.getReference(".info/connected");
					final ConnectedListener connectedListener = new ConnectedListener();
					ValueRegistration registration = new ValueRegistration(reference.repo, connectedListener, reference.path());
					reference.addListener(registration);
					// не удаляем ни разу
				}
				// endregion.

				final Context appContext = ServiceProcess.this.getApplicationContext();
				// Restoring under Settings.lock keeps other code that takes this lock from seeing
				// a half-restored set of settings.
				synchronized (Settings.lock) {
					Settings.ensureInitialized();
					DeviceId.load(appContext);
					SharedPreferences settingsPrefs = PreferenceManager.getDefaultSharedPreferences(appContext.getApplicationContext());
					int versionCode = AppVersion.versionCode;
					final GsonBuilder builder = new GsonBuilder();
					// The installed version code is set on the excluder, which Since-marked fields
					// such as Report's are checked against when reading and writing.
					builder.excluder = builder.excluder.withVersion(versionCode);
					final Gson gson = builder.create();

					// Each restored value is written back with a null target, which reflection
					// accepts only for static fields; any failure in the outer try leaves that
					// field as it was.
					for (final Map.Entry<Field, Object> item : FieldCollector.collectStatic(Settings.class).entrySet()) {
						try {
							final Field field = item.getKey(); // get field
							final Object fieldValue = item.getValue();  // get value

							Object restored = fieldValue;
							try {
								// If reading or parsing throws, the field keeps its current value.
								String jsonString = settingsPrefs.getString(fieldValue.getClass().getName(), gson.toJson(fieldValue));
								restored = gson.fromJson(jsonString, fieldValue.getClass());
							} catch (Exception ignored) {
							}

							// set value
							field.set(null, restored);
						} catch(Exception ignored){
						}
					}

					// Credentials are decrypted after every field is restored, still under the
					// lock.
					Settings.decryptCredentials();
				}

				// After setup the service status is requested as Initialized. Two actions are then
				// handed to the main status check for Initialized: one requests ShouldStart on the
				// main status at once, the other runs a ConnectStep followed by requesting
				// ShouldStart on the service status, with a ResetSettingsTask as the second step.
				AppController.requestStatus(ServiceStatus.Initialized, true);
				AppController.mainStatus.DoActionOnStatus(MainStatus.Initialized, new Runnable() {
					@Override
					public void run() {
						AppController.requestStatusNow(MainStatus.ShouldStart, true, true);
					}
				}, new Runnable() {
					@Override
					public void run() {
						ConnectStep startup = new ConnectStep(
								null, ServiceProcess.this
						);
						startup.then(
								new Runnable() {
									@Override
									public void run() {
										AppController.requestStatus(ServiceStatus.ShouldStart, true);
									}
								},
								new ResetSettingsTask(null, ServiceProcess.this)
						);
						startup.run();
					}
				});
			}
		}, true);
	}

	private void createHandler() {
		HandlerThread thread = new HandlerThread(THREAD, Process.THREAD_PRIORITY_BACKGROUND);
		thread.start();

		// The handler runs on this background-priority looper; startHandler and stopHandler both
		// depend on it having been created here first.
		handler = new ServiceHandler(thread.getLooper(), ServiceProcess.this);
	}

	private void startHandler() {
		startTimer();

		// надо немедленно запустить только раз
		final Message msg = handler.obtainMessage();
		// The first message is sent at once, so work does not wait for the alarm.
		handler.sendMessage(msg);
	}

	private void stopHandler(ServiceProcess service) {
		// The timer is cancelled before leaving the foreground. Finalized is requested before the
		// component is unregistered. The looper thread ends once its current message is done.
		stopTimer();
		handler.getLooper().quitSafely();

		stopForeground(true);
		stopSelf();
		AppController.requestStatus(ServiceStatus.Finalized, true);
		AppController.registry.unregister(Component.Service, service);
	}

	private void startTimer() {
		final AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		if (alarmManager != null) {
			// The alarm first fires at the current elapsed time and then every 60000 ms (one
			// minute), waking the device and delivering the CHECK intent to this service.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime(), 60000L, getServiceIntent());
		}
	}

	private void stopTimer() {
		final AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		if (alarmManager != null) {
			// The cancel matches the alarm because getServiceIntent builds an equal PendingIntent
			// with the same component, action and request code 0.
			alarmManager.cancel(getServiceIntent());
		}
	}

	private PendingIntent getServiceIntent() {
		final Intent intent = new Intent(this, ServiceProcess.GetThisClass());
		intent.setAction(CHECK);

		// On Android O and later the alarm goes through getForegroundService, so the service is
		// started as a foreground service.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
				PendingIntent.getForegroundService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT) :
				PendingIntent.getService(this, 0, intent, 0); // 0 - нет флагов. а UPDATE_CURRENT - обновить то, что уже есть
	}

	private void startForeground() {
		// это хелперы для построения нотификации
		final Intent exitIntent = new Intent(this, ServiceProcess.this.getClass());
		final Intent mainIntent = new Intent(this, Main.class);
		exitIntent.setAction(EXIT);

		// а это непосредственно построение нотификации
		initChannels(this);
		final Notification notification = createNotification(this, exitIntent, mainIntent);

		startForeground(ONGOING_NOTIFICATION_ID, notification);
	}

	private static Notification createNotification(ServiceProcess service, Intent exitIntent, Intent mainIntent) {
		final Context context = service;
		final ServiceNotificationBuilder builder = new ServiceNotificationBuilder(context, CHANNEL);

		builder.notification.icon = R.drawable.notification_icon;
		builder.setTitle(context.getString(R.string.app_name));
		builder.setText(context.getString(R.string.is_running, context.getString(R.string.app_name)));

		builder.priority = 4;
		builder.setSubText(null);

		// Что делает кнопку open:
		builder.contentIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
		// The content intent and the open action both launch Main with request code 0.
		final PendingIntent openIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
		builder.addAction(R.drawable.ic_open, context.getString(R.string.open_button), openIntent);

		// Что делает кнопка закрытия:
		final PendingIntent cancelIntent = PendingIntent.getService(context, 0, exitIntent, 0);
		builder.addAction(R.drawable.ic_exit, context.getString(R.string.exit_button), cancelIntent);

		final Notification notification = builder.build();
		final NotificationManager notificationManager =
				(NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

		// Besides being passed to startForeground, the notification is also posted directly under
		// the same id.
		if (notificationManager != null)
			notificationManager.notify(ONGOING_NOTIFICATION_ID, notification);
		return notification;
	}

	private static void initChannels(ServiceProcess service) {
		// Notification channels exist only from Android O, so older versions skip this.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

		final Context context = service.getApplicationContext();
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {

			// The channel has high importance with sound, lights and vibration off, and shows
			// publicly on the lock screen; creating a channel id that already exists does not
			// reset its importance or sound.
			final NotificationChannel channel =
					new NotificationChannel(CHANNEL,
							service.getString(R.string.service),
							NotificationManager.IMPORTANCE_HIGH);

			channel.setSound(null, null);
			channel.enableLights(false);
			channel.enableVibration(false);
			channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
			notificationManager.createNotificationChannel(channel);
		}
	}

	/**
	 * On Android O and later, startForegroundService obliges the service to call startForeground
	 * soon, which onCreate does first.
	 */
	public static void StartService(Context context) {
		final Intent intent = new Intent(context, ServiceProcess.GetThisClass());
		intent.setAction(START);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			context.startForegroundService(intent);
		else
			context.startService(intent);
	}

    private static Class<?> GetThisClass() {
        // The nested marker class's enclosing class is ServiceProcess, so every intent built with
        // this targets this service.
        return ServiceClassMarker.class.getEnclosingClass();
    }
	// region Тут заканчивается работа с Android сервисом
}
