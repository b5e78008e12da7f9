package com.ralreria.commonlib.data.bean.common;

/**
 * <pre>
 *     desc   : 登录参数基类
 * </pre>
 */
public class BaseLoginParams {
}
