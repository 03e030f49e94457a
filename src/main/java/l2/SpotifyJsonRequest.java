/*
 * Turns each HTTP response into one JSONObject, then copies selected fields from it into static
 * AlarmTable fields and arrays. Volley calls parseNetworkResponse with the raw bytes, and the
 * JSONObject in its success result is the obj that deliverResponse later receives. deliverResponse
 * reads the listener under lock and casts it to SpotifyResponseListener. That listener's type
 * field picks one of five parsing branches, and its context and callback are used for broadcasts
 * and for the final onSuccess call. getBody supplies the request payload, which is UTF-8 bytes of
 * requestBody or null.
 */
package l2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.NetworkResponse;

import java.io.UnsupportedEncodingException;

import app.clock.ui.AlarmTable;
import ui.SpotifyResponseListener;
import app.clock.ui.SuccessCallback;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request that sends an optional string body and parses each response as one JSON object. deliverResponse then
 * copies fields into AlarmTable's static arrays, chosen by the holder's type.
 */
public abstract class SpotifyJsonRequest extends Request
{
    /**
     * Content type for JSON with charset utf-8, matching how getBody encodes the body.
     */
    public static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", "utf-8");
    /**
     * Only deliverResponse synchronizes on this object in this class, and it holds it only while
     * copying listener into a local.
     */
    public final Object lock = new Object();
    /**
     * Declared as a raw Response.Listener, but the constructor only accepts a
     * SpotifyResponseListener, which is what makes the cast in deliverResponse hold.
     */
    public final Response.Listener listener;
    public final String requestBody;

