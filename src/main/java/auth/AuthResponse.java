/*
 * Holds the outcome of a Spotify sign-in, built either by fromUri from the redirect the accounts
 * service sends back or read back from a Parcel. fromUri fills only the fields that fit the type:
 * code for CODE, accessToken and expiresIn for TOKEN, error for ERROR, and state for ERROR, CODE
 * and TOKEN. The parcel stores the type as its ResponseType ordinal, in the same order as
 * writeToParcel.
 */
package auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of a Spotify sign-in: its type and, for a token, the access token and how long it lasts.
 */
public final class AuthResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new android.support.v4.media.o_2(0);

    public final ResponseType type;
    public final String code;
    public final String accessToken;
    public final String state;
    public final String error;
    /**
     * 0 whenever the answer gives no expires_in.
     */
    public final int expiresIn;

    public AuthResponse(ResponseType type, String code, String accessToken, String state,
            String error, int expiresIn) {
        // A null type becomes UNKNOWN, so writeToParcel can always take its ordinal.
        this.type = type == null ? ResponseType.UNKNOWN : type;
        this.code = code;
        this.accessToken = accessToken;
        this.state = state;
        this.error = error;
        this.expiresIn = expiresIn;
    }

    public AuthResponse(Parcel parcel) {
        // Reads in the exact order writeToParcel writes.
        this.type = ResponseType.values()[parcel.readInt()];
        this.code = parcel.readString();
        this.accessToken = parcel.readString();
        this.state = parcel.readString();
        this.error = parcel.readString();
        this.expiresIn = parcel.readInt();
    }

    /**
     * Reads the redirect uri the accounts service sent back: a token comes in the fragment, a code
     * or an error in the query.
     */
    public static AuthResponse fromUri(Uri uri) {
        // No redirect at all is an EMPTY answer, distinct from an unreadable one.
        if (uri == null) {
            return new AuthResponse(ResponseType.EMPTY, null, null, null, null, 0);
        }
        // The error is checked before the code, so a redirect carrying both is treated as an
        // error.
        String error = uri.getQueryParameter("error");
        if (error != null) {
            return new AuthResponse(ResponseType.ERROR, null, null, uri.getQueryParameter("state"), error, 0);
        }
        String code = uri.getQueryParameter("code");
        if (code != null) {
            return new AuthResponse(ResponseType.CODE, code, null, uri.getQueryParameter("state"), null, 0);
        }
        // The fragment is taken still encoded and split on & and = before decoding, so an escaped
        // %26 inside a value stays in one part.
        String fragment = uri.getEncodedFragment();
        if (fragment != null && fragment.length() > 0) {
            String accessToken = null;
            String state = null;
            int expiresIn = 0;
            // For example "access_token=abc&state=xy&expires_in=3600" gives accessToken "abc",
            // state "xy" and expiresIn 3600; keys not named here are ignored.
            for (String part : fragment.split("&")) {
                String[] pair = part.split("=", 2);
                // A part without "=" gets the empty string as its value.
                String value = pair.length > 1 ? Uri.decode(pair[1]) : "";
                if ("access_token".equals(pair[0])) {
                    accessToken = value;
                } else if ("state".equals(pair[0])) {
                    state = value;
                } else if ("expires_in".equals(pair[0])) {
                    // A value that is not a decimal int, the empty string included, makes
                    // Integer.parseInt throw NumberFormatException out of fromUri.
                    expiresIn = Integer.parseInt(value);
                }
            }
            // Any non-empty fragment gives TOKEN, even one without access_token, whose accessToken
            // then stays null.
            return new AuthResponse(ResponseType.TOKEN, null, accessToken, state, null, expiresIn);
        }
        // Reached when the uri has no error, no code and an empty or missing fragment.
        return new AuthResponse(ResponseType.UNKNOWN, null, null, null, null, 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type.ordinal());
        parcel.writeString(code);
        parcel.writeString(accessToken);
        parcel.writeString(state);
        parcel.writeString(error);
        parcel.writeInt(expiresIn);
    }
}
