/*
 * Shows a static about screen by inflating the about_yxxh layout when the activity is created.
 */
package com.eldero.yxxh.activity;

import android.os.Bundle;

import com.eldero.yxxh.BaseActivity;
import com.eldero.yxxh.R;

public class AboutYXXHActivity extends BaseActivity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about_yxxh);
	}
}
