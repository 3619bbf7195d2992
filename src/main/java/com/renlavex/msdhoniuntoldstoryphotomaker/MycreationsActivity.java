package com.renlavex.msdhoniuntoldstoryphotomaker;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

/**
 * Your creations: the frame chooser's grid over the saved images in <external storage>/<app_name>/Save/.
 * A tap opens that image in PhotoShareActivity.
 */
public class MycreationsActivity extends SelectFrameActivity {

	@Override
	protected String folder() {
		return "/Save/";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Global.Deletefilepath=adapter.getItem(position).getPath();
		Global.sharebitmap=BitmapFactory.decodeFile(Global.Deletefilepath);
		startActivity(new Intent(this, PhotoShareActivity.class));
	}
}
