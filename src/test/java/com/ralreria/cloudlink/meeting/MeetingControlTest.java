package com.ralreria.cloudlink.meeting;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.incall.CallFixture;
import com.ralreria.mobilemeetingmgr.ShellRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

/** The chairman's jobs in the call screen's More sheet of a meeting joined through the app, in server mode. */
@RunWith(RobolectricTestRunner.class)
public class MeetingControlTest {
    @After
    public void hangUp() {
        CallFixture.hangUpAll();
    }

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
        assertEquals(CallFixture.ACCOUNT_ID, run.meeting.hostAccountId);

        assertEquals(run.screen.getString(R.string.more_release_chairman), chairRow(run));
        ShellRun.click(R.id.tv_request_chairman);
        MeetingRun.awaitToast(run.screen.getString(R.string.cloudLink_meeting_releaseChairmanSuccess));
        assertEquals("", run.meeting.hostAccountId);
        assertEquals(run.screen.getString(R.string.more_request_chairman), chairRow(run));
    }

    @Test
    public void theChairmanExtendsTheMeetingByAQuarter() throws Exception {
        MeetingRun run = new MeetingRun(CallFixture.ACCOUNT_ID);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long end = format.parse(run.meeting.endtime).getTime();
        chairRow(run);
        ShellRun.click(R.id.tv_extend);
        ShellRun.click(R.id.tv_confirm);
        MeetingRun.awaitToast(run.screen.getString(R.string.postpone_meeting_success));
        assertEquals(end + 15 * 60_000L, format.parse(run.meeting.endtime).getTime());
    }
}
