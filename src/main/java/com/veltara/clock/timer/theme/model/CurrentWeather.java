/*
 * Gson-mapped current conditions: Celsius temperature, felt temperature and a nested Condition
 * with text and icon.
 */
package com.veltara.clock.timer.theme.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CurrentWeather{

@SerializedName("temp_c")
public float tempC;

@SerializedName("feelslike_c")
public float feelLikeC;

@SerializedName("condition")
public Condition condition;


}
