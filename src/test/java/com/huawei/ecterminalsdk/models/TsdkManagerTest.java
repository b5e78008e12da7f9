package com.huawei.ecterminalsdk.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.ecterminalsdk.base.TsdkAppInfoParam;
import com.huawei.ecterminalsdk.base.TsdkAttendee;
import com.huawei.ecterminalsdk.base.TsdkCallState;
import com.huawei.ecterminalsdk.base.TsdkConfJoinParam;
import com.huawei.ecterminalsdk.base.TsdkConfOperationResult;
import com.huawei.ecterminalsdk.base.TsdkConfOperationType;
import com.huawei.ecterminalsdk.base.TsdkJoinConfIndInfo;
import com.huawei.ecterminalsdk.base.TsdkLoginParam;
import com.huawei.ecterminalsdk.base.TsdkServiceAccountType;
import com.huawei.ecterminalsdk.base.TsdkVoipAccountInfo;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.conference.TsdkConference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The SDK layer as the call module drives it: TsdkManager, TsdkInterfaceService and
 * AtomCallbackAdapt over the stand-in engine behind the JNI bridge. The plain Application keeps the
 * app's own out of this test (it does not change the sandbox).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TsdkManagerTest {
    private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();

    private TsdkManager manager;

    @Before
    public void setUp() {
        // Records each TsdkNotify call as {method name, arguments...}.
        TsdkNotify notify = (TsdkNotify) Proxy.newProxyInstance(TsdkNotify.class.getClassLoader(),
                new Class<?>[] {TsdkNotify.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "recorder";
                    }
                    Object[] event = new Object[1 + (args == null ? 0 : args.length)];
                    event[0] = method.getName();
                    if (args != null) {
                        System.arraycopy(args, 0, event, 1, args.length);
                    }
                    events.add(event);
                    return null;
                });
        assertEquals(0, TsdkManager.init(new TsdkAppInfoParam(), "/tmp", notify));
        manager = TsdkManager.getInstance();
    }

    private Object[] await(String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (Object[] event; (event = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (name.equals(event[0])) {
                return event;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void loginReachesNotifyWithTheAccountNumber() throws Exception {
        TsdkLoginParam param = new TsdkLoginParam();
        param.setUserName("8001");
        param.setPassword("secret");
        assertEquals(0, manager.getLoginManager().login(param));

        Object[] success = await("onEvtLoginSuccess");
        assertSame(TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT, success[2]);
        assertNotNull(success[3]);
        assertEquals("8001", ((TsdkVoipAccountInfo) await("onEvtVoipAccountStatus")[2]).getNumber());
    }

    @Test
    public void callConnectsAndEnds() throws Exception {
        TsdkCall call = manager.getCallManager().startCall("2001", false, "Bob");
        assertTrue(call.getCallInfo().getCallId() > 0);

        Object[] connected = await("onEvtCallConnected");
        assertSame(call, connected[1]);
        assertEquals(TsdkCallState.TSDK_E_CALL_STATE_LIVE.getIndex(), call.getCallInfo().getCallState());
        assertEquals("2001", call.getCallInfo().getPeerNumber());

        assertEquals(0, call.endCall());
        assertSame(call, await("onEvtCallEnded")[1]);
        assertSame(call, await("onEvtCallDestroy")[1]);
    }

    @Test
    public void joinedConferenceListsAttendeesAndMutesOne() throws Exception {
        TsdkConfJoinParam joinParam = new TsdkConfJoinParam();
        joinParam.setAccessNumber("900123");
        joinParam.setConfPassword("654321");
        assertEquals(0, manager.getConferenceManager().joinConference(joinParam, true, "8001"));

        Object[] joined = await("onEvtJoinConfResult");
        TsdkConference conference = (TsdkConference) joined[1];
        assertEquals(0, ((TsdkCommonResult) joined[2]).getResult());
        assertEquals(900123, Integer.parseInt(((TsdkJoinConfIndInfo) joined[3]).getConfId()));
        assertSame(conference, await("onEvtInfoAndStatusUpdate")[1]);
        assertEquals(2, conference.getAttendeeList().size());
        TsdkAttendee self = conference.getSelf();
        assertEquals("8001", self.getBaseInfo().getNumber());

        assertEquals(0, conference.muteAttendee(self.getBaseInfo().getUserId(), true));
        TsdkConfOperationResult result = (TsdkConfOperationResult) await("onEvtConfctrlOperationResult")[2];
        assertEquals(TsdkConfOperationType.TSDK_E_CONF_MUTE_ATTENDEE.getIndex(), result.getOperationType());
        assertEquals(0, result.getReasonCode());
        await("onEvtInfoAndStatusUpdate");
        assertEquals(1, conference.getSelf().getStatusInfo().getIsMute());
    }
}
