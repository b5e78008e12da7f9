package com.ralreria.commonlib.base.api;

/**
 * 用于API处理请求结果的回调接口
 *
 */
public interface ApiCallback{
	/**
	 * 请求成功
	 */
	void onSuccess();

	/**
	 * 请求失败
	 *
	 * @param code 失败状态码
	 * @param msg  失败信息
	 */
	void onError(int code, String msg);
}
