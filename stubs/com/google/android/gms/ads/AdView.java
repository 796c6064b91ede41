// Stand-in for the AdMob SDK's banner view: a plain View that can be inflated from a layout.
// It loads and shows no ad; the layout gives it a solid background instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads nothing here; the real AdView fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
