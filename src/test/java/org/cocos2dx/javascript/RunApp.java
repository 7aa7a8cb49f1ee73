/*
 * A runner, not a check: logs go to standard output, then the app launches and the main looper
 * idles so that posted callbacks print too.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's start under Robolectric (mvn -q test -Dtest=RunApp): launches it and prints its log. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        AndroidHost.launch();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
