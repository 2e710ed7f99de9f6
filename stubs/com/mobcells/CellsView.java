// Stand-in for the ad SDK's banner view, which is not to be had here: an empty view.
package com.mobcells;

import android.content.Context;
import android.view.View;

public class CellsView extends View {
	public CellsView(Context context) {
		super(context);
	}
}
