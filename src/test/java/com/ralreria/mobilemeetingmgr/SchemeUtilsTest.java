/*
 * Checks SchemeUtils.callTo for three kinds of params with type numbers 3, 1 and 2. Each case
 * first calls with the target package absent and expects the error callback. It then registers the
 * package with Robolectric's package manager and expects onSuccess plus a started activity whose
 * data string is the built link. The callTo helper turns either callback into one string and pumps
 * the main looper through ShellRun.until, so asynchronous callbacks are awaited. An install stays
 * in place for the rest of its test.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.data.bean.callto.HWCallToParams;
import com.ralreria.commonlib.data.bean.callto.PolyCallToParams;
import com.ralreria.commonlib.data.bean.callto.XyCallToParams;
import com.ralreria.commonlib.data.bean.common.BaseCallToParams;
import com.ralreria.utils.SchemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** Links to the external meeting apps: built when the app is installed, refused when it isn't. */
@RunWith(RobolectricTestRunner.class)
public class SchemeUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers a package with only a name and a version name; the version name is what
     * polycomNeedsARecentApp varies.
     */
    private static void install(String packageName, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Calls callTo; returns the link opened, or "error <code>". */
    private String callTo(BaseCallToParams params, int type) {
        // A one-element array lets the anonymous callback hand back its outcome; null means
        // neither callback has run yet.
        String[] result = new String[1];
        SchemeUtils.callTo(context, params, type, new ApiCallback() {
            @Override
            public void onSuccess() {
                // The link is read from the activity the call started; ShellRun.nextStarted also
                // grants any permission request queued ahead of it.
                result[0] = ShellRun.nextStarted().getDataString();
            }

            @Override
            public void onError(int code, String message) {
                result[0] = "error " + code;
            }
        });
        // If neither callback runs within 500 ms this returns null, which fails the caller's
        // assertEquals.
        ShellRun.until(() -> result[0] != null, 500);
        return result[0];
    }

    @Test
    public void hwCloudLink() {
        HWCallToParams params = new HWCallToParams();
        params.setServerAddress("meet.example");
        params.setUuid("u-1");
        params.setRandom("r9");
        // Type 3 with the package absent gives error code -500 and starts nothing.
        assertEquals("error -500", callTo(params, 3));
        assertNull(ShellRun.nextStarted());
        install(SchemeUtils.HW_PACKAGE_NAME, "1.0");
        // Once installed, the server address becomes an https site URL with the uuid as its last
        // path part, followed by random and version in the query.
        assertEquals("hwcloudlink://kitsoftclient/page/link?site_url=https://meet.example/conf-portal/online/conferences/u-1&random=r9&version=3",
                callTo(params, 3));
    }

    @Test
    public void xyLink() {
        XyCallToParams params = new XyCallToParams();
        params.setCallNumber("9001");
        params.setMeetingName("周会");
        params.setMuteAudio(true);
        // Here a missing package gives -1, not the -500 of type 3.
        assertEquals("error -1", callTo(params, 1));
        install(SchemeUtils.XY_PACKAGE_NAME, "3.0");
        // The meeting name is sent as Base64 of its UTF-8 bytes without line breaks, so a
        // non-ASCII topic survives. The audio mute flag maps to autoAudioMute, while the unset
        // video mute and quit flags come out false.
        assertEquals("xylink://joinMeeting?number=9001&topic=" + Base64.encodeToString("周会".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                + "&autoAudioMute=true&autoVideoMute=false&quitWhenCallFinish=false", callTo(params, 1));
    }

    @Test
    public void polycomNeedsARecentApp() {
        PolyCallToParams params = new PolyCallToParams();
        params.setProtocol("1");
        params.setServerUrl("gk.example");
        params.setGkprefix("00");
        params.setCallNumber("8001");
        params.setPassword("66");
        assertEquals("error -1", callTo(params, 2));
        // Version 3.6 is still refused with -1, while 3.8 and 3.8.1 both succeed, so the check
        // accepts 3.8 and later, including three-part versions.
        install(SchemeUtils.POLY_COM_PACKAGE_NAME, "3.6");
        assertEquals("error -1", callTo(params, 2));
        install(SchemeUtils.POLY_COM_PACKAGE_NAME, "3.8");
        // The link is callto: plus the server URL, ##, the gk prefix directly followed by the call
        // number, then * and the password.
        assertEquals("callto:gk.example##008001*66", callTo(params, 2));
        install(SchemeUtils.POLY_COM_PACKAGE_NAME, "3.8.1");
        assertEquals("callto:gk.example##008001*66", callTo(params, 2));
    }
}
