package com.eldero.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;

/**
 * Loads images in the background and keeps those loaded, softly, by url.
 */
public final class ImageLoader {
	private static ImageLoader instance;
	
	private final HashMap<String, SoftReference<Drawable>> cache = new HashMap<String, SoftReference<Drawable>>();
	/**
	 * Bound to the main looper, so callbacks posted here run on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	
	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}
	
	/**
	 * Returns the image when it was loaded before. Else returns null and loads it in the background:
	 * from the folder when it was saved there before, else from the url, saving it in the folder
	 * when the folder can be made; the image then goes to the callback on the main thread.
	 */
	public final Drawable loadDrawable(final String folder, final String url,
			final ImageLoadCallback callback) {
		synchronized (cache) {
			SoftReference<Drawable> reference = cache.get(url);
			// A reference the collector has cleared counts as a miss, and the image loads again.
			if (reference != null && reference.get() != null) {
				return reference.get();
			}
		}
		// Nothing tracks loads in progress: two calls for one url start two threads.
		new Thread() {
			@Override
			public void run() {
				final Drawable drawable = load(folder, url);
				if (drawable != null) {
					synchronized (cache) {
						cache.put(url, new SoftReference<Drawable>(drawable));
					}
				}
				// The callback runs even when the load failed, with a null drawable.
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onImageLoaded(drawable, url);
					}
				});
			}
		}.start();
		return null;
	}
	
	private static Drawable load(String folder, String url) {
		File dir = new File(folder);
		// The file is named by the url's last path segment, so urls ending in the same segment
		// share one file.
		File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
		try {
			// When the folder cannot be made, the image is read straight from the url and not
			// saved.
			if (!file.exists() && (dir.isDirectory() || dir.mkdirs())) {
				OutputStream out = new FileOutputStream(file);
				try {
					Http.copy(new URL(url).openStream(), out);
				} catch (IOException e) {
					// Drops the partial file so a later call downloads again instead of reading
					// half an image.
					file.delete();
					throw e;
				} finally {
					out.close();
				}
			}
			InputStream in = file.exists() ? new FileInputStream(file) : new URL(url).openStream();
			try {
				return Drawable.createFromStream(in, url);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
