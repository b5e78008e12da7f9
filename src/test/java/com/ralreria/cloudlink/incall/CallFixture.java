package com.ralreria.cloudlink.incall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.standin.TsdkEngine;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.cloudlink.manager.login.LoginMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.cloudlink.service.CallForegroundService;
import com.ralreria.commonlib.base.api.API;
import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.data.bean.call.HWCallParams;
import com.ralreria.commonlib.data.bean.config.HWConfig;
import com.ralreria.commonlib.data.bean.login.HWLoginParams;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.factory.RalreRia;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.MeetingServer;

/**
 * A call placed as the home screen places it: the SDK brought up and signed in as the splash and
 * login screens do, then RalreRia.makeCall with the HWCallParams HomePresenter builds, against the
 * engine and meeting-server stand-ins. It opens the call screen the module starts and waits until
 * the call is live.
 */
public final class CallFixture {
    /** The signed-in platform account; it owns the meetings booked here, so it is their host. */
    public static final String ACCOUNT_ID = "acc-incall";
    /** Its conference account, which the SDK signs in with. */
    private static final String SMC_USER = "smc-incall";
    public static final String HOST_PASSWORD = "host-pw";

    public static MeetingServer server;
    /** What the calls and the login answered: "call ok", "call error <code> <message>"... */
    static final List<String> results = new CopyOnWriteArrayList<>();
    /** The call screens opened here; each is destroyed when its call is hung up. */
    private static final List<ActivityController<CallActivity>> screens = new ArrayList<>();
    /** The meetings booked on the platform, by number. */
    public static final Map<String, MeetingServer.Meeting> booked = new HashMap<>();

    private CallFixture() {
    }

    /** A point-to-point call to number (shown as name); returns the live call screen. */
    public static CallActivity call(String number, String name, boolean video) throws IOException {
        dial(number, name, video);
        return connected();
    }

    /** Books "Weekly <number>" on the platform, owned by the signed-in account. */
    public static MeetingServer.Meeting book(String number) throws IOException {
        signIn();
        booked.put(number, server.addMeeting(number, "Weekly " + number, ACCOUNT_ID, HOST_PASSWORD));
        return booked.get(number);
    }

    /** Joins the meeting booked under number on the platform; returns the live call screen. */
    public static CallActivity meeting(String number, boolean video) throws IOException {
        signIn();
        if (!booked.containsKey(number)) {
            book(number);
        }
        HWCallParams params = params(false, number, video);
        params.setPassword(booked.get(number).confpassword);
        start(params);
        CallActivity screen = connected();
        // The conference's state follows its call: the screen shows its subject, and the base
        // info reaches the screen (which ends the outgoing state) half a second later.
        TextView title = screen.findViewById(R.id.v_control).findViewById(R.id.tv_title);
        until(() -> !TextUtils.isEmpty(MeetingMgr.getInstance().getSubject())
                && MeetingMgr.getInstance().getSubject().contentEquals(title.getText())
                && !MeetingController.getInstance().isCallOutGoing());
        return screen;
    }

    /** As HomePresenter.makeCall: call out is point-to-point, otherwise a join with the password. */
    static HWCallParams params(boolean callOut, String number, boolean video) {
        HWCallParams params = new HWCallParams();
        params.setJoinMode(!callOut);
        params.setP2P(callOut);
        params.setCallNumber(number);
        params.setPassword("");
        params.setVideo(video);
        return params;
    }

    /** Dials number as the home screen does, without waiting: the dialling dialog shows until the peer answers. */
    public static void dial(String number, String name, boolean video) throws IOException {
        HWCallParams params = params(true, number, video);
        params.setDisplayName(name);
        start(params);
    }

    static void start(HWCallParams params) throws IOException {
        API api = signIn();
        // A call another run left live would be held by this one.
        hangUpAll();
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        api.makeCall(home, params, record("call"));
    }

    /** The call screen the module starts as the call connects, opened once the call is live. */
    private static CallActivity connected() {
        // The module starts the call screen from the engine's thread as the call connects; the
        // system creates it before the main thread takes the conference's later notifications.
        Intent intent = null;
        long end = System.currentTimeMillis() + 5000;
        while (intent == null || !CallActivity.class.getName().equals(intent.getComponent().getClassName())) {
            assertTrue("the call screen was started", System.currentTimeMillis() < end);
            sleep(5);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        CallActivity screen = open(intent);
        until(() -> results.contains("call ok"));
        return screen;
    }

    /** The service the screen started with its snapshot, run as the system runs it. */
    public static ServiceController<CallForegroundService> runService() {
        Intent start;
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("the call service was started with the call's state", start);
        } while (!start.hasExtra("foregroundParam"));
        return Robolectric.buildService(CallForegroundService.class, start).create().startCommand(0, 1);
    }

