/*
 * Entry screen offering two login routes and a settings link, where either login screen opens only
 * if the presenter's address-setting check passes. On start it makes the status bar transparent
 * and requests whatever runtime permissions the presenter returns. Every time the window regains
 * focus the presenter's privacy check runs, and it answers through showPrivacyPop or
 * hidePrivacyPop. The privacy popup is built on first use and then reused. Pressing back asks
 * ActivityTaskMgr to exit the whole app.
 */
package com.ralreria.mobilemeetingmgr.module.ui;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.commonlib.base.utils.ActivityTaskMgr;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.listener.common.OnAkListener;
import com.ralreria.commonlib.utils.ConvertUtils;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.utils.statusbar.StatusBarUtil;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.LoginChooseContact;
import com.ralreria.mobilemeetingmgr.module.presenter.LoginChoosePresenter;
import com.ralreria.mobilemeetingmgr.widget.PrivacyPopupWindow;

public class LoginChooseActivity extends BaseActivity<LoginChoosePresenter> implements LoginChooseContact.ILoginChooseView
{
    /**
     * Arbitrary request code, used only to match this activity's own request in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CODE = 1001;

    private TextView tvVersion;

    /**
     * Stays null until the first showPrivacyPop call, then the same instance is reused.
     */
    private PrivacyPopupWindow mPrivacyPopupWindow;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_login_choose;
    }

    @Override
    protected void initView()
    {
        ImageView ivFd = findViewById(R.id.iv_fd);
        ImageView ivHna = findViewById(R.id.iv_hna);
        TextView tvFd = findViewById(R.id.tv_fd);
        TextView tvHna = findViewById(R.id.tv_hna);
        // Both labels have exactly four characters before the CRLF, which is the span boundary
        // setTextStyle hard-codes.
        tvFd.setText(setTextStyle("示例企业\r\n登录入口"));
        tvHna.setText(setTextStyle("航空集团\r\n登录入口"));

        tvVersion = findViewById(R.id.tv_version);

        ivFd.setOnClickListener(new OnFastListener()
        {

            @Override
            public void onFastClick(View v)
            {
                // If the presenter's check returns false, nothing happens on this click.
                if (mPresenter.checkAddressSetting())
                {
                    mPresenter.jumpTo(LoginFDActivity.class);
                }
            }
        });

        ivHna.setOnClickListener(new OnFastListener()
        {

            @Override
            public void onFastClick(View v)
            {
                if (mPresenter.checkAddressSetting())
                {
                    mPresenter.jumpTo(LoginHNAActivity.class);
                }
            }
        });

        findViewById(R.id.tv_setting).setOnClickListener(new OnFastListener()
        {
            @Override
            public void onFastClick(View v)
            {
                mPresenter.jumpTo(SettingActivity.class);
            }
        });
    }

    @Override
    public void showPrivacyPop(OnAkListener<PopupWindow> onAgreeClickListener, OnAkListener<PopupWindow> onRejectClickListener)
    {
        // The privacy check reruns on every focus gain, so this guard stops a second show. While
        // the popup is open, listeners passed in a later call are ignored.
        if (mPrivacyPopupWindow != null && mPrivacyPopupWindow.isShowing())
        {
            return;
        }

        if (mPrivacyPopupWindow == null)
        {
            mPrivacyPopupWindow = new PrivacyPopupWindow(this);
        }

        // Listeners are set again on every show, so the reused popup always calls the latest
        // callbacks.
        mPrivacyPopupWindow.setOnAgreeClickListener(onAgreeClickListener);
        mPrivacyPopupWindow.setOnRejectClickListener(onRejectClickListener);
        mPrivacyPopupWindow.show(findViewById(R.id.content));

    }

    @Override
    public void hidePrivacyPop()
    {
        if (mPrivacyPopupWindow != null && mPrivacyPopupWindow.isShowing())
        {
            mPrivacyPopupWindow.hide();
        }
    }

    @Override
    protected LoginChoosePresenter createPresenter()
    {
        return new LoginChoosePresenter(this);
    }

    @Override
    public void start()
    {
        StatusBarUtil.transparencyBar(this);
        String[] permissions = mPresenter.getPermissions();
        // An empty array means nothing needs asking, so no system dialog is raised.
        if (permissions.length > 0)
        {
            requestPermissions(permissions, REQUEST_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE)
        {
            // Stops at the first denied entry, so at most one toast appears. An empty
            // grantResults, as when the request is cancelled, shows nothing.
            for (int i = 0; i < grantResults.length; i++)
            {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                {
                    ToastUtils.showToast(R.string.prop_permission_denied);
                    return;
                }
            }
        }
    }

    @Override
    public void setVersion(String v)
    {
        tvVersion.setText(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Exits the app on back, yet still passes the event to super afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            ActivityTaskMgr.getInstance().exitSystem();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Focus also returns after a dialog closes or another activity finishes, so this check can
        // run many times.
        if (hasFocus)
        {
            mPresenter.checkPrivacy();
        }
    }

    /**
     * Requires content of at least four characters, or setSpan throws. For "示例企业\r\n登录入口" (length
     * 10), indices 0–3 get 20dp bold and indices 4–9, including CR and LF, get 14dp.
     */
    private SpannableString setTextStyle(String content)
    {
        SpannableString ss = new SpannableString(content);
        //放大
        ss.setSpan(new AbsoluteSizeSpan(ConvertUtils.dp2px(20)), 0, 4, 0);
        //加粗
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);

        //设置字号
        ss.setSpan(new AbsoluteSizeSpan(ConvertUtils.dp2px(14)), 4, ss.length(), 0);
        return ss;
    }
}
