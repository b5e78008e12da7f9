/*
 * Enumerates the conference operations, each bound to a fixed int code from 0 to 31, and converts
 * between codes and constants. getIndex and toString go from constant to code, and enumOf goes
 * from code back to constant.
 */
package com.huawei.ecterminalsdk.base;

/**
 * BEGIN (0) and BUTT (31) are marked by their own comments as the start flag and the maximum
 * value, enclosing the operations 1 through 30. Codes are consecutive and unique, so enumOf can
 * find at most one match.
 */
public enum TsdkConfOperationType {
    /**
     * 会议操作开始标识
     */
    TSDK_E_CONF_OPERATION_BEGIN(0),

    /**
     * 升级会议请求
     */
    TSDK_E_CONF_UPGRADE_CONF(1),

    /**
     * 静音会场。
     */
    TSDK_E_CONF_MUTE_CONF(2),

    /**
     * 解除静音会场。
     */
    TSDK_E_CONF_UNMUTE_CONF(3),

    /**
     * 锁定会议。
     */
    TSDK_E_CONF_LOCK_CONF(4),

    /**
     * 解锁会议。
     */
    TSDK_E_CONF_UNLOCK_CONF(5),

    /**
     * 添加与会者。
     */
    TSDK_E_CONF_ADD_ATTENDEE(6),

    /**
     * 删除与会者。
     */
    TSDK_E_CONF_REMOVE_ATTENDEE(7),

    /**
     * 重呼与会者, 会议中呼叫不在会场的与会者。
     */
    TSDK_E_CONF_REDIAL_ATTENDEE(8),

    /**
     * 挂断与会者。
     */
    TSDK_E_CONF_HANG_UP_ATTENDEE(9),

    /**
     * 静音与会者。
     */
    TSDK_E_CONF_MUTE_ATTENDEE(10),

    /**
     * 解静音与会者。
     */
    TSDK_E_CONF_UNMUTE_ATTENDEE(11),

    /**
     * 举手。
     */
    TSDK_E_CONF_SET_HANDUP(12),

    /**
     * 取消举手。
     */
    TSDK_E_CONF_CANCLE_HANDUP(13),

    /**
     * 设置会议视频模式。
     */
    TSDK_E_CONF_SET_VIDEO_MODE(14),

    /**
     * 选看与会者。
     */
    TSDK_E_CONF_WATCH_ATTENDEE(15),

    /**
     * 广播指定与会者。
     */
    TSDK_E_CONF_BROADCAST_ATTENDEE(16),

    /**
     * 取消广播指定与会者。
     */
    TSDK_E_CONF_CANCEL_BROADCAST_ATTENDEE(17),

    /**
     * 申请主席。
     */
    TSDK_E_CONF_REQUEST_CHAIRMAN(18),

    /**
     * 释放主席。
     */
    TSDK_E_CONF_RELEASE_CHAIRMAN(19),

    /**
     * 会议延期。
     */
    TSDK_E_CONF_POSTPONE_CONF(20),

    /**
     * 请求演讲者。
     */
    TSDK_E_CONF_REQUEST_PRESENTER(21),

    /**
     * 设置/取消演讲者。
     */
    TSDK_E_CONF_SET_PRESENTER(22),

    /**
     * 开始录播。
     */
    TSDK_E_CONF_START_RECORD_BROADCAST(23),

    /**
     * 停止录播。
     */
    TSDK_E_CONF_STOP_RECORD_BROADCAST(24),

    /**
     * 开始直播。
     */
    TSDK_E_CONF_START_LIVE_BROADCAST(25),

    /**
     * 停止直播。
     */
    TSDK_E_CONF_STOP_LIVE_BROADCAST(26),

    /**
     * 点名。
     */
    TSDK_E_CONF_ROLL_CALL(27),

    /**
     * 设置混合画面
     */
    TSDK_E_CONF_SET_MIXED_PICTRUE(28),

    /**
     * 按SVC与会者订阅图像。
     */
    TSDK_E_CONF_WATCH_SVC_ATTENDEE(29),

    /**
     * 会议字幕动态开关
     */
    TSDK_E_CONF_CONF_SUBTITLE_SWITCH(30),

    /**
     * 会议操作枚举值最大值
     */
    TSDK_E_CONF_OPERATION_BUTT(31),
    ;
    private int index;

    TsdkConfOperationType(int t) {
        index = t;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        // Returns the numeric code rather than the constant name, so TSDK_E_CONF_MUTE_CONF prints
        // as "2"; name() gives the identifier.
        return String.valueOf(index);
    }

    /**
     * Scans values() in order and returns the constant whose code equals index, so enumOf(5) gives
     * TSDK_E_CONF_UNLOCK_CONF. Any code outside 0..31, such as -1 or 32, yields null, which
     * callers must check.
     */
    public static TsdkConfOperationType enumOf(int index) {
        for (TsdkConfOperationType transType : TsdkConfOperationType.values()) {
            if (transType.index == index) {
                return transType;
            }
        }
        return null;
    }
}
