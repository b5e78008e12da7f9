/*
 * Logs in under Robolectric with a version offer set on ShellRun's account and checks the update
 * prompt that follows. A forced offer must lead only to the update page. An optional offer must
 * let the user go on to the home screen.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralreria.mobilemeetingmgr.module.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app is version 12; the server offers versions by code. */
@RunWith(RobolectricTestRunner.class)
public class VersionGateTest {

    /**
     * Runs after each test so that raised versions or the forced flag do not carry into the next
     * test's login.
     */
    @After
    public void offerNoUpdate() {
        ShellRun.account.androidMinPublish = "1";
        ShellRun.account.androidMaxPublish = "1";
        ShellRun.account.clientForcedUpdate = 0;
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aForcedUpdateOnlyLeadsToTheUpdate() throws Exception {
        ShellRun.servers();
        ShellRun.account.androidMinPublish = "13";
        ShellRun.account.androidMaxPublish = "13";
        ShellRun.account.clientForcedUpdate = 1;
        ShellRun.submitLogin(ShellRun.PASSWORD);
        assertTrue(ShellRun.until(() -> ShellRun.topTexts().contains(text(R.string.prompt_forced_update_app)), 3000));
        // With no negative button, the forced prompt offers no way past it except the update.
        assertTrue(!ShellRun.shown(R.id.tv_negative));
        ShellRun.click(R.id.tv_positive);
        Intent update = ShellRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(ShellRun.meeting.baseUrl() + "confApp/update.html", update.getDataString());
        // Nothing else is started within a second, so the app stays at the prompt instead of
        // moving on to the home screen.
        assertNull(ShellRun.awaitStarted(1000));
    }

    @Test
    public void anOptionalUpdateCanBeIgnored() throws Exception {
        ShellRun.servers();
        // Only the maximum is raised and the forced flag is left unset, which gives the optional
        // prompt this test expects.
        ShellRun.account.androidMaxPublish = "13";
        ShellRun.submitLogin(ShellRun.PASSWORD);
        assertTrue(ShellRun.until(() -> ShellRun.topTexts().contains(text(R.string.prompt_update_app)), 3000));
        ShellRun.click(R.id.tv_negative);
        // Dismissing the optional prompt continues the login to the home screen.
        assertEquals(HomeActivity.class.getName(), ShellRun.awaitStarted(5000).getComponent().getClassName());
    }
}
