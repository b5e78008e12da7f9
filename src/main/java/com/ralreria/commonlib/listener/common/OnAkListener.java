/*
 * Generic callback whose single method takes one value of the type parameter.
 */
package com.ralreria.commonlib.listener.common;

/**
 * @Desc: 常用的回调
 */
public interface OnAkListener<V> {
	void onClick(V v);
}
