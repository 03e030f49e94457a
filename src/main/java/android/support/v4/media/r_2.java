/*
 * Wraps each platform MediaDescription getter and builder step in a static one-line method, with
 * the setters handed on to DescriptionSetters. The platform class exists only from API 21, so
 * callers must check the level first, as o_2 does before it uses the getters.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;

import compat.DescriptionSetters;

public abstract class r_2 {
	/**
	 * Builds from whatever has been set so far; b supplies a fresh builder.
	 */
	public static MediaDescription a(MediaDescription.Builder builder){
		return builder.build();
	}
	
	public static CharSequence c(MediaDescription mediaDescription) {
		return mediaDescription.getDescription();
	}

	public static Bundle d(MediaDescription mediaDescription) {
		return mediaDescription.getExtras();
	}

	public static Bitmap e(MediaDescription mediaDescription) {
		return mediaDescription.getIconBitmap();
	}

	public static Uri f(MediaDescription mediaDescription) {
		return mediaDescription.getIconUri();
	}

	public static String g(MediaDescription mediaDescription) {
		return mediaDescription.getMediaId();
	}

	public static CharSequence h(MediaDescription mediaDescription) {
		return mediaDescription.getSubtitle();
	}

	public static CharSequence i(MediaDescription mediaDescription) {
		return mediaDescription.getTitle();
	}

	/**
	 * Methods j through p forward, in letter order, description, extras, icon bitmap, icon URI,
	 * media ID, subtitle and title to DescriptionSetters.
	 */
	public static void j(final MediaDescription.Builder builder, final CharSequence charSequence) {
		DescriptionSetters.setDescription(builder, charSequence);
	}

	public static void k(final MediaDescription.Builder builder, final Bundle bundle) {
		DescriptionSetters.setExtras(builder, bundle);
	}

	public static void l(final MediaDescription.Builder builder, final Bitmap bitmap) {
		DescriptionSetters.setIconBitmap(builder, bitmap);
	}

	public static void m(final MediaDescription.Builder builder, final Uri uri) {
		DescriptionSetters.setIconUri(builder, uri);
	}

	public static void n(final MediaDescription.Builder builder, final String s) {
		DescriptionSetters.setMediaId(builder, s);
	}

	public static void o(final MediaDescription.Builder builder, final CharSequence charSequence) {
		DescriptionSetters.setSubtitle(builder, charSequence);
	}

	public static void p(final MediaDescription.Builder builder, final CharSequence charSequence) {
		DescriptionSetters.setTitle(builder, charSequence);
	}
	
	/**
	 * Each call returns a new, empty builder, so no builder is shared between calls.
	 */
	public static MediaDescription.Builder b(){
		return new MediaDescription.Builder();
	}

}
