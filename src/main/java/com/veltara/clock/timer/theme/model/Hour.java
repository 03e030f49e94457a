/*
 * Gson-mapped forecast for one hour: epoch time, time text, Celsius temperature and its Condition.
 */
package com.veltara.clock.timer.theme.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Hour{

@SerializedName("time_epoch")
public long timeEpoch;

@SerializedName("time")
public String time;

@SerializedName("temp_c")
public float tempC;

@SerializedName("condition")
public Condition condition;
}
