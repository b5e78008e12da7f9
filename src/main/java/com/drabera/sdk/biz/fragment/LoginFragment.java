/*
 * Runs an Android login screen that offers a username and password login, checked first against a
 * locally drawn image captcha, and a single sign-on login. onActivityCreated marks the window
 * secure, finds the views, initialises the user and SSO APIs and then attaches listeners, so
 * initView must run before initListener. Both login paths run asynchronously, cache the returned
 * credentials in preferences and report to the optional LoginResultListener. A global layout
 * listener measures the keyboard to scroll the form, and touch and editor handlers move focus
 * through username, password and captcha. The captcha is redrawn when tapped and after each
 * password login outcome.
 */
package com.drabera.sdk.biz.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drabera.sdk.R;
import com.drabera.sdk.biz.bean.LoginResultBean;
import com.drabera.sdk.biz.common.CommonApi;
import com.drabera.sdk.biz.listener.LoginResultListener;
import com.drabera.sdk.biz.util.Code;
import com.drabera.sdk.biz.util.PreferencesCache;
import com.drabera.sdk.biz.view.CircleImageView;
import com.drabera.sdk.core.async.AbstractAsyncCallback;
import com.drabera.sdk.core.dialog.DialogManager;
import com.drabera.sdk.core.dialog.IOnExecuteListener;
import com.drabera.sdk.core.error.SdkError;
import com.drabera.sdk.core.error.SdkErrorCode;
import com.drabera.sdk.core.ui.BaseFragment;
import com.drabera.sdk.sso.SsoApi;
import com.drabera.sdk.sso.bean.SsoResultBean;
import com.drabera.sdk.sso.params.SsoLoginParam;
import com.drabera.sdk.user.UserApi;
import com.drabera.sdk.user.bean.UserResultBean;
import com.drabera.sdk.user.params.UserLoginParam;
import com.drabera.sdk.verify.listener.AbstractAfterTextChangedListener;

/**
 * 登录界面
 */
