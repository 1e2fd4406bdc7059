/*
 * Hosts a stack of sub-activities inside one window and shows only the top one in the body area,
 * under a shared header with a back button, plus a bottom bar. startSubActivity gives each new
 * entry a name and pushes it on history. finish pops the top entry, destroys its activity and
 * re-shows the new top; once history is empty it ends the container itself. Intents carrying the
 * single-instance extra are kept in singleInstances and reused rather than recreated. The header,
 * title, back button and bottom bar are set from the extras of whichever intent is being shown.
 */
package com.eldero.yxxh;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public class CustomContainerActivity extends ActivityGroup {
	public LinearLayout contentContainer;
	
	protected ImageButton backButton;
	protected TextView headerLeftText;
	protected TextView titleView;
	
	private LinearLayout bottomBar;
	private LinearLayout.LayoutParams layoutParams;
	private LocalActivityManager localActivityManager;
	
	private RelativeLayout header;
	private String title;
	private Stack tabStack;
	
	/**
	 * The top entry is the screen on display. A reused single-instance entry can sit in the stack
	 * more than once.
	 */
	public Stack<ContainerEntry> history;
	
	/**
	 * Only ever grows, so every new entry gets a fresh name such as subActivity:3.
	 */
	private int subActivityCounter;
	/**
	 * clearHistory and finish never remove from this list, so these activities stay alive for
	 * reuse.
	 */
	private ArrayList<ContainerEntry> singleInstances;
	private boolean backButtonVisible;
	
	private boolean headerVisible;
	private boolean bottomBarVisible;
	
	private boolean suppressFinish;
	
	/*
	 * 创建一个要展现的activity示例
	 */
	private void pushEntry(ContainerEntry entry) {
		Intent intent = entry.getIntent();
		history.push(entry);
		
		StringBuffer buffer = new StringBuffer();
		Bundle extras = intent.getExtras();
		buffer.append("activity class name：" + intent.getComponent().getClassName())
				.append("，intent content：");
		if (extras != null) {
			for (Object key : extras.keySet()) {
				String k = key.toString();
				buffer.append(k + "：");
				String value = extras.get(k) == null ? "<null>" : extras.get(k).toString();
				buffer.append(value + "，");
			}
		}
		
		showActivity(entry.getName(), intent, true);
	}
	
	/**
	 * Shows the activity in the container, optionally with an accompanying animation.
	 * 
	 * @param forward
	 *            true: launch animation, false: returning animation
	 */
	private void showActivity(String name, Intent intent, Boolean forward) {
		// Defaults here differ from startInContainer. A bare intent shows the bottom bar and
		// header and hides the back button.
		bottomBarVisible = intent.getBooleanExtra("com.eldero:NAVIGATION_DISPLAY_BOTTOMBAR_FLAG", true);
		if (bottomBarVisible) {
			bottomBar.setVisibility(View.VISIBLE);
		} else {
			bottomBar.setVisibility(View.GONE);
		}
		
		title = intent.getStringExtra("com.eldero:NAVIGATION_TITLE");
		titleView.setText(title);
		
		backButtonVisible = intent.getBooleanExtra("com.eldero:NAVIGATION_BACK_BUTTON", false);
		if (backButtonVisible) {
			backButton.setVisibility(View.VISIBLE);
			headerLeftText.setVisibility(View.VISIBLE);
		} else {
			backButton.setVisibility(View.GONE);
			headerLeftText.setVisibility(View.GONE);
		}
		headerVisible = intent.getBooleanExtra("com.eldero:NAVIGATION_HEAD_FLAG", true);
		if (headerVisible) {
			header.setVisibility(View.VISIBLE);
		} else {
			header.setVisibility(View.GONE);
		}
		
		boolean hasChild = false;
		
		if (contentContainer.getChildCount() > 0) {
			hasChild = true;
		}
		
		// The old view animates out before it is removed. On the very first screen there is no
		// child, so neither animation plays.
		if (hasChild) {
			contentContainer.getChildAt(0).startAnimation(forward ? AnimationUtils.loadAnimation(
					this, R.anim.push_left_out) : AnimationUtils.loadAnimation(this,
					R.anim.push_right_out));
		}
		
		contentContainer.removeAllViews();
		// LocalActivityManager reuses the activity already running under this name when the intent
		// matches, which is how single-instance entries come back without being recreated.
		Window w = localActivityManager.startActivity(name, intent);
		View v = w.getDecorView();
		
		if (hasChild) {
			v.startAnimation(forward ? AnimationUtils.loadAnimation(this, R.anim.push_left_in)
					: AnimationUtils.loadAnimation(this, R.anim.push_right_in));
		}
		
		contentContainer.addView(v, layoutParams);
	}
	
	private static boolean isSingleInstance(Intent intent) {
		return intent.getBooleanExtra("com.eldero:singleInstanceFlag", false);
	}
	
	/**
	 * Starts an activity from a sub-activity keeping the activity-stack at the container level.
	 */
	public final ContainerEntry startSubActivity(Intent intent) {
		// Linear search for a kept entry whose intent matches by filterEquals, which compares
		// action, data, type, component and categories but not extras.
		ContainerEntry entry = null;
		Iterator<ContainerEntry> iterator = singleInstances.iterator();
		while (iterator.hasNext()) {
			entry = iterator.next();
			if (entry.getIntent().filterEquals(intent)) {
				break;
			}
			// Reset so that entry is null when the loop ends without a match.
			entry = null;
		}
		// An entry is reused only if the new intent also carries the flag. A matching intent
		// without it gets a fresh entry that is not added to singleInstances.
		if (isSingleInstance(intent) && entry != null) {
			pushEntry(entry);
			return entry;
		} else {
			subActivityCounter++;
			String name = "subActivity:" + subActivityCounter;
			entry = new ContainerEntry(this);
			entry.setName(name);
			entry.setIntent(intent);
			if (isSingleInstance(intent)) {
				singleInstances.add(entry);
			}
			pushEntry(entry);
			return entry;
		}
	}
	
	/**
	 * Clears the history of activities in the container.
	 */
	public final void clearHistory() {
		// Single-instance entries are popped, but their activities are not destroyed.
		while (!history.empty()) {
			ContainerEntry entry = history.pop();
			if (isSingleInstance(entry.getIntent())) {
				continue;
			}
			String name = entry.getName();
			localActivityManager.destroyActivity(name, true);
		}
	}
	
	/**
	 * 隐藏输入法，弹出当前页面并显示上一个页面；没有上一个页面时结束容器。
	 */
	@Override
	public void finish() {
		// Hides the keyboard first, so it does not stay over the screen shown next.
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		
		manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		if (suppressFinish) {
			suppressFinish = false;
		} else if (!history.empty()) {
			// The popped screen's activity is destroyed unless it is single-instance, in which
			// case it stays alive for reuse.
			ContainerEntry popEntry = history.pop();
			if (!isSingleInstance(popEntry.getIntent())) {
				String name = popEntry.getName();
				localActivityManager.destroyActivity(name, true);
			}
		}
		// Example: with history [A, B], B is popped and destroyed and A is shown with the backward
		// animation. With [A], A is popped, history becomes empty and the container itself
		// finishes.
		if (!history.empty()) {
			ContainerEntry entry = history.peek();
			showActivity(entry.getName(), entry.getIntent(), false);
		} else {
			super.finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_container);
		
		this.history = new Stack<ContainerEntry>();
		this.singleInstances = new ArrayList<ContainerEntry>();
		this.localActivityManager = getLocalActivityManager();
		
		this.tabStack = new Stack();
		this.contentContainer = ((LinearLayout) findViewById(R.id.layContainerBody));
		this.bottomBar = ((LinearLayout) findViewById(R.id.layBottomBar));
		
		this.header = ((RelativeLayout) findViewById(R.id.layHeader));
		this.titleView = ((TextView) findViewById(R.id.tvTitle));
		this.backButton = ((ImageButton) findViewById(R.id.btnHeaderLeft));
		this.headerLeftText = ((TextView) findViewById(R.id.tvHeaderLeft));
		
		this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		
		this.backButton.setOnClickListener(new BackClickListener(this));
	}
	
	/*
	 * 只剩最后一个页面时按返回键，显示 退出对话框
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		
		// With one screen left, back opens the exit dialog instead of finishing, and true marks
		// the key as handled.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.history.size() == 1)) {
			KHApplication.showExitDialog();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
