package com.pelverex.fitnessheartrate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import unnamed.ResourceIds;

/**
 * The text gets the largest size whose width fits the scaled inner width, capped by the scaled
 * inner height when the height is bounded.
 */
public class FontFitButton extends Button {

    public Paint paint;

    public float scale = 1f;

    public FontFitButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        paint = new Paint();
        // This is a separate Paint, so measuring trial sizes leaves the button's own paint
        // untouched.
        paint.set(getPaint());

        TypedArray array = context.getTheme()
                .obtainStyledAttributes(attributeSet, ResourceIds.fontFitButtonAttrs, 0, 0);
        // Index 0 of fontFitButtonAttrs is read, and it defaults to 1 when unset.
        scale = array.getFloat(0, scale);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();

        String text = getText().toString();
        // With a width of 0 the text size is left unchanged.
        if (parentWidth > 0) {
            int availableWidth = parentWidth - (getPaddingLeft() + getPaddingRight());
            int availableHeight = parentHeight - (getPaddingTop() + getPaddingBottom());

            // For example, 200 px with scale 0.8 gives 160 px.
            availableWidth = Math.round(availableWidth * scale);

            float textSize;
            float lower = 2f; // 2 pixels
            float upper = 1000f; // large upper bound in pixels

            paint.set(getPaint());

            // binary search for the largest text size that fits the width
            while (upper - lower > 0.5f) {
                // The loop stops once the bracket is under 0.5 px, about 11 halvings from 2 to
                // 1000. The lower bound of 2 is never tested, so text too wide even at 2 px still
                // gets 2 px.
                textSize = (upper + lower) / 2f;
                paint.setTextSize(textSize);
                if (paint.measureText(text) >= availableWidth) {
                    upper = textSize;
                } else {
                    lower = textSize;
                }
            }

            availableHeight = Math.round(availableHeight * scale);
            // An unbounded height (size 0) gives no cap.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? lower : Math.min(lower, availableHeight));
        }

        // The button takes the full parent width and keeps the height that super measured.
        setMeasuredDimension(parentWidth, measuredHeight);
    }
}
