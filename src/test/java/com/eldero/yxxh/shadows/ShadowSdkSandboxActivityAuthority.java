package com.eldero.yxxh.shadows;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Makes ActivityGroup / LocalActivityManager work on SDK 35 under Robolectric 4.18.1.
 *
 * <p>LocalActivityManager.startActivity() -> ActivityThread.startActivityNow() ->
 * performLaunchActivity() calls SdkSandboxActivityAuthority.isSdkSandboxActivityIntent(mSystemContext,
 * intent) when the aconfig flag sandbox_activity_sdk_based_context is on. Under Robolectric
 * ActivityThread.mSystemContext is null (NPE) and, once set, IPackageManager.getSdkSandboxPackageName()
 * is not implemented ("sorry, not supporting ... yet!"). An app activity is never an SDK-sandbox
 * activity, so answer false. Registered for every test in robolectric.properties.
 */
@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Answers without touching the context, which is null here; false lets the launch go on as
        // for any app activity.
        return false;
    }
}
