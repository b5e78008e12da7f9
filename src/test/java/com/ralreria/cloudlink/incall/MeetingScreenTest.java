/*
 * Drives a meeting's in-call screen end to end under Robolectric, against a meeting platform held
 * in MeetingServer. Each test books a meeting under a fresh number, adds guests and joins through
 * CallFixture. It then taps the control bar, popups, dialogs and overlay windows, and checks three
 * things: the engine messages recorded by sent or sentSince, the platform's state and what the
 * views show. join does the common booking and waits for the platform's details to reach the
 * screen before returning, so tests that use it can assert at once. The number field carries the
 * current meeting's number from setup to later lookups in the booked map and to expected titles.
 */
package com.ralreria.cloudlink.incall;

import static com.ralreria.cloudlink.incall.CallFixture.click;
import static com.ralreria.cloudlink.incall.CallFixture.sent;
import static com.ralreria.cloudlink.incall.CallFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.huawei.ecterminalsdk.base.TsdkConfRole;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.cloudlink.module.ui.fragment.RemoteFragment;
import com.ralreria.cloudlink.service.CallForegroundService;
import com.ralreria.commonlib.data.bean.call.HWCallParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import standin.MeetingServer;

/** The in-call jobs of a meeting joined as the home screen joins one; the user's account owns it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreenTest {
    /**
     * Shared by all tests in the class and raised once per booking, so every test gets its own
     * meeting number: the first booking uses 91000 and the next 91001.
     */
    private static int next = 91000;

    /**
     * Set by each test before booking. It is read later to find the meeting in the booked map and
     * to build expected titles such as "Weekly 91000".
     */
    private String number;

    @After
    public void hangUp() {
        CallFixture.hangUpAll();
    }

    /** Books a meeting with a guest password and a guest on the platform and joins it. */
    private CallActivity join(boolean video) throws Exception {
        // The post-increment hands out the current counter value, so each call to join books a
        // different meeting.
        number = String.valueOf(next++);
        MeetingServer.Meeting meeting = CallFixture.book(number);
        // The guest password is set on the booking so that the invitation copied from the info
        // panel can be checked for it.
        meeting.confpassword = "135790";
        // A guest's address is the meeting number followed by two digits, so meeting 91000 gives
        // 9100001 and addresses never clash between tests.
        meeting.addParticipant("201", "T2001", "Bob").ip = number + "01";
        CallActivity screen = CallFixture.meeting(number, video);
        // The meeting's details and its chair come from the platform once the screen is up.
        until(() -> screen.findViewById(R.id.tv_participants).isEnabled()
                && CallFixture.ACCOUNT_ID.equals(meeting.hostAccountId));
        return screen;
    }

    /**
     * Limits the lookup to the control bar v_control, so a view with the same id elsewhere in the
     * screen's layout is not picked up.
     */
    private static TextView control(CallActivity screen, int id) {
        return screen.findViewById(R.id.v_control).findViewById(id);
    }

    @Test
    public void theMeetingScreenShowsTheBookingAndKeepsTheHostsChair() throws Exception {
        // Taken before joining, so the later wait is measured from the moment the join began.
        long joined = System.currentTimeMillis();
        CallActivity screen = join(true);
        MeetingServer.Meeting meeting = CallFixture.booked.get(number);
        CallFixture.awaitText("Weekly " + number, control(screen, R.id.tv_title));
        // With one guest booked, the control bar's count reads "(2)".
        CallFixture.awaitText("(2)", control(screen, R.id.tv_count));
        TextView timer = control(screen, R.id.tv_timer);
        String first = timer.getText().toString();
        until(() -> !first.contentEquals(timer.getText()));
        ViewPager pages = screen.findViewById(R.id.video_view_pager);
        // The pager has a single page here, and the first page indicator stays hidden.
        assertEquals(1, pages.getAdapter().getCount());
        assertFalse(screen.findViewById(R.id.rb_1).isShown());
        // Past the conference's state report (2 s after the join), the host keeps the chair.
        until(() -> System.currentTimeMillis() > joined + 3000);
        assertEquals(TsdkConfRole.TSDK_E_CONF_ROLE_CHAIRMAN, MeetingMgr.getInstance().getCurrentConferenceSelf().getRole());
        assertTrue(MeetingController.getInstance().isChairman());
        click(control(screen, R.id.tv_title));
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String time = ((TextView) panel.findViewById(R.id.tv_time)).getText().toString();
        // The panel's time must contain a dash followed by the five characters at indexes 11 to 15
        // of the booked end time, so it shows the end of a range.
        assertTrue(time, time.contains("-" + meeting.endtime.substring(11, 16)));
    }

    @Test
    public void theRemotePageAddedAgainShowsItsMembersAndFollowsTheControlBar() throws Exception {
        number = String.valueOf(next++);
        MeetingServer.Meeting meeting = CallFixture.book(number);
        meeting.svc = true;
        meeting.addParticipant("201", "T2001", "Bob").ip = number + "01";
        meeting.addParticipant("202", "T2002", "Carol").ip = number + "02";
        CallActivity screen = CallFixture.meeting(number, true);
        ViewPager pages = screen.findViewById(R.id.video_view_pager);
        // The page count changes asynchronously after the join, so it is awaited instead of
        // asserted.
        until(() -> pages.getAdapter().getCount() == 2);
        // Moving to page 1 first means the new guests arrive while the remote page is off screen.
        // That is the case where it must be refreshed once shown again.
        pages.setCurrentItem(1);
        // idle lets the pager finish its page change and any posted work before more guests are
        // added.
        CallFixture.idle();
        // Two more join while the members' page shows: a third page, and the remote page is refreshed.
        meeting.addParticipant("203", "T2003", "Dave").ip = number + "03";
        meeting.addParticipant("204", "T2004", "Erin").ip = number + "04";
        until(() -> pages.getAdapter().getCount() == 3);
        pages.setCurrentItem(0);
        CallFixture.idle();
        // instantiateItem gives the fragment the pager holds at position 0, so the test can read
        // that fragment's member list and views.
        RemoteFragment remote = (RemoteFragment) pages.getAdapter().instantiateItem(pages, 0);
        // Five members are expected once four guests are booked.
        until(() -> remote.getMemberList() != null && remote.getMemberList().size() == 5);
        TextView name = remote.getView().findViewById(R.id.tv_name);
        // The name label's bottom margin while the controls show. After the tap hides the control
        // bar, the margin must be smaller.
        int shown = ((ViewGroup.MarginLayoutParams) name.getLayoutParams()).bottomMargin;
        click(screen.findViewById(R.id.remote_video));
        assertFalse(screen.findViewById(R.id.cl_control).isShown());
        assertTrue(((ViewGroup.MarginLayoutParams) name.getLayoutParams()).bottomMargin < shown);
    }

    @Test
    public void tappingTheVideoHidesAndShowsTheControls() throws Exception {
        CallActivity screen = join(true);
        View controls = screen.findViewById(R.id.cl_control);
        assertTrue(controls.isShown());
        // Each tap on the remote video toggles the control bar, so two taps return it to shown.
        click(screen.findViewById(R.id.remote_video));
        assertFalse(controls.isShown());
        click(screen.findViewById(R.id.remote_video));
        assertTrue(controls.isShown());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheAppsText() throws Exception {
        number = String.valueOf(next++);
        CallFixture.book(number).confpassword = "135790";
        HWCallParams params = CallFixture.params(false, number, false);
        // The wrong password replaces the one in the params, so the join meets the booked 135790
        // with 000000.
        params.setPassword("000000");
        CallFixture.start(params);
        String refused = "call error 50331668 " + RuntimeEnvironment.getApplication().getString(R.string.cloudLink_meeting_join_failed);
        // The test waits for the exact result line: a numeric code followed by the app's own
        // join-failed text, so a result without the app's text would not match.
        until(() -> CallFixture.results.contains(refused));
    }

    @Test
    public void theInfoPanelShowsTheMeetingAndCopiesItsInvitation() throws Exception {
        CallActivity screen = join(false);
        click(control(screen, R.id.tv_title));
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Weekly " + number, ((TextView) panel.findViewById(R.id.tv_title)).getText().toString());
        // Tapping the meeting id copies the invitation. The copied text must contain the title,
        // the number and the guest password.
        click(panel.findViewById(R.id.tv_id));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("Weekly " + number) && copied.contains(number) && copied.contains("135790"));
        TextView chairmanPwd = panel.findViewById(R.id.tv_chairman_pwd);
        // The chair password stays masked as "*** ***" until tapped. The tap shows the fixture's
        // host password in full.
        assertEquals("*** ***", chairmanPwd.getText().toString());
        click(chairmanPwd);
        assertEquals(CallFixture.HOST_PASSWORD, chairmanPwd.getText().toString());
    }

    @Test
    public void theStreamStatisticsShowTheEnginesFigures() throws Exception {
        CallActivity screen = join(true);
        click(control(screen, R.id.tv_title));
        // The network level view in the info panel opens the statistics dialog.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.v_net_level));
        // Waits for a dialog that shows OPUS among its texts, which the test takes as the stream
        // figures having been filled in.
        Dialog stats = CallFixture.awaitDialog("OPUS");
        assertNotNull(sent("tsdk_get_call_stream_info"));
        assertTrue(stats.isShowing());
    }

    @Test
    public void theKeypadSendsDtmf() throws Exception {
        CallActivity screen = join(false);
        click(screen.findViewById(R.id.ib_keyboard));
        Dialog keypad = ShadowDialog.getLatestDialog();
        click(keypad.findViewById(R.id.tv_key_7));
        click(keypad.findViewById(R.id.tv_key_star));
        // The assertions rely on sent returning the message from the last key pressed, so they
        // check the star key: the conference call id and tone 10. The input field holds both keys.
        assertEquals(MeetingMgr.getInstance().getCurrentConferenceCallID(), sent("tsdk_send_dtmf").get("callId").getAsInt());
        assertEquals(10, sent("tsdk_send_dtmf").get("tone").getAsInt());
        assertEquals("7*", ((TextView) keypad.findViewById(R.id.et_num_input)).getText().toString());
    }

    @Test
    public void leavingTheMeetingEndsTheCallAndClosesTheScreen() throws Exception {
        CallActivity screen = join(false);
        int callId = MeetingMgr.getInstance().getCurrentConferenceCallID();
        click(control(screen, R.id.tv_end));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The host, who holds the chair, may also end the meeting for all.
        assertTrue(confirm.findViewById(R.id.cl_end_call).isShown());
        click(confirm.findViewById(R.id.cl_leave));
        assertEquals(callId, sent("tsdk_end_call").get("callId").getAsInt());
        // Asserted without waiting, so leaving must start finishing the screen within the click
        // itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theChairmanEndsTheMeetingForAll() throws Exception {
        CallActivity screen = join(false);
        // The conference gives the host the chair.
        until(() -> MeetingMgr.getInstance().getCurrentConferenceSelf() != null
                && MeetingMgr.getInstance().getCurrentConferenceSelf().getRole() == TsdkConfRole.TSDK_E_CONF_ROLE_CHAIRMAN);
        click(control(screen, R.id.tv_end));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.cl_end_call));
        until(screen::isFinishing);
        // The meeting, looked up by its booked conference id, must be gone from the platform,
        // which leaving alone does not check.
        assertNull(CallFixture.server.getMeeting(CallFixture.booked.get(number).conferid));
        assertEquals(screen.getString(R.string.cloudLink_meeting_confEnd), ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void theLocalSmallWindowTurnsOffAndOn() throws Exception {
        CallActivity screen = join(true);
        View local = screen.findViewById(R.id.local_video);
        // Two turns switch the window off and back on, whatever its starting state. Each turn
        // checks that the menu label offers the opposite of the current state.
        for (int turn = 0; turn < 2; turn++) {
            boolean open = local.getVisibility() == View.VISIBLE;
            click(control(screen, R.id.tv_more));
            TextView toggle = ShadowDialog.getLatestDialog().findViewById(R.id.tv_hide_local);
            assertEquals(screen.getString(open ? R.string.more_float_close : R.string.more_float_open), toggle.getText().toString());
            click(toggle);
            assertEquals(open ? View.GONE : View.VISIBLE, local.getVisibility());
        }
    }

    /** The newest window that holds this view or is it. */
    private static View window(int id) {
        View window = null;
        for (View root : CallFixture.windows()) {
            // Overwrites on every match, so the last matching root in the list wins. That is the
            // newest window when the list holds windows oldest first.
            window = root.getId() == id || root.findViewById(id) != null ? root : window;
        }
        // Fails the test with this message when no window holds the id.
        assertNotNull("the float window is on screen", window);
        return window;
    }

    /** Taps an overlay window as a finger taps it. */
    private static void tap(View window) {
        // Both events share one down time. The up event follows 50 ms later at the same point, 40
        // by 40 pixels inside the window, so the window reads it as a tap and not a drag.
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 40, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 40, 40, 0));
        // idle runs the work the tap posted, such as starting an activity.
        CallFixture.idle();
    }

    @Test
    public void minimisingShowsTheFloatWindowAndATapBringsTheScreenBack() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        CallActivity screen = join(false);
        CallFixture.awaitText("Weekly " + number, screen.findViewById(R.id.tv_meeting_name));
        click(screen.findViewById(R.id.ib_minimize));
        // Minimising finishes the call screen at once. The notification and the float window are
        // checked after the foreground service is started by hand.
        assertTrue(screen.isFinishing());
        ServiceController<CallForegroundService> service = CallFixture.runService();
        assertEquals(screen.getString(R.string.call_foreground_in_call),
                shadowOf(service.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        // Finds the newest window that holds the voice float content and taps it.
        tap(window(R.id.cv_voice_content));
        CallActivity back = CallFixture.reopened();
        assertEquals("Weekly " + number, ((TextView) back.findViewById(R.id.tv_meeting_name)).getText().toString());
        service.destroy();
    }

    @Test
    public void sharingTheScreenSendsItAndTheShareWindowEndsIt() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        CallActivity screen = join(true);
        int callId = MeetingMgr.getInstance().getCurrentConferenceCallID();
        click(control(screen, R.id.tv_share));
        // Sharing first asks for screen capture through a start-for-result, which the test then
        // answers as the system would.
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("screen capture asked for", capture);
        // The user allows the capture.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        CallFixture.idle();
        assertEquals(callId, sent("tsdk_start_aux_data").get("callId").getAsInt());
        ServiceController<CallForegroundService> service = CallFixture.runService();
        assertEquals(screen.getString(R.string.call_foreground_in_aux),
                shadowOf(service.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        // Marked just before the tap, so the stop message that is found must come from the tap.
        int mark = CallFixture.mark();
        // The newest overlay window must be a text view whose label offers to stop sharing.
        View share = CallFixture.windows().get(CallFixture.windows().size() - 1);
        assertEquals(screen.getString(R.string.cloudLink_ui_share_stop), ((TextView) share).getText().toString());
        tap(share);
        assertNotNull(CallFixture.sentSince(mark, "tsdk_aux_stop_data"));
        // After the share stops, the reopened call screen is taken before the service is
        // destroyed.
        CallFixture.reopened();
        service.destroy();
    }
}
