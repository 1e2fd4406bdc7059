package com.eldero.yxxh.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldero.util.ImageLoader;
import com.eldero.yxxh.BaseActivity;
import com.eldero.yxxh.R;

/**
 * Shows one of the pictures in a popup window over the page, with a counter and prev, next and
 * close buttons.
 */
public class PhotoPreviewActivity extends BaseActivity implements Runnable
{
	PopupWindow popupWindow;
	Matrix matrix = new Matrix();
	int imageIndex;
	String[] picUrls;
	int screenWidth;
	int screenHeight;
	int imageWidth;
	int imageHeight;
	ImageView imageView;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		picUrls = getIntent().getStringArrayExtra("picUrls");
		imageIndex = getIntent().getIntExtra("imageIndex", 0);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		View view = getLayoutInflater().inflate(R.layout.photo_preview, null);
		imageView = (ImageView) view.findViewById(R.id.imgPreview);
		TextView counter = (TextView) view.findViewById(R.id.tvCounter);
		// The counter is one-based: index 0 of 5 pictures shows 1/5张.
		counter.setText((imageIndex + 1) + "/" + picUrls.length + "张");
		view.findViewById(R.id.btnPrev).setOnClickListener(new PrevPhotoClickListener(this, counter));
		view.findViewById(R.id.btnNext).setOnClickListener(new NextPhotoClickListener(this, counter));
		view.findViewById(R.id.btnClose).setOnClickListener(new ClosePreviewClickListener(this));
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		loadImage(picUrls[imageIndex]);
		// Centres the image with integer halves: on a 480x800 screen a 200x100 image goes to (140,
		// 350); the sizes come from loadImage, which sets them only for a cached image.
		matrix.postTranslate(screenWidth / 2 - imageWidth / 2, screenHeight / 2 - imageHeight / 2);
		imageView.setImageMatrix(matrix);

		// The popup needs the page in a window: it shows once the page is attached.
		getWindow().getDecorView().post(this);
	}

	public void run()
	{
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	/**
	 * Shows the picture at once when it was loaded before; else PhotoPreviewImageCallback shows it
	 * once loaded.
	 */
	void loadImage(String url)
	{
		// The same folder as PhotosActivity, so images saved there for the thumbnails also serve
		// the preview.
		Drawable img = ImageLoader.getInstance().loadDrawable("/sdcard/yxxh/images/", url,
				new PhotoPreviewImageCallback(this));
		if (img != null)
		{
			// The bitmap is drawn only to read the image's pixel size.
			Bitmap bitmap = PhotosActivity.drawableToBitmap(img);
			imageWidth = bitmap.getWidth();
			imageHeight = bitmap.getHeight();
			imageView.setImageDrawable(img);
		}
	}
}
