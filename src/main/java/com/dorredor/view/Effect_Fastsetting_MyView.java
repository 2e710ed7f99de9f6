package com.dorredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * The quick-setting curve: ten points, one per band from 31 Hz to 16 kHz, joined by lines over a
 * grid. A touch drags the nearest point up or down; its value runs from 0 at the bottom to 1 at
 * the top.
 */
public class Effect_Fastsetting_MyView extends View {
	private static final int BANDS = 10;
	private final double[] yvalue = new double[BANDS];
	private final Paint gridPaint = new Paint();
	private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int dragged = -1;

	public Effect_Fastsetting_MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gridPaint.setColor(Color.rgb(0x55, 0x55, 0x55));
		curvePaint.setColor(Color.rgb(0x21, 0x7c, 0xe8));
		curvePaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
		Arrays.fill(yvalue, 0.5);
	}

	public double[] getYvalue() {
		return yvalue.clone();
	}

	/** Puts every point back in the middle. */
	public void returnvalue() {
		Arrays.fill(yvalue, 0.5);
		invalidate();
	}

	private float pointX(int band) {
		return getWidth() * (band + 0.5f) / BANDS;
	}

	private float pointY(int band) {
		return (float) ((1 - yvalue[band]) * getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int band = 0; band < BANDS; band++) {
			canvas.drawLine(pointX(band), 0, pointX(band), getHeight(), gridPaint);
		}
		for (int row = 0; row <= 4; row++) {
			canvas.drawLine(0, getHeight() * row / 4f, getWidth(), getHeight() * row / 4f, gridPaint);
		}
		float radius = curvePaint.getStrokeWidth() * 2;
		for (int band = 0; band < BANDS; band++) {
			if (band > 0) {
				canvas.drawLine(pointX(band - 1), pointY(band - 1), pointX(band), pointY(band), curvePaint);
			}
			canvas.drawCircle(pointX(band), pointY(band), radius, curvePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			dragged = 0;
			for (int band = 1; band < BANDS; band++) {
				if (Math.hypot(event.getX() - pointX(band), event.getY() - pointY(band))
						< Math.hypot(event.getX() - pointX(dragged), event.getY() - pointY(dragged))) {
					dragged = band;
				}
			}
			// fall through: the point follows the finger from the first touch on
		case MotionEvent.ACTION_MOVE:
			if (dragged >= 0) {
				yvalue[dragged] = Math.max(0, Math.min(1, 1 - event.getY() / getHeight()));
				invalidate();
			}
			break;
		default:
			dragged = -1;
		}
		return true;
	}
}
