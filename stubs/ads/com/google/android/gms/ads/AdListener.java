// Stand-in for the ads SDK's AdListener: no ad is ever served, so no call back comes.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
