/*
 * Draws a frame layout preview: a rectangle of drawWidth by drawHeight centred in the view,
 * coloured by selection state, with one rectangle per FrameContent of the attached FrameInfo
 * painted over it. Size, padding and colours are plain fields read at draw time. Only setFrameInfo
 * requests a redraw, so callers of the other setters must invalidate the view themselves to see
 * the change.
 */
package com.lorritia.videocollage.leyiview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorritia.videocollage.entity.FrameContent;
import com.lorritia.videocollage.entity.FrameInfo;

public class FrameView extends View {

	private FrameInfo frameInfo;
	private Paint framePaint;
	private Paint contentPaint;
	private int contentColor;
	private int selectedColor;
	// 未选中时边框的颜色
	private int bgColor;
	private boolean frameSelected = false;
	/**
	 * Size of the drawn frame in pixels, not of the view; both stay 0 until setDrawWidth and
	 * setDrawHeight are called, and until then the frame has no area.
	 */
	private int drawWidth;
	private int drawHeight;
	private int padding;

	public int getDrawHeight() {
		return drawHeight;
	}

	public int getDrawWidth() {
		return drawWidth;
	}

	public FrameView(Context context) {
		super(context);
		init();
	}

	public FrameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FrameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {

		selectedColor = Color.rgb(178, 107, 169);
		bgColor = Color.WHITE;
		contentColor = Color.rgb(211, 185, 212);

		contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		contentPaint.setColor(contentColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (frameSelected) {
			framePaint.setColor(selectedColor);
		} else {
			framePaint.setColor(bgColor);
		}
		canvas.drawColor(Color.TRANSPARENT);
		// Centres the frame: with a view 200 wide and drawWidth 160, offsetX is (200 - 160) / 2 =
		// 20.
		int offsetX = (getWidth() - getDrawWidth()) / 2;
		int offsetY = (getHeight() - getDrawHeight()) / 2;
		canvas.drawRect(offsetX, offsetY, offsetX + getDrawWidth(), offsetY
				+ getDrawHeight(), framePaint);
		if (frameInfo != null)
			for (int i = 0; i < frameInfo.getContentSize(); i++) {
				FrameContent content = frameInfo.get(i);
				// Content corners are scaled over the frame size minus padding; the top-left
				// corner also adds padding, the bottom-right does not. With offsetX 20, drawWidth
				// 160 and padding 10, a left x of 0.5 maps to 20 + 150 * 0.5 + 10 = 105 and a
				// right x of 1.0 maps to 20 + 150 = 170.
				canvas.drawRect(
						offsetX
								+ (getDrawWidth() - padding)
								* content.getLeftTopX() + padding,
						offsetY
								+ (getDrawHeight() - padding)
								* content.getLeftTopY() + padding, offsetX
								+ (getDrawWidth() - padding)
								* content.getRightButtonX(), offsetY
								+ (getDrawHeight() - padding)
								* content.getRightButtonY(), contentPaint);
			}
	}

	public void setBgColor(int color) {
		this.bgColor = color;
	}

	public void setContentColor(int color) {
		this.contentColor = color;
		contentPaint.setColor(contentColor);
	}

	public void setDrawHeight(int drawHeight) {
		this.drawHeight = drawHeight;
	}

	public void setDrawWidth(int drawWidth) {
		this.drawWidth = drawWidth;
	}

	public void setFrameInfo(FrameInfo frameInfo) {
		this.frameInfo = frameInfo;
		invalidate();
	}

	public boolean isFrameSelected() {
		return frameSelected;
	}

	public void setFrameSelected(boolean frameSelected) {
		this.frameSelected = frameSelected;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
	}

	public FrameInfo getFrameInfo() {
		return this.frameInfo;
	}

}
