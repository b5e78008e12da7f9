/*
 * Tests HomeJSInterface, the object the home web page calls. Each call is made on a separate
 * thread named JavaBridge, and the test checks its effect: an activity started, a URL loaded in
 * the web view, or stored session state. The @Before method signs in, then keeps the web view's
 * shadow and the bridge for each test. js() runs one call on that thread, waits for it to return,
 * then waits for the next started intent.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.mobilemeetingmgr.module.js.HomeJSInterface;
import com.ralreria.mobilemeetingmgr.module.ui.CallRecordActivity;
import com.ralreria.mobilemeetingmgr.module.ui.HomeActivity;
import com.ralreria.mobilemeetingmgr.module.ui.LoginChooseActivity;
import com.ralreria.mobilemeetingmgr.module.ui.SettingActivity;
import com.ralreria.scan.bean.Scan;
import com.ralreria.scan.common.ScanApi;
import com.ralreria.scan.ui.ScanTransfersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The home page's calls, made as the page makes them: on the web view's own bridge thread. */
@RunWith(RobolectricTestRunner.class)
public class HomeBridgeTest {
    /**
     * These three fields are set again before each test by openHome.
     */
    private HomeActivity home;
    private ShadowWebView page;
    private HomeJSInterface bridge;

    @Before
    public void openHome() throws Exception {
        home = ShellRun.signIn();
        page = shadowOf(ShellRun.page(home));
        bridge = ShellRun.bridge(home);
    }

    /**
     * join makes sure the bridge call has returned. The wait of up to two seconds allows for work
     * it posts to the main thread. For calls that start nothing, the returned intent is ignored.
     */
    private Intent js(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call, "JavaBridge");
        thread.start();
        thread.join();
        return ShellRun.awaitStarted(2000);
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void thePageIsLoadedWithTheToken() {
        // The token and the isApp=1 flag go in the query after the # of the index page URL.
        assertEquals(ShellRun.meeting.baseUrl() + "confApp/index.html#/?token=" + CommonData.getInstance().getToken() + "&isApp=1",
                page.getLastLoadedUrl());
    }

    @Test
    public void settingsCallRecordsAndLinksOpen() throws Exception {
        assertEquals(SettingActivity.class.getName(), started(js(bridge::toSetting)));
        assertEquals(CallRecordActivity.class.getName(), started(js(bridge::toCallRecords)));
        Intent link = js(() -> bridge.jumpToUrlLink("https://example.org/notice"));
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/notice", link.getDataString());
    }

    @Test
    public void aServerLinkStaysInThePageAndAnOutsideOneOpensInTheBrowser() throws Exception {
        String server = ShellRun.meeting.baseUrl() + "confApp/detail.html";
        // A link on the meeting server is reported handled and loaded into the same web view.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(ShellRun.page(home), server));
        assertEquals(server, page.getLastLoadedUrl());
        // An outside link is also reported handled, but the web view does not load it: the last
        // loaded URL is still the server page, and a browser intent is started instead.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(ShellRun.page(home), "https://example.org/ad"));
        assertEquals(server, page.getLastLoadedUrl());
        Intent link = ShellRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/ad", link.getDataString());
    }

    @Test
    public void aCallIsMade() throws Exception {
        Intent call = js(() -> bridge.makeCall("{\"callOut\":true,\"callNumber\":\"70002\",\"displayName\":\"Bob\",\"video\":false}"));
        assertTrue(started(call).startsWith("com.ralreria.cloudlink."));
        ShellRun.hangUp();
    }

    @Test
    public void aMeetingIsShared() throws Exception {
        // The argument is the meeting JSON, then "**", then a stream address. The SMS text checked
        // below must contain the name, the number and the part after "**".
        js(() -> bridge.toShare("{\"confername\":\"周会\",\"confernumber\":\"80001\",\"confpassword\":\"1234\"}**rtmp://live/1"));
        ShellRun.click(R.id.tv_sms);
        Intent sms = ShellRun.nextStarted();
        // The subject is the app name followed by the meeting_invite string.
        assertEquals(home.getString(R.string.app_name) + home.getString(R.string.meeting_invite), sms.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = sms.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("周会") && text.contains("80001") && text.contains("rtmp://live/1"));
    }

    @Test
    public void aScannedCodeGoesBackToThePage() throws Exception {
        Intent scan = js(bridge::scanQRCode);
        assertEquals(ScanTransfersActivity.class.getName(), started(scan));
        // The scanner is started with scan mode 2.
        assertEquals(2, scan.getIntExtra(ScanApi.SCAN_MODE, 0));
        Scan result = new Scan();
        // Worked example: the result sign-in:"42" is passed back as
        // javascript:sendSignRequest("sign-in:\"42\""), with its inner quotes escaped by
        // backslashes and the whole result wrapped in quotes.
        result.setScanResult("sign-in:\"42\"");
        ScanApi.getInstance().sendResult(result);
        assertEquals("javascript:sendSignRequest(\"sign-in:\\\"42\\\"\")", page.getLastLoadedUrl());
    }

    @Test
    public void logoutForgetsTheSessionAndReturnsToTheChooser() throws Exception {
        // Logout returns to the chooser, clears the token, the saved password and autoLogin, and
        // finishes home.
        assertEquals(LoginChooseActivity.class.getName(), started(js(bridge::logout)));
        assertFalse(ConfigUtils.getBoolean("autoLogin"));
        assertEquals("", CommonData.getInstance().getToken());
        assertEquals("", ConfigUtils.getString("password"));
        assertTrue(home.isFinishing());
    }
}
