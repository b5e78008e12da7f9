/*
 * Base fragment that inflates its layout once and caches it, then runs the subclass hooks in a
 * fixed order: initView, start, createPresenter and the presenter's start on inflation,
 * initListener on each onViewCreated, and lazyLoad/stopLoad driven by resume and pause. It also
 * implements the view contract for presenters by forwarding navigation, intent and orientation
 * calls to the host activity. Dialogs for loading, alerts, input, sharing and bottom choices are
 * created on first use through AkDialog and reused afterwards. All of them are hidden again in
 * onDestroyView.
 */
package com.ralreria.commonlib.base.parent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.listener.common.OnAkItemListener;
import com.ralreria.commonlib.listener.common.OnAkListener;
import com.ralreria.commonlib.listener.common.OnAkResultListener;
import com.ralreria.commonlib.widget.akdialog.AkDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKAlert;
import com.ralreria.commonlib.widget.akdialog.contact.IAKBottomChoose;
import com.ralreria.commonlib.widget.akdialog.contact.IAKDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKInput;
import com.ralreria.commonlib.widget.akdialog.contact.IAKLoading;
import com.ralreria.commonlib.widget.akdialog.contact.IAKShare;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * <p>
 * 所有fragment的父类 不需初始化
 * </p>
 */

public abstract class BaseFragment<P extends BasePresenter> extends Fragment
        implements IBaseView {
    // 正在展示中，显示的fragment不一定是展示的
    protected boolean mIsShow = false;// 是否在当前显示
    /**
     * Each dialog field stays null until its first show call creates it with the current context;
     * later calls reconfigure and reuse that same instance.
     */
    protected IAKLoading mAKLoading;
    protected IAKAlert mAKAlert;
    protected IAKInput mAKInput;
    /**
     * Assigned only when a fresh view is inflated, so it keeps the same presenter while the cached
     * view survives; it may be null when createPresenter returns null.
     */
    protected P mPresenter;
    // fragment被使用时才加载
    protected boolean isLoad = false;
    // 记录视图
    private WeakReference<View> viewReference;

    protected IAKShare mAkShare;
    protected IAKBottomChoose<Integer> mAKBottomChooseInteger;

    protected abstract int getLayoutId();// 获取布局id

    /**
     * Runs only on a real inflation, after viewReference is set, so findViewById already works
     * inside it.
     */
    protected abstract void initView(); // 初始化视图

    protected abstract void initListener(); // 初始化监听

    protected abstract P createPresenter(); // 创建presenter 如果没有可最后写return null

    /**
     * Runs from onResume once per view lifetime, because isLoad is set before the call and is
     * cleared only in onDestroyView.
     */
    protected abstract void lazyLoad(); // 懒加载

    /**
     * Called on every pause after the first load, so one load may be followed by several stopLoad
     * calls.
     */
    protected abstract void stopLoad(); // 停止加载

    /**
     * Default no-op hook, run in onCreateView after initView and before the presenter is created.
     */
    @Override
    public void start() {

    }

    /**
     * Ignores the flag in this class.
     */
    @Override
    public void isAddWatermark(boolean b) {
    }

    public boolean isShow() {
        return mIsShow;
    }

    /**
     * Does nothing while the fragment is detached, because getActivity() is then null.
     */
    @Override
    public void setRequestedOrientation(int orientation) {
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(orientation);
        }
    }

    /**
     * If the weakly held view has been collected, the layout is inflated and the initialisation
     * hooks run again; otherwise the same view object is returned and no hook runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 切换fragment时，可能会重复调用onCreateView，所以要防止在切换fragment时重复加载视图
        if (viewReference == null || viewReference.get() == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            View view = inflater.inflate(getLayoutId(), container, false);
            // Stored before initView so subclass lookups through findViewById can reach the new
            // view.
            viewReference = new WeakReference<>(view);
            initView();
            start();
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.start();
            }
        }
        // Reads the reference just set or the still-live cached view, so the result is never the
        // one that triggered inflation's collection check.
        return viewReference.get();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike initView, this runs on every onViewCreated, so with a cached view listeners are
        // attached again to the same widgets.
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsShow = true;
        // Example: after resume, pause and resume, lazyLoad has run once and stopLoad once; after
        // onDestroyView, the next resume loads again.
        if (!isLoad) {
            isLoad = true;
            lazyLoad();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsShow = false;
        // Guard stops stopLoad from running for a fragment that has never loaded.
        if (isLoad) {
            stopLoad();
        }
    }

    /**
     * findviewById是代理view的，如果又需要view又需要findviewById 只用重写该方法就好了
     */
    protected <T extends View> T findViewById(int id) {
        // Returns null once the cached view has been collected, instead of searching a missing
        // tree.
        if (viewReference.get() == null) {
            return null;
        }
        return viewReference.get().findViewById(id);
    }

    /**
     * Returns the host activity's intent, or null when detached.
     */
    @Override
    public Intent getIntent() {
        if (getActivity() != null) {
            return getActivity().getIntent();
        }
        return null;
    }

    @Override
    public Bundle getData() {
        return getArguments();
    }

    @Override
    public void onBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void finishThis() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * A null intent is ignored; a non-null class replaces the intent's target, resolved against
     * this fragment's context.
     */
    @Override
    public void jumpTo(Intent intent, Class<?> To) {
        if (intent != null) {
            // 没有目标类时沿用intent自带的目标
            if (To != null) {
                intent.setClass(getContext(), To);
            }
            startActivity(intent);
        }
    }

    @Override
    public void jumpTo(Intent intent) {
        jumpTo(intent, null);
    }

    @Override
    public void showLoading() {
        // Uses the library's default loading text resource.
        showLoading(R.string.dialog_loading);
    }

    @Override
    public void showLoading(String msg) {
        // The message is updated on every call, so a loading dialog already on screen just changes
        // its text instead of being shown twice.
        if (mAKLoading == null)
            mAKLoading = AkDialog.createLoading(getContext());
        mAKLoading.setMessage(msg);
        if (!mAKLoading.isShowing()) {
            mAKLoading.show();
        }
    }

    @Override
    public void showLoading(int msg) {
        if (mAKLoading == null)
            mAKLoading = AkDialog.createLoading(getContext());
        mAKLoading.setMessage(msg);
        if (!mAKLoading.isShowing()) {
            mAKLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mAKLoading != null) {
            // Hides without checking isShowing, unlike the other hide methods.
            mAKLoading.hide();
        }
    }

    @Override
    public void showInputDialog(String title, String hint, boolean isPassword,
            OnAkResultListener<IAKDialog, String> positiveListener) {
        // Title, hint, password mode and positive listener are all overwritten on each call, so
        // values from an earlier call never carry over.
        if (mAKInput == null)
            mAKInput = AkDialog.createInput(getContext());
        mAKInput.setTitle(title);
        mAKInput.setInputHint(hint);
        mAKInput.setIsPassword(isPassword);
        mAKInput.setOnPositiveListener(positiveListener);
        if (!mAKInput.isShowing()) {
            mAKInput.show();
        }
    }

    @Override
    public void showInputDialog(int title, int hint, boolean isPassword,
            OnAkResultListener<IAKDialog, String> positiveListener) {
        if (mAKInput == null)
            mAKInput = AkDialog.createInput(getContext());
        mAKInput.setTitle(title);
        mAKInput.setInputHint(hint);
        mAKInput.setIsPassword(isPassword);
        mAKInput.setOnPositiveListener(positiveListener);
        if (!mAKInput.isShowing()) {
            mAKInput.show();
        }
    }

    @Override
    public void hideInputDialog() {
        if (mAKInput != null && mAKInput.isShowing()) {
            mAKInput.hide();
        }
    }

    /**
     * Each public alert overload maps to the private showAlert: "OneButton" sets isOneButton,
     * "NoCancel" clears the cancel flag, and null button texts or listeners are passed on
     * unchanged.
     */
    @Override
    public void showAlertOneButton(String title, String message) {
        showAlert(title, message, true, true, null, null, null, null);
    }

    @Override
    public void showAlertOneButton(int title, int message) {
        showAlert(title, message, true, true, null, null, null, null);
    }

    @Override
    public void showAlertOneButton(int title, int message, OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, true, true, null, null, onPositiveListener, null);
    }

    @Override
    public void showAlertOneButton(String title, String message,
            OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, true, true, null, null, onPositiveListener, null);
    }

    @Override
    public void showAlertOneButtonNoCancel(int title, int message, OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, true, false, null, null, onPositiveListener, null);
    }

    @Override
    public void showAlertOneButtonNoCancel(String title, String message, OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, true, false, null, null, onPositiveListener, null);
    }

    @Override
    public void showAlertOneButtonNoCancel(int title, int message, int onsingle,
            OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, true, false, onsingle, null, onPositiveListener, null);
    }

    @Override
    public void showAlertOneButtonNoCancel(String title, String message, String onsingle,
            OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, true, false, onsingle, null, onPositiveListener, null);
    }

    @Override
    public void showAlert(String title, String message,
            String englishPositiveText, String englishNegativeText,
            OnAkListener<IAKDialog> onPositiveListener,
            OnAkListener<IAKDialog> onNegativeListener) {
        showAlert(title, message, false, true, englishPositiveText, englishNegativeText,
                onPositiveListener, onNegativeListener);
    }

    @Override
    public void showAlert(int title, int message, int englishPositiveText,
            int englishNegativeText,
            OnAkListener<IAKDialog> onPositiveListener,
            OnAkListener<IAKDialog> onNegativeListener) {
        showAlert(title, message, false, true, englishPositiveText, englishNegativeText,
                onPositiveListener, onNegativeListener);
    }

    @Override
    public void showAlert(String title, String message,
            OnAkListener<IAKDialog> onPositiveListener,
            OnAkListener<IAKDialog> onNegativeListener) {
        showAlert(title, message, false, true, null, null,
                onPositiveListener, onNegativeListener);
    }

    @Override
    public void showAlert(int title, int message,
            OnAkListener<IAKDialog> onPositiveListener,
            OnAkListener<IAKDialog> onNegativeListener) {
        showAlert(title, message, false, true, null, null,
                onPositiveListener, onNegativeListener);
    }

    @Override
    public void showAlert(String title, String message,
            OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, false, true, null, null, onPositiveListener, null);
    }

    @Override
    public void showAlert(int title, int message,
            OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, false, true, null, null, onPositiveListener, null);
    }

    @Override
    public void showAlert(int title, int message, int englishPositiveText,
            int englishNegativeText,
            OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, false, true, englishPositiveText, englishNegativeText,
                onPositiveListener, null);
    }

    @Override
    public void showAlert(String title, String message,
            String englishPositiveText, String englishNegativeText,
            OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, false, true, englishPositiveText, englishNegativeText,
                onPositiveListener, null);
    }

    @Override
    public void showAlertNoCancel(String title, String message,
            OnAkListener<IAKDialog> onPositiveListener,
            OnAkListener<IAKDialog> onNegativeListener) {
        showAlert(title, message, false, false, null, null, onPositiveListener,
                onNegativeListener);
    }

    @Override
    public void showAlertNoCancel(int title, int message,
            OnAkListener<IAKDialog> onPositiveListener,
            OnAkListener<IAKDialog> onNegativeListener) {
        showAlert(title, message, false, false, null, null, onPositiveListener, onNegativeListener);
    }

    @Override
    public void showAlertNoCancel(int title, int message, OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, false, false, null, null, onPositiveListener, null);
    }

    @Override
    public void showAlertNoCancel(String title, String message, OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, false, false, null, null, onPositiveListener, null);
    }

    @Override
    public void showAlertNoCancel(int title, int message,
            int englishPositiveText,
            int englishNegativeText,
            OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, false, false, englishPositiveText, englishNegativeText,
                onPositiveListener, null);
    }

    @Override
    public void showAlertNoCancel(String title, String message,
            String englishPositiveText, String englishNegativeText,
            OnAkListener<IAKDialog> onPositiveListener) {
        showAlert(title, message, false, false, englishPositiveText, englishNegativeText,
                onPositiveListener, null);
    }

    @Override
    public void showAlertNoCancel(int title, int message,
            int englishPositiveText,
            int englishNegativeText,
            OnAkListener<IAKDialog> onPositiveListener,
            OnAkListener<IAKDialog> onNegativeListener) {
        showAlert(title, message, false, false, englishPositiveText, englishNegativeText,
                onPositiveListener, onNegativeListener);
    }

    @Override
    public void showAlertNoCancel(String title, String message,
            String englishPositiveText, String englishNegativeText,
            OnAkListener<IAKDialog> onPositiveListener,
            OnAkListener<IAKDialog> onNegativeListener) {
        showAlert(title, message, false, false, englishPositiveText, englishNegativeText,
                onPositiveListener, onNegativeListener);
    }

    /**
     * Title, message and button texts are typed Object so the String and resource-id overloads
     * share one path; AkDialog.setAlert receives them as given.
     */
    private void showAlert(Object title, Object message,
            boolean isOneButton,
            boolean isCanncel,
            Object englishPositiveText,
            Object englishNegativeText,
            OnAkListener<IAKDialog> onPositiveListener,
            OnAkListener<IAKDialog> onNegativeListener) {
        if (mAKAlert == null)
            mAKAlert = AkDialog.createAlert(getContext());
        // The cached alert is replaced by whatever setAlert returns, so later show and hide calls
        // act on that returned instance.
        mAKAlert = AkDialog.setAlert(mAKAlert, title, message, isOneButton,
                isCanncel, englishPositiveText, englishNegativeText,
                onPositiveListener, onNegativeListener);
        // The isShowing check makes repeated calls update the dialog already on screen instead of
        // showing it again.
        if (!mAKAlert.isShowing()) {
            mAKAlert.show();
        }
    }

    @Override
    public void hideAlert() {
        if (mAKAlert != null && mAKAlert.isShowing()) {
            mAKAlert.hide();
        }
    }

    @Override
    public void showShare(String title, String describe) {
        if (mAkShare == null)
            mAkShare = AkDialog.createShare(getContext());
        // Share title and description are replaced on every call before showing.
        mAkShare.setShareInfo(title, describe);
        if (!mAkShare.isShowing()) {
            mAkShare.show();
        }
    }

    @Override
    public void hideShare() {
        if (mAkShare != null && mAkShare.isShowing()) {
            mAkShare.hide();
        }
    }

    @Override
    public void showBottomChoose(String titleStr, List<Integer> strList,
            OnAkItemListener<View, Integer> onAkItemListener) {
        // The String-title and resource-title overloads share this single Integer-list dialog, so
        // the last call's list, title and listener win.
        if (mAKBottomChooseInteger == null)
            mAKBottomChooseInteger = AkDialog.createBottomChooseInt(getContext());
        mAKBottomChooseInteger.setList(strList);
        mAKBottomChooseInteger.setTitle(titleStr);
        mAKBottomChooseInteger.onItemClickListener(onAkItemListener);
        if (!mAKBottomChooseInteger.isShowing()) {
            mAKBottomChooseInteger.show();
        }
    }

    @Override
    public void showBottomChoose(int titleStr, List<Integer> strList,
            OnAkItemListener<View, Integer> onAkItemListener) {
        if (mAKBottomChooseInteger == null)
            mAKBottomChooseInteger = AkDialog.createBottomChooseInt(getContext());
        mAKBottomChooseInteger.setList(strList);
        mAKBottomChooseInteger.setTitle(titleStr);
        mAKBottomChooseInteger.onItemClickListener(onAkItemListener);
        if (!mAKBottomChooseInteger.isShowing()) {
            mAKBottomChooseInteger.show();
        }
    }

    @Override
    public void hideBottomChoose() {
        if (mAKBottomChooseInteger != null && mAKBottomChooseInteger.isShowing()) {
            mAKBottomChooseInteger.hide();
        }
    }

    /**
     * isLoad is cleared so the next onResume after the view is recreated calls lazyLoad again;
     * every dialog is hidden but kept, so later calls reuse those instances.
     */
    @Override
    public void onDestroyView() {
        isLoad = false;
        hideAlert();
        hideLoading();
        hideBottomChoose();
        hideShare();
        hideInputDialog();
        super.onDestroyView();
    }
}
