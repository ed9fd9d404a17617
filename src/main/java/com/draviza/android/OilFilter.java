/*
 * Replaces each pixel's colour channels with the mean of the most frequent intensity bin in a
 * square window of radius range around it, and keeps the alpha. range is copied from
 * SettingsActivity.effectLevel when the object is constructed, so later settings changes affect
 * only new instances.
 */
package com.draviza.android;

public class OilFilter {

	private int range = SettingsActivity.effectLevel;
	private int levels = 256;

	protected int[] filterPixels(int width, int height,
			int[] inPixels) {
		final int rHistogram[] = new int[levels], newR[] = new int[levels], gHistogram[] = new int[levels], newG[] = new int[levels], bHistogram[] = new int[levels], newB[] = new int[levels], outPixels[] = new int[width * height];

		int index;
		for (int y = 0; y < height; y++) {
			index = y * width;

			for (int x = 0; x < width; x++) {

				for (int i = 0; i < levels; i++) {
					newB[i] = newG[i] = newR[i] = rHistogram[i] = gHistogram[i] = bHistogram[i] = 0;
				}

				// The window is (2 × range + 1) squared, clipped at the image edges: range 2 gives
				// 25 pixels inside the image but only 9 at a corner.
				for (int row = -range; row <= range; row++) {
					int iy = row + y;
					int ioffset;
					if (0 <= iy && iy < height) {
						ioffset = iy * width;
						for (int col = -range; col <= range; col++) {
							int ix = x + col;
							if (0 <= ix && ix < width) {
								final int pixel = inPixels[ioffset + ix];
								final int red = (pixel >> 16) & 0xff;
								final int green = (pixel >> 8) & 0xff;
								final int blue = pixel & 0xff;
								// With 256 levels each value is its own bin. With 8 levels, red
								// 200 goes to bin 200 × 8 / 256 = 6, which it shares with values
								// 192 to 223.
								final int redBin = (red * levels) / 256;
								final int greenBin = (green * levels) / 256;
								final int blueBin = (blue * levels) / 256;

								newR[redBin] += red;
								newG[greenBin] += green;
								newB[blueBin] += blue;
								rHistogram[redBin]++;
								gHistogram[greenBin]++;
								bHistogram[blueBin]++;
							}
						}
					}
				}

				// pick the most frequent intensity bin of each channel in the neighbourhood
				int choiceRed = 0, choiceGreen = 0, choiceBlue = 0;
				// The strict greater-than keeps the lowest bin on ties, because the scan starts
				// from bin 0.
				for (int i = 1; i < levels; i++) {
					if (rHistogram[i] > rHistogram[choiceRed])
						choiceRed = i;
					if (gHistogram[i] > gHistogram[choiceGreen])
						choiceGreen = i;
					if (bHistogram[i] > bHistogram[choiceBlue])
						choiceBlue = i;
				}

				// When range is zero or more, the centre pixel is always in its own window, so
				// each chosen bin has a count of at least one and the divisions are defined.
				final int finalRed = newR[choiceRed] / rHistogram[choiceRed];
				final int finalGreen = newG[choiceGreen] / gHistogram[choiceGreen];
				final int finalBlue = newB[choiceBlue] / bHistogram[choiceBlue];
				// keep the source alpha, replace the colour channels
				outPixels[index] = (finalRed << 16) | (inPixels[index] & 0xff000000) | (finalGreen << 8) | finalBlue;
				index++;
			}

		}
		return outPixels;
	}

	public int getLevels() {
		return levels;
	}

	public int getRange() {
		return range;
	}

	public void setLevels(int colorLevel) {
		levels = colorLevel;
	}

	public void setRange(int newRange) {
		range = newRange;
	}

	public String toString() {
		return "Stylize/Oil...";
	}

}
