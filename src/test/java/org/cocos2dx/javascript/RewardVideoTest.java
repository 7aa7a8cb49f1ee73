/*
 * Drives AppActivity.playRewardVedioAd against the stub ad SDK, whose loads and shows answer
 * through posts to the main looper. It reads what the game's script received from the stub
 * bridge's log. Where the test idles decides whether a cached ad is waiting when the next play
 * comes.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    @Before
    public void startWithPreloadedAd() throws Exception {
        AndroidHost.launch();
        // Runs the stub's load callbacks so that an ad is cached before each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the game's script received, in order. */
    private static List<String> scripts() {
        return AndroidHost.logged(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** The ad closes before the queued GL task sends its reward. */
    @Test
    public void playedAdsPayTheirRewardToScript() {
        AppActivity.playRewardVedioAd("lv1");
        // Idling here runs the first ad's callbacks and a fresh load, so lv2 finds a cached ad.
        shadowOf(Looper.getMainLooper()).idle();
        AppActivity.playRewardVedioAd("lv2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cc.ChannelManager.playVideoCallBack('1@lv1');",
                "cc.ChannelManager.playVideoCallBack('1@lv2');"), scripts());
    }

    @Test
    public void playWithoutCachedAdReportsErrorAndLoadsAnother() {
        AppActivity.playRewardVedioAd("lv1");
        // This second call comes before any idle, so no ad has been reloaded yet; the assertion
        // below expects its error script first, ahead of lv1's reward.
        AppActivity.playRewardVedioAd("lv2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cc.find('Canvas').getComponent('videoManager').playVideoCallBack('99_lv2');", scripts().get(0));
        assertTrue(AndroidHost.logged("wwdqydm-s").contains("loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd video cached"));
        ShadowLog.clear();
        AppActivity.playRewardVedioAd("lv3");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cc.ChannelManager.playVideoCallBack('1@lv3');"), scripts());
    }
}
