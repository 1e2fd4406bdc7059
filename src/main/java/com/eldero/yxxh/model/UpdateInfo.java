/*
 * App update description read from a request: app id, type, version, download URL and a
 * force-upgrade flag. create just calls parse, which fills a new instance; only version, URL and
 * the flag have getters.
 */
package com.eldero.yxxh.model;

import com.eldero.data.BaseEntity;
import com.eldero.data.HttpRequest;

import java.util.ArrayList;

public final class UpdateInfo extends BaseEntity {
	private String appId;
	private int appType;
	private String version;
	private String downloadUrl;
	private boolean forceUpgrade;
	
	@Override
	public final Object create(HttpRequest request){
		return parse(request);
	}
	
	@Override
	public final ArrayList createList(String json){
		return super.createList(json);
	}
	
	/**
	 * When the request equals the empty string, the result is what BaseEntity.create returns, cast
	 * to UpdateInfo, so any other type there throws ClassCastException.
	 */
	public final UpdateInfo parse(HttpRequest request){
		UpdateInfo model = null;
		if(!request.equals("")){
			model = new UpdateInfo();
			model.appId = request.getString("AppID");
			model.appType = request.getInt("AppType");
			model.version = request.getString("Version");
			model.downloadUrl = request.getString("DownloadUrl");
			model.forceUpgrade = request.getBoolean("IsForceUpgrade");
		} else {
			model = (UpdateInfo)super.create(request);
		}
		return model;
	}

	public String getVersion() {
		return version;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public boolean isForceUpgrade() {
		return forceUpgrade;
	}
	
}
