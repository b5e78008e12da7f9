/*
 * Drives a point-to-point call screen end to end under Robolectric. CallFixture places or dials a
 * call, the test taps controls on CallActivity or its dialogs, and then it checks two things: the
 * message recorded for the engine, read with sent or sentSince, and what the screen shows. Checks
 * that depend on asynchronous engine replies go through CallFixture.until, which waits for a
 * condition instead of asserting at once. Each test uses its own peer number. The After hook hangs
 * up all calls, so no open call carries into the next test.
 */
package com.ralreria.cloudlink.incall;

import static com.ralreria.cloudlink.incall.CallFixture.click;
import static com.ralreria.cloudlink.incall.CallFixture.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.standin.TsdkEngine;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.cloudlink.module.ui.CallActivity;
import com.ralreria.cloudlink.service.CallForegroundService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The in-call jobs of a point-to-point call, from a call placed as the home screen places it. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    /**
     * Runs after every test, whether it passed or failed, so a call left open by a failed
     * assertion does not leak into the next test.
     */
    @After
    public void hangUp() {
        CallFixture.hangUpAll();
    }

    /**
     * Returns the resource id the button's top icon was created from, so tests compare icons by id
     * instead of comparing Drawable objects.
     */
    private static int icon(TextView view) {
        // getCompoundDrawables orders its array left, top, right, bottom, so index 1 is the icon
        // drawn above the label.
        Drawable top = view.getCompoundDrawables()[1];
        return shadowOf(top).getCreatedFromResId();
    }

    @Test
    public void theVoiceCallScreenShowsThePeerAndTheTime() throws Exception {
        // The last argument is false here and true in the video tests; with false the screen's
        // time label starts with the in-voice text.
        CallActivity screen = CallFixture.call("70002", "Bob", false);
        assertEquals("Bob", ((TextView) screen.findViewById(R.id.tv_meeting_name)).getText().toString());
        TextView time = screen.findViewById(R.id.tv_meeting_time);
        String first = time.getText().toString();
        assertTrue(first, first.startsWith(screen.getString(R.string.in_voice)));
        // Passes only once the label's text differs from the first reading, which shows the call
        // timer keeps updating instead of being set once.
        CallFixture.until(() -> !first.equals(time.getText().toString()));
    }

    @Test
    public void muteAndUnmuteTheMic() throws Exception {
        CallActivity screen = CallFixture.call("70003", "Bob", false);
        TextView mute = screen.findViewById(R.id.tv_mute);
        // Each tap flips the mute state. The assertions rely on sent returning the message from
        // the tap just made, so the second read sees isMute 0.
        click(mute);
        assertEquals(1, sent("tsdk_mute_mic").get("isMute").getAsInt());
        assertEquals(R.drawable.ic_mute, icon(mute));
        click(mute);
        assertEquals(0, sent("tsdk_mute_mic").get("isMute").getAsInt());
        assertEquals(R.drawable.ic_un_mute, icon(mute));
    }

    @Test
    public void theCameraTurnsOffAndOn() throws Exception {
        CallActivity screen = CallFixture.call("70004", "Bob", true);
        TextView video = screen.findViewById(R.id.tv_video);
        // The mark limits the search to messages sent after it, so camera messages sent while the
        // video call was set up cannot satisfy the check.
        int mark = CallFixture.mark();
        click(video);
        assertNotNull(CallFixture.sentSince(mark, "tsdk_set_camera_picture"));
        assertEquals(R.drawable.selector_camera_close, icon(video));
        // Turning the camera back on is checked through the capture-rotation message, not the
        // camera-picture one.
        mark = CallFixture.mark();
        click(video);
        assertNotNull(CallFixture.sentSince(mark, "tsdk_set_capture_rotation"));
        assertEquals(R.drawable.selector_camera, icon(video));
    }

    @Test
    public void theAudioRouteSwitchesToTheLoudspeakerAndBack() throws Exception {
        CallActivity screen = CallFixture.call("70005", "Bob", false);
        TextView speaker = screen.findViewById(R.id.tv_speaker);
        click(speaker);
        // Route 1 is the value expected for the loudspeaker. The label change is awaited instead
        // of asserted because it does not happen within the click.
        assertEquals(1, sent("tsdk_set_mobile_audio_route").get("route").getAsInt());
        CallFixture.until(() -> screen.getString(R.string.control_speaker).contentEquals(speaker.getText()));
        click(speaker);
        CallFixture.until(() -> screen.getString(R.string.control_listen).contentEquals(speaker.getText()));
    }

    @Test
    public void hangingUpEndsTheCallAndClosesTheScreen() throws Exception {
        CallActivity screen = CallFixture.call("70006", "Bob", false);
        // Read before the tap, because the end-call message must carry this id.
        int callId = CallMgr.getInstance().getCallId();
        click(screen.findViewById(R.id.tv_end));
        assertEquals(callId, sent("tsdk_end_call").get("callId").getAsInt());
        // The screen closes asynchronously after the end-call exchange, so the test waits for
        // isFinishing and only then checks the call-ended toast.
        CallFixture.until(screen::isFinishing);
        assertEquals(screen.getString(R.string.cloudLink_meeting_callEnd), ShadowToast.getTextOfLatestToast());
    }

    /**
     * True only when the video group is visible and the voice layout is gone, so a screen that has
     * switched only halfway counts as not showing video.
     */
    private static boolean videoShown(CallActivity screen) {
        return screen.findViewById(R.id.group_video).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.layout_voice).getVisibility() == View.GONE;
    }

    @Test
    public void hangingUpWhileDiallingEndsTheCallBeforeItConnects() throws Exception {
        // Dialling starts the call without a call screen, so the test works on the dialling
        // dialog, which it finds by the peer's name.
        CallFixture.dial("70010", "Bob", false);
        // The start result gives the app the call's id; the peer hasn't answered yet.
        CallFixture.until(() -> CallMgr.getInstance().getCallId() != 0);
        int callId = CallMgr.getInstance().getCallId();
        Dialog dialling = CallFixture.awaitDialog("Bob");
        dialling.findViewById(R.id.iv_end_call).performClick();
        assertEquals(callId, sent("tsdk_end_call").get("callId").getAsInt());
        // Waits until the engine's call manager no longer knows the call id, showing the end-call
        // message took effect on the engine side.
        CallFixture.until(() -> TsdkManager.getInstance().getCallManager().getCallByCallId(callId) == null);
        // Past the moment the peer would have answered, no call screen opens.
        long end = System.currentTimeMillis() + 1500;
        // A wall-clock wait of 1.5 s, polled through until so that queued work keeps being
        // processed in the meantime.
        CallFixture.until(() -> System.currentTimeMillis() > end);
        Intent started;
        // getNextStartedActivity removes each intent it returns, so the loop drains every activity
        // started during the test and fails if any of them targets CallActivity.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(started == null || !CallActivity.class.getName().equals(started.getComponent().getClassName()));
        } while (started != null);
    }

    @Test
    public void voiceTurnsToVideoUnlessThePeerRefuses() throws Exception {
        CallActivity screen = CallFixture.call("70007", "Bob", false);
        // The refuse flag is static engine state. The finally block clears it even when an
        // assertion fails, so later steps and tests see a peer that accepts video.
        TsdkEngine.setRefuseVideo(true);
        try {
            click(screen.findViewById(R.id.tv_voice_to_video));
            CallFixture.until(() -> screen.getString(R.string.audio_to_video_reject_prompt).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(videoShown(screen));
        } finally {
            TsdkEngine.setRefuseVideo(false);
        }
        // With refusal turned off, the same button now succeeds: the add-video message carries the
        // current call id, and the video group replaces the voice layout.
        click(screen.findViewById(R.id.tv_voice_to_video));
        assertEquals(CallMgr.getInstance().getCallId(), sent("tsdk_add_video").get("callId").getAsInt());
        CallFixture.until(() -> videoShown(screen));
        assertTrue(screen.findViewById(R.id.tv_video).isShown());
    }

    @Test
    public void thePeersVideoRequestIsAcceptedOrRefused() throws Exception {
        CallActivity screen = CallFixture.call("70008", "Bob", false);
        int callId = CallMgr.getInstance().getCallId();
        // Asserted true so the test fails at once if the engine could not raise a request for this
        // call id.
        assertTrue(TsdkEngine.raiseAddVideoRequest(callId));
        Dialog request = CallFixture.awaitDialog(screen.getString(R.string.audio_to_video_request_prompt));
        // The request dialog's end-call button refuses, which sends isAccept 0 and leaves the
        // screen on voice.
        click(request.findViewById(R.id.iv_end_call));
        assertEquals(0, sent("tsdk_reply_add_video").get("isAccept").getAsInt());
        assertFalse(request.isShowing() || videoShown(screen));

        assertTrue(TsdkEngine.raiseAddVideoRequest(callId));
        request = CallFixture.awaitDialog(screen.getString(R.string.audio_to_video_request_prompt));
        click(request.findViewById(R.id.iv_answer));
        assertEquals(1, sent("tsdk_reply_add_video").get("isAccept").getAsInt());
        assertTrue(videoShown(screen));
    }

    @Test
    public void theMoreMenuSwitchesTheCameraAndTurnsVideoToVoice() throws Exception {
        CallActivity screen = CallFixture.call("70009", "Bob", true);
        int callId = CallMgr.getInstance().getCallId();
        // The camera index sent while the video call was set up. Switching must send the other
        // index: 0 before the tap gives 1 after, since the check assumes the two indices are 0 and
        // 1.
        int camera = sent("tsdk_set_video_orient").get("cameraIndex").getAsInt();
        click(screen.findViewById(R.id.tv_more));
        // getLatestDialog is the more menu that the tap above just opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_switch_camera));
        assertEquals(1 - camera, sent("tsdk_set_video_orient").get("cameraIndex").getAsInt());

        click(screen.findViewById(R.id.tv_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_audio));
        assertEquals(callId, sent("tsdk_del_video").get("callId").getAsInt());
        CallFixture.until(() -> !videoShown(screen));
        assertTrue(screen.findViewById(R.id.tv_voice_to_video).isShown());
        // The voice screen keeps no window of the user's own video.
        assertEquals(View.GONE, screen.findViewById(R.id.local_video).getVisibility());
    }

    @Test
    public void thePeersVideoRequestWhileMinimisedIsAskedWhenTheScreenComesBack() throws Exception {
        // Grants the overlay permission in Robolectric's settings before the call, so minimising
        // runs with drawing over other apps allowed.
        ShadowSettings.setCanDrawOverlays(true);
        CallActivity screen = CallFixture.call("70011", "Bob", false);
        int callId = CallMgr.getInstance().getCallId();
        click(screen.findViewById(R.id.ib_minimize));
        // Creates the foreground service by hand, because Robolectric does not run services an app
        // asks to start. The test destroys it at the end.
        ServiceController<CallForegroundService> service = CallFixture.runService();
        assertTrue(TsdkEngine.raiseAddVideoRequest(callId));
        // The request brings the call screen back, which asks it.
        CallActivity back = CallFixture.reopened();
        Dialog request = CallFixture.awaitDialog(back.getString(R.string.audio_to_video_request_prompt));
        click(request.findViewById(R.id.iv_answer));
        assertEquals(1, sent("tsdk_reply_add_video").get("isAccept").getAsInt());
        service.destroy();
    }
}
