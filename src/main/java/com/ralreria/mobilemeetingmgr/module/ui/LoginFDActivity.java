/*
 * Account and password login form. The presenter reads the fields through getAccount and getPwd
 * when login is tapped, and fills them and the version label through the setters. Emptying the
 * account field also clears the password.
 */
package com.ralreria.mobilemeetingmgr.module.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.LoginFDContact;
import com.ralreria.mobilemeetingmgr.module.presenter.LoginFDPresenter;

public class LoginFDActivity extends BaseActivity<LoginFDPresenter> implements LoginFDContact.ILoginFDView
{
    private EditText etAccount;
    private EditText etPwd;
    private TextView tvVersion;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_login_fd;
    }

    @Override
    protected LoginFDPresenter createPresenter()
    {
        return new LoginFDPresenter(this);
    }

    @Override
    protected void initView()
    {
        tvVersion = findViewById(R.id.tv_version);

        etAccount = findViewById(R.id.et_account);
        etPwd = findViewById(R.id.et_pwd);
        etAccount.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Fires for programmatic changes too, so setAccount("") from the presenter also
                // wipes the password.
                if(s.length()==0){
                    etPwd.setText("");
                }
            }
        });
        findViewById(R.id.ib_back).setOnClickListener(new OnFastListener()
        {

            @Override
            public void onFastClick(View v)
            {
                onBack();
            }
        });



        findViewById(R.id.btn_login).setOnClickListener(new OnFastListener()
        {

            @Override
            public void onFastClick(View v)
            {
                // No field values are passed; the presenter pulls them back through the getters
                // below.
                mPresenter.login();
            }
        });
    }

    @Override
    public void setPwd(String pwd)
    {
        etPwd.setText(pwd);
    }

    @Override
    public String getPwd()
    {
        // Returns the raw text without trimming; an empty field gives an empty string.
        return etPwd.getText().toString();
    }

    @Override
    public void setAccount(String account)
    {
        etAccount.setText(account);
    }

    @Override
    public String getAccount()
    {
        return etAccount.getText().toString();
    }

    @Override
    public void setVersion(String v)
    {
        tvVersion.setText(v);
    }
}
