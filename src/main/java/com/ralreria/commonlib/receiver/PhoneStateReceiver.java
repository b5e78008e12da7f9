/*
 * Broadcast receiver that hands each intent unchanged to the shared dispatcher, which passes it to
 * every live phone-state listener.
 */
package com.ralreria.commonlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PhoneStateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		ReceiverChange.getInstance().phoneStateChange(intent);
	}
}
