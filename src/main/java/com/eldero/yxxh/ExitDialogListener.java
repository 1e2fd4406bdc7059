/*
 * Handles the exit dialog's buttons. Cancel only dismisses the dialog, while confirm and the
 * neutral button end the process through KHApplication.
 */
package com.eldero.yxxh;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	private boolean restartOnConfirm = false;

	public ExitDialogListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Any other button index goes to default and does nothing.
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		case DialogInterface.BUTTON_POSITIVE:
			if (this.restartOnConfirm) {
				KHApplication.restartApp();
			} else {
				KHApplication.exitApp();
			}
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			KHApplication.exitApp();
			break;
		default:
			break;
		}
	}
}
