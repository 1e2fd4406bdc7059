/*
 * Acts as the tabbed main screen. It registers itself with the application object and wires five
 * bottom radio tabs to a check listener. The first tab starts selected and highlighted. It then
 * reads its own version from the package manager, fetches the latest version record, and shows an
 * update dialog through AppUpdater when the installed version is older.
 */
package com.eldero.yxxh.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.eldero.yxxh.AppUpdater;
import com.eldero.yxxh.CustomContainerActivity;
import com.eldero.yxxh.KHApplication;
import com.eldero.yxxh.R;
import com.eldero.yxxh.api.VersionApi;
import com.eldero.yxxh.model.UpdateInfo;

public class MainActivity extends CustomContainerActivity
{

	private AppUpdater updateChecker;
	private UpdateInfo versionInfo;
	private String versionName;
	private int versionCode;

	private int selectedTab;

	private RadioButton tab1;
	private RadioButton tab2;
	private RadioButton tab3;
	private RadioButton tab4;
	private RadioButton tab5;

	/**
	 * Resets all five tabs to the normal text color, then paints only the tab with the given id in
	 * the active color. Exactly one tab ends up highlighted.
	 */
	void highlightTab(int id)
	{
		tab1.setTextColor(getResources().getColor(R.color.menu_text));
		tab2.setTextColor(getResources().getColor(R.color.menu_text));
		tab3.setTextColor(getResources().getColor(R.color.menu_text));
		tab4.setTextColor(getResources().getColor(R.color.menu_text));
		tab5.setTextColor(getResources().getColor(R.color.menu_text));
		((RadioButton) findViewById(id)).setTextColor(getResources().getColor(
				R.color.menu_text_active));
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		selectedTab = 0;
		KHApplication.getInstance().setMainActivity(this);

		// A window feature has to be requested before content is placed in the window. The layout
		// is looked up right after super.onCreate with no setContentView here, so this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.rgBottomBar);

		tab1 = (RadioButton) findViewById(R.id.btnA1);
		tab2 = (RadioButton) findViewById(R.id.btnA2);
		tab3 = (RadioButton) findViewById(R.id.btnA3);
		tab4 = (RadioButton) findViewById(R.id.btnA4);
		tab5 = (RadioButton) findViewById(R.id.btnA5);

		tabGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));

		// Checking tab1 may fire the listener set just above. The explicit highlight makes sure
		// the first tab is colored either way.
		tab1.setChecked(true);
		highlightTab(R.id.btnA1);

		try
		{
			PackageInfo pinfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versionCode = pinfo.versionCode;
			versionName = pinfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// On failure, versionCode stays 0 and versionName stays null, and the update check
			// still runs with 0.
			e.printStackTrace();
		}

		// The server query runs inline here. Its download URL, version and force flag configure
		// the updater.
		versionInfo = VersionApi.fetchLatest("", versionCode);
		updateChecker = new AppUpdater(this, versionInfo
				.getDownloadUrl(), versionInfo.getVersion());
		updateChecker.setForceUpdate(versionInfo.isForceUpgrade());

		// The dialog appears only when the fetched version is newer than the installed
		// versionCode.
		if (updateChecker.isOutdated(versionCode))
			updateChecker.showUpdateDialog();
	}
}
