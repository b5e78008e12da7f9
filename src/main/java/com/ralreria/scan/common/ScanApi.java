/*
 * Singleton entry point for scanning. scan stores a result listener and starts
 * ScanTransfersActivity with the requested mode, and the scanning side later reports back through
 * sendResult, which calls the listener once and then drops it. covertToScan maps an HMS scan
 * result onto the module's own Scan codes, and generateCode builds code bitmaps through HMS
 * ScanUtil. The permissions list holds camera and external storage read. Only one listener is
 * kept, so a second scan call made before a result arrives replaces the first caller's listener.
 */
package com.ralreria.scan.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.scan.R;
import com.ralreria.scan.bean.Scan;
import com.ralreria.scan.ui.ScanTransfersActivity;

import java.util.ArrayList;
import java.util.List;

public class ScanApi
{
    /**
     * Intent extra key that carries the ScanParam.ScanMode value to ScanTransfersActivity.
     */
    public final static String SCAN_MODE = "ScanMode";

    private static ScanApi                    instance;

    /**
     * Filled once in the static block and only read afterwards, through getPermissions.
     */
    private static final List<String>         PERMISSIONS_LIST;

    /**
     * The one pending listener; set by scan and cleared after the first delivered result.
     */
    private OnScanResultListener                   mOnScanResultListener;


    private ScanApi ()
    {
    }

