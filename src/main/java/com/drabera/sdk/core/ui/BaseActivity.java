/*
 * Base activity for SDK screens: on creation it calls the shared CommonApi to set the SDK theme,
 * then inflates the layout the subclass supplies. It also offers toast tips by string or resource
 * id.
 */
package com.drabera.sdk.core.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drabera.sdk.biz.common.CommonApi;
import com.drabera.sdk.biz.util.ToastUtil;

public abstract class BaseActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CommonApi.getInstance().setSDKActivityTheme(this);
    int layoutId = getLayoutId();
    // A layout id of zero or less skips setContentView, which leaves setting the content to the
    // subclass.
    if (layoutId > 0) {
      setContentView(layoutId);
    }
  }

  protected abstract int getLayoutId();

  public void showTip(int msgId) {
    this.showTip(getString(msgId));
  }

  public void showTip(String msg) {
    ToastUtil.showToast(this, msg);
  }
}
