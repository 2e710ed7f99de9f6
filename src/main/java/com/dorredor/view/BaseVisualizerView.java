/*
 * Shows a Visualizer's waveform. setVisualizer registers this view as the waveform listener at
 * half the maximum capture rate. Each capture stores the bytes and requests a redraw, and onDraw
 * turns each pair of neighbouring samples into a line segment spread across the full width.
 */
package com.dorredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.view.View;

/**
 * Draws the latest waveform that its Visualizer captured across its whole width, redrawn on each
 * capture.
 */
public class BaseVisualizerView extends View implements Visualizer.OnDataCaptureListener {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private byte[] waveform;

	public BaseVisualizerView(Context context) {
		super(context);
		paint.setColor(Color.rgb(0x1c, 0xc8, 0xe0));
		paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
	}

	public void setVisualizer(Visualizer visualizer) {
		// The flags ask for waveform data only, so onFftDataCapture is never given anything to do.
		visualizer.setDataCaptureListener(this, Visualizer.getMaxCaptureRate() / 2, true, false);
	}

	@Override
	public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
		this.waveform = waveform;
		invalidate();
	}

	@Override
	public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (waveform == null || waveform.length < 2) {
			return;
		}
		// Samples are unsigned 8 bit, 128 being silence.
		float middle = getHeight() / 2f;
		// One segment per neighbouring pair, four floats each: 256 samples give 255 segments, or
		// 1020 floats. Fewer than two samples are turned away above, since no segment could be
		// drawn.
		float[] lines = new float[(waveform.length - 1) * 4];
		for (int i = 0; i < waveform.length - 1; i++) {
			lines[i * 4] = getWidth() * i / (float) (waveform.length - 1);
			// With height 200 (middle 100), byte 255 gives 100 - 127*100/128 ≈ 0.8, near the top.
			// Byte 128 gives 100, and byte 0 gives 200, the bottom.
			lines[i * 4 + 1] = middle - ((waveform[i] & 0xff) - 128) * middle / 128;
			lines[i * 4 + 2] = getWidth() * (i + 1) / (float) (waveform.length - 1);
			lines[i * 4 + 3] = middle - ((waveform[i + 1] & 0xff) - 128) * middle / 128;
		}
		canvas.drawLines(lines, paint);
	}
}
