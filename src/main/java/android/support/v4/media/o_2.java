/*
 * Turns a Parcel back into one of about twenty object kinds, chosen by the integer code fixed when
 * the creator is built. createFromParcel and newArray switch on the same code, so each instance
 * serves exactly one class. Code 0 yields MediaBrowserCompat.MediaItem, codes 1 to 20 each name a
 * class or throw, and any other value falls to AuthResponse. Codes whose class this creator cannot
 * construct throw UnsupportedOperationException from both methods through the shared internal
 * helper. Code 1 rebuilds a MediaDescriptionCompat from the platform MediaDescription on API 21
 * and later, moving the media URI out of the extras.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.versionedparcelable.ParcelImpl;

import auth.AuthRequest;
import auth.AuthResponse;

public final class o_2 implements Parcelable.Creator {
    /**
     * Type code chosen at construction and never changed, so createFromParcel and newArray of one
     * instance always agree on the class.
     */
    public final int a;

    public o_2(int type) {
        this.a = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Codes without a case of their own, negatives included, reach default and read an
        // AuthResponse. Code 0 has an empty case that leaves the switch and reaches the MediaItem
        // return at the end.
        switch (this.a) {
            default: {
                return new AuthResponse(parcel);
            }
            case 20: {
                return new AuthRequest(parcel);
            }
            case 19: {
                // Codes 19, 18, 17, 16, 11, 6 and 5 hand the parcel to that class's own CREATOR,
                // so the parcel layout follows that class's rules.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            }
            case 18: {
                return StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            }
            case 17: {
                return RecyclerView.SavedState.CREATOR.createFromParcel(parcel);
            }
            case 16: {
                return LinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            }
            case 15: {
                throw internal("androidx.navigation's back stack entry state");
            }
            case 14: {
                throw internal("androidx.fragment's package-private states");
            }
            case 13: {
                throw internal("androidx.fragment's package-private states");
            }
            case 12: {
                throw internal("androidx.fragment's package-private states");
            }
            case 11: {
                return Fragment.SavedState.CREATOR.createFromParcel(parcel);
            }
            case 10: {
                throw internal("androidx.fragment's package-private states");
            }
            case 9: {
                throw internal("An unknown library state record");
            }
            case 8: {
                throw internal("An appcompat widget's saved state");
            }
            case 7: {
                throw internal("An appcompat widget's saved state");
            }
            case 6: {
                return IntentSenderRequest.CREATOR.createFromParcel(parcel);
            }
            case 5: {
                return ActivityResult.CREATOR.createFromParcel(parcel);
            }
            case 4: {
                throw internal("An unknown library parcel record");
            }
            case 3: {
                // Reads the int before the float; the writer must have put them in that order, or
                // both values come out wrong.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            }
            case 2: {
                return new MediaMetadataCompat(parcel);
            }
            case 1: {
                // The platform MediaDescription class only exists from API 21, so older levels
                // read the compat class's own parcel layout directly.
                if (Build.VERSION.SDK_INT < 21) {
                    return new MediaDescriptionCompat(parcel);
                }
                // From API 21 the parcel holds a platform MediaDescription; its fields are copied
                // out through r_2's getters, and a null result from the platform creator gives
                // null.
                Object descriptionObject = MediaDescription.CREATOR.createFromParcel(parcel);
                if (descriptionObject == null) return null;
                if (Build.VERSION.SDK_INT < 21) return null;
                MediaDescription mediaDescription = (MediaDescription) descriptionObject;
                String mediaId = r_2.g(mediaDescription);
                CharSequence title = r_2.i(mediaDescription);
                CharSequence subTitle = r_2.h(mediaDescription);
                CharSequence description = r_2.c(mediaDescription);
                Bitmap bitmap = r_2.e(mediaDescription);
                Uri iconUri = r_2.f(mediaDescription);
                Bundle extras = r_2.d(mediaDescription);
                if (extras != null) {
                    // The extras pass through MediaSessionCompat.unparcelWithClassLoader before
                    // any key is read, and the returned bundle replaces the original.
                    extras = MediaSessionCompat.unparcelWithClassLoader(extras);
                }
                // The media URI may travel inside the extras under the MEDIA_URI key; without
                // extras there is nothing to look up and the URI stays null here.
                Uri mediaUri = extras != null ? (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
                // Example: extras holding only MEDIA_URI and NULL_BUNDLE_FLAG have size 2 and
                // become null. Extras holding those two plus one app key have size 3, so the else
                // branch strips the two keys and keeps the app key.
                if (mediaUri != null) {
                    // The extras only carried the media URI and the null-bundle marker.
                    if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                        extras = null;
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                // If the extras held no URI, it is read through getMediaUri on API 23 and later. On
                // older levels it stays null.
                Uri uri = mediaUri != null ? mediaUri : (Build.VERSION.SDK_INT >= 23 ? mediaDescription.getMediaUri() : null);
                // Gets the stripped extras, or null when they held only the two helper keys.
                MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subTitle, description, bitmap, iconUri, extras, uri);
                // The platform object is not kept: mDescriptionFwk is private, so the compat object
                // builds a new one when asked for it.
                return compat;
            }
            case 0: 
        }
        return new MediaBrowserCompat.MediaItem(parcel);
    }

    @Override
    public final Object[] newArray(int n) {
        // Uses the same code mapping as createFromParcel, so every code that throws there also
        // throws here, and each array has length n with every slot null.
        switch (this.a) {
            default: {
                return new AuthResponse[n];
            }
            case 20: {
                return new AuthRequest[n];
            }
            case 19: {
                return new ParcelImpl[n];
            }
            case 18: {
                return new StaggeredGridLayoutManager.SavedState[n];
            }
            case 17: {
                return new RecyclerView.SavedState[n];
            }
            case 16: {
                return new LinearLayoutManager.SavedState[n];
            }
            case 15: {
                throw internal("androidx.navigation's back stack entry state");
            }
            case 14: {
                throw internal("androidx.fragment's package-private states");
            }
            case 13: {
                throw internal("androidx.fragment's package-private states");
            }
            case 12: {
                throw internal("androidx.fragment's package-private states");
            }
            case 11: {
                return new Fragment.SavedState[n];
            }
            case 10: {
                throw internal("androidx.fragment's package-private states");
            }
            case 9: {
                throw internal("An unknown library state record");
            }
            case 8: {
                throw internal("An appcompat widget's saved state");
            }
            case 7: {
                throw internal("An appcompat widget's saved state");
            }
            case 6: {
                return new IntentSenderRequest[n];
            }
            case 5: {
                return new ActivityResult[n];
            }
            case 4: {
                throw internal("An unknown library parcel record");
            }
            case 3: {
                return new RatingCompat[n];
            }
            case 2: {
                return new MediaMetadataCompat[n];
            }
            case 1: {
                return new MediaDescriptionCompat[n];
            }
            case 0: 
        }
        return new MediaBrowserCompat.MediaItem[n];
    }

    /**
     * For a code whose class is package-private in its library, or whose library is not a
     * dependency here: that library reads its own parcels with its own creator.
     */
    private static UnsupportedOperationException internal(String what) {
        return new UnsupportedOperationException(what + " cannot be read by this creator");
    }
}
