/*
 * onCreate only sets the result layout and reads nothing from the intent, so the page looks the
 * same after every payment.
 */
package com.eldero.yxxh.activity;

import android.os.Bundle;

import com.eldero.yxxh.BaseActivity;
import com.eldero.yxxh.R;

/**
 * The page after a payment succeeds.
 */
public class ResultActivity extends BaseActivity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.result);
	}
}
