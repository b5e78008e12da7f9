/*
 * A minimal BaseActivity for tests that shows the shared toolbar layout, with nothing set up in
 * initView and no presenter, so the dialog helpers can run on a real activity.
 */
package com.ralreria.commonlib;

import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.commonlib.base.parent.BasePresenter;

/** Test-only screen on BaseActivity, showing the shared toolbar layout. */
public class TestBaseActivity extends BaseActivity<BasePresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.common_toolbar;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter. The tests that use this activity therefore need BaseActivity to
        // work without one.
        return null;
    }
}
