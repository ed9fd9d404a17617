/*
 * Drives MainActivity under Robolectric through its start screen, its back-key exit dialog and its
 * two ways of getting a photo. Picker results are fed back with receiveResult on the very intents
 * the activity started. Each test then checks which activity, if any, was started next, plus
 * toasts and dialogs. Network state is set on the shadow ConnectivityManager before the activity
 * is created, and the camera test registers a small media provider first. Photos come from
 * ImageActivityTest.photo.
 */
package com.draviza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The device's media provider, as far as Intent asks it for a camera output: a file keeps its Uri. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static MainActivity offline() {
		Context app = RuntimeEnvironment.getApplication();
		// Set before setupActivity so the activity's creation already sees no active default
		// network.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		return Robolectric.setupActivity(MainActivity.class);
	}

	private static AlertDialog pressBack(MainActivity activity) {
		// Back is sent as a full down and up pair; the activity must still be running afterwards,
		// since the key opens a dialog instead of closing it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void startScreenShowsPickersAndTheWebViewWhenOnline() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals("Gallery", ((Button) activity.findViewById(R.id.gallery)).getText().toString());
		assertEquals("Camera", ((Button) activity.findViewById(R.id.camera)).getText().toString());
		// No network setup here, so Robolectric's default active connection applies and the web
		// view must show.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.webView).getVisibility());
	}

	@Test
	public void backOpensTheExitDialogWhoseExitClosesTheApp() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		AlertDialog dialog = pressBack(activity);
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btnExit).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreAppsOpensTheStoreWhenOnline() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		pressBack(activity).findViewById(R.id.btnOk).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Sample+Developer", store.getDataString());
	}

	@Test
	public void offlineHidesTheWebViewAndMoreAppsAsksForAConnection() {
		MainActivity activity = offline();
		assertEquals(View.GONE, activity.findViewById(R.id.webView).getVisibility());
		pressBack(activity).findViewById(R.id.btnOk).performClick();
		// Offline, OK must start nothing and show the connection toast instead.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Please Check Internet Connection..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void galleryPickOpensTheSketchScreenWithACopy() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		Uri picked = Uri.parse("content://media/external/images/media/7");
		// Orientation 0 is ExifInterface's undefined value, so no turn applies.
		File photo = ImageActivityTest.photo(120, 80, 0);
		// The shadow resolver answers openInputStream on this content Uri with the photo's bytes,
		// as a gallery's provider would.
		shadowOf(activity.getContentResolver()).registerInputStream(picked, new FileInputStream(photo));
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

		Intent sketch = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageActivity.class.getName(), sketch.getComponent().getClassName());
		String copy = sketch.getStringExtra("imagePath");
		// The sketch screen gets a new file, not the source: b_2 copies the stream into a temp
		// file in getFilesDir, and a width of 120 shows the copy decodes whole.
		assertFalse(copy.equals(photo.getPath()));
		assertEquals(120, BitmapFactory.decodeFile(copy).getWidth());
		// The latest dialog must no longer be showing once the pick is handled.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void cameraPhotoOpensTheSketchScreen() throws Exception {
		// Registered under the media store authority before the activity exists, so any call on
		// that authority during this test reaches MediaScanner.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.camera).performClick();
		Intent capture = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The test plays the camera by moving a photo to the output file; renameTo returns false
		// if the move fails, so that is asserted too.
		assertTrue(ImageActivityTest.photo(120, 80, 0).renameTo(new File(output.getPath())));
		// No data comes back, as with a camera writing to EXTRA_OUTPUT; a_2 checks only that the
		// file at its saved path is non-empty.
		shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

		Intent sketch = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageActivity.class.getName(), sketch.getComponent().getClassName());
		// Unlike the gallery, the camera photo is opened at its own path, with no copy.
		assertEquals(output.getPath(), sketch.getStringExtra("imagePath"));
	}

	@Test
	public void unreadablePickShowsItsErrorAndOpensNothing() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		// A file Uri to a file never created: opening it throws FileNotFoundException, an
		// IOException, so b_2 reports the read error.
		Uri missing = Uri.fromFile(new File(activity.getFilesDir(), "missing.jpg"));
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(missing));

		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("The picked image could not be read", ShadowToast.getTextOfLatestToast());
		Dialog progress = ShadowDialog.getLatestDialog();
		assertFalse(progress.isShowing());
	}
}
