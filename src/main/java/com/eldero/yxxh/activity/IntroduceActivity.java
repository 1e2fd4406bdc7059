/*
 * Shows an introduction screen with three remote map images in a scroll view. A scroll task is
 * posted to the scroll view when the activity is created. Each image goes through loadImage, which
 * shows a cached drawable or falls back to a placeholder.
 */
package com.eldero.yxxh.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.eldero.util.ImageLoader;
import com.eldero.yxxh.BaseActivity;
import com.eldero.yxxh.R;

public class IntroduceActivity extends BaseActivity
{
	private Bitmap defaultBitmap;
	ScrollView scrollView;
	/**
	 * The runnable is built with this activity. It is only posted once scrollView is assigned.
	 */
	private Runnable scrollTask = new IntroduceScrollRunnable(this);

	/**
	 * ImageLoader returns a drawable at once when it can. Otherwise the placeholder is shown, and
	 * the callback receives the view.
	 */
	private void loadImage(String link, ImageView view)
	{
		Drawable img = ImageLoader.getInstance().loadDrawable("/sdcard/yxxh/images/", link,
				new IntroduceImageCallback(this,view));
		if (img != null)
			view.setImageDrawable(img);
		else
			view.setImageBitmap(this.defaultBitmap);
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduce);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		// post queues the task on the view's message queue, so it runs on the UI thread after
		// onCreate returns, not now.
		scrollView.post(scrollTask);

		// This must be decoded before the loadImage calls below. Otherwise a missing image would
		// be set to a null bitmap.
		defaultBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.default_pic);

		this.loadImage("http://store.example/res/yxxh/map1.jpg",
				(ImageView) findViewById(R.id.imgMap1));
		this.loadImage("http://store.example/res/yxxh/map2.jpg",
				(ImageView) findViewById(R.id.imgMap2));
		this.loadImage("http://store.example/res/yxxh/map3.jpg",
				(ImageView) findViewById(R.id.imgMap3));
	}
}
