/*
 * Holds one sign-in request for the Spotify accounts service, turns it into the authorize address
 * with toUri, and carries it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, with campaign before the bundle of custom
 * parameters. Both sides store the response type as its ResponseType ordinal, so reordering that
 * enum changes what earlier parcels mean.
 */
package auth;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A Spotify sign-in request: who asks, for what kind of answer, where it goes back to and for
 * which scopes.
 */
public final class AuthRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new android.support.v4.media.o_2(20);

    public final String clientId;
    public final ResponseType responseType;
    public final String redirectUri;
    public final String state;
    public final String[] scopes;
    public final boolean showDialog;
    /**
     * May be null when built directly, but the parcel path always rebuilds it as a HashMap of
     * strings, empty when none were written.
     */
    public final Map customParams;
    public final String campaign;

    public AuthRequest(String clientId, ResponseType responseType, String redirectUri, String state,
            String[] scopes, boolean showDialog, Map customParams, String campaign) {
        this.clientId = clientId;
        this.responseType = responseType;
        this.redirectUri = redirectUri;
        this.state = state;
        this.scopes = scopes;
        this.showDialog = showDialog;
        this.customParams = customParams;
        this.campaign = campaign;
    }

    public AuthRequest(Parcel parcel) {
        this.clientId = parcel.readString();
        // The int read back indexes values(), so a number outside the enum throws
        // ArrayIndexOutOfBoundsException.
        this.responseType = ResponseType.values()[parcel.readInt()];
        this.redirectUri = parcel.readString();
        this.state = parcel.readString();
        this.scopes = parcel.createStringArray();
        // Only the byte 1 reads as true; writeToParcel writes 1 or 0.
        this.showDialog = parcel.readByte() == 1;
        this.campaign = parcel.readString();
        // The bundle is always present because writeToParcel writes one even when there are no
        // custom parameters.
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        this.customParams = new HashMap();
        // Values are read with getString because writeToParcel stores each one with putString.
        for (String key : bundle.keySet()) {
            this.customParams.put(key, bundle.getString(key));
        }
    }

    /**
     * The authorize page of the Spotify accounts service, with this request as query parameters.
     */
    public final Uri toUri() {
        // The fixed parameters always go first; TOKEN becomes "token" and showDialog false becomes
        // "false".
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("accounts.spotify.com")
                .appendPath("authorize")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("response_type", responseType.name().toLowerCase())
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("show_dialog", String.valueOf(showDialog));
        // Scopes join with single spaces, e.g. {"streaming", "user-read-email"} gives "streaming
        // user-read-email", which the builder percent-encodes; a null or empty array adds no scope
        // parameter.
        if (scopes != null && scopes.length > 0) {
            builder.appendQueryParameter("scope", String.join(" ", scopes));
        }
        if (state != null) {
            builder.appendQueryParameter("state", state);
        }
        if (campaign != null) {
            builder.appendQueryParameter("utm_campaign", campaign);
        }
        // Custom parameters come last, in map iteration order; appendQueryParameter adds rather
        // than replaces, so a key such as "state" would appear twice.
        if (customParams != null) {
            for (Object key : customParams.keySet()) {
                builder.appendQueryParameter((String) key, (String) customParams.get(key));
            }
        }
        return builder.build();
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(clientId);
        parcel.writeInt(responseType.ordinal());
        parcel.writeString(redirectUri);
        parcel.writeString(state);
        parcel.writeStringArray(scopes);
        parcel.writeByte((byte) (showDialog ? 1 : 0));
        parcel.writeString(campaign);
        // An empty bundle is still written so the reading constructor always finds one.
        Bundle bundle = new Bundle();
        if (customParams != null) {
            for (Object key : customParams.keySet()) {
                bundle.putString((String) key, (String) customParams.get(key));
            }
        }
        parcel.writeBundle(bundle);
    }
}
