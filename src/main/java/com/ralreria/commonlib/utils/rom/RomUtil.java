/*
 * Identifies two device makers from Build.MANUFACTURER and asks each maker's own permission store
 * whether the app may start activities from the background. One check calls the hidden
 * AppOpsManager.checkOpNoThrow by reflection with a vendor op number. The other queries a vendor
 * content provider for this package's row. Both treat any failure or missing answer as allowed.
 */
package com.ralreria.commonlib.utils.rom;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Method;

/**
 * 厂商ROM判断与后台弹出界面权限检查
 */
public class RomUtil {
    /** MIUI“后台弹出界面”权限的AppOps编号 */
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;
    private static final String VIVO_BG_START_URI = "content://com.vivo.permissionmanager.provider.permission/start_bg_activity";

    private RomUtil() {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    public static boolean isMiui() {
        // The match is case-insensitive and checks the manufacturer string, not the ROM itself.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 小米：是否允许后台弹出界面；查询失败时按允许处理
     */
    public static boolean canBackStartForXiaoMi(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // Reflection is needed because this int-op overload is not public API.
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Integer result = (Integer) method.invoke(ops, OP_BACKGROUND_START_ACTIVITY, Process.myUid(), context.getPackageName());
            // A null result counts as allowed, as does MODE_ALLOWED; the Integer is unboxed for
            // the comparison.
            return result == null || result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // A missing method, denied access or a null AppOpsManager all end here and count as
            // allowed.
            return true;
        }
    }

    /**
     * vivo：是否允许后台弹出界面（currentstate为0表示允许）；查询不到时按允许处理
     */
    public static boolean canBackStartForVivo(Context context) {
        // The cursor is a try-with-resources resource, so it is closed on every path, and a null
        // cursor is permitted there.
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(VIVO_BG_START_URI), null,
                "pkgname = ?", new String[]{context.getPackageName()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row for this package is read; a missing currentstate column
                // throws and is caught below as allowed.
                return cursor.getInt(cursor.getColumnIndexOrThrow("currentstate")) == 0;
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }
}
