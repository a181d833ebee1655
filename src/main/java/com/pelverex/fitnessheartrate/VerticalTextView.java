package com.pelverex.fitnessheartrate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import unnamed.ResourceIds;
import unnamed.j2;

/***
 Simple view that work as TextView and provide vertical text
 ***/
public class VerticalTextView extends j2 {
    public Rect textBounds;
    public int orientation;

    public VerticalTextView(final Context context, final AttributeSet set) {
        super(context, set);
        textBounds = new Rect();

        TypedArray typedArray = context.obtainStyledAttributes(
                set, ResourceIds.verticalTextViewAttrs);
        this.orientation = typedArray.getInt(0, 0);
        typedArray.recycle();

        this.requestLayout();
        this.invalidate();
    }

    public final int measureWidth(final int n) {
        final int mode = android.view.View.MeasureSpec.getMode(n);
        int size = android.view.View.MeasureSpec.getSize(n);

        if (mode != 1073741824) {

            final int val = super.getPaddingLeft() + this.textBounds.width();
            final int val2 = super.getPaddingRight() + val;

            if (mode == -2147483648) {
                size = Math.min(val2, size);
            } else {
                size = val2;
            }
        }

        return size;
    }

    public final int measureHeight(final int n) {
        final int mode = android.view.View.MeasureSpec.getMode(n);
        int size = android.view.View.MeasureSpec.getSize(n);

        if (mode != 1073741824) {

            final int val = super.getPaddingTop() + this.textBounds.height();
            final int val2 = super.getPaddingBottom() + val;

            if (mode == -2147483648) {
                size = Math.min(val2, size);
            } else {
                size = val2;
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
                final int n = (int)this.getPaint().getFontMetrics().bottom;
                final int n2 = this.getHeight() - this.textBounds.width() >> 1;

                final int n3 = (int)this.getPaint().getFontMetrics().bottom;
                final int n4 = this.getHeight() + this.textBounds.width() >> 1;

                path.moveTo(n, n2);
                path.lineTo(n3, n4);
                break;
            }
            case 1: {
                final int n5 = this.getWidth() + this.textBounds.height() >> 1;
                final int n6 = this.getHeight() + this.textBounds.width() >> 1;

                final int n7 = this.getWidth() + this.textBounds.height() >> 1;
                final int n8 = this.getHeight() - this.textBounds.width() >> 1;

                path.moveTo(n5, n6);
                path.lineTo(n7, n8);
                break;
            }
            case 2: {
                final int n9 = this.getWidth() - this.textBounds.width() >> 1;
                final int n10 = this.getHeight() + this.textBounds.height() >> 1;

                final int n11 = this.getWidth() + this.textBounds.width() >> 1;
                final int n12 = this.getHeight() + this.textBounds.height() >> 1;

                path.moveTo(n9, n10);
                path.lineTo(n11, n12);
                break;
            }
            case 3: {
                final int n13 = this.getWidth() + this.textBounds.width() >> 1;
                final int n14 = this.getHeight() - this.textBounds.height() >> 1;

                final int n15 = this.getWidth() - this.textBounds.width() >> 1;
                final int n16 = this.getHeight() - this.textBounds.height() >> 1;
                path.moveTo(n13, n14);
                path.lineTo(n15, n16);
                break;
            }
        }

        this.getPaint().setColor(this.getCurrentTextColor());
        final float n18 = this.getTextSize() - (this.getPaint().getFontMetrics().descent);

        canvas.drawTextOnPath(this.getText().toString(), path, 0, 0, this.getPaint());
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.getPaint().getTextBounds(this.getText().toString(), 0, this.getText().length(), this.textBounds);


        this.textBounds = new Rect(this.textBounds.left,
                this.textBounds.top + Math.round(this.getPaint().getFontMetrics().top - this.getPaint().getFontMetrics().ascent),
                this.textBounds.right,
                this.textBounds.bottom - Math.round(this.getPaint().getFontMetrics().bottom - this.getPaint().getFontMetrics().descent));

        switch (this.orientation) {
            case 0:
            case 1: {
                final int n = this.measureHeight(widthMeasureSpec);
                final int n2 = this.measureWidth(heightMeasureSpec);
                this.setMeasuredDimension(n, n2);
                break;
            }
            case 2:
            case 3: {
                final int n3 = this.measureWidth(widthMeasureSpec);
                final int n4 = this.measureHeight(heightMeasureSpec);
                this.setMeasuredDimension(n3, n4);
                break;
            }
        }
    }
}
