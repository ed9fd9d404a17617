/*
 * Loads the native opencv library once, when the class initializes, and declares three native
 * methods backed by it.
 */
package com.draviza.android;

public class OpenCV {
	static {
		System.loadLibrary("opencv");
	}

	public native boolean setSourceImage(int[] graypixels, int w, int h);

	public native byte[] getSourceImage();

	public native byte[] convertSketch(int[] graypixels, int w, int h);

}
