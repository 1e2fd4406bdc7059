/*
 * Shows a "more" menu as a list. Rows are supplied by a MoreAdapter, and clicks go to a
 * MoreItemClickListener; both are built with this activity. The inflater, the parallel labels and
 * iconIds arrays, and the version fields are set up as activity state before the adapter is
 * attached.
 */
package com.eldero.yxxh.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.eldero.ui.KHListView;
import com.eldero.yxxh.AppUpdater;
import com.eldero.yxxh.BaseActivity;
import com.eldero.yxxh.R;
import com.eldero.yxxh.model.UpdateInfo;

public class MoreActivity extends BaseActivity
{

	private KHListView listView;
	private BaseAdapter adapter;

	LayoutInflater inflater;

	/**
	 * There are five labels, matching the five icons in iconIds by position.
	 */
	String labels[] = new String[] {  "", "",
			"", "", "" };

	int iconIds[] = new int[] { R.drawable.m_about, R.drawable.m_feed_back,
			R.drawable.m_check_version, R.drawable.m_phone,
			R.drawable.m_about, };

	String versionName;
	int versionCode;
	UpdateInfo versionInfo;
	AppUpdater updateChecker;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

		listView = (KHListView) findViewById(R.id.lstMore);
		listView.setBackgroundResource(R.drawable.more_list_view);

		inflater = LayoutInflater.from(this);

		// If the lookup fails, versionName stays null and versionCode stays 0.
		try
		{
			PackageInfo pinfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versionName = pinfo.versionName;
			versionCode = pinfo.versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		// The inflater and version fields are set above this point, so they hold their values when
		// the adapter is created.
		adapter = new MoreAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MoreItemClickListener(this));
	}
}
