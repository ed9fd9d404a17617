// Stand-in for the image picker library's gallery picker (shrunk name b_2): asks the system for an
// image and copies the one picked into the app's own storage.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kbeanie.multipicker.api.a.b;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public class b_2 {
	private final Activity activity;
	private b callback;

	public b_2(Activity activity) {
		this.activity = activity;
	}

	public void a(b callback) {
		this.callback = callback;
	}

	public void a() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 3111);
	}

	/** Takes the picker's result; the callback runs on the calling (main) thread. */
	public void a(Intent data) {
		Uri uri = data == null ? null : data.getData();
		if (uri == null) {
			callback.onError("No image was picked");
			return;
		}
		File copy;
		try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
			copy = File.createTempFile("picked", ".jpg", activity.getFilesDir());
			try (OutputStream out = new FileOutputStream(copy)) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			callback.onError("The picked image could not be read");
			return;
		}
		callback.onImagesChosen(Collections.singletonList(new ChosenImage(copy.getPath())));
	}
}
