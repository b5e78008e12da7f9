package com.ralreria.cloudlink.utils;

/**
 * project:用来统一管理Activity 接收启动 & 携带的参数
 */
public @interface ParamsConst
{
    /**
     * 通话对象
     */
    String CALL_INFO = "callInfo";
    
    /**
     * 与会成员
     */
    String WATCH_MEMBER = "watchMember";
    
    /**
     * 获取所在哪一页： 会议界面
     */
    String PAGE_INDEX = "pageIndex";
    
    /**
     * 专属与hw，获取confer_id ucap ID
     */
    String UCAP_CONFER_ID = "ucap_confer_id";
    
    /**
     * Each value is the extra key shared by the sender and the receiving Activity. Both sides must
     * use the constant, because a retyped string that differs finds nothing.
     */
    String UCAP_CLOLD_CONFER = "ucap_clold_confer";
    
    /**
     * 专属与hw，Watch ucapcall id
     */
    String UCAP_WATCH_ID = "ucap_watch_id";
    
    /**
     * 会议成员list
     */
    String MEMBER_LIST = "memberList";
    
    /**
     * 判断辅流内容信息 （多方会议、辅流展示）
     */
    String AUX_DATA = "auxData";
    
    /**
     * 辅流回调码 （多方会议、辅流展示）
     */
    String AUX_RESULT_CODE = "auxResultCode";
    
    /**
     * 是否展示辅流界面(选择观看后,值为true)
     */
    String HAS_AUX = "hasAux";

    String FOREGROUND_PARAM = "foregroundParam";
    
    /**
     * uCAP 通话对list
     */
    String UCAP_CALL_INFO = "ucapCallInfo";
}
