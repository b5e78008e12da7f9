/*
 * Starts the app through its launcher intent in two screen sizes. On the default screen, with
 * servers set up, the splash initializes the SDK, starts LoginChooseActivity and finishes. With
 * xlarge qualifiers it shows a refusal prompt whose positive button closes the splash without
 * starting anything.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ralreria.factory.RalreRia;
import com.ralreria.mobilemeetingmgr.module.ui.LoginChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private Activity launchApp() {
        Application app = RuntimeEnvironment.getApplication();
        return ShellRun.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void theSplashBringsTheSdkUpAndOpensTheLoginChooser() throws Exception {
        // servers() also points the app at the servers and drops activity starts left over from
        // earlier tests, so the next start seen is the splash's.
        ShellRun.servers();
        Activity splash = launchApp();
        Intent next = ShellRun.awaitStarted(3000);
        assertEquals(LoginChooseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(RalreRia.getInstance().isInitialize());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aTabletIsRefused() {
        // Switches the configuration to an extra-large screen before launch, which the splash
        // refuses.
        RuntimeEnvironment.setQualifiers("xlarge");
        Activity splash = launchApp();
        assertTrue(ShellRun.topTexts().contains(splash.getString(R.string.app_is_no_pad_prompt)));
        ShellRun.click(R.id.tv_positive);
        assertTrue(splash.isFinishing());
        // Null after one second confirms the refused splash started no other screen.
        assertNull(ShellRun.awaitStarted(1000));
    }
}
