/*
 * Static helpers that each pass one value to a platform MediaDescription.Builder. They change the
 * builder in place and return nothing, so the caller still calls build itself.
 */
package compat;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;

/**
 * Setters of a platform MediaDescription builder, one field each; MediaDescription exists from
 * API 21 on.
 */
public abstract class DescriptionSetters {
    /**
     * Each helper forwards its argument unchanged, and a null builder throws NullPointerException.
     */
    public static void setDescription(MediaDescription.Builder builder, CharSequence description) {
        builder.setDescription(description);
    }

    public static void setExtras(MediaDescription.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setIconBitmap(MediaDescription.Builder builder, Bitmap bitmap) {
        builder.setIconBitmap(bitmap);
    }

    public static void setIconUri(MediaDescription.Builder builder, Uri uri) {
        builder.setIconUri(uri);
    }

    public static void setMediaId(MediaDescription.Builder builder, String mediaId) {
        builder.setMediaId(mediaId);
    }

    public static void setSubtitle(MediaDescription.Builder builder, CharSequence subtitle) {
        builder.setSubtitle(subtitle);
    }

    public static void setTitle(MediaDescription.Builder builder, CharSequence title) {
        builder.setTitle(title);
    }
}
