/*
 * Sets up the home screen. It starts the StartApp SDK and splash, opens the MessagesAdapter
 * database, and copies the assets listed under frame/ into an app-named folder on external
 * storage. It then wires buttons for email, rating, more apps, sharing, the editor and saved
 * creations. Four ad slots each draw a random row id from 1 to 116, store that row's link and
 * imagelink columns in Global, and load the icon from assets under Adv/. The adapter is opened in
 * onCreate and closed in onDestroy, and the ad lookups run last because they need both the open
 * adapter and the bound views.
 */
package com.renlavex.msdhoniuntoldstoryphotomaker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class MainActivity extends Activity {
	ImageView yourcreation,rateus,moreapp,shareapp,emailus;
	MessagesAdapter dbAdp;
	private AssetManager assetManager;
	ImageView appicon1,appicon2,appicon3,appicon4,start;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized before the splash call and before any ad call on this or later
		// screens.
		StartAppSDK.init(this,Global.startappid,true);
        StartAppAd.showSplash(this,savedInstanceState); 
		setContentView(R.layout.activity_main);
		// createDatabase runs before open, and both must finish before the getadsicon calls at the
		// end of onCreate query through dbAdp.
		dbAdp=new MessagesAdapter(MainActivity.this);
		dbAdp.createDatabase();
		dbAdp.open();
		
		assetManager=getAssets();
		// The path is <external storage>/<app_name>/frame/, and CopyAssets writes to the same
		// path, so the folder must exist before it runs.
		File mydir=new File(Environment.getExternalStorageDirectory()+"/"+getApplicationContext().getResources().getString(R.string.app_name)+"/frame/"); 
        // mkdirs also creates the app_name parent, which PhotoFrameActivity later uses for
        // share.jpg and Save/.
        if(!mydir.exists()){
           mydir.mkdirs();                   
        }else{
           Log.d("error", "dir. already exists");
        }  
        // This runs on every launch, and FileOutputStream truncates by default, so files copied
        // earlier are overwritten with the asset versions.
        CopyAssets();
		
        appicon1=findViewById(R.id.appicon1);
        appicon2=findViewById(R.id.appicon2);
        appicon3=findViewById(R.id.appicon3);
        appicon4=findViewById(R.id.appicon4);
        start=findViewById(R.id.start);
		yourcreation=findViewById(R.id.yourcreation);
		rateus=findViewById(R.id.rateus);
		moreapp=findViewById(R.id.moreapp);
		shareapp=findViewById(R.id.shareapp);
		emailus=findViewById(R.id.emailus);
		
		// The later setType to message/rfc822 replaces text/plain. The body holds the app name and
		// this package's store page.
		emailus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] {"feedback@mail.example"});	
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hello Any Suggestion For My Application");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "-"+getApplicationContext().getResources().getString(R.string.app_name)+"\n(https://play.google.com/store/apps/details?id=" + getPackageName()+ "\n)");
				emailIntent.setType("message/rfc822");

				// If no activity can take the intent, the ActivityNotFoundException becomes a
				// toast.
				try {
				    startActivity(Intent.createChooser(emailIntent, "Send email using..."));
				} catch (android.content.ActivityNotFoundException ex) {
				    Toast.makeText(MainActivity.this,"No email clients installed.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		rateus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The market: URI opens this package's page in a store app, and with none
				// installed startActivity throws and a toast is shown.
				Uri uri=Uri.parse("market://details?id="+getPackageName());
				Intent myAppLinkToMarket	 = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
					} catch (ActivityNotFoundException e) {
					Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
					}	
			}
		});
		moreapp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Searches the store for the publisher name held in Global.moreapp.
				Uri uri=Uri.parse("market://search?q=pub:" + Global.moreapp);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
					} catch (ActivityNotFoundException e) {
					Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
					}
			}
		});
		// Sends a plain-text message with the app name and store page through a chooser titled
		// with the app name. This handler has no try block.
		shareapp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent shareapp = new Intent(Intent.ACTION_SEND);
				shareapp.setType("text/plain");
				
					shareapp.putExtra(Intent.EXTRA_TEXT,"-"+getApplicationContext().getResources().getString(R.string.app_name)+"\n(https://play.google.com/store/apps/details?id="+getPackageName()+"\n)");
				
				startActivity(Intent.createChooser(shareapp,getApplicationContext().getResources().getString(R.string.app_name)));	
					
			}
		});
		
		appicon1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Global.link1 is filled by getadsicon1 at the end of onCreate. Any failure,
				// including a null or unresolvable link, lands in the broad catch and is toasted.
				try {
					Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Global.link1));
					startActivity(goToMarket);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Opps.. Something Wrong..!!!", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		appicon2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Global.link2));
					startActivity(goToMarket);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Opps.. Something Wrong..!!!", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		appicon3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Global.link3));
					startActivity(goToMarket);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Opps.. Something Wrong..!!!", Toast.LENGTH_LONG).show();
				}
			}
		});
		appicon4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Global.link4));
					startActivity(goToMarket);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Opps.. Something Wrong..!!!", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		
		start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i= new Intent(MainActivity.this,StartActivity.class);
				// If StartActivity is already in the task, the activities above it are cleared.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		yourcreation.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i= new Intent(MainActivity.this, MycreationsActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				 
			}
		});
		
		// The four lookups share one try block, so an exception in one skips the calls after it.
		// Each method handles only the IOException from loading its icon.
		try {
			getadsicon1();
			getadsicon4();
			getadsicon3();
			getadsicon2();
		} catch (Exception e) {
			Log.e("ex","........"+e);
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the adapter opened in onCreate.
		dbAdp.close();
		super.onDestroy();
	}
	
	/**
	 * nextInt(116)+1 gives 1..116, so a draw of 41 queries row id "42". The row's link and
	 * imagelink go into Global.link2 and iconlink2, then Adv/<imagelink> is decoded and set on
	 * appicon2.
	 */
	private void getadsicon2() {
		Random random=new Random();
		int n=random.nextInt(116)+1;
		String i=Integer.toString(n);
		Log.d("i","...."+i);
		final Cursor c=dbAdp.getads(i);
		// getString below assumes the query returned a row; with none, the exception reaches the
		// try in onCreate.
		c.moveToFirst();
			Global.link2=(c.getString(c.getColumnIndex("link")));
			Global.iconlink2=(c.getString(c.getColumnIndex("imagelink")));
			// The cursor is closed once both columns are read, and the asset load uses only the
			// copied strings.
			c.close();
			InputStream is;
			try {
				is = assetManager.open("Adv/"+Global.iconlink2);
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();

			    appicon2.setImageBitmap(bitmap);
				} catch (IOException e) {
				e.printStackTrace();
			}
			
		
	
	}

	/**
	 * Slot 3 works the same way with its own random draw, so two slots can show the same row.
	 */
	private void getadsicon3() {
		Random random=new Random();
		int n=random.nextInt(116)+1;
		String i=Integer.toString(n);
		Log.d("i","...."+i);
		final Cursor c=dbAdp.getads(i);
		c.moveToFirst();
			Global.link3=(c.getString(c.getColumnIndex("link")));
			Global.iconlink3=(c.getString(c.getColumnIndex("imagelink")));
			c.close();
			InputStream is;
			try {
				is = assetManager.open("Adv/"+Global.iconlink3);
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();

			    appicon3.setImageBitmap(bitmap);
				} catch (IOException e) {
				e.printStackTrace();
			}
			
		
	
	}

	/**
	 * Slot 4 works the same way with its own random draw and writes Global.link4 and iconlink4.
	 */
	private void getadsicon4() {
		Random random=new Random();
		int n=random.nextInt(116)+1;
		String i=Integer.toString(n);
		Log.d("i","...."+i);
		final Cursor c=dbAdp.getads(i);
		c.moveToFirst();
			Global.link4=(c.getString(c.getColumnIndex("link")));
			Global.iconlink4=(c.getString(c.getColumnIndex("imagelink")));
			c.close();
			InputStream is;
			try {
				is = assetManager.open("Adv/"+Global.iconlink4);
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();

			    appicon4.setImageBitmap(bitmap);
				} catch (IOException e) {
				e.printStackTrace();
			}
			
		
	
	}

	/**
	 * Slot 1 also trims both column values, so whitespace around them does not reach Uri.parse or
	 * the asset path. The trimmed values are then logged with themselves as the tag.
	 */
	private void getadsicon1() {
		Random random=new Random();
		int n=random.nextInt(116)+1;
		String i=Integer.toString(n);
		Log.d("i","...."+i);
		final Cursor c=dbAdp.getads(i);
		c.moveToFirst();
			Global.link1=(c.getString(c.getColumnIndex("link"))).trim();
			Global.iconlink1=(c.getString(c.getColumnIndex("imagelink"))).trim();
			c.close();
			Log.d(Global.link1,Global.link1);
			Log.d(Global.iconlink1,Global.iconlink1);
			InputStream is;
			try {
				is = assetManager.open("Adv/"+Global.iconlink1);
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();

			    appicon1.setImageBitmap(bitmap);
				} catch (IOException e) {
				e.printStackTrace();
			}
			
		
	}

	/**
	 * Lists the assets in frame/ and copies each one to the external frame folder created in
	 * onCreate. A failure on one file is logged and the loop goes on with the next. The finally
	 * closes both streams again, which covers a copyFile exception thrown before the explicit
	 * closes.
	 */
	private void CopyAssets() {
			AssetManager assetManager = getAssets();
			String[] files = null;
			try {
			files = assetManager.list("frame");
			} catch (IOException e) {
			Log.e("tag", e.getMessage());
			}
			for(String filename : files) {
			System.out.println("File name => "+filename);
			InputStream in = null;
			OutputStream out = null;
			try {
			  in = assetManager.open("frame/" + filename);
			  // This path must match mydir in onCreate, because FileOutputStream throws when the
			  // folder is absent.
			  out = new FileOutputStream(Environment.getExternalStorageDirectory()+"/"+getApplicationContext().getResources().getString(R.string.app_name)+"/frame/" + filename);
			  copyFile(in, out);
			  in.close();
			  out.flush();
			  out.close();
			    }
			    catch(Exception e) {
			        Log.e("tag", e.getMessage());
			    }
			    finally {
			    	try {
			    		if(in!=null) in.close();
			    		if(out!=null) out.close();
			    	} catch(IOException e) {
			    		Log.e("tag", "close failed: "+e);
			    	}
			    }
			}
			}

	/**
	 * Copies in 1024-byte chunks until read returns -1, writing only the count read. For example,
	 * a 2500-byte asset gives writes of 1024, 1024 and 452. Neither stream is closed here; the
	 * caller closes them.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while((read = in.read(buffer)) != -1){
		  out.write(buffer, 0, read);
		}
	}

}
