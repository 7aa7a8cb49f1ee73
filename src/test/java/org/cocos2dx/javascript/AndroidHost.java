package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Android's side of the tests: starts the app as the launcher does. */
public class AndroidHost {
    /** The manifest's MAIN/LAUNCHER activity, built with the launcher's intent. */
    public static ActivityController<? extends Activity> controller() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent);
    }

    public static Activity launch() throws ClassNotFoundException {
        return controller().setup().get();
    }
}
