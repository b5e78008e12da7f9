/*
 * Runs one scan end to end under Robolectric. ScanApi generates a QR code from a link, and the
 * code is written as a PNG to the app cache. A BITMAP-mode scan is then started with a listener
 * that collects every result, and the activity that scan() starts is built from its intent. That
 * activity's picture request is answered with the saved file. The test then checks that exactly
 * one Scan came back with the link, QR type and URL form, and that the activity closes.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ralreria.scan.bean.Scan;
import com.ralreria.scan.common.ScanApi;
import com.ralreria.scan.common.ScanParam;
import com.ralreria.scan.ui.ScanTransfersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The scan job: a QR code made by ScanApi, saved as a picture, picked in ScanTransfersActivity,
 * decoded, converted and handed back to the scan() listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest
{
    @Test
    public void pickedPictureOfGeneratedCodeComesBackAsScan() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        String link = "https://127.0.0.1/confApp/sign?meeting=42";
        File picture = new File(app.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture))
        {
            // PNG is lossless, so the quality value of 100 has no effect and the file holds
            // exactly the generated bitmap.
            ScanApi.getInstance().generateCode(link).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Grants storage read before the scan starts, as though the user had already allowed it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<Scan> results = new ArrayList<>();
        // Both listener overloads feed one list, so the size check below would also catch a result
        // delivered twice.
        ScanApi.getInstance().scan(app, ScanParam.ScanMode.BITMAP, new ScanApi.OnScanResultListener()
        {
            @Override
            public void onResult(Scan scan)
            {
                results.add(scan);
            }

            @Override
            public void onResult(List<Scan> list)
            {
                results.addAll(list);
            }
        });

        // Robolectric records the activity that scan() starts rather than running it, so the
        // activity is built here from that intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        ScanTransfersActivity activity = Robolectric.buildActivity(ScanTransfersActivity.class, started).setup().get();
        // During setup the activity asks for a picture with ACTION_PICK; answering with RESULT_OK
        // and a file Uri plays the user choosing the saved code.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertEquals(1, results.size());
        assertEquals(link, results.get(0).getScanResult());
        assertEquals(ScanParam.ScanType.QR_CODE_SCAN_TYPE, results.get(0).getScanType());
        assertEquals(ScanParam.ScanTypeForm.URL_FORM, results.get(0).getScanTypeForm());
        // Once it has handed the result back, the activity finishes itself.
        assertTrue(activity.isFinishing());
    }
}
