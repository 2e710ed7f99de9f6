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
 * Page 1 of the custom screen: the sliders of the bands from 1 kHz up, bands 5 to 9.
 */
public class HotEffect extends Fragment {
	public static VerticalSeekBar effect_custom_seekbar1K, effect_custom_seekbar2K, effect_custom_seekbar4K,
			effect_custom_seekbar8K, effect_custom_seekbar16K;

	/** Told of each change of a slider on this page, with areover1000 true. */
	public interface SeekBarChange {
		void seekbarvalue(View view, int position, int value, boolean areover1000);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.effect_custom_hot, container, false);
		effect_custom_seekbar1K = band(view, R.id.effect_custom_seekbar1K, 5);
		effect_custom_seekbar2K = band(view, R.id.effect_custom_seekbar2K, 6);
		effect_custom_seekbar4K = band(view, R.id.effect_custom_seekbar4K, 7);
		effect_custom_seekbar8K = band(view, R.id.effect_custom_seekbar8K, 8);
		effect_custom_seekbar16K = band(view, R.id.effect_custom_seekbar16K, 9);
		// This page is made after LowEffect's, so all ten sliders exist now.
		((CustomActivity) getActivity()).loadeffect();
		return view;
	}

	private VerticalSeekBar band(View view, int id, final int position) {
		VerticalSeekBar seekBar = (VerticalSeekBar) view.findViewById(id);
		seekBar.setOnSeekBarChangeListener(new VerticalSeekBar.ProgressListener() {
			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				((SeekBarChange) getActivity()).seekbarvalue(bar, position, progress, true);
			}
		});
		return seekBar;
	}
}
