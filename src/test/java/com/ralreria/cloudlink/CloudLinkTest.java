/*
 * Drives the call module's API the way the app's screens do: SDK type and config, then init,
 * login, and then makeCall or logout. The SDK singletons last for the whole JVM, so each test
 * brings them up and signs in again through login. Callbacks are recorded as strings in results,
 * and waitFor runs the main looper until the expected one appears. endCalls hangs up any call a
 * test left live and waits until the engine drops it, so the next test does not find a call still
 * live.
 */
package com.ralreria.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.ecterminalsdk.models.TsdkManager;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.commonlib.base.api.API;
import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.data.bean.call.HWCallParams;
import com.ralreria.commonlib.data.bean.config.HWConfig;
import com.ralreria.commonlib.data.bean.login.HWLoginParams;
import com.ralreria.factory.RalreRia;
import com.ralreria.mobilemeetingmgr.ShellRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The call module's jobs through RalreRia and CloudLink as the splash, login and home screens call
 * them, against the engine stand-in: a point-to-point call, a refused login and logout. The SDK
 * stays up for the JVM, so each job brings it up and signs in as needed.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudLinkTest {
    /**
     * Callbacks can add to this list while the test thread scans it with contains or a stream.
     * Entries look like "call ok" or "login error <code> <msg>".
     */
    private final List<String> results = new CopyOnWriteArrayList<>();

    @After
    public void endCalls() {
        // A call id of 0 means no call is recorded.
        int callId = CallMgr.getInstance().getCallId();
        // The wait happens only if endCall accepted the id; it lasts until the engine no longer
        // knows the call.
        if (callId != 0 && CallMgr.getInstance().endCall(callId)) {
            waitFor(() -> TsdkManager.getInstance().getCallManager().getCallByCallId(callId) == null);
        }
    }

    @Test
    public void pointToPointCallConnectsAndOpensTheCallScreen() throws IOException {
        HWCallParams params = new HWCallParams();
        params.setJoinMode(false);
        params.setP2P(true);
        params.setCallNumber("1002");
        params.setDisplayName("Bob");
        params.setVideo(false);
        // login() returns the API already signed in; the call's callback is recorded under "call".
        login().makeCall(activity(), params, record("call"));
        waitFor(() -> results.contains("call ok"));
        // Reads the CallInfo extra from the CallActivity intent the module started.
        CallInfo callInfo = callScreenInfo();
        assertEquals("1002", callInfo.getPeerNumber());
        assertFalse(callInfo.isMeeting());
        // A first connect is no conference rejoin (which would keep a stale audio route).
        assertFalse(MeetingController.getInstance().isReJoinConf());
    }

    @Test
    public void aWrongConferencePasswordIsRefused() throws IOException {
        // login waits for any "login " result, so a refusal returns normally and is checked here.
        login("not-the-password");
        // Passing the whole list as the failure message shows what did arrive when the code or the
        // message differs.
        assertTrue(results.toString(), results.contains("login error 50331749 "
                + RuntimeEnvironment.getApplication().getString(R.string.cloudLink_login_loginPassError)));
    }

    @Test
    public void logoutSignsOut() throws IOException {
        API api = login();
        api.logout(record("logout"));
        waitFor(() -> results.contains("logout ok"));
        // After "logout ok", isLogin must report false.
        assertFalse(api.isLogin());
    }

    /** As SplashPresenter: SDK type 3, its config, then init. */
    private API init() {
        RalreRia.setSDKType(3);
        HWConfig config = new HWConfig();
        config.setHowlAutoMute(true);
        config.setMyServer(true);
        config.setSipTransportMode(1);
        config.setPort(5061);
        config.setVideoDefinition(2);
        RalreRia.getInstance().putConfig(config);
        // The init result is recorded but not waited for; login's wait covers it.
        RalreRia.getInstance().init(RuntimeEnvironment.getApplication(), record("init"));
        return RalreRia.getInstance();
    }

    /** As LoginPresenter: the platform's server in the config, then the SMC account the meeting server holds. */
    private API login() throws IOException {
        return login("smc-pw");
    }

    private API login(String password) throws IOException {
        ShellRun.servers();
        API api = init();
        // Reusing the config that init stored keeps its settings; only the server address and port
        // change.
        HWConfig config = (HWConfig) api.getConfig();
        config.setServerUrl("127.0.0.1");
        config.setHttpsServerPort(443);
        api.putConfig(config);
        HWLoginParams params = new HWLoginParams();
        params.setAccount(ShellRun.SMC_USER);
        params.setPassword(password);
        params.setAnonymous(false);
        params.setSipUri("");
        api.login(params, record("login"));
        // Any "login " entry ends the wait, whether it is ok or an error.
        waitFor(() -> results.stream().anyMatch(result -> result.startsWith("login ")));
        return api;
    }

    private Activity activity() {
        // A plain set-up activity serves as the context makeCall is given.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The CallInfo of the call screen the module started. */
    private CallInfo callScreenInfo() {
        Intent intent;
        do {
            // Skips any other started activities until CallActivity is found or the queue is
            // empty, which gives null.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !CallActivity.class.getName().equals(intent.getComponent().getClassName()));
        assertTrue("CallActivity started", intent != null);
        return (CallInfo) intent.getSerializableExtra("callInfo");
    }

    private ApiCallback record(String name) {
        return new ApiCallback() {
            @Override
            public void onSuccess() {
                results.add(name + " ok");
            }

            @Override
            public void onError(int code, String msg) {
                results.add(name + " error " + code + " " + msg);
            }
        };
    }

    /** Runs the main looper (where results are posted) until done, at most 5 s. */
    private void waitFor(BooleanSupplier done) {
        // At most 5 s of wall time before the assertion fails with the results so far.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; results " + results, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop still runs until the condition holds or
                // the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }
}
