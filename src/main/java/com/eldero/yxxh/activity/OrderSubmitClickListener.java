/*
 * Submit button for the ticket order form. It copies the four input fields into the activity and
 * validates them in order: all filled, an 18-character id, then a phone of at least 8 characters,
 * showing one alert for the first check that fails. On success it saves the buyer details to
 * preferences, builds the order request url and sends it on a background thread, showing the
 * ticket result on the UI thread when the server reply has ResultCode 0.
 */
package com.eldero.yxxh.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.eldero.data.HttpRequest;
import com.eldero.util.Http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class OrderSubmitClickListener implements View.OnClickListener {
	final OrderActivity activity;
	
	OrderSubmitClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
	    this.activity.buyerName = this.activity.buyerEdit.getText().toString();
	    this.activity.buyerPersonId = this.activity.personIdEdit.getText().toString();
	    this.activity.buyerTel = this.activity.telEdit.getText().toString();
	    this.activity.travelDate = this.activity.dateText.getText().toString();

	    // Emptiness is tested on trimmed text, but the length checks below use the untrimmed
	    // values, so a 17-character id followed by a space passes as 18.
	    if ("".equals(this.activity.buyerName.trim()) ||
	        "".equals(this.activity.buyerPersonId.trim()) ||
	        "".equals(this.activity.buyerTel.trim()) ||
	        "".equals(this.activity.travelDate.trim())
	    ) {
	    	this.activity.inputValid = false;
	        AlertDialog dialog = new AlertDialog.Builder(this.activity).setMessage("您的信息没有填全，请重新输入！").setPositiveButton("", new OrderIncompleteDialogListener(this)).create();
	        dialog.show();
	    } else {
	        // Only the id field is cleared on this failure, so the user retypes it while the other
	        // fields keep their text.
	        if (this.activity.buyerPersonId.length() != 18) {
	        	this.activity.inputValid = false;
	            this.activity.personIdEdit.setText("");
	            AlertDialog dialog = new AlertDialog.Builder(this.activity).setMessage("您的身份证号不符合要求，请重新输入！").setPositiveButton("", new OrderIdCardDialogListener(this)).create();
	            dialog.show();
	        } else {
	            // A phone such as 1234567 has 7 characters and fails; only the phone field is
	            // cleared.
	            if (this.activity.buyerTel.length() < 8) {
	            	this.activity.inputValid = false;
	                this.activity.telEdit.setText("");
	                AlertDialog dialog = new AlertDialog.Builder(this.activity).setMessage("您的联系电话不符合要求，请重新输入！").setPositiveButton("", new OrderPhoneDialogListener(this)).create();
		            dialog.show();
	            } else {
	            	this.activity.inputValid = true;
	            }
	        }
	    }
	    
		if (this.activity.inputValid) {
	        this.activity.hideKeyboard();
		    
	        SharedPreferences.Editor editor = this.activity.preferences.edit();
	        editor.putString("name", this.activity.buyerName);
	        editor.putString("personID", this.activity.buyerPersonId);
	        editor.putString("", this.activity.buyerTel);
	        // commit writes synchronously and returns once the preferences are stored.
	        editor.commit();
	        
	        if (this.activity.inputValid) {
		        this.activity.orderId = OrderActivity.generateOrderId();
		        // The total is recomputed from count and unit price, e.g. 3 tickets at 180 gives
		        // 540.0.
		        double money = this.activity.ticketCount * this.activity.saleMoney;
		        // Text values go through encodeParam; quantity and money are numbers and are
		        // appended as they are. The string is final so the anonymous thread below can
		        // capture it.
		        final String address = "https://appstore.example/yxxhapi/submitorder?productID=" + encodeParam(String.valueOf(this.activity.productId)) + "&productName=" + encodeParam(String.valueOf(this.activity.seatName)) + "&quantity=" + this.activity.ticketCount + "&godate=" + encodeParam(this.activity.travelDate) + "&linkmanIDCard=" + encodeParam(this.activity.buyerPersonId) + "&linkmanName=" + encodeParam(this.activity.buyerName) + "&linkmanPhone=" + encodeParam(this.activity.buyerTel) + "&orderID=" + encodeParam(String.valueOf(this.activity.orderId)) + "&money=" + String.valueOf(money);
		        // the order is sent off the main thread; its answer is shown on it
		        new Thread() {
		        	@Override
		        	public void run() {
				        String text = Http.get(address);
				        HttpRequest request = new HttpRequest(text);
				        int resultCode = request.getInt("ResultCode");
				        // hasTicket is written here on the worker thread and read later in the
				        // Runnable posted to the UI thread.
				        activity.hasTicket = (!request.equals("") && resultCode == 0);

				        activity.runOnUiThread(new Runnable() {
				        	@Override
				        	public void run() {
						        if (activity.hasTicket) {
						        	OrderActivity.showTicketResult(activity);
						        }
				        	}
				        });
		        	}
		        }.start();
	        }
	    }
	}

	/**
	 * UTF-8 is a charset every Java platform must support, so the checked exception is rethrown
	 * unchecked rather than declared.
	 */
	static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
