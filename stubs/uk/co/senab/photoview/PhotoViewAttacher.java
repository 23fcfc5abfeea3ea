package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * Stand-in for the PhotoView library: the touch listener of an ImageView. Every event is
 * reported to the touch listener, a tap to the tap listener. A picture laid out to fill the view
 * (CENTER_CROP, or MATRIX once moved) is panned by one finger and zoomed by two through the
 * image matrix, always covering the view; other scale types, such as a centred placeholder, stay
 * as they are.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
	/**
	 * How far past the covering scale a pinch may zoom.
	 */
	private static final float MAX_ZOOM = 4f;

	private final ImageView imageView;
	private final int touchSlop;
	private OnViewTapListener onViewTapListener;
	private touchHasActivateListener touchListener;

	private boolean tapping;
	private boolean dragging;
	private boolean resetTouch;
	private float downX, downY;
	private float lastX, lastY, lastSpan;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		touchSlop = ViewConfiguration.get(imageView.getContext()).getScaledTouchSlop();
		imageView.setOnTouchListener(this);
		imageView.addOnLayoutChangeListener(this);
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		onViewTapListener = listener;
	}

	public void setTouchAcitivateListener(touchHasActivateListener listener) {
		touchListener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (touchListener != null) {
			touchListener.isTouching(v, event);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			tapping = true;
			dragging = false;
			downX = event.getX();
			downY = event.getY();
			lastX = downX;
			lastY = downY;
			lastSpan = 0;
			resetTouch = false;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			tapping = false;
			dragging = true;
			resetTouch = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (tapping && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
				tapping = false;
				dragging = true;
			}
			if (dragging) {
				move(event);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (tapping && onViewTapListener != null) {
				onViewTapListener.onViewTap(v, event.getX(), event.getY());
			}
			tapping = false;
			dragging = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			tapping = false;
			dragging = false;
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Pans by the movement of the fingers' centre and, with two fingers, scales by the change of
	 * their distance about that centre. After a finger goes down or up it only takes new
	 * starting points.
	 */
	private void move(MotionEvent event) {
		int count = Math.min(event.getPointerCount(), 2);
		float x = 0, y = 0;
		for (int i = 0; i < count; i++) {
			x += event.getX(i) / count;
			y += event.getY(i) / count;
		}
		float span = count < 2 ? 0 : (float) Math.hypot(event.getX(0) - event.getX(1),
				event.getY(0) - event.getY(1));
		if (resetTouch) {
			resetTouch = false;
		} else if (isMovable()) {
			if (imageView.getParent() != null) {
				imageView.getParent().requestDisallowInterceptTouchEvent(true);
			}
			Matrix matrix = new Matrix(imageView.getImageMatrix());
			matrix.postTranslate(x - lastX, y - lastY);
			if (count == 2 && lastSpan > 0 && span > 0) {
				float factor = span / lastSpan;
				matrix.postScale(factor, factor, x - imageView.getPaddingLeft(),
						y - imageView.getPaddingTop());
			}
			applyMatrix(matrix);
		}
		lastX = x;
		lastY = y;
		lastSpan = span;
	}

	/**
	 * A moved picture keeps covering the view when the view is resized.
	 */
	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
			int oldTop, int oldRight, int oldBottom) {
		if (imageView.getScaleType() == ScaleType.MATRIX && isMovable()) {
			applyMatrix(new Matrix(imageView.getImageMatrix()));
		}
	}

	private boolean isMovable() {
		ScaleType scaleType = imageView.getScaleType();
		Drawable drawable = imageView.getDrawable();
		return (scaleType == ScaleType.CENTER_CROP || scaleType == ScaleType.MATRIX)
				&& drawable != null && drawable.getIntrinsicWidth() > 0
				&& drawable.getIntrinsicHeight() > 0 && viewWidth() > 0 && viewHeight() > 0;
	}

	/**
	 * Keeps the scale between the covering scale and MAX_ZOOM times it, and no picture edge
	 * inside the view, then sets the matrix.
	 */
	private void applyMatrix(Matrix matrix) {
		Drawable drawable = imageView.getDrawable();
		float width = drawable.getIntrinsicWidth();
		float height = drawable.getIntrinsicHeight();
		float viewWidth = viewWidth();
		float viewHeight = viewHeight();

		float[] values = new float[9];
		matrix.getValues(values);
		float scale = values[Matrix.MSCALE_X];
		float minScale = Math.max(viewWidth / width, viewHeight / height);
		float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, scale));
		if (target != scale) {
			matrix.postScale(target / scale, target / scale, viewWidth / 2, viewHeight / 2);
		}

		RectF rect = new RectF(0, 0, width, height);
		matrix.mapRect(rect);
		float dx = 0, dy = 0;
		if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < viewWidth) {
			dx = viewWidth - rect.right;
		}
		if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < viewHeight) {
			dy = viewHeight - rect.bottom;
		}
		matrix.postTranslate(dx, dy);

		imageView.setScaleType(ScaleType.MATRIX);
		imageView.setImageMatrix(matrix);
	}

	private int viewWidth() {
		return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
	}

	private int viewHeight() {
		return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
	}

	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}

	public interface touchHasActivateListener {
		void isTouching(View v, MotionEvent event);
	}
}
