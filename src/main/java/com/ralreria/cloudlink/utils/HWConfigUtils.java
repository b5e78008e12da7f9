/*
 * Reads and writes login and meeting settings in one private SharedPreferences file named
 * hw_config, through static helpers keyed by the string constants declared here. Each getter opens
 * the preferences afresh from the application context and supplies a fixed default. Each setter
 * opens a new editor and commits with apply. isService3, isAuthTypeAD and getLoginAccount are
 * shortcuts that read particular keys and compare them against fixed codes. Callers may also join
 * keys with other strings, as MediaUtil does with the login account.
 */
package com.ralreria.cloudlink.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralreria.commonlib.base.utils.AppContext;

/**
 * project:华为配置存储类
 */
public class HWConfigUtils
{
    /**
     * SharedPreferences名字 华为SDK配置信息
     */
    private final static String SP_NAME = "hw_config";
    
    /**
     * 登录账号
     */
    public static final String LOGIN_ACCOUNT = "login_account";
    
    /**
     * 服务器类型
     */
    public static final String SERVICE_TYPE = "service_type";
    
    /**
     * 是否为VMR 2.0方式登录
     */
    public static final String IS_VMR_2_ID = "is_vmr_2.0_id";
    
    /**
     * 是否为VMR 3.0方式登录
     */
    public static final String IS_VMR_3_ID = "is_vmr_3.0_id";
    
    /**
     * VMR类型登录，会议唯一标识
     */
    public static final String VMR_CONF_ID = "vmr_conf_id";
    
    /**
     * VMR类型登录，sip账号
     */
    public static final String VMR_SIP_NUMBER = "vmr_sip_number";
    
    /**
     * VMR类型登录，会议号
     */
    public static final String VMR_ACCESSNUMBER = "vmr_acceddnumber";
    
    /**
     * VMR类型登录(服务器类型为SMC2)，创建会议的主持人密码
     */
    public static final String VMR_CHAIRMANPWD = "vmr_chairmanpwd";
    
    /**
     * VMR类型登录(服务器类型为SMC2)，创建会议的来宾密码
     */
    public static final String VMR_GUESTPWD = "vmr_guestpwd";
    
    /**
     * User类型，角色
     */
    public static final String USER_TYPE = "user_type";
    
    /**
     * 认证方式，2：AD域账号登录
     */
    public static final String AUTH_TYPE = "auth_type";
    
    /**
     * 当前账号sip号
     */
    public static final String SIP_NUMBER = "sipnumber";
    
    /**
     * SMC2登陆类型，主持会议
     */
    public static final String CHAIRMANPWD_SMC_2 = "chairmanpwd_smc_2";
    
    /**
     * SMC2登陆类型，与会
     */
    public static final String CREATE_MEETING_SMC_2 = "create_meeting_smc_2";
    
    /**
     * 保存我当前在会中的用户名
     */
    public static final String MINE_USER_NAME = "mine_user_name";
    
    /**
     * 来宾身份是否开启
     */
    public static final String IS_GUEST_SWITCH_OPEN = "is_guest_switch_open";
    
    /**
     * 是否为临时会议
     */
    public static final String CONF_TEMPORARY = "conf_temporary";
    
    /**
     * SMC2,TCS,SMC3登录类型
     */
    public static final String MEETING_CHAIRMAN = "meeting_chairman";
    
    /**
     * 发起会议的VMR号码
     */
    public static final String INITIATE_VMR = "initiate_vmr";
    
    /**
     * 是否为VMR会议群组
     */
    public static final String IS_VMR = "is_vmr";
    
    /**
     * 主持人身份是否开启
     */
    public static final String IS_CHAIRMAN_SWITCH_OPEN = "is_chairman_switch_open";
    
    /**
     * 在会议中接收到来电是否有振动
     */
    public static final String IS_VIBRATION = "is_vibration";
    
    /**
     * 在会议中接收到来电是否有来电
     */
    public static final String IS_RECEIVING_RING = "is_receiving_ring";

    /**
     * 会中啸叫静音开关的配置
     */
    public static final String HOWL_AUTO_MUTE = "howl_auto_mute";

    public static final String IS_NO_STREAM_DURATION = "is_no_steam_duration";

    public static final String IS_SUPPORT_SUBTITLE = "_isSupportSubtitle";
    
    public static final String VOICE = "_voice";
    
    public static final String VIDEO = "_VIDEO";
    
    /**
     * Every write builds its own editor, so each put or remove is applied on its own, with no
     * batching of several keys in one edit.
     */
    private static SharedPreferences.Editor getEditor()
    {
        return AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
    }
    
    private static SharedPreferences getSP()
    {
        return AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
    
    /**
     * @return 判断当前登录类型是否为SMC3
     */
    public static boolean isService3()
    {
        // Service type code 4 means SMC3 here; getInt returns -1 when the key is absent, so an
        // unset type never counts as SMC3.
        return getInt(SERVICE_TYPE) == 4;
    }
    
    /**
     * @return true登录方式为AD方式
     */
    public static boolean isAuthTypeAD()
    {
        // Auth type 2 marks AD domain login; an absent value reads as -1 and gives false.
        return getInt(AUTH_TYPE) == 2;
    }
    
    /**
     * @return 登录账号
     */
    public static String getLoginAccount()
    {
        return getString(LOGIN_ACCOUNT);
    }
    
    public static String getString(String key)
    {
        // A missing key yields the empty string rather than null.
        return getSP().getString(key, "");
    }
    
    public static void putString(String key, String value)
    {
        // apply returns before the disk write, but a read right after already sees the new value
        // because the in-memory copy is updated first.
        getEditor().putString(key, value).apply();
    }
    
    public static void putInt(String key, int value)
    {
        getEditor().putInt(key, value).apply();
    }
    
    public static int getInt(String key)
    {
        // -1 marks an absent key; use the two-argument form when -1 is a legal stored value.
        return getSP().getInt(key, -1);
    }
    
    public static int getInt(String key, int defValue)
    {
        return getSP().getInt(key, defValue);
    }
    
    public static void putBoolean(String key, boolean value)
    {
        getEditor().putBoolean(key, value).apply();
    }
    
    public static boolean getBoolean(String key, boolean defValue)
    {
        return getSP().getBoolean(key, defValue);
    }
    
    public static boolean getBoolean(String key)
    {
        
        // Absent keys read as false.
        return getBoolean(key, false);
    }
    
    /**
     * 清理配置
     * 
     * @param key
     */
    public static void remove(String key)
    {
        // Deleting the key makes later reads fall back to their defaults: empty string, -1 or
        // false.
        getEditor().remove(key).apply();
    }
}
