/*
 * Stand-in for com.sendboxviwe.SandboxView, the touch view of an outside library that no registry
 * serves: it draws a bitmap that one finger drags and two fingers scale.
 */
package com.sendboxviwe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

public class SandboxView extends View {
	private final Bitmap bitmap;
	private final Matrix matrix = new Matrix();
	private float lastX, lastY, lastSpan;

	public SandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		boolean move = event.getActionMasked() == MotionEvent.ACTION_MOVE;
		if (event.getPointerCount() > 1) {
			float span = (float) Math.hypot(event.getX(1) - x, event.getY(1) - y);
			if (move && lastSpan > 0) {
				matrix.postScale(span / lastSpan, span / lastSpan, (x + event.getX(1)) / 2, (y + event.getY(1)) / 2);
			}
			lastSpan = span;
		} else {
			// A finger that stays after a two-finger gesture starts a new drag rather than jumping.
			if (move && lastSpan == 0) {
				matrix.postTranslate(x - lastX, y - lastY);
			}
			lastSpan = 0;
		}
		lastX = x;
		lastY = y;
		invalidate();
		return true;
	}
}
