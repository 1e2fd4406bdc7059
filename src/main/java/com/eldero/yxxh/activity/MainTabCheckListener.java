/*
 * Tab-bar listener that changes the main screen's content when a radio button is checked. Each of
 * the five known button ids maps to one screen class, and every resulting intent gets a
 * navigation-title extra and a single-instance flag set to true. After the intent is built, the
 * checked tab is highlighted, the content container is emptied, history is cleared and the new
 * screen is started inside the main activity.
 */
package com.eldero.yxxh.activity;

import android.content.Intent;
import android.widget.RadioGroup;

import com.eldero.yxxh.R;

final class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivity activity;
	
	MainTabCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Intent intent = null;

        // Only the five listed ids build an intent; the seats tab is the one case that supplies a
        // non-empty navigation title.
        switch (checkedId) {
        case R.id.btnA1:
            intent = new Intent(this.activity, IndexActivity.class);
            intent.putExtra("com.eldero:NAVIGATION_TITLE", "");
            intent.putExtra("com.eldero:singleInstanceFlag", true);
            break;
        case R.id.btnA2:
            intent = new Intent(this.activity, IntroduceActivity.class);
            intent.putExtra("com.eldero:NAVIGATION_TITLE", "");
            intent.putExtra("com.eldero:singleInstanceFlag", true);
            break;
        case R.id.btnA3:
            intent = new Intent(this.activity, PhotosActivity.class);
            intent.putExtra("com.eldero:NAVIGATION_TITLE", "");
            intent.putExtra("com.eldero:singleInstanceFlag", true);
            break;
        case R.id.btnA4:
        	intent = new Intent(this.activity, SeatsActivity.class);
        	intent.putExtra("com.eldero:NAVIGATION_TITLE", "在线预订演出门票");
        	intent.putExtra("com.eldero:singleInstanceFlag", true);
            break;
        case R.id.btnA5:
            intent = new Intent(this.activity, MoreActivity.class);
            intent.putExtra("com.eldero:NAVIGATION_TITLE", "");
            intent.putExtra("com.eldero:singleInstanceFlag", true);
            break;
        }
        
        this.activity.highlightTab(checkedId);
        
        this.activity.contentContainer.removeAllViews();
        // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity when it is already on top instead of
        // creating a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // History is cleared after the container is emptied and before the new screen starts, so
        // each tab switch begins from an empty container and a cleared history.
        this.activity.clearHistory();
        this.activity.startSubActivity(intent);
	}
}
