package com.renlavex.msdhoniuntoldstoryphotomaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;

/**
 * Frame chooser: a grid of the frames that MainActivity copied to <external storage>/<app_name>/frame/.
 * A tap makes that frame Global.framebitmap and opens PhotoFrameActivity.
 */
public class SelectFrameActivity extends Activity implements AdapterView.OnItemClickListener {
	GridView grid;
	ImageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectframe);
		grid=findViewById(R.id.grid);
		grid.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listed again on each return, so a file deleted meanwhile is gone from the grid.
		adapter=new ImageAdapter(this, new File(Environment.getExternalStorageDirectory()+"/"+getResources().getString(R.string.app_name)+folder()));
		grid.setAdapter(adapter);
	}

	protected String folder() {
		return "/frame/";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Global.framebitmap=BitmapFactory.decodeFile(adapter.getItem(position).getPath());
		startActivity(new Intent(this, PhotoFrameActivity.class));
	}
}
