// Stand-in for the photo share kit's share screen: it hands the image to the system's share sheet
// and finishes.
package com.photo.sharekit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class Photoshare extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri image = getIntent().getData();
		if (image != null) {
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("image/jpeg");
			send.putExtra(Intent.EXTRA_STREAM, image);
			startActivity(Intent.createChooser(send, getIntent().getStringExtra("appname")));
		}
		finish();
	}
}
