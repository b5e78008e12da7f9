/*
 * Holds one decoded code and carries it through a Parcel: the ZXing-based constructor fills every
 * field once, and writeToParcel and the Parcel constructor must write and read the same fields in
 * the same order, with a 0 or 1 flag before each optional part.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

/**
 * Stand-in for the scan kit's HmsScan (the kit is served by no public registry): one decoded code,
 * built from a ZXing result. Its type, form (SMS, Wi-Fi, URL, else text) and border come from ZXing;
 * the zoom hint is always 1.0, since ZXing gives none.
 */
public class HmsScan implements Parcelable
{
    /** Code types; 0 (ALL_SCAN_TYPE) asks for every type. */
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int AZTEC_SCAN_TYPE = 2;
    public static final int DATAMATRIX_SCAN_TYPE = 3;
    public static final int PDF417_SCAN_TYPE = 4;
    public static final int CODE93_SCAN_TYPE = 5;
    public static final int CODE39_SCAN_TYPE = 6;
    public static final int CODE128_SCAN_TYPE = 7;
    public static final int EAN13_SCAN_TYPE = 8;
    public static final int EAN8_SCAN_TYPE = 9;
    public static final int ITF14_SCAN_TYPE = 10;
    public static final int UPCCODE_A_SCAN_TYPE = 11;
    public static final int UPCCODE_E_SCAN_TYPE = 12;
    public static final int CODABAR_SCAN_TYPE = 13;

    /** Index i holds the ZXing format of type i. */
    static final BarcodeFormat[] FORMATS = {null, BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417, BarcodeFormat.CODE_93, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_128, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODABAR};

    /** The ZXing format of a code type (ScanUtil draws with it). */
    public static BarcodeFormat formatOf(int scanType)
    {
        if (scanType <= ALL_SCAN_TYPE || scanType >= FORMATS.length)
        {
            throw new IllegalArgumentException("no single code type: " + scanType);
        }
        return FORMATS[scanType];
    }

    /** Content forms. */
    public static final int PURE_TEXT_FORM = 0;
    public static final int SMS_FORM = 1;
    public static final int WIFI_CONNECT_INFO_FORM = 2;
    public static final int URL_FORM = 3;

    private final String originalValue;
    private final int scanType;
    private final int scanTypeForm;
    private final Rect borderRect;
    private final double zoomValue;
    private final SmsContent smsContent;
    private final WiFiConnectionInfo wiFiConnectionInfo;

    HmsScan(Result result)
    {
        originalValue = result.getText();
        int type = ALL_SCAN_TYPE;
        for (int i = 1; i < FORMATS.length; i++)
        {
            if (FORMATS[i] == result.getBarcodeFormat())
            {
                type = i;
            }
        }
        scanType = type;
        borderRect = new Rect();
        ResultPoint[] points = result.getResultPoints();
        if (points != null)
        {
            for (ResultPoint p : points)
            {
                if (p == null) { continue; }
                if (borderRect.isEmpty()) { borderRect.set((int) p.getX(), (int) p.getY(), (int) p.getX() + 1, (int) p.getY() + 1); }
                else { borderRect.union((int) p.getX(), (int) p.getY()); }
            }
        }
        zoomValue = 1.0;
        ParsedResult parsed = ResultParser.parseResult(result);
        SmsContent sms = null;
        WiFiConnectionInfo wifi = null;
        int form = PURE_TEXT_FORM;
        // Only SMS, Wi-Fi and URI results get their own form here, and every other ZXing type
        // falls to PURE_TEXT_FORM. The scan kit also has its own forms for content such as email,
        // phone numbers and contact details, which this stub never reports.
        switch (parsed.getType())
        {
            case SMS:
                SMSParsedResult s = (SMSParsedResult) parsed;
                form = SMS_FORM;
                sms = new SmsContent(s.getBody(), s.getNumbers().length > 0 ? s.getNumbers()[0] : null);
                break;
            case WIFI:
                WifiParsedResult w = (WifiParsedResult) parsed;
                form = WIFI_CONNECT_INFO_FORM;
                wifi = new WiFiConnectionInfo(w.getSsid(), w.getPassword(), WiFiConnectionInfo.cipherOf(w.getNetworkEncryption()));
                break;
            case URI:
                form = URL_FORM;
                break;
            default:
                break;
        }
        scanTypeForm = form;
        smsContent = sms;
        wiFiConnectionInfo = wifi;
    }

