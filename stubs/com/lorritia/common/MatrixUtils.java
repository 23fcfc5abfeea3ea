package com.lorritia.common;

import android.graphics.Matrix;

/**
 * Stand-in for the maker's common library: reads the scale and translation of a matrix.
 */
public class MatrixUtils {

	public static float getScaleX(Matrix matrix) {
		return getValue(matrix, Matrix.MSCALE_X);
	}

	public static float getScaleY(Matrix matrix) {
		return getValue(matrix, Matrix.MSCALE_Y);
	}

	public static float getTranslationX(Matrix matrix) {
		return getValue(matrix, Matrix.MTRANS_X);
	}

	public static float getTranslationY(Matrix matrix) {
		return getValue(matrix, Matrix.MTRANS_Y);
	}

	private static float getValue(Matrix matrix, int index) {
		float[] values = new float[9];
		matrix.getValues(values);
		return values[index];
	}
}
