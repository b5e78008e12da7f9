/*
 * Source-retained annotation namespaces holding the integer codes of the scan module. ScanMode is
 * what scan receives as the launch mode, and ScanType and ScanTypeForm are the codes covertToScan
 * writes into Scan.
 */
package com.ralreria.scan.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScanParam
{
    /**
     * Note that the synchronous multi-code mode is 4 and the asynchronous one is 5, out of
     * declaration order.
     */
    @interface ScanMode
    {
        /**
         * 默认模式
         */
        int DEFAULT = 1;

        /**
         * 自定义视图模式
         */
        int CUSTOM_VIEW = 2;

        /**
         * 本地图片识别
         */
        int BITMAP = 3;

        /**
         * 多处理器码识别-异步模式
         */
        int MULTIPROCESSOR_ASYN_CODE = 5;

        /**
         * 多处理器码识别-同步模式
         */
        int MULTIPROCESSOR_SYN_CODE = 4;

    }

    @interface ScanType
    {

        /**
         * Numbered from 1, so 0 in a Scan means covertToScan found no matching type.
         */
        int QR_CODE_SCAN_TYPE = 1;
        int AZTEC_SCAN_TYPE = 2;
        int DATA_MATRIX_SCAN_TYPE = 3;
        int PDF417_SCAN_TYPE = 4;

        int CODE93_SCAN_TYPE = 5;
        int CODE39_SCAN_TYPE = 6;
        int CODE128_SCAN_TYPE = 7;
        int EAN13_SCAN_TYPE = 8;
        int EAN8_SCAN_TYPE = 9;
        int ITF14_SCAN_TYPE = 10;
        int UPC_CODE_A_SCAN_TYPE = 11;
        int UPC_CODE_E_SCAN_TYPE = 12;
        int CODA_BAR_SCAN_TYPE = 13;
    }

    /**
     * covertToScan sets only SMS, Wi-Fi and URL; the other codes are declared but not assigned by
     * the shown mapping.
     */
    @interface ScanTypeForm
    {
        int SMS_FORM = 1;
        int WIFI_CONNECT_INFO_FORM = 2;
        int ARTICLE_NUMBER_FORM = 3;
        int EMAIL_CONTENT_FORM = 4;
        int TEL_PHONE_NUMBER_FORM = 5;
        int PURE_TEXT_FORM = 6;
        int URL_FORM = 7;
        int EVENT_INFO_FORM = 8;
        int CONTACT_DETAIL_FORM = 9;
        int DRIVER_INFO_FORM = 10;
        int LOCATION_COORDINATE_FORM = 11;
        int ISBN_NUMBER_FORM = 12;
        int BOOK_MARK_FORM = 13;
        int VEHICLE_INFO_FORM = 14;

    }
}
