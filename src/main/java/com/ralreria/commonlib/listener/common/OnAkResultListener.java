/*
 * Generic callback whose single method takes a source value and a result value.
 */
package com.ralreria.commonlib.listener.common;

/**
 * @Desc: 返回值的回调
 */
public interface OnAkResultListener<V, T> {
	public void onClick(V v, T result);

}
