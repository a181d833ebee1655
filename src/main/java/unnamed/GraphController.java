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

	public DoubleRect xLimits = new DoubleRect(Double.NaN, Double.NaN, Double.NaN, Double.NaN);
	
	public boolean xFixed;

	public boolean yFixed;
	
	public boolean zFixed;

	
	public final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
        	
            final double leftSave = viewport.width();

            // zoom around the center of the current range
    		double focusX = leftSave / 2 + viewport.left;

        	final double newWidth = leftSave / detector.getScaleFactor();
			viewport.left = focusX - newWidth / 2;
			viewport.right = viewport.left + newWidth;

            double leftBound = getStartValue(true);
            
            if (!Double.isNaN(xLimits.left))
            	leftBound = Math.min(leftBound, xLimits.left);
            
            if (viewport.left < leftBound) {
            	viewport.left = leftBound;
            	viewport.right = leftBound + newWidth;
            }

            double rightBound = getMaximumValue(true);
            
            if (!Double.isNaN(xLimits.right))
            	rightBound = Math.max(rightBound, xLimits.right);
            
            if (newWidth==0)
            	viewport.right = rightBound;
            
            final double add = viewport.left + newWidth - rightBound;
            if (add>0) {
            	double sub = viewport.left-add;
            	if (sub>leftBound) {
	                viewport.left = sub;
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
            if (((GraphView)graphView).isAnimating) {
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
            boolean isAnimating = ((GraphView)graphView).isAnimating;
            
            return isAnimating;
        }
        
        @Override
        public boolean onScroll(final MotionEvent e1, final MotionEvent e2, float distanceX, float distanceY) {
        	boolean isAnimating = ((GraphView)graphView).isAnimating;

        	return isAnimating;
        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

    };
	
    public Paint paint;
    
    public final GraphView graphView;

    /**
     * get first displayed x coordinate of graph view
     * @return leftest x value
     */
    public double getStartValue(boolean recalculate) {
    	return (recalculate? viewportAuto:viewport).left;
    }

    public double getEndValue(boolean recalculate) {
    	return (recalculate? viewportAuto:viewport).bottom;
    }

    public double getMinimumValue(boolean recalculate) {
        return (recalculate? viewportAuto:viewport).top;
    }

    public double getMaximumValue(boolean recalculate) {
    	return (recalculate? viewportAuto:viewport).right;
    }
    
    /**
     * mode how the viewport of this direction should behave
     */
    public enum ViewportMode {
		INITIAL,
		
		AUTO_ADJUSTED,
		
		FIX
	}
	
	public ViewportMode xMode;
	
	public ViewportMode yMode;
    
    public DoubleRect viewport = new DoubleRect();
    
    public DoubleRect viewportAuto = new DoubleRect();
    
    public OverScroller scroller;
        
    public EdgeEffectWrapper xAxis;
    public EdgeEffectWrapper xAxisTop;
    public EdgeEffectWrapper yAxisLeft;
    public EdgeEffectWrapper yAxisRight;
    
	public GraphController(GraphView graphView) {
		final Context context = graphView.getContext();
		
        scroller = new OverScroller(context);
		
        xAxis = new EdgeEffectWrapper(context);
        xAxisTop = new EdgeEffectWrapper(context);
        
        yAxisLeft = new EdgeEffectWrapper(context); 
        yAxisRight = new EdgeEffectWrapper(context); 
        
    	gestureDetector = new GestureDetector(context, gestureListener);
    	scaleDetector = new ScaleGestureDetector(context, scaleListener);
    	
    	this.graphView = graphView;
    	
    	xMode = yMode = ViewportMode.INITIAL;
    	
    	paint = new Paint();
	}
	
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    
	public void draw(Canvas canvas) {
        boolean needsInvalidation = false;
        
        if (!xAxis.isFinished()) {
	    	int restoreCount = canvas.save();
	    	canvas.translate(graphView.getGraphContentLeft(), graphView.getGraphContentTop());
	
	    	xAxis.edge.setSize(graphView.getGraphContentWidth(), graphView.getGraphContentHeight());
	    	
	        boolean reload = xAxis.edge.draw(canvas);
	
	        canvas.restoreToCount(restoreCount);
	
	        needsInvalidation |= reload;
        }

        if (!xAxisTop.isFinished()) {
            int restoreCount = canvas.save();
            
            canvas.translate(graphView.getGraphContentLeft(), graphView.getGraphContentTop()+graphView.getGraphContentHeight());
            canvas.rotate(180, graphView.getGraphContentWidth()/2, 0);

            xAxisTop.edge.setSize(graphView.getGraphContentWidth(), graphView.getGraphContentHeight());
            
            if (xAxisTop.edge.draw(canvas))
                needsInvalidation = true;

            canvas.restoreToCount(restoreCount);
        }
        
        if (!yAxisLeft.isFinished()) {
            int restoreCount2 = canvas.save();
            canvas.translate(graphView.getGraphContentLeft(), graphView.getGraphContentTop() + graphView.getGraphContentHeight());
            canvas.rotate(-90, 0, 0);

            yAxisLeft.edge.setSize(graphView.getGraphContentHeight(), graphView.getGraphContentWidth());
            boolean reload = yAxisLeft.edge.draw(canvas);
            canvas.restoreToCount(restoreCount2);

            needsInvalidation |= reload;
        }

        if (!yAxisRight.isFinished()) {
            int restoreCount2 = canvas.save();
            canvas.translate(graphView.getGraphContentLeft() + graphView.getGraphContentWidth(), graphView.getGraphContentTop());
            canvas.rotate(90, 0, 0);

            yAxisRight.edge.setSize(graphView.getGraphContentHeight(), graphView.getGraphContentWidth());
            boolean reload = yAxisRight.edge.draw(canvas);
            canvas.restoreToCount(restoreCount2);

            needsInvalidation |= reload;
        }
        
        if (needsInvalidation) {
            graphView.postInvalidateOnAnimation();
        }
	}
	
	public void setXFixed(boolean flag) {
		xFixed = flag;
		
		if (xFixed)
			xMode = ViewportMode.FIX;
	}
	
	public void setYFixed(boolean flag) {
		yFixed = flag;
		
		if (yFixed)
			yMode = ViewportMode.FIX;
	}
}
