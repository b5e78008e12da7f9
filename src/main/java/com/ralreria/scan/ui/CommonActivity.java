package com.ralreria.scan.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.ralreria.scan.view.CameraOperation;
import com.ralreria.scan.view.CommonHandler;
import com.ralreria.scan.view.ScanResultView;

import java.io.IOException;

/**
 * Camera screen: the preview with the result overlay on top. The camera opens once the preview
 * surface exists and closes on pause; CommonHandler decodes the frames in the mode of the MODE
 * extra (3 one code then finish, 4 and 5 keep scanning and outline the codes) and sets the result.
 */
public class CommonActivity extends Activity implements SurfaceHolder.Callback
{
    private static final String TAG = "CommonActivity";

    public static final String MODE = "decode_mode";

    public ScanResultView scanResultView;

    private CameraOperation cameraOperation;

    private CommonHandler handler;

    private SurfaceHolder surfaceHolder;

    private boolean hasSurface;

    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra(MODE, 3);
        FrameLayout root = new FrameLayout(this);
        SurfaceView surfaceView = new SurfaceView(this);
        scanResultView = new ScanResultView(this);
        root.addView(surfaceView);
        root.addView(scanResultView);
        setContentView(root);
        surfaceHolder = surfaceView.getHolder();
        cameraOperation = new CameraOperation();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (hasSurface)
        {
            initCamera();
        }
        else
        {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    protected void onPause()
    {
        if (handler != null)
        {
            handler.quit();
            handler = null;
        }
        cameraOperation.close();
        if (!hasSurface)
        {
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    private void initCamera()
    {
        try
        {
            cameraOperation.open(surfaceHolder);
            if (handler == null)
            {
                handler = new CommonHandler(this, cameraOperation, mode);
            }
        }
        catch (IOException | RuntimeException e)
        {
            // No camera, or it is in use: nothing to scan with.
            Log.w(TAG, e);
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        if (!hasSurface)
        {
            hasSurface = true;
            initCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        hasSurface = false;
    }
}
