/*
 * Keeps one Matrix and writes it to the ImageView after every touch event. A first finger starts
 * DRAG, and a second finger far enough away starts ZOOM about the midpoint of the two fingers.
 * Each move rebuilds the matrix from savedMatrix plus the whole gesture so far. The zoom buttons
 * instead scale the view's current image matrix by a fixed step about its centre.
 */
package com.dormero.navigaterapp.map;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dormero.navigaterapp.R;

/**
 * Pans the map image with one finger and zooms it with two; the zoom buttons scale it about the
 * view's centre.
 */
public final class MapZoomListener implements View.OnTouchListener, View.OnClickListener {
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	private final ImageView view;
	private final Matrix matrix = new Matrix();
	private final Matrix savedMatrix = new Matrix();
	private final PointF start = new PointF();
	private final PointF mid = new PointF();
	private int mode = NONE;
	/**
	 * Finger spacing when ZOOM began; each move divides the new spacing by it.
	 */
	private float oldDist = 1f;

	public MapZoomListener(Context context, ImageView view) {
		this.view = view;
		view.setScaleType(ImageView.ScaleType.MATRIX);
	}

	/**
	 * Drops the gesture in progress, for a newly shown floor.
	 */
	public void reset() {
		mode = NONE;
		matrix.reset();
		savedMatrix.reset();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Starting from the view's own matrix keeps any scaling the buttons wrote to the view
			// directly.
			matrix.set(view.getImageMatrix());
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// Fingers closer than 10 px start no zoom, since a tiny starting spacing would turn
			// small moves into huge scales. In that case the mode stays DRAG.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				// Resetting to savedMatrix on each move applies the total offset since
				// ACTION_DOWN, not a per-event delta.
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					matrix.set(savedMatrix);
					// Example: fingers 100 px apart at the start and 150 px now give scale 1.5.
					float scale = newDist / oldDist;
					matrix.postScale(scale, scale, mid.x, mid.y);
				}
			}
			break;
		}
		view.setImageMatrix(matrix);
		return true;
	}

	@Override
	public void onClick(View v) {
		float scale;
		if (v.getId() == R.id.zoomInButton) {
			scale = 1.25f;
		} else if (v.getId() == R.id.zoomOutButton) {
			scale = 0.8f;
		} else {
			return;
		}
		matrix.set(view.getImageMatrix());
		// The two steps undo each other: zooming in and then out gives 1.25 × 0.8 = 1.
		matrix.postScale(scale, scale, view.getWidth() / 2f, view.getHeight() / 2f);
		view.setImageMatrix(matrix);
	}

	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
