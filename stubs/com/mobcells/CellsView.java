// Stand-in for the ad SDK's banner view, which is not to be had here: an empty view that takes no
// room.
package com.mobcells;

import android.content.Context;
import android.widget.LinearLayout;

public class CellsView extends LinearLayout {
	public CellsView(Context context) {
		super(context);
	}
}
