/*
 * Wires the container's header back button to the container's finish, which steps back one
 * sub-screen.
 */
package com.eldero.yxxh;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final CustomContainerActivity activity;
	
	BackClickListener(CustomContainerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
