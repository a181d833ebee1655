/* Stand-in for the seek-bar library's builder settings: what a SliderView shows and how it moves. */
package unnamed;

import android.content.Context;

public class SliderConfig {
    public final Context context;
    public float min = 0;
    public float max = 100;
    public float progress = 0;
    /** Ticks spread evenly from min to max; with smooth false the progress snaps to them. */
    public int tickCount = 0;
    public boolean smooth = true;
    public boolean showTickTexts;
    /** 0 draws no tick marks. */
    public int tickMarkType;
    public CharSequence[] tickTexts;
    /** 0 shows no value above the thumb. */
    public int indicatorMode;
    public int tickTextSize, trackSize, progressTrackSize, thumbSize, tickMarkSize;
    public int tickTextColor = 0xff888888, thumbColor = 0xff888888, progressColor = 0xff888888,
            trackColor = 0xffcccccc, tickMarkColor = 0xff888888;

    public SliderConfig(Context context) {
        this.context = context;
        tickTextSize = DisplayUtils.spToPx(context, 13);
        trackSize = progressTrackSize = DisplayUtils.dpToPx(context, 2);
        thumbSize = DisplayUtils.dpToPx(context, 14);
        tickMarkSize = DisplayUtils.dpToPx(context, 10);
    }
}
