/* Stand-in for the seek-bar library's slider: a track with ticks and tick texts, a thumb dragged between min and max. */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class SliderView extends View {
    public static class Builder {
        public final SliderConfig config;

        public Builder(android.content.Context context) {
            config = new SliderConfig(context);
        }
    }

    public final SliderConfig config;
    public float progress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SliderView(Builder builder) {
        super(builder.config.context);
        config = builder.config;
        setProgress(config.progress);
    }

    public float getProgress() {
        return progress;
    }

    /** Clamps to min..max and, unless smooth, snaps to the nearest tick. */
    public void setProgress(float value) {
        float p = Math.max(config.min, Math.min(config.max, value));
        if (!config.smooth && config.tickCount > 1) {
            float step = (config.max - config.min) / (config.tickCount - 1);
            p = config.min + Math.round((p - config.min) / step) * step;
        }
        progress = p;
        invalidate();
    }

    private int knob() {
        return Math.max(config.thumbSize, config.tickMarkSize);
    }

    /** Room at one end of the track: half the thumb or half that end's tick text. */
    private float end(int tick) {
        float room = knob() / 2f;
        if (config.showTickTexts && config.tickTexts != null && tick >= 0 && tick < config.tickTexts.length && config.tickTexts[tick] != null) {
            paint.setTextSize(config.tickTextSize);
            room = Math.max(room, paint.measureText(config.tickTexts[tick].toString()) / 2);
        }
        return room;
    }

    private float trackLeft() {
        return getPaddingLeft() + end(0);
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - end(config.tickCount - 1) - trackLeft());
    }

    private float xOf(float value) {
        float range = config.max - config.min;
        return trackLeft() + (range > 0 ? (value - config.min) / range : 0) * trackWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int text = config.showTickTexts ? config.tickTextSize * 2 : 0;
        int indicator = config.indicatorMode != 0 ? config.tickTextSize * 2 : 0;
        int height = getPaddingTop() + getPaddingBottom() + knob() + text + indicator;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int indicator = config.indicatorMode != 0 ? config.tickTextSize * 2 : 0;
        float y = getPaddingTop() + indicator + knob() / 2f, left = trackLeft(), thumb = xOf(progress);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(config.tickTextSize);
        paint.setStrokeWidth(config.trackSize);
        paint.setColor(config.trackColor);
        canvas.drawLine(left, y, left + trackWidth(), y, paint);
        paint.setStrokeWidth(config.progressTrackSize);
        paint.setColor(config.progressColor);
        canvas.drawLine(left, y, thumb, y, paint);
        for (int i = 0; i < config.tickCount; i++) {
            float x = left + (config.tickCount > 1 ? trackWidth() * i / (config.tickCount - 1) : 0);
            if (config.tickMarkType != 0) {
                paint.setColor(config.tickMarkColor);
                paint.setStrokeWidth(Math.max(1, config.trackSize / 2f));
                canvas.drawLine(x, y - config.tickMarkSize / 4f, x, y + config.tickMarkSize / 4f, paint);
            }
            if (config.showTickTexts && config.tickTexts != null && i < config.tickTexts.length && config.tickTexts[i] != null) {
                paint.setColor(config.tickTextColor);
                String text = config.tickTexts[i].toString();
                canvas.drawText(text, x, y + knob() / 2f + config.tickTextSize * 1.5f, paint);
            }
        }
        paint.setColor(config.thumbColor);
        canvas.drawCircle(thumb, y, config.thumbSize / 2f, paint);
        if (indicator != 0) {
            String label = progress == (long) progress ? String.valueOf((long) progress) : String.format("%.1f", progress);
            canvas.drawText(label, thumb, getPaddingTop() + config.tickTextSize * 1.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float range = config.max - config.min;
                setProgress(config.min + (event.getX() - trackLeft()) / trackWidth() * range);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
