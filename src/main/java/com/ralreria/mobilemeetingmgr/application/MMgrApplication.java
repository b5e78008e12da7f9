/*
 * Sets up app-wide services when the process starts. onCreate sets the upload_log flag to false,
 * then hands receiver registration, OkGo setup, QbSdk setup and the start of UploadLogService to
 * the executor from BaseApplication, so none of them block onCreate. That work may still be
 * running after onCreate returns, so other code cannot assume OkGo or QbSdk are ready at that
 * point.
 */
package com.ralreria.mobilemeetingmgr.application;

import android.content.Intent;

import com.ralreria.commonlib.base.parent.BaseApplication;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.commonlib.utils.log.LogUtil;
import com.ralreria.mobilemeetingmgr.service.UploadLogService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MMgrApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Done synchronously, before the background work, so the flag is already false when
        // UploadLogService is started.
        ConfigUtils.putBoolean("upload_log", false);
        getExecutorService().execute(() -> {
            registerNetworkReceiver();
            registerPhoneStateReceiver();
            registerAppUpdateReceiver();
            initOkGo();
            initTBS();
            startService(new Intent(MMgrApplication.this, UploadLogService.class));
        });
    }

    public void initTBS(){

        // These settings go to initTbsSettings before initX5Environment runs.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);


        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调
                LogUtil.d("MMgr"," onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 15000 ms, that is 15 seconds, for each of the read, write and connect timeouts.
        builder.readTimeout(15000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(15000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
        HttpHeaders headers = new HttpHeaders();
        // The token is read once, when the client is set up, and is added as a common header on
        // requests made through OkGo.
        headers.put("token", CommonData.getInstance().getToken());
        OkGo.getInstance().init(this).setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(1)
                .addCommonHeaders(headers);
    }
}
