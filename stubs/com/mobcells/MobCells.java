// Stand-in for the ad SDK, which is not to be had here: its lifecycle calls do nothing.
package com.mobcells;

import android.app.Activity;

public class MobCells {
	public static void onResume(Activity activity, CellsView cellsView) {
	}

	public static void onPause(Activity activity) {
	}
}
