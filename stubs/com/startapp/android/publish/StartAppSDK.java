// Stand-in for the StartApp ad SDK's set-up call: nothing to set up, since it shows no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	/**
	 * Ignores its arguments; the real call sets up the SDK.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
