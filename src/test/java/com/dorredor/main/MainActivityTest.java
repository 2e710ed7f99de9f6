/*
 * Robolectric tests that launch the presets screen and check what it does. Each test clicks its
 * tiles and controls, then checks three things: the highlight drawables, the values stored through
 * BaseTools, and the app-wide equalizer and virtualizer held in MyAppication. Settings put before
 * launch() are what the screen starts from. The helpers read back which resource a view's
 * background or image came from, read the knob's private progress by reflection, and turn a stored
 * slider value into the band level the equalizer should hold.
 */
package com.dorredor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dorredor.appcation.MyAppication;
import com.dorredor.common.BaseTools;
import com.dorredor.view.VolumnBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mediam.music.equalizer.R;

/** The presets screen's jobs, each as a person does it on the screen that the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The application context, whose stored settings the launched activity reads and writes
	 * through BaseTools.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private MainActivity launch() {
		// setup() takes the activity through create, start and resume, so its views exist and
		// their click listeners are set before a test clicks them.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static int drawableOf(View view) {
		// Highlights are compared by the resource id a drawable was loaded from, not by drawable
		// instances.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static int imageOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static float knob(VolumnBar bar) throws Exception {
		// Reads the private field named progress by reflection; if that field is renamed, the knob
		// checks fail with NoSuchFieldException.
		java.lang.reflect.Field progress = VolumnBar.class.getDeclaredField("progress");
		progress.setAccessible(true);
		return progress.getFloat(bar);
	}

	/** The level that a slider value gives a band on the ten-band device, -1500..1500. */
	static short level(int band, int value) {
		// Maps a 0..100 value onto -1500..1500: 50 gives 0 and 83 gives 990; bands 5 and up are
		// halved, so 42 on band 5 gives -240, then -120.
		int level = 30 * value - 1500;
		return (short) (band >= 5 ? level / 2 : level);
	}

	@Test
	public void launchShowsTheStoredStateWhenOn() throws Exception {
		// Preset 3 is rock, the tile whose highlight is checked below.
		BaseTools.putInt(context, "effectnumber", 3);
		BaseTools.putBoolean(context, "effect_onandoff", true);
		BaseTools.putFloat(context, "volumebar_progress", 0.4f);
		MainActivity activity = launch();
		assertEquals(R.drawable.effect_select_layoutbg_bule, drawableOf(activity.findViewById(R.id.effect_select_rock_imageview)));
		assertEquals(R.drawable.effect_select_layoutbg_black, drawableOf(activity.findViewById(R.id.effect_select_normal_imageview)));
		assertEquals(R.drawable.bt_soundeffect_onoff_on, imageOf((ImageView) activity.findViewById(R.id.soundeffect_onandoff)));
		assertTrue(MyAppication.mEqualizer.getEnabled());
		assertTrue(MyAppication.mVirtualizer.getEnabled());
		assertEquals(0.4f, knob((VolumnBar) activity.findViewById(R.id.volumnbar)), 0f);
		// At launch the screen's background is replaced by a bitmap drawable rather than left as a
		// resource drawable.
		assertTrue(activity.findViewById(R.id.effect_mainactivity_linearlayout_bg).getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void launchWhenOffClearsTheStoredHighlightAndKeepsTheKnobAtZero() throws Exception {
		// With no effect_onandoff stored the effects start off, and the stored 0.4 is not shown on
		// the knob.
		BaseTools.putFloat(context, "volumebar_progress", 0.4f);
		MainActivity activity = launch();
		assertEquals(R.drawable.effect_select_layoutbg_black, drawableOf(activity.findViewById(R.id.effect_select_normal_imageview)));
		assertFalse(MyAppication.mEqualizer.getEnabled());
		assertEquals(0f, knob((VolumnBar) activity.findViewById(R.id.volumnbar)), 0f);
	}

	@Test
	public void choosingAPresetStoresAndAppliesItAndASecondTapOnlyUnhighlights() {
		MainActivity activity = launch();
		View rock = activity.findViewById(R.id.effect_select_rock);
		// Rock stores 83 for the 31 Hz band and 42 for 1 kHz, and the equalizer gets the levels
		// those give.
		rock.performClick();
		assertEquals(R.drawable.effect_select_layoutbg_bule, drawableOf(activity.findViewById(R.id.effect_select_rock_imageview)));
		assertTrue(BaseTools.getBoolean(context, "effect_onandoff", false));
		assertTrue(MyAppication.mEqualizer.getEnabled());
		assertEquals(3, BaseTools.getInt(context, "effectnumber", 0));
		assertEquals(83, BaseTools.getInt(context, "effect31", 0));
		assertEquals(42, BaseTools.getInt(context, "effect1k", 0));
		assertEquals(level(0, 83), MyAppication.mEqualizer.getBandLevel((short) 0));
		assertEquals(level(5, 42), MyAppication.mEqualizer.getBandLevel((short) 5));

		// The first click selects the none preset; the second only takes its highlight away.
		// Preset 11 stays stored and band 0 stays at level(0, 50), which is 0.
		activity.findViewById(R.id.effect_select_none).performClick();
		activity.findViewById(R.id.effect_select_none).performClick();
		assertEquals(R.drawable.effect_select_layoutbg_black, drawableOf(activity.findViewById(R.id.effect_select_none_imageview)));
		assertEquals(11, BaseTools.getInt(context, "effectnumber", 0));
		assertEquals(level(0, 50), MyAppication.mEqualizer.getBandLevel((short) 0));
	}

	@Test
	public void everyPresetStoresTheValuesItApplies() {
		MainActivity activity = launch();
		String[] keys = { "effect31", "effect63", "effect125", "effect250", "effect500", "effect1k", "effect2k", "effect4k",
				"effect8k", "effect16k" };
		int[] tiles = { R.id.effect_select_normal, R.id.effect_select_smooth, R.id.effect_select_rock, R.id.effect_select_dance,
				R.id.effect_select_popular, R.id.effect_select_intelligence, R.id.effect_select_latin, R.id.effect_select_hiphop,
				R.id.effect_select_metal, R.id.effect_select_classic, R.id.effect_select_none };
		for (int tile : tiles) {
			activity.findViewById(tile).performClick();
			// Expected levels come from the stored values, so the check is that each preset
			// applies what it stores. A missing key reads -1, which gives -1530 (or -765 from band
			// 5 up), a level that fails the check.
			for (int band = 0; band < 10; band++) {
				// The message names the tile and the key, so a failure shows which preset and band
				// disagree.
				assertEquals(activity.getResources().getResourceEntryName(tile) + " " + keys[band],
						level(band, BaseTools.getInt(context, keys[band], -1)), MyAppication.mEqualizer.getBandLevel((short) band));
			}
		}
	}

	@Test
	public void onOffIconTurnsBothEffectsOffAndOn() {
		MainActivity activity = launch();
		// Rock is chosen first so that both effects are on before the icon toggles them.
		activity.findViewById(R.id.effect_select_rock).performClick();
		View onoff = activity.findViewById(R.id.soundeffect_onandoff);
		onoff.performClick();
		assertFalse(MyAppication.mEqualizer.getEnabled());
		assertFalse(MyAppication.mVirtualizer.getEnabled());
		assertEquals(R.drawable.effect_select_layoutbg_black, drawableOf(activity.findViewById(R.id.effect_select_rock_imageview)));
		assertEquals(R.drawable.bt_soundeffect_onoff_off, imageOf((ImageView) onoff));
		onoff.performClick();
		assertTrue(MyAppication.mEqualizer.getEnabled());
		assertTrue(MyAppication.mVirtualizer.getEnabled());
	}

	@Test
	public void turningTheKnobSetsTheVirtualizerStrengthAndStoresTheProgress() {
		MainActivity activity = launch();
		VolumnBar bar = (VolumnBar) activity.findViewById(R.id.volumnbar);
		// Half the width is the knob's horizontal centre; y of 0 is its top edge.
		float cx = bar.getWidth() / 2f;
		// Straight up is 270 degrees, 140 past the start of 130: half of the 280 degree sweep.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, 0, 0));
		// Strength is progress times 1000: 0.5 of the sweep gives 500.
		assertEquals(500, MyAppication.mVirtualizer.getRoundedStrength());
		assertEquals(0.5f, BaseTools.getFloat(context, "volumebar_progress", 0f), 1e-6f);
		// In the gap below the centre, just right of it, the nearer end is the sweep's end.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, cx + 1, bar.getHeight(), 0));
		assertEquals(1000, MyAppication.mVirtualizer.getRoundedStrength());
	}

	@Test
	public void resetClearsHighlightsOnlyAndReplayGainSwapsItsIconOnly() {
		MainActivity activity = launch();
		activity.findViewById(R.id.effect_select_rock).performClick();
		// Reset only clears highlights; the stored preset and the enabled equalizer stay as they
		// were.
		activity.findViewById(R.id.effect_main_resetting).performClick();
		assertEquals(R.drawable.effect_select_layoutbg_black, drawableOf(activity.findViewById(R.id.effect_select_rock_imageview)));
		assertEquals(3, BaseTools.getInt(context, "effectnumber", 0));
		assertTrue(MyAppication.mEqualizer.getEnabled());
		ImageView replayGain = (ImageView) activity.findViewById(R.id.soundequal_image);
		// The replay gain icon starts off, turns on at the first click and back off at the second.
		activity.findViewById(R.id.sound_equal).performClick();
		assertEquals(R.drawable.bt_soundeffect_replaygain_on, imageOf(replayGain));
		activity.findViewById(R.id.sound_equal).performClick();
		assertEquals(R.drawable.bt_soundeffect_replaygain_off, imageOf(replayGain));
	}

	@Test
	public void customTileAndBackArrowOpenTheCustomScreen() {
		for (int control : new int[] { R.id.effect_select_custom, R.id.soundeffect_back }) {
			// The preset is set to 1 before each launch, so reading 12 afterwards shows the click
			// stored it.
			BaseTools.putInt(context, "effectnumber", 1);
			MainActivity activity = launch();
			activity.findViewById(control).performClick();
			assertEquals(12, BaseTools.getInt(context, "effectnumber", 0));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(CustomActivity.class.getName(), started.getComponent().getClassName());
			// The presets screen finishes itself after starting the custom screen.
			assertTrue(activity.isFinishing());
		}
	}
}
