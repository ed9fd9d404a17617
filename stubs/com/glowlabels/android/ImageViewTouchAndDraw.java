// Stand-in for the glowlabels drawing image view: a plain ImageView that layouts can inflate.
package com.glowlabels.android;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouchAndDraw extends ImageViewTouch {
	public ImageViewTouchAndDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
