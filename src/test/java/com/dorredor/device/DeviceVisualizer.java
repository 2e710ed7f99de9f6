package com.dorredor.device;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * Device stand-in: a Visualizer that reports the capture size range and the maximum capture rate
 * that a device has. Robolectric's own returns null and 0 for them.
 */
@Implements(Visualizer.class)
public class DeviceVisualizer extends ShadowVisualizer {
	@Implementation
	protected static int[] getCaptureSizeRange() {
		return new int[] { 128, 1024 };
	}

	@Implementation
	protected static int getMaxCaptureRate() {
		return 20000;
	}
}
