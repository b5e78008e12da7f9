/*
 * Hosts the main web page in an X5WebView and lets the presenter drive it through loadUrl, reLoad
 * and a JavaScript bridge. A tapped link stays in the view only when its authority matches the
 * stored server address; others go out through an ACTION_VIEW intent. Certificate errors cancel
 * the load, and load errors show a retry layout. The back key steps back through web history and,
 * at its start, asks to log out and exit; an APIEvent of type 1 forces a logout after a one-button
 * dialog. Pause, resume and destroy are forwarded to the web view.
 */
package com.ralreria.mobilemeetingmgr.module.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.commonlib.base.utils.ActivityTaskMgr;
import com.ralreria.commonlib.data.bean.common.BaseCallParams;
import com.ralreria.commonlib.data.bean.event.APIEvent;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.widget.webview.X5WebView;
import com.ralreria.factory.RalreRia;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.HomeContact;
import com.ralreria.mobilemeetingmgr.module.presenter.HomePresenter;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContact.IHomeView {

    private ConstraintLayout layoutNetError;
    private ProgressBar      mProgressBar;
    private X5WebView        mWebView;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With history left, the key only steps back one page and is reported as not consumed.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return false;
            } else {
                showAlertNoCancel(R.string.dialog_prompt, R.string.exit_prompt, dialog -> {
                    dialog.hide();
                    // The SDK is logged out first, then every activity is closed, then
                    // exitSystem() runs.
                    mPresenter.logoutSdk();
                    ActivityTaskMgr.getInstance().exit();
                    ActivityTaskMgr.getInstance().exitSystem();
                });
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field is assigned in initView; the check keeps these callbacks from failing while it
        // is still null.
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiEvent(APIEvent event) {
        switch (event.getEventType()) {
            // Type 1 is the only event handled here; the dialog has a single button, so the user
            // can only accept the logout.
            case 1:
                showAlertOneButtonNoCancel(R.string.dialog_prompt, R.string.force_logout,
                        akDialog -> {
                            akDialog.hide();
                            mPresenter.logout();
                        });
                break;
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        //设置按钮
        findViewById(R.id.iv_setting).setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View view) {
                mPresenter.jumpToSetting();
            }
        });
        findViewById(R.id.btn_reload).setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View view) {
                // The reload starts before the error layout is hidden; if the page fails again,
                // onReceivedError shows the layout once more.
                reLoad();
                networkIsError(false);
            }
        });
        layoutNetError = findViewById(R.id.layout_net_error);
        mProgressBar = findViewById(R.id.progress_bar);
        mWebView = findViewById(R.id.webView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // 服务器的链接在当前WebView中打开；外部链接交给浏览器，外部页面够不到本地接口
                Uri link = Uri.parse(url);
                // An authority joins user info, host and port, so host and port must both match.
                // Take a server address whose authority is host:8443: a link with authority
                // host:8443 stays here, while host:80 or otherhost:8443 leaves through
                // ACTION_VIEW.
                if (TextUtils.equals(link.getAuthority(), Uri.parse(CommonData.getInstance().getServerAddress()).getAuthority())) {
                    webView.loadUrl(url);
                } else {
                    jumpTo(new Intent(Intent.ACTION_VIEW, link));
                }
                // Returning true means the web view never loads a link on its own.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时中止加载
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int i, String s, String s1) {
                // Any error reported through this callback shows the retry layout, which stays
                // until the reload button hides it.
                super.onReceivedError(view, i, s, s1);
                //网络错误
                networkIsError(true);
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it and sets its position, so 40
                // shows a bar at 40.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(webView, newProgress);
            }
        });
    }

    //=====================================================================================
    //
    //                      IHomeView接口实现
    //
    //=====================================================================================

    @Override
    public void makeCall(BaseCallParams callParams, ApiCallback callback) {
        RalreRia.getInstance().makeCall(this, callParams, callback);
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void reLoad() {
        mWebView.reload();
    }

    @Override
    public void addJavascriptInterface(Object bridge) {
        // Page scripts reach the presenter's bridge object under the fixed name Android, as
        // window.Android.
        mWebView.addJavascriptInterface(bridge, "Android");
    }

    @Override
    public void networkIsError(boolean error) {
        layoutNetError.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

}
