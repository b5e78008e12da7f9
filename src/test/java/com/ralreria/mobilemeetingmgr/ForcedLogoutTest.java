/*
 * When the conference SDK reports a forced logout, the home screen shows the force_logout dialog.
 * Confirming it opens LoginChooseActivity, turns autoLogin off and finishes home.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.ecterminalsdk.standin.TsdkEngine;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.mobilemeetingmgr.module.ui.HomeActivity;
import com.ralreria.mobilemeetingmgr.module.ui.LoginChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Test
    public void theSdksForcedLogoutTakesHomeBackToTheChooser() throws Exception {
        HomeActivity home = ShellRun.signIn();
        // The conference platform signs the account out (it signed in elsewhere).
        assertTrue(TsdkEngine.raiseForcedLogout(0));
        // The dialog may appear after a delay, so this polls for up to two seconds.
        assertTrue(ShellRun.until(() -> ShellRun.topTexts().contains(home.getString(R.string.force_logout)), 2000));
        // Clicks the dialog's confirm button, the same id the alert dialogs use.
        ShellRun.click(R.id.tv_positive);
        assertEquals(LoginChooseActivity.class.getName(), ShellRun.awaitStarted(1000).getComponent().getClassName());
        assertFalse(ConfigUtils.getBoolean("autoLogin"));
        assertTrue(home.isFinishing());
    }
}
