/*
 * Sets up a feedback form with a content field, a mail field and a submit button. The version code
 * comes from the start intent, and both send flags begin false. The click listener receives the
 * activity itself, so it can read the fields, the flags and versionCode.
 */
package com.eldero.yxxh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.eldero.yxxh.BaseActivity;
import com.eldero.yxxh.R;

public class AdviceActivity extends BaseActivity
{

	private Button submitButton;
	boolean sendPending;
	boolean sendBusy;
	int versionCode;

	EditText contentEdit;
	EditText mailEdit;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advice);
		Intent startIntent = this.getIntent();
		// A caller that sends no "versionCode" extra leaves this at 0.
		versionCode = startIntent.getIntExtra("versionCode", 0);
		sendPending = false;
		sendBusy = false;

		submitButton = (Button) findViewById(R.id.submit);
		contentEdit = (EditText) findViewById(R.id.content);
		mailEdit = (EditText) findViewById(R.id.mail);

		// Both fields are cleared on every creation, so no earlier text carries over.
		contentEdit.setText("");
		mailEdit.setText("");

		submitButton.setOnClickListener(new AdviceClickListener(this));
	}

}
