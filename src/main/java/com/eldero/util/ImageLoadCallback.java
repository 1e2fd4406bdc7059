package com.eldero.util;

import android.graphics.drawable.Drawable;

/**
 * Receives, on the main thread, an image that ImageLoader loaded in the background; the drawable
 * is null when it could not be loaded.
 */
public interface ImageLoadCallback {
	/**
	 * ImageLoader does not call this when loadDrawable returns a cached image.
	 */
	void onImageLoaded(Drawable drawable, String url);
}
