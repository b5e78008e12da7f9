package com.ralreria.mobilemeetingmgr;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The start (README), not a test: starts the stand-in servers, points the app at them (its server
 * address, the identity SDK's URL), then runs the Application named in the manifest, its launcher
 * activity and every activity the app goes on to start, printing what each screen shows. The
 * conference engine stand-in comes up with the SDK, which the splash screen starts. Run with
 * mvn -B -ntp test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ShellRun.servers();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName() + ", meeting server " + ShellRun.meeting.baseUrl()
                + ", identity server " + ShellRun.identity.url());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; next != null && screens < 10; screens++) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("== leaves the app: " + next);
                break;
            }
            List<View> before = ShellRun.windows();
            Activity activity = ShellRun.launch(next);
            next = ShellRun.awaitStarted(3000);
            System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
            for (View window : ShellRun.windows()) {
                if (!before.contains(window)) {
                    System.out.println("   " + ShellRun.texts(window));
                }
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
