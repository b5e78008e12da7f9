/*
 * Hosts the two verification screens, SSO and SMS, and swaps between them from a radio group. On
 * creation it initializes VerifyApi, builds both fragments from the UserResultBean extra, adds the
 * SSO one to the content frame and wires the radio listener. Switching hides the outgoing fragment
 * and adds or shows the incoming one, so each keeps its state while hidden. Pressing back reports
 * a cancel to the shared login callback.
 */
package com.drabera.sdk.verify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drabera.sdk.R;
import com.drabera.sdk.core.Constants;
import com.drabera.sdk.core.ui.BaseActivity;
import com.drabera.sdk.user.bean.UserResultBean;
import com.drabera.sdk.verify.VerifyApi;
import com.drabera.sdk.verify.fragment.SmsVerifyFragment;
import com.drabera.sdk.verify.fragment.SsoVerifyFragment;

public class VerifyActivity extends BaseActivity {

    //fragment tag
    private String[] fragmentTags = new String[]{"SsoVerifyFragment", "SMSVerifyFragment"};

    private FragmentManager fragmentManager;

    private RadioGroup verifyGroup;

    /**
     * Tracks the visible fragment so switchContent can skip a switch to the one already shown.
     */
    private Fragment currentFragment;
    private SsoVerifyFragment ssoFragment;
    private SmsVerifyFragment smsFragment;

    private Bundle extras;
    private UserResultBean userResult;

    @Override
    protected int getLayoutId() {
        return R.layout.loginsdk_activity_verify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        initData();
        bindListeners();
    }

    /**
     * 监听返回键,通知调用方取消登陆
     */
    @Override
    public void onBackPressed() {
        // Clearing the callback after onCancel keeps it from being reported twice; the null check
        // covers a flow that already ended.
        if (Constants.loginCallback != null) {
            Constants.loginCallback.onCancel();
            Constants.loginCallback = null;
        }
        super.onBackPressed();
    }

    /**
     * 绑定事件监听
     */
    private void bindListeners() {
        verifyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the SSO button shows the SMS page.
                if (checkedId == R.id.loginsdk_rb_verify_sso) {
                    showSsoFragment();
                } else {
                    showSmsFragment();
                }
            }
        });
    }

    /**
     * 显示SSO认证页面
     */
    private void showSsoFragment() {
        switchContent(smsFragment, ssoFragment, 0);
    }

    /**
     * 显示短信认证页面
     */
    private void showSmsFragment() {
        switchContent(ssoFragment, smsFragment, 1);
    }

    /**
     * 查找控件
     */
    private void findViews() {
        verifyGroup = (RadioGroup) findViewById(R.id.loginsdk_radio_group_verify);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        VerifyApi.getInstance().init(this);
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
            if (extras != null) {
                // Both fragments receive the same UserResultBean through their own arguments.
                userResult = (UserResultBean) extras.getSerializable("UserResultBean");
                if(userResult!=null) {
                    ssoFragment = SsoVerifyFragment.newInstance(userResult);
                    smsFragment = SmsVerifyFragment.newInstance(userResult);
                }
            }
        }
        fragmentManager = getSupportFragmentManager();
        // The SSO fragment is added directly, without a tag, before any switching happens.
        fragmentManager.beginTransaction().add(R.id.loginsdk_fl_content, ssoFragment).commit();
        // With currentFragment already set to the SSO fragment, the showSsoFragment call that
        // follows finds nothing to change and commits nothing.
        currentFragment = ssoFragment;

        //默认显示sso
        showSsoFragment();
    }

    /**
     * 实现两个页面切换
     *
     * @param from         要被切换的fragment
     * @param to           要显示的fragment
     * @param currentIndex 要当前显示的fragmentTagIndex
     */
    public void switchContent(Fragment from, Fragment to, int currentIndex) {
        // Example: the first switch to SMS finds smsFragment not yet added, so it hides SSO and
        // adds SMS under tag index 1; switching back finds SSO added and only hides SMS and shows
        // SSO.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.loginsdk_fl_content, to, fragmentTags[currentIndex]).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }


}
