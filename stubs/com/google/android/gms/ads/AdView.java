// Stand-in for the Google Mobile Ads SDK, which is not served here: a banner that never fills,
// since there is no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads nothing here, unlike the SDK.
	 */
	public void loadAd(AdRequest request) {
	}
}
