/*
 * Runs the custom equalizer screen: a two-page pager holds the LowEffect and HotEffect band
 * fragments, and their slider moves arrive through seekbarvalue, which sets levels on the shared
 * MyAppication.mEqualizer. The ten slider positions are saved under keys such as "effect1k" in
 * onPause and after a reset, and are read back in initView with 50 as the default; FastSetting
 * writes the same keys. A Visualizer on the global output feeds a BaseVisualizerView. The static
 * effect_custom_Activity_instence lets a new copy of the screen, or a long press on close, finish
 * the previous one. Most button actions run only inside AdManager.showAd's finish callback.
 */
package com.dorredor.main;

import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorredor.appcation.MyAppication;
import com.dorredor.common.BaseTools;
import com.dorredor.common.RoundBitmap;
import com.dorredor.service.NoticeService;
import com.dorredor.view.BaseVisualizerView;
import com.mobcells.CellsView;
import com.mobcells.MobCells;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import mediam.music.equalizer.R;

import rate.mobcells.Rate;
import rate.mobcells.SSButtonPressListener;

public class CustomActivity extends FragmentActivity implements HotEffect.SeekBarChange,LowEffect.SeekBarChange2{
	/**
	 * Holds the latest created copy of this screen. onCreate finishes any earlier copy it finds
	 * here, the close long press finishes it, and onDestroy clears it only if it still points at
	 * the copy being destroyed.
	 */
	public static CustomActivity effect_custom_Activity_instence = null;
	RelativeLayout effect_topbaseline_relativelayout_bg;
	RelativeLayout effect_custem_relativelayout_bg;
	TextView effect_custem_viewpaper_line1;
	TextView effect_custem_viewpaper_line2;
	ImageView start_musicapp;
	/**
	 * Opens whatever app answers ACTION_MAIN with the music category; if no such app is installed,
	 * startActivity throws ActivityNotFoundException.
	 */
	View.OnClickListener start_musicapp_listener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			AdManager.showAd(CustomActivity.this, new AdManager.AdShowListener() {

				@Override
				public void showFinish(int stateCode) {
					NoticeService.add();
					Intent myIntent = new Intent(Intent.ACTION_MAIN);
					myIntent.addCategory(Intent.CATEGORY_APP_MUSIC);
					startActivity(myIntent);
				}
			});
		}
	};
	TextView effect_close;
	View.OnClickListener effect_sustom_fastsetting_listener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			AdManager.showAd(CustomActivity.this, new AdManager.AdShowListener() {

				@Override
				public void showFinish(int stateCode) {
					Intent intent = new Intent(CustomActivity.this,
							FastSetting.class);
					// Request code 100 marks the FastSetting launch; FastSetting itself writes the
					// chosen levels to the saved keys and to the sliders before it closes.
					startActivityForResult(intent, 100);
				}
			});
		}
	};
	/**
	 * A long press is a full exit: the service call comes first, then both recorded screens are
	 * finished, then the process is killed.
	 */
	View.OnLongClickListener effect_close_longlistener = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			NoticeService.down();
			if (CustomActivity.effect_custom_Activity_instence != null) {
				CustomActivity.effect_custom_Activity_instence.finish();
			}
			if (MainActivity.effect_MainActivity_instence != null) {
				MainActivity.effect_MainActivity_instence.finish();
			}
			// Killing the process ends every component in it at once, so nothing after this line
			// can be relied on to run.
			android.os.Process.killProcess(android.os.Process.myPid());
			return false;
		}
	};
	/**
	 * A short tap does not quit: it shows the rate dialog, and both of its buttons send the whole
	 * task to the back with moveTaskToBack(true), which leaves this screen alive.
	 */
	View.OnClickListener effect_close_listener = new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
			AdManager.showAd(CustomActivity.this, new AdManager.AdShowListener() {

				@Override
				public void showFinish(int stateCode) {
					NoticeService.add();
					Rate.showRateDialog(v.getContext(), true, new SSButtonPressListener() {

						@Override
						public void onPress(Dialog dialog) {
							moveTaskToBack(true);
						}
					}, new SSButtonPressListener() {

						@Override
						public void onPress(Dialog dialog) {
							moveTaskToBack(true);

						}
					}, null);
				}
			});
		}
	};
	LinearLayout effect_custom_resetting;
	LinearLayout effect_custem_fastsetting;
	LinearLayout effect_custem_linearlayout;
	ViewPager effect_custom_viewpager;
	/**
	 * Page order matters: index 0 is LowEffect and index 1 is HotEffect, and onPageSelected
	 * colours the indicator lines by those indexes.
	 */
	private ArrayList<Fragment> fragmentsList;
	MyFragmentPagerAdapter myFragmentPagerAdapter;
	Visualizer mVisualizer;
	BaseVisualizerView mBaseVisualizerView;
	HotEffect hotEffect;
	LowEffect lowEffect;
	private static final float VISUALIZER_HEIGHT_DIP = 50f;
	MyAppication myAppication;
	/**
	 * Slider positions read from storage by loadeffectvalue, one per band key; each is 50 when
	 * nothing has been saved yet.
	 */
	int effect1k, effect2k, effect4k, effect8k, effect31, effect63, effect125,
			effect250, effect500,effect16k;
	private CellsView cellsView;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.effect_custem_activity);
		// A copy that is already recorded is finished. The service is started only when no earlier
		// copy is recorded, so re-entering the screen does not start it again.
		if (effect_custom_Activity_instence != null) {
			effect_custom_Activity_instence.finish();
		} else {
			Intent intent = new Intent(this, NoticeService.class);
			getApplicationContext().startService(intent);
		}
		effect_custom_Activity_instence = this;
		myAppication=MyAppication.getInstance();
		// The fragments must exist before initView runs, because initView places them in the
		// pager's list in a fixed order.
		hotEffect = new HotEffect();
		lowEffect = new LowEffect();
		initView();
		if(cellsView==null){
			cellsView = new CellsView(this);
			((LinearLayout) findViewById(R.id.gift_area)).addView(cellsView);
		}
		// Stores a freshly built notification in the static NoticeService.notification field each
		// time this screen is created.
		aboutnotification();
		findViewById(R.id.soundeffect_custom_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The back arrow opens MainActivity with a fade animation once the ad
						// callback fires; this screen is not finished here.
						AdManager.showAd(CustomActivity.this, new AdManager.AdShowListener() {

							@Override
							public void showFinish(int stateCode) {
								Intent intent2 = new Intent(CustomActivity.this,
										MainActivity.class);
								startActivity(intent2);
								overridePendingTransition(R.anim.fade, R.anim.hold);
							}
						});
					}
				});
		
		// The view gets full width and a height of 100 dp converted to pixels; at density 2.0 that
		// is 200 px.
		mBaseVisualizerView = new BaseVisualizerView(this);
		mBaseVisualizerView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, (int) (100.0F * getResources().getDisplayMetrics().density)));
		effect_custem_linearlayout.addView(mBaseVisualizerView);
		// Audio session 0 attaches the visualizer to the global output mix, so it sees whatever
		// audio the device plays rather than one player's output.
		mVisualizer = new Visualizer(0);
		// Capture size can only be changed while the visualizer is disabled. It is therefore
		// switched off first and switched back on only after the view holds it; index 1 of the
		// range is the largest size allowed.
		mVisualizer.setEnabled(false);
		mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
		mBaseVisualizerView.setVisualizer(mVisualizer);
		mVisualizer.setEnabled(true);
		corners();
	}
	
	@Override
	protected void onResume() {
		MobCells.onResume(this,cellsView);		
		MobclickAgent.onResume(this); 
		super.onResume();
	}	
	
	public void initView() {
		effect_topbaseline_relativelayout_bg = (RelativeLayout) findViewById(R.id.effect_topbaseline_relativelayout_bg);
		effect_custem_relativelayout_bg = (RelativeLayout) findViewById(R.id.effect_custem_relativelayout_bg);
		effect_custem_viewpaper_line1 = (TextView) findViewById(R.id.effect_custem_viewpaper_line1);
		effect_custem_viewpaper_line2 = (TextView) findViewById(R.id.effect_custem_viewpaper_line2);
		start_musicapp=(ImageView)findViewById(R.id.start_musicapp);
		effect_close = (TextView) findViewById(R.id.effect_close);
		effect_custem_fastsetting = (LinearLayout) findViewById(R.id.effect_custem_fastsetting);
		effect_custem_linearlayout = (LinearLayout) findViewById(R.id.effect_custem_linearlayout);
		effect_custom_viewpager = (ViewPager) findViewById(R.id.effect_custom_viewpager);
		effect_custom_resetting = (LinearLayout) findViewById(R.id.effect_custom_resetting);
		effect_custom_resetting.setOnClickListener(effect_custom_resetting_listener);
		effect_custem_fastsetting.setOnClickListener(effect_sustom_fastsetting_listener);
		effect_close.setOnClickListener(effect_close_listener);
		effect_close.setOnLongClickListener(effect_close_longlistener);
		start_musicapp.setOnClickListener(start_musicapp_listener);
		fragmentsList = new ArrayList<Fragment>();
		fragmentsList.add(lowEffect);
		fragmentsList.add(hotEffect);
		myFragmentPagerAdapter = new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragmentsList);
		effect_custom_viewpager.setAdapter(myFragmentPagerAdapter);
		effect_custom_viewpager.setCurrentItem(0);
		effect_custom_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// The two indicator lines swap backgrounds: page 0 gives line1 the line2 drawable
				// and line2 the line1 drawable, and page 1 does the reverse. Any other index
				// leaves them unchanged.
				switch (position) {
				case 0:
					effect_custem_viewpaper_line1
							.setBackgroundResource(R.drawable.effect_seekbar_bg_line2);
					effect_custem_viewpaper_line2
							.setBackgroundResource(R.drawable.effect_seekbar_bg_line1);
					break;
				case 1:
					effect_custem_viewpaper_line1
							.setBackgroundResource(R.drawable.effect_seekbar_bg_line1);
					effect_custem_viewpaper_line2
							.setBackgroundResource(R.drawable.effect_seekbar_bg_line2);
					break;

				default:
					break;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Only reads the stored numbers into fields; putting them onto the sliders is loadeffect's
		// job.
		loadeffectvalue();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Slider positions are written each time the screen leaves the foreground, so the next
		// loadeffectvalue sees the latest values.
		saveeffect();
		NoticeService.add();		
		MobCells.onPause(this);
		MobclickAgent.onPause(this); 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops capture and frees the native visualizer when the screen goes away; a later screen
		// makes its own.
		mVisualizer.setEnabled(false);
		mVisualizer.release();
		// A newer screen may already have taken the field; only this screen's own entry is cleared.
		if (effect_custom_Activity_instence == this) {
			effect_custom_Activity_instence = null;
		}
	}

	/**
	 * Implements both fragment slider interfaces. The position is passed straight to setBandLevel
	 * as the band number, so the fragments' band indexes must match the equalizer's.
	 */
	@Override
	public void seekbarvalue(View view, int position, int value, boolean areover1000) {
		// the level is halved when the flag is set
		if(areover1000){
			// The level is (Equalizer_value / 100) * value + minEqualizer, cast to short. For
			// example, with Equalizer_value 3000 and minEqualizer -1500, value 50 gives 30 * 50 -
			// 1500 = 0, and value 100 gives 1500, which the branch above halves to 750.
			MyAppication.mEqualizer.setBandLevel((short) position,(short) (((MyAppication.Equalizer_value / 100) * value + MyAppication.minEqualizer)/2));
		}else {
			MyAppication.mEqualizer.setBandLevel((short) position,(short) ((MyAppication.Equalizer_value / 100) * value + MyAppication.minEqualizer));
		
		}
	}


	/**
	 * Each band reads its own key with default 50, the same middle value the reset button writes.
	 */
	public void loadeffectvalue() {
		effect1k = BaseTools.getInt(CustomActivity.this.getApplicationContext(),
				"effect1k", 50);
		effect2k = BaseTools.getInt(CustomActivity.this.getApplicationContext(),
				"effect2k", 50);
		effect4k = BaseTools.getInt(CustomActivity.this.getApplicationContext(),
				"effect4k", 50);
		effect8k = BaseTools.getInt(CustomActivity.this.getApplicationContext(),
				"effect8k", 50);
		effect16k = BaseTools.getInt(CustomActivity.this.getApplicationContext(),
				"effect16k", 50);
		effect31 = BaseTools.getInt(CustomActivity.this.getApplicationContext(),
				"effect31", 50);
		effect63 = BaseTools.getInt(CustomActivity.this.getApplicationContext(),
				"effect63", 50);
		effect125 = BaseTools.getInt(CustomActivity.this.getApplicationContext(),
				"effect125", 50);
		effect250 = BaseTools.getInt(CustomActivity.this.getApplicationContext(),
				"effect250", 50);
		effect500 = BaseTools.getInt(CustomActivity.this.getApplicationContext(),
				"effect500", 50);
	}

	/**
	 * Pushes the stored numbers onto the static sliders. Each setProgress is followed by
	 * onSeekBarChanged so that the slider's change handling also runs for a value set from code.
	 * The fragments' static sliders must already be set.
	 */
	public void loadeffect() {
		HotEffect.effect_custom_seekbar1K.setProgress(effect1k);
		HotEffect.effect_custom_seekbar1K.onSeekBarChanged();
		HotEffect.effect_custom_seekbar2K.setProgress(effect2k);
		HotEffect.effect_custom_seekbar2K.onSeekBarChanged();
		HotEffect.effect_custom_seekbar4K.setProgress(effect4k);
		HotEffect.effect_custom_seekbar4K.onSeekBarChanged();
		HotEffect.effect_custom_seekbar8K.setProgress(effect8k);
		HotEffect.effect_custom_seekbar8K.onSeekBarChanged();
		HotEffect.effect_custom_seekbar16K.setProgress(effect16k);
		HotEffect.effect_custom_seekbar16K.onSeekBarChanged();
		LowEffect.effect_custom_seekbar31.setProgress(effect31);
		LowEffect.effect_custom_seekbar31.onSeekBarChanged();
		LowEffect.effect_custom_seekbar63.setProgress(effect63);
		LowEffect.effect_custom_seekbar63.onSeekBarChanged();
		LowEffect.effect_custom_seekbar125.setProgress(effect125);
		LowEffect.effect_custom_seekbar125.onSeekBarChanged();
		LowEffect.effect_custom_seekbar250.setProgress(effect250);
		LowEffect.effect_custom_seekbar250.onSeekBarChanged();
		LowEffect.effect_custom_seekbar500.setProgress(effect500);
		LowEffect.effect_custom_seekbar500.onSeekBarChanged();
	}

	/**
	 * Reads every position from the static sliders of both fragments, so it needs them set. The
	 * key names must stay identical to those in loadeffectvalue and FastSetting.
	 */
	public void saveeffect() {
		BaseTools
				.putInt(CustomActivity.this.getApplicationContext(), "effect1k",HotEffect.effect_custom_seekbar1K.getProgress());
		BaseTools
				.putInt(CustomActivity.this.getApplicationContext(), "effect2k",HotEffect.effect_custom_seekbar2K.getProgress());
		BaseTools
				.putInt(CustomActivity.this.getApplicationContext(), "effect4k",HotEffect.effect_custom_seekbar4K.getProgress());
		BaseTools
				.putInt(CustomActivity.this.getApplicationContext(), "effect8k",HotEffect.effect_custom_seekbar8K.getProgress());
		BaseTools
				.putInt(CustomActivity.this.getApplicationContext(), "effect16k",HotEffect.effect_custom_seekbar16K.getProgress());
		BaseTools
				.putInt(CustomActivity.this.getApplicationContext(), "effect31",LowEffect.effect_custom_seekbar31.getProgress());
		BaseTools
				.putInt(CustomActivity.this.getApplicationContext(), "effect63",LowEffect.effect_custom_seekbar63.getProgress());
		BaseTools
				.putInt(CustomActivity.this.getApplicationContext(), "effect125",LowEffect.effect_custom_seekbar125.getProgress());
		BaseTools
				.putInt(CustomActivity.this.getApplicationContext(), "effect250",LowEffect.effect_custom_seekbar250.getProgress());
		BaseTools
				.putInt(CustomActivity.this.getApplicationContext(), "effect500",LowEffect.effect_custom_seekbar500.getProgress());
	}

	public void aboutnotification() {
		// Notification.Builder with a channel ID needs API level 26 or higher; the content intent
		// comes from getDefalutIntent with FLAG_IMMUTABLE.
		NoticeService.notification = new Notification.Builder(this, NoticeService.CHANNEL_ID)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(getString(R.string.app_name))
				.setContentIntent(getDefalutIntent(PendingIntent.FLAG_IMMUTABLE))
				.build();
	}

	View.OnClickListener effect_custom_resetting_listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			AdManager.showAd(CustomActivity.this, new AdManager.AdShowListener() {

				@Override
				public void showFinish(int stateCode) {
					// Reset moves all ten sliders to 50 and runs each one's change handler, then
					// saves, so storage and sliders agree before the toast appears.
					HotEffect.effect_custom_seekbar1K.setProgress(50);
					HotEffect.effect_custom_seekbar1K.onSeekBarChanged();
					HotEffect.effect_custom_seekbar2K.setProgress(50);
					HotEffect.effect_custom_seekbar2K.onSeekBarChanged();
					HotEffect.effect_custom_seekbar4K.setProgress(50);
					HotEffect.effect_custom_seekbar4K.onSeekBarChanged();
					HotEffect.effect_custom_seekbar8K.setProgress(50);
					HotEffect.effect_custom_seekbar8K.onSeekBarChanged();
					HotEffect.effect_custom_seekbar16K.setProgress(50);
					HotEffect.effect_custom_seekbar16K.onSeekBarChanged();
					LowEffect.effect_custom_seekbar31.setProgress(50);
					LowEffect.effect_custom_seekbar31.onSeekBarChanged();
					LowEffect.effect_custom_seekbar63.setProgress(50);
					LowEffect.effect_custom_seekbar63.onSeekBarChanged();
					LowEffect.effect_custom_seekbar125.setProgress(50);
					LowEffect.effect_custom_seekbar125.onSeekBarChanged();
					LowEffect.effect_custom_seekbar250.setProgress(50);
					LowEffect.effect_custom_seekbar250.onSeekBarChanged();
					LowEffect.effect_custom_seekbar500.setProgress(50);
					LowEffect.effect_custom_seekbar500.onSeekBarChanged();
					saveeffect();
					Toast.makeText(CustomActivity.this.getApplicationContext(),
							getString(R.string.effect_custom_reset), Toast.LENGTH_SHORT)
							.show();
				}
			});
		}
	};

	public PendingIntent getDefalutIntent(int flags) {
		// Uses request code 1 and an Intent that names no target; the flags are passed through
		// unchanged.
		return PendingIntent.getActivity(this, 1, new Intent(), flags);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like the close tap: the rate dialog appears, and either button moves the
		// task to the back instead of finishing it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			NoticeService.add();
			Rate.showRateDialog(CustomActivity.this, true, new SSButtonPressListener() {

				@Override
				public void onPress(Dialog dialog) {
					moveTaskToBack(true);
				}
			}, new SSButtonPressListener() {

				@Override
				public void onPress(Dialog dialog) {
					moveTaskToBack(true);
				}
			}, null);
		}
		// Returns false for every key, back included, and never calls the superclass method.
		return false;
	}
	
	public void corners() {
		// The cast requires effect_bg to load as a bitmap drawable; the rounded copy from
		// RoundBitmap becomes the background of the main content layout.
		BitmapDrawable bitmapDrawable=(BitmapDrawable) getResources().getDrawable(R.drawable.effect_bg);
		Bitmap myCoolBitmap = bitmapDrawable.getBitmap(); 
		Bitmap bg=RoundBitmap.getRoundedCornerBitmap(myCoolBitmap);
		BitmapDrawable bd = new BitmapDrawable(bg);
		effect_custem_relativelayout_bg.setBackgroundDrawable(bd);
	}
}
