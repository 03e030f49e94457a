/*
 * Gson-mapped forecast wrapper whose forecastday JSON array becomes a list of ForecastDay.
 */
package com.veltara.clock.timer.theme.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class Forecast{

@SerializedName("forecastday")
public ArrayList<ForecastDay> forecastDays;
}
