/*
 * Draws a TextView's text along a straight path, so it can run top to bottom, bottom to top, left
 * to right or right to left, chosen by an orientation attribute read once in the constructor.
 * onMeasure measures the text and stores the adjusted bounds in textBounds, and onDraw uses those
 * bounds to centre the path, so drawing depends on a prior measure pass. For the two vertical
 * orientations, the width and height specs are measured against the text's height and width
 * swapped.
 */
package com.pelverex.fitnessheartrate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ResourceIds;

/***
 Simple view that work as TextView and provide vertical text
 ***/
public class VerticalTextView extends TextView {
    /**
     * Text bounds from the last onMeasure, adjusted by font metrics; onDraw reads them for
     * centring.
     */
    public Rect textBounds;
    /**
     * Values 0 and 1 select the vertical cases, 2 and 3 the horizontal ones, in both onMeasure and
     * onDraw.
     */
    public int orientation;

    public VerticalTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        textBounds = new Rect();

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, ResourceIds.verticalTextViewAttrs);
        // Reads the first attribute of the styleable array, defaulting to 0, the top-to-bottom
        // case.
        this.orientation = typedArray.getInt(0, 0);
        typedArray.recycle();

        this.requestLayout();
        this.invalidate();
    }

    /**
     * Returns the spec size under EXACTLY. Otherwise the wanted size is text width plus left and
     * right padding, capped by the spec size under AT_MOST. Example: padding 4 and 6 with text
     * width 50 gives 60 when unspecified, or 40 under AT_MOST 40.
     */
    public final int measureWidth(final int measureSpec) {
        final int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode != MeasureSpec.EXACTLY) {

            final int textAndLeftPadding = super.getPaddingLeft() + this.textBounds.width();
            final int desiredWidth = super.getPaddingRight() + textAndLeftPadding;

            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(desiredWidth, size);
            } else {
                size = desiredWidth;
            }
        }

        return size;
    }

    /**
     * Same rule as measureWidth but with text height and top and bottom padding; for vertical
     * orientations it is applied to the width spec.
     */
    public final int measureHeight(final int measureSpec) {
        final int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode != MeasureSpec.EXACTLY) {

            final int textAndTopPadding = super.getPaddingTop() + this.textBounds.height();
            final int desiredHeight = super.getPaddingBottom() + textAndTopPadding;

            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(desiredHeight, size);
            } else {
                size = desiredHeight;
            }
        }

        return size;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        canvas.save();

        final Path path = new Path();
        switch (orientation) {
            case 0: {
                final int startX = (int)this.getPaint().getFontMetrics().bottom;
                // Shift binds looser than minus, so this is (height - text width) / 2. With height
                // 200 and text width 80, the path runs from y 60 down to y 140 at x equal to the
                // font's bottom metric.
                final int startY = this.getHeight() - this.textBounds.width() >> 1;

                final int endX = (int)this.getPaint().getFontMetrics().bottom;
                final int endY = this.getHeight() + this.textBounds.width() >> 1;

                path.moveTo(startX, startY);
                path.lineTo(endX, endY);
                break;
            }
            case 1: {
                // The line sits at x (width + text height) / 2 and runs upward from (height + text
                // width) / 2, so the text reads bottom to top.
                final int startX = this.getWidth() + this.textBounds.height() >> 1;
                final int startY = this.getHeight() + this.textBounds.width() >> 1;

                final int endX = this.getWidth() + this.textBounds.height() >> 1;
                final int endY = this.getHeight() - this.textBounds.width() >> 1;

                path.moveTo(startX, startY);
                path.lineTo(endX, endY);
                break;
            }
            case 2: {
                // Horizontal, left to right, centred on the width, with the baseline at (height +
                // text height) / 2.
                final int startX = this.getWidth() - this.textBounds.width() >> 1;
                final int startY = this.getHeight() + this.textBounds.height() >> 1;

                final int endX = this.getWidth() + this.textBounds.width() >> 1;
                final int endY = this.getHeight() + this.textBounds.height() >> 1;

                path.moveTo(startX, startY);
                path.lineTo(endX, endY);
                break;
            }
            case 3: {
                // Runs right to left at y (height - text height) / 2, so the text is drawn upside
                // down.
                final int startX = this.getWidth() + this.textBounds.width() >> 1;
                final int startY = this.getHeight() - this.textBounds.height() >> 1;

                final int endX = this.getWidth() - this.textBounds.width() >> 1;
                final int endY = this.getHeight() - this.textBounds.height() >> 1;
                path.moveTo(startX, startY);
                path.lineTo(endX, endY);
                break;
            }
        }

        // super.onDraw is not called, so the current text color is applied to the paint here
        // before drawing.
        this.getPaint().setColor(this.getCurrentTextColor());

        canvas.drawTextOnPath(this.getText().toString(), path, 0, 0, this.getPaint());
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bounds are recomputed on every measure pass, so text that changes and triggers a new
        // layout resizes the view.
        this.getPaint().getTextBounds(this.getText().toString(), 0, this.getText().length(), this.textBounds);


        // Shifts top by the rounded (font top - ascent) and bottom by the rounded -(font bottom -
        // descent). With top -30 and ascent -25, the bounds top moves 5 pixels up.
        this.textBounds = new Rect(this.textBounds.left,
                this.textBounds.top + Math.round(this.getPaint().getFontMetrics().top - this.getPaint().getFontMetrics().ascent),
                this.textBounds.right,
                this.textBounds.bottom - Math.round(this.getPaint().getFontMetrics().bottom - this.getPaint().getFontMetrics().descent));

        switch (this.orientation) {
            case 0:
            case 1: {
                // Vertical text: the width spec is measured against text height and the height
                // spec against text width.
                final int measuredWidth = this.measureHeight(widthMeasureSpec);
                final int measuredHeight = this.measureWidth(heightMeasureSpec);
                this.setMeasuredDimension(measuredWidth, measuredHeight);
                break;
            }
            case 2:
            case 3: {
                final int measuredWidth = this.measureWidth(widthMeasureSpec);
                final int measuredHeight = this.measureHeight(heightMeasureSpec);
                this.setMeasuredDimension(measuredWidth, measuredHeight);
                break;
            }
        }
    }
}
