/*
 * Background task that downloads the preview photo list, first page with up to 100 entries, and
 * stores it on PhotosActivity. On the UI thread it then either hides the loading view and shows
 * the list, or reports a poor network.
 */
package com.eldero.yxxh.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.eldero.util.Http;
import com.eldero.yxxh.KHApplication;
import com.eldero.yxxh.R;
import com.eldero.yxxh.model.ImageItem;

public final class PhotosLoadTask extends AsyncTask<Object, Integer, Object> {
	final PhotosActivity activity;
	
	public PhotosLoadTask(PhotosActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
        this.activity.imageList = new ImageItem().createList(Http.get("http://appstore.example/yxxhapi/getphotos?category=preview&pageIndex=1&pageSize=100"));
        return this.activity.imageList;
	}

	@Override
	protected final void onPostExecute(Object result) {
        // A null or empty list leaves the loading view visible; the toast appears only when the
        // network is also unavailable, so an empty reply on a working connection shows nothing.
        if (this.activity.imageList == null || this.activity.imageList.size() == 0) {
            if (!KHApplication.isNetworkAvailable()) {
                Toast.makeText(this.activity.getApplicationContext(), R.string.alert_message_poor_network, Toast.LENGTH_SHORT).show();
            }
        } else {
            this.activity.clickedView = this.activity.findViewById(R.id.incLoading);
            this.activity.clickedView.setVisibility(View.GONE);
            PhotosActivity.showImageList(this.activity);
        }

		super.onPostExecute(result);
	}
}
