/*
 * Checks that LogUtil writes info and error lines to log.log in the app's external "log" directory
 * through a background writer, and leaves debug lines out of the file. readLog(offset) returns the
 * file from a byte offset onward, and getReadFileSize then matches the file length.
 */
package com.ralreria.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.commonlib.utils.log.WriteLogThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    /**
     * Submits an empty task to the writer's executor and waits for it. The test relies on the
     * executor running tasks in order, so earlier log writes are on disk when this returns.
     */
    private static void flush() throws Exception {
        WriteLogThread.getInstance().getWriteLogThread().submit(() -> { }).get();
    }

    @Test
    public void logLinesGoToTheFileAndReadLogStartsAtTheOffset() throws Exception {
        // Marks external storage as mounted, which the file writes here depend on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File log = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("log"), "log.log");
        // Deletes any file from a previous run, so readLog(0) starts with this test's lines.
        log.delete();

        LogUtil.i("Login", "first line");
        LogUtil.d("Login", "debug only on the console");
        flush();
        // The byte length after the first write, so reading from here returns only the error line.
        long offset = log.length();
        LogUtil.e("Call", "second line 会议");
        flush();

        String all = LogUtil.readLog(0);
        // Each line starts with an [Android] tag, then the level, the tag and the bracketed
        // message, and ends with CRLF.
        assertTrue(all, all.startsWith("[Android]["));
        assertTrue(all, all.contains("[INFO][Login]") && all.contains("[first line]\r\n"));
        assertFalse(all.contains("debug only"));
        String rest = LogUtil.readLog(offset);
        assertTrue(rest, rest.contains("[ERROR][Call]") && rest.endsWith("[second line 会议]\r\n"));
        assertFalse(rest.contains("first line"));
        // After reading to the end, the recorded read size equals the file length.
        assertEquals(log.length(), LogUtil.getReadFileSize());
    }
}
