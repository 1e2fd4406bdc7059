/*
 * Click handler that closes the photo preview: it finishes the preview activity and then dismisses
 * that activity's popup window.
 */
package com.eldero.yxxh.activity;

import android.view.View;

final class ClosePreviewClickListener implements View.OnClickListener{

	final PhotoPreviewActivity photoActivity;
	
	ClosePreviewClickListener(PhotoPreviewActivity photoActivity) {
		this.photoActivity = photoActivity;
	}
	
	@Override
	public void onClick(View view) {
		photoActivity.finish();
		photoActivity.popupWindow.dismiss();
	}
}
