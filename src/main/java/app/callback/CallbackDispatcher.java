/*
 * Routes callbacks from many unrelated sources (image loads, search boxes, the Spotify connection,
 * widget configuration, a remote config fetch, Gson coding, and ad and MRAID events) to one target
 * object given at construction. Most callbacks cast target to the single type they expect. Only
 * onSpotifyConnected, onQueryTextChange, onQueryTextSubmit and onFailure also branch on kind; the
 * rest ignore it. An instance therefore works only for the callbacks that match its target's type,
 * and a target of another type fails with ClassCastException. Beyond its two final fields the
 * dispatcher keeps no state and writes results straight into the target's public fields and views.
 */
package app.callback;

import ads.InterstitialAdManager;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.p_2;
import android.util.Log;

import androidx.appcompat.widget.SearchView;

import app.clock.ui.DrawableIds;
import app.clock.ui.IndexCallback;
import app.clock.ui.StringResourceIds;
import app.clock.ui.TimezoneSearchTask;

import bidding.BidListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.monet.bidder.AppMonetView;
import com.veltara.clock.timer.theme.ActivityGlobalZones;
import com.veltara.clock.timer.theme.ActivityGlobalZones2;
import com.veltara.clock.timer.theme.ActivityGlobalZones3;
import com.veltara.clock.timer.theme.ActivitySubAlarm;
import com.veltara.clock.timer.theme.MyAlarmActionReceiver;
import com.veltara.clock.timer.theme.SpotifyActivity;
import com.veltara.clock.timer.theme.TimeZonesActivity;
import com.veltara.clock.timer.theme.WidgetAlarm;
import com.veltara.clock.timer.theme.WidgetAlarmConfigureActivity;
import com.spotify.sdk.android.auth.LoginActivity;

import imaging.ImageListener;
import imaging.LoadListener;

import java.util.HashMap;

import json.JsonCodec;
import json.JsonValue;
import json.ReadableMessage;
import json.SerializationException;

import logging.LogWriter;

import monet.AdListener;

import mraid.ViewListener;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

import spotify.ErrorCallback;
import spotify.SpotifyRemote;

import auth.AuthRequest;
import auth.ResponseType;

import vast.ActivityHolder;

public final class CallbackDispatcher implements ImageListener, SearchView.OnQueryTextListener, ErrorCallback, IndexCallback, OnCompleteListener, JsonCodec, LoadListener, AdListener, BidListener, ViewListener {
	// selects which target type and behaviour this instance serves
	public final int kind;
	/**
	 * Each callback casts this to the type it needs, so the pairing of target and kind is checked
	 * only when a callback actually runs.
	 */
	public final Object target;

	/**
	 * Nothing is validated here, so a wrong target or kind surfaces only at the first callback
	 * that casts target.
	 */
	public CallbackDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onSuccess(Bitmap bitmap) {
		((PNAPIContentInfoView) this.target).c.setImageBitmap(bitmap);
	}

	@Override
	public final void onSpotifyConnected(SpotifyRemote spotifyRemote) {
		switch (this.kind) {
			// Kind 4 stores the remote before calling playSpotify, so the field is already set if
			// that method reads it.
			case 4:
				ActivitySubAlarm activitySubAlarm = (ActivitySubAlarm) this.target;

				activitySubAlarm.spotifyRemote = spotifyRemote;
				Log.d("spotify", "Connected! Yay!");
				Log.d("spotify", "SPOTIFY CONNECTED...");
				activitySubAlarm.playSpotify();
				return;
			case 5:
				MyAlarmActionReceiver myAlarmActionReceiver = (MyAlarmActionReceiver) this.target;

				myAlarmActionReceiver.appRemote = spotifyRemote;
				Log.d("spotify", "Connected! Yayaaa!");
				// The player is reached through the field assigned just above, so that assignment
				// has to come first.
				myAlarmActionReceiver.appRemote.player.pause();
				return;
			default:
				// Any other kind, including 0, treats the target as a SpotifyActivity and, once
				// connected, opens the Spotify login screen asking for a token.
				SpotifyActivity spotifyActivity = (SpotifyActivity) this.target;

				spotifyActivity.spotifyRemote = spotifyRemote;
				Log.d("spotify", "Connected! Yay!");
				Log.d("spotify", "SPOTIFY CONNECTED...");
				ResponseType responseType = ResponseType.TOKEN;
				HashMap hashMap = new HashMap();
				String[] scopes = {"user-read-recently-played, playlist-read-private, playlist-read-collaborative, user-top-read, user-read-private"};
				AuthRequest authRequest = new AuthRequest("YOUR_SPOTIFY_CLIENT_ID", responseType, "http://localhost:8888/callback",
						null, scopes, false, hashMap, null);
				Bundle bundle = new Bundle();

				bundle.putParcelable("request", authRequest);
				Intent intent = new Intent(spotifyActivity, LoginActivity.class);

				intent.putExtra("EXTRA_AUTH_REQUEST", bundle);
				intent.addFlags(67108864);
				// The login result returns to the activity's onActivityResult tagged with request
				// code 1337, which is how it can be told apart from other results.
				spotifyActivity.startActivityForResult(intent, 1337);
				return;
		}
	}

