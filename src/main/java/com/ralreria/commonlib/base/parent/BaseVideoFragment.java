/*
 * Serves as a base fragment for video screens. It inflates and caches its view, builds a
 * presenter, and turns device tilt reported by an OrientationListener into orientation requests to
 * the host activity. onCreateView runs setup only when no cached view is alive: initView, then
 * start, then createPresenter and the presenter's start. onViewCreated then calls initListener.
 * onResume and onPause pair lazyLoad with stopLoad through the isLoad flag, and they register and
 * unregister the sensor. The dialog methods create each AkDialog on first use and reuse it
 * afterwards, and onDestroyView hides all of them.
 */
package com.ralreria.commonlib.base.parent;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.listener.OrientationListener;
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

public abstract class BaseVideoFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    /**
     * True from onResume until the next onPause; isShow reports this flag.
     */
    protected boolean mIsShow = false;
    /**
     * Records whether lazyLoad has run for the current view; onPause calls stopLoad only while it
     * is set, and onDestroyView clears it.
     */
    protected boolean isLoad = false;
    /**
     * Created in onCreateView after initView and start, so initView must not rely on it; onDestroy
     * destroys it and sets it to null.
     */
    protected P mPresenter;
    protected IAKAlert mAKAlert;
    protected IAKLoading mAKLoading;
    protected IAKInput mAKInput;
    protected IAKShare mAkShare;
    protected IAKBottomChoose<Integer> mAKBottomChooseInteger;
    /**
     * Weak cache of the inflated root; while it still points at a view, onCreateView returns that
     * view without inflating or running setup again.
     */
    private WeakReference<View> viewReference;
    /**
     * Last orientation this fragment asked the activity for; -1 means none yet, so the first tilt
     * that lands in a band always makes a request.
     */
    private int data = -1;
    /**
     * Created together with the view in onCreateView; onResume registers it and onPause
     * unregisters it, so it only reports while the fragment is resumed.
     */
    private OrientationListener listener;
    /**
     * 方向判定区间两侧留出的盲区角度
     */
    public int blindSize = 25;

    public boolean isShow() {
        return mIsShow;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs on first creation, after onDestroy has cleared the reference, or after the
        // collector freed the view; otherwise the old view comes back with the same listener and
        // presenter.
        if (viewReference == null || viewReference.get() == null) {
            listener = new OrientationListener(getActivity());
            // With blindSize 25 the bands are: above 70 and below 110 for reverse landscape, 160
            // to 200 for a portrait request, above 250 and below 290 for landscape, and 0 to 20 or
            // 340 to 360 for portrait.
            listener.setOnOrientationListener(degrees -> {
                if (degrees > (45 + blindSize) && degrees < (135 - blindSize)) {
                    // The request is skipped when data already holds this orientation, so tilting
                    // within the band does not call the activity again.
                    if (data != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        data = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    }
                } else if (degrees >= (135 + blindSize) && degrees <= (225 - blindSize)) {
                    if (data != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        data = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    }
                } else if (degrees > (225 + blindSize) && degrees < (315 - blindSize)) {
                    if (data != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        data = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    }
                } else if ((degrees >= 0 && degrees <= (45 - blindSize)) || (degrees >= (315 + blindSize) && degrees <= 360)) {
                    if (data != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        data = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    }
                }
            });
            // Inflated with attachToRoot false, because the fragment manager adds the returned
            // view to the container itself.
            View view = inflater.inflate(getLayoutId(), container, false);
            // Cached before initView runs, so findViewById already works inside initView.
            viewReference = new WeakReference<>(view);
            initView();
            start();
            // A null from createPresenter leaves the fragment without a presenter; otherwise the
            // presenter's start runs at once, still inside onCreateView.
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.start();
            }
        }
        return viewReference.get();
    }

    protected abstract P createPresenter();

    /**
     * Layout resource that is inflated once for each cached view.
     */
    protected abstract int getLayoutId();

    /**
     * Runs right after inflation, before start and createPresenter.
     */
    protected abstract void initView();



    /**
     * Called from onResume the first time the fragment resumes after each view is created, because
     * isLoad then stays set until onDestroyView.
     */
    protected abstract void lazyLoad();

    /**
     * Called on every onPause once lazyLoad has run for the current view, so it can run several
     * times between two lazyLoad calls.
     */
    protected abstract void stopLoad();

    /**
     * Called from onViewCreated, which follows onCreateView even when a cached view was returned,
     * so it can run again for the same view.
     */
    protected abstract void initListener();

    /**
     * 是否加水印
     */
    @Override
    public void isAddWatermark(boolean add) {

    }

    /**
     * Empty hook, called in onCreateView between initView and createPresenter.
     */
    @Override
    public void start() {

    }

    // 设置屏幕方向
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Does nothing while the fragment has no host activity, so orientation callbacks then
        // change nothing.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Needs onCreateView to have run, because viewReference is null before it and after onDestroy;
     * returns null once the cached root has been collected.
     */
    protected <T extends View> T findViewById(int id) {
        if (viewReference.get() == null) {
            return null;
        }
        return viewReference.get().findViewById(id);
    }

    @Override
    public Intent getIntent() {
        // Returns the host activity's intent, or null when the fragment is not attached.
        if (getActivity() != null) {
            return getActivity().getIntent();
        }
        return null;
    }

    @Override
    public Bundle getData() {
        // The fragment's arguments bundle, which is null when none were set.
        return getArguments();
    }

    @Override
    public void jumpTo(Intent intent, Class<?> clazz) {
        // A null intent is ignored; otherwise its target class is replaced by clazz before the
        // activity is started.
        if (intent != null) {
            intent.setClass(getContext(), clazz);
            startActivity(intent);
        }
    }

    @Override
    public void jumpTo(Intent intent) {
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 返回
     */
    @Override
    public void onBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * 销毁当前界面
     */
    @Override
    public void finishThis() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the view, so views found in initView already exist
        // here.
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoad stays true until onDestroyView, so lazyLoad happens once per view. The sensor is
        // registered on every resume, since every pause unregisters it.
        mIsShow = true;
        if (!isLoad) {
            isLoad = true;
            lazyLoad();
        }
        listener.registerListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsShow = false;
        // Unregistered on every pause, so orientation changes stop while the fragment is not
        // resumed.
        listener.unregisterListener();
        // stopLoad runs only once lazyLoad has run for this view.
        if (isLoad) {
            stopLoad();
        }
    }

    @Override
    public void showLoading() {
        // Uses the library's own loading text resource.
        showLoading(R.string.dialog_loading);
    }

    @Override
    public void showLoading(String msg) {
        // Created once on first use and kept; later calls only replace the message, and show is
        // skipped while the dialog is already visible.
        if (mAKLoading == null) {
            mAKLoading = AkDialog.createLoading(getContext());
        }
        mAKLoading.setMessage(msg);
        if (!mAKLoading.isShowing()) {
            mAKLoading.show();
        }
    }

    @Override
    public void showLoading(@StringRes int msgId) {
        if (mAKLoading == null) {
            mAKLoading = AkDialog.createLoading(getContext());
        }
        mAKLoading.setMessage(msgId);
        if (!mAKLoading.isShowing()) {
            mAKLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing until a loading dialog has been created.
        if (mAKLoading != null) {
            mAKLoading.hide();
        }
    }

    @Override
    public void showInputDialog(String title, String content, boolean isPassword, OnAkResultListener<IAKDialog, String> listener) {
        // One input dialog is shared; each call sets title, hint, password mode and listener on it
        // before showing it if it is hidden.
        if (mAKInput == null) {
            mAKInput = AkDialog.createInput(getContext());
        }
        mAKInput.setTitle(title);
        mAKInput.setInputHint(content);
        mAKInput.setIsPassword(isPassword);
        mAKInput.setOnPositiveListener(listener);
        if (!mAKInput.isShowing()) {
            mAKInput.show();
        }
    }

    @Override
    public void showInputDialog(int title, int content, boolean isPassword, OnAkResultListener<IAKDialog, String> listener) {
        if (mAKInput == null) {
            mAKInput = AkDialog.createInput(getContext());
        }
        mAKInput.setTitle(title);
        mAKInput.setInputHint(content);
        mAKInput.setIsPassword(isPassword);
        mAKInput.setOnPositiveListener(listener);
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
     * One-button overloads pass isOneButton true; any button text or listener they do not take is
     * passed as null.
     */
    @Override
    public void showAlertOneButton(String title, String content) {
        showAlert(title, content, true, true, null, null, null, null);
    }

    @Override
    public void showAlertOneButton(int title, int content) {
        showAlert(title, content, true, true, null, null, null, null);
    }

    @Override
    public void showAlertOneButton(int title, int content, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, true, true, null, null, positiveListener, null);
    }

    @Override
    public void showAlertOneButton(String title, String content, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, true, true, null, null, positiveListener, null);
    }

    /**
     * The NoCancel variants pass canCancel false and otherwise match their cancelable
     * counterparts.
     */
    @Override
    public void showAlertOneButtonNoCancel(int title, int content, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, true, false, null, null, positiveListener, null);
    }

    @Override
    public void showAlertOneButtonNoCancel(String title, String content, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, true, false, null, null, positiveListener, null);
    }

    @Override
    public void showAlertOneButtonNoCancel(int title, int content, int positiveText, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, true, false, positiveText, null, positiveListener, null);
    }

    @Override
    public void showAlertOneButtonNoCancel(String title, String content, String positiveText, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, true, false, positiveText, null, positiveListener, null);
    }

    @Override
    public void showAlert(String title, String content, String positiveText, String negativeText, OnAkListener<IAKDialog> positiveListener,
                          OnAkListener<IAKDialog> negativeListener) {
        // Two-button overloads pass isOneButton false and canCancel true.
        showAlert(title, content, false, true, positiveText, negativeText, positiveListener, negativeListener);
    }

    @Override
    public void showAlert(int title, int content, int positiveText, int negativeText, OnAkListener<IAKDialog> positiveListener,
                          OnAkListener<IAKDialog> negativeListener) {
        showAlert(title, content, false, true, positiveText, negativeText, positiveListener, negativeListener);
    }

    @Override
    public void showAlert(String title, String content, OnAkListener<IAKDialog> positiveListener, OnAkListener<IAKDialog> negativeListener) {
        showAlert(title, content, false, true, null, null, positiveListener, negativeListener);
    }

    @Override
    public void showAlert(int title, int content, OnAkListener<IAKDialog> positiveListener, OnAkListener<IAKDialog> negativeListener) {
        showAlert(title, content, false, true, null, null, positiveListener, negativeListener);
    }

    @Override
    public void showAlert(String title, String content, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, false, true, null, null, positiveListener, null);
    }

    @Override
    public void showAlert(int title, int content, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, false, true, null, null, positiveListener, null);
    }

    @Override
    public void showAlert(int title, int content, int positiveText, int negativeText, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, false, true, positiveText, negativeText, positiveListener, null);
    }

    @Override
    public void showAlert(String title, String content, String positiveText, String negativeText, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, false, true, positiveText, negativeText, positiveListener, null);
    }

    @Override
    public void showAlertNoCancel(String title, String content, OnAkListener<IAKDialog> positiveListener, OnAkListener<IAKDialog> negativeListener) {
        showAlert(title, content, false, false, null, null, positiveListener, negativeListener);
    }

    @Override
    public void showAlertNoCancel(int title, int content, OnAkListener<IAKDialog> positiveListener, OnAkListener<IAKDialog> negativeListener) {
        showAlert(title, content, false, false, null, null, positiveListener, negativeListener);
    }

    @Override
    public void showAlertNoCancel(int title, int content, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, false, false, null, null, positiveListener, null);
    }

    @Override
    public void showAlertNoCancel(String title, String content, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, false, false, null, null, positiveListener, null);
    }

    @Override
    public void showAlertNoCancel(int title, int content, int positiveText, int negativeText, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, false, false, positiveText, negativeText, positiveListener, null);
    }

    @Override
    public void showAlertNoCancel(String title, String content, String positiveText, String negativeText, OnAkListener<IAKDialog> positiveListener) {
        showAlert(title, content, false, false, positiveText, negativeText, positiveListener, null);
    }

    @Override
    public void showAlertNoCancel(int title, int content, int positiveText, int negativeText, OnAkListener<IAKDialog> positiveListener,
                                  OnAkListener<IAKDialog> negativeListener) {
        showAlert(title, content, false, false, positiveText, negativeText, positiveListener, negativeListener);
    }

    @Override
    public void showAlertNoCancel(String title, String content, String positiveText, String negativeText, OnAkListener<IAKDialog> positiveListener,
                                  OnAkListener<IAKDialog> negativeListener) {
        showAlert(title, content, false, false, positiveText, negativeText, positiveListener, negativeListener);
    }

    /**
     * Text parameters are Object, so the String and string-resource overloads both end up here,
     * with ints boxed as Integer. AkDialog.setAlert receives the current alert, and its return
     * value replaces the field, so hideAlert acts on that instance.
     */
    private void showAlert(Object title, Object content, boolean isOneButton, boolean canCancel, Object positiveText, Object negativeText,
                           OnAkListener<IAKDialog> positiveListener, OnAkListener<IAKDialog> negativeListener) {
        if (mAKAlert == null) {
            mAKAlert = AkDialog.createAlert(getContext());
        }
        mAKAlert = AkDialog.setAlert(mAKAlert, title, content, isOneButton, canCancel, positiveText, negativeText, positiveListener, negativeListener);
        // When an alert is already open, a new call only changes its content and buttons instead
        // of opening a second one.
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
    public void showShare(String title, String content) {
        // Created once, then updated with the new title and content on each call.
        if (mAkShare == null) {
            mAkShare = AkDialog.createShare(getContext());
        }
        mAkShare.setShareInfo(title, content);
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
    public void showBottomChoose(String title, List<Integer> list, OnAkItemListener<View, Integer> itemClickListener) {
        // The chooser is shared between both overloads; its list, title and click listener are
        // replaced on every call.
        if (mAKBottomChooseInteger == null) {
            mAKBottomChooseInteger = AkDialog.createBottomChooseInt(getContext());
        }
        mAKBottomChooseInteger.setList(list);
        mAKBottomChooseInteger.setTitle(title);
        mAKBottomChooseInteger.onItemClickListener(itemClickListener);
        if (!mAKBottomChooseInteger.isShowing()) {
            mAKBottomChooseInteger.show();
        }
    }

    @Override
    public void showBottomChoose(int title, List<Integer> list, OnAkItemListener<View, Integer> itemClickListener) {
        if (mAKBottomChooseInteger == null) {
            mAKBottomChooseInteger = AkDialog.createBottomChooseInt(getContext());
        }
        mAKBottomChooseInteger.setList(list);
        mAKBottomChooseInteger.setTitle(title);
        mAKBottomChooseInteger.onItemClickListener(itemClickListener);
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

    @Override
    public void onDestroyView() {
        // Resetting isLoad makes the next onResume run lazyLoad for the new view.
        isLoad = false;
        // Hides every dialog that exists but keeps the instances, so later show calls reuse them.
        hideAlert();
        hideLoading();
        hideBottomChoose();
        hideShare();
        hideInputDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter lives as long as the fragment, so it is released here. A pager may add
        // the same fragment again: without a presenter and a cached view, onCreateView builds both
        // anew.
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        viewReference = null;
        super.onDestroy();
    }
}
