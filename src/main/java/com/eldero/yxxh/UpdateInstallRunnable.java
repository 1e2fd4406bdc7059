/*
 * Runs on the updater's handler after a successful download. It closes the progress dialog and
 * asks the system to open the saved yxxh.apk as a package archive, which hands it to the
 * installer.
 */
package com.eldero.yxxh;

import android.content.Intent;
import android.net.Uri;

final class UpdateInstallRunnable implements Runnable {

	final AppUpdater updater;

	UpdateInstallRunnable(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void run() {

		this.updater.progressDialog.cancel();

		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.setDataAndType(Uri.fromFile(this.updater.context.getFileStreamPath("yxxh.apk")), "application/vnd.android.package-archive");

		this.updater.context.startActivity(intent);
	}
}
