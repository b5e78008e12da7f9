/*
 * Callback with no arguments that fires when the network state changes.
 */
package com.ralreria.commonlib.listener;

/**
 * 网络状态变化回调
 */
public interface NetworkStateListener {
    void onNetworkStateChange();
}
