/*
 * Static helpers that read device facts: build constants for brand, model and release, display
 * metrics and the screen-size class from the resources AppContext exposes, the phone call state,
 * and network addresses. isIPv6 only inspects a string, while getLocalIpAddress walks the live
 * network interfaces. getLocalIpAddressIPV6 is that same walk with the IPv6 flag set. The
 * constructor throws, so the class is used only through its static methods.
 */
package com.ralreria.commonlib.utils.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.ralreria.commonlib.base.utils.AppContext;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 设备信息
 */
public class DeviceManager {

    private DeviceManager() {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    /** 手机厂商 */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** 系统版本号，如 11 */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** API版本 */
    public static int getAPIVersion() {
        return Build.VERSION.SDK_INT;
    }

    private static DisplayMetrics getDisplayMetrics() {
        // Every screen helper reads the current resources, so width and height swap after a
        // rotation.
        return AppContext.getResources().getDisplayMetrics();
    }

    public static float getDensity() {
        return getDisplayMetrics().density;
    }

    /** 当前方向下的屏幕宽度(px) */
    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /** 当前方向下的屏幕高度(px) */
    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /** 是否平板：屏幕尺寸为large及以上 */
    public static boolean isPad() {
        // The mask isolates the size class, and both large and xlarge are at or above
        // SCREENLAYOUT_SIZE_LARGE, so both count as a pad.
        return (AppContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** 是否正在系统电话中（响铃或通话） */
    public static boolean isTelephonyCalling() {
        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Both ringing and off-hook are non-idle states; a missing telephony service yields false.
        return tm != null && tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * 地址是否IPv6（可带[]和协议头），如 [fe80::1]、https://[2001:db8::1]:443
     */
    public static boolean isIPv6(String address) {
        if (address == null) {
            return false;
        }
        String host = address.contains("://") ? address.substring(address.indexOf("://") + 3) : address;
        if (host.startsWith("[")) {
            // Without a closing bracket, everything after the '[' is kept.
            host = host.substring(1, host.indexOf(']') > 0 ? host.indexOf(']') : host.length());
        }
        return host.indexOf(':') != host.lastIndexOf(':') && host.matches("[0-9a-fA-F:.%]+");
    }

    /**
     * 本机第一个非回环地址
     *
     * @param isIPv6 true取IPv6地址，false取IPv4地址
     * @return 地址，没有时为""
     */
    public static String getLocalIpAddress(boolean isIPv6) {
        try {
            // Interfaces and their addresses are visited in enumeration order and the first match
            // wins; interfaces that are down or loopback are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Link-local addresses are skipped as well, so an fe80:: address is never
                    // returned for IPv6.
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    if (isIPv6 ? address instanceof Inet6Address : address instanceof Inet4Address) {
                        String ip = address.getHostAddress();
                        // 去掉IPv6地址的网卡后缀，如 %wlan0
                        return ip.contains("%") ? ip.substring(0, ip.indexOf('%')) : ip;
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // A socket error or null pointer during the walk ends it, and the method returns the
            // empty string.
            e.printStackTrace();
        }
        return "";
    }

    public static String getLocalIpAddressIPV6() {
        return getLocalIpAddress(true);
    }
}
