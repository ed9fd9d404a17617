/*
 * Drives ImageActivity under Robolectric with generated JPEG photos and checks the rendered result
 * pixel by pixel. Each test writes a two-tone photo with a chosen EXIF orientation and opens the
 * activity with its path in the imagePath extra. It then idles the main looper and reads the
 * bitmap off the image view. AsyncTask work is made to run inline, and the static effect levels
 * are reset before every test. Later tests follow the flows into the settings screen and the share
 * screen through Robolectric's record of started activities.
 */
package com.draviza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.photo.sharekit.Photoshare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

	/** A JPEG photo: its left half dark blue, its right half light yellow. */
	static File photo(int width, int height, int orientation) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.rgb(32, 48, 128));
		// The clip limits the second fill to x from width/2 on; for 120 wide that is columns 60 to
		// 119, so the blue stays only on the left.
		canvas.clipRect(width / 2, 0, width, height);
		canvas.drawColor(Color.rgb(240, 224, 112));
		File file = File.createTempFile("photo", ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		// The orientation tag is written after compressing because Bitmap.compress writes none;
		// saveAttributes rewrites the file in place.
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
		exif.saveAttributes();
		return file;
	}

	private static ImageActivity sketchScreen(File image) {
		Intent intent = new Intent().putExtra("imagePath", image.getPath());
		// setup() runs create, start and resume and makes the view visible, so the activity's
		// loading has begun when this returns.
		return Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
	}

	private static Bitmap shown(ImageActivity activity) {
		// Idling runs the main-thread messages queued so far, so posted results reach the view
		// before the drawable is read; the cast expects a BitmapDrawable.
		shadowOf(Looper.getMainLooper()).idle();
		ImageView image = activity.findViewById(R.id.image);
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	private static boolean isGray(int pixel) {
		return Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel);
	}

	/**
	 * Sums only red: for gray pixels red equals the gray level, so a smaller sum means a darker
	 * image.
	 */
	private static long brightness(Bitmap bitmap) {
		long sum = 0;
		for (int y = 0; y < bitmap.getHeight(); y++)
			for (int x = 0; x < bitmap.getWidth(); x++)
				sum += Color.red(bitmap.getPixel(x, y));
		return sum;
	}

	@Before
	public void setUp() {
		// Both levels are static and outlive each test, so they go back to 2 here.
		SettingsActivity.effectLevel = 2;
		ImageActivity.currentLevel = 2;
		// AsyncTask work then runs at once on the calling thread instead of a pool, so one looper
		// idle sees it finished.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void photoShowsAsAGrayPencilSketchFittedToTheScreen() throws Exception {
		ImageActivity activity = sketchScreen(photo(120, 80, ExifInterface.ORIENTATION_NORMAL));
		Bitmap sketch = shown(activity);
		assertEquals(activity.maxResolution, sketch.getWidth());
		// Multiplying before dividing keeps the aspect ratio in integer math: 80 / 120 alone is 0,
		// while a maxResolution of 600 gives 600 * 80 / 120 = 400.
		assertEquals(activity.maxResolution * 80 / 120, sketch.getHeight());
		for (int y = 0; y < sketch.getHeight(); y++)
			for (int x = 0; x < sketch.getWidth(); x++)
				assertTrue(isGray(sketch.getPixel(x, y)));
		// Flat areas dodge to white; the edge between the halves stays dark.
		assertEquals(Color.WHITE, sketch.getPixel(0, 0));
		assertEquals(Color.WHITE, sketch.getPixel(sketch.getWidth() - 1, 0));
		// Three columns left of the middle, on the middle row, lies on the dark side of the colour
		// edge; its red must be under 100.
		assertTrue(Color.red(sketch.getPixel(sketch.getWidth() / 2 - 3, sketch.getHeight() / 2)) < 100);
	}

	@Test
	public void colorTakesHueFromThePhotoAndPencilTurnsItGrayAgain() throws Exception {
		ImageActivity activity = sketchScreen(photo(120, 80, ExifInterface.ORIENTATION_NORMAL));
		activity.findViewById(R.id.btncolorpencil).performClick();
		Bitmap color = shown(activity);
		int blue = color.getPixel(0, 0), yellow = color.getPixel(color.getWidth() - 1, 0);
		// The left pixel must keep blue well above red, and the right one red well above blue, as
		// in the source colours.
		assertTrue(Color.blue(blue) > Color.red(blue) + 50);
		assertTrue(Color.red(yellow) > Color.blue(yellow) + 50);

		activity.findViewById(R.id.btnpencil).performClick();
		assertTrue(isGray(shown(activity).getPixel(0, 0)));
	}

	@Test
	public void photoRotatedByExifComesOutTurned() throws Exception {
		// A 120 by 80 photo tagged as turned 90 degrees must come out taller than wide.
		Bitmap sketch = shown(sketchScreen(photo(120, 80, ExifInterface.ORIENTATION_ROTATE_90)));
		assertTrue(sketch.getHeight() > sketch.getWidth());
	}

	@Test
	public void fileThatIsNoImageIsRefused() throws Exception {
		File text = File.createTempFile("notes", ".jpg");
		// Text in a .jpg file, so the name alone must not let it pass as an image.
		java.nio.file.Files.write(text.toPath(), "not a photo".getBytes());
		ImageActivity activity = sketchScreen(text);
		assertEquals("Image format not supported", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void levelThreeFromSettingsMakesTheSketchAgainDarker() throws Exception {
		ImageActivity activity = sketchScreen(photo(120, 80, ExifInterface.ORIENTATION_NORMAL));
		long before = brightness(shown(activity));
		activity.findViewById(R.id.btnsettings).performClick();
		// Settings must be started for a result with request code 3; the captured intent then
		// builds the settings screen as the system would.
		ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(3, open.requestCode);

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open.intent).setup().get();
		settings.findViewById(R.id.btnlevel3).performClick();
		settings.findViewById(R.id.btnsave).performClick();
		assertTrue(settings.isFinishing());
		assertEquals(3, SettingsActivity.effectLevel);

		// The result comes back canceled with no data, so the darker redraw has to follow from the
		// static level, not from the result.
		shadowOf(activity).receiveResult(open.intent, Activity.RESULT_CANCELED, null);
		assertTrue(brightness(shown(activity)) < before);
	}

	@Test
	public void savingWithoutAClickKeepsTheLevel() {
		SettingsActivity.effectLevel = 3;
		// With the static level at 3 before creation, the level-3 radio starts checked, and saving
		// unchanged leaves 3.
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		assertTrue(((RadioButton) settings.findViewById(R.id.btnlevel3)).isChecked());
		settings.findViewById(R.id.btnsave).performClick();
		assertEquals(3, SettingsActivity.effectLevel);
	}

	@Test
	public void shareSavesTheSketchAndHandsItToTheShareSheet() throws Exception {
		ImageActivity activity = sketchScreen(photo(120, 80, ExifInterface.ORIENTATION_NORMAL));
		Bitmap sketch = shown(activity);
		activity.findViewById(R.id.btnshare).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Photoshare.class.getName(), share.getComponent().getClassName());
		Uri saved = share.getData();
		assertTrue(saved.getPath().contains("/Photo Sketch/"));
		Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
		// Same size as the shown sketch, so the full bitmap was written, not a scaled copy.
		assertEquals(sketch.getWidth(), jpeg.getWidth());
		assertEquals(sketch.getHeight(), jpeg.getHeight());

		// The share intent is replayed into Photoshare, which wraps an ACTION_SEND for the saved
		// Uri in a chooser titled from its appname extra, then finishes.
		Photoshare sharer = Robolectric.buildActivity(Photoshare.class, share).setup().get();
		Intent chooser = shadowOf(sharer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Photo Sketch", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(sharer.isFinishing());
	}
}
