/*
 * Drives the picture flow from the start screen: camera and gallery replies, the frame chooser,
 * and the framing screen's rotate, save and share buttons. Replies go back through Robolectric's
 * result delivery. The framing screen is opened with both bitmaps placed in Global beforehand, as
 * the earlier screens would leave them.
 */
package com.renlavex.msdhoniuntoldstoryphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sendboxviwe.SandboxView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {
	/**
	 * Each test begins on a start screen opened by tapping the home screen's start button.
	 */
	private final StartActivity start=Screens.open(Screens.tap(Screens.launch(), R.id.start), StartActivity.class);

	/** Answers the request that a tap on the given button sent, as the camera or gallery would. */
	private Intent answer(int button, int resultCode, Intent result) {
		Intent request=Screens.tap(start, button);
		// The reply reaches onActivityResult as if the launched app had finished. The next started
		// activity is whatever that handler opened, or null if it opened nothing.
		shadowOf(start).receiveResult(request, resultCode, result);
		return shadowOf(start).getNextStartedActivity();
	}

	private PhotoFrameActivity framedPicture() {
		// Both globals are set before the framing screen is built, as the start screen and chooser
		// would leave them.
		Global.takepicbitmap=Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		Global.framebitmap=Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		return Screens.open(new Intent(start, PhotoFrameActivity.class), PhotoFrameActivity.class);
	}

	@Test
	public void galleryPictureThenChosenFrameReachPhotoFrame() throws Exception {
		File picture=new File(start.getCacheDir(), "picked.png");
		FileOutputStream out=new FileOutputStream(picture);
		// A 64 by 48 PNG in the cache folder; a decoded width of 64 shows the gallery path read
		// this file.
		Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		SelectFrameActivity chooser=Screens.open(answer(R.id.gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture))), SelectFrameActivity.class);
		assertEquals(64, Global.takepicbitmap.getWidth());

		GridView grid=chooser.findViewById(R.id.grid);
		// One cell per file in the frame folder that the home screen filled at launch.
		assertEquals(Screens.appDir("frame").list().length, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		PhotoFrameActivity frame=Screens.open(shadowOf(chooser).getNextStartedActivity(), PhotoFrameActivity.class);
		assertSame(Global.framebitmap, ((BitmapDrawable)((ImageView)frame.findViewById(R.id.frameimage)).getDrawable()).getBitmap());
		assertTrue(((RelativeLayout)frame.findViewById(R.id.takeimage)).getChildAt(0) instanceof SandboxView);
	}

	@Test
	public void cameraPictureOpensChooserAndCancelChangesNothing() {
		Global.takepicbitmap=null;
		// A cancelled reply opens nothing and leaves the picture null.
		assertNull(answer(R.id.camera, Activity.RESULT_CANCELED, null));
		assertNull(Global.takepicbitmap);
		Bitmap photo=Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		Intent next=answer(R.id.camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertEquals(SelectFrameActivity.class.getName(), next.getComponent().getClassName());
		assertSame(photo, Global.takepicbitmap);
	}

	@Test
	public void reverseAndForwardTurnThePicture() {
		PhotoFrameActivity frame=framedPicture();
		frame.findViewById(R.id.reverse).performClick();
		// One reverse tap gives 90 degrees. Two forward taps then give 90 - 90 - 90 = -90, so each
		// tap turns by 90 degrees in its direction.
		assertEquals(90f, frame.findViewById(R.id.takeimage).getRotation(), 0f);
		frame.findViewById(R.id.forward).performClick();
		frame.findViewById(R.id.forward).performClick();
		assertEquals(-90f, frame.findViewById(R.id.takeimage).getRotation(), 0f);
	}

	@Test
	public void saveWritesJpegAndOpensCreations() throws Exception {
		PhotoFrameActivity frame=framedPicture();
		Intent next=Screens.tap(frame, R.id.save);
		assertEquals(MycreationsActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(ShadowToast.getTextOfLatestToast());
		File[] saved=Screens.appDir("Save").listFiles();
		assertEquals(1, saved.length);
		// The name must be Image- followed by digits and .jpg. The bytes 0xFF 0xD8 are the JPEG
		// start-of-image marker.
		assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
		FileInputStream in=new FileInputStream(saved[0]);
		assertEquals(0xFF, in.read());
		assertEquals(0xD8, in.read());
		in.close();
	}

	@Test
	public void sharesWritesShareJpgAndSendsIt() {
		PhotoFrameActivity frame=framedPicture();
		Intent send=Screens.tap(frame, R.id.shares).getParcelableExtra(Intent.EXTRA_INTENT);
		// appDir is given a file name here, so this is share.jpg directly inside the app folder.
		File shared=Screens.appDir("share.jpg");
		assertTrue(shared.length()>0);
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
