/*
 * Draws a home-screen world-clock widget: each update reloads settings, reads up to three saved
 * time zones from the "AlarmPrefs" preferences, and fills a RemoteViews with the local time and
 * date plus a rendered clock-face image, city label and relative offset for each enabled zone.
 * Static values on AlarmTable pick the layout, text and bar colours, background tint and opacity;
 * they are read after the two WidgetUpdater load calls in each pass. The same views get a tap
 * action that opens MainActivity and are pushed to each widget id. onEnabled separately schedules
 * one exact broadcast to CustomReceiver at the fifth second of the next minute.
 */
package com.veltara.clock.timer.theme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import widget.WidgetUpdater;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import compat.AlarmCompat;

import app.clock.ui.ClockFace;
import app.clock.ui.AlarmTable;
import app.clock.ui.ColorRes;
import app.clock.ui.ViewIds;
import app.clock.ui.LayoutIds;
/**
 * Handles the widget update and enable broadcasts; the two public fields below are assigned only
 * in onEnabled and are not read anywhere else in this class.
 */
public class WidgetWorldTime8 extends AppWidgetProvider {
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;

    /**
     * Rebuilds the whole RemoteViews from scratch for every id rather than patching earlier views,
     * so every text, colour, visibility and image set below must be set again on each call.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		
        // Every widget id gets the same content; the only per-id value is the request code of the
        // tap PendingIntent.
        for (int appWidgetId : appWidgetIds) {

		   // Reloaded inside the loop, so settings changed between ids in one broadcast are picked
		   // up for the later ids.
		   WidgetUpdater.loadSettings(context);
		   WidgetUpdater.loadClockSettings(context);
		
		
		// Mode 0 is MODE_PRIVATE; the count and the per-slot keys are read from this file on every
		// pass, never cached.
		SharedPreferences prefs = context.getSharedPreferences("AlarmPrefs", 0);
        // Missing key gives 0, which hides all three zone slots below; a count above 3 still shows
        // only three.
        int timeZoneCount = prefs.getInt("TimeZoneCount", 0);
          // Fixed at three slots, matching the three city views; the count only decides how many
          // are shown.
          int[] timeZoneIndices = new int[3];
          String[] timeZoneCities = new String[3];
          String[] timeZoneRegions = new String[3];
			  

		// Keys are suffixed 0 to 2; a slot that was never saved falls back to index 0, city
		// "London" and region "Europe/London".
		for (int i = 0; i < 3; i++) {
          timeZoneIndices[i] = prefs.getInt("TimeZoneIndex_" + i, 0);
          timeZoneCities[i] = prefs.getString("TimeZoneCity_" + i, "London");
          timeZoneRegions[i] = prefs.getString("TimeZoneRegion_" + i, "Europe/London");
		}
		  

		RemoteViews views;
		
		
	    // Values 1 and 6 take the black layout; 0, 2 to 5 and any other value fall to the default
	    // layout, because the default label shares the first group.
	    switch(AlarmTable.retryDelayMillis) {
		case 0:
		case 2:
        case 3:
        case 4:
		case 5:
		default: views = new RemoteViews(context.getPackageName(), LayoutIds.widget_world_time8); break;
        case 1:
		case 6: views = new RemoteViews(context.getPackageName(), LayoutIds.widget_world_time8_black);
		}
		
	
		// Reads the real density of the default display to choose text sizes that the layout alone
		// does not set.
		DisplayMetrics metrics = new DisplayMetrics();
WindowManager windowManage2 = (WindowManager)context.getSystemService(
        Context.WINDOW_SERVICE);
windowManage2.getDefaultDisplay().getMetrics(metrics);   
        
        // Strictly greater: a 480 dpi screen gets 14 dip text, while exactly 400 dpi still gets 16
        // dip.
        if (metrics.densityDpi > 400)
		{views.setTextViewTextSize(ViewIds.textDateMonth, TypedValue.COMPLEX_UNIT_DIP , 14);	
        views.setTextViewTextSize(ViewIds.textDateDayName, TypedValue.COMPLEX_UNIT_DIP , 14);	
        views.setTextViewTextSize(ViewIds.textCity1, TypedValue.COMPLEX_UNIT_DIP , 14);	
        views.setTextViewTextSize(ViewIds.textCity2, TypedValue.COMPLEX_UNIT_DIP , 14);
		      views.setTextViewTextSize(ViewIds.textCity3, TypedValue.COMPLEX_UNIT_DIP , 14);		   		
		}
        else
		{views.setTextViewTextSize(ViewIds.textDateMonth, TypedValue.COMPLEX_UNIT_DIP , 16);	
        views.setTextViewTextSize(ViewIds.textDateDayName, TypedValue.COMPLEX_UNIT_DIP , 16);	
        views.setTextViewTextSize(ViewIds.textCity1, TypedValue.COMPLEX_UNIT_DIP , 16);	
        views.setTextViewTextSize(ViewIds.textCity2, TypedValue.COMPLEX_UNIT_DIP , 16);
		      views.setTextViewTextSize(ViewIds.textCity3, TypedValue.COMPLEX_UNIT_DIP , 16);
		}
		
		
        // One instant is taken here and formatted by every pattern below, so the local time and
        // all three zone clocks show the same moment.
        Calendar calendar = Calendar.getInstance();
		
		DateFormat dateFormat;
		DateFormat dateFormat2;
        DateFormat dateFormat3;
        DateFormat dateFormat4;
        DateFormat dateFormat5;
        DateFormat dateFormat6;
        DateFormat dateFormat7;
		
	
		// Patterns without an explicit zone use the device default; dateFormat3 and dateFormat4
		// are re-zoned for each slot below, so each slot must set both before formatting.
		dateFormat = new SimpleDateFormat("HH:mm");
        dateFormat2 = new SimpleDateFormat("h:mm a");
        dateFormat3 = new SimpleDateFormat("HH");
        dateFormat4 = new SimpleDateFormat("mm");
        // Day number, stand-alone month name with four-digit year, and full weekday name, all in
        // the default locale.
        dateFormat5 = new SimpleDateFormat("d", Locale.getDefault());
        dateFormat6 = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
  		dateFormat7 = new SimpleDateFormat("EEEE", Locale.getDefault());
		
        String formattedDate = "";
		
 
		// When the flag is false the 24-hour "HH:mm" pattern is used at 36 dip, for example
		// "14:05"; when true the 12-hour "h:mm a" pattern, for example "2:05 PM", gets a smaller
		// 24 dip so the added marker fits.
		if ( !AlarmTable.defaultMessageTone)
		{
            String formattedDate1 = dateFormat.format(calendar.getTime());            
            views.setTextViewTextSize(ViewIds.textTime, TypedValue.COMPLEX_UNIT_DIP , 36);			
            formattedDate = formattedDate1;
		}
		else
		{
		    String formattedDate1 = dateFormat2.format(calendar.getTime());
            views.setTextViewTextSize(ViewIds.textTime, TypedValue.COMPLEX_UNIT_DIP , 24);
			formattedDate = formattedDate1;
		}
		
// Date parts use the device zone and locale, not any of the saved zones.
String formattedDate8 = dateFormat5.format(calendar.getTime());
String formattedDate9 = dateFormat6.format(calendar.getTime());
String formattedDate10 = dateFormat7.format(calendar.getTime());

						          
         views.setTextViewText(ViewIds.textDateDay, formattedDate8);
		 views.setTextViewText(ViewIds.textDateMonth, formattedDate9);
		 views.setTextViewText(ViewIds.textDateDayName, formattedDate10);
         views.setTextViewText(ViewIds.textTime, formattedDate);
		  
		  
		 // Slot 1 is shown once at least one zone is saved; the image is made visible here and
		 // then filled in either branch.
		 if (timeZoneCount >= 1) {
  views.setViewVisibility(ViewIds.imageTZ1, View.VISIBLE);

            // index 1125: zone stored by region and city name instead of by list index
            if (timeZoneIndices[0] == 1125) {            
              // for these regions at the given offsets the hour is read from a substitute zone
              if (timeZoneRegions[0].equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
        
                // Only the hour formatter is switched; the minutes below still come from the
                // stored region.
                dateFormat3.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
              } else if (timeZoneRegions[0].equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
  
                dateFormat3.setTimeZone(TimeZone.getTimeZone("America/Caracas"));
              } else {
              
                dateFormat3.setTimeZone(TimeZone.getTimeZone(timeZoneRegions[0]));
              }

              // Minutes always come from the stored region string itself, whichever zone gave the
              // hour.
              dateFormat4.setTimeZone(TimeZone.getTimeZone(timeZoneRegions[0]));

              // Both strings are zero-padded digits, for example "09" and "07", which
              // Integer.parseInt turns into 9 and 7.
              String hours = dateFormat3.format(calendar.getTime());
              String minutes = dateFormat4.format(calendar.getTime());

              // In this branch the label is the saved city text, not a name looked up by index.
              views.setTextViewText(ViewIds.textCity1, timeZoneCities[0]);
              // Hour 0 to 23 and minute 0 to 59 are passed as ints; the remaining arguments are
              // fixed and identical for all three slots.
              Bitmap bmp1 = ClockFace.renderFace(Integer.parseInt(hours), Integer.parseInt(minutes), 110, 110, 1.5f, 3, Color.DKGRAY, "", "", context);
              views.setImageViewBitmap(ViewIds.imageTZ1, bmp1);
              // The offset label is computed from the region string here, while the index branch
              // below uses the index-based helper.
              views.setTextViewText(ViewIds.timeBehindAhead1, AlarmTable.getRelativeOffset(context, timeZoneRegions[0]));
            } else {
     
              // Index-based slots resolve the zone ID through AlarmTable.timeZoneName and use the
              // same zone for hour and minute, with no substitute-zone check.
              dateFormat3.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(timeZoneIndices[0])));
              dateFormat4.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(timeZoneIndices[0])));

              String hours = dateFormat3.format(calendar.getTime());
              String minutes = dateFormat4.format(calendar.getTime());

              // City label comes from AlarmTable.getCityName for the saved index, so the stored
              // city text is ignored in this branch.
              views.setTextViewText(ViewIds.textCity1, AlarmTable.getCityName(context, timeZoneIndices[0]));
              Bitmap bmp1 = ClockFace.renderFace(Integer.parseInt(hours), Integer.parseInt(minutes), 110, 110, 1.5f, 3, Color.DKGRAY, "", "", context);
              views.setImageViewBitmap(ViewIds.imageTZ1, bmp1);
              views.setTextViewText(ViewIds.timeBehindAhead1, AlarmTable.getRelativeOffsetByIndex(context, timeZoneIndices[0]));
            }
           
} else 
{
   // Clears all three slot-1 views so stale text from an earlier update does not remain once fewer
   // zones are saved.
   views.setTextViewText(ViewIds.textCity1, "");  
    views.setViewVisibility(ViewIds.imageTZ1, View.INVISIBLE);
    views.setTextViewText(ViewIds.timeBehindAhead1, "");

} 


// Slot 2 repeats the slot-1 logic with array position 1; it is shown only when the count is 2 or
// more.
if (timeZoneCount >= 2) {
  views.setViewVisibility(ViewIds.imageTZ2, View.VISIBLE);

            // Same special index as slot 1: zone taken from the stored region and city text
            // instead of the index lookup.
            if (timeZoneIndices[1] == 1125) {
              
              // Same substitute-zone rule for the hour as in slot 1, checked against this slot's
              // region.
              if (timeZoneRegions[1].equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {
               
                dateFormat3.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
              } else if (timeZoneRegions[1].equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {
                
                dateFormat3.setTimeZone(TimeZone.getTimeZone("America/Caracas"));
              } else {
           
                dateFormat3.setTimeZone(TimeZone.getTimeZone(timeZoneRegions[1]));
              }

              // The formatters were re-zoned for slot 1, so they are set again here before
              // formatting.
              dateFormat4.setTimeZone(TimeZone.getTimeZone(timeZoneRegions[1]));

              String hours = dateFormat3.format(calendar.getTime());
              String minutes = dateFormat4.format(calendar.getTime());

              views.setTextViewText(ViewIds.textCity2, timeZoneCities[1]);
              Bitmap bmp1 = ClockFace.renderFace(Integer.parseInt(hours), Integer.parseInt(minutes), 110, 110, 1.5f, 3, Color.DKGRAY, "", "", context);
              views.setImageViewBitmap(ViewIds.imageTZ2, bmp1);
              views.setTextViewText(ViewIds.timeBehindAhead2, AlarmTable.getRelativeOffset(context, timeZoneRegions[1]));
              
            } else {
             
         
              // Both formatters are re-zoned for slot 2's index before use.
              dateFormat3.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(timeZoneIndices[1])));
              dateFormat4.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(timeZoneIndices[1])));

              String hours = dateFormat3.format(calendar.getTime());
              String minutes = dateFormat4.format(calendar.getTime());

              views.setTextViewText(ViewIds.textCity2, AlarmTable.getCityName(context, timeZoneIndices[1]));
              Bitmap bmp1 = ClockFace.renderFace(Integer.parseInt(hours), Integer.parseInt(minutes), 110, 110, 1.5f, 3, Color.DKGRAY, "", "", context);
              views.setImageViewBitmap(ViewIds.imageTZ2, bmp1);
              views.setTextViewText(ViewIds.timeBehindAhead2, AlarmTable.getRelativeOffsetByIndex(context, timeZoneIndices[1]));
            }
        
} else 
{
    // Clears slot 2 when fewer than two zones are saved.
    views.setTextViewText(ViewIds.textCity2, "");  
    views.setViewVisibility(ViewIds.imageTZ2, View.INVISIBLE);
    views.setTextViewText(ViewIds.timeBehindAhead2, "");

				   } 
				   
				   
// Slot 3 repeats the same logic with array position 2 and appears only when the count is 3 or
// more.
if (timeZoneCount >= 3) {
  views.setViewVisibility(ViewIds.imageTZ3, View.VISIBLE);

            if (timeZoneIndices[2] == 1125) {             
              // Same substitute-zone rule for the hour, checked against slot 3's region.
              if (timeZoneRegions[2].equals("America/Sao_Paulo") && AlarmTable.getTimeZoneOffsetHours("America/Sao_Paulo") == -2) {               
                dateFormat3.setTimeZone(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
              } else if (timeZoneRegions[2].equals("America/Campo_Grande") && AlarmTable.getTimeZoneOffsetHours("America/Campo_Grande") == -3) {               
                dateFormat3.setTimeZone(TimeZone.getTimeZone("America/Caracas"));
              } else {             
                dateFormat3.setTimeZone(TimeZone.getTimeZone(timeZoneRegions[2]));
              }

              // Minutes again come from the slot's own stored region.
              dateFormat4.setTimeZone(TimeZone.getTimeZone(timeZoneRegions[2]));

              String hours = dateFormat3.format(calendar.getTime());
              String minutes = dateFormat4.format(calendar.getTime());

              views.setTextViewText(ViewIds.textCity3, timeZoneCities[2]);
              Bitmap bmp1 = ClockFace.renderFace(Integer.parseInt(hours), Integer.parseInt(minutes), 110, 110, 1.5f, 3, Color.DKGRAY, "", "", context);
              views.setImageViewBitmap(ViewIds.imageTZ3, bmp1);
              views.setTextViewText(ViewIds.timeBehindAhead3, AlarmTable.getRelativeOffset(context, timeZoneRegions[2]));
            } else { 
              // Index-based lookup for slot 3, one zone for both hour and minute.
              dateFormat3.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(timeZoneIndices[2])));
              dateFormat4.setTimeZone(TimeZone.getTimeZone(AlarmTable.timeZoneName(timeZoneIndices[2])));

              String hours = dateFormat3.format(calendar.getTime());
              String minutes = dateFormat4.format(calendar.getTime());

              views.setTextViewText(ViewIds.textCity3, AlarmTable.getCityName(context, timeZoneIndices[2]));
              Bitmap bmp1 = ClockFace.renderFace(Integer.parseInt(hours), Integer.parseInt(minutes), 110, 110, 1.5f, 3, Color.DKGRAY, "", "", context);
              views.setImageViewBitmap(ViewIds.imageTZ3, bmp1);
              views.setTextViewText(ViewIds.timeBehindAhead3, AlarmTable.getRelativeOffsetByIndex(context, timeZoneIndices[2]));
            }
            
            
} else 
{
     // Clears slot 3 when fewer than three zones are saved.
     views.setTextViewText(ViewIds.textCity3, "");  
    views.setViewVisibility(ViewIds.imageTZ3, View.INVISIBLE);
    views.setTextViewText(ViewIds.timeBehindAhead3, "");

  } 
		  
		  
		  // Applies one text colour to all ten labels per theme value 0 to 6; there is no default
		  // case, so any other value keeps the colours defined in the layout.
		  switch(AlarmTable.retryDelayMillis) {
		case 0: views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorWhite));
        views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorWhite));
		   views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorWhite));
		   views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorWhite));
			 views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorWhite));
				views.setTextColor(ViewIds.timeBehindAhead1, context.getResources().getColor(ColorRes.widgetTextColorWhite));
				views.setTextColor(ViewIds.textCity2, context.getResources().getColor(ColorRes.widgetTextColorWhite));
				
		   views.setTextColor(ViewIds.timeBehindAhead2,  context.getResources().getColor(ColorRes.widgetTextColorWhite));
		   views.setTextColor(ViewIds.textCity3, context.getResources().getColor(ColorRes.widgetTextColorWhite));
		   views.setTextColor(ViewIds.timeBehindAhead3, context.getResources().getColor(ColorRes.widgetTextColorWhite));
				break;
        case 1: views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorBlack));
        views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorBlack));
		   views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorBlack));
		   views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorBlack));
			 views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorBlack));
				views.setTextColor(ViewIds.timeBehindAhead1, context.getResources().getColor(ColorRes.widgetTextColorBlack));
				views.setTextColor(ViewIds.textCity2, context.getResources().getColor(ColorRes.widgetTextColorBlack));
				views.setTextColor(ViewIds.timeBehindAhead2,
						context.getResources().getColor(ColorRes.widgetTextColorBlack));
		   views.setTextColor(ViewIds.textCity3, context.getResources().getColor(ColorRes.widgetTextColorBlack));
		   views.setTextColor(ViewIds.timeBehindAhead3, context.getResources().getColor(ColorRes.widgetTextColorBlack));
		  break;
		  case 2: views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorRed));
        views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorRed));
		   views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorRed));
		   views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorRed));
			 views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorRed));
			 		views.setTextColor(ViewIds.timeBehindAhead1, context.getResources().getColor(ColorRes.widgetTextColorRed));
					     views.setTextColor(ViewIds.textCity2, context.getResources().getColor(ColorRes.widgetTextColorRed));
				views.setTextColor(ViewIds.timeBehindAhead2,
						context.getResources().getColor(ColorRes.widgetTextColorRed));
		   views.setTextColor(ViewIds.textCity3, context.getResources().getColor(ColorRes.widgetTextColorRed));
		   views.setTextColor(ViewIds.timeBehindAhead3, context.getResources().getColor(ColorRes.widgetTextColorRed));
		   break;
		   case 3: views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorBlue));
        views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorBlue));
		   views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorBlue));
		   views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorBlue));
			 views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorBlue));
			 		views.setTextColor(ViewIds.timeBehindAhead1, context.getResources().getColor(ColorRes.widgetTextColorBlue));
					     views.setTextColor(ViewIds.textCity2, context.getResources().getColor(ColorRes.widgetTextColorBlue));
				views.setTextColor(ViewIds.timeBehindAhead2,
					context.getResources().getColor(ColorRes.widgetTextColorBlue));
		   views.setTextColor(ViewIds.textCity3, context.getResources().getColor(ColorRes.widgetTextColorBlue));
		   views.setTextColor(ViewIds.timeBehindAhead3, context.getResources().getColor(ColorRes.widgetTextColorBlue));
		   break;
		   case 4: views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorGreen));
        views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorGreen));
		   views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorGreen));
		   views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorGreen));
			 views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorGreen));
			 		views.setTextColor(ViewIds.timeBehindAhead1,  context.getResources().getColor(ColorRes.widgetTextColorGreen));
					     views.setTextColor(ViewIds.textCity2, context.getResources().getColor(ColorRes.widgetTextColorGreen));
				views.setTextColor(ViewIds.timeBehindAhead2,
				 context.getResources().getColor(ColorRes.widgetTextColorGreen));
		   views.setTextColor(ViewIds.textCity3, context.getResources().getColor(ColorRes.widgetTextColorGreen));
		   views.setTextColor(ViewIds.timeBehindAhead3, context.getResources().getColor(ColorRes.widgetTextColorGreen));
		  break;
		  case 5: views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorYellow));
        views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorYellow));
		   views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorYellow));
		   views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorYellow));
			 views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorYellow));
			 		views.setTextColor(ViewIds.timeBehindAhead1,  context.getResources().getColor(ColorRes.widgetTextColorYellow));
					     views.setTextColor(ViewIds.textCity2, context.getResources().getColor(ColorRes.widgetTextColorYellow));
						 views.setTextColor(ViewIds.timeBehindAhead2,
				 context.getResources().getColor(ColorRes.widgetTextColorYellow));
		   views.setTextColor(ViewIds.textCity3, context.getResources().getColor(ColorRes.widgetTextColorYellow));
		   views.setTextColor(ViewIds.timeBehindAhead3, context.getResources().getColor(ColorRes.widgetTextColorYellow));
		 break;
		   case 6: views.setTextColor(ViewIds.textDateDay, context.getResources().getColor(ColorRes.widgetTextColorBrown));
        views.setTextColor(ViewIds.textDateMonth, context.getResources().getColor(ColorRes.widgetTextColorBrown));
		   views.setTextColor(ViewIds.textDateDayName, context.getResources().getColor(ColorRes.widgetTextColorBrown));
		   views.setTextColor(ViewIds.textTime, context.getResources().getColor(ColorRes.widgetTextColorBrown));
			 views.setTextColor(ViewIds.textCity1, context.getResources().getColor(ColorRes.widgetTextColorBrown));
			 		views.setTextColor(ViewIds.timeBehindAhead1,  context.getResources().getColor(ColorRes.widgetTextColorBrown));
					     views.setTextColor(ViewIds.textCity2, context.getResources().getColor(ColorRes.widgetTextColorBrown));
				views.setTextColor(ViewIds.timeBehindAhead2,
				 context.getResources().getColor(ColorRes.widgetTextColorBrown));
		   views.setTextColor(ViewIds.textCity3, context.getResources().getColor(ColorRes.widgetTextColorBrown));
		   views.setTextColor(ViewIds.timeBehindAhead3, context.getResources().getColor(ColorRes.widgetTextColorBrown));
		  break;
          
		  }
		  
		
		// Maps a 0 to 100 value to image alpha 255 to 0 with truncation: 30 gives 2.55 × 70 =
		// 178.5, cast to 178; 0 gives 255 and 100 gives 0.
		int alpha = (int)(2.55f * (100 - AlarmTable.queuedItemCount));
    int tintColor;

    // Background tint chosen from this value; 0 and any unlisted value both give the black
    // resource, and 5 gives full white.
    switch (AlarmTable.batteryThreshold)
			{
			case 0: tintColor = context.getResources().getColor(ColorRes.widgetColorBlack); break;
			case 1: tintColor = context.getResources().getColor(ColorRes.widgetColorBlue); break;
			case 2: tintColor = context.getResources().getColor(ColorRes.widgetColorGreen); break;
			case 3: tintColor = context.getResources().getColor(ColorRes.widgetColorRed); break;
            case 4: tintColor = context.getResources().getColor(ColorRes.widgetColorBrown); break;
			case 5: tintColor = context.getResources().getColor(ColorRes.fullWhite); break;
			default: tintColor = context.getResources().getColor(ColorRes.widgetColorBlack); 
			}
		
        
		// The bar and divider reuse the theme's text colour; as with the text switch, values
		// outside 0 to 6 keep the layout colours.
		switch(AlarmTable.retryDelayMillis) {
		case 0: views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorWhite));    
        views.setInt(ViewIds.divider_grey, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorWhite));
		break;
        case 1: views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorBlack));
        views.setInt(ViewIds.divider_grey, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorBlack));
		break;
		case 2: views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorRed));
        views.setInt(ViewIds.divider_grey, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorRed));
		break;
		case 3: views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorBlue)); 
        views.setInt(ViewIds.divider_grey, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorBlue));
		break;
		case 4: views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorGreen));
        views.setInt(ViewIds.divider_grey, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorGreen));
		break;
		case 5: views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorYellow));
        views.setInt(ViewIds.divider_grey, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorYellow));
		break;
		case 6: views.setInt(ViewIds.widget_horizontal_white_bar, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorBrown));
        views.setInt(ViewIds.divider_grey, "setBackgroundColor", context.getResources().getColor(ColorRes.widgetTextColorBrown));
		break;
		}	
		

		// Tint and opacity are applied to the background image by method name through RemoteViews,
		// after both values have been worked out above.
		views.setInt(ViewIds.widget_background_image, "setColorFilter", tintColor);
		views.setInt(ViewIds.widget_background_image, "setImageAlpha", alpha);
		        
        
            // A new task flag is set because the activity is started from outside any existing
            // activity.
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using the widget id as request code gives each widget its own PendingIntent, so one
            // widget's intent does not replace another's.
            views.setOnClickPendingIntent(ViewIds.widgetBackLayout,
                    PendingIntent.getActivity(context, appWidgetId,
                            intent, PendingIntent.FLAG_IMMUTABLE));
		
		
		  	  	  
                // Pushes the fully rebuilt views for this id, replacing whatever that widget
                // showed before.
                appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
    
    @Override	  
    public final void onDisabled(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }	 
	  
	 @Override	  
	public final void onEnabled(Context context) {
        // Runs the base handler first, then schedules the broadcast.
        super.onEnabled(context);

        // Kept in the instance fields; the scheduling below uses these fields rather than locals.
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, CustomReceiver.class);
        // Fixed request code 603 with an immutable flag; scheduling again with the same code and
        // intent targets the same PendingIntent.
        alarmIntent = PendingIntent.getBroadcast(context, 603, intent, PendingIntent.FLAG_IMMUTABLE);

        // Sets the current time explicitly, then adds one minute and pins the seconds;
        // milliseconds are left as they were.
        Calendar alarmTime = Calendar.getInstance();
        alarmTime.setTimeInMillis(System.currentTimeMillis());
        alarmTime.add(Calendar.MINUTE, 1);
		// From 10:15:42 the minute add gives 10:16:42 and this line gives 10:16:05, so the alarm
		// lands 23 to 83 seconds ahead, always in the next minute.
		alarmTime.set(Calendar.SECOND, 5);

			    // Below API 23 the alarm goes straight to setExact with RTC, which fires at
			    // wall-clock time without waking the device.
			    if (android.os.Build.VERSION.SDK_INT<23)
				{alarmManager.setExact(AlarmManager.RTC, alarmTime.getTimeInMillis(), alarmIntent);}
				else if (android.os.Build.VERSION.SDK_INT >=23) 
				{AlarmCompat.setExactAlarm(alarmManager, alarmTime.getTimeInMillis(), alarmIntent);}
				
				
    }
	  }
