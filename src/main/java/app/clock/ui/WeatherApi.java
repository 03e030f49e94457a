/*
 * Retrofit interface that sends a GET to /v1/forecast.json with key, location, day count,
 * air-quality and alerts as query parameters, returning a call for a WeatherForecastResponse.
 */
package app.clock.ui;

import com.veltara.clock.timer.theme.model.WeatherForecastResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {
    @GET("/v1/forecast.json?")
    Call<WeatherForecastResponse> getWeatherForecast(
            @Query("key") String key,
            @Query("q") String location,
            @Query("days") String days,
            @Query("aqi") String aqi,
            @Query("alerts") String alerts);
}
