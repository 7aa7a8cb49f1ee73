/*
 * One shared instance, reached through getInstance, does all of the work. init reads the app's
 * manifest meta-data and passes the UMENG_APPKEY and UMENG_CHANNEL values to UMConfigure.preInit.
 * Every other method has an empty body, so calling them in any order or any number of times has no
 * effect.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the app's SDKs and hears AppActivity's lifecycle. Umeng is the one SDK that needs a
 * start here; AppActivity itself makes its MobclickAgent calls, so the lifecycle methods have
 * nothing to hand on.
 */
public class SDKWrapper {
    private static final String TAG = "SDKWrapper";
    /**
     * Built when the class loads, so getInstance never returns null, and every caller shares this
     * one object, which holds no state.
     */
    private static final SDKWrapper sInstance = new SDKWrapper();

    public static SDKWrapper getInstance() {
        return sInstance;
    }

    /** Starts Umeng's session with the app key and channel from the manifest's meta-data. */
    public void init(Context context) {
        try {
            // If the manifest declares no meta-data, metaData is null, and the
            // NullPointerException from getString below is not caught here.
            Bundle settings = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing key makes getString return null, and that null is passed on to preInit as
            // is.
            UMConfigure.preInit(context, settings.getString("UMENG_APPKEY"), settings.getString("UMENG_CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            // Only a failed package-name lookup lands here; init then logs it and returns without
            // starting Umeng.
            Log.e(TAG, "SDKWrapper.init no settings", e);
        }
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
