/*
 * One history entry of the container. It holds the intent that started a sub-activity and the
 * unique name it runs under in the LocalActivityManager, which is later used to re-show or destroy
 * it.
 */
package com.eldero.yxxh;

import android.content.Intent;

public final class ContainerEntry {
	private Intent intent;
	private String name;
	final CustomContainerActivity activity;
	
	public ContainerEntry(CustomContainerActivity activity) {
		this.activity = activity;
	}
	
	public final String getName() {
		return name;
	}
	
	public final void setIntent(Intent intent) {
		this.intent = intent;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final Intent getIntent() {
		return intent;
	}
}
