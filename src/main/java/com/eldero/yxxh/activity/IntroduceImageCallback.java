/*
 * Image-load callback bound to a single ImageView: a non-null drawable replaces that view's image,
 * and a null view or null drawable is ignored.
 */
package com.eldero.yxxh.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.eldero.util.ImageLoadCallback;

final class IntroduceImageCallback implements ImageLoadCallback {
	final IntroduceActivity activity;
	private final ImageView imageView;
	
	IntroduceImageCallback(IntroduceActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public final void onImageLoaded(Drawable drawable, String url) {
        // The url is not checked here, so every completed load for this callback lands on the same
        // view.
        if (this.imageView != null && drawable != null) {
        	this.imageView.setImageDrawable(drawable);
        }
	}
}
