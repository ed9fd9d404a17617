/*
 * Runs OilFilter on one-row, three-pixel images with range 1, checking its per-channel mode and
 * the binning set by setLevels.
 */
package com.draviza.android;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class OilFilterTest {

	@Test
	public void eachChannelTakesItsMostFrequentValueInTheClippedWindowAndKeepsAlpha() {
		OilFilter filter = new OilFilter();
		filter.setRange(1);
		int[] pixels = { 0x80102030, 0xFF1020F0, 0xFF10E0F0 };
		// Ends see two pixels, the middle three; ties go to the lower value.
		assertArrayEquals(new int[] { 0x80102030, 0xFF1020F0, 0xFF1020F0 },
				filter.filterPixels(3, 1, pixels));
	}

	@Test
	public void aBinGivesTheMeanOfTheValuesInIt() {
		OilFilter filter = new OilFilter();
		filter.setRange(1);
		filter.setLevels(2);
		// Two levels put 0x10 and 0x30 in one bin and 0xF0 in the other; the last window ties and
		// takes the lower bin, mean 0x30.
		int[] pixels = { 0xFF100000, 0xFF300000, 0xFFF00000 };
		assertArrayEquals(new int[] { 0xFF200000, 0xFF200000, 0xFF300000 },
				filter.filterPixels(3, 1, pixels));
	}
}
