/*
 * End-to-end login tests driven through ShellRun. A correct login opens home, stores a session the
 * meeting server knows, logs the conference SDK in, saves the password encrypted and fills the
 * login form again later. A wrong password stays on the login screen and saves nothing.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.factory.RalreRia;
import com.ralreria.mobilemeetingmgr.module.ui.HomeActivity;
import com.ralreria.mobilemeetingmgr.module.ui.LoginFDActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Test
    public void theAccountLoginOpensHomeKeepsThePasswordEncryptedAndLogsTheSdkIn() throws Exception {
        HomeActivity home = ShellRun.signIn();
        assertEquals(ShellRun.account.accountName, CommonData.getInstance().getAccountName());
        // The token the app stored maps, on the test meeting server, back to the same account that
        // signed in.
        assertEquals(ShellRun.account, ShellRun.meeting.byToken(CommonData.getInstance().getToken()));
        assertTrue(RalreRia.getInstance().isLogin());
        assertEquals(ShellRun.SMC_USER, ConfigUtils.getString("smcAccountName"));
        assertTrue(ConfigUtils.getBoolean("autoLogin"));

        // Kept encrypted, and given back in the login screen.
        String saved = ConfigUtils.getString("password");
        assertTrue(saved.length() > 0);
        // The saved value is not empty and differs from the typed password. The form check below
        // shows it is turned back into the plain password.
        assertNotEquals(ShellRun.PASSWORD, saved);
        LoginFDActivity again = ShellRun.launch(LoginFDActivity.class);
        assertEquals(ShellRun.USER, ((EditText) again.findViewById(R.id.et_account)).getText().toString());
        assertEquals(ShellRun.PASSWORD, ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreen() throws Exception {
        ShellRun.submitLogin("wrong");
        // Null means no activity was started within three seconds.
        assertNull(ShellRun.awaitStarted(3000));
        // The login error text must be visible on the top screen.
        assertTrue(ShellRun.topTexts().contains("用户名或密码错误"));
        // An empty string means no password was stored after the failed login.
        assertEquals("", ConfigUtils.getString("password"));
    }
}
