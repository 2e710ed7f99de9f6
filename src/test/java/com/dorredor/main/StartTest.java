package com.dorredor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mediam.music.equalizer.R;

/** The start: the activity that a launcher finds for the app, launched as a launcher does. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherStartsThePresetsScreen() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("mediam.music.equalizer");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(MainActivity.class, activity.getClass());
		// The knob, the presets screen's centre, is laid out on the screen.
		assertTrue(activity.findViewById(R.id.volumnbar).getGlobalVisibleRect(new Rect()));
	}
}
