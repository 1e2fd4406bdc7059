/*
 * Declining the update only closes the dialog, unless the updater is in forced mode, in which case
 * the process ends with status 1.
 */
package com.eldero.yxxh;

import android.content.DialogInterface;

/**
 * Updates cancel listener
 */
final class UpdateCancelListener implements DialogInterface.OnClickListener {

	final AppUpdater updater;

	UpdateCancelListener(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		if (this.updater.forceUpdate) {
			System.exit(1);
		}
	}
}
