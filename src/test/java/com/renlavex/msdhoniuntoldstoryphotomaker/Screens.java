/*
 * Moves through the app the way a user does. launch resolves the package's launcher intent, and
 * tap clicks a view and returns the intent that click started. open and start build the next
 * screen from that intent after checking it names the expected class. appDir gives a path inside
 * the app-name folder on external storage.
 */
package com.renlavex.msdhoniuntoldstoryphotomaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** Taps through the app as a user does: each screen is opened from the intent the last one sent. */
final class Screens {
	static MainActivity launch() {
		Intent launcher=RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	static Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Null when the click started no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	static <T extends Activity> T open(Intent intent, Class<T> screen) {
		return start(intent, screen).get();
	}

	static <T extends Activity> ActivityController<T> start(Intent intent, Class<T> screen) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	static File appDir(String name) {
		return new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name)+"/"+name);
	}
}
