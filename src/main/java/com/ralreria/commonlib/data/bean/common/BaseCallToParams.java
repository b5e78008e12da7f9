package com.ralreria.commonlib.data.bean.common;

/**
 * <pre>
 *     desc   : 第三方会议APP呼叫参数基类
 * </pre>
 */
public class BaseCallToParams {
}
