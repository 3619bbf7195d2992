/*
 * Shows the bitmap in Global.sharebitmap and acts on the file whose path is in
 * Global.Deletefilepath. Share sends that file through a chooser; delete removes it and closes the
 * screen. The caller must set both globals before starting this screen, as the creations grid does
 * on a tap.
 */
package com.renlavex.msdhoniuntoldstoryphotomaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * One saved image (Global.sharebitmap, from the file at Global.Deletefilepath), to share or delete.
 */
public class PhotoShareActivity extends Activity {
	ImageView shareimage,share,delete;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photoshare);
		shareimage=findViewById(R.id.shareimage);
		share=findViewById(R.id.share);
		delete=findViewById(R.id.delete);
		shareimage.setImageBitmap(Global.sharebitmap);

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("image/*");
				// The stream is a file URI to the saved image on disk, not the bitmap on screen.
				send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Global.Deletefilepath)));
				startActivity(Intent.createChooser(send, "Share via"));
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new File(Global.Deletefilepath).delete();
				// Back to Your creations, which lists its folder again on resume.
				finish();
			}
		});
	}
}
