/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not part of this project): it shows
 * the view that onCreateView() builds and queues GL-thread tasks on the UI thread's looper, as
 * there is no GL thread here. Like the engine's queue, it never runs a task at once.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public abstract class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the GL view itself as content, whereas the engine wraps it in a FrameLayout.
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    public void runOnGLThread(Runnable task) {
        new Handler(getMainLooper()).post(task);
    }
}