    static
    {
        PERMISSIONS_LIST = new ArrayList<>();
        PERMISSIONS_LIST.add(Manifest.permission.CAMERA);
        PERMISSIONS_LIST.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static ScanApi getInstance ()
    {
        if (instance == null)
        {
            synchronized (ScanApi.class)
            {
                if (instance == null)
                {
                    instance = new ScanApi();
                }
            }
        }

        return instance;
    }


    /**
     * 开始扫码
     *
     * @param context
     * @param scanMode
     */
    public void scan (Context context, @ScanParam.ScanMode int scanMode, OnScanResultListener onScanResultListener)
    {
        mOnScanResultListener = onScanResultListener;
        Intent intent = new Intent(context, ScanTransfersActivity.class);
        // Needed because the caller may pass a non-Activity context, and starting an activity from
        // one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SCAN_MODE, scanMode);
        context.startActivity(intent);
    }


    public Bitmap generateCode (String content)
    {
        // Defaults to a 700 by 700 QR code with margin 1, black on white.
        return generateCode(content, HmsScan.QRCODE_SCAN_TYPE, 700, 700, 1, android.graphics.Color.BLACK, android.graphics.Color.WHITE);
    }

    public Bitmap generateCode (String content, int width, int height, int margin)
    {
        return generateCode(content, HmsScan.QRCODE_SCAN_TYPE, width, height, margin, android.graphics.Color.BLACK, android.graphics.Color.WHITE);
    }


    /**
     * Returns null when encoding throws WriterException, after showing a failure toast, so callers
     * must handle a null bitmap.
     */
    public Bitmap generateCode (String content, int scanType, int width, int height, int margin, int bitmapColor, int bitmapBackgroundColor)
    {
        Bitmap bitmap = null;
        try
        {
            bitmap = ScanUtil.buildBitmap(
                    content, scanType, width, height, new HmsBuildBitmapOption.Creator()
                            .setBitmapMargin(margin)
                            .setBitmapColor(bitmapColor)
                            .setBitmapBackgroundColor(bitmapBackgroundColor)
                            .create());
        } catch (WriterException e)
        {
            e.printStackTrace();
            ToastUtils.showToast(R.string.generate_QR_code_fail);
        }
        return bitmap;
    }

    public void sendResult(Scan scan)
    {
       // With no pending listener the result is ignored; clearing it afterwards means later
       // results are dropped until scan is called again.
       if(mOnScanResultListener != null)
       {
           mOnScanResultListener.onResult(scan);
           mOnScanResultListener = null;
       }
    }

    /**
     * Same one-shot rule as the single-result overload, delivered to the list callback.
     */
    public void sendResult(List<Scan> scans)
    {
        if(mOnScanResultListener != null)
        {
            mOnScanResultListener.onResult(scans);
            mOnScanResultListener = null;
        }
    }

    /**
     * A null hmsScan yields an empty Scan with a null result and 0 codes.
     */
    public Scan covertToScan(HmsScan hmsScan)
    {
        Scan scan = new Scan();
        if(hmsScan != null)
        {
            scan.setScanResult(hmsScan.getOriginalValue());
            int scanType = hmsScan.getScanType();
            // Each HMS type maps to the same-named ScanParam code, so the module's numbers stay
            // independent of the HMS constants; an unlisted type leaves scanType at 0.
            if(scanType == HmsScan.QRCODE_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.QR_CODE_SCAN_TYPE);
            }
            else if(scanType == HmsScan.AZTEC_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.AZTEC_SCAN_TYPE);
            }
            else if(scanType == HmsScan.DATAMATRIX_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.DATA_MATRIX_SCAN_TYPE);
            }
            else if(scanType == HmsScan.PDF417_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.PDF417_SCAN_TYPE);
            }
            else if(scanType == HmsScan.CODE93_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.CODE93_SCAN_TYPE);
            }
            else if(scanType == HmsScan.CODE39_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.CODE39_SCAN_TYPE);
            }
            else if(scanType == HmsScan.CODE128_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.CODE128_SCAN_TYPE);
            }
            else if(scanType == HmsScan.EAN13_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.EAN13_SCAN_TYPE);
            }
            else if(scanType == HmsScan.EAN8_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.EAN8_SCAN_TYPE);
            }
            else if(scanType == HmsScan.ITF14_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.ITF14_SCAN_TYPE);
            }
            else if(scanType == HmsScan.UPCCODE_A_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.UPC_CODE_A_SCAN_TYPE);
            }
            else if(scanType == HmsScan.UPCCODE_E_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.UPC_CODE_E_SCAN_TYPE);
            }
            else if(scanType == HmsScan.CODABAR_SCAN_TYPE)
            {
                scan.setScanType(ScanParam.ScanType.CODA_BAR_SCAN_TYPE);
            }
            int scanTypeForm = hmsScan.getScanTypeForm();
            if(scanTypeForm == HmsScan.SMS_FORM)
            {
                scan.setScanTypeForm(ScanParam.ScanTypeForm.SMS_FORM);
                // Relies on the SMS content being present whenever the form is SMS.
                HmsScan.SmsContent smsContent = hmsScan.getSmsContent();
                String msgContent = smsContent.getMsgContent();
                String destPhoneNumber = smsContent.getDestPhoneNumber();
                scan.setPhoneNumber(destPhoneNumber);
                scan.setSmsContent(msgContent);
            }
            else if(scanTypeForm == HmsScan.WIFI_CONNECT_INFO_FORM)
            {
                scan.setScanTypeForm(ScanParam.ScanTypeForm.WIFI_CONNECT_INFO_FORM);
                HmsScan.WiFiConnectionInfo wiFiConnectionInfo = hmsScan.getWiFiConnectionInfo();
                String password = wiFiConnectionInfo.getPassword();
                String ssidNumber = wiFiConnectionInfo.getSsidNumber();
                // Passed through as the raw library value.
                int cipherMode = wiFiConnectionInfo.getCipherMode();
                scan.setPassword(password);
                scan.setSsidNumber(ssidNumber);
                scan.setCipherMode(cipherMode);
            }
            else if(scanTypeForm == HmsScan.URL_FORM)
            {
                scan.setScanTypeForm(ScanParam.ScanTypeForm.URL_FORM);
            }
        }

        return scan;
    }



    public String[] getPermissions ()
    {
        // Returns a new array on each call, so callers can't alter the stored list.
        return PERMISSIONS_LIST.toArray(new String[0]);
    }

    /**
     * Implementers must handle both overloads; which one fires depends on which sendResult the
     * scanning side calls.
     */
    public interface OnScanResultListener
    {
        void onResult(Scan scan);

        void onResult(List<Scan> list);
    }

}
