/*
 * Runs a full-screen today panel that shows the time, a localized date, a random quote and weather
 * for the device's location with an hourly strip. onCreate themes the window, binds views, loads a
 * banner ad, registers a network callback and calls requestLocation. requestLocation either
 * fetches the last location, offers the GPS settings dialog or asks for coarse-location
 * permission; a granted permission comes back through onRequestPermissionsResult and calls it
 * again. Once weatherResponse holds a reply, showWeatherDetails fills in the current weather and
 * updateHourlyList refills hourItems, the list the adapter reads. onResume registers the
 * minute-tick receiver and draws the time, and onDestroy unregisters both callbacks.
 */
package com.veltara.clock.timer.theme.ui.todaypanel;

import app.weather.GpsDialogClickListener;
import app.weather.LocationResultListener;
import app.weather.LocationUpdateCallback;
import app.weather.WeatherPanelVisibilityTask;
import app.weather.TodayPanelViewModel;
import app.weather.HourlyForecastAdapter;

import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.p_2;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.e0_2;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.NetworkStateCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.veltara.clock.timer.theme.model.ForecastDay;
import com.veltara.clock.timer.theme.model.WeatherForecastResponse;
import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;
import ads.AppStartupManager;
import permission.PermissionRequester;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.clock.ui.AttrIds;
import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.DrawableIds;
import app.clock.ui.ViewIds;
import app.clock.ui.LayoutIds;
import app.clock.ui.ClickHandler;
import app.clock.ui.StringResourceIds;

public class TodayPanelActivity extends AppCompatActivity {
	public TodayPanelViewModel viewModel;
	/**
	 * Position of today's entry in forecast.forecastDays; updateHourlyList reads position 1 as the
	 * next day.
	 */
	public static final int DEFAULT_INDEX = 0;
	public LinearLayout errorsLayout;
	public RelativeLayout weatherDetailLayout;
	public TextView acceptButton;
	public TextView quoteText;
	public TextView temperatureText;
	public TextView feelsLikeText;
	public TextView detailWeatherText;
	public TextView timeText;
	public TextView amPmText;
	public TextView dateText;
	public TextView dayText;
	public TextClock secondsClock;
	public ImageView weatherImage;
	public RecyclerView hourlyRecycler;
	public TextView noInternetText;
	public TextView responseErrorText;
	public ProgressBar progressBar;
	/**
	 * Parsed weather reply; showWeatherDetails and updateHourlyList dereference it without null
	 * checks, so it must be assigned before either runs.
	 */
	public WeatherForecastResponse weatherResponse;
	/**
	 * The same list instance is handed to hourlyAdapter in onCreate, so updateHourlyList clears
	 * and refills it in place rather than replacing it.
	 */
	public final ArrayList hourItems = new ArrayList();
	/**
	 * Assigned in onCreate before the first requestLocation call, which uses it.
	 */
	public FusedLocationProviderClient locationClient;
	/**
	 * Takes the single fresh location asked for when the last known location is missing.
	 */
	public final LocationUpdateCallback locationCallback = new LocationUpdateCallback();
	public HourlyForecastAdapter hourlyAdapter;
	public final e0_2 timeTickReceiver = new e0_2(this, 8);

	/**
	 * Only set on API level 24 and above; onDestroy uses the same version guard before touching
	 * it.
	 */
	public ConnectivityManager connectivityManager;
	public final NetworkStateCallback networkCallback = new NetworkStateCallback(this, 1);

