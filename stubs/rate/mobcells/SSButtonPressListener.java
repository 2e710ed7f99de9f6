// Stand-in for the rating prompt's button callback, whose library is not to be had here.
package rate.mobcells;

import android.app.Dialog;

public interface SSButtonPressListener {
	void onPress(Dialog dialog);
}
