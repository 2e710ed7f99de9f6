// Stand-in for a rating prompt library that is not to be had here: a plain dialog with two
// buttons that hand it to the caller's listeners. It opens no store.
package rate.mobcells;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class Rate {
	public static void showRateDialog(Context context, boolean cancelable, final SSButtonPressListener rate,
			final SSButtonPressListener later, DialogInterface.OnCancelListener onCancel) {
		new AlertDialog.Builder(context)
				.setMessage("Do you like this app? Please rate it.")
				.setCancelable(cancelable)
				.setOnCancelListener(onCancel)
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						rate.onPress((Dialog) dialog);
					}
				})
				.setNegativeButton("Later", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						later.onPress((Dialog) dialog);
					}
				})
				.show();
	}
}
