// Stand-in for the app's ad display, wholly an ad service: it shows no ad and reports the show
// as finished at once.
package com.dorredor.main;

import android.app.Activity;

public class AdManager {
	public interface AdShowListener {
		void showFinish(int stateCode);
	}

	public static void showAd(Activity activity, AdShowListener listener) {
		listener.showFinish(0);
	}
}
