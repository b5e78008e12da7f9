package com.ralreria.mobilemeetingmgr.module.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.PrivacyContact;
import com.ralreria.mobilemeetingmgr.module.presenter.PrivacyPresenter;

/**
 * Privacy policy page opened from the settings. The presenter picks the server copy or the bundled
 * one; this view only shows it.
 */
public class PrivacyActivity extends BaseActivity<PrivacyPresenter> implements PrivacyContact.IPrivacyView
{
    private WebView mWebView;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_privacy;
    }

    @Override
    protected PrivacyPresenter createPresenter()
    {
        return new PrivacyPresenter(this);
    }

    @Override
    protected void initView()
    {
        initToolbar(findViewById(R.id.toolbar), R.string.privacy_policy);
        mWebView = findViewById(R.id.web_view);
        // Links open inside this page, as in the privacy popup.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadUrl(String url)
    {
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mWebView.destroy();
    }
}
