/*
 * Tests the chair jobs of the More sheet on meetings booked on the fixture's server through
 * MeetingRun. In one meeting another account is the owner, so the signed-in account requests the
 * chair with the host password and then releases it. In the other the account is the owner and
 * holds the chair: it extends the meeting, and then the server ends it. Each step waits for the
 * toast that answers the request, then checks the server's meeting record. Calls are hung up after
 * each test.
 */
package com.ralreria.cloudlink.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.huawei.ecterminalsdk.models.TsdkManager;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.incall.CallFixture;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.mobilemeetingmgr.ShellRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;

/** The chairman's jobs in the call screen's More sheet of a meeting joined through the app, in server mode. */
@RunWith(RobolectricTestRunner.class)
public class MeetingControlTest {
    @After
    public void hangUp() {
        CallFixture.hangUpAll();
    }

    /**
     * Opens More through the bar, which may have hidden itself, and returns the chair row's label;
     * the same row switches between request and release.
     */
    private static String chairRow(MeetingRun run) {
        run.tapBar(R.id.tv_more);
        return ((TextView) ShellRun.find(R.id.tv_request_chairman)).getText().toString();
    }

    @Test
    public void theChairIsRequestedWithItsPasswordAndReleased() throws Exception {
        MeetingRun run = new MeetingRun("acc-other");
        // The password field takes six characters.
        run.meeting.hostpassword = "654321";
        assertEquals(run.screen.getString(R.string.more_request_chairman), chairRow(run));
        ShellRun.click(R.id.tv_request_chairman);
        ((EditText) ShellRun.find(R.id.et_content)).setText("654321");
        ShellRun.click(R.id.tv_positive);
        MeetingRun.awaitToast(run.screen.getString(R.string.cloudLink_meeting_requestChairmanSuccess));
        // Once the request succeeds, the server records the signed-in account as host.
        assertEquals(CallFixture.ACCOUNT_ID, run.meeting.hostAccountId);

        assertEquals(run.screen.getString(R.string.more_release_chairman), chairRow(run));
        ShellRun.click(R.id.tv_request_chairman);
        MeetingRun.awaitToast(run.screen.getString(R.string.cloudLink_meeting_releaseChairmanSuccess));
        // Releasing leaves the host as an empty string, not null.
        assertEquals("", run.meeting.hostAccountId);
        assertEquals(run.screen.getString(R.string.more_request_chairman), chairRow(run));
    }

    @Test
    public void anExtensionAndTheMeetingsEndReachTheCallScreen() throws Exception {
        MeetingRun run = new MeetingRun(CallFixture.ACCOUNT_ID);
        // Same pattern as the server's endtime, so parse gives comparable milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long end = format.parse(run.meeting.endtime).getTime();
        chairRow(run);
        ShellRun.click(R.id.tv_extend);
        ShellRun.click(R.id.tv_confirm);
        MeetingRun.awaitToast(run.screen.getString(R.string.postpone_meeting_success));
        // An extension adds 15 minutes: an end of 10:00:00 becomes 10:15:00, 900,000 ms later.
        assertEquals(end + 15 * 60_000L, format.parse(run.meeting.endtime).getTime());
        // The conference takes the new end time; the info panel shows it.
        CallFixture.until(() -> run.meeting.endtime.equals(MeetingController.getInstance().getEndTime()));
        run.tapBar(R.id.tv_title);
        String time = ((TextView) ShellRun.find(R.id.tv_time)).getText().toString();
        // substring(11, 16) takes the HH:mm part of "yyyy-MM-dd HH:mm:ss"; the panel shows it as
        // the end of a range, after a dash.
        assertTrue(time, time.contains("-" + run.meeting.endtime.substring(11, 16)));

        // Another of the platform's clients ends the meeting: the conference and its call end.
        int callId = MeetingMgr.getInstance().getCurrentConferenceCallID();
        // A DELETE on the conference's control path ends the meeting from outside the app; the
        // server must answer 200.
        HttpURLConnection delete = (HttpURLConnection) new URL(CallFixture.server.baseUrl()
                + "pcms/interface/conference/" + run.meeting.conferid + "/control/v4").openConnection();
        delete.setRequestMethod("DELETE");
        assertEquals(200, delete.getResponseCode());
        // Both must hold: the call screen is closing and the call manager no longer knows the
        // call.
        CallFixture.until(() -> run.screen.isFinishing()
                && TsdkManager.getInstance().getCallManager().getCallByCallId(callId) == null);
    }
}
