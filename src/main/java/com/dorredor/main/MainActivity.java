/*
 * Runs an audio-effect settings screen with twelve preset tiles, an effects on/off switch, an
 * icon-only toggle, a reset action and a rotary bar that drives the virtualizer strength. Picking
 * a preset lights its tile and dims the other eleven. It then calls openon to switch effects on,
 * stores the slot number under effectnumber along with ten band values under the keys effect31 to
 * effect16k, and passes the same values to the application's userEffect. The on/off state lives in
 * the stored flag effect_onandoff, and onandoff reads it back to enable or disable the
 * application's equalizer and virtualizer, clearing every highlight when off. Slot 12 and the back
 * button both open CustomActivity and finish this screen; the back button does so only from inside
 * an ad callback. onCreate must run initview before onandoff and corners, because both use the
 * view fields that initview fills.
 */
package com.dorredor.main;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorredor.appcation.MyAppication;
import com.dorredor.common.BaseTools;
import com.dorredor.common.RoundBitmap;
import com.dorredor.view.VolumnBar;
import com.mobcells.CellsView;
import com.mobcells.MobCells;
import com.umeng.analytics.MobclickAgent;

import mediam.music.equalizer.R;

/**
 * State is kept in parallel fields, one layout, image, flag and listener per preset, rather than
 * in arrays. Adding or removing a preset therefore means touching every dim block, every
 * flag-clearing block, the switch in initview and the off branch of onandoff, or a tile will keep
 * a stale highlight.
 */
