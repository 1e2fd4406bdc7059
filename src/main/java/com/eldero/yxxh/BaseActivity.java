/*
 * Base for screens hosted inside CustomContainerActivity; launches, finish and key presses are
 * forwarded to that parent, which keeps the history and draws the header. Each screen registers
 * itself with the application on resume. onCreate must run before startInContainer, because it
 * creates the handler that method posts to.
 */
package com.eldero.yxxh;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

public class BaseActivity extends Activity {
	
	private Handler handler;
	
	private boolean created;
	
	public final void hideKeyboard() {
		
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		
		manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}
	
	public final void startInContainer(Intent intent) {
		// Defaults apply only when the caller left these extras unset: show the back button and
		// hide the bottom bar.
		if (!intent.hasExtra("com.eldero:NAVIGATION_BACK_BUTTON")) {
			intent.putExtra("com.eldero:NAVIGATION_BACK_BUTTON", true);
		}
		if (!intent.hasExtra("com.eldero:NAVIGATION_DISPLAY_BOTTOMBAR_FLAG")) {
			intent.putExtra("com.eldero:NAVIGATION_DISPLAY_BOTTOMBAR_FLAG", false);
		}
		
		// Build.VERSION.SDK is the API level as a string. Above level 10 the launch is posted to
		// the handler instead of running at once.
		if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
			// Post the launch; it is skipped if this activity is finishing by then
			handler.post(new FinishGuardRunnable(this,
					new ActivityLauncherRunnable(this, intent)));
		} else {
			((CustomContainerActivity) getParent()).startSubActivity(intent);
		}
	}
	
	/**
	 * Finishing a hosted screen means finishing the container, which pops the top entry and shows
	 * the one below.
	 */
	@Override
	public void finish() {
		((CustomContainerActivity) getParent()).finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.handler = new Handler();
		this.created = true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		KHApplication.getInstance().setBaseActivity(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return ((CustomContainerActivity) getParent()).onKeyDown(keyCode, event);
	}
}
