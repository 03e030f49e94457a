/*
 * Receives the forecast HTTP result: a 200 response clears the view model's no-internet flag and
 * publishes the body to the given LiveData, while a NoInternetException failure sets the flag.
 */
package app.weather;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.clock.ui.NoInternetException;

import com.veltara.clock.timer.theme.model.WeatherForecastResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WeatherForecastCallback implements Callback {
	public final TodayPanelViewModel viewModel;
	public final MutableLiveData forecastData;

	public WeatherForecastCallback(TodayPanelViewModel viewModel, MutableLiveData forecastData) {
		this.viewModel = viewModel;
		this.forecastData = forecastData;
	}

	@Override
	public final void onResponse(Call call, Response response) {
		Log.i("TodayPanelViewModel", "weather forecast response:  " + response.code());
		// Other status codes, such as 404 or 500, are only logged and publish nothing.
		if (response.code() == 200) {
			viewModel.forecast.setValue(Boolean.FALSE);
			WeatherForecastResponse para = (WeatherForecastResponse)response.body();
			forecastData.setValue(para);
		}
	}

	@Override
	public final void onFailure(Call call, Throwable failure) {
		Log.i("TodayPanelViewModel", "call weather forecast onFailure, status: " + failure.getLocalizedMessage());
		failure.printStackTrace();

		// Other failures, such as timeouts, are only logged and leave the flag unchanged.
		if (failure instanceof NoInternetException) {
			viewModel.forecast.setValue(Boolean.TRUE);
		}
	}
}
