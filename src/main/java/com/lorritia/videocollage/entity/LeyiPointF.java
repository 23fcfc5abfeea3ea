/*
 * PointF with vector helpers. The static forms take a start and an end point, and the instance
 * forms use this point as the start. Each returns the offset end minus start, the half-way
 * coordinates or the straight-line distance.
 */
package com.lorritia.videocollage.entity;

import android.graphics.Point;
import android.graphics.PointF;

public class LeyiPointF extends PointF {

	public LeyiPointF() {
		super();
	}

	public LeyiPointF(float x, float y) {
		super(x, y);
	}

	public LeyiPointF(Point point) {
		super(point);
	}

	/**
	 * Euclidean length of the offset: from (0,0) to (3,4), dx 3 and dy 4 give sqrt(9+16) = 5.
	 */
	public static float distance(PointF startP, PointF endP) {
		float dx = getDx(startP, endP);
		float dy = getDy(startP, endP);
		return (float) Math.sqrt(dx * dx + dy * dy);

	}

	public static float getDx(PointF startP, PointF endP) {
		return endP.x - startP.x;
	}

	public static float getDy(PointF startP, PointF endP) {
		return endP.y - startP.y;
	}

	/**
	 * Average of the two x values, e.g. 2 and 6 give 4; the order of the points does not matter.
	 */
	public static float getMidX(PointF startP, PointF endP) {
		return (endP.x + startP.x) / 2;
	}

	public static float getMidY(PointF startP, PointF endP) {
		return (endP.y + startP.y) / 2;
	}

	public static PointF midPointF(PointF startP, PointF endP) {
		float midX = LeyiPointF.getMidX(startP, endP);
		float midY = LeyiPointF.getMidY(startP, endP);
		return new PointF(midX, midY);
	}

	public float distance(PointF endP) {

		float dx = getDx(endP);
		float dy = getDy(endP);
		return (float) Math.sqrt(dx * dx + dy * dy);

	}

	public float getDx(PointF endP) {
		return endP.x - this.x;
	}

	public float getDy(PointF endP) {
		return endP.y - this.y;
	}

	public float getMidX(PointF endP) {
		return (this.x + endP.x) / 2;
	}

	public float getMidY(PointF endP) {
		return (this.y + endP.y) / 2;
	}

	public PointF midPointF(PointF endP) {
		float midX = getMidX(endP);
		float midY = getMidY(endP);
		return new PointF(midX, midY);
	}
}
