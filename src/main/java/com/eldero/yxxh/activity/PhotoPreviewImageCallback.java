/*
 * Image-load callback for the photo preview: for a non-null drawable it records the image's width
 * and height on the activity and centres the image on screen through a new translation matrix.
 */
package com.eldero.yxxh.activity;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.eldero.util.ImageLoadCallback;

final class PhotoPreviewImageCallback implements ImageLoadCallback {
	final PhotoPreviewActivity activity;

	PhotoPreviewImageCallback(PhotoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImageLoaded(Drawable drawable, String url) {
		if (drawable != null) {
			this.activity.matrix = new Matrix();
	        this.activity.imageWidth = PhotosActivity.drawableToBitmap(drawable).getWidth();
	        this.activity.imageHeight = PhotosActivity.drawableToBitmap(drawable).getHeight();
	        // Each axis is offset by half the screen minus half the image, e.g. a 1080x1920 screen
	        // and a 400x300 image give offsets of 340 and 810.
	        this.activity.matrix.postTranslate(this.activity.screenWidth/2 - this.activity.imageWidth/2, this.activity.screenHeight/2 - this.activity.imageHeight/2);

	        this.activity.imageView.setImageDrawable(drawable);
	        this.activity.imageView.setImageMatrix(this.activity.matrix);
		}
	}
}
