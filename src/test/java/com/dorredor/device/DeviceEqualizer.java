package com.dorredor.device;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.util.Optional;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * Device stand-in: the equalizer of the device that the app expects, with ten bands and a band
 * level range of -1500..1500 millibels. Robolectric's own reports five bands and [0, 0].
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {
	private static final int PARAM_NUM_BANDS = 0;
	private static final int PARAM_LEVEL_RANGE = 1;

	@Override
	protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
		if (parameter.equals(ByteBuffer.wrap(AudioEffect.intToByteArray(PARAM_NUM_BANDS)))) {
			return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray((short) 10)));
		}
		if (parameter.equals(ByteBuffer.wrap(AudioEffect.intToByteArray(PARAM_LEVEL_RANGE)))) {
			return Optional.of(ByteBuffer.wrap(AudioEffect.concatArrays(
					AudioEffect.shortToByteArray((short) -1500), AudioEffect.shortToByteArray((short) 1500))));
		}
		return super.getDefaultParameter(parameter);
	}
}