    /** The call screen the float window opened, with the state it had. */
    public static CallActivity reopened() {
        Intent[] back = new Intent[1];
        until(() -> (back[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(CallActivity.class.getName(), back[0].getComponent().getClassName());
        assertNotNull(back[0].getSerializableExtra("foregroundParam"));
        return open(back[0]);
    }

    /** Opens the call screen an intent of the app names, as the system does. */
    public static CallActivity open(Intent intent) {
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The SDK up and signed in (once per JVM), the app pointed at the meeting server. */
    public static API signIn() throws IOException {
        if (server == null) {
            server = new MeetingServer().start();
            server.addAccount("incall", "pw", "Alice", SMC_USER, "smc-pw", "T1001").accountId = ACCOUNT_ID;
        }
        CommonData.getInstance().setServerAddress("http://127.0.0.1", String.valueOf(server.port()));
        CommonData.getInstance().setAccountId(ACCOUNT_ID);
        results.clear();
        drainEventBus();
        RalreRia.setSDKType(3);
        API api = RalreRia.getInstance();
        if (!api.isInitialize()) {
            HWConfig config = new HWConfig();
            config.setHowlAutoMute(true);
            config.setMyServer(true);
            config.setSipTransportMode(1);
            config.setPort(5061);
            config.setVideoDefinition(2);
            api.putConfig(config);
            api.init(RuntimeEnvironment.getApplication(), null);
        }
        // Another run may have signed the SDK in with another conference account.
        if (!api.isLogin() || LoginMgr.getInstance().getUser() == null
                || !SMC_USER.equals(LoginMgr.getInstance().getUser().getAccount())) {
            HWConfig config = (HWConfig) api.getConfig();
            config.setServerUrl("127.0.0.1");
            config.setHttpsServerPort(443);
            api.putConfig(config);
            HWLoginParams login = new HWLoginParams();
            login.setAccount(SMC_USER);
            login.setPassword("smc-pw");
            login.setAnonymous(false);
            login.setSipUri("");
            api.login(login, record("login"));
            until(() -> results.contains("login ok"));
        }
        return api;
    }

    /** Ends a call left live and resets the in-call flags a finished call leaves behind. */
    public static void hangUpAll() {
        int callId = MeetingMgr.getInstance().getCurrentConferenceCallID();
        callId = callId != 0 ? callId : CallMgr.getInstance().getCallId();
        int live = callId;
        if (live != 0 && TsdkManager.getInstance().getCallManager().getCallByCallId(live) != null) {
            CallMgr.getInstance().endCall(live);
            until(() -> TsdkManager.getInstance().getCallManager().getCallByCallId(live) == null);
        }
        MeetingController.getInstance().setMinimize(false);
        MeetingController.getInstance().setSendAux(false);
        drainEventBus();
        // The system destroys a finished screen; its subscriptions end with it.
        for (ActivityController<CallActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    /**
     * Delivers the events EventBus still holds for the main thread. Robolectric empties the main
     * looper after each test; a wake-up message EventBus had queued there is lost with it, and its
     * main-thread poster then holds every later event. Sending the wake-up again, before any new
     * screen subscribes, hands the old events to their old subscribers.
     */
    private static void drainEventBus() {
        Handler poster = ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster");
        if (ReflectionHelpers.<Boolean>getField(poster, "handlerActive")) {
            poster.sendMessage(poster.obtainMessage());
        }
        idle();
    }

    /** The last command the engine received under this description ("tsdk_mute_mic"...), or null. */
    public static JsonObject sent(String description) {
        List<JsonObject> received = TsdkEngine.received();
        for (int i = received.size() - 1; i >= 0; i--) {
            if (description.equals(received.get(i).get("description").getAsString())) {
                return received.get(i).getAsJsonObject("param");
            }
        }
        return null;
    }

    /** How many commands the engine has received so far; sentSince(mark, ...) looks after it. */
    public static int mark() {
        return TsdkEngine.received().size();
    }

    /** The first command under this description received after mark, or null. */
    public static JsonObject sentSince(int mark, String description) {
        List<JsonObject> received = TsdkEngine.received();
        for (int i = mark; i < received.size(); i++) {
            if (description.equals(received.get(i).get("description").getAsString())) {
                return received.get(i).getAsJsonObject("param");
            }
        }
        return null;
    }

    /** The windows on screen (activities, dialogs, overlays), oldest first. */
    public static List<View> windows() {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(CallFixture.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
    }

    /** Waits for a shown dialog that holds this text and returns it. */
    public static Dialog awaitDialog(String text) {
        Dialog[] found = new Dialog[1];
        until(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text)) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks a view as a finger would (the app drops a second click within 400 ms). */
    public static void click(View view) {
        assertTrue("shown and enabled", view.isShown() && view.isEnabled());
        sleep(450);
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock keeping pace with the engine's, until done; at most 5 s. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; results " + results, System.currentTimeMillis() < end);
            step();
        }
    }

    private static void step() {
        sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Waits until the text shows expected; on timeout, fails showing what it shows. */
    public static void awaitText(String expected, TextView view) {
        long end = System.currentTimeMillis() + 5000;
        while (!expected.contentEquals(view.getText()) && System.currentTimeMillis() < end) {
            step();
        }
        assertEquals(expected, view.getText().toString());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static ApiCallback record(String name) {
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
}