public final class LoginFragment extends BaseFragment implements
		View.OnClickListener, View.OnTouchListener,
		ViewTreeObserver.OnGlobalLayoutListener, TextView.OnEditorActionListener {

	/**
	 * Gap in pixels, between the root view height and the visible frame, below which the keyboard
	 * counts as hidden.
	 */
	private static final int ET_HEIGHT = 100;
	/**
	 * Gap measured on the previous layout pass; the first pass only records it as a baseline.
	 */
	private int mKeyboardHeight;
	/**
	 * Cleared by the first onGlobalLayout call, which records the baseline without scrolling.
	 */
	private boolean mFirstLoad = true;

	private EditText mUserName;
	private EditText mPassword;
	private EditText mPhoneCode;

	private Button mLogin;
	private CircleImageView mSSOLogin;
	private ScrollView mSVContent;
	private ImageView mShowCode;
	/**
	 * May stay null; onLoginSuccess and onLoginFail then report nothing.
	 */
	private LoginResultListener loginResultListener;

	/**
	 * Lower-cased text of the captcha on screen, set by doChangeCode; initView calls that, so it
	 * is non-null before any click can reach doLogin.
	 */
	private String realCode;

	public LoginFragment() {

	}

	public void setLoginResultListener(LoginResultListener loginResultListener) {
		this.loginResultListener = loginResultListener;
	}

	@Override
	protected int layoutResId() {
		return R.layout.loginsdk_fragment_login;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// FLAG_SECURE keeps the window out of screenshots and non-secure displays while
		// credentials are on screen.
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		initView();
		initData();
		initListener();
	}

	private void initData() {
		UserApi.getInstance().init(mContext);
		SsoApi.getInstance().init(mContext);
	}

	private void initListener() {
		mLogin.setOnClickListener(this);
		mSSOLogin.setOnClickListener(this);
        mShowCode.setOnClickListener(this);
		// Removed again in onDestroyView so the observer does not keep calling into a destroyed
		// view.
		mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

		mUserName.setOnTouchListener(this);
		mPassword.setOnTouchListener(this);
		mPhoneCode.setOnTouchListener(this);

		mUserName.setOnEditorActionListener(this);
		mPassword.setOnEditorActionListener(this);
		mPhoneCode.setOnEditorActionListener(this);

		// One shared listener, so an edit in any of the three fields re-evaluates whether the
		// login button is enabled.
		mUserName.addTextChangedListener(abstractAfterTextChangedListener);
		mPassword.addTextChangedListener(abstractAfterTextChangedListener);
		mPhoneCode.addTextChangedListener(abstractAfterTextChangedListener);
	}

	private void initView() {
		mUserName = (EditText) mRootView.findViewById(R.id.loginsdk_et_username);
		mPassword = (EditText) mRootView.findViewById(R.id.loginsdk_et_password);
		mPhoneCode = (EditText) mRootView.findViewById(R.id.loginsdk_et_phoneCodes);

		mLogin = (Button) mRootView.findViewById(R.id.loginsdk_btn_login);
		mSSOLogin = (CircleImageView) mRootView.findViewById(R.id.loginsdk_iv_sso);
		mSVContent = (ScrollView) mRootView.findViewById(R.id.loginsdk_sv_content);
        mShowCode = (ImageView) mRootView.findViewById(R.id.loginsdk_iv_showCode);

		mLoadingDialog = DialogManager.getInstance().getWaittingDialog(mContext, getString(R.string.loginsdk_hint_loadingInfo));

        // Draws the first captcha; it needs mShowCode and mPhoneCode, which are found just above.
        doChangeCode();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clearing on both resume and stop means a typed password does not survive leaving and
		// returning to the screen.
		clearPassword();
	}

	@Override
	public void onStop() {
		super.onStop();
		clearPassword();
	}

	@Override
	public void onDestroyView() {
		if (mRootView != null) {
			mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		super.onDestroyView();
	}

	private void clearPassword() {
		// Acts only when the field holds non-whitespace text; it then empties it and moves focus
		// there.
		if (mPassword != null && !TextUtils.isEmpty(mPassword.getText().toString().trim())) {
			mPassword.getText().clear();
			mPassword.setFocusable(true);
			mPassword.setFocusableInTouchMode(true);
			mPassword.requestFocus();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mLogin) {
			doLogin();
		} else if (v == mSSOLogin) {
			doSsoLogin();
		} else if (v == mShowCode) {
            doChangeCode();
		}
	}

    private void doChangeCode() {

		// getCode is read after createBitmap, so realCode comes from the generator's state once
		// this image is drawn.
		mShowCode.setImageBitmap(Code.getInstance().createBitmap(CommonApi.getInstance().getThemeStyle()));
        realCode = Code.getInstance().getCode().toLowerCase();

        // An old captcha entry would no longer match the new image, so it is cleared and focus
        // moves there.
        if (!TextUtils.isEmpty(mPhoneCode.getText().toString().trim())) {
            mPhoneCode.getText().clear();
            mPhoneCode.setFocusable(true);
            mPhoneCode.setFocusableInTouchMode(true);
            mPhoneCode.requestFocus();
        }

    }

    /**
     * 输入用户名和密码登录
     */
	private void doLogin() {
		// Username and password are sent untrimmed, while the captcha is trimmed.
		String username = mUserName.getText().toString();
		String password = mPassword.getText().toString();
		String verifyCode = mPhoneCode.getText().toString().trim();

		// Both sides are lower-case, so the check ignores case: with realCode "1a2b", an entry of
		// " 1A2b " passes. On a mismatch no request is sent and a new captcha replaces the old
		// one.
		if(!realCode.equals(verifyCode.toLowerCase())) {
			showTip(getString(R.string.loginsdk_hint_verify_code_fail));
            doChangeCode();
			return;
		}

		UserLoginParam param = new UserLoginParam();
		param.setUsername(username);
		param.setPassword(password);
		login(param);
	}

	private void showPwdPolicyDialogs(final UserResultBean.PwdPolicy pwdPolicy, final LoginResultBean loginResultBean) {
		// After the user confirms, isEnableLogin decides between reporting success with the
		// prepared bean and only dismissing the dialog; the captcha is redrawn either way.
		DialogManager.getInstance().getNotifyDialog(getActivity(), pwdPolicy.getTip(), 3, new IOnExecuteListener() {
			@Override
			public void execute() {
				if (pwdPolicy.isEnableLogin()) {
					onLoginSuccess(loginResultBean);
				} else {
					dismissDialog();
				}
                doChangeCode();
			}
		});
	}

	/**
	 * 登录
	 */
	private void login(final UserLoginParam param) {
		// The callback shows the loading dialog on start; success either reports or goes through
		// the policy dialog, and failure and cancel dismiss the dialog and redraw the captcha.
		UserApi.getInstance().login(param, new AbstractAsyncCallback<UserResultBean>() {

			@Override
			public void onPreExecute() {
				showDialog();
			}

			@Override
			public void onSuccess(UserResultBean userResultBean) {

				if (null != userResultBean) {
					// The typed username is cached under both the username and the account name
					// keys.
					save2Local(userResultBean.getSdkTicket(), param.getUsername(), param.getUsername());

					LoginResultBean bean = new LoginResultBean(userResultBean.getTicket(), userResultBean.getSdkTicket(), userResultBean.getSessionId(), param.getUsername());
					UserResultBean.PwdPolicy pwdPolicy = userResultBean.getPwdPolicy();
					// A passing password policy reports success at once; otherwise the policy tip
					// is shown first.
					if (pwdPolicy.isPass()) {
						onLoginSuccess(bean);
                        doChangeCode();
					} else {
						showPwdPolicyDialogs(pwdPolicy, bean);
					}

				} else {
					// A null result goes through the same onFail path as a failed request, so the
					// dialog closes, the captcha changes and the listener hears of the error.
					onFail(SdkErrorCode.RESULT_NOT_NULL);
				}

			}

			@Override
			public void onFail(SdkError sdkError) {
				dismissDialog();
                doChangeCode();
				onLoginFail(sdkError);
			}

			@Override
			public void onCancel() {
				// Cancelling tells the listener nothing.
				dismissDialog();
                doChangeCode();
			}

		});
	}

	/**
	 * SSO login takes only the username field, with no captcha check, and passes the theme style
	 * as the grey setting.
	 */
	private void doSsoLogin() {

		final SsoLoginParam param = new SsoLoginParam();
		param.setUsername(mUserName.getText().toString());
		param.setGrey(CommonApi.getInstance().getThemeStyle());
		// The request starts only if checkSSOVersion approves the login type.
		if (checkSSOVersion(param.getLoginType())) {
			ssoLogin(param);
		}

	}

	private void ssoLogin(final SsoLoginParam param) {
		// No onPreExecute is overridden here, yet onFail still dismisses the dialog before
		// reporting the error.
		SsoApi.getInstance().login(param, new AbstractAsyncCallback<SsoResultBean>() {

			@Override
			public void onSuccess(SsoResultBean ssoResultBean) {

				if (ssoResultBean != null) {
					// The username and account name come from the SSO result, not from the form.
					save2Local(ssoResultBean.getSdkTicket(), ssoResultBean.getUsername(), ssoResultBean.getAccountName());

					// 获取授权token和sessionId成功
					LoginResultBean bean = new LoginResultBean(ssoResultBean.getToken(), ssoResultBean.getSdkTicket(), ssoResultBean.getSessionId(), ssoResultBean.getAccountName());

					onLoginSuccess(bean);
				} else {
					onFail(SdkErrorCode.RESULT_NOT_NULL);
				}

			}

			@Override
			public void onFail(SdkError sdkError) {
				dismissDialog();
				onLoginFail(sdkError);
			}

		});
	}

	/**
	 * 将关键信息缓存到本地
	 *
	 * @param sdkTicket 登录凭证
	 * @param username  用户名
	 * @param account   用户账号
	 */
	private void save2Local(String sdkTicket, String username, String account) {
		// Each login overwrites all three keys, so the cache holds only the latest session.
		PreferencesCache.getInstance(mContext).putString("sdkTicket", sdkTicket);
		PreferencesCache.getInstance(mContext).putString("username", username);
		PreferencesCache.getInstance(mContext).putString("accountName", account);
	}

	private void onLoginSuccess(LoginResultBean loginResultBean) {
		if (loginResultListener != null) {
			loginResultListener.onLoginSuccess(loginResultBean);
		}
	}

	private void onLoginFail(SdkError sdkError) {
		if (loginResultListener != null) {
			loginResultListener.onLoginFail(sdkError);
		}
	}

	private void showKeyboard() {
		// Posting defers the scroll until after the current layout pass, when the content size
		// reflects the keyboard.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				mSVContent.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}

	private void hiddenKeyboard() {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				mSVContent.fullScroll(ScrollView.FOCUS_UP);
			}
		});
	}

	/**
	 * 监听键盘状态
	 * 当软键盘弹出时会改变整体布局
	 */
	@Override
	public void onGlobalLayout() {
		//获取当前窗口可视区域大小
		Rect r = new Rect();
		// The visible frame leaves out the area covered by the soft keyboard.
		mRootView.getWindowVisibleDisplayFrame(r);

		//获取当前窗口总大小
		int tempKeyboardHeight = mRootView.getRootView().getHeight() - (r.bottom - r.top);
		// The first pass only records the baseline; a later pass compares its gap with it.
		if (mFirstLoad) {
			mFirstLoad = false;
			mKeyboardHeight = tempKeyboardHeight;
			return;
		}

		// For example, a gap rising from 60 to 900 scrolls to the bottom so the fields and button
		// stay above the keyboard; a gap of 60, under ET_HEIGHT, scrolls back to the top; any
		// other gap of at least 100 also scrolls down.
		if (tempKeyboardHeight > mKeyboardHeight) {
			showKeyboard();
		} else if (tempKeyboardHeight < ET_HEIGHT) {
			hiddenKeyboard();
		} else {
			showKeyboard();
		}
		// Saved for the comparison on the next layout pass.
		mKeyboardHeight = tempKeyboardHeight;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the touched field stays focusable in touch mode, so focus cannot jump to another
		// field.
		if (v == mUserName) {
			mUserName.setFocusableInTouchMode(true);
			mPassword.setFocusableInTouchMode(false);
			mPhoneCode.setFocusableInTouchMode(false);
		} else if (v == mPassword) {
			mPassword.setFocusableInTouchMode(true);
			mUserName.setFocusableInTouchMode(false);
			mPhoneCode.setFocusableInTouchMode(false);

		} else if (v == mPhoneCode) {
			mPhoneCode.setFocusableInTouchMode(true);
			mUserName.setFocusableInTouchMode(false);
			mPassword.setFocusableInTouchMode(false);
		}
		// Returning false lets the EditText still handle the touch, placing the cursor and opening
		// the keyboard.
		return false;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Next or Done moves focus from username to password to captcha, and on the captcha field
		// submits the login.
		if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
			if (v == mUserName) {
				mPassword.setFocusableInTouchMode(true);
				mUserName.setFocusableInTouchMode(false);
				mPhoneCode.setFocusableInTouchMode(false);
			} else if (v == mPassword) {
				mPhoneCode.setFocusableInTouchMode(true);
				mUserName.setFocusableInTouchMode(false);
				mPassword.setFocusableInTouchMode(false);
			} else if (v == mPhoneCode) {
				doLogin();
			}
		}
		// Returning false leaves the IME action to the default handling as well.
		return false;
	}

	private AbstractAfterTextChangedListener abstractAfterTextChangedListener = new AbstractAfterTextChangedListener() {
		@Override
		public void afterTextChanged(Editable s) {
			// A failure while updating the button is printed, not thrown, so typing carries on.
			try {
				setLoginBtnStatus();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private void setLoginBtnStatus() {
		String username = mUserName.getText().toString().trim();
		String pwd = mPassword.getText().toString().trim();
		String vcode = mPhoneCode.getText().toString().trim();

		// The button is enabled only when all three trimmed fields are non-empty.
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(vcode)) {
			mLogin.setEnabled(false);
		} else {
			mLogin.setEnabled(true);
		}
	}

}
