/*
 * Drives the custom screen as a user would. Each test opens the presets screen, clicks its custom
 * tile and builds the custom screen from the started intent. The tests then check sliders, the
 * shared equalizer's band levels, settings stored through BaseTools under keys such as effect63,
 * the visualizer's drawing, dialogs, the quick-setting screen and the notification. Expected band
 * levels come from MainActivityTest.level.
 */
package com.dorredor.main;

import static com.dorredor.main.MainActivityTest.drawableOf;
import static com.dorredor.main.MainActivityTest.level;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorredor.appcation.MyAppication;
import com.dorredor.common.BaseTools;
import com.dorredor.service.NoticeService;
import com.dorredor.view.BaseVisualizerView;
import com.dorredor.view.Effect_Fastsetting_MyView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;

import mediam.music.equalizer.R;

/** The custom screen's and the quick setting's jobs, reached from the presets screen's custom tile. */
@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {
	private final Application context = RuntimeEnvironment.getApplication();

	@Before
	public void freshStart() {
		// Static state outlives an activity; clearing it means every test starts without a screen
		// left by the one before.
		CustomActivity.effect_custom_Activity_instence = null;
	}

	/**
	 * Returns the controller after setup, so tests can later pause, stop or destroy the screen
	 * themselves.
	 */
	private ActivityController<CustomActivity> open() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.effect_select_custom).performClick();
		return Robolectric.buildActivity(CustomActivity.class, shadowOf(main).getNextStartedActivity()).setup();
	}

	/**
	 * Reads the live level, in millibels, from the one Equalizer that MyAppication made.
	 */
	private static short band(int band) {
		return MyAppication.mEqualizer.getBandLevel((short) band);
	}

	@Test
	public void openingShowsBothPagesWithTheStoredValuesAndTheVisualizer() {
		// Stored before opening, so the sliders must take them from storage. Band 31 has no stored
		// value and shows 50.
		BaseTools.putInt(context, "effect63", 20);
		BaseTools.putInt(context, "effect4k", 90);
		CustomActivity activity = open().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.effect_custom_viewpager);
		assertEquals(2, pager.getAdapter().getCount());
		assertTrue(activity.myFragmentPagerAdapter.getItem(0) instanceof LowEffect);
		assertTrue(activity.myFragmentPagerAdapter.getItem(1) instanceof HotEffect);
		assertEquals(20, LowEffect.effect_custom_seekbar63.getProgress());
		assertEquals(90, HotEffect.effect_custom_seekbar4K.getProgress());
		assertEquals(50, LowEffect.effect_custom_seekbar31.getProgress());
		assertEquals(level(1, 20), band(1));
		assertEquals(level(7, 90), band(7));
		// Opening the screen also starts NoticeService.
		assertEquals(NoticeService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());

		ViewGroup holder = (ViewGroup) activity.findViewById(R.id.effect_custem_linearlayout);
		BaseVisualizerView view = (BaseVisualizerView) holder.getChildAt(0);
		// The shadow lets the test feed samples and fire a capture without any audio.
		ShadowVisualizer visualizer = Shadow.extract(activity.mVisualizer);
		visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
			@Override
			public int getWaveForm(byte[] waveform) {
				java.util.Arrays.fill(waveform, (byte) 255); // loudest: a line along the top
				return 0;
			}
		});
		// The capture goes to the listener that setVisualizer registered, so the view stores the
		// bytes and invalidates.
		visualizer.triggerDataCapture();
		final float[][] drawn = new float[1][];
		// This Canvas records the points given to drawLines instead of drawing them.
		view.draw(new Canvas() {
			@Override
			public void drawLines(float[] points, Paint paint) {
				drawn[0] = points;
			}
		});
		float[] lines = drawn[0];
		assertEquals(0f, lines[0], 0f);
		assertEquals(view.getWidth(), lines[lines.length - 2], 1e-3f);
		// With every sample 255, y is middle - 127*middle/128 = height/256, well under height/50.
		assertTrue(lines[1] < view.getHeight() / 50f);
	}
	@Test
	public void movingASliderSetsItsBandAndTheSeekBarStandsUpright() {
		open();
		// Setting progress from code still fires the listener, so band 1 changes through
		// LowEffect's path and the 2K slider through HotEffect's.
		LowEffect.effect_custom_seekbar63.setProgress(80);
		assertEquals(level(1, 80), band(1));
		HotEffect.effect_custom_seekbar2K.setProgress(80);
		assertEquals(level(6, 80), band(6));
		View bar = HotEffect.effect_custom_seekbar16K;
		// A touch at y 0 is the top of an upright bar: 100 - (int)(100*0/height) = 100.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 0, 0));
		assertEquals(100, HotEffect.effect_custom_seekbar16K.getProgress());
		// At three quarters of the height: 100 - (int)(100*0.75) = 25.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, bar.getHeight() * 3 / 4f, 0));
		assertEquals(25, HotEffect.effect_custom_seekbar16K.getProgress());
		assertEquals(level(9, 25), band(9));
	}

	@Test
	public void resetPutsEverySliderAt50AndSaves() {
		// Values other than 50 make the reset visible.
		BaseTools.putInt(context, "effect125", 10);
		BaseTools.putInt(context, "effect8k", 10);
		CustomActivity activity = open().get();
		activity.findViewById(R.id.effect_custom_resetting).performClick();
		assertEquals(50, LowEffect.effect_custom_seekbar125.getProgress());
		assertEquals(50, HotEffect.effect_custom_seekbar8K.getProgress());
		assertEquals(level(2, 50), band(2));
		assertEquals(level(8, 50), band(8));
		assertEquals(50, BaseTools.getInt(context, "effect8k", 0));
		assertEquals(activity.getString(R.string.effect_custom_reset), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quickSettingStoresTheDrawnCurveAndMovesTheSliders() {
		CustomActivity activity = open().get();
		// The quick setting is started for a result; the test builds it from that intent.
		activity.findViewById(R.id.effect_custem_fastsetting).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		ActivityController<FastSetting> controller = Robolectric.buildActivity(FastSetting.class, intent).setup();
		FastSetting fast = controller.get();
		Effect_Fastsetting_MyView curve = (Effect_Fastsetting_MyView) fast.findViewById(R.id.effect_fastsetting_myview);
		// Band 9's point sits at width*9.5/10, 95% of the width.
		float lastBand = curve.getWidth() * 0.95f;
		// The down picks point 9 as the nearest and sets it to 0.5. The move drags point 9 even at
		// x 0, since the choice holds until up; y at a fifth of the height gives 1 - 0.2 = 0.8.
		curve.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, lastBand, curve.getHeight() / 2f, 0));
		curve.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, curve.getHeight() / 5f, 0));
		// Up ends the drag, so later moves change nothing.
		curve.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(0.8, curve.getYvalue()[9], 1e-6);
		assertEquals(0.5, curve.getYvalue()[0], 1e-6);

		// Cancel puts every point back to 0.5 and leaves the screen open.
		fast.findViewById(R.id.effect_fastsetting_cancal).performClick();
		assertEquals(0.5, curve.getYvalue()[9], 1e-6);
		assertTrue(!fast.isFinishing());

		// Every point is at half height now, so band 0 is nearest to (0, -10). Its value 1 +
		// 10/height is clamped to 1.
		curve.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, -10, 0));
		// Confirming stores each point as a 0..100 slider value: 1 becomes 100 under effect31 and
		// 0.5 becomes 50 under effect16k. It also moves the custom screen's sliders and bands and
		// finishes.
		fast.findViewById(R.id.effect_fastsetting_sure).performClick();
		assertEquals(100, BaseTools.getInt(context, "effect31", 0));
		assertEquals(50, BaseTools.getInt(context, "effect16k", 0));
		assertEquals(100, LowEffect.effect_custom_seekbar31.getProgress());
		assertEquals(level(0, 100), band(0));
		assertTrue(fast.isFinishing());

		// A second quick setting built from the same intent checks that close finishes it too.
		FastSetting closed = Robolectric.buildActivity(FastSetting.class, intent).setup().get();
		closed.findViewById(R.id.effect_fastsetting_close).performClick();
		assertTrue(closed.isFinishing());
	}

	@Test
	public void topBarControlsBackKeyAndPageUnderlines() {
		CustomActivity activity = open().get();
		// The music button starts an activity in the music app category.
		activity.findViewById(R.id.start_musicapp).performClick();
		assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_MUSIC));

		// Close opens a dialog; its positive button moves the task to the back once the looper has
		// run the posted work.
		activity.findViewById(R.id.effect_close).performClick();
		AlertDialog rate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(activity).isTaskMovedToBack());

		// Clearing the latest dialog makes the not-null check below prove that the back key made a
		// new one.
		ShadowAlertDialog.reset();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNotNull(ShadowAlertDialog.getLatestDialog());
		assertTrue(!activity.isFinishing());

		// The back arrow starts the presets screen.
		activity.findViewById(R.id.soundeffect_custom_back).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		((ViewPager) activity.findViewById(R.id.effect_custom_viewpager)).setCurrentItem(1);
		// With page 1 selected, each underline view must show the drawable checked here.
		assertEquals(R.drawable.effect_seekbar_bg_line1, drawableOf(activity.findViewById(R.id.effect_custem_viewpaper_line1)));
		assertEquals(R.drawable.effect_seekbar_bg_line2, drawableOf(activity.findViewById(R.id.effect_custem_viewpaper_line2)));
	}

	@Test
	public void leavingSavesTheSlidersAndReopeningShowsThem() {
		ActivityController<CustomActivity> controller = open();
		LowEffect.effect_custom_seekbar250.setProgress(33);
		// Pausing alone saves the sliders, so storage holds 33 before stop.
		controller.pause();
		assertEquals(33, BaseTools.getInt(context, "effect250", 0));
		// Destroying the screen releases its Visualizer, as the check below shows.
		controller.stop().destroy();
		// A released Visualizer refuses every call; one only disabled would still answer.
		assertThrows(IllegalStateException.class, controller.get().mVisualizer::getEnabled);
		// A new screen reads 33 back from storage and sets band 3 from it.
		open();
		assertEquals(33, LowEffect.effect_custom_seekbar250.getProgress());
		assertEquals(level(3, 33), band(3));
	}

	@Test
	public void notificationShowsInTheBackgroundAndTheLongPressExitRemovesIt() {
		ActivityController<CustomActivity> controller = open();
		CustomActivity activity = controller.get();
		// The service must be running before the pause, since add() does nothing without it.
		NoticeService service = Robolectric.setupService(NoticeService.class);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Pausing shows the notification, titled with the app's name.
		controller.pause();
		assertEquals(activity.getString(R.string.app_name),
				shadowOf(manager).getAllNotifications().get(0).extras.getString("android.title"));

		// The long press cancels the notification, stops the service, finishes the screen and
		// kills the process; ShadowProcess only records the kill, so the test keeps running.
		activity.findViewById(R.id.effect_close).performLongClick();
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
