/*
 * Checks Your creations from end to end. Two JPEGs are written into the Save folder, and the
 * screen is reached by tapping from the home screen. Its grid, the share screen, the share intent
 * and deletion are each checked against those files.
 */
package com.renlavex.msdhoniuntoldstoryphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
	/**
	 * The folder MycreationsActivity lists: the app-name folder on external storage plus Save.
	 */
	private final File saved=Screens.appDir("Save");

	/** Saves two images, then opens Your creations from the home screen. */
	private ActivityController<MycreationsActivity> creations() throws Exception {
		saved.mkdirs();
		for(String name : new String[] {"Image-1.jpg", "Image-2.jpg"}) {
			FileOutputStream out=new FileOutputStream(new File(saved, name));
			// Any small image serves; only the files' count, names and paths are checked.
			Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		}
		return Screens.start(Screens.tap(Screens.launch(), R.id.yourcreation), MycreationsActivity.class);
	}

	@Test
	public void yourCreationsListsSavedImages() throws Exception {
		assertEquals(2, ((GridView)creations().get().findViewById(R.id.grid)).getAdapter().getCount());
	}

	@Test
	public void savedImageIsShownSharedAndDeleted() throws Exception {
		ActivityController<MycreationsActivity> controller=creations();
		MycreationsActivity creations=controller.get();
		GridView grid=creations.findViewById(R.id.grid);
		// Position 1 is Image-2.jpg because the adapter sorts the files by path.
		grid.performItemClick(null, 1, 1);
		File image=new File(saved, "Image-2.jpg");
		assertEquals(image.getPath(), Global.Deletefilepath);
		PhotoShareActivity share=Screens.open(shadowOf(creations).getNextStartedActivity(), PhotoShareActivity.class);
		assertSame(Global.sharebitmap, ((BitmapDrawable)((ImageView)share.findViewById(R.id.shareimage)).getDrawable()).getBitmap());

		// The share button starts a chooser, so the send intent is the one wrapped in its
		// EXTRA_INTENT.
		Intent send=Screens.tap(share, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));

		share.findViewById(R.id.delete).performClick();
		assertFalse(image.exists());
		assertTrue(share.isFinishing());
		// Pausing and resuming makes onResume build a new adapter from the folder, so after the
		// delete the count drops from 2 to 1.
		controller.pause().resume();
		assertEquals(1, grid.getAdapter().getCount());
	}
}
