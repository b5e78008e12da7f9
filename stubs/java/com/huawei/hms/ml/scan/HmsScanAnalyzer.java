/*
 * Decodes every barcode of the configured formats in a frame's bitmap with ZXing's
 * multiple-barcode reader. The constructor maps option type numbers to ZXing formats, using every
 * FORMATS entry after the first when none match, and adds TRY_HARDER in photo mode. Both analyse
 * calls share decode, and the async one starts a new thread per call.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the scan kit's frame analyzer (the kit is served by no public registry): finds
 * every code of the asked types in a frame's bitmap with ZXing, at once or on a worker thread.
 */
public class HmsScanAnalyzer
{
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public HmsScanAnalyzer(HmsScanAnalyzerOptions options)
    {
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (int type : options.scanTypes)
        {
            if (type > HmsScan.ALL_SCAN_TYPE && type < HmsScan.FORMATS.length)
            {
                formats.add(HmsScan.FORMATS[type]);
            }
        }
        if (formats.isEmpty())
        {
            formats.addAll(Arrays.asList(HmsScan.FORMATS).subList(1, HmsScan.FORMATS.length));
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        if (options.photoMode)
        {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
    }

    /** The codes found, keyed 0..n-1; empty when the frame holds none. */
    public SparseArray<HmsScan> analyseFrame(MLFrame frame)
    {
        SparseArray<HmsScan> array = new SparseArray<>();
        List<HmsScan> found = decode(frame.readBitmap());
        for (int i = 0; i < found.size(); i++)
        {
            array.put(i, found.get(i));
        }
        return array;
    }

    /** Decodes on a worker thread; the task completes with the codes found. */
    public Task<List<HmsScan>> analyzInAsyn(MLFrame frame)
    {
        Task<List<HmsScan>> task = new Task<>();
        new Thread(() -> {
            try
            {
                task.complete(decode(frame.readBitmap()), null);
            }
            catch (RuntimeException e)
            {
                task.complete(null, e);
            }
        }, "HmsScanAnalyzer").start();
        return task;
    }

    List<HmsScan> decode(Bitmap bitmap)
    {
        List<HmsScan> list = new ArrayList<>();
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0)
        {
            return list;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try
        {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary, hints))
            {
                list.add(new HmsScan(result));
            }
        }
        catch (NotFoundException e)
        {
            // no code in this frame
        }
        return list;
    }
}
