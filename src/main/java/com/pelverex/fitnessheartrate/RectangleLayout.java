/*
 * LinearLayout that keeps a width-to-height ratio read from its layout attribute, defaulting to 1.
 * When measuring, it derives the height from a nonzero width, or the width from the height when
 * the width is zero. It then lets LinearLayout measure with the adjusted spec.
 */
package com.pelverex.fitnessheartrate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ResourceIds;

public class RectangleLayout extends LinearLayout {
	public float aspectRatio = 1f;
	public RectangleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.rectangleLayoutAttrs, 0, 0);
		// Reads the ratio from index 0 of rectangleLayoutAttrs, falling back to 1 when the attribute is
		// absent.
		aspectRatio = attributes.getFloat(0, aspectRatio);
		// The TypedArray is recycled once the ratio has been read.
		attributes.recycle();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int newWidth = MeasureSpec.getSize(widthMeasureSpec);
		int newHeight = MeasureSpec.getSize(heightMeasureSpec);
		
        // Example with ratio 1.5: width 300 gives height (int)(300 / 1.5 + 0.5) = 200, and width 0
        // with height 200 gives width (int)(1.5 * 200 + 0.5) = 300. The added 0.5 rounds to the
        // nearest pixel, and the original spec mode is kept.
        if (newWidth == 0) {
        	widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) ((double) aspectRatio * newHeight + 0.5), MeasureSpec.getMode(widthMeasureSpec));
        } else {
        	heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (newWidth / (double) aspectRatio + 0.5), MeasureSpec.getMode(heightMeasureSpec));
        }

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
