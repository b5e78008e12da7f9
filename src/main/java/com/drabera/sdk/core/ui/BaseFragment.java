/*
 * Base fragment for SDK screens. onAttach keeps the host context and builds a waiting dialog from
 * it, which showDialog and dismissDialog then toggle. onCreateView inflates the subclass layout.
 * Toast tips, finishing the host activity, and a check that a companion app is installed at a
 * minimum version all use the saved context.
 */
package com.drabera.sdk.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.drabera.sdk.R;
import com.drabera.sdk.biz.util.ToastUtil;
import com.drabera.sdk.core.dialog.DialogManager;
import com.drabera.sdk.core.dialog.RxDialogLoading;
import com.drabera.sdk.core.utils.AppUtils;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment {

  /**
   * layout ID 自动绑定
   */
  protected abstract int layoutResId();

  protected View mRootView;


  protected RxDialogLoading mLoadingDialog;

  protected Context mContext;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.mContext = context;
    // Built on each attach with the loading hint text; showDialog and dismissDialog read this
    // field, so they must be called only after onAttach.
    mLoadingDialog = DialogManager.getInstance()
            .getWaittingDialog(mContext, getString(R.string.loginsdk_hint_loadingInfo));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    mRootView = inflater.inflate(layoutResId(), null);
    return mRootView;
  }


  protected void showTip(int msgId) {
    this.showTip(getString(msgId));
  }

  protected void showTip(String msg) {
    ToastUtil.showToast(mContext, msg);
  }

  public void dismissDialog() {
    if (mLoadingDialog.isShowing()) {
      mLoadingDialog.dismiss();
    }
  }

  public void showDialog() {
    // The isShowing checks make a repeated show or dismiss call do nothing.
    if (!mLoadingDialog.isShowing()) {
      mLoadingDialog.show();
    }
  }


  protected void finishActivity() {
    // Only an Activity context is finished, and it is skipped if already finishing.
    if (mContext != null && mContext instanceof Activity) {
      Activity activity = (Activity) mContext;
      if (activity == null || activity.isFinishing()) {
        return;
      }
      activity.finish();
    }
  }

  protected boolean checkSSOVersion(String title) {
    PackageInfo ssoInfo = AppUtils.getPackageInfo(mContext, "com.jingantech.iam.mfa.android.app");
    // A null PackageInfo for the fixed package leads to a download prompt titled with the given
    // title, and the check fails.
    if (ssoInfo == null) {
      AppUtils.showDownloadAppDialog(getActivity(), title);
      return false;
    }
    // A versionCode under 409 is rejected with a tip: 408 returns false, while 409 or higher
    // passes.
    if (ssoInfo.versionCode < 409) {
      showTip(R.string.loginsdk_msg_check_sso_version);
      return false;
    }
    return true;
  }

}
