/*
 * Groups int codes for call status, join type, participant status, conference convene status and
 * conference protocol into nested annotation types, which serve only as namespaces.
 */
package com.ralreria.cloudlink.manager.call;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public @interface CallConst {
    /**
     * SOURCE retention means these annotations are dropped at compile time. The int fields are
     * compile-time constants that get inlined where they are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public abstract
    @interface CallStatus {
        /**
         * Codes start at 1. The same number appears in several groups (1 is IDLE,
         * CONF_VIDEO_COMING, IN_CONF, SCHEDULE and IDO_PROTOCOL), so a bare int does not say which
         * group it belongs to.
         */
        public static final int IDLE = 1;
        public static final int AUDIO_CALLING = 2;
        public static final int VIDEO_CALLING = 3;
        public static final int UNKNOWN = 4;
    }

    ;

    /**
     * 加入方式
     */
    @Retention(RetentionPolicy.SOURCE)
    public abstract
    @interface JoinType {
        public static final int CONF_VIDEO_COMING = 1;
        public static final int VOICE_CONF_COMING = 2;
        public static final int POINT_VIDEOED = 3;
        public static final int POINT_CALLED = 4;
    }

    ;

    /**
     * 参会者状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public abstract
    @interface ParticipantStatus {
        /**
         * UNKNOWN is -1, outside the 1 to 9 range of real states, so a range check of 1 to 9
         * excludes it.
         */
        public static final int UNKNOWN = -1;
        public static final int IN_CONF = 1;    // 与会
        public static final int CALLING = 2;    // 呼叫中
        public static final int JOINING = 3;    // 加入中
        public static final int LEAVED = 4;     // 已退出
        public static final int NO_EXIST = 5;      // 不存在
        public static final int BUSY = 6;      // 用户忙
        public static final int NO_ANSWER = 7;  // 无人接听
        public static final int REJECT = 8;     // 拒绝
        public static final int CALL_FAILED = 9;     // 呼叫失败
    }

    ;

    /**
     * 会议召开状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public abstract
    @interface ConfConveneStatus {
        /**
         * As with ParticipantStatus, UNKNOWN is -1 and the real states run from 1 to 4.
         */
        public static final int UNKNOWN = -1;
        // 预约
        public static final int SCHEDULE = 1;
        // 创建中
        public static final int CREATING = 2;
        // 进行中
        public static final int GOING = 3;
        // 结束
        public static final int DESTROYED = 4;
    }

    ;

    /**
     * 会议协议类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public abstract
    @interface ConfProtocol {
        // Ido入会
        public static final int IDO_PROTOCOL = 1;
        // rest入会
        public static final int REST_PROTOCOL = 2;
    }

    ;
}
