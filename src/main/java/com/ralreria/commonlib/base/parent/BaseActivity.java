/*
 * Provides a presenter-driven Activity base. onCreate sets the layout from getLayoutId, runs
 * initView, builds the presenter with createPresenter, calls the start hook and then the
 * presenter's start, and finally overlays a watermark unless it is disabled. Dialog requests from
 * IBaseView go through lazily created dialog objects, one per kind, which are reused and
 * reconfigured on every call rather than recreated. All public alert overloads forward to one
 * private showAlert that takes Object arguments, so both text and string resource ids pass through
 * unchanged. onDestroy hides every dialog and destroys the presenter before the framework
 * teardown.
 */
package com.ralreria.commonlib.base.parent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.listener.common.OnAkItemListener;
import com.ralreria.commonlib.listener.common.OnAkListener;
import com.ralreria.commonlib.listener.common.OnAkResultListener;
import com.ralreria.commonlib.utils.DateUtils;
import com.ralreria.commonlib.widget.akdialog.AkDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKAlert;
import com.ralreria.commonlib.widget.akdialog.contact.IAKBottomChoose;
import com.ralreria.commonlib.widget.akdialog.contact.IAKDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKInput;
import com.ralreria.commonlib.widget.akdialog.contact.IAKLoading;
import com.ralreria.commonlib.widget.akdialog.contact.IAKShare;
import com.ralreria.commonlib.widget.watermark.Watermark;

import java.util.List;

