/*
 * Gson-mapped weather condition holding its description text and icon path.
 */
package com.veltara.clock.timer.theme.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Condition{

@SerializedName("text")
public String text;

@SerializedName("icon")
public String icon;
}
