package app.weather;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.w_2;

import app.clock.ui.NetworkCheckInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TodayPanelViewModel extends a_2 {

	public Retrofit retrofit;

	/**
	 * No-internet flag: set true after NoInternetException and false after a 200 response.
	 */
	public final w_2 forecast;

	public TodayPanelViewModel(Application app) {
		forecast = new w_2();

		// Every request made through retrofit goes through the network check interceptor.
		OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
				.addInterceptor(new NetworkCheckInterceptor(app));

		retrofit = new Retrofit.Builder()
				.baseUrl("https://api.weatherapi.com")
				.addConverterFactory(GsonConverterFactory.create())
				.client(httpClient.build())
				.build();
	}
}
