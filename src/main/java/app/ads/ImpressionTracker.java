/*
 * Gathers tracker URLs for impression and click events into a JSON object. trackEvents takes each
 * asset's url, or its js when the url is empty, and stores the collected array under a key chosen
 * by the event type.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import app.tracking.TrackerAsset;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImpressionTracker {
    public final List clickUrls;
    public boolean fired;
    public final List impressionUrls;
    public final JSONObject trackingData;

    /**
     * Logs an initialization notice at verbose level on every construction; both URL lists stay
     * null and trackingData starts empty.
     */
    public ImpressionTracker() {
        Integer num = app.sdk.SdkConstants.sdkState;
        Log.v("a", "RenmeVan SDK is not initiated yet. Please initiate it before using getApiClient()");
        this.impressionUrls = null;
        this.clickUrls = null;
        this.trackingData = new JSONObject();
    }

    public final void trackEvents(List trackerAssets, int eventType) {
        if (trackerAssets != null) {
            JSONArray urls = new JSONArray();
            // Assets with neither a url nor a js value add nothing to the array.
            for (TrackerAsset asset : (List<TrackerAsset>) trackerAssets) {
                if (!TextUtils.isEmpty(asset.get("url"))) {
                    android.support.v4.media.e_2.d(eventType);
                    asset.get("url");
                    urls.put(asset.get("url"));
                    asset.get("url");
                    continue;
                }
                if (!TextUtils.isEmpty(asset.get("js"))) {
                    android.support.v4.media.e_2.d(eventType);
                    asset.get("js");
                    urls.put(asset.get("js"));
                    asset.get("js");
                    continue;
                }
            }
            // An event type of 0 throws a NullPointerException, after the assets have already been
            // walked.
            if (eventType == 0) {
                throw null;
            }
            // Event type 1 writes fired_impressions and 2 writes fired_clicks; any other type
            // records nothing, and each call replaces the earlier array for that key.
            int i = eventType - 1;
            if (i == 0) {
                JSONObject data = this.trackingData;
                if (data != null) {
                    try {
                        data.put("fired_impressions", urls);
                    } catch (JSONException e) {
                    }
                }
            } else if (i != 1) {
            } else {
                JSONObject data = this.trackingData;
                if (data != null) {
                    try {
                        data.put("fired_clicks", urls);
                    } catch (JSONException e) {
                    }
                }
            }
        }
    }
}
