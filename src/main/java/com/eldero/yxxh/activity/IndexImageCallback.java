/*
 * Image-load callback that puts a loaded drawable on whichever ImageView inside a given container
 * carries the loaded url as its tag.
 */
package com.eldero.yxxh.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.eldero.util.ImageLoadCallback;

final class IndexImageCallback implements ImageLoadCallback {
	final IndexActivity activity;
	private final View container;
	
	IndexImageCallback(IndexActivity activity, View container) {
		this.activity = activity;
		this.container = container;
	}

	@Override
	public final void onImageLoaded(Drawable drawable, String url) {
		// Looking the view up by tag at load time, rather than holding one view, means a result
		// only reaches a view still tagged with that url; with no match or a null drawable nothing
		// changes.
		ImageView imageView = (ImageView) this.container.findViewWithTag(url);
        if (imageView != null && drawable != null) {
        	imageView.setImageDrawable(drawable);
        }
	}
}