    protected HmsScan(Parcel in)
    {
        originalValue = in.readString();
        scanType = in.readInt();
        scanTypeForm = in.readInt();
        borderRect = in.readParcelable(Rect.class.getClassLoader());
        zoomValue = in.readDouble();
        smsContent = in.readInt() == 0 ? null : new SmsContent(in.readString(), in.readString());
        wiFiConnectionInfo = in.readInt() == 0 ? null : new WiFiConnectionInfo(in.readString(), in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(originalValue);
        dest.writeInt(scanType);
        dest.writeInt(scanTypeForm);
        dest.writeParcelable(borderRect, flags);
        dest.writeDouble(zoomValue);
        dest.writeInt(smsContent == null ? 0 : 1);
        if (smsContent != null)
        {
            dest.writeString(smsContent.msgContent);
            dest.writeString(smsContent.destPhoneNumber);
        }
        dest.writeInt(wiFiConnectionInfo == null ? 0 : 1);
        if (wiFiConnectionInfo != null)
        {
            dest.writeString(wiFiConnectionInfo.ssidNumber);
            dest.writeString(wiFiConnectionInfo.password);
            dest.writeInt(wiFiConnectionInfo.cipherMode);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>()
    {
        @Override
        public HmsScan createFromParcel(Parcel in)
        {
            return new HmsScan(in);
        }

        @Override
        public HmsScan[] newArray(int size)
        {
            return new HmsScan[size];
        }
    };

    public String getOriginalValue()
    {
        return originalValue;
    }

    public int getScanType()
    {
        return scanType;
    }

    public int getScanTypeForm()
    {
        return scanTypeForm;
    }

    /** The box around the code's located points, in the decoded image's pixels. */
    public Rect getBorderRect()
    {
        return borderRect;
    }

    public double getZoomValue()
    {
        return zoomValue;
    }

    /** Set for SMS_FORM only. */
    public SmsContent getSmsContent()
    {
        return smsContent;
    }

    /** Set for WIFI_CONNECT_INFO_FORM only. */
    public WiFiConnectionInfo getWiFiConnectionInfo()
    {
        return wiFiConnectionInfo;
    }

    public static class SmsContent
    {
        private final String msgContent;
        private final String destPhoneNumber;

        SmsContent(String msgContent, String destPhoneNumber)
        {
            this.msgContent = msgContent;
            this.destPhoneNumber = destPhoneNumber;
        }

        public String getMsgContent()
        {
            return msgContent;
        }

        public String getDestPhoneNumber()
        {
            return destPhoneNumber;
        }
    }

    public static class WiFiConnectionInfo
    {
        private final String ssidNumber;
        private final String password;
        /** 0 open, 1 WEP, 2 WPA family. */
        private final int cipherMode;

        WiFiConnectionInfo(String ssidNumber, String password, int cipherMode)
        {
            this.ssidNumber = ssidNumber;
            this.password = password;
            this.cipherMode = cipherMode;
        }

        static int cipherOf(String encryption)
        {
            if (encryption == null || encryption.isEmpty() || "nopass".equalsIgnoreCase(encryption)) { return 0; }
            return "WEP".equalsIgnoreCase(encryption) ? 1 : 2;
        }

        public String getSsidNumber()
        {
            return ssidNumber;
        }

        public String getPassword()
        {
            return password;
        }

        public int getCipherMode()
        {
            return cipherMode;
        }
    }
}
