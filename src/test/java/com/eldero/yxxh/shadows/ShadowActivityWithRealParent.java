package com.eldero.yxxh.shadows;

import android.app.Activity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's ShadowActivity.getParent() returns a shadow-only field (set by
 * shadowOf(activity).setParent()) and ignores Activity.mParent, which the real
 * ActivityThread/LocalActivityManager path sets in Activity.attach(). Children embedded by an
 * ActivityGroup would therefore see getParent() == null. Fall back to the real field.
 */
@Implements(Activity.class)
public class ShadowActivityWithRealParent extends ShadowActivity {

    @Implementation
    @Override
    protected Activity getParent() {
        // A parent set through the shadow wins; the real field is read only when none was set.
        Activity parent = super.getParent();
        if (parent == null) {
            // mParent is set by Activity.attach() for pages started through a
            // LocalActivityManager.
            parent = ReflectionHelpers.getField(realActivity, "mParent");
        }
        return parent;
    }
}
