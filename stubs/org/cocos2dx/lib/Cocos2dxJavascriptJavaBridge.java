/*
 * Stand-in for the Cocos2d-x engine's bridge to the game's script. There is no script engine
 * here: the script handed over is logged, so a run shows what the game's script would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