	/**
	 * Kinds 1 to 3 drive the search box of a zone list, and any other kind filters the
	 * TimeZonesActivity adapter on each keystroke. Returning false keeps the SearchView's default
	 * handling, such as showing suggestions.
	 */
	@Override
	public final boolean onQueryTextChange(String str) {
		switch (this.kind) {
			case 1:
				ActivityGlobalZones activityGlobalZones = (ActivityGlobalZones) this.target;

				// Only queries of three or more characters are recorded. "Lon" stores the query,
				// while "Lo" or an empty box hides the list instead. The notice text is cleared
				// either way, and no search is started here.
				if (str.length() > 2) {
					activityGlobalZones.isSearching = true;
					activityGlobalZones.searchQuery = str;
				} else {
					activityGlobalZones.zoneListView.setVisibility(8);
				}
				activityGlobalZones.noticeText.setText("");
				return false;
			case 2:
				ActivityGlobalZones2 activityGlobalZones2 = (ActivityGlobalZones2) this.target;

				if (str.length() > 2) {
					activityGlobalZones2.isSearching = true;
					activityGlobalZones2.searchQuery = str;
				} else {
					activityGlobalZones2.zoneListView.setVisibility(8);
				}
				activityGlobalZones2.noticeText.setText("");
				return false;
			case 3:
				ActivityGlobalZones3 activityGlobalZones3 = (ActivityGlobalZones3) this.target;

				if (str.length() > 2) {
					activityGlobalZones3.loaded = true;
					activityGlobalZones3.searchQuery = str;
				} else {
					activityGlobalZones3.zoneList.setVisibility(8);
				}
				activityGlobalZones3.noticeText.setText("");
				return false;
			default:
				((TimeZonesActivity) this.target).adapter.getFilter().filter(str);
				return false;
		}
	}

	/**
	 * Saves the picked index for the widget being configured, redraws that widget, then returns
	 * its id as the activity result and closes.
	 */
	@Override
	public final void selectIndex(int i) {
		WidgetAlarmConfigureActivity widgetAlarmConfigureActivity = (WidgetAlarmConfigureActivity) this.target;
		int i2 = widgetAlarmConfigureActivity.appWidgetId;
		SharedPreferences.Editor edit = widgetAlarmConfigureActivity.getSharedPreferences("com.veltara.clock.timer.theme.WidgetAlarm", 0).edit();

		// The key embeds the widget id, so each widget keeps its own choice: id 42 with index 3
		// stores appwidget_42 = 3.
		edit.putInt("appwidget_" + i2, i);
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a read of these preferences during updateWidget already sees the new index.
		edit.apply();
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(widgetAlarmConfigureActivity);
		int i3 = widgetAlarmConfigureActivity.appWidgetId;
		WidgetAlarm.updateWidget(widgetAlarmConfigureActivity, appWidgetManager, i3);
		Intent intent = new Intent();

		// The result of -1 (RESULT_OK) must carry the widget id and be set before finish for the
		// widget host to treat the configuration as done.
		intent.putExtra("appWidgetId", widgetAlarmConfigureActivity.appWidgetId);
		widgetAlarmConfigureActivity.setResult(-1, intent);
		widgetAlarmConfigureActivity.finish();
	}

	/**
	 * Kinds 1 to 3 start a TimezoneSearchTask on the submitted text, then collapse the search view
	 * and drop its focus; returning true marks the submit as handled. Other kinds only filter the
	 * adapter, as on each change, and return false so the SearchView's default submit action still
	 * runs.
	 */
	@Override
	public final boolean onQueryTextSubmit(String str) {
		switch (this.kind) {
			case 1:
				ActivityGlobalZones activityGlobalZones = (ActivityGlobalZones) this.target;

				// The query reaches the task through its constructor, so execute is given an empty
				// argument array.
				new TimezoneSearchTask(activityGlobalZones, str).execute(new String[0]);
				activityGlobalZones.searchView.setIconified(true);
				activityGlobalZones.searchView.clearFocus();
				return true;
			case 2:
				ActivityGlobalZones2 activityGlobalZones2 = (ActivityGlobalZones2) this.target;

				new TimezoneSearchTask(activityGlobalZones2, str).execute(new String[0]);
				activityGlobalZones2.searchView.setIconified(true);
				activityGlobalZones2.searchView.clearFocus();
				return true;
			case 3:
				ActivityGlobalZones3 activityGlobalZones3 = (ActivityGlobalZones3) this.target;

				new TimezoneSearchTask(activityGlobalZones3, str).execute(new String[0]);
				activityGlobalZones3.searchView.setIconified(true);
				activityGlobalZones3.searchView.clearFocus();
				return true;
			default:
				((TimeZonesActivity) this.target).adapter.getFilter().filter(str);
				return false;
		}
	}

