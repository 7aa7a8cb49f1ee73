/*
 * Launches the app once and idles the main looper so the stub ad's load callbacks run. It then
 * checks four effects of start: the permission request, the stored open id, the preloaded ad, and
 * the engine view as the content's first child.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startRequestsPermissionsStoresOpenIdPreloadsAdAndShowsEngineView() throws Exception {
        Activity activity = AndroidHost.launch();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the last request is checked, so both permissions must be asked for in one request,
        // under code 1100.
        assertEquals(1100, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        String openId = activity.getSharedPreferences("WDQYDM", Context.MODE_PRIVATE).getString("UserOpenID", "");
        assertFalse(openId.isEmpty());
        assertTrue(AndroidHost.logged("wwdqydm-s").contains("loadRewardVideoAd rewardVideoAd video cached"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The stub engine sets the GL view directly as content, so it is child 0.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    }
}
