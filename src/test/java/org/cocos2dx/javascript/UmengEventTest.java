/*
 * Sends both event helpers inputs with and without a key before '=', then pauses the activity.
 * ua.db must then hold the foreground event followed by exactly two "open" rows and one "battle"
 * row, so three of the six calls write nothing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UmengEventTest {
    @Test
    public void eventsReachUmengAndInputWithoutKeySkipped() throws Exception {
        ActivityController<? extends Activity> app = AndroidHost.controller().setup();
        AppActivity.umengOnEvent("menu");
        AppActivity.umengOnEvent("=menu");
        AppActivity.umengBattleOnEvent("level3");
        AppActivity.umengBattleOnEvent("=level3");
        AppActivity.umengOnEvent("open=menu");
        AppActivity.umengBattleOnEvent("win=level3");
        app.pause();
        assertEquals(Arrays.asList("$$_onUMengEnterForeground", "open", "open", "battle"),
                AndroidHost.umengEventIds(app.get(), 4));
    }
}
