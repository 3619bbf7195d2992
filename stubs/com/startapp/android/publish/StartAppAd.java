/*
 * Stand-in for the StartApp ad SDK's StartAppAd, which is not served by any registry: no splash
 * and no ad is shown.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public static void showAd(Context context) {
	}
}
