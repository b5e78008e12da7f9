/*
 * Tests the participants screen of a meeting booked through MeetingRun: the list and its refresh,
 * requesting and releasing the chair, leaving while a chair request is pending, muting, per-member
 * actions, watching a member, sharing the invitation and the add page. Each test books its own
 * meeting and opens the list through run.participants(). It acts by clicks or by MeetingRun.tap on
 * a name and then a menu item, waits for the answering toast or list change, and then checks the
 * server's meeting record. Calls are hung up after each test.
 */
package com.ralreria.cloudlink.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.incall.CallFixture;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;
import com.ralreria.cloudlink.module.js.ParticipantAddJSInterface;
import com.ralreria.cloudlink.module.ui.ParticipantsActivity;
import com.ralreria.commonlib.widget.webview.X5WebView;
import com.ralreria.mobilemeetingmgr.ShellRun;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The participants screen of a meeting joined through the app (the platform's list, in server mode). */
@RunWith(RobolectricTestRunner.class)
public class ParticipantsTest {
    @After
    public void hangUp() {
        CallFixture.hangUpAll();
    }

    /**
     * Settles pending work first, so the texts read reflect the latest state of the list.
     */
    private static List<String> shown(ParticipantsActivity list) {
        ShellRun.settle();
        return ShellRun.texts(list.getWindow().getDecorView());
    }

    @Test
    public void theListShowsSelfFirstAndTheHostAndRefreshes() throws Exception {
        MeetingRun run = new MeetingRun(CallFixture.ACCOUNT_ID);
        ParticipantsActivity list = run.participants();
        List<String> texts = shown(list);
        // Three entries: the account itself, the connected member and the one not connected.
        assertEquals("Participants(3)", list.getSupportActionBar().getTitle().toString());
        // The account's own row, marked "(me)", comes before the other members.
        assertTrue(texts.toString(), texts.indexOf("Alice(me)") < texts.indexOf("Bob"));
        // The plain name is also shown, since the account owns the meeting and is its host, and
        // holding the chair brings the Mute all button.
        assertTrue(texts.toString(), texts.contains("Alice") && texts.contains("Mute all"));

        // Added only on the server; the list shows the new member after a refresh.
        run.meeting.addParticipant("203", "T2003", "Dave");
        ((SmartRefreshLayout) list.findViewById(R.id.sr)).autoRefresh();
        CallFixture.until(() -> shown(list).contains("Dave"));
        assertEquals("Participants(4)", list.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theChairIsRequestedWithItsPasswordAndReleasedHere() throws Exception {
        MeetingRun run = new MeetingRun("acc-other");
        // The server checks this password; the same one is typed in the dialog.
        run.meeting.hostpassword = "654321";
        ParticipantsActivity list = run.participants();
        // Another account owns the meeting and no one holds the chair, so the list shows no host.
        assertTrue(shown(list).contains(list.getString(R.string.no_host)));
        ShellRun.click(R.id.tv_request_chairman);
        ((EditText) ShellRun.find(R.id.et_content)).setText("654321");
        ShellRun.click(R.id.tv_positive);
        MeetingRun.awaitToast(list.getString(R.string.cloudLink_meeting_requestChairmanSuccess));
        // The list comes again with the account as host and the chairman's buttons.
        CallFixture.until(() -> ShellRun.shown(R.id.tv_mutes) && shown(list).contains("Alice"));
        assertEquals(CallFixture.ACCOUNT_ID, run.meeting.hostAccountId);

        // The release button appears only while the account holds the chair.
        ShellRun.click(R.id.tv_release_chairman);
        MeetingRun.awaitToast(list.getString(R.string.cloudLink_meeting_releaseChairmanSuccess));
        // After release the request button and the no-host text come back.
        CallFixture.until(() -> ShellRun.shown(R.id.tv_request_chairman) && shown(list).contains(list.getString(R.string.no_host)));
        assertEquals("", run.meeting.hostAccountId);
    }

    @Test
    public void leavingBeforeTheChairIsGrantedKeepsTheApp() throws Exception {
        MeetingRun run = new MeetingRun("acc-other");
        run.meeting.hostpassword = "654321";
        ParticipantsActivity list = run.participants();
        ShellRun.click(R.id.tv_request_chairman);
        ((EditText) ShellRun.find(R.id.et_content)).setText("654321");
        // The request goes out and the user leaves at once: its answer reaches a destroyed screen.
        Thread.sleep(450);
        ShellRun.find(R.id.tv_positive).performClick();
        // The list is destroyed right after the request goes out; the test passes if its answer
        // still shows the toast and the server grants the chair.
        ShellRun.launched.pause().stop().destroy();
        MeetingRun.awaitToast(list.getString(R.string.cloudLink_meeting_requestChairmanSuccess));
        assertEquals(CallFixture.ACCOUNT_ID, run.meeting.hostAccountId);
    }

    @Test
    public void muteAllUnmuteAllAndOneParticipant() throws Exception {
        MeetingRun run = new MeetingRun(CallFixture.ACCOUNT_ID);
        ParticipantsActivity list = run.participants();
        ShellRun.click(R.id.tv_mutes);
        MeetingRun.awaitToast(list.getString(R.string.all_mute_success));
        // Mute all reaches the member who is not connected as well.
        assertTrue(run.bob.mute == 1 && run.carol.mute == 1);
        ShellRun.click(R.id.tv_un_mute);
        MeetingRun.awaitToast(list.getString(R.string.all_un_mute_success));
        assertTrue(run.bob.mute == 0);

        MeetingRun.tap("Bob");
        MeetingRun.tap(list.getString(R.string.mute));
        MeetingRun.awaitToast(list.getString(R.string.mute_success));
        // A single mute reaches only the chosen member; the unmuted one stays at 0.
        assertTrue(run.bob.mute == 1 && run.carol.mute == 0);
    }

    @Test
    public void broadcastHangUpCallAgainAndRemove() throws Exception {
        MeetingRun run = new MeetingRun(CallFixture.ACCOUNT_ID);
        ParticipantsActivity list = run.participants();
        MeetingRun.tap("Bob");
        MeetingRun.tap(list.getString(R.string.broadcast));
        MeetingRun.awaitToast(list.getString(R.string.broadcast_success));
        assertTrue(run.bob.broadCaster == 1);

        MeetingRun.tap("Bob");
        MeetingRun.tap(list.getString(R.string.hangup));
        MeetingRun.awaitToast(list.getString(R.string.hangup_success));
        // Hanging up a member leaves him at status 2, the same value as the member who never
        // connected.
        assertTrue(run.bob.status == 2);

        MeetingRun.tap("Carol");
        MeetingRun.tap(list.getString(R.string.restart_call));
        MeetingRun.awaitToast(list.getString(R.string.in_start_call));
        // Calling again moves the member to status 1.
        assertTrue(run.carol.status == 1);

        MeetingRun.tap("Bob");
        MeetingRun.tap(list.getString(R.string.remove));
        CallFixture.until(() -> !shown(list).contains("Bob"));
        assertFalse(run.meeting.participants.contains(run.bob));
        // Removing drops the member from the server and the title count from 3 to 2.
        assertEquals("Participants(2)", list.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void watchingAParticipantReturnsToTheCallAndWatchesHim() throws Exception {
        MeetingRun run = new MeetingRun(CallFixture.ACCOUNT_ID);
        ParticipantsActivity list = run.participants();
        int mark = CallFixture.mark();
        MeetingRun.tap("Bob");
        MeetingRun.tap(list.getString(R.string.watch));
        // Choosing watch closes the list at once, before any request is checked.
        assertTrue(list.isFinishing());
        // The list's result goes back to the call screen, which then sends the watch request.
        run.returnFrom(list);
        CallFixture.until(() -> CallFixture.sentSince(mark, "tsdk_watch_attendee") != null);
        JsonObject watch = CallFixture.sentSince(mark, "tsdk_watch_attendee");
        // The conference roster is matched by number to the address the server gave the member.
        Member watched = MeetingMgr.getInstance().getMemberList().stream()
                .filter(member -> run.bob.ip.equals(member.getNumber())).findFirst().get();
        assertEquals(watched.getUserId(), watch.get("userId").getAsInt());
        // The list marks him as watched: his menu now offers to stop.
        ParticipantsActivity again = run.participants();
        MeetingRun.tap("Bob");
        assertTrue(ShellRun.topTexts().contains(again.getString(R.string.cancel_watch)));
    }

    @Test
    public void theInvitationIsShared() throws Exception {
        MeetingRun run = new MeetingRun(CallFixture.ACCOUNT_ID);
        ParticipantsActivity list = run.participants();
        ShellRun.click(R.id.ib_share);
        ShellRun.click(R.id.tv_sms);
        // Sharing by SMS starts an activity whose intent carries the invitation in EXTRA_TEXT.
        Intent sms = ShellRun.nextStarted();
        String text = sms.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(run.meeting.confername) && text.contains(run.meeting.confernumber));
        assertEquals(list.getString(R.string.app_name) + list.getString(R.string.meeting_invite), sms.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void theAddPageOpensAndItsBackCallClosesItAndRefreshes() throws Exception {
        MeetingRun run = new MeetingRun(CallFixture.ACCOUNT_ID);
        ParticipantsActivity list = run.participants();
        ShellRun.click(R.id.ib_add);
        ShellRun.settle();
        // The view wrapper holds the platform WebView that the shadow can inspect.
        WebView page = (WebView) ((X5WebView) list.findViewById(R.id.webView)).getView();
        String url = shadowOf(page).getLastLoadedUrl();
        // The add page is loaded for this meeting's conference id.
        assertTrue(url, url.contains("invitationAttendee?conferId=" + run.meeting.conferid));
        run.meeting.addParticipant("203", "T2003", "Dave");
        // The page calls back as window.Android on the web view's own thread.
        ParticipantAddJSInterface bridge = (ParticipantAddJSInterface) shadowOf(page).getJavascriptInterface("Android");
        // onBack(-1) runs on a separate thread, as the page's calls do, so the interface has to
        // pass its work to the UI thread.
        Thread js = new Thread(() -> bridge.onBack(-1), "JavaBridge");
        js.start();
        js.join();
        // The back call removes the web view and reloads the list, which now holds the member
        // added on the server.
        CallFixture.until(() -> list.findViewById(R.id.webView) == null && shown(list).contains("Dave"));
    }
}