	// Fetches the last location when permission and a provider are available; otherwise asks for them.
	// Callers "onCapabilitiesChanged" and "acceptButton.onClick" never get the GPS settings dialog.
	public final void requestLocation(String source) {
		// 0 is PackageManager.PERMISSION_GRANTED; without the permission, the else branch only
		// requests it.
		if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
			if (isLocationEnabled()) {
				if (!isFinishing() && !isDestroyed()) {
					// Queued on the UI thread ahead of the asynchronous lookup below, and skipped
					// once the activity is finishing or destroyed.
					runOnUiThread(new WeatherPanelVisibilityTask(this));
				}
				// Asynchronous; the outcome arrives in a LocationResultListener built with this
				// activity.
				this.locationClient.getLastLocation().addOnCompleteListener(new LocationResultListener(this));
			} else if (!(Boolean) AppStartupManager.getInstance().get(Boolean.class, "DO_NOT_SHOW_GPS_DIALOG")
					&& !"onCapabilitiesChanged".equals(source) && !"acceptButton.onClick".equals(source) && !isFinishing()
					&& !isDestroyed()) {
				// Reached only with permission held, both providers off and the
				// DO_NOT_SHOW_GPS_DIALOG value false; that value is unboxed from
				// AppStartupManager, so it must already be stored.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(StringResourceIds.gps_setting_alert_dialog_title);
				builder.setMessage(StringResourceIds.gps_setting_alert_dialog_message);
				// All three buttons use GpsDialogClickListener, told apart by the second argument:
				// 1 for accept, 0 for cancel and 2 for do-not-show-again. setCancelable(false)
				// blocks back and outside taps, so one button must be chosen.
				AlertDialog dialog = builder.setPositiveButton(StringResourceIds.accept_dialog, new GpsDialogClickListener(this, 1))
						.setNegativeButton(StringResourceIds.cancel_dialog, new GpsDialogClickListener(this, 0))
						.setNeutralButton(StringResourceIds.do_not_show_it_again_dialog, new GpsDialogClickListener(this, 2)).setCancelable(false)
						.show();
				// -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
				// BUTTON_NEUTRAL. getButton only returns them once the dialog is shown, which is
				// why recoloring comes after show().
				dialog.getButton(-1).setTextColor(getResources().getColor(ColorRes.black));
				dialog.getButton(-2).setTextColor(getResources().getColor(ColorRes.black));
				dialog.getButton(-3).setTextColor(getResources().getColor(ColorRes.black));
			}
		} else {
			// Request code 44; the answer arrives in onRequestPermissionsResult, which does not
			// check the code.
			PermissionRequester.requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 44);
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Theme and accent are applied before setContentView so the inflated layout picks them up.
		AlarmTable.applyAppTheme(this);
		AlarmTable.applyAccentStyle(this);
		// 9472 is 1280 plus SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192), which gives dark status bar
		// icons. 1280 alone is LAYOUT_STABLE plus LAYOUT_FULLSCREEN, which lets content draw
		// behind the transparent status bar.
		if (AlarmTable.featureFlagsC[AlarmTable.locationBearing]) {
			getWindow().getDecorView().setSystemUiVisibility(9472);
		} else {
			getWindow().getDecorView().setSystemUiVisibility(1280);
		}
		getWindow().setStatusBarColor(0);
		setContentView(LayoutIds.activity_today_panel);
		// 6815872 combines FLAG_KEEP_SCREEN_ON, FLAG_SHOW_WHEN_LOCKED, FLAG_TURN_SCREEN_ON and
		// FLAG_DISMISS_KEYGUARD, so the panel can appear over the lock screen with the display
		// kept on.
		getWindow().addFlags(6815872);
		this.viewModel = (TodayPanelViewModel) new p_2((ViewModelStoreOwner) this).f(TodayPanelViewModel.class);
		Toolbar toolbar = (Toolbar) findViewById(ViewIds.bar_alarm);
		toolbar.setTitleTextColor(getResources().getColor(ColorRes.textFullBlack));
		setSupportActionBar(toolbar);
		getSupportActionBar().show();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// This close icon is the home item that onOptionsItemSelected answers with finish().
		getSupportActionBar().setHomeAsUpIndicator(DrawableIds.ic_baseline_close_24_black);
		getSupportActionBar().setTitle(getResources().getString(StringResourceIds.today));
		// Must be set before requestLocation below, which calls getLastLocation on it.
		this.locationClient = LocationServices.getFusedLocationProviderClient(this);
		this.errorsLayout = (LinearLayout) findViewById(ViewIds.llErrors);
		this.weatherDetailLayout = (RelativeLayout) findViewById(ViewIds.rlWeatherDetail);
		AdView adView = (AdView) findViewById(ViewIds.adViewLargeBanner);
		this.acceptButton = (TextView) findViewById(ViewIds.tvAccept);
		this.quoteText = (TextView) findViewById(ViewIds.tvQuote);
		this.temperatureText = (TextView) findViewById(ViewIds.tvTemperature);
		this.feelsLikeText = (TextView) findViewById(ViewIds.tvFeelsLike);
		this.detailWeatherText = (TextView) findViewById(ViewIds.tvDetailWeather);
		this.timeText = (TextView) findViewById(ViewIds.tvTime);
		this.amPmText = (TextView) findViewById(ViewIds.tvMainAMPM);
		this.dateText = (TextView) findViewById(ViewIds.tvDate);
		this.dayText = (TextView) findViewById(ViewIds.tvThisDay);
		this.secondsClock = (TextClock) findViewById(ViewIds.textClockTimeSeconds);
		this.weatherImage = (ImageView) findViewById(ViewIds.imgWeather);
		this.hourlyRecycler = (RecyclerView) findViewById(ViewIds.rvHourly);
		this.noInternetText = (TextView) findViewById(ViewIds.tvNoInternetConnection);
		this.responseErrorText = (TextView) findViewById(ViewIds.tvResponseError);
		this.progressBar = (ProgressBar) findViewById(ViewIds.progressBarWeather);
		adView.loadAd(new AdRequest.Builder().build());
		// Only on API 24 and above: the request asks for capability 12 (NET_CAPABILITY_INTERNET)
		// over Wi-Fi (1) or cellular (0), and matching networks are reported to networkCallback.
		if (Build.VERSION.SDK_INT > 23) {
			this.connectivityManager = (ConnectivityManager) getSystemService(ConnectivityManager.class);
			this.connectivityManager.requestNetwork(new NetworkRequest.Builder().addCapability(12).addTransportType(1).addTransportType(0).build(), this.networkCallback);
		}
		// An empty source leaves requestLocation free to show the GPS settings dialog if both
		// providers are off.
		requestLocation("");
		Random random = new Random();
		TodayPanelViewModel billingResult = this.viewModel;
		billingResult.getClass();
		// Picks one entry uniformly from the quote_of_the_day array and wraps it in quote marks;
		// nextInt needs a positive size, so the array must hold at least one quote.
		List asList = Arrays.asList((String[]) getResources().getStringArray(AttrIds.quote_of_the_day).clone());
		this.quoteText.setText("\" " + ((String) asList.get(random.nextInt(asList.size()))) + "\"");
		Calendar instance = Calendar.getInstance();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
		SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("d. MMMM, yyyy", Locale.getDefault());
		SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("d. MMMM yyyy.", Locale.getDefault());
		SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("MMM d. yyyy.", Locale.getDefault());
		SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
		SimpleDateFormat simpleDateFormat7 = new SimpleDateFormat("d. MMMM yyyy", Locale.getDefault());
		SimpleDateFormat simpleDateFormat8 = new SimpleDateFormat("EEEE d MMM", Locale.getDefault());
		simpleDateFormat4.format(instance.getTime());
		simpleDateFormat5.format(instance.getTime());
		simpleDateFormat6.format(instance.getTime());
		simpleDateFormat7.format(instance.getTime());
		simpleDateFormat8.format(instance.getTime());
		SimpleDateFormat simpleDateFormat13 = new SimpleDateFormat("EEEE", Locale.getDefault());
		SimpleDateFormat simpleDateFormat14 = new SimpleDateFormat("yyyy", Locale.getDefault());
		simpleDateFormat.format(instance.getTime());
		simpleDateFormat2.format(instance.getTime());
		simpleDateFormat3.format(instance.getTime());
		String format2 = simpleDateFormat14.format(instance.getTime());
		String format3 = simpleDateFormat13.format(instance.getTime());
		// The language key is the first two characters of the locale string, so "de_DE" gives "de"
		// and "nb_NO" gives "nb". The chain below uses it to decide which view shows the date and
		// which shows the weekday or year.
		String language = Locale.getDefault().toString().substring(0, 2);
		// Style 1 is DateFormat.LONG; this long date in dateText and the weekday in dayText stay
		// in place for any language the chain does not change.
		String format4 = DateFormat.getDateInstance(1, Locale.getDefault()).format(new Date());
		this.dateText.setText(format4);
		this.dayText.setText(format3);
		boolean equals = language.equals("nb");
		if (!equals) {
			// Japanese swaps the defaults: the weekday goes above and the long date below.
			if (language.equals("ja")) {
				this.dateText.setText(format3);
				dayText.setText(format4);
			} else if (!language.equals("hr")) {
				// fr, de and hu keep the weekday in dayText and only change the dateText pattern;
				// de, for example, uses "d. MMMM yyyy", a dotted day before the full month name.
				if (language.equals("fr")) {
					this.dateText.setText(simpleDateFormat6.format(instance.getTime()));
					this.dayText.setText(format3);
				} else if (language.equals("de")) {
					this.dateText.setText(simpleDateFormat7.format(instance.getTime()));
					this.dayText.setText(format3);
				} else if (language.equals("hu")) {
					this.dateText.setText(simpleDateFormat5.format(instance.getTime()));
					this.dayText.setText(format3);
				} else if (language.equals("nl")) {
					// nl, it and the later groups move the weekday into dateText and leave only
					// the year in dayText.
					this.dateText.setText(simpleDateFormat8.format(instance.getTime()));
					this.dayText.setText(format2);
				} else if (language.equals("es") || language.equals("ru") || language.equals("pt") || language.equals("pl")) {
					this.dateText.setText(new SimpleDateFormat("EEEE, d MMM", Locale.getDefault()).format(instance.getTime()));
					this.dayText.setText(new SimpleDateFormat("yyyy", Locale.getDefault()).format(instance.getTime()));
				} else if (language.equals("da")) {
					this.dateText.setText(new SimpleDateFormat("EEEE d. MMM", Locale.getDefault()).format(instance.getTime()));
					this.dayText.setText(new SimpleDateFormat("yyyy", Locale.getDefault()).format(instance.getTime()));
				} else if (language.equals("cs") || language.equals("sk")) {
					// "EEEE d. M." gives the weekday, then the day and the numeric month, each
					// followed by a dot.
					this.dateText.setText(new SimpleDateFormat("EEEE d. M.", Locale.getDefault()).format(instance.getTime()));
					this.dayText.setText(new SimpleDateFormat("yyyy", Locale.getDefault()).format(instance.getTime()));
				} else if (language.equals("fi")) {
					this.dateText.setText(new SimpleDateFormat("EEEE d. MMM", Locale.getDefault()).format(instance.getTime()));
					this.dayText.setText(new SimpleDateFormat("yyyy", Locale.getDefault()).format(instance.getTime()));
				} else if (language.equals("sv")) {
					this.dateText.setText(new SimpleDateFormat("EEEE d MMM", Locale.getDefault()).format(instance.getTime()));
					this.dayText.setText(new SimpleDateFormat("yyyy", Locale.getDefault()).format(instance.getTime()));
				} else if (language.equals("it")) {
					this.dateText.setText(new SimpleDateFormat("EEEE d MMM", Locale.getDefault()).format(instance.getTime()));
					this.dayText.setText(format2);
				} else {
					// Any other language, English included, keeps the long date and weekday
					// defaults.
					this.dateText.setText(format4);
					this.dayText.setText(format3);
				}
			} else {
				// Croatian puts the weekday in dateText and the date with a trailing dot in
				// dayText.
				this.dateText.setText(format3);
				this.dayText.setText(simpleDateFormat4.format(instance.getTime()));
			}
		} else {
			// Norwegian Bokmål uses the same weekday, day, short month and year split as Danish
			// and Finnish.
			this.dateText.setText(new SimpleDateFormat("EEEE d. MMM", Locale.getDefault()).format(instance.getTime()));
			this.dayText.setText(new SimpleDateFormat("yyyy", Locale.getDefault()).format(instance.getTime()));
		}
		// With a null 12-hour format, TextClock falls back to the 24-hour pattern, so "ss" shows
		// only the seconds in either clock mode.
		this.secondsClock.setFormat12Hour((CharSequence) null);
		this.secondsClock.setFormat24Hour("ss");
		// An accentIndex outside 0..6 leaves the clock's layout color unchanged.
		switch (AlarmTable.accentIndex) {
			case 0:
				this.secondsClock.setTextColor(ContextCompat.getColor(this, ColorRes.accentColor0));
				break;
			case 1:
				this.secondsClock.setTextColor(ContextCompat.getColor(this, ColorRes.accentColor1));
				break;
			case 2:
				this.secondsClock.setTextColor(ContextCompat.getColor(this, ColorRes.accentColor2));
				break;
			case 3:
				this.secondsClock.setTextColor(ContextCompat.getColor(this, ColorRes.accentColor3));
				break;
			case 4:
				this.secondsClock.setTextColor(ContextCompat.getColor(this, ColorRes.accentColor4));
				break;
			case 5:
				this.secondsClock.setTextColor(ContextCompat.getColor(this, ColorRes.accentColor5));
				break;
			case 6:
				this.secondsClock.setTextColor(ContextCompat.getColor(this, ColorRes.accentColor6));
				break;
		}
		// featureFlagsA and featureFlagsC are both indexed by locationBearing; here the flag
		// selects ColorRes.acikgri over textFullBlack for the four date and time texts.
		if (AlarmTable.featureFlagsA[AlarmTable.locationBearing]) {
			this.dayText.setTextColor(ContextCompat.getColor(this, ColorRes.acikgri));
			this.dateText.setTextColor(ContextCompat.getColor(this, ColorRes.acikgri));
			this.amPmText.setTextColor(ContextCompat.getColor(this, ColorRes.acikgri));
			this.timeText.setTextColor(ContextCompat.getColor(this, ColorRes.acikgri));
		} else {
			this.dayText.setTextColor(ContextCompat.getColor(this, ColorRes.textFullBlack));
			this.dateText.setTextColor(ContextCompat.getColor(this, ColorRes.textFullBlack));
			this.amPmText.setTextColor(ContextCompat.getColor(this, ColorRes.textFullBlack));
			this.timeText.setTextColor(ContextCompat.getColor(this, ColorRes.textFullBlack));
		}
		this.acceptButton.setOnClickListener(new ClickHandler(this, 13));
		// Adapter and activity share hourItems, so after refilling it updateHourlyList only needs
		// to call notifyDataSetChanged.
		HourlyForecastAdapter adapter = new HourlyForecastAdapter(this.hourItems, this);
		this.hourlyAdapter = adapter;
		this.hourlyRecycler.setAdapter(adapter);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		// Orientation 0 is RecyclerView.HORIZONTAL, which lays the hours side by side.
		linearLayoutManager.setOrientation(0);
		this.hourlyRecycler.setLayoutManager(linearLayoutManager);
	}

	@Override
	public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
		super.onRequestPermissionsResult(i, strArr, iArr);
		Log.i("onRequestPermission", "i " + strArr.length);
		// Each permission is sorted into one of three cases. If a rationale is still offered, the
		// user denied but can be asked again; otherwise, if granted, it is allowed; otherwise the
		// system no longer prompts.
		for (String str : strArr) {
			int i2 = PermissionRequester.requestCode;
			// The rationale check runs only on API 23 and above; below that, the result depends
			// only on the granted test.
			String str2 = (Build.VERSION.SDK_INT >= 23 ? shouldShowRequestPermissionRationale(str) : false) ? "denied" : ContextCompat.checkSelfPermission(this, str) == 0 ? "allowed" : "set to never ask again";
			if (str2.equals("denied")) {
				// IS_DO_NOT_REQUEST_PERMISSION_AGAIN is cleared for denied and allowed, and set to
				// true only for never-ask-again.
				AppStartupManager.getInstance().put(false, "IS_DO_NOT_REQUEST_PERMISSION_AGAIN");
				Log.i(str2, str);
			} else if (str2.equals("allowed")) {
				AppStartupManager.getInstance().put(false, "IS_DO_NOT_REQUEST_PERMISSION_AGAIN");
				Log.i(str2, str);
				// A grant retries the location flow with an empty source, so the GPS dialog may
				// still appear.
				requestLocation("");
			} else {
				AppStartupManager.getInstance().put(true, "IS_DO_NOT_REQUEST_PERMISSION_AGAIN");
				Log.i(str2, str);
			}
		}
	}

	// Shows the hours left in today followed by all hours of tomorrow.
	public final void updateHourlyList() {
		this.hourItems.clear();
		TodayPanelViewModel viewModel = this.viewModel;
		// weatherResponse.forecast is read before the try, so a missing forecast is not caught
		// below.
		List<ForecastDay> forecastDays = this.weatherResponse.forecast.forecastDays;
		viewModel.getClass();
		// Field 11 is Calendar.HOUR_OF_DAY, from 0 to 23.
		int i = Calendar.getInstance().get(11);
		List arrayList = new ArrayList();
		try {
			// Hours are picked by position, so today's list must hold 24 entries starting at
			// midnight. At hour 15, subList(16, 24) adds the eight entries from 16:00 to 23:00; at
			// 22 only position 23 is added; at 23 nothing from today is added.
			if (i == 22) {
				arrayList.add(forecastDays.get(DEFAULT_INDEX).hours.get(23));
			}
			if (i != 22 && i != 23) {
				arrayList.addAll(forecastDays.get(DEFAULT_INDEX).hours.subList(i + 1, 24));
			}
			// Tomorrow's hours are always appended; with fewer than two forecast days, get(1)
			// throws.
			arrayList.addAll(forecastDays.get(1).hours);
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log("TodayPanelViewModel, getListHourElement" + new Gson().toJson(forecastDays));
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		this.hourItems.addAll(arrayList);
		this.hourlyAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		unregisterReceiver(this.timeTickReceiver);
		// Same API guard as the registration in onCreate, since connectivityManager stays null
		// below API 24.
		if (Build.VERSION.SDK_INT > 23) {
			this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		// 16908332 is android.R.id.home, the close icon; after finish() the item still goes to the
		// superclass.
		if (menuItem.getItemId() == 16908332) {
			finish();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// TIME_TICK arrives once a minute and only reaches receivers registered at runtime, as
		// here.
		registerReceiver(this.timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
		Calendar instance = Calendar.getInstance();
		// 8 is View.GONE and 0 is View.VISIBLE; AM/PM starts hidden, and only the portrait 12-hour
		// branch shows it.
		this.amPmText.setVisibility(8);
		// Orientation 1 is portrait, and AlarmTable.defaultMessageTone selects 12-hour text. At
		// 15:07, portrait 12-hour shows "3:07" with "PM" apart, portrait 24-hour shows "15:07",
		// and landscape 12-hour shows "3:07 PM" in one view.
		if (getResources().getConfiguration().orientation == 1) {
			if (AlarmTable.defaultMessageTone) {
				this.amPmText.setVisibility(0);
				String format = new SimpleDateFormat("h:mm").format(instance.getTime());
				String format2 = new SimpleDateFormat("a").format(instance.getTime());
				this.timeText.setText(format);
				this.amPmText.setText(format2);
				// Unit 2 is TypedValue.COMPLEX_UNIT_SP; portrait uses 40sp, while landscape uses
				// 18sp with AM/PM inline or 22sp without.
				this.timeText.setTextSize(2, 40.0f);
				// Returns early so the 24-hour text below does not overwrite the 12-hour time.
				return;
			}
			this.timeText.setText(new SimpleDateFormat("HH:mm").format(instance.getTime()));
			this.timeText.setTextSize(2, 40.0f);
		} else if (AlarmTable.defaultMessageTone) {
			String format3 = new SimpleDateFormat("h:mm a").format(instance.getTime());
			new SimpleDateFormat("a").format(instance.getTime());
			this.timeText.setText(format3);
			this.timeText.setTextSize(2, 18.0f);
		} else {
			this.timeText.setText(new SimpleDateFormat("HH:mm").format(instance.getTime()));
			this.timeText.setTextSize(2, 22.0f);
		}
	}

	/**
	 * Treats location as on when either the GPS or the network provider is enabled;
	 * requestLocation checks this before asking for the last location.
	 */
	public final boolean isLocationEnabled() {
		LocationManager locationManager = (LocationManager) getSystemService("location");
		return locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network");
	}

	/**
	 * Needs weatherResponse with currentWeather and its condition set. Floats print in Java's
	 * default form, so 21.5 gives "21.5 ℃" and 20 gives "20.0 ℃".
	 */
	public final void showWeatherDetails() {
		noInternetText.setVisibility(8);
		Log.i("TodayPanelActivity", new Gson().toJson((Object) weatherResponse));
		temperatureText.setText(weatherResponse.currentWeather.tempC + " ℃");
		feelsLikeText.setText("Feels like: " + weatherResponse.currentWeather.feelLikeC + " ℃");
		detailWeatherText.setText(weatherResponse.currentWeather.condition.text);
		// The icon value carries no scheme, so "https:" is prefixed; a value starting with "//"
		// becomes a full https URL.
		String str = "https:" + weatherResponse.currentWeather.condition.icon;
		Log.i("iconUrl", "url " + str);
		// Picasso loads asynchronously into weatherImage and reports through a
		// LocationResultListener, the same listener type used for the location lookup.
		Picasso.get().load(str).into(weatherImage, new LocationResultListener(this));
	}
}
