/*
 * On first launch the chooser shows the privacy policy, and its confirm button stays disabled
 * until the box is ticked. Agreeing stores agreePrivacy and hides the box. Cancelling asks to
 * confirm exiting, then finishes the screen without storing consent.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.mobilemeetingmgr.module.ui.LoginChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {
    private LoginChooseActivity chooser;

    @Before
    public void showThePolicy() throws Exception {
        ShellRun.servers();
        chooser = ShellRun.launch(LoginChooseActivity.class);
        // Agreeing needs the box ticked first.
        assertFalse(ShellRun.find(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void agreeingStoresTheConsent() {
        ShellRun.click(R.id.checkbox);
        ShellRun.click(R.id.btn_confirm);
        assertTrue(ConfigUtils.getBoolean("agreePrivacy"));
        // The checkbox is no longer shown once consent is stored.
        assertFalse(ShellRun.shown(R.id.checkbox));
    }

    @Test
    public void cancellingExitsTheApp() throws Exception {
        ShellRun.click(R.id.btn_cancel);
        assertTrue(ShellRun.topTexts().contains(chooser.getString(R.string.exit_prompt)));
        ShellRun.click(R.id.tv_positive);
        assertTrue(chooser.isFinishing());
        assertTrue(ShellRun.stopExit());
        // A cancelled policy leaves agreePrivacy false.
        assertFalse(ConfigUtils.getBoolean("agreePrivacy"));
    }
}
