package com.pelverex.fitnessheartrate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelverex.babymonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import unnamed.AppController;
import unnamed.PowerGraphView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's live graph and its axis labels, and the rules of the views it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    @Test
    public void graphDrawsEachPublishedCurve() throws Exception {
        AppHarness app = new AppHarness();
        Main main = app.launch(true);
        app.enter("parent@example.org");
        assertFalse(curveAt(main, 0.75));
        PowerGraphView graph = main.presenter.graph;
        assertEquals(1.25, graph.getWidth() / (double) graph.getHeight(), 0.01);
        LinearLayout labels = main.findViewById(R.id.power_graph_axis_labels);
        assertEquals("0", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("4000", ((TextView) labels.getChildAt(4)).getText().toString());

        publish(graph, 0.75);
        assertEquals(1023 * 8000 / 2048.0, graph.series.getHighestValueX(), 1e-9);
        assertTrue(curveAt(main, 0.75));
        publish(graph, 0.25);
        assertTrue(curveAt(main, 0.25));
        assertFalse(curveAt(main, 0.75));
        // A pinch on the still graph is taken.
        assertTrue(graph.getViewport().scaleListener.onScaleBegin(graph.getViewport().scaleDetector));
    }

    /** Publishes a flat curve as both roles' analyzers do; the graph must ask to be redrawn. */
    static void publish(PowerGraphView graph, double level) {
        double[] curve = new double[1024];
        Arrays.fill(curve, level);
        shadowOf(graph).clearWasInvalidated();
        AppController.publish(new MeasurementUpdate(curve, 60));
        AppHarness.idle(50);
        assertTrue(shadowOf(graph).wasInvalidated());
    }

    /** Draws the window (target/screen.png): is the curve's green at 2000 Hz and level y? */
    static boolean curveAt(Main main, double y) throws Exception {
        Bitmap shot = AppHarness.screenshot(main, new File("target/screen.png"));
        PowerGraphView graph = main.presenter.graph;
        int[] at = new int[2];
        graph.getLocationInWindow(at);
        return shot.getPixel(at[0] + (int) graph.toScreenX(2000), at[1] + (int) graph.toScreenY(y)) == 0xff00ff00;
    }

    static Activity screen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.main);
        return activity;
    }

    static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void powerGraphMapsPointsToFrequencies() {
        // 3 points over a distance of 21 from 5: a step of 10; scale 1000 / 500 * zoom 2 = 4.
        PowerGraphView graph = new PowerGraphView(screen(), 1000, 500, 3, 5, 21, 3,
                new Pair<>(0, 100), new Pair<>(true, true), 2);
        graph.updateValues(new double[] {0.3, 0.6, 0.9});
        double[] x = {20, 60, 100}, y = {0, 0.6, 0};
        for (int i = 0; i < 3; i++) {
            assertEquals(x[i], graph.series.values.get(i).getX(), 1e-9);
            assertEquals(y[i], graph.series.values.get(i).getY(), 0);
        }
    }

    @Test
    public void customViewsFitTextAndKeepRatio() {
        Activity activity = screen();
        FontFitButton button = activity.findViewById(R.id.stop_button);
        button.setPadding(0, 0, 0, 0);
        // textScale 0.6: a wide, low button takes 0.6 of its height ...
        button.measure(exactly(2000), exactly(50));
        assertEquals(30f, button.getTextSize(), 0);
        assertEquals(2000, button.getMeasuredWidth());
        // An unbounded height caps nothing: the text takes the width's size.
        button.measure(exactly(2000), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(button.getTextSize() > 30);
        // ... a narrow one the largest size whose text stays under 0.6 of its width.
        button.measure(exactly(200), exactly(1000));
        Paint paint = new Paint(button.getPaint());
        String text = button.getText().toString();
        assertTrue(paint.measureText(text) < 120);
        paint.setTextSize(button.getTextSize() + 1);
        assertTrue(paint.measureText(text) >= 120);

        RectangleLayout box = activity.findViewById(R.id.power_graph);
        box.measure(exactly(500), exactly(1000));
        assertEquals(400, box.getMeasuredHeight());
        box.measure(exactly(0), exactly(400));
        assertEquals(500, box.getMeasuredWidth());
    }
}
