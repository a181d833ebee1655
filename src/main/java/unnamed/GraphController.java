/*
 * Holds a graph view's displayed range and turns touch gestures into range changes and redraws.
 * Pinches from scaleDetector resize viewport around its horizontal center and clamp it to the full
 * range in viewportAuto, widened by xLimits. After each pinch step, graphView is refreshed and a
 * new frame is posted. gestureListener only reports whether touches are consumed, going by
 * graphView.isAnimating. draw paints the four edge glow effects and keeps frames coming while any
 * of them still glows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;

public class GraphController
{
	public double xMinimum = Double.NaN;
	
	public double yMinimum = Double.NaN;

	/**
	 * Optional extra horizontal bounds: NaN on a side means none, and a set side can only widen
	 * the range taken from viewportAuto.
	 */
	public DoubleRect xLimits = new DoubleRect(Double.NaN, Double.NaN, Double.NaN, Double.NaN);
	
	public boolean xFixed;

	public boolean yFixed;
	
	public boolean zFixed;

	
	public final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
        	
            // Only the x range changes. Example: viewport 0..10 with scale factor 2 gives center 5
            // and newWidth 5, so the range becomes 2.5..7.5; a factor below 1 widens it.
            final double oldWidth = viewport.width();

            // zoom around the center of the current range
    		double centerX = oldWidth / 2 + viewport.left;

        	final double newWidth = oldWidth / detector.getScaleFactor();
			viewport.left = centerX - newWidth / 2;
			viewport.right = viewport.left + newWidth;

            // A left edge below leftBound is slid right to leftBound, keeping the new width.
            double leftBound = getMinX(true);
            
            if (!Double.isNaN(xLimits.left))
            	leftBound = Math.min(leftBound, xLimits.left);
            
            if (viewport.left < leftBound) {
            	viewport.left = leftBound;
            	viewport.right = leftBound + newWidth;
            }

            double rightBound = getMaxX(true);
            
            if (!Double.isNaN(xLimits.right))
            	rightBound = Math.max(rightBound, xLimits.right);
            
            // A zero width pins the right edge to rightBound; the overshoot check below still uses
            // left plus newWidth.
            if (newWidth==0)
            	viewport.right = rightBound;
            
            // A range past rightBound is slid left, or clamped to exactly leftBound..rightBound if
            // sliding would cross leftBound. Example: full range 0..8, viewport 4..8 and factor
            // 0.5 give newWidth 8, left 2 and overshoot 2, so shiftedLeft 0 is not above 0 and the
            // viewport becomes 0..8.
            final double overshoot = viewport.left + newWidth - rightBound;
            if (overshoot>0) {
            	double shiftedLeft = viewport.left-overshoot;
            	if (shiftedLeft>leftBound) {
	                viewport.left = shiftedLeft;
	                viewport.right = viewport.left + newWidth;
            	}
            	else {
	                viewport.left = leftBound;
	                viewport.right = rightBound;
            	}
            }

            graphView.refresh(true, false);
            graphView.postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning false while graphView animates makes the detector skip this pinch, so
            // onScale is not called for it.
            if (graphView.isAnimating) {
                return false;
            }
            
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            graphView.postInvalidateOnAnimation();
        }
    };
	
    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Touch sequences are consumed only while graphView animates; onScroll reports the
            // same and does not move the viewport.
            return graphView.isAnimating;
        }
        
        @Override
        public boolean onScroll(final MotionEvent e1, final MotionEvent e2, float distanceX, float distanceY) {
        	return graphView.isAnimating;
        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, float velocityX, float velocityY) {
            // A fling is reported as handled without touching scroller or the viewport.
            return true;
        }

    };
	
    public Paint paint;
    
    public final GraphView graphView;

    /**
     * get first displayed x coordinate of graph view
     * @return leftest x value
     */
    public double getMinX(boolean completeRange) {
    	// completeRange selects viewportAuto, the full range used as pinch bounds, instead of the
    	// displayed viewport; the three getters below follow the same rule.
    	return (completeRange? viewportAuto:viewport).left;
    }

    public double getMinY(boolean completeRange) {
    	return (completeRange? viewportAuto:viewport).bottom;
    }

    public double getMaxY(boolean completeRange) {
        return (completeRange? viewportAuto:viewport).top;
    }

    public double getMaxX(boolean completeRange) {
    	return (completeRange? viewportAuto:viewport).right;
    }
    
    /**
     * mode how the viewport of this direction should behave
     */
    public enum ViewportMode {
		INITIAL,
		
		AUTO_ADJUSTED,
		
		FIX
	}
	
	/**
	 * Both start as INITIAL; setXFixed and setYFixed switch them to FIX, and clearing the flag
	 * leaves them unchanged.
	 */
	public ViewportMode xMode;
	
	public ViewportMode yMode;
    
    /**
     * viewport is the displayed range that pinches change; viewportAuto is the full range that the
     * getters read when completeRange is true.
     */
    public DoubleRect viewport = new DoubleRect();
    
    public DoubleRect viewportAuto = new DoubleRect();
    
    public OverScroller scroller;
        
    public EdgeEffectWrapper edgeTop;
    public EdgeEffectWrapper edgeBottom;
    public EdgeEffectWrapper edgeLeft;
    public EdgeEffectWrapper edgeRight;
    
	public GraphController(GraphView graphView) {
		final Context context = graphView.getContext();
		
        scroller = new OverScroller(context);
		
        edgeTop = new EdgeEffectWrapper(context);
        edgeBottom = new EdgeEffectWrapper(context);
        
        edgeLeft = new EdgeEffectWrapper(context); 
        edgeRight = new EdgeEffectWrapper(context); 
        
    	gestureDetector = new GestureDetector(context, gestureListener);
    	scaleDetector = new ScaleGestureDetector(context, scaleListener);
    	
    	this.graphView = graphView;
    	
    	xMode = yMode = ViewportMode.INITIAL;
    	
    	paint = new Paint();
	}
	
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    
	public void draw(Canvas canvas) {
        // Each unfinished edge is drawn in its own saved canvas state, moved so that the effect's
        // local top edge lies along that side of the content area.
        boolean needsInvalidation = false;
        
        if (!edgeTop.isFinished()) {
	    	int restoreCount = canvas.save();
	    	canvas.translate(graphView.getGraphContentLeft(), graphView.getGraphContentTop());
	
	    	edgeTop.edge.setSize(graphView.getGraphContentWidth(), graphView.getGraphContentHeight());
	    	
	        boolean stillGlowing = edgeTop.edge.draw(canvas);
	
	        canvas.restoreToCount(restoreCount);
	
	        needsInvalidation |= stillGlowing;
        }

        if (!edgeBottom.isFinished()) {
            int restoreCount = canvas.save();
            
            canvas.translate(graphView.getGraphContentLeft(), graphView.getGraphContentTop()+graphView.getGraphContentHeight());
            // From the bottom-left corner, a rotation about the middle of the width flips the glow
            // to rise from the bottom edge.
            canvas.rotate(180, graphView.getGraphContentWidth()/2, 0);

            edgeBottom.edge.setSize(graphView.getGraphContentWidth(), graphView.getGraphContentHeight());
            
            if (edgeBottom.edge.draw(canvas))
                needsInvalidation = true;

            canvas.restoreToCount(restoreCount);
        }
        
        if (!edgeLeft.isFinished()) {
            int restoreCount = canvas.save();
            canvas.translate(graphView.getGraphContentLeft(), graphView.getGraphContentTop() + graphView.getGraphContentHeight());
            // Rotating -90 at the bottom-left corner runs the effect up the left side, so width
            // and height are passed swapped.
            canvas.rotate(-90, 0, 0);

            edgeLeft.edge.setSize(graphView.getGraphContentHeight(), graphView.getGraphContentWidth());
            boolean stillGlowing = edgeLeft.edge.draw(canvas);
            canvas.restoreToCount(restoreCount);

            needsInvalidation |= stillGlowing;
        }

        if (!edgeRight.isFinished()) {
            int restoreCount = canvas.save();
            // Rotating 90 at the top-right corner runs the effect down the right side, again with
            // the size swapped.
            canvas.translate(graphView.getGraphContentLeft() + graphView.getGraphContentWidth(), graphView.getGraphContentTop());
            canvas.rotate(90, 0, 0);

            edgeRight.edge.setSize(graphView.getGraphContentHeight(), graphView.getGraphContentWidth());
            boolean stillGlowing = edgeRight.edge.draw(canvas);
            canvas.restoreToCount(restoreCount);

            needsInvalidation |= stillGlowing;
        }
        
        // While any edge still glows, another frame is scheduled, which runs draw again.
        if (needsInvalidation) {
            graphView.postInvalidateOnAnimation();
        }
	}
	
	public void setXFixed(boolean fixed) {
		xFixed = fixed;
		
		if (xFixed)
			xMode = ViewportMode.FIX;
	}
	
	public void setYFixed(boolean fixed) {
		yFixed = fixed;
		
		if (yFixed)
			yMode = ViewportMode.FIX;
	}
}
