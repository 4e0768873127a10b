/*
 * Holds a Matrix as a style attribute whose apply leaves the paint untouched; equality delegates
 * to Matrix.equals, comparing the two matrices' values. The matrix is kept by reference, so later
 * changes to it change this attribute too.
 */
package com.elnovex.eink.style;

import android.graphics.Matrix;

public class TransformAttribute implements StyleAttribute {
	final private Matrix matrix;

	public TransformAttribute(Matrix matrix) {
		this.matrix = matrix;
	}

	public Matrix getMatrix() {
		return matrix;
	}

	@Override
	public boolean apply(StylePaint paint) {
		return false;
	}

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof TransformAttribute) {
			TransformAttribute other = (TransformAttribute) o;
			if (getMatrix().equals(other.getMatrix())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
