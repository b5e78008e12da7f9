package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.mobilemeetingmgr.module.ui.HomeActivity;
import com.ralreria.mobilemeetingmgr.module.ui.SchemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

    @Test
    public void theNextStartLogsInByItself() throws Exception {
        ShellRun.signIn();
        // With the session that signIn stored, the next boot must reach HomeActivity within five
        // seconds without any input.
        ShellRun.boot();
        assertEquals(HomeActivity.class.getName(), ShellRun.awaitStarted(5000).getComponent().getClassName());
    }

    @Test
    public void aDeepLinkLogsInWithItsTokenAndMakesItsCall() throws Exception {
        // A session the meeting server knows, as the page that links to the app holds it.
        ShellRun.signIn();
        String token = CommonData.getInstance().getToken();
        // The call settings the link carries. Uri.encode keeps the braces, quotes and commas
        // intact inside the query string.
        String params = "{\"callOut\":false,\"callNumber\":\"80001\",\"displayName\":\"Alice\",\"video\":true}";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mmgr://join?token=" + token + "&params=" + Uri.encode(params)));
        // Resolution goes through the manifest's intent filters, so this proves the link's scheme
        // points at SchemeActivity.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(SchemeActivity.class.getName(), target.name);
        link.setComponent(new ComponentName(target.packageName, target.name));
        // Clears the token, so the later equality check proves the link's token was put back.
        CommonData.getInstance().setToken("");

        ShellRun.launch(link);
        // Launches the screen that SchemeActivity started, which in turn must start HomeActivity.
        ShellRun.launch(ShellRun.awaitStarted(3000));
        Intent home = ShellRun.awaitStarted(5000);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // HomeActivity receives the parsed link params in the scheme_params extra.
        assertNotNull(home.getSerializableExtra("scheme_params"));
        assertEquals(token, CommonData.getInstance().getToken());
        ShellRun.launch(home);
        // Home makes the link's call: the conference SDK opens its call screen.
        Intent call = ShellRun.awaitStarted(5000);
        // Only the package prefix of the SDK's call screen is checked.
        assertTrue(call.getComponent().getClassName().startsWith("com.ralreria.cloudlink."));
        // Ends the call this test started.
        ShellRun.hangUp();
    }
}
