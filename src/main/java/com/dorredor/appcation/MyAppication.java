package com.dorredor.appcation;

import android.app.Application;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

/**
 * The app's Application. It makes the Equalizer and Virtualizer on the global output mix
 * (priority 0, session 0) once, and every screen works on these two.
 */
public class MyAppication extends Application {
	private static MyAppication instance;
	public static Equalizer mEqualizer;
	public static Virtualizer mVirtualizer;
	/**
	 * Width of the device's band level range, and its low end, in millibels; a slider value of
	 * 0..100 maps onto minEqualizer .. minEqualizer + Equalizer_value.
	 */
	public static int Equalizer_value;
	public static int minEqualizer;

	public static MyAppication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mEqualizer = new Equalizer(0, 0);
		mVirtualizer = new Virtualizer(0, 0);
		short[] range = mEqualizer.getBandLevelRange();
		minEqualizer = range[0];
		Equalizer_value = range[1] - range[0];
	}

	/**
	 * Sets the ten bands, in the order 31, 63, 125, 250, 500, 1K, 2K, 4K, 8K, 16K, to the levels
	 * that CustomActivity.seekbarvalue gives the same slider values: bands 5 to 9 (1K and above)
	 * are halved as that method does for areover1000.
	 */
	public void userEffect(int[] effectnumber) {
		for (int band = 0; band < effectnumber.length; band++) {
			int level = (Equalizer_value / 100) * effectnumber[band] + minEqualizer;
			mEqualizer.setBandLevel((short) band, (short) (band >= 5 ? level / 2 : level));
		}
	}
}
