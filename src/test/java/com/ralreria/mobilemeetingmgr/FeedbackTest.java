/*
 * Submits feedback and checks it goes out as an email with a zip attached. The test registers a
 * mail app for text/plain ACTION_SEND so the chooser has a target. It types text, checks the
 * counter and submits, then reads the send intent inside the chooser: package, recipient, body and
 * the provider URI of the zip. Finally it opens the zip from the matching external file, checks it
 * holds the feedback text and log entries, and checks that the screen finishes.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.ralreria.mobilemeetingmgr.module.ui.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void theFeedbackAndLogsGoToAMailAppAsAZip() throws Exception {
        ShellRun.servers();
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "org.example.email";
        mail.activityInfo.name = "org.example.email.Compose";
        FeedbackActivity feedback = ShellRun.launch(FeedbackActivity.class);
        // Registered after launch but before submit, so the activity finds this app when it builds
        // the send intent.
        shadowOf(feedback.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);

        ShellRun.type(feedback, R.id.et_feedback_content, "声音断续");
        // Worked example: the four typed characters give "4/200". The counter counts characters,
        // not the twelve UTF-8 bytes those characters take.
        assertEquals("4/200", ((TextView) feedback.findViewById(R.id.tv_content_count)).getText().toString());
        ShellRun.click(R.id.btn_submit);
        Intent chooser = ShellRun.awaitStarted(5000);
        // The real send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The intent is aimed at the mail app registered above.
        assertEquals("org.example.email", send.getPackage());
        assertArrayEquals(new String[]{"feedback_log@mail.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("声音断续", send.getStringExtra(Intent.EXTRA_TEXT));

        Uri zip = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ralreria.mobilemeetingmgr.hna.provider", zip.getAuthority());
        // Maps the URI back to a file: its last path segment is the zip's name in the external
        // log_cache/feedback_zip directory.
        File file = new File(feedback.getExternalFilesDir("log_cache/feedback_zip"), zip.getLastPathSegment());
        // The URI path repeats that directory under the provider root.
        assertEquals("/log_cache/feedback_zip/" + file.getName(), zip.getPath());
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(file))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                names.add(entry.getName());
            }
        }
        // One entry must end in feedback.txt, and another must have LOCAL_ in its name.
        assertTrue(names.toString(), names.stream().anyMatch(n -> n.endsWith("feedback.txt")));
        assertTrue(names.toString(), names.stream().anyMatch(n -> n.contains("LOCAL_")));
        assertTrue(feedback.isFinishing());
    }
}
