/*
 * Sets up process-wide services when the application starts: shared context, logging, common data,
 * a crash handler whose callback exits the system, app and activity lifecycle observers, and a log
 * line with device and package version details. Subclasses also get a lazily created two-thread
 * pool and helpers that register broadcast receivers for connectivity changes, outgoing calls and
 * package replacement, which they call as needed.
 */
package com.ralreria.commonlib.base.parent;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.base.utils.ActivityLifecycle;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.base.utils.AppLifecycleObserver;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.receiver.AppUpdateReceiver;
import com.ralreria.commonlib.receiver.NetworkStateReceiver;
import com.ralreria.commonlib.receiver.PhoneStateReceiver;
import com.ralreria.commonlib.utils.app.DeviceManager;
import com.ralreria.commonlib.utils.app.PackageUtils;
import com.ralreria.commonlib.utils.log.CrashUtil;
import com.ralreria.commonlib.utils.log.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能描述： Application基类
 *
 */
public class BaseApplication extends Application{

	private ExecutorService mExecutorService;

	/** 获取两个线程的线程池 */
	protected ExecutorService getExecutorService(){
		// The pool is created on the first request and the same pool is returned on later calls.
		if(mExecutorService == null){
			mExecutorService = Executors.newFixedThreadPool(2);
		}
		return mExecutorService;
	}

	@CallSuper
	@Override
	public void onCreate(){
		// The numbered steps run in this order; AppContext is set first because step 6 reads its
		// format string through AppContext.
		super.onCreate();
		//1.设置APPContext的上下文
		AppContext.init(this);

		//2.log初始化
		LogUtil.init(false, true);

		//serverProtocol设置
		CommonData.getInstance().setServerProtocol(true);
		//3.init数据
		CommonData.getInstance().init();

		//4.异常捕获
		CrashUtil.getInstance().init(() -> CrashUtil.getInstance().exitSystem());

		//5.注册app生命周期监听者
		ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());

		//6.输出设备的版本信息
		LogUtil.i("MMgr", String.format(AppContext
				.getString(R.string.phone_base_info), DeviceManager
				.getDeviceBrand(), DeviceManager
				.getSystemModel(), DeviceManager
				.getSystemVersion(), DeviceManager
				.getAPIVersion(), PackageUtils
				.getVersionCode(this), PackageUtils
				.getVersionName(this)));

		//7.添加Activity生命周期观察者
		registerActivityLifecycleCallbacks(new ActivityLifecycle());
	}

	/** 注册网络状态监听 */
	protected void registerNetworkReceiver(){
		// Each call registers a new receiver instance, and that receiver is not kept in a field.
		NetworkStateReceiver networkStateReceiver = new NetworkStateReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkStateReceiver, intentFilter);
	}

	/** 注册通话状态监听 */
	protected void registerPhoneStateReceiver(){
		PhoneStateReceiver phoneStateReceiver = new PhoneStateReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
		registerReceiver(phoneStateReceiver, intentFilter);
	}

	/** 注册APP更新监听 */
	protected void registerAppUpdateReceiver(){
		AppUpdateReceiver appUpdateReceiver = new AppUpdateReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
		// ACTION_PACKAGE_REPLACED intents carry a package: data URI, so without this scheme the
		// filter would not match them.
		intentFilter.addDataScheme("package");
		registerReceiver(appUpdateReceiver, intentFilter);
		// The same receiver is also registered for ACTION_MY_PACKAGE_REPLACED, which is sent only
		// for this app's own update and needs no data scheme.
		registerReceiver(appUpdateReceiver, new IntentFilter(Intent.ACTION_MY_PACKAGE_REPLACED));
	}
}
