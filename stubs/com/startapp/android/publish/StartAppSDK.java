/*
 * Stand-in for the StartApp ad SDK's StartAppSDK, which is not served by any registry: it keeps
 * the app running and shows no ad.
 */
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
	public static void init(Activity activity, String appId, boolean returnAds) {
	}
}
