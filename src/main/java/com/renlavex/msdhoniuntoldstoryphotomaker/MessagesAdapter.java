/*
 * Copies a SQLite database from the app's assets into its database path, then opens that copy
 * read-only and looks up ad rows by id. createDatabase must run before open, and open before
 * getads or close, because mDb is only set in open.
 */
package com.renlavex.msdhoniuntoldstoryphotomaker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The ad database bundled in assets (table ads: _id, link, imagelink), copied to the app's
 * database path on first use.
 */
public class MessagesAdapter {
	private static final String DB_NAME="ads.db";
	private final Context mContext;
	private SQLiteDatabase mDb;

	public MessagesAdapter(Context context) {
		mContext=context;
	}

	public void createDatabase() {
		File db=mContext.getDatabasePath(DB_NAME);
		// An existing file is kept as it is, so the asset is copied only when no database file is
		// there yet.
		if(db.exists()){
			return;
		}
		db.getParentFile().mkdirs();
		try {
			InputStream in=mContext.getAssets().open(DB_NAME);
			OutputStream out=new FileOutputStream(db);
			byte[] buffer=new byte[1024];
			int read;
			while((read=in.read(buffer))!=-1){
				out.write(buffer,0,read);
			}
			in.close();
			out.close();
		} catch (IOException e) {
			Log.e("db", "copy failed: "+e);
		}
	}

	public void open() {
		mDb=SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	public void close() {
		mDb.close();
	}

	public Cursor getads(String id) {
		// The id is bound as a query argument; the cursor's columns are link then imagelink, one
		// row per matching _id.
		return mDb.rawQuery("SELECT link, imagelink FROM ads WHERE _id=?", new String[] {id});
	}
}
