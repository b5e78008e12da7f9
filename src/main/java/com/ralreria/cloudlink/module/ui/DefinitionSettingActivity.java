/*
 * Lets the user pick HD, SD or PD video definition. The stored value is preselected, each button
 * maps to 1, 2 or 3 for the presenter, and the SD and HD labels get text built by the presenter.
 */
package com.ralreria.cloudlink.module.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.huawei.ecterminalsdk.models.TsdkManager;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.common.CloudLinkData;
import com.ralreria.cloudlink.module.contact.DefinitionSettingContact;
import com.ralreria.cloudlink.module.presenter.DefinitionSettingPresenter;
import com.ralreria.commonlib.base.parent.BaseActivity;

public class DefinitionSettingActivity extends BaseActivity<DefinitionSettingPresenter> implements DefinitionSettingContact.IDefinitionSettingView {
    /**
     * 高清
     */
    private RadioButton hd;
    /**
     * 标清
     */
    private RadioButton sd;
    /**
     * 流畅
     */
    private RadioButton pd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_definition_setting;
    }

    @Override
    protected DefinitionSettingPresenter createPresenter() {
        return new DefinitionSettingPresenter(this);
    }

    @Override
    protected void initView() {
        initToolbar(findViewById(R.id.toolbar), R.string.definition_setting);
        RadioGroup rg = findViewById(R.id.rg);
        hd = findViewById(R.id.hd);
        sd = findViewById(R.id.sd);
        pd = findViewById(R.id.pd);

        // A stored 2 preselects SD, 3 PD; any other value preselects HD.
        if (CloudLinkData.getInstance().getHWConfig().getVideoDefinition() == 2) {
            sd.setChecked(true);
        } else if (CloudLinkData.getInstance().getHWConfig().getVideoDefinition() == 3) {
            pd.setChecked(true);
        } else {
            hd.setChecked(true);
        }

        // Attached after the preselection, so the initial setChecked does not send a value to the
        // presenter. A change made without an SDK instance is not sent, though the button stays
        // checked.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (null == TsdkManager.getInstance()) {
                return;
            }

            // HD sends 1, SD 2 and PD 3, the same codes that are read back for the preselection.
            if (checkedId == R.id.hd) {
                mPresenter.setVideoDefinition(1);
            } else if (checkedId == R.id.sd) {
                mPresenter.setVideoDefinition(2);
            } else if (checkedId == R.id.pd) {
                mPresenter.setVideoDefinition(3);
            }
        });
    }

    @Override
    public void initText() {
        // Only SD and HD get the two-part label; PD keeps its layout text.
        String sdText = getString(R.string.cloudLink_mine_standardDefinition);
        String sdGreyText = getString(R.string.cloudLink_mine_standardDefinition_grey);
        initTextStyle(sd, sdText, sdGreyText);

        String hdText = getString(R.string.cloudLink_mine_highDefinition);
        String hdGreyText = getString(R.string.cloudLink_mine_highDefinition_grey);
        initTextStyle(hd, hdText, hdGreyText);
    }

    private void initTextStyle(RadioButton rb, String text, String greyText) {
        // The presenter combines the main and grey text into the button label.
        rb.setText(mPresenter.getRenderingText(text, greyText));
    }
}
