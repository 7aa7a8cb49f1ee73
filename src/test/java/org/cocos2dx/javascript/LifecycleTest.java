/*
 * Checks that resuming and pausing the task-root activity writes Umeng's foreground event. It also
 * checks that an activity which is not task root, run through its whole lifecycle, never starts
 * the reward-ad load.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Test
    public void resumeAndPauseReachUmengAndASecondInstanceSkipsTheSdks() throws Exception {
        ActivityController<? extends Activity> root = AndroidHost.controller().setup();
        root.pause();
        assertEquals(Arrays.asList("$$_onUMengEnterForeground"), AndroidHost.umengEventIds(root.get(), 1));

        // Cleared so the check below sees only the second instance's log.
        ShadowLog.clear();
        ActivityController<? extends Activity> second = AndroidHost.controller();
        // Set before setup so that onCreate already sees an activity that is not task root.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup().pause().stop().destroy();
        assertFalse(AndroidHost.logged("wwdqydm-s").contains("loadVedioAD 开始"));
    }
}
