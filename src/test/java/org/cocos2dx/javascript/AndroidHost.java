/*
 * Shared helpers for the Robolectric tests. controller finds the launcher activity in the app's
 * own manifest instead of naming the class, and launch runs it through setup. logged reads
 * ShadowLog by tag, and umengEventIds polls the SQLite file that Umeng fills. The read helpers
 * only see what a running activity has left behind, so a test calls controller or launch first.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Android's side of the tests: starts the app as the launcher does and reads its log and what Umeng stored. */
public class AndroidHost {
    /** The manifest's MAIN/LAUNCHER activity, built with the launcher's intent. */
    public static ActivityController<? extends Activity> controller() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no MAIN/LAUNCHER activity,
        // and getComponent would then throw.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent);
    }

    public static Activity launch() throws ClassNotFoundException {
        // setup runs create, start, postCreate, resume and visible, so the activity returned is
        // already resumed.
        return controller().setup().get();
    }

    /** The messages logged under tag, in order. */
    public static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * The event ids that Umeng wrote to its ua.db, in order, once there are at least count of
     * them. Umeng writes from its own threads, so this lets looper and wall time pass. Umeng keeps
     * the first test's context for the whole JVM: one such test a test class (surefire forks per class).
     */
    public static List<String> umengEventIds(Context context, int count) throws InterruptedException {
        File file = context.getDatabasePath("ua.db");
        List<String> ids = new ArrayList<>();
        // Up to 30 rounds, each moving the main looper's clock on by 1 s and sleeping 100 ms of
        // real time for Umeng's threads. If count is never reached, the partial list comes back
        // after about 3 s of wall time, and the caller's assertion reports it.
        for (int tries = 0; tries < 30 && ids.size() < count; tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
            if (!file.exists()) {
                continue;
            }
            // Each round reads the whole table again, so ids never keeps duplicates from earlier
            // rounds.
            ids.clear();
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor cursor = db.rawQuery("SELECT __e FROM __et ORDER BY id", null)) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                }
            } catch (SQLiteException notYetCreated) {
                ids.clear();
            }
        }
        return ids;
    }
}
