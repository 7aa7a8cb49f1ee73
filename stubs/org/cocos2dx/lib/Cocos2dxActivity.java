/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not part of this project): it shows
 * the view that onCreateView() builds and runs GL-thread tasks on the UI thread, as there is no
 * GL thread here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
