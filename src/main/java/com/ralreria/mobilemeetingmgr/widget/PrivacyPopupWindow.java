/*
 * Shows the privacy policy in a WebView inside a centered popup with agree and reject buttons, and
 * agree stays disabled until the checkbox is ticked. The constructor builds the content view, show
 * creates the PopupWindow, and both listeners receive that window so the caller can close it. The
 * page loads from the server address when a host is set and from a bundled asset otherwise. Load,
 * SSL and main-page HTTP errors switch the page to the asset. hide clears both the window and the
 * content view.
 */
package com.ralreria.mobilemeetingmgr.widget;

import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.listener.common.OnAkListener;
import com.ralreria.commonlib.utils.app.DeviceManager;
import com.ralreria.mobilemeetingmgr.R;

public class PrivacyPopupWindow
{
    private PopupWindow               mPop;
    private View                      mContentView;
    /**
     * Both listeners are handed mPop, which is null until show has been called.
     */
    private OnAkListener<PopupWindow> mOnAgreeClickListener;
    private OnAkListener<PopupWindow> mOnRejectClickListener;

    public PrivacyPopupWindow (Context context)
    {
        initView(context);
    }

    public void setOnAgreeClickListener (OnAkListener<PopupWindow> onAgreeClickListener)
    {
        this.mOnAgreeClickListener = onAgreeClickListener;
    }

    public void setOnRejectClickListener (OnAkListener<PopupWindow> onRejectClickListener)
    {
        this.mOnRejectClickListener = onRejectClickListener;
    }

    private void initView (Context context)
    {
        mContentView = View.inflate(context, R.layout.layout_privacy, null);
        final WebView webView = mContentView.findViewById(R.id.web_view);
        CheckBox checkbox = mContentView.findViewById(R.id.checkbox);
        Button btn_confirm = mContentView.findViewById(R.id.btn_confirm);
        Button btn_cancel = mContentView.findViewById(R.id.btn_cancel);
        // Starts disabled; the checkbox listener below is the only thing that enables it.
        btn_confirm.setEnabled(false);
        if (TextUtils.isEmpty(CommonData.getInstance().getHost()))
        {
            webView.loadUrl("file:///android_asset/www/privacy.html");
        }
        else
        {
            // The path is appended with no separator, so getServerAddress must end with a slash
            // for the URL to be valid.
            webView.loadUrl(String.format("%sconfApp/policy/privacy.html", CommonData.getInstance().getServerAddress()));
        }


        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request)
            {
                // Every link opens inside this same WebView, and returning true marks the
                // navigation as handled.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error)
            {
                // 证书无效时不继续加载，改为显示本地隐私政策
                handler.cancel();
                // Any SSL or load error, or an HTTP error on the main page, replaces the page
                // with the bundled copy, so the policy text stays readable.
                webView.loadUrl("file:///android_asset/www/privacy.html");
            }

            @Override
            public void onReceivedHttpError (WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
            {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only a failing main page triggers the fallback, so a broken sub-resource such as
                // an image doesn't replace the page.
                if (request.isForMainFrame())
                {
                    webView.loadUrl("file:///android_asset/www/privacy.html");
                }
            }

            @Override
            public void onReceivedError (WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError(view, request, error);
                // Unlike the HTTP case, this falls back on any failed request, not only the main
                // frame.
                webView.loadUrl("file:///android_asset/www/privacy.html");
            }
        });

        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btn_confirm.setEnabled(isChecked);
        });

        btn_confirm.setOnClickListener(v -> {
            // A click made before a listener is set does nothing.
            if (mOnAgreeClickListener != null)
            {
                mOnAgreeClickListener.onClick(mPop);
            }
        });

        btn_cancel.setOnClickListener(v -> {
            if (mOnRejectClickListener != null)
            {
                mOnRejectClickListener.onClick(mPop);
            }
        });
    }


    public void show (View showView)
    {
        // The size is a fraction of the screen, truncated by the cast: on a 1080 by 2340 screen it
        // is 918 by 1918 (2340 × 0.82 = 1918.8).
        mPop = new PopupWindow(mContentView,
                (int) (DeviceManager.getScreenWidth() * 0.85), (int) (DeviceManager.getScreenHeight() * 0.82));
        // Without focus or outside touch, back presses and taps outside don't close the popup, so
        // closing is left to the listeners.
        mPop.setFocusable(false);
        mPop.setOutsideTouchable(false);
        mPop.setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getContext(), R.drawable.shape_privacy));
        mPop.showAtLocation(showView, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing ()
    {
        // Returns false before show and after hide, since mPop is null in both cases.
        if (mPop != null)
        {
            return mPop.isShowing();
        }
        return false;
    }

    public void hide ()
    {
        // Dismisses only while showing, then drops both references.
        if (mPop != null && mPop.isShowing())
        {
            mPop.dismiss();
            mPop = null;
            mContentView = null;
        }
    }
}
