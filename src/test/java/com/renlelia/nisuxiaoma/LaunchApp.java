/*
 * Walks the app's screens in virtual time. Each loop step idles the main looper 100 ms, prints any
 * new toast and checks for a started intent. The run ends once 8000 ms pass with no new screen,
 * and Robolectric's log output goes to standard output beside these lines.
 */
package com.renlelia.nisuxiaoma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app as a device does: not a test, the README's start command runs it. It launches
 * the manifest's launcher activity, starts each activity the screen in front asks for, ends the
 * ones that finished, and lets the last screen run a few seconds before closing it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static final long STEP_MS = 100;
    /**
     * Each new screen resets the quiet count, so the run lasts 8000 ms past the last start: 80
     * steps of STEP_MS.
     */
    private static final long QUIET_MS = 8000;

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> front = null;
        int toasts = 0;
        for (long quiet = 0; quiet < QUIET_MS; quiet += STEP_MS) {
            if (next != null) {
                ActivityController<? extends Activity> started = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                System.out.println("screen: " + next.getComponent().getShortClassName());
                if (front != null) {
                    // The screen in front pauses before the new one is set up, as on a device.
                    front.pause();
                }
                started.setup();
                // Only a screen that finished itself is stopped and destroyed; others stay paused
                // behind the new one.
                if (front != null && front.get().isFinishing()) {
                    front.stop().destroy();
                }
                front = started;
                quiet = 0;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            // Counting toasts prints each step's newest one; if two are shown in one step, only
            // the later text is printed.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            next = shadowOf(app).getNextStartedActivity();
        }
        front.pause().stop().destroy();
        System.out.println("closed: " + front.get().getClass().getSimpleName());
    }
}