	public final void onVisibilityCheck(int i) {
		Object obj = this.target;
		try {
			((ActivityHolder) obj).getClass();
			// always fails; the catch below logs the resulting error
			throw null;
		} catch (Exception e) {
			LogWriter.write("a", "ViewControllerVast.createVisibilityListener: Log: " + Log.getStackTraceString(e), null);
		}
	}

	/**
	 * The AppMonetView callbacks only cast the target and call getClass, which throws on a target
	 * of another type or a null one; they change no state.
	 */
	@Override
	public final void onAdClick() {
		AppMonetView appMonetView = (AppMonetView) this.target;
		appMonetView.getClass();
	}

	@Override
	public final void onAdImpression() {
	}

	@Override
	public final void onAdLoadFailed(Throwable str) {
		AppMonetView appMonetView = (AppMonetView) this.target;
		appMonetView.getClass();
	}

	@Override
	public final void onAdLoaded() {
		AppMonetView appMonetView = (AppMonetView) this.target;
		appMonetView.getClass();
	}

	/**
	 * All kinds log the error. Only the default kind also updates the UI, hiding the search and the
	 * lists and showing the not-installed status.
	 */
	@Override
	public final void onFailure(Throwable th) {
		switch (this.kind) {
			case 4:
				Log.e("spotify", th.getMessage(), th);
				Log.d("spotify", "SPOTIFY HAS A PROBLEM");
				return;
			case 5:
				Log.e("spotify", th.getMessage(), th);
				Log.d("spotify", "SPOTIFY HAS A PROBLEM");
				return;
			default:
				Log.e("spotify", th.getMessage(), th);
				Log.d("spotify", "SPOTIFY HAS A PROBLEM");
				// The cast comes after the log calls, so the error is logged even if the target
				// turns out to have another type.
				SpotifyActivity spotifyActivity = (SpotifyActivity) this.target;

				spotifyActivity.searchButtonImage.setVisibility(8);
				spotifyActivity.noInternetImage.setVisibility(0);
				spotifyActivity.noInternetText.setVisibility(0);
				spotifyActivity.noInternetImage.setImageResource(DrawableIds.spotify_no);
				spotifyActivity.noInternetText.setText(StringResourceIds.spotify_not_installed);
				spotifyActivity.scrollView.setVisibility(8);
				spotifyActivity.searchEditText.setVisibility(8);
				return;
		}
	}

	/**
	 * Only a successful fetch changes the threshold; on failure showIntervalMillis keeps its
	 * previous value.
	 */
	@Override
	public final void onComplete(Task task) {
		// The completed task is reported as a fetch. On success the long under
		// SHOW_INTERSTITIAL_TIMING_THRESHOLD is read and copied into showIntervalMillis: a stored
		// 30000 becomes 30000. FirebaseRemoteConfig.getLong gives 0 for a key it does not have,
		// and that 0 would be stored too.
		if (task.isSuccessful()) {
			Log.i("AppVerifier", "onComplete: fetch successful");
			InterstitialAdManager interstitialManager = (InterstitialAdManager) this.target;
			FirebaseRemoteConfig firebaseRemoteConfig = interstitialManager.remoteConfig;
			interstitialManager.getClass();
			long j = firebaseRemoteConfig.getLong("SHOW_INTERSTITIAL_TIMING_THRESHOLD");
			Log.i("AppVerifier", "value onComplete:  " + j);
			interstitialManager.showIntervalMillis = j;
		} else {
			Log.i("AppVerifier", "onComplete: fetch failed");
		}
	}

	/**
	 * Serialisation is delegated wholly to the Gson instance held as target.
	 */
	@Override
	public final String toJson(Object obj) {
		return ((Gson) this.target).toJson(obj);
	}

	/**
	 * Parses the text into a generic JsonElement tree and wraps it together with the same Gson for
	 * later reads. Gson reports bad input as a RuntimeException, such as a JsonSyntaxException for
	 * an unterminated "{", and that is rethrown as the checked SerializationException so callers
	 * handle a single type.
	 */
	@Override
	public final ReadableMessage toJsonArray(String str) throws SerializationException {
		Object obj = this.target;
		try {
			JsonElement jsonElement = ((Gson) obj).fromJson(str, JsonElement.class);

			return new p_2((Gson) obj, jsonElement);
		} catch (RuntimeException e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public final void refreshAd() {
		((MRAIDView) this.target).B.h();
	}

	@Override
	public final void onError(Exception e) {
	}

	/**
	 * getIntValue and getObjectValue treat the target as a ReadableMessage and pass the index
	 * through unchanged, so this instance must wrap one.
	 */
	public final int getIntValue(int i) {
		return ((ReadableMessage) this.target).getIntAt(i);
	}

	public final JsonValue getObjectValue(int i) {
		return ((ReadableMessage) this.target).getObjectAt(i);
	}
}
