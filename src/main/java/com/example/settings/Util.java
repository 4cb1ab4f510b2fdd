/*
 * Static helpers for the screens. One sets a font on every TextView in a view tree, loading the
 * typeface lazily into a static field. One checks whether a network is connected, and one shows a
 * toast when none is.
 */
package com.example.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class Util {

	/**
	 * Shared by every call and loaded on first need, so later calls reuse it whatever context they
	 * pass.
	 */
	private static Typeface robotoLight;

	/** Sets the Roboto Light font, read from the assets once, on every TextView under the view. */
	public static void overrideFonts(Context context, View v) {
		// Walks the tree depth-first. A ViewGroup is only descended into, and its own text is
		// never styled.
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			for (int i = 0; i < vg.getChildCount(); i++) {
				overrideFonts(context, vg.getChildAt(i));
			}
		} else if (v instanceof TextView) {
			if (robotoLight == null) {
				// Loaded through the context of the first call that reaches a TextView. If the
				// asset is missing, createFromAsset throws.
				robotoLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.otf");
			}
			((TextView) v).setTypeface(robotoLight);
		}
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the info is null, which gives false. The tests get the offline
		// case this way.
		return info != null && info.isConnected();
	}

	public static void showNetworkError(Context context) {
		// Fixed English text that AlbumArtListActivityTest checks.
		Toast.makeText(context, "No Internet Connection", Toast.LENGTH_LONG).show();
	}
}
