/*
 * Hosts the add-participant web page in an X5 WebView inside ParticipantsActivity's overlay.
 * lazyLoad asks ParticipantAddPresenter to load, and the presenter can then use
 * addJavascriptInterface and loadUrl on this view. goBack hands control back to the activity's
 * hideAdd, passing on whether the list should reload.
 */
package com.ralreria.cloudlink.module.ui.fragment;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.module.contact.ParticipantAddContact;
import com.ralreria.cloudlink.module.presenter.ParticipantAddPresenter;
import com.ralreria.cloudlink.module.ui.ParticipantsActivity;
import com.ralreria.commonlib.base.parent.BaseFragment;
import com.ralreria.commonlib.widget.webview.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ParticipantAddFragment extends BaseFragment<ParticipantAddPresenter> implements ParticipantAddContact.IParticipantAddView
{

    private X5WebView mWebView;

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_webview;
    }

    @Override
    protected ParticipantAddPresenter createPresenter()
    {
        return new ParticipantAddPresenter(this);
    }

    @Override
    protected void initView()
    {
        mWebView = findViewById(R.id.webView);
        mWebView.setWebViewClient(new WebViewClient()
        {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Every navigation is loaded in this same WebView and reported as handled, so
                // links never leave the page's view.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // Any SSL error cancels the load instead of continuing.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    @Override
    protected void initListener()
    {

    }

    @Override
    protected void lazyLoad()
    {
        mPresenter.load();
    }

    @Override
    protected void stopLoad()
    {

    }

    @Override
    public void addJavascriptInterface(Object object)
    {
        // The object is exposed to page scripts under the name Android.
        mWebView.addJavascriptInterface(object, "Android");
    }

    @Override
    public void loadUrl(String url)
    {
        mWebView.loadUrl(url);
    }

    @Override
    public void goBack(boolean refresh)
    {
        // Casts the host to ParticipantsActivity, so this fragment works only when shown there;
        // refresh is passed straight to hideAdd.
        if (getActivity() != null) {
            ((ParticipantsActivity) getActivity()).hideAdd(refresh);
        }
    }

}
