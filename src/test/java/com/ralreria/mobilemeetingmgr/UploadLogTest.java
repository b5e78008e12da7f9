/*
 * Checks that UploadLogService, which the app starts by itself, schedules a log upload and sends
 * only the log text written since the last upload. The service is built from its started intent,
 * and its executor is read by reflection. The queued task is run directly instead of waiting out
 * its delay. Each upload is taken from the meeting server's received logs: logInfo is Base64 text,
 * and userName must equal the account set in CommonData.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.mobilemeetingmgr.service.UploadLogService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class UploadLogTest {

    /** Logs a line, runs the service's scheduled upload now instead of at its time, and returns what the server got. */
    private static String upload(ScheduledThreadPoolExecutor schedule, String line) {
        LogUtil.i("UploadLogTest", line);
        // The log is written on a thread of its own.
        assertTrue(ShellRun.until(() -> String.valueOf(LogUtil.readLog(LogUtil.getLastReadFileSize())).contains(line), 2000));
        // The server's log list is taken before the run, and its last entry is read afterwards as
        // this upload.
        List<JsonObject> logs = ShellRun.meeting.logs();
        // Offset before the run; the wait below depends on the app moving it forward only after
        // the server has taken the log.
        long offset = LogUtil.getLastReadFileSize();
        ((Runnable) schedule.getQueue().peek()).run();
        // Once the server took it, the app moves on past what it sent.
        assertTrue(ShellRun.until(() -> LogUtil.getLastReadFileSize() > offset, 3000));
        // The newest entry the server received is taken as this upload.
        JsonObject log = logs.get(logs.size() - 1);
        // An entry without userName compares null with the account, so it passes only when no
        // account is set.
        assertEquals(CommonData.getInstance().getAccount(), log.has("userName") ? log.get("userName").getAsString() : null);
        // logInfo holds Base64 of UTF-8 text; DEFAULT decoding also accepts line breaks inside it.
        return new String(Base64.decode(log.get("logInfo").getAsString(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    @Test
    public void theAppUploadsItsNewLogEveryThreeMinutes() throws Exception {
        ShellRun.servers();
        CommonData.getInstance().setAccount(ShellRun.USER);
        Intent started = null;
        // The service start may be recorded late, so the queue is polled up to 100 times, 20 ms
        // apart, about two seconds in all.
        for (int i = 0; i < 100 && started == null; i++) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Thread.sleep(20);
        }
        assertEquals(UploadLogService.class.getName(), started.getComponent().getClassName());
        // create() then startCommand with flags 0 and start id 1 run the service's scheduling as
        // the system would.
        UploadLogService service = Robolectric.buildService(UploadLogService.class, started).create().startCommand(0, 1).get();
        // mEs is read by reflection; the head of its queue is the pending upload, which is both a
        // Delayed and a Runnable.
        ScheduledThreadPoolExecutor schedule = ReflectionHelpers.getField(service, "mEs");
        long wait = ((Delayed) schedule.getQueue().peek()).getDelay(TimeUnit.SECONDS);
        // The first run is due in more than 5 and at most 10 seconds; a little time passes between
        // scheduling and this read.
        assertTrue(wait > 5 && wait <= 10);

        assertTrue(upload(schedule, "first line").contains("first line"));
        String next = upload(schedule, "second line");
        assertTrue(next.contains("second line"));
        // The second upload leaves out the first line because the read offset has moved past it.
        assertFalse(next.contains("first line"));
    }
}
