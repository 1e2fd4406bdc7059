/*
 * Image-load callback that scales a loaded drawable to a requested width and puts the result on a
 * BorderImageView; null drawables are ignored.
 */
package com.eldero.yxxh.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.eldero.ui.BorderImageView;
import com.eldero.util.ImageLoadCallback;

final class PhotosThumbnailCallback implements ImageLoadCallback {
	final PhotosActivity activity;
	private final int size;
    private final BorderImageView imageView;
    
    PhotosThumbnailCallback(PhotosActivity activity, int size, BorderImageView imageView) {
		this.activity = activity;
		this.size = size;
		this.imageView = imageView;
	}

	@Override
	public final void onImageLoaded(Drawable drawable, String url) {
		if (drawable != null) {
		    Bitmap bitmap = PhotosActivity.drawableToBitmap(drawable);
		    // uniform scale so the bitmap width matches the requested size
		    float scale = ((float) size) / bitmap.getWidth();
		    Matrix matrix = new Matrix();
		    matrix.postScale(scale, scale);
		    // Example: size 200 and an 800x600 bitmap give scale 0.25 and a 200x150 result; the
		    // final true turns on filtering for smoother scaling.
		    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
		    imageView.setImageBitmap(bitmap);
		}
	}
}
