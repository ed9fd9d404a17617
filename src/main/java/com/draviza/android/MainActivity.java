/*
 * Runs the start screen: it lays out gallery and camera buttons, loads the web view only when some
 * network reports connected, and starts banner and interstitial ads. Results from the gallery and
 * camera flows come back through onActivityResult, which shows a progress dialog and hands the
 * data to imagePicker or cameraimagePicker. onImagesChosen or onError then closes that dialog. A
 * string from the first chosen image is passed to ImageActivity as imagePath before any loaded
 * interstitial is shown. Back opens an exit dialog whose buttons share onClick with the main
 * screen.
 */
package com.draviza.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kbeanie.multipicker.api.a.b;
import com.kbeanie.multipicker.api.a_2;
import com.kbeanie.multipicker.api.b_2;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener,b{
	private b_2 imagePicker;
	Button gallery,camera;
	private a_2 cameraimagePicker;
	/**
	 * outputPath is set by cameraimagePicker.a() in cameraPicker and saved and restored as
	 * picker_path. After recreation, onActivityResult hands it to a new cameraimagePicker.
	 */
	String outputPath, URL1 = "https://www.promo-badges.example/BadgeAd/Android/startad.php?id=com.draviza.android";
	private InterstitialAd interstitial;
	AdRequest adRequest1;
	Context context;
	private int width;
	ProgressDialog dialog;
	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_activity);
		context=this;
		Display display = getWindowManager().getDefaultDisplay();
		@SuppressWarnings("deprecation")
		final int screenHeight =  display.getHeight(); 	
		// The button layout gets a top padding of a quarter of the screen height, so a
		// 1920-pixel-tall display pushes it down 480 pixels.
		@SuppressWarnings("deprecation")
		int sHeight=screenHeight/4;
		width = display.getWidth();
		gallery=findViewById(R.id.gallery);
		camera=findViewById(R.id.camera);
		gallery.setOnClickListener(this);
		camera.setOnClickListener(this);
		LinearLayout linearlayout=findViewById(R.id.startbuttonlayout);
		linearlayout.setPadding(0 	, sHeight, 0, 0);
		webView= findViewById(R.id.webView);
		// Any exception in this block is swallowed, and the web view keeps whatever visibility the
		// layout gave it.
		try
		{
			if (isConnectedToInternet())
			{
				ViewGroup.LayoutParams params = webView.getLayoutParams();
				// The height is 66 percent of the screen width in whole pixels: a width of 1080
				// gives 71280 / 100 = 712.
				params.height = (width*66)/100;
				webView.setLayoutParams(params);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.loadUrl(URL1);
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
			}
			else
				webView.setVisibility(View.GONE);
		}
		catch(Exception e){}
		AdView adView = this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adRequest1 = new AdRequest.Builder().build();
		// Each closed interstitial triggers a fresh load, so ShowAd can find one ready next time;
		// ShowAd shows it only when isLoaded is true.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed()
			{
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();
		// imagePicker is set up once here, and onActivityResult rebuilds it if it is null.
		// cameraimagePicker is not created here, only in cameraPicker or onActivityResult.
		imagePicker = new b_2(this);
		imagePicker.a(this);
	}
	private void requestNewInterstitial() {
		interstitial.loadAd(adRequest1);
	}
	@Override
	public void onError(String message) {
		dismissDialog();
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();		
	}
	@Override
	public void onImagesChosen(List<ChosenImage> images) {
		try
		{
			// Only the first chosen image is used. An empty list, or any exception from d() or
			// ShowAd, lands in the catch and shows the unsupported-format toast.
			ShowAd(images.get(0).d());			
		}
		catch (Exception e)
		{
			dismissDialog();
			Toast.makeText(this, "image format not supported", Toast.LENGTH_LONG).show();
		}
	}
	private void ShowAd(String path) {
		dismissDialog();
		Intent i = new Intent(this, ImageActivity.class);
		i.putExtra("imagePath", path);
		startActivity(i);
		if (interstitial.isLoaded())
			interstitial.show();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode== RESULT_OK)
		{
			// The dialog opens only on RESULT_OK and stays until onError or ShowAd dismisses it,
			// because the user cannot cancel it.
			showDialog();
			if (requestCode == 3111)
			{
				if (imagePicker == null)
				{
					imagePicker = new b_2(this);
					imagePicker.a(this);
				}
				imagePicker.a(data);
			} 
			else if (requestCode == 4222)
			{
				// onCreate never builds cameraimagePicker, so after the activity is recreated it
				// is null here. A new one is made and given the outputPath restored from saved
				// state.
				if (cameraimagePicker == null)
				{
					cameraimagePicker = new a_2(this);
					cameraimagePicker.a(this);
					cameraimagePicker.a(outputPath);
				}
				cameraimagePicker.a(data);
			} 
		}
		// Request code 5 finishes the activity whatever the result code is.
		if (requestCode==5)
			finish();
	}
	private void showDialog() {
		dialog= new ProgressDialog(context);
		dialog.setTitle("Downloading file");
		dialog.setMessage("please wait.");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setIndeterminate(false);
		dialog.setCancelable(false);
		dialog.show();
	}
	private void dismissDialog() {
		try
		{
			dialog.dismiss();
		}
		catch (Exception e) {}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press opens the exit dialog, not auto-repeats. Back is consumed here, so
		// the dialog decides whether the activity finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getRepeatCount() == 0)
				launchAlertDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@SuppressLint("InflateParams")
	private void launchAlertDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		@SuppressLint("InflateParams")
		View layout = getLayoutInflater().inflate(R.layout.customdialog,(ViewGroup) findViewById(R.id.mainLayout));
		Button exit=layout.findViewById(R.id.btnExit);
		Button ok=layout.findViewById(R.id.btnOk);
		exit.setBackgroundColor(Color.CYAN);
		ok.setBackgroundColor(Color.GREEN);
		exit.setOnClickListener(this);
		ok.setOnClickListener(this);
		builder.setView(layout);
		builder.show();
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.btnExit:
			finish();
			break;
		case R.id.btnOk:
			// The activity finishes right after the view is requested, even when actionView only
			// shows the offline toast or its start fails silently.
			String url = "market://search?q=pub:Sample+Developer";
			actionView(url);
			finish();
			break;
		case R.id.gallery:
			imagePicker.a();
			break;
		case R.id.camera:
			cameraPicker();
			break;
		default:
			break;
		}
	}
	private void cameraPicker()
	{
		// A new object is built on every camera press and configured. Its a() result is kept in
		// outputPath for onActivityResult and for saved state.
		cameraimagePicker = new a_2(MainActivity.this);
		cameraimagePicker.c(true);
		cameraimagePicker.a(200);
		cameraimagePicker.a(this);
		cameraimagePicker.b(true);
		cameraimagePicker.a(true);	
		outputPath = cameraimagePicker.a();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("picker_path", outputPath);
		super.onSaveInstanceState(outState);
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("picker_path")) {
				outputPath = savedInstanceState.getString("picker_path");
			}
		}
		super.onRestoreInstanceState(savedInstanceState);
	}
	private void actionView(String url)
	{
		if (isConnectedToInternet())
		{
			try
			{
				// If no activity can handle the URI, startActivity throws, and the empty catch
				// leaves the press with no visible effect.
				Intent i= new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
			catch(Exception e)
			{
			}
		}
		else
			Toast.makeText(this, "Please Check Internet Connection..",Toast.LENGTH_SHORT).show();
	}
	private boolean isConnectedToInternet()
	{
		// Returns true as soon as any network reports CONNECTED; a null service, a null array or
		// any exception leaves it false.
		boolean result=false;
		try
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null)
			{
				NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
				if (info != null)
				{
					for (int i = 0; i < info.length; i++)
					{
						if (info[i].getState() == NetworkInfo.State.CONNECTED)
						{
							result=true;
							break;
						}
					}
				}
			}
		}
		catch(Exception e){}
		return result;
	}
}
