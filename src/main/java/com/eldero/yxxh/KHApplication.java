/*
 * Process-wide singleton: onCreate stores the instance that the static helpers read, so they work
 * only after the application has been created. It tracks the current main activity and the last
 * resumed BaseActivity, so the exit dialog has a window to attach to. It also checks connectivity
 * and ends the app by killing its own process.
 */
package com.eldero.yxxh;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eldero.yxxh.activity.MainActivity;

public class KHApplication extends Application {
	
	private static KHApplication instance;
	private MainActivity currentMainActivity;
	private BaseActivity currentBaseActivity;
	
	/**
	 * Reset to 0 just before the process is killed.
	 */
	public int sessionState;
	
	/**
	 * 静态函数：获取当前的 Application实例
	 */
	public static KHApplication getInstance() {
		return instance;
	}
	
	/**
	 * 1.静态函数：结束整个应用程序（与 exitApp 相同）.
	 */
	public static void restartApp() {
		
		killAppProcess();
	}
	
	/**
	 * 2.静态函数：退出整个应用程序.
	 */
	public static void exitApp() {
		killAppProcess();
	}
	
	/**
	 * 3.静态函数：判断网络是否可用.
	 */
	public static boolean isNetworkAvailable() {
		boolean hasConnectedNetwork = false;
		
		ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(CONNECTIVITY_SERVICE);
		
		if (cm != null) {
			NetworkInfo netinfo[] = cm.getAllNetworkInfo();
			
			if (netinfo != null) {
				int i = 0;
				int length = netinfo.length;
				for (; i < length; i++) {
					if (netinfo[i].isConnected()) {
						break;
					}
				}
				// The loop breaks at the first connected network, so i < length exactly when one
				// was found. With three networks and only the second connected, it stops at i = 1
				// and returns true. If none is connected, i ends at 3 and the result is false.
				hasConnectedNetwork = (i < length);
			}
		}
		return hasConnectedNetwork;
	}
	
	/**
	 * 4.只剩最后一个页面时按返回键调用，显示退出确认对话框.
	 */
	public static void showExitDialog() {
		BaseActivity activity = null;
		// Prefers the main activity's current child when that child is a BaseActivity, otherwise
		// falls back to the last resumed BaseActivity.
		if (instance.currentMainActivity != null) {
			Activity currentActivity = instance.currentMainActivity.getCurrentActivity();
			if (currentActivity instanceof BaseActivity) {
				activity = (BaseActivity) currentActivity;
			} else if (instance.currentBaseActivity != null) {
				activity = instance.currentBaseActivity;
			}
		} else if (instance.currentBaseActivity != null) {
			activity = instance.currentBaseActivity;
		}
		
		final ExitDialogListener listener = new ExitDialogListener();
		
		// The dialog is built on an activity, not on the application, so it has a window to show
		// in.
		final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.setMessage(activity.getText(R.string.alert_message_exit_confirm));
		alertDialog.setTitle(R.string.alert);
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.ok), listener);
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
				listener);
		alertDialog.show();
	}
	
	/**
	 * 5.静态函数：结束整个应用程序.
	 */
	private static void killAppProcess() {
		
		// State is cleared first, because killProcess on this process's own pid ends it, so
		// nothing after that call runs.
		instance.currentMainActivity = null;
		instance.sessionState = 0;
		
		// 进程自杀
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public final void setMainActivity(MainActivity activity) {
		this.currentMainActivity = activity;
	}
	
	final void setBaseActivity(BaseActivity activity) {
		this.currentBaseActivity = activity;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		instance = this;
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
