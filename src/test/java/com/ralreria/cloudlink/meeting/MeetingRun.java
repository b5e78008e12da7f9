package com.ralreria.cloudlink.meeting;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.incall.CallFixture;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.cloudlink.module.ui.ParticipantsActivity;
import com.ralreria.mobilemeetingmgr.ShellRun;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.MeetingServer;

/**
 * A meeting on the platform joined through the app (CallFixture), with its participants as the
 * platform lists them: the signed-in account, Bob (the conference's other member) and Carol (not
 * connected). Each run books a meeting of its own.
 */
final class MeetingRun {
    private static int next = 82000;

    final MeetingServer.Meeting meeting;
    final MeetingServer.Participant bob;
    final MeetingServer.Participant carol;
    /** The call screen, its meeting details and the conference roster in. */
    final CallActivity screen;

    /** Books and joins a meeting; owner CallFixture.ACCOUNT_ID makes the app request the chair at once. */
    MeetingRun(String owner) throws IOException {
        CallFixture.signIn();
        String number = String.valueOf(next++);
        meeting = CallFixture.server.addMeeting(number, "Review " + number, owner, CallFixture.HOST_PASSWORD);
        CallFixture.booked.put(number, meeting);
        meeting.addParticipant(CallFixture.ACCOUNT_ID, "T1001", "Alice");
        bob = meeting.addParticipant("201", "T2001", "Bob");
        // The platform names a terminal by its address, the number it has in the conference.
        bob.ip = number + "01";
        carol = meeting.addParticipant("202", "T2002", "Carol");
        carol.status = 2;
        screen = CallFixture.meeting(number, true);
        // The meeting's details come from the platform after the call screen opens, under a loading
        // dialog; the owner then asks the platform for the chair the conference gave him.
        String loading = screen.getString(R.string.loading_get_ucap_meeting);
        boolean chairman = owner.equals(CallFixture.ACCOUNT_ID);
        String granted = screen.getString(R.string.cloudLink_meeting_requestChairmanSuccess);
        CallFixture.until(() -> ShellRun.windows().stream().noneMatch(w -> ShellRun.texts(w).contains(loading))
                && (!chairman || granted.equals(ShadowToast.getTextOfLatestToast())));
        // The conference reports its roster, with the chair where the platform put it.
        TextView count = screen.findViewById(R.id.v_control).findViewById(R.id.tv_count);
        CallFixture.until(() -> MeetingController.getInstance().isChairman() == chairman && "(2)".contentEquals(count.getText()));
    }

    /** Taps a button of the call screen's controller bar, first tapping the video to bring the bar back if it hid. */
    void tapBar(int id) {
        View button = screen.findViewById(R.id.v_control).findViewById(id);
        if (!button.isShown()) {
            screen.showOrHideController();
            CallFixture.until(button::isShown);
        }
        CallFixture.click(button);
    }

    /** Taps Participants on the call screen and opens the screen it asks for. */
    ParticipantsActivity participants() {
        tapBar(R.id.tv_participants);
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(screen).getNextStartedActivityForResult();
            assertNotNull("participants requested", request);
        } while (!ParticipantsActivity.class.getName().equals(request.intent.getComponent().getClassName()));
        ParticipantsActivity list = ShellRun.launch(request.intent);
        CallFixture.until(() -> list.getTitle() != null && ShellRun.texts(list.getWindow().getDecorView()).contains("Bob"));
        return list;
    }

    /** Hands a finished screen's result back to the call screen, as the system does. */
    void returnFrom(Activity finished) {
        shadowOf(screen).receiveResult(new Intent(screen, finished.getClass()),
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        CallFixture.idle();
    }

    /** Taps the shown text, a moment after the last tap (the app drops a second tap within 400 ms). */
    static void tap(String text) throws InterruptedException {
        Thread.sleep(450);
        ShellRun.clickText(text);
    }

    /** Waits for the app to show this toast (the answer of a request it sent). */
    static void awaitToast(String text) {
        CallFixture.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
