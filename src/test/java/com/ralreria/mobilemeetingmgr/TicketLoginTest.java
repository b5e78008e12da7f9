/*
 * Signs in through the identity login opened from the chooser by typing a username, password and
 * the current verification code. It expects HomeActivity to start within five seconds and exactly
 * one more login request on the identity server. It also expects the token the app saved to map
 * back to the test account on the meeting server.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.drabera.sdk.biz.util.Code;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.mobilemeetingmgr.module.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TicketLoginTest {

    @Test
    public void theIdentitySdksTicketLogsInToHome() throws Exception {
        ShellRun.boot();
        // Counting before the click keeps the check below independent of logins made by earlier
        // tests against the same server.
        int logins = ShellRun.identity.hits("login");
        ShellRun.click(R.id.iv_hna);
        Activity login = ShellRun.launch(ShellRun.awaitStarted(1000));
        ShellRun.type(login, R.id.loginsdk_et_username, "user");
        ShellRun.type(login, R.id.loginsdk_et_password, "pass-1");
        // The expected code is taken from Code.getInstance() rather than typed as a literal.
        ShellRun.type(login, R.id.loginsdk_et_phoneCodes, Code.getInstance().getCode());
        ShellRun.click(R.id.loginsdk_btn_login);

        Intent home = ShellRun.awaitStarted(5000);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(logins + 1, ShellRun.identity.hits("login"));
        // The meeting server took the identity server's ticket for USER's account.
        assertEquals(ShellRun.account, ShellRun.meeting.byToken(CommonData.getInstance().getToken()));
    }
}
