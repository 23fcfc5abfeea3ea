package com.lorritia.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the maker's range seek bar: two draggable thumbs that select a range between an
 * absolute minimum and maximum and report it while they move. Values come back as the same
 * Number class as the absolute minimum (Integer, Long, Short, Byte, Float or Double).
 */
public class RangeSeekBar<T extends Number> extends View {
	private static final int LINE_COLOR = Color.GRAY;
	private static final int RANGE_COLOR = 0xFF33B5E5;

	private final Class<? extends Number> numberClass;
	private final double absoluteMin;
	private double absoluteMax;
	private double selectedMin;
	private double selectedMax;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private Drawable thumb;
	private Drawable pressThumb;
	private Boolean pressedMax;
	private OnRangeSeekBarChangeListener<T> listener;

	public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
		super(context);
		numberClass = absoluteMinValue.getClass();
		absoluteMin = absoluteMinValue.doubleValue();
		absoluteMax = Math.max(absoluteMin, absoluteMaxValue.doubleValue());
		selectedMin = absoluteMin;
		selectedMax = absoluteMax;
		density = context.getResources().getDisplayMetrics().density;
		setFocusable(true);
	}

	public T getAbsoluteMinValue() {
		return toValue(absoluteMin);
	}

	public T getAbsoluteMaxValue() {
		return toValue(absoluteMax);
	}

	/**
	 * A maximum thumb at the old end follows to the new end; otherwise the selection is only
	 * clamped into the new range.
	 */
	public void setAbsoluteMaxValue(T value) {
		boolean atEnd = selectedMax >= absoluteMax;
		absoluteMax = Math.max(absoluteMin, value.doubleValue());
		selectedMax = atEnd ? absoluteMax : Math.min(selectedMax, absoluteMax);
		selectedMin = Math.min(selectedMin, selectedMax);
		invalidate();
	}

	public T getSelectedMinValue() {
		return toValue(selectedMin);
	}

	public T getSelectedMaxValue() {
		return toValue(selectedMax);
	}

	/**
	 * Clamped between the absolute minimum and the selected maximum. The listener is not told.
	 */
	public void setSelectedMinValue(T value) {
		selectedMin = clamp(value.doubleValue(), absoluteMin, selectedMax);
		invalidate();
	}

	/**
	 * Clamped between the selected minimum and the absolute maximum. The listener is not told.
	 */
	public void setSelectedMaxValue(T value) {
		selectedMax = clamp(value.doubleValue(), selectedMin, absoluteMax);
		invalidate();
	}

	public void setThumb(int resId) {
		thumb = getResources().getDrawable(resId);
		requestLayout();
		invalidate();
	}

	public void setPressThumb(int resId) {
		pressThumb = getResources().getDrawable(resId);
		requestLayout();
		invalidate();
	}

	public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize((int) (200 * density), widthMeasureSpec);
		int height = resolveSize(thumbHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		float minX = valueToX(selectedMin);
		float maxX = valueToX(selectedMax);
		float lineHalf = 1.5f * density;
		float rangeHalf = 3f * density;

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(LINE_COLOR);
		canvas.drawRect(valueToX(absoluteMin), centerY - lineHalf, valueToX(absoluteMax),
				centerY + lineHalf, paint);
		paint.setColor(RANGE_COLOR);
		canvas.drawRect(minX, centerY - rangeHalf, maxX, centerY + rangeHalf, paint);

		drawThumb(canvas, minX, centerY, Boolean.FALSE.equals(pressedMax));
		drawThumb(canvas, maxX, centerY, Boolean.TRUE.equals(pressedMax));
	}

	/**
	 * The thumb image when one is set, else a plain circle that is darker while pressed.
	 */
	private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
		Drawable image = pressed && pressThumb != null ? pressThumb : thumb;
		if (image != null) {
			int halfWidth = thumbWidth() / 2;
			int halfHeight = thumbHeight() / 2;
			image.setBounds((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth,
					(int) y + halfHeight);
			image.draw(canvas);
		} else {
			paint.setColor(pressed ? Color.DKGRAY : Color.WHITE);
			canvas.drawCircle(x, y, thumbWidth() / 2f, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(density);
			paint.setColor(RANGE_COLOR);
			canvas.drawCircle(x, y, thumbWidth() / 2f, paint);
			paint.setStyle(Paint.Style.FILL);
		}
	}

	/**
	 * Down picks the nearer thumb, each move drags it and reports the range, up or cancel
	 * releases it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		float x = event.getX();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pressedMax = Boolean.valueOf(nearerIsMax(x));
			setPressed(true);
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (pressedMax != null) {
				double value = xToValue(x);
				if (pressedMax.booleanValue()) {
					selectedMax = clamp(value, selectedMin, absoluteMax);
				} else {
					selectedMin = clamp(value, absoluteMin, selectedMax);
				}
				invalidate();
				if (listener != null) {
					listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			release();
			return true;
		default:
			return true;
		}
	}

	/**
	 * An OnTouchListener that consumes the up event keeps it from onTouchEvent, so the thumb is
	 * released here as well.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = super.dispatchTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			release();
		}
		return handled;
	}

	private void release() {
		if (pressedMax != null) {
			pressedMax = null;
			setPressed(false);
			invalidate();
		}
	}

	/**
	 * When both thumbs sit together, the side of the touch decides; at the far end it is the
	 * minimum thumb, so the two can always be pulled apart.
	 */
	private boolean nearerIsMax(float x) {
		float minDistance = Math.abs(x - valueToX(selectedMin));
		float maxDistance = Math.abs(x - valueToX(selectedMax));
		if (minDistance != maxDistance) {
			return maxDistance < minDistance;
		}
		float thumbX = valueToX(selectedMax);
		if (x != thumbX) {
			return x > thumbX;
		}
		return selectedMax < absoluteMax;
	}

	private float valueToX(double value) {
		float left = getPaddingLeft() + thumbWidth() / 2f;
		float width = getWidth() - getPaddingLeft() - getPaddingRight() - thumbWidth();
		double range = absoluteMax - absoluteMin;
		double fraction = range > 0 ? (value - absoluteMin) / range : 0;
		return (float) (left + fraction * Math.max(0, width));
	}

	private double xToValue(float x) {
		float left = getPaddingLeft() + thumbWidth() / 2f;
		float width = getWidth() - getPaddingLeft() - getPaddingRight() - thumbWidth();
		if (width <= 0) {
			return absoluteMin;
		}
		double fraction = clamp((x - left) / width, 0, 1);
		return absoluteMin + fraction * (absoluteMax - absoluteMin);
	}

	/**
	 * The thumb image's size, or 24dp when there is none or it has no size of its own.
	 */
	private int thumbWidth() {
		int width = thumb != null ? thumb.getIntrinsicWidth() : -1;
		return width > 0 ? width : (int) (24 * density);
	}

	private int thumbHeight() {
		int height = thumb != null ? thumb.getIntrinsicHeight() : -1;
		return height > 0 ? height : (int) (24 * density);
	}

	private static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * The value in the class of the absolute minimum; whole-number classes are rounded.
	 */
	@SuppressWarnings("unchecked")
	private T toValue(double value) {
		Number result;
		if (numberClass == Integer.class) {
			result = Integer.valueOf((int) Math.round(value));
		} else if (numberClass == Long.class) {
			result = Long.valueOf(Math.round(value));
		} else if (numberClass == Short.class) {
			result = Short.valueOf((short) Math.round(value));
		} else if (numberClass == Byte.class) {
			result = Byte.valueOf((byte) Math.round(value));
		} else if (numberClass == Float.class) {
			result = Float.valueOf((float) value);
		} else {
			result = Double.valueOf(value);
		}
		return (T) result;
	}

	public interface OnRangeSeekBarChangeListener<T> {
		void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
	}
}
