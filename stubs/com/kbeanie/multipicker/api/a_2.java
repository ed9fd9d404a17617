// Stand-in for the image picker library's camera picker (shrunk name a_2): has the camera write a
// new photo into the app's external files folder.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.kbeanie.multipicker.api.a.b;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.util.Collections;
import java.util.UUID;

public class a_2 {
	private final Activity activity;
	private b callback;
	private String outputPath;

	public a_2(Activity activity) {
		this.activity = activity;
	}

	public void a(b callback) {
		this.callback = callback;
	}

	/** The folder: this stand-in has only 200, the app's external files folder. */
	public void a(int folder) {
	}

	/** Thumbnails: an option of the library that this stand-in does not offer. */
	public void c(boolean enabled) {
	}

	/** Metadata: an option of the library that this stand-in does not offer. */
	public void b(boolean enabled) {
	}

	/** Logging: an option of the library that this stand-in does not offer. */
	public void a(boolean enabled) {
	}

	/** Starts the camera on a new photo file and returns its path. */
	public String a() {
		File photo = new File(activity.getExternalFilesDir(null), UUID.randomUUID() + ".jpg");
		outputPath = photo.getPath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
		activity.startActivityForResult(intent, 4222);
		return outputPath;
	}

	/** Sets the photo's path again after the activity was rebuilt. */
	public void a(String path) {
		outputPath = path;
	}

	/** Takes the camera's result; the callback runs on the calling (main) thread. */
	public void a(Intent data) {
		if (outputPath != null && new File(outputPath).length() > 0)
			callback.onImagesChosen(Collections.singletonList(new ChosenImage(outputPath)));
		else
			callback.onError("The camera wrote no photo");
	}
}
