/*
 * Callback contract that receives an action string and a result of any type.
 */
package com.ralreria.cloudlink.manager;

public interface INotify {
	public void onEventNotify(String strAction, Object result);
}
