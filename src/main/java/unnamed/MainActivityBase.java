/*
 * Abstract base for the main screen that ties the Android activity lifecycle to the app-wide
 * status machine and observer registry held in AppController. onCreate builds the presenter and
 * subscription checker and registers them and the activity on the Main channel. It then runs the
 * subclass startup task and either starts the service or requests ShouldStart. Lifecycle callbacks
 * and menu opening and closing push Paused or Running, and onDestroy walks the status down to
 * Stopped and empties the registry. Update, the StateListener callback, arms handlers that finish
 * the activity on Stopping and run the setup chain on Starting. The options menu builds one
 * settings dialog per item.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelverex.babymonitor.R;
import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.MainStatus;
import com.pelverex.fitnessheartrate.ServiceProcess;
import com.pelverex.fitnessheartrate.ServiceStatus;
import com.pelverex.fitnessheartrate.Settings;

public abstract class MainActivityBase extends BaseActivity implements StateListener
{
	public static final int DEFAULT_MODE = 0;

	/**
	 * Run once in onCreate, after the observers and listener are registered and before Initialized
	 * is requested.
	 */
	public abstract Runnable createStartupTask();
	public abstract Runnable createRefreshTask();
	/**
	 * Read only when Starting is handled while the service is not running, and passed to the first
	 * SetupStep of the chain.
	 */
	public abstract String[] getRequiredPermissions();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Устанавливаем обработчик ошибок приложения
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The handler is set on the thread that runs onCreate, which for an activity is the UI
		// thread.
		Thread.currentThread().setUncaughtExceptionHandler(new CrashHandler());

		// This cast, repeated in Update, needs the concrete activity to be Main or a subclass of
		// it; otherwise onCreate fails here with a ClassCastException.
		Main main = (Main)this;
		presenter = new MainViewBuilder(main);

		// Kept in a field because Update reuses this same object, either running it directly or
		// chaining it after ConnectStep.
		subscriptionCheck = new SubscriptionBillingChecker(main);

		// Подписываем главное Activity класса на обработку событий
		ObserverRegistry registry = AppController.registry;
		// The registry is shared app-wide through AppController, so Main is emptied first; otherwise
		// subscribers from an earlier instance would stay beside the new ones.
		registry.clear(Component.Main);
		registry.register(Component.Main, subscriptionCheck);
		registry.register(Component.Main, main);
		MeasurementListener listener = new MeasurementListener(main);
		// The shared listener list is guarded by listenersLock, and onDestroy clears it under the
		// same lock.
		synchronized(AppController.listenersLock)
		{
			AppController.listeners.add(listener);
		}

		// При запуске приложения устанавливаем статус запуска
		createStartupTask().run();
		// Initialized is requested only after the startup task has run, so that task's work comes
		// before the status change.
		AppController.requestStatusNow(MainStatus.Initialized, true, true);

		// As in Update, the first runnable runs when the service status matches Finalized and the
		// second otherwise. So a finalized service is started, and any other state asks the main
		// status to move to ShouldStart.
		AppController.serviceStatus.DoActionOnStatus(ServiceStatus.Finalized, new Runnable()
		{
			@Override
			public void run()
			{
				ServiceProcess.StartService(MainActivityBase.this);
			}
		}, new Runnable()
		{
			@Override
			public void run()
			{
				AppController.requestStatusNow(MainStatus.ShouldStart, true, true);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		ScreenBase viewBuilder = presenter;
		// Child and parent modes inflate different menus, and items are removed only when the menu
		// is enabled (the settings are loaded by then).
		int menuRes = viewBuilder.menuEnabled && Settings.Application.hasChildren() ? R.menu.babymonitor_child : R.menu.babymonitor_parent;
		// With the menu disabled nothing is inflated, but true is still returned.
		if(viewBuilder.menuEnabled)
		{
			viewBuilder.activity.getMenuInflater().inflate(menuRes, menu);
			// The auto-start entry stays only when the settings say auto start is needed.
			if(!Settings.Application.AutoStartNeeded)
				menu.removeItem(R.id.auto_start);
			// The account comes from Database.authHolder.refresh(), which is called again each
			// time the menu is built. The administration entry stays only for admin accounts.
			if(!AppUtils.isAdmin(Database.authHolder.refresh().account))
				menu.removeItem(R.id.administration);
		}
		return true;
	}

	@Override
	public void onDestroy()
	{
		// Отключаем главное Activity класса от обработки событий
		ObserverRegistry registry = AppController.registry;
		// This instance is unregistered first, then the statuses from Paused to Stopped are set
		// without notifying, then all three channels are emptied.
		registry.unregister(Component.Main, this);
		AppController.requestStatusNow(MainStatus.Paused, false, true);
		AppController.requestStatusNow(MainStatus.ShouldStop, false, true);
		AppController.requestStatusNow(MainStatus.Stopping, false, true);
		AppController.requestStatusNow(MainStatus.Stopped, false, true);
		registry.clear(Component.Main);
		registry.clear(Component.Listener);
		registry.clear(Component.Analyzer);

		// Очищаем список слушателей и сохраняем настройки приложения
		synchronized(AppController.listenersLock)
		{
			AppController.listeners.clear();
		}
		Settings.save(this);

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		MainViewBuilder viewBuilder = presenter;
		boolean handled;
		// Each case builds and shows its own dialog and sets handled. auto_start and exit are
		// tested with if/else in default instead.
		switch(item.getItemId())
		{
			case R.id.administration:
			{
				EditText input = new EditText(viewBuilder.activity);
				input.setInputType(InputType.TYPE_CLASS_NUMBER);
				Button clearButton = new Button(viewBuilder.activity);
				clearButton.setText(R.string.clear_users_button);
				// Only the clear listener gets the numeric input; the force listener gets just the
				// presenter.
				clearButton.setOnClickListener(new ClearUsersClickListener(viewBuilder, input));
				Button forceButton = new Button(viewBuilder.activity);
				forceButton.setText(R.string.force_user_button);
				forceButton.setOnClickListener(new ForceUserClickListener(viewBuilder));
				LinearLayout layout = new LinearLayout(viewBuilder.activity);
				layout.setOrientation(LinearLayout.VERTICAL);
				// Padding is 8dp on the left, 16dp on top, 8dp on the right and 8dp on the bottom.
				layout.setPadding(AppUtils.dpToPx(viewBuilder.activity, 8.0F), AppUtils.dpToPx(viewBuilder.activity, 16.0F),
						AppUtils.dpToPx(viewBuilder.activity, 8.0F), AppUtils.dpToPx(viewBuilder.activity, 8.0F));
				layout.addView(input);
				layout.addView(clearButton);
				layout.addView(forceButton);
				new AlertDialog.Builder(viewBuilder.activity).setTitle(R.string.administration).setView(layout)
						.setNegativeButton(R.string.ok_button, new DismissClickListener()).show();
				handled = true;
				break;
			}
			case R.id.gain:
			{
				SliderView.Builder sliderBuilder = new SliderView.Builder(viewBuilder.activity);
				SliderConfig config = sliderBuilder.config;
				// Thirteen ticks over -6 to 6 give one tick per whole step. Label index 0 is MIN
				// at -6, index 3 is -50% at -3, index 6 is 0, index 9 is 50% at 3, and index 12 is
				// MAX at 6.
				config.min = -6.0F;
				config.max = 6.0F;
				// The stored gain is taken as a long, so any fraction is dropped before the slider
				// shows it.
				float gain = Settings.Application.Gain.Get().longValue();
				config.progress = gain;
				config.tickCount = 13;
				config.smooth = false;
				config.showTickTexts = true;
				config.tickMarkType = 3;
				config.tickTexts = new CharSequence[]{"MIN", "", "", "-50%", "", "", "0", "", "", "50%", "", "", "MAX"};
				Main activity = viewBuilder.activity;
				// Размер подписей: 12dp, переведённые в sp
				int textSize = (int)((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, activity.getResources().getDisplayMetrics())
						/ activity.getResources().getDisplayMetrics().scaledDensity + 0.5F);
				config.tickTextSize = DisplayUtils.spToPx(config.context, textSize);
				float trackSize = 4;
				config.trackSize = DisplayUtils.dpToPx(config.context, trackSize);
				config.progressTrackSize = DisplayUtils.dpToPx(config.context, trackSize);
				config.thumbSize = DisplayUtils.dpToPx(config.context, 12);
				config.indicatorMode = 2;
				config.tickMarkSize = DisplayUtils.dpToPx(config.context, 16);
				config.tickTextColor = Color.WHITE;
				config.thumbColor = Color.WHITE;
				config.progressColor = Color.GREEN;
				config.trackColor = Color.WHITE;
				config.tickMarkColor = Color.WHITE;
				SliderView slider = new SliderView(sliderBuilder);
				slider.setPadding(AppUtils.dpToPx(viewBuilder.activity, 16.0F), AppUtils.dpToPx(viewBuilder.activity, 16.0F),
						AppUtils.dpToPx(viewBuilder.activity, 16.0F), AppUtils.dpToPx(viewBuilder.activity, 16.0F));
				new AlertDialog.Builder(viewBuilder.activity).setTitle(R.string.set_gain_title).setView(slider)
						.setPositiveButton(viewBuilder.activity.getString(R.string.save_button), new GainSaveClickListener(viewBuilder, slider)).show();
				handled = true;
				break;
			}
			case R.id.lullaby:
			{
				// The stored lullaby setting, cast to int, is the preselected index into
				// R.array.lullaby_names. The dialog has no title or buttons, so
				// LullabyClickListener alone reacts to a choice.
				new AlertDialog.Builder(viewBuilder.activity)
						.setSingleChoiceItems(R.array.lullaby_names,
						(int)Settings.Application.Lullaby.Get().longValue(), new LullabyClickListener(viewBuilder)).show();
				handled = true;
				break;
			}
			case R.id.notification:
			{
				// All four spinners come from their notification settings with the same argument
				// 3. They are passed to the save listener in the order status, color, sound mode,
				// sound type.
				Spinner statusSpinner = viewBuilder.createSpinner(Settings.Application.NotificationStatus, 3, new NotificationStatusLabels(viewBuilder));
				Spinner colorSpinner = viewBuilder.createSpinner(Settings.Application.NotificationColor, 3, new NotificationColorLabels(viewBuilder));
				Spinner soundModeSpinner = viewBuilder.createSpinner(Settings.Application.NotificationSoundMode, 3, new NotificationSoundModeLabels(viewBuilder));
				Spinner soundTypeSpinner = viewBuilder.createSpinner(Settings.Application.NotificationSoundType, 3, new NotificationSoundTypeLabels(viewBuilder));
				LinearLayout layout = new LinearLayout(viewBuilder.activity);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setPadding(AppUtils.dpToPx(viewBuilder.activity, 8.0F), AppUtils.dpToPx(viewBuilder.activity, 16.0F),
						AppUtils.dpToPx(viewBuilder.activity, 8.0F), AppUtils.dpToPx(viewBuilder.activity, 8.0F));
				layout.addView(viewBuilder.createRow(viewBuilder.createLabel(R.string.status), statusSpinner));
				layout.addView(viewBuilder.createRow(viewBuilder.createLabel(R.string.light_color), colorSpinner));
				layout.addView(viewBuilder.createRow(viewBuilder.createLabel(R.string.sound_mode), soundModeSpinner));
				layout.addView(viewBuilder.createRow(viewBuilder.createLabel(R.string.sound_type), soundTypeSpinner));
				new AlertDialog.Builder(viewBuilder.activity).setTitle(R.string.notifications_title).setView(layout)
						.setPositiveButton(viewBuilder.activity.getString(R.string.save_button),
						new NotificationSaveClickListener(viewBuilder, statusSpinner, colorSpinner, soundModeSpinner, soundTypeSpinner))
						.setNegativeButton(viewBuilder.activity.getString(R.string.cancel_button), new DismissClickListener()).show();
				handled = true;
				break;
			}
			case R.id.parent_url:
			{
				// The dialog is created, not shown, before the buttons exist because each button
				// listener is given the dialog.
				AlertDialog dialog = new AlertDialog.Builder(viewBuilder.activity).create();
				dialog.setTitle(R.string.parent_url_title);
				dialog.setMessage(viewBuilder.parentUrl);
				String copyText = viewBuilder.activity.getString(R.string.copy_button);
				CopyUrlClickListener copyListener = new CopyUrlClickListener(viewBuilder, dialog);
				String openText = viewBuilder.activity.getString(R.string.open_button);
				OpenUrlClickListener openListener = new OpenUrlClickListener(viewBuilder, dialog);
				String closeText = viewBuilder.activity.getString(R.string.close_button);
				CloseUrlClickListener closeListener = new CloseUrlClickListener(viewBuilder, dialog);
				LinearLayout layout = new LinearLayout(viewBuilder.activity);
				Button copyButton = viewBuilder.createButton(copyText, copyListener);
				Button openButton = viewBuilder.createButton(openText, openListener);
				Button closeButton = viewBuilder.createButton(closeText, closeListener);
				// The weight sum of 3 matches the three buttons added below.
				layout.setWeightSum(3.0F);
				layout.addView(copyButton);
				layout.addView(openButton);
				layout.addView(closeButton);
				dialog.setView(layout);
				dialog.show();
				handled = true;
				break;
			}
			case R.id.sign_out:
			{
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(viewBuilder.activity).setTitle(R.string.sign_out_title)
						.setMessage(R.string.sign_out_message)
						.setPositiveButton(R.string.yes_button, new SignOutClickListener(viewBuilder, viewBuilder.activity));
				dialogBuilder.setNegativeButton(R.string.no_button, new DismissClickListener()).show();
				handled = true;
				break;
			}
			case R.id.switch_device:
				// No dialog is shown here; the switch is left to the settings, with
				// SwitchDeviceCallback given the presenter.
				Settings.Application.switchDevice(new SwitchDeviceCallback(viewBuilder));
				handled = true;
				break;
			case R.id.threshold:
			{
				SliderView.Builder sliderBuilder = new SliderView.Builder(viewBuilder.activity);
				SliderConfig config = sliderBuilder.config;
				// Fifteen ticks over 20 to 90 put a tick every 5: (90 - 20) / 14 = 5. Only the
				// even indices carry labels, 20 at index 0, 30 at index 2, up to 90 at index 14.
				config.min = 20.0F;
				config.max = 90.0F;
				// Unlike the gain, the threshold is read as a double, so its fraction survives
				// into the float slider.
				float threshold = (float)Settings.Application.Threshold.Get().doubleValue();
				config.progress = threshold;
				config.tickCount = 15;
				config.smooth = false;
				config.showTickTexts = true;
				config.tickMarkType = 3;
				config.tickTexts = new CharSequence[]{"20", "", "30", "", "40", "", "50", "", "60", "", "70", "", "80", "",
						"90"};
				Main activity = viewBuilder.activity;
				// Размер подписей: 12dp, переведённые в sp
				int textSize = (int)((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, activity.getResources().getDisplayMetrics())
						/ activity.getResources().getDisplayMetrics().scaledDensity + 0.5F);
				config.tickTextSize = DisplayUtils.spToPx(config.context, textSize);
				float trackSize = 4;
				config.trackSize = DisplayUtils.dpToPx(config.context, trackSize);
				config.progressTrackSize = DisplayUtils.dpToPx(config.context, trackSize);
				config.thumbSize = DisplayUtils.dpToPx(config.context, 12);
				config.indicatorMode = 2;
				config.tickMarkSize = DisplayUtils.dpToPx(config.context, 16);
				config.tickTextColor = Color.WHITE;
				config.thumbColor = Color.WHITE;
				config.progressColor = Color.GREEN;
				config.trackColor = Color.WHITE;
				config.tickMarkColor = Color.WHITE;
				SliderView slider = new SliderView(sliderBuilder);
				slider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				// The slider has no bottom padding and the label row below has no top padding, so
				// the two sit directly together.
				slider.setPadding(AppUtils.dpToPx(viewBuilder.activity, 16.0F), AppUtils.dpToPx(viewBuilder.activity, 16.0F),
						AppUtils.dpToPx(viewBuilder.activity, 16.0F), AppUtils.dpToPx(viewBuilder.activity, 0.0F));
				TextView maxLabel = new TextView(viewBuilder.activity);
				// The sensitivity string is lowercased along with the arrows, and maxLabel is
				// aligned left while minLabel is aligned right.
				maxLabel.setText(String.format("<--- max %s", viewBuilder.activity.getString(R.string.sensitivity)).toLowerCase());
				TextView minLabel = new TextView(viewBuilder.activity);
				minLabel.setText(String.format("min %s --->", viewBuilder.activity.getString(R.string.sensitivity)).toLowerCase());
				RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				RelativeLayout labels = new RelativeLayout(viewBuilder.activity);
				labels.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
				labels.setPadding(AppUtils.dpToPx(viewBuilder.activity, 16.0F), AppUtils.dpToPx(viewBuilder.activity, 0.0F),
						AppUtils.dpToPx(viewBuilder.activity, 16.0F), AppUtils.dpToPx(viewBuilder.activity, 16.0F));
				labels.addView(maxLabel, leftParams);
				labels.addView(minLabel, rightParams);
				LinearLayout content = new LinearLayout(viewBuilder.activity);
				content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				content.setOrientation(LinearLayout.VERTICAL);
				content.addView(slider);
				content.addView(labels);
				new AlertDialog.Builder(viewBuilder.activity).setTitle(R.string.set_sensitivity_title).setView(content)
						.setPositiveButton(viewBuilder.activity.getString(R.string.save_button), new SensitivitySaveClickListener(viewBuilder, slider)).show();
				handled = true;
				break;
			}
			default:
			{
				int itemId = item.getItemId();
				if(itemId == R.id.auto_start)
				{
					// Opens whichever component SetupStep.autoStartComponent() returns, with no
					// extras added to the intent.
					viewBuilder.activity.startActivity(new Intent().setComponent(SetupStep.autoStartComponent()));
					handled = true;
				}
				else if(itemId == R.id.exit)
				{
					AppController.shutdown();
					handled = true;
				}
				else
					handled = false;
				break;
			}
		}
		// Only items this method did not handle reach the base class; handled ones return true
		// without calling it.
		if(handled || super.onOptionsItemSelected(item))
			return true;
		return false;
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu)
	{
		// Opening the menu pauses the status the same way onPause does, and closing the panel
		// restores Running like onResume.
		AppController.requestStatusNow(MainStatus.Paused, false, true);

		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu)
	{
		AppController.requestStatusNow(MainStatus.Running, false, true);

		super.onPanelClosed(featureId, menu);
	}

	@Override
	public void onPause()
	{
		// The status is requested before super.onPause, and the same order holds in onResume and
		// onStop.
		AppController.requestStatusNow(MainStatus.Paused, false, true);

		super.onPause();
	}

	@Override
	public void onResume()
	{
		AppController.requestStatusNow(MainStatus.Running, false, true);

		super.onResume();
	}

	@Override
	public void onStop()
	{
		// onStop also requests Paused, not a stop status; only onDestroy walks the status down to
		// Stopped.
		AppController.requestStatusNow(MainStatus.Paused, false, true);

		super.onStop();
	}

	@Override
	public void Update(Component channel)
	{
		// The channel argument is not consulted.
		AppController.onStatus(MainStatus.Stopping, new Runnable()
		{
			@Override
			public void run()
			{
				AppController.requestStatusNow(MainStatus.Stopped, true, false);
				finish();
			}
		}, false, true);

		AppController.onStatus(MainStatus.Starting, new Runnable()
		{
			@Override
			public void run()
			{
				// A running service goes straight to the subscription check, else the whole setup chain.
				AppController.serviceStatus.DoActionOnStatus(ServiceStatus.Running, new Runnable()
				{
					@Override
					public void run()
					{
						Main main = (Main)MainActivityBase.this;
						// ResetSettingsTask is the failure step in both branches.
						ResetSettingsTask onFailure = new ResetSettingsTask(main, null);
						ActivityStartTask startTask = new ActivityStartTask(MainActivityBase.this, main);
						// firstLaunch is false when the service is already running, and true after
						// the full setup chain.
						startTask.firstLaunch = false;
						// The same subscriptionCheck from onCreate gets its next step set here and
						// is then run directly, skipping setup and connect.
						subscriptionCheck.then(startTask, onFailure);
						subscriptionCheck.run();
					}
				}, new Runnable()
				{
					@Override
					public void run()
					{
						Main main = (Main)MainActivityBase.this;
						ResetSettingsTask onFailure = new ResetSettingsTask(main, null);
						String[] permissions = getRequiredPermissions();
						// The chain runs setup, then connect, then subscriptionCheck, then the start task,
						// and every step fails over to the same ResetSettingsTask. Only the first
						// step is run here, and it is stored in the static
						// BaseActivity.currentStep.
						BaseActivity.currentStep = new SetupStep(main, permissions, true);
						ChainStep connect = new ConnectStep(main, null);
						BaseActivity.currentStep.then(connect, onFailure);
						connect.then(subscriptionCheck, onFailure);
						ActivityStartTask startTask = new ActivityStartTask(MainActivityBase.this, main);
						startTask.firstLaunch = true;
						subscriptionCheck.then(startTask, onFailure);
						BaseActivity.currentStep.run();
					}
				});
			}
		}, false, true);
	}

	/**
	 * Created in onCreate; menu handling reads its activity, menuEnabled and parentUrl.
	 */
	public MainViewBuilder	presenter;
	public SubscriptionBillingChecker subscriptionCheck;
}
