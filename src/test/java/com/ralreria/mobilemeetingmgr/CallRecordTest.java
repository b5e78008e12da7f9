/*
 * Places a call from the home page bridge, ends it, and checks that CallRecordActivity reloads
 * with the new record on top, and that tapping that record offers a video call that opens the
 * SDK's call screen.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.cloudlink.manager.call.CallMgr;
import com.ralreria.mobilemeetingmgr.module.adapter.CallRecordsAdapter;
import com.ralreria.mobilemeetingmgr.module.ui.CallRecordActivity;
import com.ralreria.mobilemeetingmgr.module.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallRecordTest {

    @Test
    public void aFinishedCallIsListedAndTappingItCallsBack() throws Exception {
        HomeActivity home = ShellRun.signIn();
        // Remembers the call id before dialing. A change in it shows the call was answered.
        int before = CallMgr.getInstance().getCallId();
        ShellRun.bridge(home).makeCall("{\"callOut\":true,\"callNumber\":\"70002\",\"displayName\":\"Bob\",\"video\":false}");
        ShellRun.launch(ShellRun.awaitStarted(3000));
        // The peer (the engine stand-in) answers; then this side hangs up.
        assertTrue(ShellRun.until(() -> CallMgr.getInstance().getCallId() != before, 3000));
        ShellRun.bridge(home).toCallRecords();
        CallRecordActivity records = ShellRun.launch(ShellRun.awaitStarted(1000));
        RecyclerView list = records.findViewById(R.id.rv_call_records);
        CallRecordsAdapter adapter = (CallRecordsAdapter) list.getAdapter();
        // The id of the current top record, or null if the list is empty. Comparing against it
        // tells a new record apart from an old one.
        Long newest = adapter.getItemCount() == 0 ? null : adapter.mData.get(0).getId();
        // Ends the call while the records screen is open, so the screen's own reload can be
        // observed.
        CallMgr.getInstance().endCall(CallMgr.getInstance().getCallId());
        // The list reloads when the SDK reports the new record, newest first.
        assertTrue(ShellRun.until(() -> adapter.getItemCount() > 0 && !adapter.mData.get(0).getId().equals(newest), 3000));
        // The new record's terminal is the number that was dialed.
        assertEquals("70002", adapter.mData.get(0).getTerminal());
        // Lets the list lay out, so that child 0 exists before it is clicked.
        ShellRun.settle();

        list.getChildAt(0).performClick();
        ShellRun.settle();
        // The tap opens a choice, and the video call option starts the call.
        ShellRun.clickText(records.getString(R.string.call_record_video_call));
        Intent call = ShellRun.awaitStarted(3000);
        assertTrue(call.getComponent().getClassName().startsWith("com.ralreria.cloudlink."));
        ShellRun.hangUp();
    }
}
