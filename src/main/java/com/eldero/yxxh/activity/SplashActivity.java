package com.eldero.yxxh.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.eldero.yxxh.KHApplication;
import com.eldero.yxxh.R;

/**
 * The launcher: with a network it goes on to MainActivity after a short delay; without one it
 * shows an alert whose only way out ends the app.
 */
public class SplashActivity extends Activity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (!KHApplication.isNetworkAvailable())
		{
			new AlertDialog.Builder(this).setTitle(R.string.alert)
					.setMessage(R.string.alert_message_poor_network)
					.setPositiveButton(R.string.ok, new SplashExitClickListener(this))
					.setOnKeyListener(new SplashKeyBlockListener(this)).show();
		}
		else
		{
			new Handler().postDelayed(new SplashDelayRunnable(this), 2000);
		}
	}

	static void navigateNext(SplashActivity activity)
	{
		activity.startActivity(new Intent(activity, MainActivity.class));
		// Finished so that the back key from MainActivity does not return to the splash.
		activity.finish();
	}
}
