/*
 * PhotosLoadTask must fill imageList before showImageList lays the square thumbnails out. Each
 * thumbnail carries its list index as its tag. A tap rebuilds the url array from imageList in the
 * same order, so that index names the tapped picture, and opens PhotoPreviewActivity at it inside
 * the container.
 */
package com.eldero.yxxh.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.eldero.ui.BorderImageView;
import com.eldero.util.ImageLoader;
import com.eldero.yxxh.BaseActivity;
import com.eldero.yxxh.R;
import com.eldero.yxxh.model.ImageItem;

import java.util.ArrayList;

public class PhotosActivity extends BaseActivity implements View.OnClickListener
{
	ArrayList imageList;
	View clickedView;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photos);

		new PhotosLoadTask(this).execute();
	}

	/**
	 * Lays the thumbnails out, three a row.
	 */
	static void showImageList(PhotosActivity activity)
	{
		LinearLayout layout = (LinearLayout) activity.findViewById(R.id.layPhotos);
		// Each cell is a third of the screen width, e.g. a width of 480 px gives squares of 160
		// px.
		int size = activity.getResources().getDisplayMetrics().widthPixels / 3;
		LinearLayout row = null;

		for (int i = 0; i < activity.imageList.size(); i++)
		{
			// A new row starts at every third image: indices 0 to 2 fill the first row, so 7
			// images make three rows, the last holding one. Index 0 sets row before any use.
			if (i % 3 == 0)
			{
				row = new LinearLayout(activity);
				layout.addView(row);
			}
			String url = ((ImageItem) activity.imageList.get(i)).getUrl();
			BorderImageView view = new BorderImageView(activity);
			view.setThinStroke();
			view.setColor(Color.WHITE);
			view.setTag(i);
			view.setOnClickListener(activity);
			row.addView(view, new LinearLayout.LayoutParams(size, size));

			PhotosThumbnailCallback callback = new PhotosThumbnailCallback(activity, size, view);
			Drawable img = ImageLoader.getInstance().loadDrawable("/sdcard/yxxh/images/", url, callback);
			// A cached image comes back at once and the loader starts no thread, so the callback
			// is called here; otherwise the loader calls it later on the main thread.
			if (img != null)
				callback.onImageLoaded(img, url);
		}
	}

	static Bitmap drawableToBitmap(Drawable drawable)
	{
		// Draws at the drawable's intrinsic size, which must be positive, or createBitmap throws.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Opens the preview on the thumbnail tapped.
	 */
	public void onClick(View view)
	{
		clickedView = view;
		String[] urls = new String[imageList.size()];
		for (int i = 0; i < urls.length; i++)
			urls[i] = ((ImageItem) imageList.get(i)).getUrl();

		Intent intent = new Intent(this, PhotoPreviewActivity.class);
		intent.putExtra("picUrls", urls);
		intent.putExtra("imageIndex", ((Integer) view.getTag()).intValue());
		startInContainer(intent);
	}
}
