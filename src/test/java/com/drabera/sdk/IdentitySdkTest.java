/*
 * Drives the login SDK through LoginHostActivity against a local IdentityServer that is started
 * for each test. The SDK's static server URL is pointed at that server in startServer, then
 * restored in stopServer together with the global theme flag, because both outlive a test.
 * Listener callbacks go into results, and waitFor runs the main looper until they arrive. Each
 * test checks what the server saw, such as issued tickets or hit counts, as well as what the
 * screen shows.
 */
package com.drabera.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabera.sdk.biz.bean.LoginResultBean;
import com.drabera.sdk.biz.common.CommonApi;
import com.drabera.sdk.biz.listener.LoginResultListener;
import com.drabera.sdk.biz.listener.RefreshSessionCallback;
import com.drabera.sdk.biz.util.Code;
import com.drabera.sdk.core.CoreLibConfig;
import com.drabera.sdk.core.error.SdkError;
import com.drabera.sdk.core.error.SdkErrorCode;
import com.drabera.sdk.sso.SsoActivity;
import com.drabera.sdk.user.params.RefreshSessionParam;
import com.drabera.sdk.verify.activity.VerifyActivity;
import com.drabera.sdk.verify.util.VerifyHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.IdentityServer;

/**
 * The identity SDK's jobs against the identity stand-in, through LoginFragment hosted as the app
 * hosts it. The SDK was a library module: its tests run on a plain Application, not the app's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdentitySdkTest {

    /**
     * Read when the test object is built, before startServer replaces it, so that stopServer can
     * put the static URL back for later tests.
     */
    private final String defaultUrl = CoreLibConfig.HTTP_URL_SERVER;
    /**
     * Holds LoginResultBean, SdkError or session-id strings in order of arrival; tests read the
     * first one.
     */
    private final List<Object> results = new ArrayList<>();
    private IdentityServer server;

    @Before
    public void startServer() throws Exception {
        server = new IdentityServer().start();
        // This is a static field, so every SDK request in the test goes to this server.
        CoreLibConfig.HTTP_URL_SERVER = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
        CoreLibConfig.HTTP_URL_SERVER = defaultUrl;
        // The theme flag lives on the CommonApi singleton; resetting it keeps the grey theme from
        // reaching later tests.
        CommonApi.getInstance().setThemeStyle(false);
    }

    @Test
    public void passwordLoginWithCaptchaGivesTheServersTicket() {
        LoginHostActivity host = loginScreen();
        // Passes the captcha the device itself generated, so the SDK's own check accepts it.
        submit(host, Code.getInstance().getCode());
        waitFor(() -> !results.isEmpty());
        LoginResultBean bean = (LoginResultBean) results.get(0);
        // The ticket must be one this server actually issued, not just any string.
        assertTrue(server.issued(bean.getTicket()));
        assertEquals("alice", bean.getAccountName());
    }

    @Test
    public void wrongCaptchaIsRefusedOnTheDevice() {
        LoginHostActivity host = loginScreen();
        submit(host, "wrong");
        // A single idle is enough, because the refusal happens without a server round trip.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.loginsdk_hint_verify_code_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(host, R.id.loginsdk_et_phoneCodes));
        // Zero login hits shows the request never left the device.
        assertEquals(0, server.hits("login"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void smsSecondFactorEndsInLoginSuccess() {
        ActivityController<VerifyActivity> verify = verifyScreen();
        VerifyActivity activity = verify.get();
        // Choosing SMS and idling lets the screen switch to its SMS views before the request
        // button is clicked.
        activity.findViewById(R.id.loginsdk_rb_verify_sms).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.loginsdk_tv_sms_request).performClick();
        String sent = activity.getString(R.string.loginsdk_msg_sms_request_success);
        // Waiting for the success toast makes sure the SMS request completed before the code is
        // typed.
        waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.loginsdk_et_sms)).setText("123456");
        View verifyButton = activity.findViewById(R.id.loginsdk_btn_sms_verify);
        // Asserting this makes a disabled button fail here, rather than later as a timeout in
        // waitFor.
        assertTrue(verifyButton.isEnabled());
        verifyButton.performClick();
        waitFor(() -> !results.isEmpty());
        assertTrue(server.issued(((LoginResultBean) results.get(0)).getTicket()));
        // A successful verification finishes the verify screen.
        assertTrue(activity.isFinishing());
        // Destroying the screen through its controller releases it before the next test.
        verify.pause().stop().destroy();
    }

    @Test
    public void theAppVerifyListShowsTheMethodsItKnowsAfterOneItDoesNot() {
        // With the methods given as SMS_OTP and then FACE, the face item is expected at adapter
        // position 1.
        server.setMethods("SMS_OTP", "FACE");
        ActivityController<VerifyActivity> verify = verifyScreen();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = verify.get().findViewById(R.id.loginsdk_recycle_verify_sso);
        // findViewHolderForAdapterPosition returns null for an unbound row; the idle above lets
        // the list lay out first.
        TextView face = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.loginsdk_tv_title_item);
        assertEquals(verify.get().getString(R.string.loginsdk_label_biological_face), face.getText().toString());
        verify.pause().stop().destroy();
    }

    @Test
    public void authenticatorAppLoginLooksForTheAppThenHandsItTheUser() {
        LoginHostActivity host = loginScreen();
        host.findViewById(R.id.loginsdk_iv_sso).performClick();
        // The first tap, with no app installed, should show a dialog carrying APP_NOT_FOUND's
        // message.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(SdkErrorCode.APP_NOT_FOUND.getMsg(), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();

        // With the app installed, the tap hands it the user name as typed.
        PackageInfo app = new PackageInfo();
        // Installing a package under the authenticator's name, with version code 409, through the
        // shadow package manager lets the second tap find it.
        app.packageName = "com.jingantech.iam.mfa.android.app";
        app.versionCode = 409;
        shadowOf(host.getPackageManager()).installPackage(app);
        ((EditText) host.findViewById(R.id.loginsdk_et_username)).setText("alice");
        host.findViewById(R.id.loginsdk_iv_sso).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SsoActivity.class.getName(), started.getComponent().getClassName());
        // The typed user name is handed over in the "userName" extra.
        assertEquals("alice", started.getStringExtra("userName"));
    }

    @Test
    public void refreshSessionIdGivesANewSessionId() {
        // The refresh does not go through the host activity, so the SDK is initialised here on the
        // plain Application.
        CommonApi.getInstance().init(RuntimeEnvironment.getApplication());
        CommonApi.getInstance().refreshSessionId(new RefreshSessionParam("SDK-1", "SID-old"), new RefreshSessionCallback() {
            @Override
            public void onSuccess(String sessionId) {
                results.add(sessionId);
            }

            @Override
            public void onFail(SdkError error) {
                results.add(error);
            }
        });
        waitFor(() -> !results.isEmpty());
        // Exactly one refresh request reached the server.
        assertEquals(1, server.hits("refreshSession"));
        // The new id keeps the "SID-" prefix but differs from the one sent.
        assertTrue(String.valueOf(results.get(0)).startsWith("SID-"));
        assertNotEquals("SID-old", results.get(0));
    }

    @Test
    public void themeChoiceSelectsGreyOrNormalTheme() {
        CommonApi.getInstance().init(RuntimeEnvironment.getApplication());
        // Must be set before the activity is built, because LoginHostActivity applies the theme in
        // onCreate.
        CommonApi.getInstance().setThemeStyle(true);
        LoginHostActivity grey = Robolectric.buildActivity(LoginHostActivity.class).setup().get();
        // getAttrColor resolves the theme attribute to a drawable id; the grey theme maps the
        // finger icon to its grey variant.
        assertEquals(R.drawable.loginsdk_verify_icon_finger_grey,
                VerifyHelper.getAttrColor(grey, R.attr.loginsdk_verify_icon_item_finger));
        CommonApi.getInstance().setThemeStyle(false);
        LoginHostActivity normal = Robolectric.buildActivity(LoginHostActivity.class).setup().get();
        assertEquals(R.drawable.loginsdk_verify_icon_finger,
                VerifyHelper.getAttrColor(normal, R.attr.loginsdk_verify_icon_item_finger));
    }

    private LoginHostActivity loginScreen() {
        LoginHostActivity host = Robolectric.buildActivity(LoginHostActivity.class).setup().get();
        // Attaching the listener after setup is fine, because nothing is sent until submit clicks
        // login.
        host.loginFragment.setLoginResultListener(new LoginResultListener() {
            @Override
            public void onLoginSuccess(LoginResultBean bean) {
                results.add(bean);
            }

            @Override
            public void onLoginFail(SdkError error) {
                results.add(error);
            }
        });
        return host;
    }

    /** Logs in to an MFA decision and opens the verify screen the SDK asks for. */
    private ActivityController<VerifyActivity> verifyScreen() {
        // Makes the server answer the login with a second-factor decision, so the SDK starts
        // VerifyActivity instead of reporting success.
        server.setMfa(true);
        LoginHostActivity host = loginScreen();
        submit(host, Code.getInstance().getCode());
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the lambda stores it in the
        // array for use after the wait.
        waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(VerifyActivity.class.getName(), next[0].getComponent().getClassName());
        // Building from the captured intent gives the screen the extras the SDK put there.
        return Robolectric.buildActivity(VerifyActivity.class, next[0]).setup();
    }

    /** Types user name, password and the given captcha, then presses the login button. */
    private static void submit(LoginHostActivity host, String captcha) {
        ((EditText) host.findViewById(R.id.loginsdk_et_username)).setText("alice");
        ((EditText) host.findViewById(R.id.loginsdk_et_password)).setText("secret");
        ((EditText) host.findViewById(R.id.loginsdk_et_phoneCodes)).setText(captcha);
        View login = host.findViewById(R.id.loginsdk_btn_login);
        // A disabled button would make the click a silent no-op, so the test fails here instead.
        assertTrue(login.isEnabled());
        login.performClick();
    }

    private static String text(LoginHostActivity host, int id) {
        return ((EditText) host.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (the SDK calls the server off it). */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s of wall time; the background calls to the server take real time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs whatever the SDK's background thread has posted; the sleep gives that thread
            // time to work.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
