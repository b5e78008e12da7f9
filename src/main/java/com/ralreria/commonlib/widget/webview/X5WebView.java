/*
 * WebView from the X5 SDK that turns on JavaScript and DOM storage for every instance.
 */
package com.ralreria.commonlib.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * X5内核WebView：开启JS与DOM存储（页面通过addJavascriptInterface的桥调用APP）
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        // Both the code constructor and the XML constructor call init, so inflated views get the
        // same settings.
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
