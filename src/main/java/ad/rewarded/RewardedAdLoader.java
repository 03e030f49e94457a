package ad.rewarded;

import android.util.Log;

import request.AdRequestParams;

import okio.y_2;

import org.json.JSONException;
import org.json.JSONObject;

import logging.AppLogger;
import errors.RewardedAdError;
import reporting.ReportingMode;

/**
 * Holds the request parameters and tracking data of a rewarded ad load
 * and reports load failures to a {@link RewardedLoadListener}.
 */
public final class RewardedAdLoader {

    private static final String TAG = "b";
    public final RewardedLoadListener listener;
    public final AdRequestParams requestBuilder;

    // Tracking data
    public JSONObject trackingData;
    /**
     * -1 means no start time was recorded, so onLoadFailed then skips the load-time entry.
     */
    public long loadStartTime = -1;

    /**
     * The initializer.
     * @param listener The generic class that implements {@link RewardedLoadListener}.
     */
    public RewardedAdLoader(String zoneId, RewardedLoadListener listener) {
        Log.v(TAG, "RenmeVan SDK is not initiated yet. Please initiate it before creating a RenmeVanRewardedAd");
        requestBuilder = new AdRequestParams();
        this.listener = listener;

        // Tracking data
        trackingData = new JSONObject();
        requestBuilder.setReportingMode(ReportingMode.STANDALONE);
        putTrackingValue(zoneId, "zone_id");
    }

    /**
     * Stores a value in the tracking data under the given key.
     * @param value
     * @param key
     */
    public final void putTrackingValue(Object value, String key) {

        // Nothing is recorded if trackingData has been set to null.
        if (trackingData != null) {
            if (value instanceof Long) {
                y_2.H(trackingData, key, (Long) value);
            } else if (value instanceof Integer) {
                try {
                    // Failed puts are dropped silently; JSONObject rejects NaN and infinite
                    // doubles, so such values are never recorded.
                    trackingData.put(key, (Integer) value);
                } catch (JSONException ignored) { }
            } else if (value instanceof Double) {
                try {
                    trackingData.put(key, (Double) value);
                } catch (JSONException ignored) { }
            } else {
                // Every other type, String included, is stored via toString; a null value throws
                // NullPointerException here.
                y_2.I(trackingData, key, value.toString());
            }

        }
    }

    /**
     * Notifies the delegate the ad failed to load.
     * A utility method to report error.It also passes details of the error.
     *
     * @param error information about the error.
     */
    public final void onLoadFailed(final RewardedAdError error) {

        // Track ad load time
        if (loadStartTime != -1) {
            // Elapsed milliseconds between loadStartTime and the failure.
            long timeToResponse = System.currentTimeMillis() - loadStartTime;
            y_2.H(trackingData, "time_to_load_failed", timeToResponse);
        }

        switch (error.errorCode) {
            // Error code 1 is logged as a warning, every other code as an error.
            case 1:
                AppLogger.warn(TAG, error.getMessage(), null);
                break;
            default:
                AppLogger.error(TAG, error.getMessage(), null);
                break;
        }

        // With no listener the failure is only logged and tracked.
        if (listener != null) listener.onRewardedLoadFailed(error);
    }
}
