/*
 * Opens the privacy page from settings and checks which URL its web view loads: the server's
 * policy page when a server address is set, and the page bundled in the app's assets when none is.
 * It also checks that the bundled asset exists and contains markup.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.mobilemeetingmgr.module.ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPageTest {

    /**
     * Opens settings, taps the privacy entry and launches the screen that was started. It checks
     * the policy title, then returns the web view's last loaded URL.
     */
    private static String shownPage() {
        ShellRun.launch(SettingActivity.class);
        ShellRun.click(R.id.tv_privacy);
        Activity privacy = ShellRun.launch(ShellRun.awaitStarted(1000));
        assertTrue(ShellRun.topTexts().contains(privacy.getString(R.string.privacy_policy)));
        return shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void theServersPolicyIsShownAndTheAppsOwnWithoutAServer() throws Exception {
        ShellRun.servers();
        assertEquals(ShellRun.meeting.baseUrl() + "confApp/policy/privacy.html", shownPage());

        // An empty host and port mean no server is set, which switches the page to the bundled
        // file.
        CommonData.getInstance().setServerAddress("", "");
        assertEquals("file:///android_asset/www/privacy.html", shownPage());
        try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open("www/privacy.html")) {
            // Only checks that the asset can be read and contains at least one "<".
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<"));
        }
    }
}
