package com.ralsalor.handwrite.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Freehand drawing surface. Every touch event becomes a Point, and onDraw replays the whole list
 * as connected line segments.
 */
public class DrawView extends View implements View.OnTouchListener {

	private static final String TAG = "DrawView";
	
	Point point;
	
	List<Point> points = new ArrayList<Point>();
	Paint paint = new Paint();

	float prevX = 0;
	float prevY = 0;
	float startX = 0;
	float startY = 0;
	
	public DrawView(Context context) {
		super(context);
		_init();
	}

	/**
	 * With initial=true, one fixed point at (150,10) is added and the start is set to (10,10), so
	 * every draw shows a line from (10,10) to (150,10).
	 */
	public DrawView(Context context, boolean initial) {
		super(context);
		_init();

		if (initial) {
			Point initialPoint = new Point();
			
			this.startX = 10;
			this.startY = 10;

			initialPoint.xSrc = 150;
			initialPoint.ySrc = 10;
			initialPoint.fixed = true;
			
			points.add(initialPoint);
			invalidate();
		}
	}
	
	private void _init() {
		setFocusable(true);
		setFocusableInTouchMode(true);
		
		this.setOnTouchListener(this);

		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(10);
		paint.setAntiAlias(true);
	
		// Replaces the list created by the field initializer.
		points = new ArrayList<Point>();

		invalidate();
	}
	
	public void changePaint(Paint paint) {
		this.paint = paint;
		this.invalidate();
	}
	
	/**
	 * Replaces the list instead of clearing it.
	 */
	public void eraseAll() {
		this.points = new ArrayList<Point>();
		this.invalidate();
	}

	/**
	 * Each draw starts prev at the start point. An initial point moves prev and draws a zero-length
	 * line. A plain point draws from prev and advances it. A finish point draws nothing. A fixed
	 * point draws but leaves prev unchanged.
	 */
	@Override
	public void onDraw(Canvas canvas) {	
		prevX = startX;
		prevY = startY;
		for (Point point : points) {
			if (point.initial) {
				prevX = point.xSrc;
				prevY = point.ySrc;
				canvas.drawLine(prevX, prevY, point.xSrc, point.ySrc, paint);
			} else {
				if (!point.finish) {
					canvas.drawLine(prevX, prevY, point.xSrc, point.ySrc, paint);
					if (!point.fixed) {
					prevX = point.xSrc;
					prevY = point.ySrc;
					}
				}				
			}
		}
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
	    point = new Point();
	    point.xSrc = event.getX();
	    point.ySrc = event.getY();

	    // Only DOWN and UP are flagged. MOVE and other actions add plain points that extend the
	    // stroke.
	    switch(event.getAction()) {
	    case MotionEvent.ACTION_DOWN:
	        point.initial = true;
	        break;

	    case MotionEvent.ACTION_UP:
	        point.finish = true;
	        break;
	    }

		points.add(point);
		invalidate();
		// Returning true keeps the rest of the gesture coming after ACTION_DOWN.
		return true;
	}
}
