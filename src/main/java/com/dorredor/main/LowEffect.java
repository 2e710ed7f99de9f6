/*
 * Builds page 0 of the custom screen. It inflates the page's layout, finds the five upright
 * sliders for bands 0 to 4 and keeps them in static fields. Each slider is wired so that any
 * progress change reaches the host activity through SeekBarChange2, with its band index and
 * areover1000 false. Unlike HotEffect, it does not call loadeffect, so stored values are applied
 * only once the second page exists.
 */
package com.dorredor.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dorredor.view.VerticalSeekBar;

import mediam.music.equalizer.R;

/**
 * Page 0 of the custom screen: the sliders of the bands from 31 to 500 Hz, bands 0 to 4.
 */
public class LowEffect extends Fragment {
	/**
	 * Static so the activity can reach the sliders directly; each onCreateView replaces them with
	 * the newest page's views.
	 */
	public static VerticalSeekBar effect_custom_seekbar31, effect_custom_seekbar63, effect_custom_seekbar125,
			effect_custom_seekbar250, effect_custom_seekbar500;

	/** Told of each change of a slider on this page, with areover1000 false. */
	public interface SeekBarChange2 {
		void seekbarvalue(View view, int position, int value, boolean areover1000);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.effect_custom_low, container, false);
		effect_custom_seekbar31 = band(view, R.id.effect_custom_seekbar31, 0);
		effect_custom_seekbar63 = band(view, R.id.effect_custom_seekbar63, 1);
		effect_custom_seekbar125 = band(view, R.id.effect_custom_seekbar125, 2);
		effect_custom_seekbar250 = band(view, R.id.effect_custom_seekbar250, 3);
		effect_custom_seekbar500 = band(view, R.id.effect_custom_seekbar500, 4);
		return view;
	}

	/**
	 * position is final so the anonymous listener can capture it. The listener casts getActivity()
	 * on every change, so the host must implement SeekBarChange2.
	 */
	private VerticalSeekBar band(View view, int id, final int position) {
		VerticalSeekBar seekBar = (VerticalSeekBar) view.findViewById(id);
		seekBar.setOnSeekBarChangeListener(new VerticalSeekBar.ProgressListener() {
			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				((SeekBarChange2) getActivity()).seekbarvalue(bar, position, progress, false);
			}
		});
		return seekBar;
	}
}
