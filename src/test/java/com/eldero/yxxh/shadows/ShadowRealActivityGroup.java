package com.eldero.yxxh.shadows;

import android.app.Activity;
import android.app.ActivityGroup;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/**
 * An ActivityGroup as on a device. Robolectric's ShadowActivityGroup.getCurrentActivity() answers a
 * shadow-only field and ignores the group's LocalActivityManager, whose current activity the
 * container's pages are; and ShadowActivity.onBackPressed() only marks the activity finished, where a
 * device calls its finish(), which the container overrides to go back a page.
 */
@Implements(ActivityGroup.class)
public class ShadowRealActivityGroup extends ShadowActivityGroup {

    @Implementation
    @Override
    protected Activity getCurrentActivity() {
        // The shadow's own value, when set, still wins over the manager's.
        Activity current = super.getCurrentActivity();
        return current != null ? current : ((ActivityGroup) realActivity).getLocalActivityManager().getCurrentActivity();
    }

    @Implementation
    @Override
    protected void onBackPressed() {
        // finish() is what the container overrides to go back a page, so back must reach it.
        realActivity.finish();
    }
}
