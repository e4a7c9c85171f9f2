package com.meltebex.tamilmatrimonymarriageporutham;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.meltebex.tamilmatrimonymarriageporutham.activity.HomeActivity;

import java.lang.reflect.Field;

import hotchemi.android.rate.AppRate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app's screens as a user moves between them. */
final class Screens {
    private Screens() {
    }

    /**
     * Home as the launcher opens it in a new process; its normal permissions are granted at install.
     * AppRate's singleton would otherwise keep the context of an earlier test's application.
     */
    static HomeActivity home() {
        try {
            Field singleton = AppRate.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeActivity.ALL_REQUIRED_PERMISSION);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Starts the activity that the given one asked for last. */
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shipped database as the app copied it. */
    static SQLiteDatabase database() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("porutham.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
    }

    /** Back asks for the interstitial; with no ad to show, the screen closes. */
    static void assertClosesOnBack(Activity activity) {
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }
}
