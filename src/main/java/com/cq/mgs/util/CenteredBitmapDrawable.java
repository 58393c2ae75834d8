/*
 * Draws a bitmap at its own pixel size, centered on the canvas, by undoing the scale and
 * translation that the canvas matrix already holds. The bitmap's size is reported as the minimum
 * size, and one float array is reused on every draw.
 */
package com.cq.mgs.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 居中显示bitmap的drawable
 */
public class CenteredBitmapDrawable extends Drawable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int height,width;
	private final Bitmap bitmap;
	private final float[] matrixValues = new float[9];

	public CenteredBitmapDrawable(Resources res,int resId){
		this(BitmapFactory.decodeResource(res, resId));
	}

	public CenteredBitmapDrawable(Bitmap bitmap) {
		height = bitmap.getHeight();
		width = bitmap.getWidth();
		this.bitmap = bitmap;
	}

	@Override
	public void draw(Canvas canvas) {
		final Matrix matrix = canvas.getMatrix();

		matrix.getValues(matrixValues);

		// Example: canvas width 400, bitmap width 100, translate 20, scale 2 gives (150 - 20) / 2
		// = 65. With scale 1/2, a point x lands at 2 * (x / 2 + 65) + 20 = x + 150, which is
		// centered.
		matrixValues[Matrix.MTRANS_X] = ((canvas.getWidth() - width) / 2 - matrixValues[Matrix.MTRANS_X]) / matrixValues[Matrix.MSCALE_X];
		matrixValues[Matrix.MTRANS_Y] = ((canvas.getHeight() - height) / 2 - matrixValues[Matrix.MTRANS_Y]) / matrixValues[Matrix.MSCALE_Y];
		matrixValues[Matrix.MSCALE_X] = 1 / matrixValues[Matrix.MSCALE_X];
		matrixValues[Matrix.MSCALE_Y] = 1 / matrixValues[Matrix.MSCALE_Y];
		matrix.setValues(matrixValues);

		canvas.drawBitmap(bitmap, matrix, paint);
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	@Override
	public int getMinimumHeight() {
		return height;
	}

	@Override
	public int getMinimumWidth() {
		return width;
	}
}
