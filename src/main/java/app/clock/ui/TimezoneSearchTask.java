/*
 * Searches time zones by city over HTTP in the background and fills the calling zone-list screen
 * with the matches. onPreExecute shows a progress dialog, doInBackground calls fetchResults off
 * the UI thread, and onPostExecute hands the resulting string to showResults, which dismisses the
 * dialog and builds the list. The three constructors differ only in the activity type they take,
 * which sets mode 0, 1 or 2 and decides the cast used in showResults. fetchResults always returns
 * a string: the response body on HTTP 200, otherwise "Connection error" or an exception's text.
 * showResults tells these apart by trying to parse JSON.
 */
package app.clock.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltara.clock.timer.theme.ActivityGlobalZones;
import com.veltara.clock.timer.theme.ActivityGlobalZones2;
import com.veltara.clock.timer.theme.ActivityGlobalZones3;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TimezoneSearchTask extends AsyncTask {
   public final AppCompatActivity activity;
   public final ProgressDialog progressDialog;
   public final String query;
   /**
    * Set to 0, 1 or 2 by the constructor used. The switches in this class treat any value other
    * than 0 and 1 like 2.
    */
   public final int mode;
   /**
    * Opened in fetchResults and kept as a field so the later blocks that read the response can
    * reach it.
    */
   public HttpURLConnection connection;

   public TimezoneSearchTask(ActivityGlobalZones zones, String query) {
      this.activity = zones;
      this.progressDialog = new ProgressDialog(zones);
      this.query = query;
      this.mode = 0;
   }

   public TimezoneSearchTask(ActivityGlobalZones2 zones, String query) {
      this.activity = zones;
      this.progressDialog = new ProgressDialog(zones);
      this.query = query;
      this.mode = 1;
   }

   public TimezoneSearchTask(ActivityGlobalZones3 zones, String query) {
      this.activity = zones;
      this.progressDialog = new ProgressDialog(zones);
      this.query = query;
      this.mode = 2;
   }

   /**
    * Does blocking network I/O, which is why it is called from doInBackground.
    */
   public final String fetchResults() {
      int mode = this.mode;
      String query = this.query;
      // Returned when the server answers with any code other than 200.
      String result = "Connection error";

      String searchUrl;
      String russianSearchUrl;
      // Every mode posts to the https address.
      switch (mode) {
         case 0:
            searchUrl = "https://www.tz-lookup.example/tz-search2.php";
            russianSearchUrl = "https://www.tz-lookup.example/tz-search3.php";
            break;
         default:
            searchUrl = "https://www.tz-lookup.example/tz-search2.php";
            russianSearchUrl = "https://www.tz-lookup.example/tz-search3.php";
      }
      // The "timezone_search_server" setting (scheme, host and port) points the search at another server.
      String server = this.activity.getSharedPreferences("my_prefs", 0).getString("timezone_search_server", null);
      if (server != null) {
         searchUrl = server + searchUrl.substring(searchUrl.indexOf('/', 8));
         russianSearchUrl = server + russianSearchUrl.substring(russianSearchUrl.indexOf('/', 8));
      }

      URL url;
      try {
         // Russian locales are served by a separate search endpoint
         if (Locale.getDefault().toString().substring(0, 2).equals("ru")) {
            url = new URL(russianSearchUrl);
         } else {
            url = new URL(searchUrl);
         }
      } catch (MalformedURLException e) {
         e.printStackTrace();
         // The exception text becomes the result; showResults fails to parse it as JSON and shows
         // it in a toast.
         return e.toString();
      }

      try {
         this.connection = (HttpURLConnection)url.openConnection();
         // Timeouts are in milliseconds: 15 s to read and 10 s to connect.
         this.connection.setReadTimeout(15000);
         this.connection.setConnectTimeout(10000);
         this.connection.setRequestMethod("POST");
         this.connection.setDoInput(true);
         // POST and output must be set before getOutputStream, which opens the connection.
         this.connection.setDoOutput(true);
         // Builds a single percent-encoded form field, searchQuery=<query>, which is the whole
         // request body.
         String encodedQuery = new Uri.Builder().appendQueryParameter("searchQuery", query).build().getEncodedQuery();
         OutputStream outputStream = this.connection.getOutputStream();
         BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
         writer.write(encodedQuery);
         writer.flush();
         // The body is flushed and closed before the response is requested. connect() after
         // getOutputStream has no further effect.
         writer.close();
         outputStream.close();
         this.connection.connect();
      } catch (IOException e) {
         e.printStackTrace();
         return e.toString();
      }

      try {
         // Only code 200 is read; any other code falls through and returns "Connection error".
         if (this.connection.getResponseCode() == 200) {
            // The body is decoded with the platform default charset, while the request was written
            // as UTF-8.
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.connection.getInputStream(), Charset.defaultCharset()));
            StringBuilder builder = new StringBuilder();

            while (true) {
               String line = reader.readLine();
               if (line == null) {
                  // Lines are joined with no separator. Returning here still runs the finally
                  // block, so the connection is disconnected.
                  return builder.toString();
               }

               builder.append(line);
            }
         }

         this.connection.disconnect();
      } catch (IOException e) {
         e.printStackTrace();
         // An IOException here, including one from getResponseCode, becomes the result text.
         result = e.toString();
      } finally {
         this.connection.disconnect();
      }

      return result;
   }

   /**
    * Runs on the UI thread. args is either a JSON array of {city, region} objects, the literal "no
    * rows", or an error text from fetchResults. Each branch differs only in the activity cast and
    * the adapter view type (2, 3 or 1).
    */
   public final void showResults(String args) {
      Dialog dialog = this.progressDialog;
      int mode = this.mode;
      AppCompatActivity activity = this.activity;

      switch (mode) {
         case 0: {
            // dialog and this.progressDialog are the same object, so both dismiss calls act on one
            // dialog.
            dialog.dismiss();
            ArrayList list = new ArrayList();
            this.progressDialog.dismiss();
            // Only the exact text "no rows" counts as an empty result. The toast is shown and the
            // list already on screen is left as it is.
            if (args.equals("no rows")) {
               Toast.makeText(this.activity, StringResourceIds.no_results_found, 1).show();
            } else {
               try {
                  // Any reply that is not a JSON array, such as "Connection error" or an exception
                  // text, throws here and goes to the catch block. A missing "city" or "region"
                  // key throws mid-loop and discards the rows built so far.
                  JSONArray array = new JSONArray(args);

                  for(int index = 0; index < array.length(); ++index) {
                     JSONObject jsonObject = array.getJSONObject(index);
                     KeyValuePair pair = new KeyValuePair();
                     // city becomes the pair's key and region its value.
                     pair.key = jsonObject.getString("city");
                     pair.value = jsonObject.getString("region");
                     list.add(pair);
                  }

                  ((ActivityGlobalZones)activity).zoneAdapter = new MultiViewAdapter(((ActivityGlobalZones)this.activity), list, 2);
                  ((ActivityGlobalZones)this.activity).zoneListView.setAdapter(((ActivityGlobalZones)activity).zoneAdapter);
                  ((ActivityGlobalZones)this.activity).zoneListView.setLayoutManager(new LinearLayoutManager(activity));
                  ((ActivityGlobalZones)this.activity).noticeText.setText("");
                  ((ActivityGlobalZones)this.activity).zoneListView.setVisibility(0);
               } catch (JSONException e) {
                  ActivityGlobalZones zones = ((ActivityGlobalZones)activity);
                  // The raw reply text is shown as a long toast (duration 1).
                  Toast.makeText(this.activity, args, 1).show();
                  ConnectivityManager connectivityManager = (ConnectivityManager)zones.getSystemService("connectivity");
                  boolean connected = false;

                  // The notice line changes only when no network is active or connecting; with a
                  // connection it keeps whatever text it had.
                  if (connectivityManager.getActiveNetworkInfo() != null) {
                     if (connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                        connected = true;
                     }
                  }

                  if (!connected) {
                     zones.noticeText.setText(StringResourceIds.no_internet_connection);
                  }
               }
            }
            break;
         }
         // Same steps as mode 0, applied to ActivityGlobalZones2.
         case 1: {
            dialog.dismiss();
            ArrayList list = new ArrayList();
            this.progressDialog.dismiss();
            if (args.equals("no rows")) {
               Toast.makeText(this.activity, StringResourceIds.no_results_found, 1).show();
            } else {
               try {
                  JSONArray array = new JSONArray(args);

                  for(int index = 0; index < array.length(); ++index) {
                     JSONObject jsonObject = array.getJSONObject(index);
                     KeyValuePair pair = new KeyValuePair();
                     pair.key = jsonObject.getString("city");
                     pair.value = jsonObject.getString("region");
                     list.add(pair);
                  }

                  ((ActivityGlobalZones2)activity).zoneAdapter = new MultiViewAdapter(((ActivityGlobalZones2)this.activity), list, 3);
                  ((ActivityGlobalZones2)this.activity).zoneListView.setAdapter(((ActivityGlobalZones2)activity).zoneAdapter);
                  ((ActivityGlobalZones2)this.activity).zoneListView.setLayoutManager(new LinearLayoutManager(activity));
                  ((ActivityGlobalZones2)this.activity).noticeText.setText("");
                  ((ActivityGlobalZones2)this.activity).zoneListView.setVisibility(0);
               } catch (JSONException e) {
                  ActivityGlobalZones2 zones = ((ActivityGlobalZones2)activity);
                  Toast.makeText(this.activity, args, 1).show();
                  ConnectivityManager connectivityManager = (ConnectivityManager)zones.getSystemService("connectivity");
                  boolean connected = false;

                  if (connectivityManager.getActiveNetworkInfo() != null) {
                     if (connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                        connected = true;
                     }
                  }

                  if (!connected) {
                     zones.noticeText.setText(StringResourceIds.no_internet_connection);
                  }
               }
            }
            break;
         }
         // Same steps for ActivityGlobalZones3, whose list field is named zoneList instead of
         // zoneListView.
         default: {
            dialog.dismiss();
            ArrayList list = new ArrayList();
            this.progressDialog.dismiss();
            if (args.equals("no rows")) {
               Toast.makeText(this.activity, StringResourceIds.no_results_found, 1).show();
            } else {
               try {
                  JSONArray array = new JSONArray(args);

                  for(int index = 0; index < array.length(); ++index) {
                     JSONObject jsonObject = array.getJSONObject(index);
                     KeyValuePair pair = new KeyValuePair();
                     pair.key = jsonObject.getString("city");
                     pair.value = jsonObject.getString("region");
                     list.add(pair);
                  }

                  ((ActivityGlobalZones3)activity).zoneAdapter = new MultiViewAdapter((ActivityGlobalZones3)activity, list, 1);
                  ((ActivityGlobalZones3)this.activity).zoneList.setAdapter(((ActivityGlobalZones3)activity).zoneAdapter);
                  ((ActivityGlobalZones3)this.activity).zoneList.setLayoutManager(new LinearLayoutManager(activity));
                  ((ActivityGlobalZones3)this.activity).noticeText.setText("");
                  ((ActivityGlobalZones3)this.activity).zoneList.setVisibility(0);
               } catch (JSONException e) {
                  ActivityGlobalZones3 zones = (ActivityGlobalZones3)activity;
                  Toast.makeText(this.activity, args, 1).show();
                  ConnectivityManager connectivityManager = (ConnectivityManager)zones.getSystemService("connectivity");
                  boolean connected = false;

                  if (connectivityManager.getActiveNetworkInfo() != null) {
                     if (connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                        connected = true;
                     }
                  }

                  if (!connected) {
                     zones.noticeText.setText(StringResourceIds.no_internet_connection);
                  }
               }
            }
         }
      }

   }

   /**
    * Runs on the AsyncTask worker thread; all three modes do the same thing.
    */
   @Override
   public final Object doInBackground(Object[] args) {
      switch(this.mode) {
         case 0:
            // The cast needs execute to have been given a String[]. Its contents are never read,
            // since fetchResults uses the query passed to the constructor.
            String[] params = (String[]) args;
            return this.fetchResults();
         case 1:
            params = (String[]) args;
            return this.fetchResults();
         default:
            params = (String[]) args;
            return this.fetchResults();
      }
   }

   /**
    * Runs on the UI thread with doInBackground's result, which is always a String.
    */
   @Override
   public final void onPostExecute(Object args) {
      switch(this.mode) {
         case 0:
            this.showResults((String)args);
            return;
         case 1:
            this.showResults((String)args);
            return;
         default:
            this.showResults((String)args);
      }
   }

   /**
    * Runs on the UI thread before doInBackground. The dialog cannot be cancelled, so it stays up
    * until showResults dismisses it.
    */
   @Override
   public final void onPreExecute() {
      ProgressDialog progressDialog = this.progressDialog;
      switch (this.mode) {
         case 0:
            super.onPreExecute();
            progressDialog.setMessage("\tLoading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            return;
         case 1:
            super.onPreExecute();
            progressDialog.setMessage("\tLoading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            return;
         default:
            super.onPreExecute();
            progressDialog.setMessage("\tLoading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
      }
   }
}
