/*
 * Holds fixed int codes for API types and API event types as nested annotation types kept only at
 * source level.
 */
package com.ralreria.commonlib.base.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 此处用于定义与API相关的一些固定值
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Constant{

	@interface ApiType{
		int XY = 1;
		int POLY_COM = 2;
		int HUA_WEI = 3;
		/**
		 * DEF uses -1, outside the positive codes above.
		 */
		int DEF = -1;
	}

	/** 事件类型 */
	@interface APIEventType{
		/** 强制退出登陆 */
		int FORCE_LOGOUT = 1;

		/** 切换到后台 */
		int BACK_TO_DESK = 2;

		/** 回到应用 */
		int BACK_TO_APP = 3;

		/** 改变通话记录 */
		int CHANGE_CALL_RECORD = 4;

	}

}
