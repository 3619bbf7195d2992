/*
 * Process-wide static fields: ad links and icon names chosen by MainActivity, bitmaps handed
 * between screens, and fixed store and ad identifiers.
 */
package com.renlavex.msdhoniuntoldstoryphotomaker;

import android.app.Application;
import android.graphics.Bitmap;

public class Global extends Application {
	public static String iconlink1,iconlink2,iconlink3,iconlink4,link1,link2,link3,link4;
	public static Bitmap sharebitmap,takepicbitmap,framebitmap;
	public static String Deletefilepath;
	public static String moreapp="examplestudio";
	public static String startappid="YOUR_STARTAPP_APP_ID";
}
