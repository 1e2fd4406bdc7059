/*
 * Handles taps on the More list by position. Positions 0, 1 and 4 open screens inside the main
 * container, 2 checks for a newer app version and 3 opens the phone dialer. The version check
 * stores both the fetched version info and a new AppUpdater on the activity before deciding what
 * to show.
 */
package com.eldero.yxxh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.eldero.yxxh.AppUpdater;
import com.eldero.yxxh.R;
import com.eldero.yxxh.api.VersionApi;

final class MoreItemClickListener implements AdapterView.OnItemClickListener {
	final MoreActivity activity;
	
	MoreItemClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		
		if(position == 0){
			Intent intent = new Intent(this.activity, AboutYXXHActivity.class);
			intent.putExtra("com.eldero:NAVIGATION_TITLE", "关于印象西湖");
			this.activity.startInContainer(intent);
		}else if(position == 1){
			Intent intent = new Intent(this.activity, AdviceActivity.class);
			// The advice screen receives the installed version code as an extra.
			intent.putExtra("versionCode", this.activity.versionCode);
			intent.putExtra("com.eldero:NAVIGATION_TITLE", "");
			this.activity.startInContainer(intent);
		}else if(position == 2){
			
			// The fetch runs synchronously inside the click handler, so the tap is not finished
			// until fetchLatest returns, and its result is used right away for the url and
			// version.
			this.activity.versionInfo = VersionApi.fetchLatest("", this.activity.versionCode);
			
	    	String downloadUrl = this.activity.versionInfo.getDownloadUrl();
	    	String latestVersion = this.activity.versionInfo.getVersion();
	    	
	    	this.activity.updateChecker = new AppUpdater(this.activity, downloadUrl, latestVersion);
			
			// Only when isOutdated reports true for the installed versionCode is the update dialog
			// shown; otherwise a long toast says the current version is already the latest.
			if(this.activity.updateChecker.isOutdated(this.activity.versionCode)){
				
		    	//版本更新对话框
		    	this.activity.updateChecker.showUpdateDialog();
		    	
			}else{
				Toast.makeText(this.activity, "目前版本已为最新!" , Toast.LENGTH_LONG).show();
			}
			
		}else if(position == 3){
			
			Uri uri = Uri.parse("" + this.activity.getResources().getString(R.string.service_tel));
		    //调用系统的拨号服务实现电话拨打功能
		    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		    this.activity.startActivity(intent);
		    
		}else if(position == 4){
			
			Intent intent = new Intent(this.activity, AboutActivity.class);
			intent.putExtra("com.eldero:NAVIGATION_TITLE", "");
			this.activity.startInContainer(intent);
		}
	}
}
