/*
 * Shared base for the library's dialogs: it applies the akDialog style, sets the subclass layout
 * and lets the subclass bind its views, all from within the constructor. It also maps the
 * IAKDialog operations onto Dialog and offers window setups for position, animation and width.
 */
package com.ralreria.commonlib.widget.akdialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.utils.app.DeviceManager;
import com.ralreria.commonlib.widget.akdialog.contact.IAKDialog;

public abstract class BaseAKDialog extends Dialog implements IAKDialog {


    public BaseAKDialog(Context context) {
        super(context, R.style.akDialog);
        // These run inside the base constructor, before any subclass field initializers. Fields
        // assigned in initView must therefore have no initializer, or the initializer would reset
        // them after initView.
        setContentView(getLayoutId());
        initView();
    }

    @Override
    public void setCancelEnable(boolean enable) {
        // A single flag controls both the back key and taps outside the window.
        setCancelable(enable);
        setCanceledOnTouchOutside(enable);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void hide() {
        // This dismisses the dialog rather than calling Dialog.hide, so isShowing() returns false
        // afterwards.
        super.dismiss();
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    /**
     * 底部出现的动画
     */
    protected void setBottomAnimation() {
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.DialogAnimationStyle);
        // The window spans the full width, with its height wrapped to the content.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 淡出淡入的动画
     */
    protected void setFadeAnimation() {
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.DialogAnimationStyleFade);
    }

    /**
     * 设置固定的宽度
     */
    protected void setFixSize() {
        // The width is a share of the screen width reported by DeviceManager: 0.4 in landscape and
        // 0.7 otherwise. For example, a width of 1080 px in portrait gives (int) (1080 * 0.7) =
        // 756 px.
        double width = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.4 : 0.7;
        getWindow().setLayout((int) (DeviceManager.getScreenWidth() * width), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
