/*
 * Holds the knob's look and state in fields set from outside: images, start angle, sweep,
 * progress, enabled flag and listener. Every setter except setEnable and the listener setter
 * invalidates, so onDraw repaints from those fields. onDraw strokes the arc with a paint whose
 * shader tiles the progress image, then centres the indicator image on the arc's end point; each
 * part is skipped until its image is set. Touches turn the finger's angle into progress and report
 * it.
 */
package com.dorredor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round knob. An arc from the start angle over progress times the maximum sweep shows the
 * progress, and the pointer stands at the arc's end. Angles are in degrees, clockwise from three
 * o'clock, as Canvas.drawArc takes them. While enabled, a drag around the centre sets the
 * progress from the touch angle.
 */
public class VolumnBar extends View {

	/**
	 * Called with the new progress, 0 to 1, after each down or move touch; setProgress called from
	 * code does not call it.
	 */
	public interface OnVolumnBarRotatedListener {
		void onVolumnUpdate(float progress);
	}

	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private Bitmap progressBitmap;
	private Bitmap indicatorBitmap;
	private float startAngle;
	private float maxSweepAngle = 360;
	/**
	 * Fraction of the sweep: 0 at startAngle, 1 at startAngle + maxSweepAngle. setProgress stores
	 * it as given; only touches keep it within 0..1.
	 */
	private float progress;
	private boolean enable = true;
	private OnVolumnBarRotatedListener listener;

	public VolumnBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setValidateProgressRes(int drawable) {
		progressBitmap = BitmapFactory.decodeResource(getResources(), drawable);
		// The shader, rather than a colour, fills the stroke, so the arc shows the image wherever
		// it passes.
		arcPaint.setShader(new BitmapShader(progressBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
		invalidate();
	}

	public void setIndicatorRes(int drawable) {
		indicatorBitmap = BitmapFactory.decodeResource(getResources(), drawable);
		invalidate();
	}

	public void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
		invalidate();
	}

	public void setMaxSweepAngle(float maxSweepAngle) {
		this.maxSweepAngle = maxSweepAngle;
		invalidate();
	}

	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setOnVolumnBarRotatedListener(OnVolumnBarRotatedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// 40% of the shorter side leaves room for the stroke and the pointer. With a width of 300,
		// the radius is 120, the stroke is 20 wide and the pointer's half size is 20, so nothing
		// reaches past 140 from the centre, inside 150.
		float radius = Math.min(getWidth(), getHeight()) * 0.4f;
		float angle = startAngle + progress * maxSweepAngle;
		if (progressBitmap != null) {
			arcPaint.setStrokeWidth(radius / 6);
			canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), startAngle,
					progress * maxSweepAngle, false, arcPaint);
		}
		if (indicatorBitmap != null) {
			// Example: start 135, sweep 270, progress 0.5 give an angle of 270; cos is 0 and sin
			// is -1, so the pointer sits straight above the centre, since y grows downwards.
			double rad = Math.toRadians(angle);
			float x = cx + (float) (radius * Math.cos(rad));
			float y = cy + (float) (radius * Math.sin(rad));
			float half = radius / 6;
			canvas.drawBitmap(indicatorBitmap, null, new RectF(x - half, y - half, x + half, y + half), bitmapPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the event unconsumed, so this view gets no further events of the
		// gesture.
		if (!enable) {
			return false;
		}
		int action = event.getActionMasked();
		// Up and cancel are consumed without changing progress or calling the listener.
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
			return true;
		}
		// atan2 with screen y growing downwards gives clockwise angles from -180 to 180, the same
		// convention as drawArc.
		float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
		// Angle past the start, 0 to 360. In the gap after the sweep the nearer end is taken.
		float past = ((angle - startAngle) % 360 + 360) % 360;
		// Example with start 135 and sweep 270: a touch at 0 gives past 225, so progress is
		// 225/270 ≈ 0.83. A touch at 80 gives past 305, in the gap; 35 to the end is less than 55
		// to the start, so progress is 1.
		if (past <= maxSweepAngle) {
			setProgress(past / maxSweepAngle);
		} else {
			setProgress(past - maxSweepAngle < 360 - past ? 1f : 0f);
		}
		if (listener != null) {
			listener.onVolumnUpdate(progress);
		}
		return true;
	}
}
