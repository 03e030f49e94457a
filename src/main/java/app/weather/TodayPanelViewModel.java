package app.weather;

import android.app.Application;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.clock.ui.NetworkCheckInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TodayPanelViewModel extends AndroidViewModel {

	public Retrofit retrofit;

	/**
	 * No-internet flag: set true after NoInternetException and false after a 200 response.
	 */
	public final MutableLiveData forecast;

	public TodayPanelViewModel(Application app) {
		super(app);
		forecast = new MutableLiveData();

		// Every request made through retrofit goes through the network check interceptor. The
		// "weather_server" setting points the requests at another forecast server.
		OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
				.addInterceptor(new NetworkCheckInterceptor(app));

		retrofit = new Retrofit.Builder()
				.baseUrl(app.getSharedPreferences("my_prefs", 0).getString("weather_server", "https://api.weatherapi.com"))
				.addConverterFactory(GsonConverterFactory.create())
				.client(httpClient.build())
				// Retrofit posts its callbacks to the main thread by itself only where it finds the
				// Dalvik VM; the callbacks set LiveData values, which needs the main thread.
				.callbackExecutor(ContextCompat.getMainExecutor(app))
				.build();
	}
}
