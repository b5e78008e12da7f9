/*
 * Broadcast receiver that ignores the intent's contents and asks the shared dispatcher to notify
 * every live network-state listener.
 */
package com.ralreria.commonlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		ReceiverChange.getInstance().networkStateChange();
	}
}
