/*
 * Root Gson model of a weather reply, joining current conditions with the day-by-day forecast.
 */
package com.veltara.clock.timer.theme.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WeatherForecastResponse {

    @SerializedName("current")
    public CurrentWeather currentWeather;

    @SerializedName("forecast")
    public Forecast forecast;

}
