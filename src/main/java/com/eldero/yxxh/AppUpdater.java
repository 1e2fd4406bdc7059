package com.eldero.yxxh;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

/**
 * Offers an update, downloads the APK and hands it to the installer. With forceUpdate set,
 * declining exits the app.
 */
public final class AppUpdater {

	boolean forceUpdate;
	Handler handler = new Handler();
	Context context;

	String url;
	
	private String latestVersion;

	ProgressDialog progressDialog;

	public AppUpdater(Context context, String url, String latestVersion) {
		this.context = context;
		this.url = url;
		this.latestVersion = latestVersion;
		this.forceUpdate = false;
	}

	public final void showUpdateDialog() {
		Dialog dialog = new AlertDialog.Builder(this.context)
				.setTitle("软件更新")
				.setMessage("发现新版本，建议立即更新！")
				.setPositiveButton("更新", new UpdateConfirmListener(this))
				.setNegativeButton("暂不更新", new UpdateCancelListener(this))
				.create();
		
		// No outside tap or back key can dismiss the dialog, so one of the two buttons must be
		// chosen.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		dialog.show();
	}

	public final void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}
	
	/**
	 * Check the local application version code to the latest version, to see where the update is
	 * needed or not.
	 * 
	 * @return true: online version is greater than local version; false: otherwise
	 */
	public final boolean isOutdated(int local) {
		// latestVersion must be an integer string, or NumberFormatException is thrown. Local 12
		// with "13" gives true.
		int onlineVersionCode = Integer.parseInt(latestVersion);
		return local < onlineVersionCode;
	}
}
