package com.ralreria.commonlib.base.api;

import android.app.Activity;
import android.content.Context;

import com.ralreria.commonlib.data.bean.common.BaseCallParams;
import com.ralreria.commonlib.data.bean.common.BaseConfig;
import com.ralreria.commonlib.data.bean.common.BaseLoginParams;

import java.util.List;

/**
 * 此处主要定义API与接口相关的内容
 *
 */
public interface API{
	/**
	 * Implementations report the outcome of init, login, logout, logUpload and makeCall through
	 * ApiCallback; logUpload also returns an int. TAG, like any interface field, is implicitly
	 * public static final and shared by all implementations.
	 */
	String TAG = "API";
	/******************************* 初始化 *******************************/
	/** 初始化API */
	void init(Context context, ApiCallback apiCallback);

	/** @return 初始化状态 */
	boolean isInitialize();

	/** Release all resources */
	void destroy();

	/** 设置配置 */
	void putConfig(BaseConfig config);

	/** @return config */
	BaseConfig getConfig();

	/******************************* 权限验证 *******************************/
	/** @return 获取该API需要用到的权限 */
	List<String> getPermissions();

	/******************************* 登陆模块 *******************************/
	/** @return 该API是否登陆 */
	boolean isLogin();

	// login
	void login(BaseLoginParams params, ApiCallback apiCallback);

	// logout
	void logout(ApiCallback apiCallback);

	// 日志文件上传
	int logUpload(String logFilePath, ApiCallback apiCallback);

	/******************************* 通话相关 *******************************/
	/**
	 * 发起通话
	 *
	 * @param activity
	 * @param params   通话请求的参数
	 * @param callback 通话是否成功的回调
	 */
	void makeCall(Activity activity, BaseCallParams params, ApiCallback callback);
}
