/*
 * Drives the app's incoming video call: the engine raises a call, the test waits for the incoming
 * call screen, then answers with video, answers as voice, rejects, or checks the ring player.
 * ring() signs in, takes a mark in the fixture's record of SDK requests and raises the call.
 * answered() and the reject test then look only at requests sent after that mark. ring() sets the
 * callId and mark fields that later steps read, so each test calls it first. After each test every
 * call is hung up, so the next test starts with none.
 */
package com.ralreria.cloudlink.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;

import com.google.gson.JsonObject;
import com.huawei.ecterminalsdk.standin.TsdkEngine;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.incall.CallFixture;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.cloudlink.module.ui.CallIncomingActivity;
import com.ralreria.cloudlink.utils.MediaUtil;
import com.ralreria.mobilemeetingmgr.ShellRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** A video call the engine raises from Eve, on the incoming call screen the app opens for it. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    /**
     * The engine's id for the raised call; accept and end requests must carry this same id.
     */
    private int callId;
    /**
     * Taken just before the call is raised, so sentSince(mark, ...) finds only requests this test
     * caused.
     */
    private int mark;

    @After
    public void hangUp() {
        // Ends calls a test left open, so the next ring() does not meet that call's screens still
        // starting.
        CallFixture.hangUpAll();
    }

    /** Eve calls with video; returns the incoming call screen, showing her name and the video call prompt. */
    private CallIncomingActivity ring() throws Exception {
        CallFixture.signIn();
        mark = CallFixture.mark();
        // The last argument makes it a video call, which is why the screen shows the video prompt
        // and a plain answer expects isVideo 1.
        callId = TsdkEngine.raiseIncomingCall("70009", "Eve", true);
        Intent intent;
        // Other started activities are skipped until the incoming call screen comes up; if 3 s
        // pass with nothing started, the assertion fails instead of looping forever.
        do {
            // (Skipping the call screen a previous call left starting.)
            intent = ShellRun.awaitStarted(3000);
            assertNotNull("the incoming call screen was started", intent);
        } while (!CallIncomingActivity.class.getName().equals(intent.getComponent().getClassName()));
        CallIncomingActivity incoming = ShellRun.launch(intent);
        // The call dialog fills the screen (the activity itself has no layout).
        List<String> texts = ShellRun.windows().stream().flatMap(w -> ShellRun.texts(w).stream()).collect(Collectors.toList());
        assertTrue(texts.toString(), texts.contains("Eve") && texts.contains(incoming.getString(R.string.cloudLink_meeting_wantToVideo)));
        return incoming;
    }

    /** The call screen the answer opened, and the answer the engine was given. */
    private CallInfo answered(boolean video) {
        // Answering starts the call screen; this waits up to 2 s for it.
        Intent call = ShellRun.awaitStarted(2000);
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        JsonObject accept = CallFixture.sentSince(mark, "tsdk_accept_call");
        assertEquals(callId, accept.get("callId").getAsInt());
        // The engine gets the choice as an int: 1 for a video answer, 0 for voice.
        assertEquals(video ? 1 : 0, accept.get("isVideo").getAsInt());
        // The call screen gets the call's details as the serializable extra "callInfo".
        return (CallInfo) call.getSerializableExtra("callInfo");
    }

    @Test
    public void answerWithVideo() throws Exception {
        CallIncomingActivity incoming = ring();
        ShellRun.click(R.id.iv_answer);
        assertTrue(answered(true).isVideoCall());
        assertTrue(incoming.isFinishing());
    }

    @Test
    public void answerAsVoice() throws Exception {
        ring();
        ShellRun.click(R.id.tv_to_audio);
        assertFalse(answered(false).isVideoCall());
    }

    @Test
    public void rejectEndsTheCallAndClosesTheScreen() throws Exception {
        CallIncomingActivity incoming = ring();
        ShellRun.click(R.id.iv_end_call);
        JsonObject end = CallFixture.sentSince(mark, "tsdk_end_call");
        assertNotNull(end);
        assertEquals(callId, end.get("callId").getAsInt());
        // Closing the screen follows the end request and is not immediate, so this polls for it.
        CallFixture.until(incoming::isFinishing);
        assertFalse(ShellRun.shown(R.id.iv_answer));
    }

    @Test
    public void aRingFileThatCannotBeOpenedHasNoDurationAndTheRingPlayerStays() throws Exception {
        ring();
        MediaPlayer ringPlayer = MediaUtil.getInstance().getPlayer();
        // A file that cannot be opened gives -1; assertSame then checks that probing it did not
        // replace the player the ring is using.
        assertEquals(-1, MediaUtil.getInstance().getDuration("file:///sdcard/none.ogg"));
        assertSame(ringPlayer, MediaUtil.getInstance().getPlayer());
    }
}