public class MainActivity extends Activity {
	/**
	 * Scrolled to the top once, after the first layout, by the Runnable posted in initview.
	 */
	ScrollView scrollView;
	LinearLayout effect_mainactivity_linearlayout_bg;
	RelativeLayout effect_mainactivity_relativelayout_bg;
	/**
	 * Preset rows by stored slot number: nomal 1, smooth 2, rock 3, dance 4, popular 5,
	 * intelligence 6, latin 7, hiphop 8, metal 9, classic 10, none 11, custom 12. sound_equal is
	 * the separate row behind the icon-only toggle.
	 */
	LinearLayout effect_select_custom, effect_select_nomal, effect_select_smooth, effect_select_rock, effect_select_dance,
			effect_select_popular, effect_select_intelligence, effect_select_latin, effect_select_hiphop, effect_select_metal,
			effect_select_classic, effect_select_none, sound_equal;
	/**
	 * A preset image shows its selection through its background: effect_select_layoutbg_bule when
	 * lit, effect_select_layoutbg_black when dim. soundequal_image and soundeffect_onandoff swap
	 * their image drawable instead of their background.
	 */
	ImageView effect_select_nomal_image, effect_select_smooth_image, effect_select_rock_image, effect_select_dance_image,
			effect_select_popular_image, effect_select_intelligence_image, effect_select_latin_image, effect_select_hiphop_image,
			effect_select_metal_image, effect_select_classic_image, effect_select_none_image, effect_select_custom_image,
			soundequal_image, soundeffect_onandoff;
	/**
	 * A preset flag is true only after its tile was tapped while dim in this instance. The switch
	 * in initview lights the stored preset but leaves its flag false, so the first tap on that
	 * tile re-applies the preset instead of dimming it. The custom flag is only ever assigned
	 * false in this class. soundeffect_onoroff mirrors the stored effect_onandoff value.
	 */
	boolean effect_select_nomal_boolean = false, effect_select_smooth_boolean = false, effect_select_rock_boolean = false,
			effect_select_dance_boolean = false, effect_select_popular_boolean = false, effect_select_intelligence_boolean = false,
			effect_select_latin_boolean = false, effect_select_hiphop_boolean = false, effect_select_metal_boolean = false,
			effect_select_classic_boolean = false, effect_select_none_boolean = false, effect_select_custom_boolean = false,
			effect_selectimageview1_boolean = false, effect_selectimageview_custom_boolean = false,
			soundeffect_equal_booealn = false, soundeffect_onoroff = false;
	/**
	 * Application singleton that holds mEqualizer, mVirtualizer and userEffect. It must be
	 * assigned before initview and onandoff run, since both reach those members through this
	 * field.
	 */
	MyAppication myAppication;
	/**
	 * Created in onCreate, added to the gift_area layout, and passed again to MobCells.onResume.
	 */
	private CellsView cellsView;
	/**
	 * System brightness (0 to 255) read once in onCreate, or 0 if that read fails. Both window
	 * brightness offsets are computed from this snapshot.
	 */
	int screenBright;
	TextView effect_main_resetting;
	/**
	 * Rotary control whose progress sets the virtualizer strength and is saved under
	 * volumebar_progress.
	 */
	VolumnBar volumnBar;
	/**
	 * Latest created instance, assigned at the start of onCreate. onDestroy clears it only while
	 * it still points at the instance being destroyed.
	 */
	public static MainActivity effect_MainActivity_instence = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added and throws at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.effect_mainactivity);
		// Overwrites any earlier instance's entry. An older instance destroyed later will not
		// clear it, thanks to the identity check in onDestroy.
		effect_MainActivity_instence=MainActivity.this;
		// Fetched before initview so the bar listener and the onandoff call below find a non-null
		// application object.
		myAppication = MyAppication.getInstance();
		
		// Fills every view field and attaches listeners. onandoff and corners below dereference
		// those fields, so this call has to stay ahead of them.
		initview();
		// The field starts null in every new instance, so this branch runs on each onCreate and
		// adds exactly one CellsView to gift_area.
		if(cellsView == null){
			cellsView = new CellsView(this);
			((LinearLayout) findViewById(R.id.gift_area)).addView(cellsView);
		}
		// Taken once per creation. Later on/off presses offset from this fixed value, so pressing
		// repeatedly sets the same brightness instead of stacking. For example, with system
		// brightness 120, on gives 170/255 ≈ 0.667 and off gives 70/255 ≈ 0.275.
		screenBright = getScreenBrightness();
		// Saved under the key screenBriht exactly as spelled; nothing in this class reads that key
		// back.
		BaseTools.putInt(getApplicationContext(), "screenBriht",screenBright);
		findViewById(R.id.soundeffect_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			// The back action happens only when the ad manager reports completion. statusCode is
			// not examined, so every completion code follows the same path.
			AdManager.showAd(MainActivity.this, new AdManager.AdShowListener() {
					 @Override
					 public void showFinish(int statusCode) {
				
					 // Repeats effect_select_custom_listener step for step: light the custom tile,
					 // dim the rest, switch effects on, store slot 12 and hand over to
					 // CustomActivity. Keep the two blocks in step when changing either one.
					 if (effect_select_custom_boolean) {
					 effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
					 effect_select_custom_boolean = false;
					 } else {
					 effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
					 effect_select_custom_boolean = false;
					 effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
					 effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
					 effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
					 effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
					 effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
					 effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
					 effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
					 effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
					 effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
					 effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
					 effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
					 // openon switches effects on, raises window brightness and stores
					 // effect_onandoff as true before slot 12 is written below.
					 openon();
					 effect_select_nomal_boolean = false;
					 effect_select_smooth_boolean = false;
					 effect_select_rock_boolean = false;
					 effect_select_dance_boolean = false;
					 effect_select_popular_boolean = false;
					 effect_select_intelligence_boolean = false;
					 effect_select_latin_boolean = false;
					 effect_select_hiphop_boolean = false;
					 effect_select_metal_boolean = false;
					 effect_select_classic_boolean = false;
					 effect_select_none_boolean = false;
					 // Slot 12 makes initview light the custom tile on the next creation, provided
					 // effects are still on.
					 BaseTools.putInt(getApplicationContext(), "effectnumber", 12);
					 // Ends any CustomActivity still reachable through its static field, so only
					 // the instance started next remains.
					 if (CustomActivity.effect_custom_Activity_instence != null) {
					 CustomActivity.effect_custom_Activity_instence.finish();
					 }
					 // This screen is finished right after the start request, so it is not left
					 // underneath CustomActivity.
					 startActivity(new Intent(MainActivity.this, CustomActivity.class));
					 // Called immediately after startActivity, which is when Android applies a
					 // pending transition: fade for the incoming screen, hold for this one.
					 overridePendingTransition(R.anim.fade, R.anim.hold);
					 finish();
					 }
					 }
					 });
				
			
			}
		});
		// Applies the stored on/off state to the icon, equalizer and virtualizer. When the state
		// is off, it also dims the tile that initview just lit from effectnumber.
		onandoff();
		// Replaces the inner layout's background with a rounded-corner version of the effect_bg
		// image.
		corners();
	}

	/**
	 * Looks up the views, configures the rotary bar and restores its saved progress, attaches
	 * every click listener, then lights the tile for the stored effectnumber. Only the highlight
	 * is restored here: no band values are passed to userEffect, and the equalizer and virtualizer
	 * are left for onandoff to enable or disable.
	 */
	public void initview() {
		effect_mainactivity_relativelayout_bg = (RelativeLayout) findViewById(R.id.effect_mainactivity_relativelayout_bg);
		effect_mainactivity_linearlayout_bg = (LinearLayout) findViewById(R.id.effect_mainactivity_linearlayout_bg);
		 scrollView = (ScrollView)findViewById(R.id.scrollView);
		 // Posted so the scroll runs after the first layout pass, once the content has measured
		 // sizes. A direct fullScroll call here would act on a view that has not been laid out
		 // yet.
		 scrollView.post(new Runnable() {
		      @Override
		      public void run() {
		       scrollView.fullScroll(ScrollView.FOCUS_UP);
		      }
		     });
		// 恢复默认按钮初始化
		effect_main_resetting = (TextView) findViewById(R.id.effect_main_resetting);
		// 单列按钮初始化
		effect_select_nomal = (LinearLayout) findViewById(R.id.effect_select_normal);
		effect_select_smooth = (LinearLayout) findViewById(R.id.effect_select_smooth);
		effect_select_rock = (LinearLayout) findViewById(R.id.effect_select_rock);
		effect_select_dance = (LinearLayout) findViewById(R.id.effect_select_dance);
		effect_select_popular = (LinearLayout) findViewById(R.id.effect_select_popular);
		effect_select_intelligence = (LinearLayout) findViewById(R.id.effect_select_intelligence);
		effect_select_latin = (LinearLayout) findViewById(R.id.effect_select_latin);
		effect_select_hiphop = (LinearLayout) findViewById(R.id.effect_select_hiphop);
		effect_select_metal = (LinearLayout) findViewById(R.id.effect_select_metal);
		effect_select_classic = (LinearLayout) findViewById(R.id.effect_select_classic);
		effect_select_none = (LinearLayout) findViewById(R.id.effect_select_none);
		effect_select_custom = (LinearLayout) findViewById(R.id.effect_select_custom);
		// 灰色背景图片初始化
		effect_select_nomal_image = (ImageView) findViewById(R.id.effect_select_normal_imageview);
		effect_select_smooth_image = (ImageView) findViewById(R.id.effect_select_smooth_imageview);
		effect_select_rock_image = (ImageView) findViewById(R.id.effect_select_rock_imageview);
		effect_select_dance_image = (ImageView) findViewById(R.id.effect_select_dance_imageview);
		effect_select_popular_image = (ImageView) findViewById(R.id.effect_select_popular_imageview);
		effect_select_intelligence_image = (ImageView) findViewById(R.id.effect_select_intelligence_imageview);
		effect_select_latin_image = (ImageView) findViewById(R.id.effect_select_latin_imageview);
		effect_select_hiphop_image = (ImageView) findViewById(R.id.effect_select_hiphop_imageview);
		effect_select_metal_image = (ImageView) findViewById(R.id.effect_select_metal_imageview);
		effect_select_classic_image = (ImageView) findViewById(R.id.effect_select_classic_imageview);
		effect_select_none_image = (ImageView) findViewById(R.id.effect_select_none_imageview);
		effect_select_custom_image = (ImageView) findViewById(R.id.effect_select_custom_imageview);
		// 均衡器第一个按钮
		soundequal_image = (ImageView) findViewById(R.id.soundequal_image);
		// 开启音效按钮初始化
		soundeffect_onandoff = (ImageView) findViewById(R.id.soundeffect_onandoff);
		sound_equal = (LinearLayout) findViewById(R.id.sound_equal);
		// 音量条
		volumnBar = (VolumnBar) findViewById(R.id.volumnbar);
		// The progress line and the center indicator images are set before the angles and progress
		// that VolumnBar draws with.
		volumnBar.setValidateProgressRes(R.drawable.volumbar_line);
		volumnBar.setIndicatorRes(R.drawable.volumebar_center);
		// A 130-degree start and a 280-degree maximum sweep leave 80 of the 360 degrees outside
		// the usable arc.
		volumnBar.setStartAngle(130);
		volumnBar.setMaxSweepAngle(280);
		// Starts at 0 and stays 0 when effects are off. The saved value replaces it only when
		// effect_onandoff is stored as true.
		volumnBar.setProgress(0.0f);
		volumnBar.setEnable(true);
	
		if (BaseTools.getBoolean(getApplicationContext(), "effect_onandoff", false)) {
			// The default of 0.0 covers a first run where effects were switched on but the bar was
			// never turned.
			volumnBar.setProgress(BaseTools.getFloat(getApplicationContext(), "volumebar_progress", 0.0f));
		}
		volumnBar.setOnVolumnBarRotatedListener(new VolumnBar.OnVolumnBarRotatedListener() {
			@Override
			public void onVolumnUpdate(float progress) {
				// Progress is scaled by 1000 and cast to short, which truncates: 0.25 gives 250,
				// 1.0 gives 1000, and 0.0004 gives 0.
				myAppication.mVirtualizer.setStrength((short) (progress * 1000));
				// Saved on every update so initview can restore the bar on the next creation, as
				// long as effects are then on.
				BaseTools.putFloat(getApplicationContext(), "volumebar_progress", progress);
			}
		});
		// Each tile has its own listener object declared as a field below. Listener fields are
		// initialised when the instance is constructed, so they already exist by the time onCreate
		// reaches this point.
		effect_main_resetting.setOnClickListener(effect_main_resetting_listener);
		sound_equal.setOnClickListener(sound_equal_listener);
		soundeffect_onandoff.setOnClickListener(soundeffect_onandoff_listener);
		effect_select_nomal.setOnClickListener(effect_select_normal_listener);
		effect_select_custom.setOnClickListener(effect_select_custom_listener);
		effect_select_smooth.setOnClickListener(effect_select_smooth_listener);
		effect_select_rock.setOnClickListener(effect_select_rock_listener);
		effect_select_dance.setOnClickListener(effect_select_dance_listener);
		effect_select_popular.setOnClickListener(effect_select_popular_listener);
		effect_select_intelligence.setOnClickListener(effect_select_intelligence_listener);
		effect_select_latin.setOnClickListener(effect_select_latin_listener);
		effect_select_hiphop.setOnClickListener(effect_select_hiphop_listener);
		effect_select_metal.setOnClickListener(effect_select_metal_listener);
		effect_select_classic.setOnClickListener(effect_select_classic_listener);
		effect_select_none.setOnClickListener(effect_select_none_listener);
		// Defaults to slot 1 when nothing is stored, so a first run lights the nomal tile.
		int up_select = BaseTools.getInt(getApplicationContext(), "effectnumber", 1);
		// Values outside 1 to 12 match no case and leave every tile dim. Every case sets its flag
		// false, keeping the lit tile's first tap on the branch that applies the preset.
		switch (up_select) {
		case 1:
			effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
			effect_select_nomal_boolean = false;
			break;
		case 2:
			effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
			effect_select_smooth_boolean = false;
			break;
		case 3:
			effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
			effect_select_rock_boolean = false;
			break;
		case 4:
			effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
			effect_select_dance_boolean = false;
			break;
		case 5:
			effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
			effect_select_popular_boolean = false;
			break;
		case 6:
			effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
			effect_select_intelligence_boolean = false;
			break;
		case 7:
			effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
			effect_select_latin_boolean = false;
			break;
		case 8:
			effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
			effect_select_hiphop_boolean = false;
			break;
		case 9:
			effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
			effect_select_metal_boolean = false;
			break;
		case 10:
			effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
			effect_select_classic_boolean = false;
			break;
		case 11:
			effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
			effect_select_none_boolean = false;
			break;
		// The custom tile can be lit here too, but tapping it still takes the hand-over branch,
		// because its flag stays false.
		case 12:
			effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
			effect_select_custom_boolean = false;
			break;
		}
	}

	protected void onResume() {
		// MobCells receives the same CellsView that onCreate added. MobclickAgent is Umeng
		// analytics, paired with the onPause call below.
		MobCells.onResume(this,cellsView);
		MobclickAgent.onResume(this);
		// Here the SDK hooks run before super.onResume, while onPause calls them after
		// super.onPause.
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
		// Counterparts of the two calls in onResume; keep each pair together when editing either
		// method.
		MobCells.onPause(this);
		MobclickAgent.onPause(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		// Lets the closed screen be collected, unless a newer one holds the field.
		if (effect_MainActivity_instence == this) {
			effect_MainActivity_instence = null;
		}
	}

	/**
	 * Returns the SCREEN_BRIGHTNESS system setting on Android's 0 to 255 scale. If the read
	 * throws, for example with SettingNotFoundException, it prints the stack trace and returns 0.
	 * With 0, openon later sets 50/255 ≈ 0.196 and the off switch sets -50/255. The window treats
	 * a negative value as no brightness override.
	 */
	private int getScreenBrightness() {
		int nowBrightnessValue = 0;
		ContentResolver resolver = getContentResolver();
		try {
			nowBrightnessValue = android.provider.Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return nowBrightnessValue;
	}

	/**
	 * Slot 1. Tapping a tile that this instance itself lit only dims it; effects, storage and the
	 * other tiles stay unchanged. Otherwise the tile lights, the other eleven dim, effects switch
	 * on and the preset's band values are stored and applied.
	 */
	OnClickListener effect_select_normal_listener = new OnClickListener() {
		public void onClick(View v) {
			if (effect_select_nomal_boolean) {
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_nomal_boolean = false;
			} else {
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
				effect_select_nomal_boolean = true;
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				// openon runs before userEffect, so the equalizer and virtualizer are already
				// enabled when the band values arrive.
				openon();
				effect_select_smooth_boolean = false;
				effect_select_rock_boolean = false;
				effect_select_dance_boolean = false;
				effect_select_popular_boolean = false;
				effect_select_intelligence_boolean = false;
				effect_select_latin_boolean = false;
				effect_select_hiphop_boolean = false;
				effect_select_metal_boolean = false;
				effect_select_classic_boolean = false;
				effect_select_none_boolean = false;
				effect_select_custom_boolean = false;
				// Keys are written in the order effect1k to effect500, but the array below runs
				// effect31, effect63, effect125, effect250, effect500, effect1k, effect2k,
				// effect4k, effect8k, effect16k. Here effect31 = 70 sits at index 0 and effect500
				// = 50 at index 4.
				BaseTools.putInt(getApplicationContext(), "effectnumber", 1);
				BaseTools.putInt(getApplicationContext(), "effect1k", 50);
				BaseTools.putInt(getApplicationContext(), "effect2k", 57);
				BaseTools.putInt(getApplicationContext(), "effect4k", 57);
				BaseTools.putInt(getApplicationContext(), "effect8k", 70);
				BaseTools.putInt(getApplicationContext(), "effect16k", 70);
				BaseTools.putInt(getApplicationContext(), "effect31", 70);
				BaseTools.putInt(getApplicationContext(), "effect63", 70);
				BaseTools.putInt(getApplicationContext(), "effect125", 57);
				BaseTools.putInt(getApplicationContext(), "effect250", 57);
				BaseTools.putInt(getApplicationContext(), "effect500", 50);
				// Indexes 0 to 9 map to effect31 through effect16k. When editing a preset, change
				// the stored key and the array entry together or the two will disagree.
				int[] effectnumber = new int[] { 70, 70, 57, 57, 50, 50, 57, 57, 70, 70 };
				myAppication.userEffect(effectnumber);
			}
		}
	};

	/**
	 * Slot 2 has the same flat values as slot 11: all ten bands are 50. The two differ only in the
	 * slot number stored and the tile that lights.
	 */
	OnClickListener effect_select_smooth_listener = new OnClickListener() {
		public void onClick(View v) {
			if (effect_select_smooth_boolean) {
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_smooth_boolean = false;
			} else {
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
				effect_select_smooth_boolean = true;
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				openon();
				effect_select_nomal_boolean = false;
				effect_select_rock_boolean = false;
				effect_select_dance_boolean = false;
				effect_select_popular_boolean = false;
				effect_select_intelligence_boolean = false;
				effect_select_latin_boolean = false;
				effect_select_hiphop_boolean = false;
				effect_select_metal_boolean = false;
				effect_select_classic_boolean = false;
				effect_select_none_boolean = false;
				effect_select_custom_boolean = false;
				// With every value 50, key order and array order cannot disagree for this preset.
				BaseTools.putInt(getApplicationContext(), "effectnumber", 2);
				BaseTools.putInt(getApplicationContext(), "effect1k", 50);
				BaseTools.putInt(getApplicationContext(), "effect2k", 50);
				BaseTools.putInt(getApplicationContext(), "effect4k", 50);
				BaseTools.putInt(getApplicationContext(), "effect8k", 50);
				BaseTools.putInt(getApplicationContext(), "effect16k", 50);
				BaseTools.putInt(getApplicationContext(), "effect31", 50);
				BaseTools.putInt(getApplicationContext(), "effect63", 50);
				BaseTools.putInt(getApplicationContext(), "effect125", 50);
				BaseTools.putInt(getApplicationContext(), "effect250", 50);
				BaseTools.putInt(getApplicationContext(), "effect500", 50);
				int[] effectnumber = new int[10];
				// Fills ten entries with 50, the same as the ten keys just stored.
				for (int n = 0; n < 10; n++) {
					effectnumber[n] = 50;
				}
				myAppication.userEffect(effectnumber);
			}
		}
	};

	/**
	 * Slot 3 is symmetric: 83 at both ends (effect31/effect63 and effect8k/effect16k), 70 next in,
	 * and a 42 dip at effect500/effect1k.
	 */
	OnClickListener effect_select_rock_listener = new OnClickListener() {
		public void onClick(View v) {
			if (effect_select_rock_boolean) {
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_rock_boolean = false;
			} else {
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
				effect_select_rock_boolean = true;
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				openon();
				effect_select_nomal_boolean = false;
				effect_select_smooth_boolean = false;
				effect_select_dance_boolean = false;
				effect_select_popular_boolean = false;
				effect_select_intelligence_boolean = false;
				effect_select_latin_boolean = false;
				effect_select_hiphop_boolean = false;
				effect_select_metal_boolean = false;
				effect_select_classic_boolean = false;
				effect_select_none_boolean = false;
				effect_select_custom_boolean = false;
				// Stored values traced into the array: effect8k = 83 becomes index 8 and effect500
				// = 42 becomes index 4.
				BaseTools.putInt(getApplicationContext(), "effectnumber", 3);
				BaseTools.putInt(getApplicationContext(), "effect1k", 42);
				BaseTools.putInt(getApplicationContext(), "effect2k", 70);
				BaseTools.putInt(getApplicationContext(), "effect4k", 70);
				BaseTools.putInt(getApplicationContext(), "effect8k", 83);
				BaseTools.putInt(getApplicationContext(), "effect16k", 83);
				BaseTools.putInt(getApplicationContext(), "effect31", 83);
				BaseTools.putInt(getApplicationContext(), "effect63", 83);
				BaseTools.putInt(getApplicationContext(), "effect125", 70);
				BaseTools.putInt(getApplicationContext(), "effect250", 70);
				BaseTools.putInt(getApplicationContext(), "effect500", 42);
				// The same curve as slot 8, except indexes 4 and 5 are 42 here instead of 50.
				int[] effectnumber = new int[] { 83, 83, 70, 70, 42, 42, 70, 70, 83, 83 };
				myAppication.userEffect(effectnumber);
			}
		}
	};

	/**
	 * Slot 4 starts at 90 on the two lowest indexes, drops to 50, rises to 65 in the middle and 77
	 * at effect2k/effect4k, then ends at 57.
	 */
	OnClickListener effect_select_dance_listener = new OnClickListener() {
		public void onClick(View v) {
			if (effect_select_dance_boolean) {
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_dance_boolean = false;
			} else {
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
				effect_select_dance_boolean = true;
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				openon();
				effect_select_nomal_boolean = false;
				effect_select_smooth_boolean = false;
				effect_select_rock_boolean = false;
				effect_select_popular_boolean = false;
				effect_select_intelligence_boolean = false;
				effect_select_latin_boolean = false;
				effect_select_hiphop_boolean = false;
				effect_select_metal_boolean = false;
				effect_select_classic_boolean = false;
				effect_select_none_boolean = false;
				effect_select_custom_boolean = false;
				// Trace: effect31 = 90 gives index 0, effect125 = 50 gives index 2, effect8k = 57
				// gives index 8.
				BaseTools.putInt(getApplicationContext(), "effectnumber", 4);
				BaseTools.putInt(getApplicationContext(), "effect1k", 65);
				BaseTools.putInt(getApplicationContext(), "effect2k", 77);
				BaseTools.putInt(getApplicationContext(), "effect4k", 77);
				BaseTools.putInt(getApplicationContext(), "effect8k", 57);
				BaseTools.putInt(getApplicationContext(), "effect16k", 57);
				BaseTools.putInt(getApplicationContext(), "effect31", 90);
				BaseTools.putInt(getApplicationContext(), "effect63", 90);
				BaseTools.putInt(getApplicationContext(), "effect125", 50);
				BaseTools.putInt(getApplicationContext(), "effect250", 50);
				BaseTools.putInt(getApplicationContext(), "effect500", 65);
				// Values come in equal pairs: indexes 0-1, 2-3, 4-5, 6-7 and 8-9 each share a
				// value. Slots 3, 5, 7, 8, 9 and 10 follow the same pairing.
				int[] effectnumber = new int[] { 90, 90, 50, 50, 65, 65, 77, 77, 57, 57 };
				myAppication.userEffect(effectnumber);
			}
		}
	};

	/**
	 * Slot 5 puts its highest value, 82, in the middle at effect500/effect1k and its lowest, 35,
	 * at effect8k/effect16k.
	 */
	OnClickListener effect_select_popular_listener = new OnClickListener() {
		public void onClick(View v) {
			if (effect_select_popular_boolean) {
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_popular_boolean = false;
			} else {
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
				effect_select_popular_boolean = true;
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				openon();
				effect_select_nomal_boolean = false;
				effect_select_smooth_boolean = false;
				effect_select_rock_boolean = false;
				effect_select_dance_boolean = false;
				effect_select_intelligence_boolean = false;
				effect_select_latin_boolean = false;
				effect_select_hiphop_boolean = false;
				effect_select_metal_boolean = false;
				effect_select_classic_boolean = false;
				effect_select_none_boolean = false;
				effect_select_custom_boolean = false;
				// Trace: effect31 = 42 lands at index 0, effect1k = 82 at index 5, effect16k = 35
				// at index 9.
				BaseTools.putInt(getApplicationContext(), "effectnumber", 5);
				BaseTools.putInt(getApplicationContext(), "effect1k", 82);
				BaseTools.putInt(getApplicationContext(), "effect2k", 57);
				BaseTools.putInt(getApplicationContext(), "effect4k", 57);
				BaseTools.putInt(getApplicationContext(), "effect8k", 35);
				BaseTools.putInt(getApplicationContext(), "effect16k", 35);
				BaseTools.putInt(getApplicationContext(), "effect31", 42);
				BaseTools.putInt(getApplicationContext(), "effect63", 42);
				BaseTools.putInt(getApplicationContext(), "effect125", 65);
				BaseTools.putInt(getApplicationContext(), "effect250", 65);
				BaseTools.putInt(getApplicationContext(), "effect500", 82);
				int[] effectnumber = new int[] { 42, 42, 65, 65, 82, 82, 57, 57, 35, 35 };
				myAppication.userEffect(effectnumber);
			}
		}
	};

	/**
	 * Slot 6 is the only preset whose neighbouring bands differ. Its values cycle 40, 50, 60, 50
	 * across the ten indexes and never go below 40 or above 60.
	 */
	OnClickListener effect_select_intelligence_listener = new OnClickListener() {
		public void onClick(View v) {
			if (effect_select_intelligence_boolean) {
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_intelligence_boolean = false;
			} else {
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
				effect_select_intelligence_boolean = true;
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				openon();
				effect_select_nomal_boolean = false;
				effect_select_smooth_boolean = false;
				effect_select_rock_boolean = false;
				effect_select_dance_boolean = false;
				effect_select_popular_boolean = false;
				effect_select_latin_boolean = false;
				effect_select_hiphop_boolean = false;
				effect_select_metal_boolean = false;
				effect_select_classic_boolean = false;
				effect_select_none_boolean = false;
				effect_select_custom_boolean = false;
				// Preset slot 6; the stored keys hold the array's values below, in the same band
				// order as the other presets.
				BaseTools.putInt(getApplicationContext(), "effectnumber", 6);
				BaseTools.putInt(getApplicationContext(), "effect1k", 50);
				BaseTools.putInt(getApplicationContext(), "effect2k", 60);
				BaseTools.putInt(getApplicationContext(), "effect4k", 50);
				BaseTools.putInt(getApplicationContext(), "effect8k", 40);
				BaseTools.putInt(getApplicationContext(), "effect16k", 50);
				BaseTools.putInt(getApplicationContext(), "effect31", 40);
				BaseTools.putInt(getApplicationContext(), "effect63", 50);
				BaseTools.putInt(getApplicationContext(), "effect125", 60);
				BaseTools.putInt(getApplicationContext(), "effect250", 50);
				BaseTools.putInt(getApplicationContext(), "effect500", 40);
				// Filled index by index. The 60 peaks sit at index 2 (effect125) and index 6
				// (effect2k), matching the stored keys above.
				int[] effectnumber = new int[10];
				effectnumber[0] = 40;
				effectnumber[1] = 50;
				effectnumber[2] = 60;
				effectnumber[3] = 50;
				effectnumber[4] = 40;
				effectnumber[5] = 50;
				effectnumber[6] = 60;
				effectnumber[7] = 50;
				effectnumber[8] = 40;
				effectnumber[9] = 50;
				myAppication.userEffect(effectnumber);
			}
		}
	};

	/**
	 * Slot 7 has the widest spread of any preset, from 30 at effect500/effect1k up to 98 at
	 * effect8k/effect16k.
	 */
	OnClickListener effect_select_latin_listener = new OnClickListener() {
		public void onClick(View v) {
			if (effect_select_latin_boolean) {
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_latin_boolean = false;
			} else {
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
				effect_select_latin_boolean = true;
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				openon();
				effect_select_nomal_boolean = false;
				effect_select_smooth_boolean = false;
				effect_select_rock_boolean = false;
				effect_select_dance_boolean = false;
				effect_select_popular_boolean = false;
				effect_select_intelligence_boolean = false;
				effect_select_hiphop_boolean = false;
				effect_select_metal_boolean = false;
				effect_select_classic_boolean = false;
				effect_select_none_boolean = false;
				effect_select_custom_boolean = false;
				// Trace: effect63 = 90 gives index 1, effect250 = 65 gives index 3, effect8k = 98
				// gives index 8.
				BaseTools.putInt(getApplicationContext(), "effectnumber", 7);
				BaseTools.putInt(getApplicationContext(), "effect1k", 30);
				BaseTools.putInt(getApplicationContext(), "effect2k", 57);
				BaseTools.putInt(getApplicationContext(), "effect4k", 57);
				BaseTools.putInt(getApplicationContext(), "effect8k", 98);
				BaseTools.putInt(getApplicationContext(), "effect16k", 98);
				BaseTools.putInt(getApplicationContext(), "effect31", 90);
				BaseTools.putInt(getApplicationContext(), "effect63", 90);
				BaseTools.putInt(getApplicationContext(), "effect125", 65);
				BaseTools.putInt(getApplicationContext(), "effect250", 65);
				BaseTools.putInt(getApplicationContext(), "effect500", 30);
				int[] effectnumber = new int[] { 90, 90, 65, 65, 30, 30, 57, 57, 98, 98 };
				myAppication.userEffect(effectnumber);
			}
		}
	};

	/**
	 * Slot 8 follows the same curve as slot 3, except it holds 50 instead of 42 at
	 * effect500/effect1k.
	 */
	OnClickListener effect_select_hiphop_listener = new OnClickListener() {
		public void onClick(View v) {
			if (effect_select_hiphop_boolean) {
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_hiphop_boolean = false;
			} else {
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
				effect_select_hiphop_boolean = true;
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				openon();
				effect_select_nomal_boolean = false;
				effect_select_smooth_boolean = false;
				effect_select_rock_boolean = false;
				effect_select_dance_boolean = false;
				effect_select_popular_boolean = false;
				effect_select_intelligence_boolean = false;
				effect_select_latin_boolean = false;
				effect_select_metal_boolean = false;
				effect_select_classic_boolean = false;
				effect_select_none_boolean = false;
				effect_select_custom_boolean = false;
				// Trace: effect31 = 83 gives index 0, effect1k = 50 gives index 5, effect4k = 70
				// gives index 7.
				BaseTools.putInt(getApplicationContext(), "effectnumber", 8);
				BaseTools.putInt(getApplicationContext(), "effect1k", 50);
				BaseTools.putInt(getApplicationContext(), "effect2k", 70);
				BaseTools.putInt(getApplicationContext(), "effect4k", 70);
				BaseTools.putInt(getApplicationContext(), "effect8k", 83);
				BaseTools.putInt(getApplicationContext(), "effect16k", 83);
				BaseTools.putInt(getApplicationContext(), "effect31", 83);
				BaseTools.putInt(getApplicationContext(), "effect63", 83);
				BaseTools.putInt(getApplicationContext(), "effect125", 70);
				BaseTools.putInt(getApplicationContext(), "effect250", 70);
				BaseTools.putInt(getApplicationContext(), "effect500", 50);
				int[] effectnumber = new int[] { 83, 83, 70, 70, 50, 50, 70, 70, 83, 83 };
				myAppication.userEffect(effectnumber);
			}
		}
	};

	/**
	 * Slot 9 holds the largest single values of all presets, 100 at effect500 and effect1k, which
	 * are indexes 4 and 5.
	 */
	OnClickListener effect_select_metal_listener = new OnClickListener() {
		public void onClick(View v) {
			if (effect_select_metal_boolean) {
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_metal_boolean = false;
			} else {
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
				effect_select_metal_boolean = true;
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				openon();
				effect_select_nomal_boolean = false;
				effect_select_smooth_boolean = false;
				effect_select_rock_boolean = false;
				effect_select_dance_boolean = false;
				effect_select_popular_boolean = false;
				effect_select_intelligence_boolean = false;
				effect_select_latin_boolean = false;
				effect_select_hiphop_boolean = false;
				effect_select_classic_boolean = false;
				effect_select_none_boolean = false;
				effect_select_custom_boolean = false;
				// Trace: effect31 = 77 gives index 0, effect125 = 57 gives index 2, effect16k = 50
				// gives index 9.
				BaseTools.putInt(getApplicationContext(), "effectnumber", 9);
				BaseTools.putInt(getApplicationContext(), "effect1k", 100);
				BaseTools.putInt(getApplicationContext(), "effect2k", 70);
				BaseTools.putInt(getApplicationContext(), "effect4k", 70);
				BaseTools.putInt(getApplicationContext(), "effect8k", 50);
				BaseTools.putInt(getApplicationContext(), "effect16k", 50);
				BaseTools.putInt(getApplicationContext(), "effect31", 77);
				BaseTools.putInt(getApplicationContext(), "effect63", 77);
				BaseTools.putInt(getApplicationContext(), "effect125", 57);
				BaseTools.putInt(getApplicationContext(), "effect250", 57);
				BaseTools.putInt(getApplicationContext(), "effect500", 100);
				int[] effectnumber = new int[] { 77, 77, 57, 57, 100, 100, 70, 70, 50, 50 };
				myAppication.userEffect(effectnumber);
				
			}
		}
	};

	/**
	 * Slot 10 starts at 82, drops to 70 and then a 35 dip in the middle, then holds a flat 77 from
	 * effect2k through effect16k (indexes 6 to 9).
	 */
	OnClickListener effect_select_classic_listener = new OnClickListener() {
		public void onClick(View v) {
			if (effect_select_classic_boolean) {
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_classic_boolean = false;
			} else {
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
				effect_select_classic_boolean = true;
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				openon();
				effect_select_nomal_boolean = false;
				effect_select_smooth_boolean = false;
				effect_select_rock_boolean = false;
				effect_select_dance_boolean = false;
				effect_select_popular_boolean = false;
				effect_select_intelligence_boolean = false;
				effect_select_latin_boolean = false;
				effect_select_hiphop_boolean = false;
				effect_select_metal_boolean = false;
				effect_select_none_boolean = false;
				effect_select_custom_boolean = false;
				// Trace: effect63 = 82 gives index 1, effect500 = 35 gives index 4, effect8k = 77
				// gives index 8.
				BaseTools.putInt(getApplicationContext(), "effectnumber", 10);
				BaseTools.putInt(getApplicationContext(), "effect1k", 35);
				BaseTools.putInt(getApplicationContext(), "effect2k", 77);
				BaseTools.putInt(getApplicationContext(), "effect4k", 77);
				BaseTools.putInt(getApplicationContext(), "effect8k", 77);
				BaseTools.putInt(getApplicationContext(), "effect16k", 77);
				BaseTools.putInt(getApplicationContext(), "effect31", 82);
				BaseTools.putInt(getApplicationContext(), "effect63", 82);
				BaseTools.putInt(getApplicationContext(), "effect125", 70);
				BaseTools.putInt(getApplicationContext(), "effect250", 70);
				BaseTools.putInt(getApplicationContext(), "effect500", 35);
				int[] effectnumber = new int[] { 82, 82, 70, 70, 35, 35, 77, 77, 77, 77 };
				myAppication.userEffect(effectnumber);
			}
		}
	};

	/**
	 * Slot 11 writes 50 to every band, like slot 2, yet it still calls openon. Choosing it
	 * therefore switches effects on rather than off.
	 */
	OnClickListener effect_select_none_listener = new OnClickListener() {
		public void onClick(View v) {
			if (effect_select_none_boolean) {
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_none_boolean = false;
			} else {
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
				effect_select_none_boolean = true;
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				openon();
				effect_select_nomal_boolean = false;
				effect_select_smooth_boolean = false;
				effect_select_rock_boolean = false;
				effect_select_dance_boolean = false;
				effect_select_popular_boolean = false;
				effect_select_intelligence_boolean = false;
				effect_select_latin_boolean = false;
				effect_select_hiphop_boolean = false;
				effect_select_metal_boolean = false;
				effect_select_classic_boolean = false;
				effect_select_custom_boolean = false;
				// Only the slot number and which tile lights tell this preset apart from slot 2 in
				// storage.
				BaseTools.putInt(getApplicationContext(), "effectnumber", 11);
				BaseTools.putInt(getApplicationContext(), "effect1k", 50);
				BaseTools.putInt(getApplicationContext(), "effect2k", 50);
				BaseTools.putInt(getApplicationContext(), "effect4k", 50);
				BaseTools.putInt(getApplicationContext(), "effect8k", 50);
				BaseTools.putInt(getApplicationContext(), "effect16k", 50);
				BaseTools.putInt(getApplicationContext(), "effect31", 50);
				BaseTools.putInt(getApplicationContext(), "effect63", 50);
				BaseTools.putInt(getApplicationContext(), "effect125", 50);
				BaseTools.putInt(getApplicationContext(), "effect250", 50);
				BaseTools.putInt(getApplicationContext(), "effect500", 50);
				int[] effectnumber = new int[10];
				for (int n = 0; n < 10; n++) {
					effectnumber[n] = 50;
				}
				myAppication.userEffect(effectnumber);
			}
		}
	};

	/**
	 * Slot 12 stores no band values and never calls userEffect. It lights its tile, switches
	 * effects on, stores 12, replaces any CustomActivity and finishes this screen. The back
	 * button's ad callback performs the same sequence.
	 */
	OnClickListener effect_select_custom_listener = new OnClickListener() {
		public void onClick(View v) {
			if (effect_select_custom_boolean) {
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_custom_boolean = false;
			} else {
				effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_bule);
				// Set false here, where the other presets set true, so every later tap repeats the
				// hand-over instead of dimming the tile.
				effect_select_custom_boolean = false;
				effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
				// Turns effects on before leaving, so effect_onandoff is stored as true when
				// CustomActivity starts.
				openon();
				effect_select_nomal_boolean = false;
				effect_select_smooth_boolean = false;
				effect_select_rock_boolean = false;
				effect_select_dance_boolean = false;
				effect_select_popular_boolean = false;
				effect_select_intelligence_boolean = false;
				effect_select_latin_boolean = false;
				effect_select_hiphop_boolean = false;
				effect_select_metal_boolean = false;
				effect_select_classic_boolean = false;
				effect_select_none_boolean = false;
				// CustomActivity is responsible for the actual band values of this slot, since
				// this method writes none.
				BaseTools.putInt(getApplicationContext(), "effectnumber", 12);
				if (CustomActivity.effect_custom_Activity_instence != null) {
					CustomActivity.effect_custom_Activity_instence.finish();
				}
				startActivity(new Intent(MainActivity.this, CustomActivity.class));
				overridePendingTransition(R.anim.fade, R.anim.hold);
				finish();
			}
		}
	};

	/**
	 * When effects are on, this shows the off icon, lowers window brightness to (screenBright -
	 * 50)/255, stores false and lets onandoff disable the effects and dim every tile. When they
	 * are off, openon does the reverse.
	 */
	OnClickListener soundeffect_onandoff_listener = new OnClickListener() {
		public void onClick(View v) {
			if (soundeffect_onoroff) {
				soundeffect_onandoff.setImageDrawable(getResources().getDrawable(R.drawable.bt_soundeffect_onoff_off));
				soundeffect_onoroff = false;
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				// Float.valueOf boxes the int difference, which is unboxed back to float for the
				// multiplication. With screenBright 200 the result is 150/255 ≈ 0.588.
				lp.screenBrightness = Float.valueOf(screenBright - 50) * (1f / 255f);
				getWindow().setAttributes(lp);
				// Stored before onandoff runs, because onandoff reads the flag back from storage
				// rather than from this field.
				BaseTools.putBoolean(getApplicationContext(), "effect_onandoff", soundeffect_onoroff);
				onandoff();
			} else {
				// openon also brightens the window, so switching on and off moves brightness
				// between screenBright + 50 and screenBright - 50.
				openon();
			}
		}
	};

	/**
	 * Only swaps the icon and flips the in-memory flag. Nothing in this class reads or stores the
	 * flag, so it restarts false on every creation.
	 */
	OnClickListener sound_equal_listener = new OnClickListener() {
		public void onClick(View v) {
			if (soundeffect_equal_booealn) {
				soundequal_image.setImageDrawable(getResources().getDrawable(R.drawable.bt_soundeffect_replaygain_off));
				soundeffect_equal_booealn = false;
			} else {
				soundequal_image.setImageDrawable(getResources().getDrawable(R.drawable.bt_soundeffect_replaygain_on));
				soundeffect_equal_booealn = true;
			}
		}
	};

	/**
	 * Reloads soundeffect_onoroff from the stored effect_onandoff, defaulting to false, and
	 * enables or disables the application's equalizer and virtualizer to match. The on branch
	 * leaves tile highlights alone. The off branch dims all twelve tiles and clears their flags
	 * but keeps the stored effectnumber. On the next creation that tile lights again only if
	 * effects are stored as on.
	 */
	public void onandoff() {
		// A first run, with nothing stored, therefore starts with both effects disabled.
		soundeffect_onoroff = BaseTools.getBoolean(getApplicationContext(), "effect_onandoff", false);
		if (soundeffect_onoroff) {
			soundeffect_onandoff.setImageDrawable(getResources().getDrawable(R.drawable.bt_soundeffect_onoff_on));
			// Both application members must already be non-null; neither branch checks them.
			myAppication.mEqualizer.setEnabled(true);
			myAppication.mVirtualizer.setEnabled(true);
		} else {
			soundeffect_onandoff.setImageDrawable(getResources().getDrawable(R.drawable.bt_soundeffect_onoff_off));
			myAppication.mEqualizer.setEnabled(false);
			myAppication.mVirtualizer.setEnabled(false);
			// The none tile is dimmed first and the other eleven after it; the order has no
			// effect.
			effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_none_boolean = false;
			effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_nomal_boolean = false;
			effect_select_smooth_boolean = false;
			effect_select_rock_boolean = false;
			effect_select_dance_boolean = false;
			effect_select_popular_boolean = false;
			effect_select_intelligence_boolean = false;
			effect_select_latin_boolean = false;
			effect_select_hiphop_boolean = false;
			effect_select_metal_boolean = false;
			effect_select_classic_boolean = false;
			effect_select_custom_boolean = false;
		}
	}

	/**
	 * Forces effects on: shows the on icon, raises window brightness to (screenBright + 50)/255,
	 * stores true, and lets onandoff enable the equalizer and virtualizer. Every preset tap, the
	 * custom tile and the back flow call it, so picking any preset also switches effects on.
	 */
	public void openon() {
		soundeffect_onandoff.setImageDrawable(getResources().getDrawable(R.drawable.bt_soundeffect_onoff_on));
		soundeffect_onoroff = true;
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// With screenBright 100 this is 150/255 ≈ 0.588. The base is the onCreate snapshot, so
		// repeated calls keep setting the same value instead of climbing.
		lp.screenBrightness = Float.valueOf(screenBright + 50) * (1f / 255f);
		getWindow().setAttributes(lp);
		BaseTools.putBoolean(getApplicationContext(), "effect_onandoff", soundeffect_onoroff);
		// Depends on the putBoolean just above, because onandoff takes its state from storage.
		onandoff();
	}

	/**
	 * Dims all twelve tiles and clears their flags, nothing more. It calls neither userEffect nor
	 * openon and writes nothing to storage. The equalizer state and effectnumber stay as they
	 * were, so the stored preset lights again on the next creation while effects are on.
	 */
	OnClickListener effect_main_resetting_listener = new OnClickListener() {
		public void onClick(View v) {
			effect_select_nomal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_smooth_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_rock_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_dance_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_popular_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_intelligence_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_latin_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_hiphop_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_metal_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_classic_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_none_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_custom_image.setBackgroundResource(R.drawable.effect_select_layoutbg_black);
			effect_select_nomal_boolean = false;
			effect_select_smooth_boolean = false;
			effect_select_rock_boolean = false;
			effect_select_dance_boolean = false;
			effect_select_popular_boolean = false;
			effect_select_intelligence_boolean = false;
			effect_select_latin_boolean = false;
			effect_select_hiphop_boolean = false;
			effect_select_metal_boolean = false;
			effect_select_classic_boolean = false;
			effect_select_none_boolean = false;
			effect_select_custom_boolean = false;
		}
	};

	/**
	 * 图片圆角处理
	 */
	public void corners() {
		// The cast requires effect_bg to resolve to a bitmap image. A drawable of another kind,
		// such as an XML shape or a vector, would throw ClassCastException here.
		BitmapDrawable bitmapDrawable = (BitmapDrawable) this.getResources().getDrawable(R.drawable.effect_bg);
		Bitmap myCoolBitmap = bitmapDrawable.getBitmap();
		// Whatever RoundBitmap returns for this bitmap becomes the layout background below.
		Bitmap bg = RoundBitmap.getRoundedCornerBitmap(myCoolBitmap);
		BitmapDrawable bd = new BitmapDrawable(bg);
		// Only the inner LinearLayout background is replaced; the RelativeLayout field looked up
		// in initview is not changed by this method.
		effect_mainactivity_linearlayout_bg.setBackgroundDrawable(bd);
	}
}
