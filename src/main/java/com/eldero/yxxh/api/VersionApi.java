/*
 * Asks the server for the latest version record for an app id and current version code.
 */
package com.eldero.yxxh.api;

import com.eldero.util.Http;
import com.eldero.data.HttpRequest;
import com.eldero.yxxh.model.UpdateInfo;

public final class VersionApi
{

	public static UpdateInfo fetchLatest(String appId, int versionCode)
	{
		String response = Http
				.get("http://store.example/app/getLatestversion?apptype=1&appid="
						+ appId + "&version=" + versionCode);
		// The raw response text is wrapped in HttpRequest before UpdateInfo parses it into the
		// returned object.
		return new UpdateInfo().parse(new HttpRequest(response));
	}
}
