/*
 * Moves the photo preview to the next picture, wrapping from the last back to the first. It then
 * updates the counter, loads the new image and centers it with a new matrix.
 */
package com.eldero.yxxh.activity;

import android.graphics.Matrix;
import android.view.View;
import android.widget.TextView;

final class NextPhotoClickListener implements View.OnClickListener{
	
	final PhotoPreviewActivity photoActivity;
	private final TextView counterView;
	
	NextPhotoClickListener(PhotoPreviewActivity photoActivity,  TextView counterView) {
		this.photoActivity = photoActivity;
		this.counterView = counterView;
	}
	
	@Override
	public void onClick(View v) {
		// A fresh Matrix drops any zoom or pan left from the previous photo.
		this.photoActivity.matrix = new Matrix();
		this.photoActivity.imageIndex++;
		// Wraps past the end: with 5 URLs, index 4 becomes 5, and 5 % 5 gives 0, the first photo.
		if(this.photoActivity.imageIndex >= this.photoActivity.picUrls.length)   this.photoActivity.imageIndex %= this.photoActivity.picUrls.length;
		// The counter shows a 1-based position, e.g. index 0 of 5 reads 1/5张.
		this.counterView.setText(new StringBuilder().append((this.photoActivity.imageIndex + 1)).append("/").append(this.photoActivity.picUrls.length).append("张").toString());
		this.photoActivity.loadImage(this.photoActivity.picUrls[this.photoActivity.imageIndex]);
		
		// Centers with whatever imageWidth and imageHeight hold after loadImage returns; the
		// halves use integer division, so odd sizes round down.
		this.photoActivity.matrix.postTranslate(this.photoActivity.screenWidth / 2 - this.photoActivity.imageWidth / 2 , this.photoActivity.screenHeight / 2 - this.photoActivity.imageHeight /2);
		this.photoActivity.imageView.setImageMatrix(this.photoActivity.matrix);
	}
}
