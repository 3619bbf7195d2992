/*
 * Lists a folder's files once, when built, sorted by path, and serves them to a grid by position.
 * Each cell reuses or inflates a layout and decodes its image from that position's file. Since the
 * array never changes, seeing added or deleted files takes a new adapter.
 */
package com.renlavex.msdhoniuntoldstoryphotomaker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

/**
 * Grid of the image files in one folder, for the frame chooser and Your creations.
 */
public class ImageAdapter extends BaseAdapter {
	private final Context context;
	private final File[] files;

	public ImageAdapter(Context context, File dir) {
		this.context=context;
		File[] listed=dir.listFiles();
		// listFiles gives null when the folder is missing or unreadable; that becomes an empty
		// grid with a count of 0 instead of an exception later.
		files=listed==null ? new File[0] : listed;
		Arrays.sort(files);
	}

	@Override
	public int getCount() {
		return files.length;
	}

	@Override
	public File getItem(int position) {
		return files[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
		}
		((ImageView)convertView.findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(files[position].getPath()));
		return convertView;
	}
}
