package com.ralreria.commonlib.listener.common;

/**
 * @Desc: rv item点击回调
 */
public interface OnAkItemListener<V, T> {
	//View 点击的视图，T就是bean，position是index
	void onAkClick(V v, T t, int position);
}
