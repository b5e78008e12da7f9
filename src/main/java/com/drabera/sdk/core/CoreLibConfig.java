/*
 * Holds endpoint, timeout and key settings for the core library.
 */
package com.drabera.sdk.core;

public final class CoreLibConfig {

    public static String HOST_DEBUG = "https://iamlogin-debug.example/";
    public static String HOST_RELEASE = "https://login.example/";

    public static String NGIAM = "ngiam-rst";
    public static String DOWNLOAD = "download2.html";

    // authServer 服务器请求
    public static String HTTP_URL_SERVER = HOST_RELEASE + NGIAM;

    /**
     * Composed once at class initialization from HOST_RELEASE, so later changes to the host fields
     * do not update the combined URLs.
     */
    public static String HTTP_URL_DOWNLOAD = HOST_RELEASE + DOWNLOAD;

    /**
     * Milliseconds: 60 * 1000 is 60 seconds for both connect and read.
     */
    public static int HTTP_CONN_TIMEOUT = 60 * 1000;
    public static int HTTP_READ_TIMEOUT = 60 * 1000;

    /**
     * AES密钥长度
     */
    public static int AES_KEY_LEN = 256;

    /**
     * rsa 公钥
     */
    public final static String RSA_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCy7wHRqK+irbU6NK7iJxkaDYaFgKL28IgBU4Tlpx7P0asKDsfs76q0zURs+0XpuyFAWPInQBA/J1fTWNjUXWxWduD1SGyHvn6VsCP2pMhvazttCFmaRk3sxj+6NSib1h7U82GH0aXcmt4WBfwW6P6NgluAeFKiBlus+4cZJ2wA3QIDAQAB";


}
