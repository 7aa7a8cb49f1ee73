/*
 * Calls AppActivity's static script-facing methods on a freshly launched activity and checks their
 * Android effects: the stored open id, the manifest version, started intents, log lines and
 * vibrator patterns. The effects show up on the activity that start launched, so every test relies
 * on that launch.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Vibrator;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ScriptCallsTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = AndroidHost.launch();
    }

    @Test
    public void openIdIsDerivedOnceAndReadBackAfterRestart() throws Exception {
        SharedPreferences preferences = activity.getSharedPreferences("WDQYDM", Context.MODE_PRIVATE);
        String openId = AppActivity.getOpenId();
        assertFalse(openId.isEmpty());
        assertEquals(openId, preferences.getString("UserOpenID", null));

        // commit writes synchronously, so after the relaunch below getOpenId has to return
        // "player-7" instead of deriving a new id.
        preferences.edit().putString("UserOpenID", "player-7").commit();
        AndroidHost.launch();
        assertEquals("player-7", AppActivity.getOpenId());
    }

    @Test
    public void versionIsTheManifestsVersionName() {
        // Must match the versionName in the test build's manifest.
        assertEquals("1.2.0", AppActivity.getVersion());
    }

    @Test
    public void openUrlStartsAViewIntent() {
        AppActivity.openUrl("http://example.com/dl/game.apk");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("http://example.com/dl/game.apk"), started.getData());
    }

    @Test
    public void installApkOnlyLogsTheFile() {
        // Cleared first, so the null check below shows that installApk started nothing, not that
        // an older intent was left over.
        shadowOf(activity).clearNextStartedActivities();
        AppActivity.installApk(new File("/sdcard/Download/game.apk"), activity);
        assertTrue(AndroidHost.logged("wwdqydm-s").contains("AppActivity.installApk destFile.getPath : /sdcard/Download/game.apk"));
        assertTrue(AndroidHost.logged("wwdqydm-s").contains("AppActivity.installApk destFile.getName : game.apk"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void vibrationsPlayTheirPatternsOnceAfterACancel() {
        // Every helper call below is recorded on this one shadow of the system vibrator.
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertPlayedOnceAfterCancel(vibrator, AppActivity::vibrateShort, new long[]{100, 500});
        assertPlayedOnceAfterCancel(vibrator, AppActivity::vibrateLong, new long[]{100, 100, 100, 1000});
        assertPlayedOnceAfterCancel(vibrator, AppActivity::vibrateRhythm, new long[]{500, 100, 500, 100, 500, 100});
        assertPlayedOnceAfterCancel(vibrator, AppActivity::vibrateCancle, null);

        // With no vibrator reported, vibrateShort only logs, so no pattern is checked here.
        vibrator.setHasVibrator(false);
        AppActivity.vibrateShort();
        assertTrue(AndroidHost.logged("wwdqydm-s").contains("AppActivity.vibrateShort 当前设备无振动器"));
    }

    /**
     * Resets the shadow's recorded state and runs call. The call must cancel first and then play
     * pattern with repeat -1, which plays it once; a null pattern, used for vibrateCancle, checks
     * only the cancel.
     */
    private static void assertPlayedOnceAfterCancel(ShadowVibrator vibrator, Runnable call, long[] pattern) {
        ShadowVibrator.reset();
        call.run();
        assertTrue(vibrator.isCancelled());
        assertArrayEquals(pattern, vibrator.getPattern());
        if (pattern != null) {
            assertEquals(-1, vibrator.getRepeat());
        }
    }
}
