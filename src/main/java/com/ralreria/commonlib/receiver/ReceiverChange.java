/*
 * Keeps one process-wide registry of phone-state and network-state listeners and fans each
 * broadcast out to them. Listeners are held through weak references, so registering does not keep
 * a listener alive. A collected listener is skipped during dispatch, but its empty reference stays
 * in the list. Each list is created on first registration, so dispatch, unregister and clear do
 * nothing before that.
 */
package com.ralreria.commonlib.receiver;

import android.content.Intent;

import com.ralreria.commonlib.listener.NetworkStateListener;
import com.ralreria.commonlib.listener.PhoneStateListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 广播通知处理类
 */
public class ReceiverChange {
	//单例
	private static ReceiverChange instance;
	//电话回调
	private List<WeakReference<PhoneStateListener>> mPhoneStateChangeList;
	//网络回调
	private List<WeakReference<NetworkStateListener>> mNetworkStateChangeList;

	private ReceiverChange() {

	}

	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * creating an instance.
	 */
	public static ReceiverChange getInstance() {
		if (instance == null) {
			synchronized (ReceiverChange.class) {
				if (instance == null) {
					instance = new ReceiverChange();
				}
			}
		}
		return instance;
	}

	//清理
	public void clear() {
		// Empties both lists but keeps them allocated, so later registrations reuse them.
		if (mPhoneStateChangeList != null) {
			mPhoneStateChangeList.clear();
		}
		if (mNetworkStateChangeList != null) {
			mNetworkStateChangeList.clear();
		}
	}

	//-----------电话监听分发--------------

	/**
	 * 注册电话状态回调
	 */
	public void registerPhoneStateListener(PhoneStateListener listener) {
		if (mPhoneStateChangeList == null) {
			mPhoneStateChangeList = new ArrayList<>();
		}
		WeakReference<PhoneStateListener> weakReference = new WeakReference<>(listener);
		// A listener registered twice is stored twice and notified twice per broadcast, and a
		// single unregister call removes both entries.
		mPhoneStateChangeList.add(weakReference);
	}

	/**
	 * 解绑电话状态回调
	 */
	public void unRegisterPhoneStateListener(PhoneStateListener listener) {
		if (mPhoneStateChangeList != null) {
			// Matches by identity, not equals, and cleared references never match, so they are not
			// removed here.
			mPhoneStateChangeList.removeIf(e -> e != null && e.get() != null && e.get() == listener);
		}
	}

	/**
	 * 接收电话广播,来电信息
	 */
	public void phoneStateChange(Intent intent) {
		if (mPhoneStateChangeList != null) {
			// Listeners must not register or unregister from inside their callback, since the
			// ArrayList is iterated directly and a change mid-loop throws
			// ConcurrentModificationException.
			for (WeakReference<PhoneStateListener> weakReference : mPhoneStateChangeList) {
				if (weakReference != null && weakReference.get() != null) {
					weakReference.get().onPhoneStateChange(intent);
				}
			}
		}
	}

	//-----------网络状态回调--------------

	public void registerNetworkStateListener(NetworkStateListener listener) {
		if (mNetworkStateChangeList == null) {
			mNetworkStateChangeList = new ArrayList<>();
		}
		WeakReference<NetworkStateListener> weakReference = new WeakReference<>(listener);
		mNetworkStateChangeList.add(weakReference);
	}

	/**
	 * 解绑网络状态回调
	 */
	public void unRegisterNetworkStateListener(NetworkStateListener listener) {
		if (mNetworkStateChangeList != null) {
			mNetworkStateChangeList.removeIf(e -> e != null && e.get() != null && e.get() == listener);
		}
	}

	/**
	 * 网络广播类
	 */
	public void networkStateChange() {
		if (mNetworkStateChangeList != null) {
			for (WeakReference<NetworkStateListener> weakReference : mNetworkStateChangeList) {
				if (weakReference != null && weakReference.get() != null) {
					weakReference.get().onNetworkStateChange();
				}
			}
		}
	}

}