/**
 * Activity的基类
 *
 * @param <P> Presenter类型
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView{

	/**
	 * Created in onCreate after initView, so it is still null inside initView and stays null if
	 * createPresenter returns null; both uses in this class check for null.
	 */
	protected P mPresenter;
	/**
	 * Each dialog field stays null until its first show call creates it; after that the same
	 * instance is reused and its title, message and listeners are overwritten each time.
	 */
	protected IAKAlert mAKAlert;
	protected IAKInput mAKInput;
	protected IAKLoading mAKLoading;
	protected IAKBottomChoose<Integer> mAKBottomChooseInteger;
	protected IAKShare mAkShare;
	/**
	 * Defaults to true and is read once in onCreate, so isAddWatermark(false) takes effect only if
	 * it is called before that check, for example from getLayoutId, initView, createPresenter or
	 * start.
	 */
	private boolean mIsAddWatermark = true;

	@Override
	public void isAddWatermark(boolean isAddWatermark){
		mIsAddWatermark = isAddWatermark;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The layout is set before initView so that views can be looked up there.
		setContentView(getLayoutId());
		initView();
		// The presenter is created after initView and started after the activity's own start hook,
		// so presenter start logic can rely on views and activity setup.
		mPresenter = createPresenter();
		start();
		if(mPresenter != null){
			mPresenter.start();
		}
		if(mIsAddWatermark){
			//全部覆盖水印
			StringBuilder sb = new StringBuilder();
			// The text is the logged-in account name, or the app name when not logged in, followed
			// directly by today's date as yyyyMMdd with no separator; an account named demo gives
			// demo followed by eight digits.
			if(CommonData.getInstance().isLogin()){
				sb.append(CommonData.getInstance().getAccountName());
			}else{
				sb.append(AppContext.getString(R.string.app_name));
			}
			sb.append(DateUtils.formatLongToDate(System.currentTimeMillis(), "yyyyMMdd"));
			Watermark.getInstance().setText(sb.toString()).show(this);
		}
	}

	/** 布局资源id */
	protected abstract int getLayoutId();

	/** 初始化布局 */
	protected abstract void initView();

	/** 初始化 Presenter */
	protected abstract P createPresenter();

	/**
	 * An empty hook called in onCreate after the presenter exists but before presenter.start;
	 * subclasses override it for their own setup.
	 */
	@Override
	public void start(){}

	@CallSuper
	@Override
	public void setRequestedOrientation(int requestedOrientation){
		super.setRequestedOrientation(requestedOrientation);
	}

	/**
	 * 初始化 Toolbar
	 *
	 * @param toolbarId toolbar id
	 * @param titleRes  标题资源id
	 */
	protected void initToolbar(View toolbarId, @StringRes int titleRes){
		// The passed view must contain tv_title and ib_back children; otherwise findViewById
		// returns null and setText or setOnClickListener throws.
		TextView mTvTitle = toolbarId.findViewById(R.id.tv_title);
		mTvTitle.setText(titleRes);
		toolbarId.findViewById(R.id.ib_back).setOnClickListener(new OnFastListener(){
			@Override
			public void onFastClick(View v){
				// Back clicks go through onBack, so a subclass that overrides onBack changes both
				// the toolbar button and other callers.
				BaseActivity.this.onBack();
			}
		});
	}

	@CallSuper
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
	}

	@Override
	public Bundle getData(){
		// getExtras returns null when the starting intent carried no extras, so callers must
		// handle null.
		return getIntent().getExtras();
	}

	@Override
	public void onBack(){
		onBackPressed();
	}

	@Override
	public void finishThis(){
		finish();
	}

	@Override
	public void jumpTo(Intent intent, @Nullable Class<?> clazz){
		// With a null class the intent is started unchanged, so it must already name its target or
		// carry an action that resolves.
		if(clazz != null){
			intent.setClass(this, clazz);
		}
		startActivity(intent);
	}

	@Override
	public void jumpTo(Intent intent){
		jumpTo(intent, null);
	}

	@Override
	public void showLoading(){
		showLoading(R.string.dialog_loading);
	}

	@Override
	public void showLoading(@NonNull String message){
		if(mAKLoading == null){
			mAKLoading = AkDialog.createLoading(this);
		}
		// The message is set even when the dialog is already visible, so a second call updates the
		// text without reopening the dialog.
		mAKLoading.setMessage(message);
		if(!mAKLoading.isShowing()){
			mAKLoading.show();
		}
	}

	@Override
	public void showLoading(@StringRes int messageRes){
		if(mAKLoading == null){
			mAKLoading = AkDialog.createLoading(this);
		}
		mAKLoading.setMessage(messageRes);
		if(!mAKLoading.isShowing()){
			mAKLoading.show();
		}
	}

	@Override
	public void hideLoading(){
		if(mAKLoading != null){
			// This only hides the dialog; the instance is kept for the next showLoading.
			mAKLoading.hide();
		}
	}

	@Override
	public void showInputDialog(String title, String hint, boolean isPassword, OnAkResultListener<IAKDialog, String> listener){
		if(mAKInput == null){
			mAKInput = AkDialog.createInput(this);
		}
		mAKInput.setTitle(title);
		mAKInput.setInputHint(hint);
		mAKInput.setIsPassword(isPassword);
		// The listener replaces any earlier one, so the shared dialog keeps only the most recent
		// call's listener.
		mAKInput.setOnPositiveListener(listener);
		if(!mAKInput.isShowing()){
			mAKInput.show();
		}
	}

	@Override
	public void showInputDialog(@StringRes int titleRes, @StringRes int hintRes, boolean isPassword, OnAkResultListener<IAKDialog, String> listener){
		if(mAKInput == null){
			mAKInput = AkDialog.createInput(this);
		}
		mAKInput.setTitle(titleRes);
		mAKInput.setInputHint(hintRes);
		mAKInput.setIsPassword(isPassword);
		mAKInput.setOnPositiveListener(listener);
		if(!mAKInput.isShowing()){
			mAKInput.show();
		}
	}

	@Override
	public void hideInputDialog(){
		if(mAKInput != null){
			if(mAKInput.isShowing()){
				mAKInput.hide();
			}
		}
	}

	@Override
	public void showAlertOneButton(String title, String message){
		// One-button variants pass true for isSingleBum and null for both button texts and for the
		// cancel listener.
		showAlert(title, message, true, true, null, null, null, null);
	}

	@Override
	public void showAlertOneButton(int title, int message){
		showAlert(title, message, true, true, null, null, null, null);
	}

	@Override
	public void showAlertOneButton(int title, int message, OnAkListener<IAKDialog> confirmListener){
		showAlert(title, message, true, true, null, null, confirmListener, null);
	}

	@Override
	public void showAlertOneButton(String title, String message, OnAkListener<IAKDialog> confirmListener){
		showAlert(title, message, true, true, null, null, confirmListener, null);
	}

	@Override
	public void showAlertOneButtonNoCancel(int title, int message, OnAkListener<IAKDialog> confirmListener){
		// The NoCancel variants differ from their counterparts only by passing false for isCancel.
		showAlert(title, message, true, false, null, null, confirmListener, null);
	}

	@Override
	public void showAlertOneButtonNoCancel(String title, String message, OnAkListener<IAKDialog> confirmListener){
		showAlert(title, message, true, false, null, null, confirmListener, null);
	}

	@Override
	public void showAlertOneButtonNoCancel(int title, int message, int confirmText, OnAkListener<IAKDialog> listener){
		showAlert(title, message, true, false, confirmText, null, listener, null);
	}

	@Override
	public void showAlertOneButtonNoCancel(String title, String message, String confirmText, OnAkListener<IAKDialog> listener){
		showAlert(title, message, true, false, confirmText, null, listener, null);
	}

	@Override
	public void showAlert(String title, String message, String confirmText, String cancelText, OnAkListener<IAKDialog> confirmListener, OnAkListener<IAKDialog> cancelListener){
		showAlert(title, message, false, true, confirmText, cancelText, confirmListener, cancelListener);
	}

	@Override
	public void showAlert(int title, int message, int confirmText, int cancelText, OnAkListener<IAKDialog> confirmListener, OnAkListener<IAKDialog> cancelListener){
		showAlert(title, message, false, true, confirmText, cancelText, confirmListener, cancelListener);
	}

	@Override
	public void showAlert(String title, String message, OnAkListener<IAKDialog> confirmListener, OnAkListener<IAKDialog> cancelListener){
		showAlert(title, message, false, true, null, null, confirmListener, cancelListener);
	}

	@Override
	public void showAlert(int title, int message, OnAkListener<IAKDialog> confirmListener, OnAkListener<IAKDialog> cancelListener){
		showAlert(title, message, false, true, null, null, confirmListener, cancelListener);
	}

	@Override
	public void showAlert(String title, String message, OnAkListener<IAKDialog> listener){
		showAlert(title, message, false, true, null, null, listener, null);
	}

	@Override
	public void showAlert(int title, int message, OnAkListener<IAKDialog> listener){
		showAlert(title, message, false, true, null, null, listener, null);
	}

	@Override
	public void showAlert(int title, int message, int confirmText, int cancelText, OnAkListener<IAKDialog> listener){
		showAlert(title, message, false, true, confirmText, cancelText, listener, null);
	}

	@Override
	public void showAlert(String title, String message, String confirmText, String cancelText, OnAkListener<IAKDialog> listener){
		showAlert(title, message, false, true, confirmText, cancelText, listener, null);
	}

	@Override
	public void showAlertNoCancel(String title, String message, OnAkListener<IAKDialog> confirmListener, OnAkListener<IAKDialog> cancelListener){
		showAlert(title, message, false, false, null, null, confirmListener, cancelListener);
	}

	@Override
	public void showAlertNoCancel(int title, int message, OnAkListener<IAKDialog> confirmListener, OnAkListener<IAKDialog> cancelListener){
		showAlert(title, message, false, false, null, null, confirmListener, cancelListener);
	}

	@Override
	public void showAlertNoCancel(int title, int message, OnAkListener<IAKDialog> listener){
		showAlert(title, message, false, false, null, null, listener, null);
	}

	@Override
	public void showAlertNoCancel(String title, String message, OnAkListener<IAKDialog> listener){
		showAlert(title, message, false, false, null, null, listener, null);
	}

	@Override
	public void showAlertNoCancel(int title, int message, int confirmText, int cancelText, OnAkListener<IAKDialog> listener){
		showAlert(title, message, false, false, confirmText, cancelText, listener, null);
	}

	@Override
	public void showAlertNoCancel(String title, String message, String confirmText, String cancelText, OnAkListener<IAKDialog> listener){
		showAlert(title, message, false, false, confirmText, cancelText, listener, null);
	}

	@Override
	public void showAlertNoCancel(int title, int message, int confirmText, int cancelText, OnAkListener<IAKDialog> confirmListener, OnAkListener<IAKDialog> cancelListener){
		showAlert(title, message, false, false, confirmText, cancelText, confirmListener, cancelListener);
	}

	@Override
	public void showAlertNoCancel(String title, String message, String confirmText, String cancelText, OnAkListener<IAKDialog> confirmListener, OnAkListener<IAKDialog> cancelListener){
		showAlert(title, message, false, false, confirmText, cancelText, confirmListener, cancelListener);
	}

	private void showAlert(Object title, Object message, boolean isSingleBum, boolean isCancel, Object confirmText, Object cancelText, OnAkListener<IAKDialog> confirmListener, OnAkListener<IAKDialog> cancelListener){
		if(mAKAlert == null){
			mAKAlert = AkDialog.createAlert(this);
		}
		mAKAlert = AkDialog.setAlert(mAKAlert, title, message, isSingleBum, isCancel, confirmText, cancelText, confirmListener, cancelListener);
		// show is called only when the alert is not already visible, so a request made while an
		// alert is open just reconfigures that alert.
		if(!mAKAlert.isShowing()){
			mAKAlert.show();
		}
	}

	@Override
	public void hideAlert(){
		if(mAKAlert != null){
			if(mAKAlert.isShowing()){
				mAKAlert.hide();
			}
		}
	}

	@Override
	public void showShare(String title, String content){
		if(mAkShare == null){
			mAkShare = AkDialog.createShare(this);
		}
		mAkShare.setShareInfo(title, content);
		if(!mAkShare.isShowing()){
			mAkShare.show();
		}
	}

	@Override
	public void hideShare(){
		if(mAkShare != null){
			if(mAkShare.isShowing()){
				mAkShare.hide();
			}
		}
	}

	@Override
	public void showBottomChoose(String title, List<Integer> datas, OnAkItemListener<View, Integer> itemClickListener){
		if(mAKBottomChooseInteger == null){
			mAKBottomChooseInteger = AkDialog.createBottomChooseInt(this);
		}
		// The list, title and item listener are reset on every call, so the dialog always reflects
		// the latest request.
		mAKBottomChooseInteger.setList(datas);
		mAKBottomChooseInteger.setTitle(title);
		mAKBottomChooseInteger.onItemClickListener(itemClickListener);
		if(!mAKBottomChooseInteger.isShowing()){
			mAKBottomChooseInteger.show();
		}
	}

	@Override
	public void showBottomChoose(@StringRes int titleRes, List<Integer> datas, OnAkItemListener<View, Integer> itemClickListener){
		if(mAKBottomChooseInteger == null){
			mAKBottomChooseInteger = AkDialog.createBottomChooseInt(this);
		}
		mAKBottomChooseInteger.setList(datas);
		mAKBottomChooseInteger.setTitle(titleRes);
		mAKBottomChooseInteger.onItemClickListener(itemClickListener);
		if(!mAKBottomChooseInteger.isShowing()){
			mAKBottomChooseInteger.show();
		}
	}

	@Override
	public void hideBottomChoose(){
		if(mAKBottomChooseInteger != null && mAKBottomChooseInteger.isShowing()){
			mAKBottomChooseInteger.hide();
		}
	}

	@CallSuper
	@Override
	protected void onDestroy(){
		// Dialogs are hidden before the presenter is destroyed and before super.onDestroy; each
		// hide method tolerates a dialog that was never created.
		hideAlert();
		hideLoading();
		hideInputDialog();
		hideShare();
		hideBottomChoose();
		if(mPresenter != null){
			mPresenter.destroy();
		}
		super.onDestroy();
	}
}
