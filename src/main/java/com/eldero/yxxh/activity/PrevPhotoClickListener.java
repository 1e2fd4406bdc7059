/*
 * Moves the photo preview back one picture, wrapping from the first to the last. It then refreshes
 * the counter, loads the image and recenters it with a new matrix.
 */
package com.eldero.yxxh.activity;

import android.graphics.Matrix;
import android.view.View;
import android.widget.TextView;

final class PrevPhotoClickListener implements View.OnClickListener{
	
	final PhotoPreviewActivity photoActivity;
	private final TextView counterView;
	
	PrevPhotoClickListener(PhotoPreviewActivity photoActivity,  TextView counterView) {
		this.photoActivity = photoActivity;
		this.counterView = counterView;
	}
	
	@Override
	public void onClick(View v) {
		this.photoActivity.matrix = new Matrix();
		this.photoActivity.imageIndex--;
		
		// Wraps below zero: with 5 URLs, index 0 becomes -1, and adding 5 gives 4, the last photo.
		if(this.photoActivity.imageIndex < 0)    this.photoActivity.imageIndex += this.photoActivity.picUrls.length;
		this.counterView.setText(new StringBuilder().append((this.photoActivity.imageIndex + 1)).append("/").append(this.photoActivity.picUrls.length).append("张").toString());
		this.photoActivity.loadImage(this.photoActivity.picUrls[this.photoActivity.imageIndex]);
		
		// The offset is half the screen minus half the image, e.g. screen width 1080 and image
		// width 600 give x = 540 - 300 = 240.
		this.photoActivity.matrix.postTranslate(this.photoActivity.screenWidth / 2 - this.photoActivity.imageWidth / 2 , this.photoActivity.screenHeight / 2 - this.photoActivity.imageHeight /2);
		this.photoActivity.imageView.setImageMatrix(this.photoActivity.matrix);
	}
}
