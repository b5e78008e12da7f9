/*
 * Settings menu whose four rows share one click listener that routes by view id to
 * presenter.jumpTo. The presenter supplies the version text and decides whether the
 * video-definition row is visible. The row's visibility and that of view line_6 always change
 * together.
 */
package com.ralreria.mobilemeetingmgr.module.ui;

import android.view.View;
import android.widget.TextView;

import com.ralreria.cloudlink.module.ui.DefinitionSettingActivity;
import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.SettingContact;
import com.ralreria.mobilemeetingmgr.module.presenter.SettingPresenter;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContact.ISettingView
{
    private TextView tvVersion;
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter()
    {
        return new SettingPresenter(this);
    }

    @Override
    protected void initView()
    {
        initToolbar(findViewById(R.id.toolbar), R.string.setting);

        tvVersion = findViewById(R.id.tv_version);
        // The listener field is initialised when the activity object is constructed, so it is
        // already set when initView uses it.
        findViewById(R.id.tv_feedback).setOnClickListener(onFastListener);
        findViewById(R.id.tv_privacy).setOnClickListener(onFastListener);
        findViewById(R.id.tv_server_address).setOnClickListener(onFastListener);
        findViewById(R.id.tv_definition_setting).setOnClickListener(onFastListener);

    }

    @Override
    public void setVersion(String v)
    {
        tvVersion.setText(v);
    }

    @Override
    public void setVideoDefinitionVisible(boolean isDefinitionVisible){
        // Hides or shows the definition row and line_6 together, so one can never appear without
        // the other.
        findViewById(R.id.tv_definition_setting).setVisibility(isDefinitionVisible?View.VISIBLE:View.GONE);
        findViewById(R.id.line_6).setVisibility(isDefinitionVisible?View.VISIBLE:View.GONE);
    }

    OnFastListener onFastListener = new OnFastListener()
    {
        @Override
        public void onFastClick(View v)
        {
            // Any view id not listed falls to default and does nothing.
            switch (v.getId())
            {
                case R.id.tv_definition_setting:
                    mPresenter.jumpTo(DefinitionSettingActivity.class);
                    break;
                case R.id.tv_privacy:
                    mPresenter.jumpTo(PrivacyActivity.class);
                    break;
                case R.id.tv_feedback:
                    mPresenter.jumpTo(FeedbackActivity.class);
                    break;
                case R.id.tv_server_address:
                    mPresenter.jumpTo(ServerSettingActivity.class);
                    break;
                default:
                    break;
            }
        }
    };
}
