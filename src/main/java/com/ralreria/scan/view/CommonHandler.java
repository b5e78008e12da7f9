/*
 * Runs barcode decoding off the main thread and shows or returns the results. The constructor
 * starts a decode thread, starts the camera preview and asks cameraOperation for a frame. Each
 * frame message carries width in arg1, height in arg2 and NV21 bytes in obj. Modes 3 and 4 decode
 * the frame synchronously, and mode 5 decodes it asynchronously. Found codes are sent back to this
 * handler, and each decode path calls restart to request the next frame. On the main thread,
 * handleMessage either finishes the activity with the codes or draws them over the preview for one
 * second.
 */
package com.ralreria.scan.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzer;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.ralreria.scan.ui.CommonActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;

public final class CommonHandler extends Handler
{
    private static final String TAG = "MainHandler";
    /**
     * Used as the reset zoom, and to tell whether the analyzer suggested a different zoom.
     */
    private static final double DEFAULT_ZOOM = 1.0;

    private Handler decodeHandle;
    private HandlerThread decodeThread;
    private CameraOperation cameraOperation;
    private Activity activity;
    /**
     * Only the values 3, 4 and 5 are acted on; for any other mode the decode handler does nothing
     * and never calls restart.
     */
    private int mode;

    public CommonHandler(Activity activity, CameraOperation cameraOperation, int mode)
    {
        this.cameraOperation = cameraOperation;
        this.activity = activity;
        this.mode = mode;
        decodeThread = new HandlerThread("DecodeThread");
        // The thread must be started before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        decodeThread.start();
        decodeHandle = new Handler(decodeThread.getLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                if (msg == null) { return; }
                HmsScan[] result = null;

                // scan mode(Including multiple continuous scanning); capture mode
                if (mode == 3 || mode == 4)
                {
                    // scan type 0: all scan types
                    result = decodeSyn(msg.arg1, msg.arg2, (byte[])msg.obj, activity, 0, mode);
                    // A null or empty result just requests a new frame at the default zoom.
                    if (result == null || result.length == 0)
                    {
                        restart(DEFAULT_ZOOM);
                    }
                    else
                    {
                        // A first result with no text but a zoom value other than 1.0 is a zoom
                        // hint: a value of 2.0 leads to restart(2.0), so the next frame is taken
                        // at that zoom.
                        if (TextUtils.isEmpty(result[0].getOriginalValue()) && result[0].getZoomValue() != DEFAULT_ZOOM)
                        {
                            restart(result[0].getZoomValue());
                        }
                        else if (!TextUtils.isEmpty(result[0].getOriginalValue()))
                        {
                            // The result keeps the frame message's what, and handleMessage below
                            // shows results only for what 0.
                            Message sendMsg = new Message();
                            sendMsg.what = msg.what;
                            sendMsg.obj = result;
                            CommonHandler.this.sendMessage(sendMsg);
                            restart(DEFAULT_ZOOM);
                        }
                        else
                        {
                            // This branch covers a first result with no text whose zoom equals
                            // DEFAULT_ZOOM.
                            restart(DEFAULT_ZOOM);
                        }
                    }
                }

                // multi mode. Capture scan mode
                if (mode == 5)
                {
                    // decodeAsyn calls restart from its own listeners, so this branch does not
                    // call it.
                    decodeAsyn(msg.arg1, msg.arg2, (byte[])msg.obj, activity, 0);
                }
            }
        };
        cameraOperation.startPreview();
        // Requests the first frame; later frames are requested by the decode paths.
        restart(DEFAULT_ZOOM);
    }

    private HmsScan[] decodeSyn(int width, int height, byte[] data, Activity activity, int scanType, int mode)
    {
        Bitmap bitmap = convertToBitmap(width, height, data);

        // mode: scan mode
        if (mode == 3)
        {
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(scanType)
                .setPhotoMode(false).create();
            HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(activity, bitmap, options);
            return hmsScans;
        }
        // mode: capture mode
        else if (mode == 4)
        {
            MLFrame frame = MLFrame.fromBitmap(bitmap);
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(scanType).create();
            HmsScanAnalyzer analyzer = new HmsScanAnalyzer(options);
            SparseArray<HmsScan> result = analyzer.analyseFrame(frame);
            // Mode 4 keeps the result only when the first entry has text; otherwise it falls
            // through to return null.
            if (result != null && result.size() > 0 && result.valueAt(0) != null && !TextUtils
                .isEmpty(result.valueAt(0).getOriginalValue()))
            {
                HmsScan[] resultHms = new HmsScan[result.size()];
                // Values are copied in index order, so resultHms[0] is valueAt(0), the entry the
                // caller tests.
                for (int index = 0; index < result.size(); index++)
                {
                    resultHms[index] = result.valueAt(index);
                }
                return resultHms;
            }
        }

        // Reached for mode 4 with no usable text, or for any mode other than 3 and 4.
        return null;
    }

    private Bitmap convertToBitmap(int width, int height, byte[] data)
    {
        Bitmap bitmap = null;
        // The data must be an NV21 frame of the given size, which is width*height*3/2 bytes; a
        // 1920x1080 frame is 3,110,400 bytes.
        YuvImage img = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole frame is compressed to JPEG at quality 100 and then decoded back into a
        // Bitmap.
        img.compressToJpeg(new Rect(0, 0, width, height), 100, baos);
        bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
        return bitmap;
    }

    // Asynchronous frame decoding; results are posted back to this handler
    private void decodeAsyn(int width, int height, byte[] data, Activity activity, int scanType)
    {
        Bitmap bitmap = convertToBitmap(width, height, data);
        // The bitmap is held in a final local so both listeners can recycle it once analysis has
        // ended.
        final Bitmap finalBitmap = bitmap;
        MLFrame frame = MLFrame.fromBitmap(bitmap);
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(scanType).create();
        HmsScanAnalyzer analyzer = new HmsScanAnalyzer(options);
        // The call returns at once. The success listener or the failure listener then requests the
        // next frame.
        analyzer.analyzInAsyn(frame)
            .addOnSuccessListener(new OnSuccessListener<List<HmsScan>>()
            {
                @Override
                public void onSuccess(List<HmsScan> result)
                {
                    if (result != null && result.size() > 0 && result.get(0) != null && !TextUtils
                        .isEmpty(result.get(0).getOriginalValue()))
                    {
                        HmsScan[] resultHms = new HmsScan[result.size()];
                        // A new Message has what 0, so handleMessage treats it as a result.
                        Message sendMsg = new Message();
                        sendMsg.obj = result.toArray(resultHms);
                        sendMessage(sendMsg);
                        restart(DEFAULT_ZOOM);
                    }
                    else
                    {
                        restart(DEFAULT_ZOOM);
                    }
                    // The bitmap is recycled only here and in onFailure, after the analyzer is
                    // done with the frame built from it.
                    finalBitmap.recycle();
                }
            })
            .addOnFailureListener(new OnFailureListener()
            {
                @Override
                public void onFailure(Exception e)
                {
                    Log.w(TAG, e);
                    restart(DEFAULT_ZOOM);
                    finalBitmap.recycle();
                }
            });
    }

    @Override
    public void handleMessage(Message msg)
    {
        Log.e(TAG, String.valueOf(msg.what));
        // Cancels any pending clear so that a newly arrived result is not wiped early.
        removeMessages(1);
        if (msg.what == 0)
        {
            ((CommonActivity)activity).scanResultView.clear();
            Intent intent = new Intent();
            intent.putExtra("scanResult", (HmsScan[])msg.obj);
            // The result is set in every mode, but only mode 3 finishes the activity right away;
            // modes 4 and 5 return it when the activity ends later.
            activity.setResult(Activity.RESULT_OK, intent);
            if (mode == 5 || mode == 4)
            {
                CommonActivity commonActivity = (CommonActivity)activity;
                HmsScan[] data = (HmsScan[])msg.obj;
                // The first four codes are drawn in yellow, blue, red and green; any fifth or
                // later code uses the graphic's default color.
                for (int i = 0; i < data.length; i++)
                {
                    if (i == 0)
                    {
                        commonActivity.scanResultView.add(
                            new ScanResultView.HmsScanGraphic(commonActivity.scanResultView, data[i], Color.YELLOW));
                    }
                    else if (i == 1)
                    {
                        commonActivity.scanResultView.add(
                            new ScanResultView.HmsScanGraphic(commonActivity.scanResultView, data[i], Color.BLUE));
                    }
                    else if (i == 2)
                    {
                        commonActivity.scanResultView.add(
                            new ScanResultView.HmsScanGraphic(commonActivity.scanResultView, data[i], Color.RED));
                    }
                    else if (i == 3)
                    {
                        commonActivity.scanResultView.add(
                            new ScanResultView.HmsScanGraphic(commonActivity.scanResultView, data[i], Color.GREEN));
                    }
                    else
                    {
                        commonActivity.scanResultView.add(
                            new ScanResultView.HmsScanGraphic(commonActivity.scanResultView, data[i]));
                    }
                }
                commonActivity.scanResultView.setCameraInfo(1080, 1920);
                commonActivity.scanResultView.invalidate();
                // Clears the overlay after 1000 ms unless another result arrives first and
                // removeMessages(1) cancels it.
                sendEmptyMessageDelayed(1, 1000);
            }
            else
            {
                // Mode 3 ends the scan screen with RESULT_OK as soon as codes are found.
                activity.finish();
            }
        }
        else if (msg.what == 1)
        {
            ((CommonActivity)activity).scanResultView.clear();
        }
    }

    public void quit()
    {
        try
        {
            // Stops the preview, then quits the decode looper, which drops queued frames, and
            // waits at most 500 ms for the thread to end.
            cameraOperation.stopPreview();
            decodeHandle.getLooper().quit();
            decodeThread.join(500L);
        }
        catch (InterruptedException e)
        {
            Log.w(TAG, e);
        }
    }

    public void restart(double zoom)
    {
        // Passes decodeHandle and the zoom to cameraOperation; this is the only place the decode
        // handler is handed out.
        cameraOperation.callbackFrame(decodeHandle, zoom);
    }
}
