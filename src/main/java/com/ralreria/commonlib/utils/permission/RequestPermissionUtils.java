/*
 * Lets callers check a set of runtime permissions through the application context and, if any are
 * missing, starts RequestPermissionActivity to request them. The result only says whether
 * everything was already granted, because the request runs on its own and reports nothing back. A
 * caller that gets false must check again later.
 */
package com.ralreria.commonlib.utils.permission;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ralreria.commonlib.base.utils.AppContext;

/**
 * ========================================
 * 使用此类请求或检测权限，如果检测到无权限，则会将需要
 * 的权限交给{@link RequestPermissionActivity}进行申请并尝试获取
 * ========================================
 */
public class RequestPermissionUtils {

    public static final String IS_PROMPT      = "is_prompt";
    public static final String PERMISSION_ARR = "permission_arr";

    private RequestPermissionUtils () {
        // Throwing here stops even reflective construction of this static-only class.
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    /**
     * 检查/请求权限（权限检查一次）
     *
     * @param permissionArr
     *            权限字符串数组
     * @param isPrompt
     *            请求权限后，如果有权限没获取到，是否提示用户打开
     */
    public static boolean requestOrCheckPermission (@NonNull String[] permissionArr, boolean isPrompt) {
        // An empty array never sets this flag, so the method returns true without starting
        // anything.
        boolean needShowRequestPage = false;
        for (String permission : permissionArr) {
            // The loop stops at the first missing permission, but the full array is still passed
            // on, so granted ones are simply re-requested with the rest.
            boolean status = ContextCompat.checkSelfPermission(AppContext.getContext(), permission) != PackageManager.PERMISSION_GRANTED;
            if (status) {
                needShowRequestPage = true;
                break;
            }
        }
        if (needShowRequestPage) {
            Intent intent = new Intent(AppContext.getContext(), RequestPermissionActivity.class);
            intent.putExtra(IS_PROMPT, isPrompt);
            intent.putExtra(PERMISSION_ARR, permissionArr);
            // NEW_TASK is needed because the application context is not an Activity and cannot
            // start one without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(intent);
            // false here means a request was started, not that access was denied.
            return false;
        } else {
            return true;
        }
    }

}
