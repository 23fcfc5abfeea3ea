/*
 * Describes one cell of a collage frame as a rectangle given by two corner points. The points are
 * read from the x0, y0, x1 and y1 attributes of an XML element, or set one coordinate at a time.
 * clone copies the four floats into new points, so the copy shares no point objects with the
 * source.
 */
package com.lorritia.videocollage.entity;

import org.xml.sax.Attributes;

public class FrameContent implements Cloneable {
	private LeyiPointF leftTopPoint = new LeyiPointF();
	private LeyiPointF rightButtonPoint = new LeyiPointF();

	public FrameContent() {

	}

	/**
	 * Each coordinate is looked up by attribute name. If one is absent, getIndex yields -1,
	 * getValue yields null and Float.parseFloat throws, so all four attributes are required. A
	 * null attributes argument leaves both points at 0,0.
	 */
	public FrameContent(Attributes attributes) {
		this();
		if (attributes != null) {
			leftTopPoint.x = Float.parseFloat(attributes.getValue(attributes
					.getIndex("x0")));
			leftTopPoint.y = Float.parseFloat(attributes.getValue(attributes
					.getIndex("y0")));
			rightButtonPoint.x = Float.parseFloat(attributes.getValue(attributes
					.getIndex("x1")));
			rightButtonPoint.y = Float.parseFloat(attributes.getValue(attributes
					.getIndex("y1")));
		}
	}

	@Override
	public Object clone() {
		FrameContent clone = new FrameContent();
		clone.setLeftTopX(leftTopPoint.x);
		clone.setLeftTopY(leftTopPoint.y);
		clone.setRightButtonX(rightButtonPoint.x);
		clone.setRightButtonY(rightButtonPoint.y);
		return clone;
	}

	public float getLeftTopX() {
		return leftTopPoint.x;
	}

	public float getLeftTopY() {
		return leftTopPoint.y;
	}

	public float getRightButtonX() {
		return rightButtonPoint.x;
	}

	public float getRightButtonY() {
		return rightButtonPoint.y;
	}

	public void setLeftTopX(float leftTopX) {
		this.leftTopPoint.x = leftTopX;
	}

	public void setLeftTopY(float leftTopY) {
		this.leftTopPoint.y = leftTopY;
	}

	public void setRightButtonX(float rightButtonX) {
		this.rightButtonPoint.x = rightButtonX;
	}

	public void setRightButtonY(float rightButtonY) {
		this.rightButtonPoint.y = rightButtonY;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FrameContent [leftTopPoint=");
		builder.append(leftTopPoint);
		builder.append(", rightButtonPoint=");
		builder.append(rightButtonPoint);
		builder.append("]");
		return builder.toString();
	}

}
