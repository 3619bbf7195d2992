/*
 * Gets a picture from the camera or the gallery, stores it in Global.takepicbitmap and then opens
 * the frame chooser. Each button sends its request with its own code, and onActivityResult uses
 * that code to choose how to read the reply.
 */
package com.renlavex.msdhoniuntoldstoryphotomaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Takes the picture to frame from the camera or the gallery, keeps it in Global.takepicbitmap and
 * opens the frame chooser.
 */
public class StartActivity extends Activity {
	/**
	 * Request codes for the two buttons; in onActivityResult any code other than CAMERA is read as
	 * a gallery reply.
	 */
	private static final int CAMERA=1,GALLERY=2;
	ImageView camera,gallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		camera=findViewById(R.id.camera);
		gallery=findViewById(R.id.gallery);

		camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
			}
		});
		gallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), GALLERY);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty reply returns before anything is set, so the earlier picture stays
		// and no screen opens.
		if(resultCode!=RESULT_OK || data==null){
			return;
		}
		if(requestCode==CAMERA){
			// With no output location given, the camera returns a small bitmap in the "data"
			// extra.
			Global.takepicbitmap=(Bitmap)data.getExtras().get("data");
		}else{
			try {
				InputStream is=getContentResolver().openInputStream(data.getData());
				Global.takepicbitmap=BitmapFactory.decodeStream(is);
				is.close();
			} catch (IOException e) {
				Log.e("gallery", "........"+e);
				// On a read error the chooser is not opened.
				return;
			}
		}
		startActivity(new Intent(StartActivity.this, SelectFrameActivity.class));
	}
}
