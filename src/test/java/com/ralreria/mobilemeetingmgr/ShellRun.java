package com.ralreria.mobilemeetingmgr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.drabera.sdk.core.CoreLibConfig;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.commonlib.widget.webview.X5WebView;
import com.ralreria.mobilemeetingmgr.module.js.HomeJSInterface;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.IdentityServer;
import standin.MeetingServer;

/**
 * The app shell run as a device would run it, for the start and the tests: the stand-in servers
 * (one pair per JVM), the app pointed at them, the screens it starts and what they show.
 */
public final class ShellRun {
    public static final String USER = "alice";
    public static final String PASSWORD = "secret 1";
    /** The conference account of USER, which the conference SDK logs in with. */
    public static final String SMC_USER = "alice_smc";

    public static MeetingServer meeting;
    public static IdentityServer identity;
    public static MeetingServer.Account account;

    private static long lastClick;
    /** The activity launch created last, to end it as the system does. */
    public static ActivityController<? extends Activity> launched;

    private ShellRun() {
    }

    /** Starts the stand-ins once and points the app at them: its server address and the identity SDK's URL. */
    public static synchronized void servers() throws IOException {
        // A device's shared storage is mounted; the app keeps its logs there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Between tests Robolectric drops the main looper's messages, among them one EventBus sent
        // for an event posted late by a thread; it then waits for that message forever. Unstick it.
        ReflectionHelpers.setField(ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster"), "handlerActive", false);
        // Screens that an earlier test's late replies (its calls, its requests) still open are no
        // part of this run: let them land, then drop them.
        until(() -> false, 300);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent stale = app.getNextStartedActivity();
        while (stale != null) {
            stale = app.getNextStartedActivity();
        }
        if (meeting == null) {
            identity = new IdentityServer().start();
            meeting = new MeetingServer().start();
            account = meeting.addAccount(USER, PASSWORD, "Alice", SMC_USER, "smc-pw", "T1001");
            meeting.setTicketLogin(identity::issued, USER);
        }
        // As the server-address screen saves it; a host written with http:// is used as it is.
        CommonData.getInstance().setServerAddress("http://127.0.0.1", String.valueOf(meeting.port()));
        CoreLibConfig.HTTP_URL_SERVER = identity.url();
    }

    /**
     * Runs the main looper until done holds, while the app's threads and the servers work, for at
     * most maxMillis of real time (the app's clock runs ahead); false on timeout.
     */
    public static boolean until(BooleanSupplier done, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
        return true;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Lets the screen draw its next frames (lists bind their rows then). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next activity the app started, or null; a permission request is granted, as a user allowing it. */
    public static Intent nextStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent next = app.getNextStartedActivity();
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            app.grantPermissions(next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
            next = app.getNextStartedActivity();
        }
        return next;
    }

    /** Waits up to maxMillis for the app to start an activity and returns its intent, or null. */
    public static Intent awaitStarted(long maxMillis) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = nextStarted()) != null, maxMillis);
        return next[0];
    }

    /** Creates, shows and focuses the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            launched = controller;
            if (!controller.get().hasWindowFocus()) {
                controller.windowFocusChanged(true);
            }
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Stops the process exit the app asked for (ActivityTaskMgr.exitSystem ends the JVM after 500 ms
     * on a thread of its own, which an interrupt ends quietly); true if one was pending.
     */
    public static boolean stopExit() throws InterruptedException {
        for (int tries = 0; tries < 40; tries++) {
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (frame.getMethodName().contains("exitSystem")) {
                        thread.getKey().interrupt();
                        return true;
                    }
                }
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** The shown view with this id in the newest window that has one (a dialog or popup before its activity). */
    public static View find(int id) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + " on screen");
    }

    /** Whether a view with this id is on screen. */
    public static boolean shown(int id) {
        try {
            find(id);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Clicks the shown view with this id, as a finger would: a disabled view takes no click. */
    public static void click(int id) {
        View view = find(id);
        if (!view.isEnabled()) {
            throw new AssertionError(view.getResources().getResourceEntryName(id) + " is disabled");
        }
        // The app drops a second click on one button within 400 ms (OnFastListener).
        sleep(Math.max(0, lastClick + 450 - System.currentTimeMillis()));
        lastClick = System.currentTimeMillis();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown text in the newest window that shows it (or the item that holds it). */
    public static void clickText(String text) {
        settle();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = withText(windows.get(i), text);
            if (view != null) {
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on screen");
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the shown field with this id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Starts the app as its launcher does, the privacy policy already agreed, and returns the login
     * chooser the splash opens once the conference SDK is up.
     */
    public static <T extends Activity> T boot() throws IOException {
        servers();
        ConfigUtils.putBoolean("agreePrivacy", true);
        Application app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return launch(awaitStarted(3000));
    }

    /** Boots the app and submits USER's account login with this password, from the login chooser. */
    public static void submitLogin(String password) throws IOException {
        boot();
        click(R.id.iv_fd);
        Activity login = launch(awaitStarted(1000));
        type(login, R.id.et_account, USER);
        type(login, R.id.et_pwd, password);
        click(R.id.btn_login);
    }

    /** Signs in with USER's account through the account login and returns the home screen. */
    public static <T extends Activity> T signIn() throws IOException {
        submitLogin(PASSWORD);
        return launch(awaitStarted(5000));
    }

    /** Hangs up the call a test made, leaving the conference SDK idle for the next test as a new process would find it. */
    public static void hangUp() {
        until(() -> CallMgr.getInstance().getCallId() != 0, 1000);
        int call = CallMgr.getInstance().getCallId();
        if (call != 0) {
            CallMgr.getInstance().endCall(call);
            until(() -> CallMgr.getInstance().getCallId() == 0, 2000);
        }
    }

    /** The web view of the home page, as Robolectric's Android shows it (X5 falls back to the system WebView). */
    public static WebView page(Activity home) {
        return (WebView) ((X5WebView) home.findViewById(R.id.webView)).getView();
    }

    /** The bridge the home page calls as window.Android. */
    public static HomeJSInterface bridge(Activity home) {
        return (HomeJSInterface) shadowOf(page(home)).getJavascriptInterface("Android");
    }

    /** The windows on screen: activities, dialogs and popups, newest last. */
    public static List<View> windows() {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(ShellRun.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> shown = new ArrayList<>();
        for (View view : ReflectionHelpers.<List<View>>getField(global, "mViews")) {
            if (view.isShown()) {
                shown.add(view);
            }
        }
        return shown;
    }

    /** The texts a window shows (an empty field shows its hint), in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The texts of the newest window (a dialog or popup when one is up). */
    public static List<String> topTexts() {
        List<View> windows = windows();
        return windows.isEmpty() ? new ArrayList<>() : texts(windows.get(windows.size() - 1));
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                texts.add(text.toString().replace("\r\n", " ").replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
