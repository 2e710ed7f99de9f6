// Stand-in for the analytics SDK: its calls do nothing. Maven Central serves the SDK as jars
// (com.umeng.umsdk:common 9.3.8 to 9.5.4), but their classes have no stack map frames, so the
// JVM under Robolectric refuses to load them (VerifyError).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
