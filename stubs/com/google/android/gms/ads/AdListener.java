// Stand-in for the Google Mobile Ads AdListener: ads are not rebuilt here, and no ad ever closes.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
