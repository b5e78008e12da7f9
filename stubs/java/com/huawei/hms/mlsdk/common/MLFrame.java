package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

/**
 * Stand-in for the ML kit's MLFrame (served by no public registry): one image handed to an
 * analyzer.
 */
public class MLFrame
{
    private final Bitmap bitmap;

    private MLFrame(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public static MLFrame fromBitmap(Bitmap bitmap)
    {
        return new MLFrame(bitmap);
    }

    public Bitmap readBitmap()
    {
        return bitmap;
    }
}
