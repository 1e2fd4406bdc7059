package com.eldero.yxxh.api;

import com.eldero.util.Http;
import com.eldero.data.HttpRequest;
import com.eldero.yxxh.model.UpdateInfo;

public final class VersionApi
{

	public static UpdateInfo fetchLatest(String reserve, int vcode)
	{
		String reseponse = Http
				.get("http://store.example/app/getLatestversion?apptype=1&appid="
						+ reserve + "&version=" + vcode);
		HttpRequest req = new HttpRequest(reseponse);
		UpdateInfo info = new UpdateInfo().parse(req);
		return info;
	}
}