    /**
     * obj is the JSONObject built by parseNetworkResponse, which is why every branch casts it
     * straight to JSONObject.
     */
    @Override
    public final void deliverResponse(Object obj)
    {
        final Response.Listener holder;

        // listener is read under lock and used outside it, so the dispatch below runs without holding
        // the lock.
        synchronized (lock)
        {
            holder = listener;
        }
        // With no listener nothing is parsed: no AlarmTable field changes, no broadcast and no
        // callback.
        if (holder != null)
        {
            // The cast relies on the listener given to the constructor, which is typed
            // SpotifyResponseListener.
            SpotifyResponseListener  currentHolder = (SpotifyResponseListener) holder;
            // type chooses the parsing branch. Values 0 to 3 have their own cases, and any other
            // int, including negatives, falls to default.
            int type = currentHolder.type;
            SuccessCallback callback = currentHolder.callback;
            // context is used only for sendBroadcast, and callback runs once at the end of
            // whichever branch was taken.
            Context context = currentHolder.context;



            // type tells which kind of Spotify response is being delivered
            switch (type) {
                // Reads the top-level "items" array, where each item holds a "track" object. From
                // each track it stores the first artist's name, the track name, the uri and an
                // album image url in four AlarmTable arrays at the same index i.
                case 0:
                    JSONObject recentTracksJSON = (JSONObject) obj;

                    JSONArray obj_ar = recentTracksJSON.optJSONArray("items");
                    // Caps the count at 10, so 7 items give batteryTipIndex 7 and 15 items give
                    // 10. The loop below then writes indexes 0 to batteryTipIndex-1 only.
                    if (obj_ar.length() < 10) {
                        AlarmTable.batteryTipIndex = obj_ar.length();
                    } else {
                        AlarmTable.batteryTipIndex = 10;
                    }
                    for (int i = 0; i < AlarmTable.batteryTipIndex; i++) {
                        try {
                            // A JSONException anywhere in this block skips the rest of item i, but
                            // fields already written for i stay in the arrays, so one index can
                            // mix new and old values.
                            JSONObject tr = obj_ar.getJSONObject(i);
                            JSONObject playedTrack = tr.optJSONObject("track");


                            JSONArray playedTrackArtists = (JSONArray) playedTrack.get("artists");
                            JSONObject playedTrackObj = playedTrackArtists.getJSONObject(0);
                            String playedTrackArtistName = playedTrackObj.getString("name");
                            Log.d("Spotify", "Artist " + i + " = " + playedTrackArtistName);
                            AlarmTable.batteryTipLines[i] = playedTrackArtistName;

                            String playedTrackName = playedTrack.getString("name");
                            Log.d("Spotify", "Track Name " + i + " = " + playedTrackName);
                            AlarmTable.batteryIconNames[i] = playedTrackName;

                            String playedTrackUri = playedTrack.getString("uri");
                            Log.d("Spotify", "Track Uri " + i + " = " + playedTrackUri);

                            AlarmTable.batteryColorNames[i] = playedTrackUri;

                            // The album name is only logged and stored nowhere.
                            String playedTrackAlbumName = playedTrack.getJSONObject("album").getString("name");
                            Log.d("Spotify", "Track Album " + i + " = " + playedTrackAlbumName);

                            JSONArray playedTrackAlbumImages = (JSONArray) playedTrack.getJSONObject("album").get("images");
                            // Takes the third image (index 2). An album with fewer than three
                            // images throws JSONException here, so that item's image url is not
                            // stored.
                            String playedTrackAlbumImage = playedTrackAlbumImages.getJSONObject(2).getString("url");

                            Log.d("Spotify", "Track Album Image URL " + i + " = " + playedTrackAlbumImage);
                            AlarmTable.batteryLabelNames[i] = playedTrackAlbumImage;

                            // The "receive1" broadcast goes out only if the last item is reached
                            // without an exception. With zero items the loop never runs and no
                            // broadcast is sent.
                            if (i == AlarmTable.batteryTipIndex - 1)
                            {
                                Intent broadcastIntent = new Intent("receive1");
                                context.sendBroadcast(broadcastIntent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // onSuccess runs even when some or all items failed to parse, so it does not
                    // mean every field was filled.
                    callback.onSuccess();
                    break;

                // Search results come from the "items" array inside the "tracks" object. Each
                // item's name, uri, first artist name and third album image go into four
                // AlarmTable arrays at index i.
                case 1:

                    JSONObject searchJSON = (JSONObject) obj;

                    // The outer try covers reading the tracks array. A JSONException inside the
                    // loop skips only the current item, and later items are still read.
                    try
                    {
                        JSONObject track = (JSONObject) searchJSON.getJSONObject("tracks");
                        JSONArray track_items = (JSONArray) track.get("items");

                        // Same clamp as case 0 but with a limit of 20, so 25 items give
                        // batteryHintIndex 20 and 3 items give 3.
                        if(track_items.length()<20)
                        {
                            AlarmTable.batteryHintIndex = track_items.length();
                        }
                        else
                        {
                            AlarmTable.batteryHintIndex = 20;
                        }

                        for (int i = 0; i < AlarmTable.batteryHintIndex; i++) {
                            try {
                            String tracks_item_name = track_items.getJSONObject(i).getString("name");
                            Log.d("Spotify", "Search Results :::" + tracks_item_name);
                            AlarmTable.batterySummaries[i] = tracks_item_name;
                            String tracks_item_uri = track_items.getJSONObject(i).getString("uri");

                            Log.d("Spotify", "Search Results Uri :::" + tracks_item_uri);
                            AlarmTable.batteryDetails[i] = tracks_item_uri;
                            // name and uri are already stored by this point, so a failure from
                            // here on leaves them paired with whatever the other arrays held
                            // before at this index.
                            JSONArray tracks_item_album_artists_array = (JSONArray) track_items.getJSONObject(i).get("artists");
                            JSONObject tracks_item_album_artists_array_object = tracks_item_album_artists_array.getJSONObject(0);
                            String tracks_item_album_artists = tracks_item_album_artists_array_object.getString("name");
                            Log.d("Spotify", "Search Artist :::" + tracks_item_album_artists);
                            AlarmTable.batteryHintTexts[i] = tracks_item_album_artists;
                            JSONArray tracks_item_album_images = (JSONArray) track_items.getJSONObject(i).getJSONObject("album").get("images");
                            // Like case 0, this reads images index 2, and an album with fewer
                            // images throws here.
                            String tracks_item_album_image = tracks_item_album_images.getJSONObject(2).getString("url");
                            Log.d("Spotify", "Search Album Image URL  = " + tracks_item_album_image);
                            AlarmTable.batteryDescriptions[i] = tracks_item_album_image;

                            // "receive0" is sent only after the last capped item parses fully.
                            if (i == AlarmTable.batteryHintIndex - 1) {
                                Intent broadcastIntent_new = new Intent("receive0");

                                context.sendBroadcast(broadcastIntent_new);
                            }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch( JSONException e )
                    {
                        e.printStackTrace();
                    }
                    // This runs after both catches, so a missing "tracks" key still ends in
                    // onSuccess.
                    callback.onSuccess();

                    break;

                // The whole response is one object. Its "display_name" is stored in a single
                // static field rather than an array.
                case 2:
                    JSONObject userIDJSON = (JSONObject) obj;

                    String userIDObjectName = "";
                    try
                    {
                        userIDObjectName = userIDJSON.getString("display_name");
                        Log.d("Spotify", "User ID = " + userIDObjectName);
                        AlarmTable.batteryStatusText = userIDObjectName;
                        // "receive_username" is sent only when display_name was read. If the key
                        // is missing, the catch skips the broadcast but onSuccess below still
                        // runs.
                        Intent broadcastIntent = new Intent("receive_username");
                        context.sendBroadcast(broadcastIntent);
                    }
                    catch(JSONException e)
                    {
                        e.printStackTrace();
                    }
                    callback.onSuccess();

                    break;

                // Each item in "items" is read for its name, uri, first image url and owner
                // display_name, capped at 20 entries like case 1.
                case 3:

                    JSONObject playlistJSON = (JSONObject) obj;
                    JSONArray playlist_obj_ar = playlistJSON.optJSONArray("items");
                    if (playlist_obj_ar.length() < 20) {
                        AlarmTable.batteryCycleCount = playlist_obj_ar.length();
                    } else {
                        AlarmTable.batteryCycleCount = 20;
                    }
                    for (int i = 0; i < AlarmTable.batteryCycleCount; i++) {
                        try {
                            String playlistItemName = playlist_obj_ar.getJSONObject(i).getString("name");
                            Log.d("Spotify", "PLAYLIST " + i + " = " + playlistItemName);
                            AlarmTable.appDescriptions[i] = playlistItemName;
                            String playlistItemURI = playlist_obj_ar.getJSONObject(i).getString("uri");
                            Log.d("Spotify", "PLAYLIST URI " + i + " = " + playlistItemURI);
                            AlarmTable.appSummaryTexts[i] = playlistItemURI;
                            JSONArray playlist_images_ar = (JSONArray) playlist_obj_ar.getJSONObject(i).get("images");
                            // Unlike cases 0 and 1, this takes the first image (index 0), so a
                            // single image is enough.
                            String playlist_image_url = playlist_images_ar.getJSONObject(0).getString("url");
                            Log.d("Spotify", "PLAYLIST IMAGE URL " + i + " = " + playlist_image_url);
                            AlarmTable.appHintTexts[i] = playlist_image_url;
                            JSONObject playlist_owner_object = (JSONObject) playlist_obj_ar.getJSONObject(i).getJSONObject("owner");
                            String playlist_owner = playlist_owner_object.getString("display_name");
                            Log.d("Spotify", "PLAYLIST OWNER " + i + " = " + playlist_owner);
                            AlarmTable.appLabelTexts[i] = playlist_owner;
                            // "receive2" follows the same last-index rule as the other list
                            // branches.
                            if (i == AlarmTable.batteryCycleCount - 1) {
                                Intent broadcastIntent_new5 = new Intent("receive2");

                                context.sendBroadcast(broadcastIntent_new5);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    callback.onSuccess();
                    break;

                // Each item in "items" is read directly as a track with name, uri, artists and
                // album, capped at 10.
                default:
                    JSONObject userTopTracksJSON = (JSONObject) obj;

                    JSONArray user_top_tracks_obj_ar = userTopTracksJSON.optJSONArray("items");
                    if (user_top_tracks_obj_ar.length() < 10) {
                        AlarmTable.appTipIndex = user_top_tracks_obj_ar.length();
                    } else {
                        AlarmTable.appTipIndex = 10;
                    }
                    for (int i = 0; i < AlarmTable.appTipIndex; i++) {

                        try {
                            String userTopTrackName = user_top_tracks_obj_ar.getJSONObject(i).getString("name");
                            Log.d("Spotify", "User Top Track " + i + " = " + userTopTrackName);
                            AlarmTable.warningTexts[i] = userTopTrackName;
                            String userTopTrackURI = user_top_tracks_obj_ar.getJSONObject(i).getString("uri");
                            Log.d("Spotify", "User Top Track Uri" + i + " = " + userTopTrackURI);
                            AlarmTable.errorTexts[i] = userTopTrackURI;
                            JSONArray user_top_tracks_artists_array = (JSONArray) user_top_tracks_obj_ar.getJSONObject(i).get("artists");
                            JSONObject user_top_tracks_artists_object = user_top_tracks_artists_array.getJSONObject(0);
                            String user_top_track_artist_name = user_top_tracks_artists_object.getString("name");
                            Log.d("Spotify", "User Top Track Artist " + i + " = " + user_top_track_artist_name);

                            AlarmTable.tipTexts[i] = user_top_track_artist_name;
                            // As in case 0, the album name is only logged.
                            String userTopTrackAlbum = user_top_tracks_obj_ar.getJSONObject(i).getJSONObject("album").getString("name");
                            Log.d("Spotify", "User Top Track Album " + i + " = " + userTopTrackAlbum);
                            JSONArray user_top_tracks_album_object_array = (JSONArray) user_top_tracks_obj_ar.getJSONObject(i).getJSONObject("album").get("images");
                            // This takes the first album image (index 0).
                            String user_top_track_album_url = user_top_tracks_album_object_array.getJSONObject(0).getString("url");
                            Log.d("Spotify", "User Top Track Album Image " + i + " = " + user_top_track_album_url);
                            AlarmTable.noticeTexts[i] = user_top_track_album_url;
                            // "receive3" is sent once, after the final capped item.
                            if (i == AlarmTable.appTipIndex - 1) {
                                Intent broadcastIntent_new3 = new Intent("receive3");

                                context.sendBroadcast(broadcastIntent_new3);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    callback.onSuccess();
                    break;

            }
        }
    }

    /**
     * Volley asks for the request payload through this method, and a null return means the request
     * carries no body.
     */
    @Override
    public final byte[] getBody()
    {
        byte[] body = null;

        // A null requestBody gives a null body. The only constructor sets it to null.
        if (this.requestBody != null)
        {
            try
            {
                // The charset is named by string, so getBytes declares the checked
                // UnsupportedEncodingException. If it is thrown, the body stays null and the
                // request goes out without one.
                body = this.requestBody.getBytes("utf-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // VolleyLog.wtf logs at the highest level and uses format-style arguments, with
                // the body text and charset name filling the two %s slots.
                VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", this.requestBody, "utf-8");
            }
        }
        return body;
    }

    /**
     * Both failure paths return an error Response wrapping a ParseError, which Volley routes to
     * the errorListener given to the constructor instead of deliverResponse.
     */
    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse)
    {
        try
        {
            // The response bytes are decoded with the charset name that parseCharset finds in
            // networkResponse.headers.
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            // parseCacheHeaders builds the cache entry from the response headers. A body whose top
            // level is a JSON array, such as "[1,2]", makes the JSONObject constructor throw
            // JSONException.
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(networkResponse));
        }
        catch (UnsupportedEncodingException e)
        {
            // Raised when the charset name taken from the headers is not supported by the
            // platform.
            return Response.error(new ParseError(e));
        }
        catch (JSONException e)
        {
            return Response.error(new ParseError(e));
        }
    }

    /**
     *
     * @param url url of the request
     * @param listener receives the parsed response
     * @param errorListener receives request errors
     */
    public SpotifyJsonRequest(String url, SpotifyResponseListener listener, Response.ErrorListener errorListener)
    {
        // errorListener goes to the superclass, while listener is kept for deliverResponse.
        super(url, errorListener);
        // Kept only here, not passed to super, because delivery is handled by this class's own
        // deliverResponse.
        this.listener = listener;
        requestBody = null;
    }
}
