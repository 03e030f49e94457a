package com.veltara.clock.timer.theme.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson target for one forecast day; its hours run from 00:00 to 23:00, 24 entries.
 */
@Keep
public class ForecastDay{

/**
 * Gson leaves the list null when the JSON has no "hour" key.
 */
@SerializedName("hour")
public ArrayList<Hour> hours;
}
