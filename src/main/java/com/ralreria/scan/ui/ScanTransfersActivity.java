/*
 * Runs one scan for ScanApi without a screen of its own. onCreate checks the permission the scan
 * mode needs, startScan launches either the image picker or CommonActivity, and onActivityResult
 * turns the returned HMS codes into Scan objects for ScanApi.sendResult before finishing. scanMode
 * is read once from the intent and decides the permission, the screen launched, and whether one
 * result or all are sent.
 */
package com.ralreria.scan.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.scan.R;
import com.ralreria.scan.bean.Scan;
import com.ralreria.scan.common.ScanApi;
import com.ralreria.scan.common.ScanParam;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Invisible go-between started by ScanApi.scan: it gets the permissions, starts the scan of the
 * ScanMode extra (the camera screen, or a picked picture for BITMAP), converts the HMS results to
 * Scan and hands them to ScanApi.sendResult, then finishes. A denied permission or a cancelled
 * scan ends it without a result.
 */
public class ScanTransfersActivity extends Activity
{
    private static final String TAG = "ScanTransfersActivity";

    /**
     * The three request codes keep the permission, camera and picker answers apart.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;

    private static final int REQUEST_SCAN_CODE = 2;

    private static final int REQUEST_PICK_CODE = 3;

    private int scanMode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        scanMode = getIntent().getIntExtra(ScanApi.SCAN_MODE, ScanParam.ScanMode.DEFAULT);
        if (savedInstanceState != null)
        {
            // Recreated: the scan started before is still on its way back.
            return;
        }
        // Only the mode's own permission is checked here, but the request below asks for every
        // permission ScanApi lists.
        if (checkSelfPermission(neededPermission()) == PackageManager.PERMISSION_GRANTED)
        {
            startScan();
        }
        else
        {
            requestPermissions(ScanApi.getInstance().getPermissions(), REQUEST_PERMISSION_CODE);
        }
    }

    /**
     * A picture needs storage, every other mode the camera.
     */
    private String neededPermission()
    {
        return scanMode == ScanParam.ScanMode.BITMAP ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.CAMERA;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION_CODE)
        {
            return;
        }
        // The scan starts only if the needed permission is among the granted answers; other
        // granted permissions do not count, and an empty answer, as when the dialog is
        // interrupted, leads to the denial path.
        for (int i = 0; i < permissions.length; i++)
        {
            if (permissions[i].equals(neededPermission()) && grantResults[i] == PackageManager.PERMISSION_GRANTED)
            {
                startScan();
                return;
            }
        }
        ToastUtils.showToast(R.string.scan_permission_denied);
        finish();
    }

    private void startScan()
    {
        if (scanMode == ScanParam.ScanMode.BITMAP)
        {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            // The picker's answer comes back under REQUEST_PICK_CODE and is decoded in
            // decodePicture.
            startActivityForResult(pick, REQUEST_PICK_CODE);
            return;
        }
        // The two multi-code modes share their numbers with CommonHandler's; every other mode
        // scans one code (handler mode 3).
        int handlerMode = scanMode == ScanParam.ScanMode.MULTIPROCESSOR_SYN_CODE || scanMode == ScanParam.ScanMode.MULTIPROCESSOR_ASYN_CODE ? scanMode : 3;
        Intent intent = new Intent(this, CommonActivity.class);
        intent.putExtra(CommonActivity.MODE, handlerMode);
        // CommonActivity returns the decoded codes as a Parcelable array under "scanResult", which
        // is read in onActivityResult.
        startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        HmsScan[] hmsScans = null;
        // A cancelled scan or missing data leaves hmsScans null, so nothing is sent but the
        // activity still finishes.
        if (resultCode == RESULT_OK && data != null)
        {
            if (requestCode == REQUEST_PICK_CODE)
            {
                hmsScans = decodePicture(data);
            }
            else if (requestCode == REQUEST_SCAN_CODE)
            {
                Parcelable[] parcelables = data.getParcelableArrayExtra("scanResult");
                if (parcelables != null)
                {
                    hmsScans = new HmsScan[parcelables.length];
                    for (int i = 0; i < parcelables.length; i++)
                    {
                        // Each element is cast to HmsScan, so the extra is expected to hold only
                        // HmsScan objects.
                        hmsScans[i] = (HmsScan) parcelables[i];
                    }
                }
            }
        }
        if (hmsScans != null && hmsScans.length > 0)
        {
            ScanApi scanApi = ScanApi.getInstance();
            // Multi-code modes deliver every code as a list; all other modes deliver only the
            // first code.
            if (scanMode == ScanParam.ScanMode.MULTIPROCESSOR_SYN_CODE || scanMode == ScanParam.ScanMode.MULTIPROCESSOR_ASYN_CODE)
            {
                List<Scan> scans = new ArrayList<>();
                for (HmsScan hmsScan : hmsScans)
                {
                    scans.add(scanApi.covertToScan(hmsScan));
                }
                scanApi.sendResult(scans);
            }
            else
            {
                scanApi.sendResult(scanApi.covertToScan(hmsScans[0]));
            }
        }
        // Finishing on every path returns control to the caller that started the scan.
        finish();
    }

    private HmsScan[] decodePicture(Intent data)
    {
        // A picker result without a URI yields no codes.
        if (data.getData() == null)
        {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData()))
        {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A still picture: the decoder may take its time.
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE)
                    .setPhotoMode(true).create();
            // ALL_SCAN_TYPE lets the picture match any code format the decoder supports.
            return ScanUtil.decodeWithBitmap(this, bitmap, options);
        }
        catch (IOException | SecurityException e)
        {
            // An unreadable picture or missing read access returns null, which is handled the same
            // way as a cancelled pick.
            Log.w(TAG, e);
            return null;
        }
    }
}
