/*
 * Holds integer result codes for login, call, cascade and conference operations as public static
 * final ints, so callers can compare a reported code against a named value or switch over them.
 * The class has no methods or state. Each field is a compile-time constant, so its value is copied
 * into every class that reads it, and changing a value means rebuilding those callers. The values
 * fall into groups by their leading digits, and most of them carry a comment giving their meaning.
 */
package com.ralreria.cloudlink.utils;

public class TSDKErrorConstant {
    /**
     * The 67109xxx values below are not declared in numeric order, so search the whole list for a
     * value before adding a new code.
     */
    public static final int TSDK_ENCRYPTION_UNDER_ERROR_CODE = 67109073;// 参会的终端数量达到授权值，不能加密
    public static final int TSDK_VENUE_UNDER_ERROR_CODE = 67109075;// 当前会议中会场数目达到平台授权资源不允许继续增加会场
    public static final int TSDK_BROADBAND_UNDER_ERROR_CODE = 67109074;// 当前会议可用宽带已经达到平台授权资源数不允许增加会场
    public static final int TSDK_AUDIO_UNDER_ERROR_CODE = 67109076;// 当前会议中语音会场的数目已经达到平台音频授权资源数不允许再增加会场
    public static final int TSDK_SVC_PORT_UNDER_ERROR_CODE = 67109072;// 平台SVC端口授权资源不足
    public static final int TSDK_MCU_VIDEO_UNDER_ERROR_CODE = 67109071;// MCU视频资源不足
    public static final int TSDK_MCU_RESOURCE_UNDER_ERROR_CODE = 67109070;// MCU资源不来
    public static final int TSDK_MCU_OVER_LIMIT_ERROR_CODE = 67109068;// MUC达到会议参与最大数量
    public static final int TSDK_MUST_FORCED_ENCRYPT_CODE = 67109067;// 会议中有加密终端，且未设置强制加密，会议不允许加密
    public static final int TSDK_NOT_UPDATE_SETUP_CODE = 67109066;// 由于和春分会议分布在不同的服务器，春风pxy未和会议交互，无法对齐是否在召开会议，导致参会失败
    public static final int TSDK_NOT_LOADED_ERROR_CODE = 67109065;// 会议中有未被加载的终端，会议不允许参会当前终端
    public static final int TSDK_UNSUPPORTED_ENCRYPT_CODE = 67109064;// 终端不支持软件加密或硬件加密，不允许参会
    public static final int TSDK_SMC_BAN_MEETING_ERROR_CODE = 67109063;// SMC禁止召开会议
    public static final int TSDK_OVER_VENUE_ERROR_CODE = 67109062;// 添加的与会方数目超过会议最大会场数
    public static final int TSDK_VENUE_NUMBER_REPEAT_CODE = 67109061;// 与会方的号码重复
    public static final int TSDK_VENUE_HIGHER_MEETING_CODE = 67109060;// 会议级别高于当前终端级别
    public static final int TSDK_CONF_NOT_ACTIVITY_CODE = 67109056;//会议ID获取不到，会议不存在
    /**
     * This field has no comment of its own, and its value is one above
     * TSDK_CONF_NOT_ACTIVITY_CODE, so code that handles both cases has to test each value.
     */
    public static final int TSDK_CONF_NOT_EXIST_CODE = 67109057;
    public static final int TSDK_CANCEL_MEETING_NO_ACCESS_CODE = 67109055;//终端未加入会议，无法取消该会议
    public static final int TSDK_BOOK_MAX_LIMIT_ERROR_CODE = 67109058;// 不允许召开非绑定vmr资源的与会方
    /**
     * Two separate values share one description, so a check for a failed VMR password update has
     * to match both this value and the next.
     */
    public static final int UPDATE_VMR_PWD_ERROR_CODE1 = 67109101;// vmr的密码更新失败
    public static final int UPDATE_VMR_PWD_ERROR_CODE2 = 67109102;// vmr的密码更新失败
    public static final int TSDK_AUTHENTICATION_ERROR_CODE = 67108876;// Session认证失败
    public static final int TSDK_MCU_UNSUPPORTED_DATA_DEAL_CODE = 67109080;// MCU不支持当前数据处理方式
    /**
     * Each login code carries its value in its name, so changing a value also means renaming the
     * field, or the name will no longer match it.
     */
    public static final int LOGIN_ERROR_CODE_33554457 = 33554457;// 终端usb不存在
    public static final int TSDK_USER_ID_ERROR_CODE = 67108944;// 当时登录使用的id和密钥申请时使用的id不一致
    public static final int LOGIN_ERROR_CODE_33554466 = 33554466;// 终端NTP服务器配置错误
    public static final int LOGIN_ERROR_CODE_33554470 = 33554470;// 用户名中包含非法字符串或信息
    public static final int LOGIN_ERROR_CODE_33554444 = 33554444;// 帐号被锁定，帐号已连续7次登录失败，需要等待锁定时间结束
    public static final int LOGIN_ERROR_CODE_33554498 = 33554498;// 帐号密码错误
    public static final int LOGIN_ERROR_CODE_33554441 = 33554441;// TSDK与服务器已建立连接
    public static final int LOGIN_ERROR_CODE_33554446 = 33554446;// 无终端配置授权
    public static final int LOGIN_ERROR_CODE_33554448 = 33554448;// 服务器繁忙，请稍后重试
    public static final int LOGIN_ERROR_CODE_33554449 = 33554449;// 获取http地址失败
    public static final int LOGIN_ERROR_CODE_33554454 = 33554454;// Pcast注册失败
    public static final int LOGIN_ERROR_CODE_33554467 = 33554467;// 服务器无响应注册超时
    public static final int LOGIN_ERROR_CODE_33554482 = 33554482;// 用户被禁用
    public static final int LOGIN_ERROR_CODE_33554487 = 33554487;// 域子系统断链上报
    // 此处error code指的是获取层叠节点上报
    public static final int CALL_ERROR_CODE_50331659 = 50331659;// 终端与主会场不在同一会议
    public static final int CALL_ERROR_CODE_50331817 = 50331817;// 主会场名字信息缺失
    public static final int CALL_ERROR_CODE_50331754 = 50331754;// 没有解析到当前终端，无法层叠
    public static final int CALL_ERROR_CODE_50331769 = 50331769;// 层叠失败
    public static final int CALL_ERROR_CODE_50331750 = 50331750;// 当前会场正在层叠中
    public static final int CALL_ERROR_CODE_50331749 = 50331749;// 当前会议并未层叠任何会场
    public static final int CALL_ERROR_CODE_50331762 = 50331762;// 级联激活未成功
    /**
     * This field and the next have no comment, so their names and values are all that identify
     * them.
     */
    public static final int CALL_ERROR_CODE_50331801 = 50331801;
    /**
     * This field has the same value, 50331770, as TSDK_E_CALL_ERR_50331770 further down. The two
     * therefore cannot both be case labels in one switch, and a test against either name also
     * matches the other.
     */
    public static final int CALL_ERROR_CODE_50331770 = 50331770;
    /**
     * The negative values -101 and -1 lie outside every positive group here, so they never equal
     * any of the platform codes in this class.
     */
    public static final int TSDK_INIT_ERROR_CODE = -101;// 初始化失败错误码
    public static final int TSDK_QUEST_OVERTIME_CODE = -1;
    /**
     * This code and the other 67108xxx codes form a smaller group below the 67109xxx block.
     */
    public static final int TSDK_MEETING_OVERTIME_ERROR_CODE = 67108873;
    public static final int TSDK_MEETING_ING_NOT_CANCEL_CODE = 67108866;//有召开中的会议，不能取消该会议，点击会后会
    public static final int CALL_ERROR_CODE_50331648 = 50331648;// 呼叫失败，无错误信息
    public static final int CALL_ERROR_CODE_50331776 = 50331776;// 会议冲突
    public static final int CALL_ERROR_CODE_50331781 = 50331781;
    public static final int TSDK_NET_ERROR_CODE = 50331678;// 网络异常
    public static final int TSDK_GUEST_ACTIVITY_CONF_CODE = 67109098;//不允许预约反向邀请终端入会会议。
    public static final int TSDK_MEETING_HAND_UP_FIT_CODE = 67109018;//会议组织者挂断会议，不可重复挂断
    public static final int TSDK_MEETING_NOT_CHAIN_CODE = 67109039;//当前终端不是会议主席或非会议授权终端不能执行此操作
    public static final int TSDK_MEETING_EXIST_CHAIN_MAN_CODE = 67109022;//会议已经存在主席，无法设置新主席
    /**
     * This field has no comment. Its value sits between the VMR password codes and the conference
     * join codes listed further down.
     */
    public static final int TSDK_SMC_FLOW_CONTROL_CODE = 67109104;
    public static final int TSDK_NOT_SET_MAIN_VENUE_CODE = 67109069;//会议中无主会场终端 无法执行层叠
    public static final int TSDK_MCU_UNSUPPORTED_VIDEO_CODE = 67109077;//MCU不支持视频格式
    public static final int TSDK_MCU_UNSUPPORTED_AUDIO_DEAL_CODE = 67109079;//MCU不支持次音频处理方式
    /**
     * This is the same value as CALL_ERROR_CODE_50331770 above, so both names refer to one code.
     */
    public static final int TSDK_E_CALL_ERR_50331770 = 50331770;//当前会场正在层叠中，操作失败
    public static final int TSDK_E_CALL_NET_ERROR = 50331708;//网络异常, 呼叫失败
    public static final int TSDK_MCU_UNSUPPORTED_VIDEO_PS_CODE = 67109078;//MCU不支持视频PS格式
    /**
     * This value is written in hex, unlike the rest. In decimal it is 67108864, which is below
     * every other 67108xxx or 67109xxx value here, so it does not clash with any of them.
     */
    public static final int TSDK_GET_CONF_LIST_PAGINATION_FAILED = 0x4000000;//获取会议列表分页失败
    public static final int TSDK_MCU_UNSUPPORTED_ENCRYPT_CODE = 67109081;//会场未设置加密参数
    public static final int TSDK_JOIN_CONF_CERTIFICATE_FAILED = 67109106;//会议认证码校验失败
    public static final int TSDK_JOIN_CONF_BFCP_FAILED = 67109107;//共享启动失败（自定义）
    public static final int TSDK_JOIN_CONF_CONTROL_FAILED = 67109108;//会议控制号校验失败
    /**
     * A code added here must differ from every value above, except where two names are meant to
     * share one code.
     */
    public static final int TSDK_BOOK_MEETING_ERROR_CODE = 67109096;//创建即时会议的参数有误
}
