/*
 * Lets the user place the picture from Global.takepicbitmap inside a SandboxView under the frame
 * from Global.framebitmap, then rotate that container in 90-degree steps. Save and share both
 * snapshot the main FrameLayout through its drawing cache, pass the bitmap to SaveImage or
 * ShareImage, and then call StartAppAd.showAd. The snapshot shows the container at its current
 * rotation. Both Global bitmaps are read once in onCreate, so they must be set before this
 * activity starts.
 */
package com.renlavex.msdhoniuntoldstoryphotomaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sendboxviwe.SandboxView;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class PhotoFrameActivity extends Activity {
	SandboxView sandboxView;
	ImageView frameimage;
	Button reverse,forward,save,share;
	RelativeLayout takeimage;
	FrameLayout main;
	/**
	 * Holds the last snapshot taken by save or share; each click replaces it.
	 */
	Bitmap finalbitmap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photoframe);
		frameimage=findViewById(R.id.frameimage);
		takeimage=findViewById(R.id.takeimage);
		reverse=findViewById(R.id.reverse);
		forward=findViewById(R.id.forward);
		save=findViewById(R.id.save);
		main=findViewById(R.id.main);
		share=findViewById(R.id.shares);
		// The frame and the picture are read from Global only here, so later changes to those
		// fields do not reach this screen.
		frameimage.setImageBitmap(Global.framebitmap);
		sandboxView = new SandboxView(this, Global.takepicbitmap);	
		// Clearing the container first leaves the SandboxView as its only child.
		takeimage.removeAllViews();
		takeimage.addView(sandboxView);
		
		reverse.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Rotates the whole container, not the bitmap, and the angle accumulates, so three
				// clicks give 270 and four give 360.
				takeimage.setRotation(takeimage.getRotation()+90);
				StartAppAd.showAd(getApplicationContext());
			}
		});

		forward.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Turns the opposite way, so one reverse click and one forward click cancel out.
				takeimage.setRotation(takeimage.getRotation()-90);
				StartAppAd.showAd(getApplicationContext());
			}
		});
		
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setDrawingCacheEnabled(true);
				// The bitmap is taken before the cache is disabled, since disabling it can release
				// the cached bitmap.
				finalbitmap = Bitmap.createBitmap(main.getDrawingCache());
				main.setDrawingCacheEnabled(false);
				SaveImage(finalbitmap);
				StartAppAd.showAd(getApplicationContext());
			}
		});
		
		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				main.setDrawingCacheEnabled(true);
				finalbitmap = Bitmap.createBitmap(main.getDrawingCache());
				main.setDrawingCacheEnabled(false);
				ShareImage(finalbitmap);
				StartAppAd.showAd(getApplicationContext());
			}
		});
	}
	
	/**
	 * Writes the snapshot as a JPEG at quality 100 to <app_name>/share.jpg on external storage. It
	 * then sends the file URI and a text line through a chooser.
	 */
	protected void ShareImage(Bitmap bitmap) {	
		

		// Uses a fixed name, so each share overwrites the previous share.jpg. If writing fails,
		// a toast says so and no intent is sent.
		File cachePath = new File(Environment.getExternalStorageDirectory() + File.separator+getApplicationContext().getResources().getString(R.string.app_name) + File.separator+"share.jpg");
        try
        {
            // createNewFile returns false when the file already exists, which does no harm because
            // the stream below truncates it.
            cachePath.createNewFile();
            FileOutputStream ostream = new FileOutputStream(cachePath);
            try {
                // A false result from compress becomes an IOException so it takes the same toast
                // path, and the finally closes the stream either way.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream))
                    throw new IOException("compress failed");
            } finally {
                ostream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image could not be shared", Toast.LENGTH_LONG).show();
            return;
        }
         
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT,"-Download Free Application("+getApplicationContext().getResources().getString(R.string.app_name)+"\n(https://play.google.com/store/apps/details?id="+getPackageName()+"\n)");
        // Attached as a file URI for the path written above.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cachePath));
        startActivity(Intent.createChooser(share, "Share via"));
	}
	/**
	 * Saves under Save/ as Image-<0..9999>.jpg at quality 90. A number that an existing file
	 * already has is drawn again, so no earlier creation is replaced. After a successful write it
	 * opens MycreationsActivity; a failed write is toasted.
	 */
	protected void SaveImage(Bitmap bitmap) {
		String root = Environment.getExternalStorageDirectory()+ "/"+getApplicationContext().getResources().getString(R.string.app_name);
		File myDir = new File(root + "/Save");
		// The mkdirs result is ignored, so a folder that cannot be made shows up as a failed write
		// in the try below.
		myDir.mkdirs();
		Random generator = new Random();
		int n = 10000;
		n = generator.nextInt(n);
		String fname = "Image-"+ n +".jpg";
		File file = new File(myDir, fname);
		// If Image-523.jpg exists, for example, another number in 0..9999 is drawn until the name
		// is free.
		while (file.exists())
			file = new File(myDir, "Image-"+ generator.nextInt(10000) +".jpg");
		
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out))
					throw new IOException("compress failed");
				out.flush();
			} finally {
				out.close();
			}
			// Shown only after compress and close succeed; a failure jumps to the catch before the
			// toast and the navigation.
			Toast.makeText(this, "Image must be save at sdcard", Toast.LENGTH_LONG).show();
			Intent i= new Intent(PhotoFrameActivity.this, MycreationsActivity.class);
			// Clears the activities above any MycreationsActivity already in the task, so this
			// editor screen is removed as well.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			Toast.makeText(this, "Image could not be saved", Toast.LENGTH_LONG).show();
		}
	}
	@Override
	protected void onRestart() {
	
		super.onRestart();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
