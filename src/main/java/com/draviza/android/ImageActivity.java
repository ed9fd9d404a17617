/*
 * Turns a photo chosen elsewhere into a pencil or coloured-pencil sketch, shows it, and saves it
 * for sharing. onCreate sets up the ads, display size and sketch helper, then initFunction decodes
 * the image path from the launching intent. It corrects the EXIF rotation, scales the picture to
 * fit the screen and builds a base pencil sketch once. The effect buttons and the settings result
 * rerun GenerateSketchTask, which darkens a copy of that base sketch by repeated multiply passes
 * and, for the colour effect, recolours it from the original. Sharing writes the current result as
 * a JPEG and opens the share screen, and an interstitial ad is shown on return.
 */
package com.draviza.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.glowlabels.android.ImageViewTouch;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.photo.sharekit.Photoshare;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ImageActivity extends Activity implements View.OnTouchListener{

	/**
	 * Target display size from getAspectRatio; initFunction then replaces it with the real size of
	 * the decoded, rotated bitmap.
	 */
	int imageViewWidth = 0;
	int imageViewHeight = 0;
	int maxResolution = 0;
	/**
	 * Pixel size stored in the image file, read without decoding pixels.
	 */
	float origWidth = 0;
	float origHeight = 0;

	/**
	 * Set to the running instance in onCreate so other code can reach it statically.
	 */
	public static ImageActivity imgActivity = null;  
	ImageViewTouch mImageView;
	ProgressDialog dialog;

	Bitmap original = null;
	Bitmap grayscale = null;
	Bitmap bitmap = null;
	Bitmap resized = null;
	/**
	 * Base sketch built once in initFunction; effect passes always work on copies so that this
	 * stays usable.
	 */
	Bitmap pencilSketch = null;
	private String imagePath;
	Context myContext;
	Bitmap myBitmap=null;

	/**
	 * Size of the larger copy decoded by getRealBitmap, with the longest side capped at 500 by
	 * getShareDimensions.
	 */
	int shareWidth = 0;
	int shareHeight = 0;
	/**
	 * EXIF rotation in degrees; both decoders read it, so initFunction sets it before them and
	 * clears it after.
	 */
	float rotation = 0;
	/**
	 * Static level last used for a sketch; onActivityResult compares it with the settings level to
	 * skip needless regeneration.
	 */
	public static int currentLevel = 2;
	boolean isSketchEffect = true;
	/**
	 * Path of the last JPEG written by SaveImage, kept even when the write failed.
	 */
	public static String shareImageFileName = null;

	private int width;
	private int height;
	private InterstitialAd interstitial;
	private InterstitialAd interstitial1;
	AdRequest adRequest1;
	private OpenCV myOpencv;

	/**
	 * Request code for the share screen; its result triggers the second interstitial.
	 */
	private final static int REQUEST_INTERSTITIAL = 30;

	private void requestInterstitial1() {
		interstitial1.loadAd(adRequest1);
	}

	private void requestNewInterstitial() {
		interstitial.loadAd(adRequest1);

	}

	/**
	 * Saves at quality 100 under a random UUID name, so each share creates a new file. If the file
	 * is missing the intent carries no data URI.
	 */
	private void shareimage_sharekit(String app_Name, Bitmap menu_share_bitmap) {
		String path = SaveImage(UUID.randomUUID().toString(), 100,
				menu_share_bitmap);
		Uri imageuri = null;
		File fimg = new File(path);
		if (fimg.exists()) {
			imageuri = Uri.fromFile(fimg);
		}
		Intent intent = new Intent(ImageActivity.this, Photoshare.class);
		intent.setData(imageuri);
		intent.putExtra("appname", app_Name);
		intent.putExtra("NativeAdId", "YOUR_NATIVE_AD_ID");
		startActivityForResult(intent, REQUEST_INTERSTITIAL);
	}

	/**
	 * Writes into a "Photo Sketch" folder at the root of external storage, which mkdirs creates if
	 * needed.
	 */
	public String SaveImage(String fileName, int quality, Bitmap bmp) {
		String folder = Environment.getExternalStorageDirectory().toString()
				+ "/Photo Sketch/";
		File path = new File(folder);
		path.mkdirs();
		BufferedOutputStream bos = null;
		try {

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 5;
			// The path is set before writing, so it is returned even if writing failed; a failed
			// write leaves no file, and shareimage_sharekit checks that the file exists.
			shareImageFileName = folder + fileName + ".jpg";
			File file = new File(folder, fileName + ".jpg");
			FileOutputStream fout = new FileOutputStream(file);
			bos = new BufferedOutputStream(fout);
			if (!bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos))
				throw new IOException("JPEG not written");
			bos.flush();
			bos.close();
			// The media scan lets gallery apps index the new file; its callback does nothing.
			MediaScannerConnection.scanFile(this,
					new String[] { file.toString() }, null,
					new MediaScannerConnection.OnScanCompletedListener() {
						public void onScanCompleted(String path, Uri uri) {

						}
					});

		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			try {
				bos.close();
			} catch (IOException closeError) {
			}
			new File(shareImageFileName).delete();
		}
		return shareImageFileName;
	}

	/**
	 * Keeps hue and saturation from the original and brightness from the sketch, writing the
	 * result back into imgSketch. imgSketch must be mutable, and imgOrig must be at least as
	 * large, or getPixel throws.
	 */
	public Bitmap colorBlending(Bitmap imgSketch, Bitmap imgOrig) {
		int imgHeight = imgSketch.getHeight();
		int imgWidth = imgSketch.getWidth();

		int[] pixels = new int[imgWidth * imgHeight];
		imgSketch.getPixels(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);

		float[] baseHSV = new float[3];
		float[] overlayHSV = new float[3];
		float[] resultHSV = new float[3];

		for (int y = 0; y < imgHeight; y++) {
			for (int x = 0; x < imgWidth; x++) {
				int index = y * imgWidth + x;
				// Splits the packed ARGB int into 8-bit red, green and blue; alpha is dropped, so
				// every output pixel is opaque.
				Color.RGBToHSV((pixels[index] >> 16) & 0xff,
						(pixels[index] >> 8) & 0xff, pixels[index] & 0xff,
						baseHSV);
				int color = imgOrig.getPixel(x, y);
				Color.colorToHSV(color, overlayHSV);

				resultHSV[0] = overlayHSV[0];
				resultHSV[1] = overlayHSV[1];
				resultHSV[2] = baseHSV[2];

				pixels[index] = Color.HSVToColor(resultHSV);
			}
		}

		imgSketch.setPixels(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);

		return imgSketch;
	}

	/**
	 * The source argument is not read; the task takes original and isSketchEffect from fields. The
	 * modal dialog stays up until onPostExecute dismisses it.
	 */
	public void generateSketch(Bitmap source) {

		dialog = ProgressDialog.show(ImageActivity.this, "",
				"Generating image please wait few seconds ...", true);
		new GenerateSketchTask().execute("");
	}

	/**
	 * Fits the image into a square of side maxResolution while keeping its shape. For a 4000x3000
	 * file with maxResolution 1030, r is about 1.333, giving 1030x772; a portrait or square image
	 * takes the full height instead.
	 */
	public void getAspectRatio() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// don't load actual pixel of image file in memory
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(imagePath, options);

		origWidth = options.outWidth;
		origHeight = options.outHeight;

		float r = origWidth / origHeight;

		if (r > 1) {
			imageViewWidth = maxResolution;
			imageViewHeight = (int) (imageViewWidth / r);
		} else {
			imageViewHeight = maxResolution;
			imageViewWidth = (int) (imageViewHeight * r);
		}
	}

	/**
	 * Only the three pure rotation tags give an angle; flips, missing tags and read errors all
	 * give 0.
	 */
	float getImageOrientation(String imgPath) {
		float rotate = 0;
		try{
			ExifInterface exif = new ExifInterface(imgPath);
	
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
	
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				rotate = 90;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				rotate = 180;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				rotate = 270;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return rotate;
	}

	/**
	 * Passes the pixels as row-major ARGB ints and decodes the returned bytes as an encoded image.
	 * decodeByteArray gives null if they cannot be decoded.
	 */
	Bitmap getPencilFromOpencv(Bitmap fromBitmap) {

		int imgWidth = fromBitmap.getWidth();
		int imgHeight = fromBitmap.getHeight();

		int[] pixels = new int[imgWidth * imgHeight];
		fromBitmap.getPixels(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);

		byte[] resultBytes = myOpencv.convertSketch(pixels, imgWidth, imgHeight);

		Bitmap bitmap = BitmapFactory.decodeByteArray(resultBytes, 0,
				resultBytes.length);

		return bitmap;
	}

	/**
	 * Works like getResizedOriginalBitmap but targets the share size, and the result is not stored
	 * in original.
	 */
	public Bitmap getRealBitmap() {
		Bitmap b = null;
		try {
			int IMAGE_MAX_SIZE_W = shareWidth;
			int IMAGE_MAX_SIZE_H = shareHeight;

			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(imagePath);
			BitmapFactory.decodeStream(in, null, o);
			in.close();
			int wo = o.outWidth;
			int ho = o.outHeight;

			int scale = 1;
			// Halves the size while half of it still exceeds the target. For 4000 wide and a
			// target of 1030, one halving gives 2000 and inSampleSize 2, since 1000 is no longer
			// above 1030.
			while (wo / 2 > IMAGE_MAX_SIZE_W) {
				wo /= 2;
				ho /= 2;
				scale *= 2;
			}

			o.inJustDecodeBounds = false;
			o.inDither = false;
			o.inSampleSize = scale;
			o.inScaled = false;
			o.inPreferredConfig = Bitmap.Config.ARGB_8888;

			in = new FileInputStream(imagePath);
			Bitmap tempBitmap = BitmapFactory.decodeStream(in, null, o);
			in.close();

			Matrix matrix = new Matrix();
			// Scales the subsampled image to exactly the target size, then rotates it, so a 90 or
			// 270 degree image comes out with width and height swapped.
			matrix.postScale((float) IMAGE_MAX_SIZE_W / (float) wo,
					(float) IMAGE_MAX_SIZE_H / (float) ho);
			matrix.postRotate(rotation);

			b = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(),
					tempBitmap.getHeight(), matrix, true);

		} catch (IOException e) {
		}
		return b;
	}

	/**
	 * Decodes at the display size into original. Any IOException, including a missing file,
	 * returns null, which initFunction reports as an unsupported format.
	 */
	public Bitmap getResizedOriginalBitmap() {
		Bitmap b = null;
		try {
			int IMAGE_MAX_SIZE_W = imageViewWidth;
			int IMAGE_MAX_SIZE_H = imageViewHeight;

			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(imagePath);
			BitmapFactory.decodeStream(in, null, o);
			in.close();
			int wo = o.outWidth;
			int ho = o.outHeight;

			int scale = 1;
			// Same power-of-two subsampling as getRealBitmap, here against the display width.
			while (wo / 2 > IMAGE_MAX_SIZE_W) {
				wo /= 2;
				ho /= 2;
				scale *= 2;
			}

			o.inJustDecodeBounds = false;
			o.inDither = false;
			o.inSampleSize = scale;
			o.inScaled = false;
			o.inPreferredConfig = Bitmap.Config.ARGB_8888;

			in = new FileInputStream(imagePath);
			Bitmap tempBitmap = BitmapFactory.decodeStream(in, null, o);
			in.close();
			Matrix matrix = new Matrix();
			matrix.postScale((float) IMAGE_MAX_SIZE_W / (float) wo,
					(float) IMAGE_MAX_SIZE_H / (float) ho);
			matrix.postRotate(rotation);

			original = Bitmap.createBitmap(tempBitmap, 0, 0,
					tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, true);
			b = original;

		} catch (IOException e) {
		}
		return b;
	}

	/**
	 * Caps the longest side at 500 and keeps the aspect ratio. For example 4000x3000 becomes
	 * 500x375, while 400x300 is kept as it is.
	 */
	public void getShareDimensions() {
		shareWidth = (int) origWidth;
		shareHeight = (int) origHeight;
		if (shareWidth > 500 || shareHeight > 500) {

			float r = origWidth / origHeight;

			if (r > 1) {
				shareWidth = 500;
				shareHeight = (int) (shareWidth / r);
			} else {
				shareHeight = 500;
				shareWidth = (int) (shareHeight * r);
			}
		}
	}

	/**
	 * Order matters: rotation must be set before the decodes, and getAspectRatio before the first
	 * decode. With no imagePath extra nothing is loaded and the view stays empty.
	 */
	public void initFunction() {
		try {
			Intent intent = getIntent();
			imagePath = intent.getStringExtra("imagePath");
			if (imagePath != null) {
				rotation = getImageOrientation(imagePath);
				getAspectRatio();
				original = getResizedOriginalBitmap();

				if (original == null) {
					Toast.makeText(getApplicationContext(),
							"Image format not supported", Toast.LENGTH_SHORT)
							.show();
					finish();
				} else {
					// Reads the real size back because rotation may have swapped the target width
					// and height.
					imageViewWidth = original.getWidth();
					imageViewHeight = original.getHeight();

					getShareDimensions();

					myBitmap = getRealBitmap();

					rotation = 0;
					// The base sketch is built here on the calling thread; only the darkening
					// passes run in the background task.
					pencilSketch = getPencilFromOpencv(original);
					generateSketch(original);
				}
			}

		} catch (OutOfMemoryError e) {

			Toast.makeText(getApplicationContext(),
					"Insufficient memory, please free some memory space",
					Toast.LENGTH_SHORT).show();
			finish();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Image format not supported", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request 3 comes from the settings button.
		if (requestCode == 3) {
			if (currentLevel != SettingsActivity.effectLevel) {
				currentLevel = SettingsActivity.effectLevel;

				generateSketch(original);
			}
		}
		if (requestCode == REQUEST_INTERSTITIAL) {
			if (interstitial1.isLoaded()) {
				interstitial1.show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The activity is already finishing when the interstitial is shown.
		super.onBackPressed();

		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageview);

		Display display = getWindowManager().getDefaultDisplay();
		height = display.getHeight();
		width = display.getWidth();

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Interstital Ads start
		interstitial = new InterstitialAd(this);
		// Each interstitial reloads when it is closed, so a fresh ad can be ready for the next
		// show.
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adRequest1 = new AdRequest.Builder().build();
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();

		interstitial1 = new InterstitialAd(this);
		interstitial1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitial1.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestInterstitial1();
			}
		});
		requestInterstitial1();

		ImageButton btnShare = findViewById(R.id.btnshare);
		ImageButton btnSettings = findViewById(R.id.btnsettings);
		ImageButton btnPencil = findViewById(R.id.btnpencil);
		ImageButton btnColorPencil = findViewById(R.id.btncolorpencil);
		mImageView = findViewById(R.id.image);

		imgActivity = this;
		myContext = this.getBaseContext();
		myOpencv = new OpenCV();

		// Both maxResolution and myOpencv must be set before initFunction, which reads them.
		maxResolution = width - 50;

		mImageView.setOnTouchListener(this);

		initFunction();

		btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (bitmap != null) {
					shareimage_sharekit("Photo Sketch", bitmap);
				}
			}
		});

		btnSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(v.getContext(),
						SettingsActivity.class);
				startActivityForResult(myIntent, 3);
			}
		});

		btnPencil.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isSketchEffect = true;
				generateSketch(original);
			}
		});

		btnColorPencil.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isSketchEffect = false;
				generateSketch(original);
			}
		});
	}

	@Override
	public void onDestroy() {
		// Recycling frees the native pixel memory of the bitmaps this activity holds.
		super.onDestroy();

		if (original != null) {
			original.recycle();
			original = null;
		}
		if (grayscale != null) {
			grayscale.recycle();
			grayscale = null;
		}
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		if (resized != null) {
			resized.recycle();
			resized = null;
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}

	/**
	 * Levels 1 to 3 apply 3 to 5 multiply passes, and any other level applies none, before colour
	 * is blended in. The copy has the same size as original because pencilSketch was built from
	 * it.
	 */
	public Bitmap toColorSketch(Bitmap imgOrig) {
		Bitmap bitmap = pencilSketch.copy(Bitmap.Config.ARGB_8888, true);
		int level = SettingsActivity.effectLevel;
		Bitmap temp = null;
		if (level == 1) {
			temp = multiplyDodge(multiplyDodge(multiplyDodge(bitmap)));
		} else if (level == 2) {
			temp = multiplyDodge(multiplyDodge(multiplyDodge(multiplyDodge(bitmap))));
		} else if (level == 3) {
			temp = multiplyDodge(multiplyDodge(multiplyDodge(multiplyDodge(multiplyDodge(bitmap)))));
		} else {
			temp = bitmap;
		}

		return colorBlending(temp, imgOrig);
	}

	/**
	 * Builds a new sketch from bmp itself rather than from the cached one, so colorBlending gets
	 * two bitmaps of the same size.
	 */
	public Bitmap toColorSketchShare(Bitmap bmp) {
		Bitmap shareSketch = getPencilFromOpencv(bmp);
		int level = SettingsActivity.effectLevel;

		Bitmap bitmap = null;
		if (level == 1) {
			bitmap = multiplyDodge(multiplyDodge(multiplyDodge(shareSketch)));
		} else if (level == 2) {
			bitmap = multiplyDodge(multiplyDodge(multiplyDodge(multiplyDodge(shareSketch))));
		} else if (level == 3) {
			bitmap = multiplyDodge(multiplyDodge(multiplyDodge(multiplyDodge(multiplyDodge(shareSketch)))));
		} else {
			bitmap = shareSketch;
		}

		return colorBlending(bitmap, bmp);
	}

	/**
	 * Levels 1 to 3 apply that many multiply passes, and any other level leaves the base sketch as
	 * it is. The copy matters because multiplyDodge recycles its input.
	 */
	public Bitmap toPencil(Bitmap imgOrig) {
		Bitmap bitmap = null;
		if (pencilSketch == null)
			bitmap = getPencilFromOpencv(imgOrig);
		else
			bitmap = pencilSketch.copy(Bitmap.Config.ARGB_8888, true);
		int level = SettingsActivity.effectLevel;
		if (level == 1) {
			bitmap = multiplyDodge(bitmap);
		} else if (level == 2) {
			bitmap = multiplyDodge(multiplyDodge(bitmap));
		} else if (level == 3) {
			bitmap = multiplyDodge(multiplyDodge(multiplyDodge(bitmap)));
		}

		return bitmap;
	}

	// Returns a mutable copy multiplied with itself; the input bitmap is recycled.
	public Bitmap multiplyDodge(Bitmap target) {
		// Copying first gives a mutable bitmap and lets the caller's bitmap be recycled.
		Bitmap copyTarget = target.copy(Bitmap.Config.ARGB_8888, true);
		if (target != null) {
			target.recycle();
		}

		Paint multiplyPaint = new Paint();
		// Multiplying each channel by itself darkens mid-tones and keeps white white. For example
		// a value of 128 becomes about 64, while 255 stays at 255.
		multiplyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		BitmapShader shader = new BitmapShader(copyTarget,
				Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		multiplyPaint.setShader(shader);

		Canvas canvas = new Canvas();
		canvas.setBitmap(copyTarget);

		canvas.drawBitmap(copyTarget, 0, 0, null);
		canvas.drawRect(0, 0, copyTarget.getWidth(), copyTarget.getHeight(),
				multiplyPaint);

		return copyTarget;
	}

	/**
	 * doInBackground writes the bitmap field off the UI thread, and onPostExecute reads it on the
	 * UI thread after the dialog is dismissed; the result string is not used.
	 */
	private class GenerateSketchTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {

			if (isSketchEffect)
				bitmap = toPencil(original);
			else
				bitmap = toColorSketch(original);
			String result = "Save Success  !!!";

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();

			mImageView.setImageBitmap(bitmap);
		}
	}

}
