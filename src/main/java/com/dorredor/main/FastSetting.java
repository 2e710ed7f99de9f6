/*
 * Lets the user pick all ten band levels at once on an Effect_Fastsetting_MyView and apply them.
 * Confirm reads the view's ten values from getYvalue and scales each by 100 into a slider
 * position. It saves each position under the same keys CustomActivity reads, pushes it onto
 * HotEffect's and LowEffect's static sliders, then finishes. Cancel calls the view's returnvalue,
 * and close just finishes.
 */
package com.dorredor.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.dorredor.common.BaseTools;
import com.dorredor.view.Effect_Fastsetting_MyView;

import mediam.music.equalizer.R;

public class FastSetting extends Activity {
	/**
	 * Static handles to the latest copy of this screen and its cancel button; onDestroy clears
	 * both, but only for that copy.
	 */
	public static FastSetting fastSetting = null;
	public static Button effect_fastsetting_cancal;
	Effect_Fastsetting_MyView effect_Fastsetting_MyView;
	Button effect_fastsetting_sure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.effect_fastsetting);
		fastSetting = this;
		effect_Fastsetting_MyView = (Effect_Fastsetting_MyView) findViewById(R.id.effect_fastsetting_myview);
		effect_fastsetting_sure = (Button) findViewById(R.id.effect_fastsetting_sure);
		effect_fastsetting_cancal = (Button) findViewById(R.id.effect_fastsetting_cancal);
		findViewById(R.id.effect_fastsetting_close).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		effect_fastsetting_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Indexes 0 to 4 hold the low bands and 5 to 9 the high bands, so the array needs
				// at least ten entries. Each value is multiplied by 100 and truncated, so 0.567
				// becomes 56 and 0.5 becomes 50, the default middle position.
				double[] tempvalue = effect_Fastsetting_MyView.getYvalue();
				// 1K-6 2K-7 4K:8 8K:9 16K:10 31-1 63-2 125-3 250-4 500-5
				BaseTools.putInt(FastSetting.this.getApplicationContext(),"effect1k", (int) (tempvalue[5] * 100));
				BaseTools.putInt(FastSetting.this.getApplicationContext(),"effect2k", (int) (tempvalue[6] * 100));
				BaseTools.putInt(FastSetting.this.getApplicationContext(),"effect4k", (int) (tempvalue[7] * 100));
				BaseTools.putInt(FastSetting.this.getApplicationContext(),"effect8k", (int) (tempvalue[8] * 100));
				BaseTools.putInt(FastSetting.this.getApplicationContext(),"effect16k", (int) (tempvalue[9] * 100));
				
				BaseTools.putInt(FastSetting.this.getApplicationContext(),"effect31", (int) (tempvalue[0] * 100));
				BaseTools.putInt(FastSetting.this.getApplicationContext(),"effect63", (int) (tempvalue[1] * 100));
				BaseTools.putInt(FastSetting.this.getApplicationContext(),"effect125", (int) (tempvalue[2] * 100));
				BaseTools.putInt(FastSetting.this.getApplicationContext(),"effect250", (int) (tempvalue[3] * 100));
				BaseTools.putInt(FastSetting.this.getApplicationContext(),"effect500", (int) (tempvalue[4] * 100));
				
				// The sliders get the same truncated numbers as storage, and each onSeekBarChanged
				// call runs that slider's change handling. The static sliders must already have
				// been set by the fragments.
				HotEffect.effect_custom_seekbar1K.setProgress((int)(tempvalue[5]*100));
				HotEffect.effect_custom_seekbar1K.onSeekBarChanged();
				HotEffect.effect_custom_seekbar2K.setProgress((int)(tempvalue[6]*100));
				HotEffect.effect_custom_seekbar2K.onSeekBarChanged();
				HotEffect.effect_custom_seekbar4K.setProgress((int)(tempvalue[7]*100));
				HotEffect.effect_custom_seekbar4K.onSeekBarChanged();
				HotEffect.effect_custom_seekbar8K.setProgress((int)(tempvalue[8]*100));
				HotEffect.effect_custom_seekbar8K.onSeekBarChanged();
				HotEffect.effect_custom_seekbar16K.setProgress((int)(tempvalue[9]*100));
				HotEffect.effect_custom_seekbar16K.onSeekBarChanged();
				
				LowEffect.effect_custom_seekbar31.setProgress((int)(tempvalue[0]*100));
				LowEffect.effect_custom_seekbar31.onSeekBarChanged();
				LowEffect.effect_custom_seekbar63.setProgress((int)(tempvalue[1]*100));
				LowEffect.effect_custom_seekbar63.onSeekBarChanged();
				LowEffect.effect_custom_seekbar125.setProgress((int)(tempvalue[2]*100));
				LowEffect.effect_custom_seekbar125.onSeekBarChanged();
				LowEffect.effect_custom_seekbar250.setProgress((int)(tempvalue[3]*100));
				LowEffect.effect_custom_seekbar250.onSeekBarChanged();
				LowEffect.effect_custom_seekbar500.setProgress((int)(tempvalue[4]*100));
				LowEffect.effect_custom_seekbar500.onSeekBarChanged();

				// Finishing returns to the screen that launched this one, with the new levels
				// already on its sliders.
				FastSetting.this.finish();
			}
		});
		effect_fastsetting_cancal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel keeps this screen open and only calls the view's returnvalue; nothing is
				// saved.
				effect_Fastsetting_MyView.returnvalue();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the closed screen and its views be collected, unless a newer one holds the fields.
		if (fastSetting == this) {
			fastSetting = null;
			effect_fastsetting_cancal = null;
		}
	}
}
