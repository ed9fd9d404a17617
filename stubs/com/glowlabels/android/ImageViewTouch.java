// Stand-in for the glowlabels zoomable image view: a plain ImageView that layouts can inflate.
package com.glowlabels.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouch extends ImageView {
	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
