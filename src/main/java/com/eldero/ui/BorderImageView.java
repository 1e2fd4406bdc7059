package com.eldero.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;

/**
 * Custom image view for the image, it is used to draw the stroke border on the imageview, so that
 * it highlights the border of the image.
 */
public final class BorderImageView extends ImageView {
	/**
	 * Stays 0 until setColor is called.
	 */
	private int color;
	/**
	 * Stays 0 until setThinStroke is called; Paint treats width 0 as a one-pixel hairline.
	 */
	private int strokeWidth;
	
	public BorderImageView(Context context) {
		super(context);
	}
	
	/**
	 * Set the thin stroke for this border.
	 */
	public final void setThinStroke() {
		strokeWidth = 1;
	}
	
	/**
	 * Set the color of this border.
	 */
	public final void setColor(int color) {
		this.color = color;
	}
	
	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Rect rect = canvas.getClipBounds();
		
		// Right and bottom are exclusive, so pull them in by one to draw the last column and row:
		// 0,0,100,50 becomes 0,0,99,49.
		rect.bottom--;
		rect.right--;
		Paint paint = new Paint();
		paint.setColor(this.color);
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		
		canvas.drawRect(rect, paint);
	}
}
