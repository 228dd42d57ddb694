/*
 * Starts whichever activity the manifest names as the launcher and runs the main looper until a
 * dialog appears or another screen is requested. It then prints that screen's class, the texts
 * that texts() collects from it, and the class of the next screen if one was queued. Each run gets
 * the fresh backend that AppTestCase provides.
 */
package com.raltevex.abroad;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** README's start: launches the manifest's launcher activity and prints what the screen shows. */
public class AppStart extends AppTestCase {
    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is known only as a class name taken from the package manager, so it is
        // loaded reflectively before Robolectric builds it.
        Activity activity = Robolectric.buildActivity(loadClass(launch.getComponent().getClassName()), launch)
                .setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null || shadowOf(activity).peekNextStartedActivity() != null);
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts(activity)) {
            System.out.println("  " + text);
        }
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("Opens: " + next.getComponent().getClassName());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(String name) {
        try {
            // A name that cannot be loaded is rethrown as an IllegalStateException, which fails
            // the run at once.
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
