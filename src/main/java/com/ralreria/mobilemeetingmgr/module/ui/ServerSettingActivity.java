/*
 * Form for the server address and port. The presenter fills both fields through the setters and
 * reads them back through the getters when save is tapped. Setting the address also focuses it and
 * puts the cursor at the end.
 */
package com.ralreria.mobilemeetingmgr.module.ui;

import android.view.View;
import android.widget.EditText;

import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.ServerSettingContact;
import com.ralreria.mobilemeetingmgr.module.presenter.ServerSettingPresenter;

public class ServerSettingActivity extends BaseActivity<ServerSettingPresenter> implements ServerSettingContact.IServerSettingView
{
    private EditText etServerAddress;

    private EditText etServerPort;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_server_setting;
    }

    @Override
    protected ServerSettingPresenter createPresenter()
    {
        return new ServerSettingPresenter(this);
    }

    @Override
    protected void initView()
    {
        initToolbar(findViewById(R.id.toolbar), R.string.server_address_setting);
        etServerAddress = findViewById(R.id.et_server_address);
        etServerPort = findViewById(R.id.et_server_port);

        findViewById(R.id.btn_save).setOnClickListener(new OnFastListener()
        {
            @Override
            public void onFastClick(View v)
            {
                mPresenter.saveServerAddress();
            }
        });
    }

    @Override
    public void setServerAddress(String address)
    {
        etServerAddress.setText(address);
        // Focus and a cursor at the end let the user append to the prefilled address without
        // tapping; length() counts the text just set.
        etServerAddress.requestFocus();
        etServerAddress.setSelection(etServerAddress.length());
    }

    @Override
    public String getServerAddress()
    {
        return etServerAddress.getText().toString();
    }

    @Override
    public void setServerPort(String port)
    {
        etServerPort.setText(port);
    }

    @Override
    public String getServerPort()
    {
        // Returns the raw text, with no numeric or range check in this class.
        return etServerPort.getText().toString();
    }
}
