/*
 * Shows a share dialog offering email, SMS and copy-to-clipboard actions for a subject and content
 * stored by setShareInfo. initView attaches one lazily created listener to every text and icon
 * entry and to cancel. That listener dispatches on the clicked view id. Each action reads the
 * stored subject and content at click time, so setShareInfo can be called at any point before a
 * tap. SMS entries are hidden on devices that DeviceManager reports as pads.
 */
package com.ralreria.commonlib.widget.akdialog.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.utils.app.AppUtils;
import com.ralreria.commonlib.utils.app.DeviceManager;
import com.ralreria.commonlib.utils.app.ToastUtils;
import com.ralreria.commonlib.widget.akdialog.base.BaseAKDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKShare;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 分享dialog
 */
public class AkShare extends BaseAKDialog implements IAKShare {

    /**
     * Created once by getListener and reused by all seven clickable views.
     */
    private OnFastListener onFastListener;

    //分享的主题
    private String mShareSubject;
    //分享的内容
    private String mShareContent;

    public AkShare(Context context) {
        super(context);
        setBottomAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ak_share;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_email).setOnClickListener(getListener());
        findViewById(R.id.tv_sms).setOnClickListener(getListener());
        findViewById(R.id.tv_copay).setOnClickListener(getListener());
        findViewById(R.id.iv_email).setOnClickListener(getListener());
        findViewById(R.id.iv_copay).setOnClickListener(getListener());
        findViewById(R.id.iv_sms).setOnClickListener(getListener());
        findViewById(R.id.tv_cancel).setOnClickListener(getListener());
        // Both SMS entries are hidden here when isPad() is true, so the SMS branch of the listener
        // is unreachable on such devices.
        if (DeviceManager.isPad()) {
            findViewById(R.id.tv_sms).setVisibility(View.GONE);
            findViewById(R.id.iv_sms).setVisibility(View.GONE);
        }
    }

    /**
     * 方法：setShareInfo(String, String) <br/>
     * 描述：设置分享信息 <br/>
     *
     * @param subject subject
     * @param content content
     */
    @Override
    public void setShareInfo(String subject, String content) {
        // Only stored here. The values are read when an entry is tapped, and a null value leaves
        // the matching extra null.
        mShareSubject = subject;
        mShareContent = content;
    }

    /**
     * Builds the shared listener on the first call, and later calls return the same instance. The
     * id checks inside must therefore cover every view it is attached to.
     */
    protected OnFastListener getListener() {
        if (onFastListener == null) {
            onFastListener = new OnFastListener() {
                @Override
                public void onFastClick(View v) {
                    int i = v.getId();
                    if (i == R.id.tv_cancel) {
                        dismiss();
                    } else if (i == R.id.tv_sms || i == R.id.iv_sms) {
                        // Opens the SMS composer with subject and content as extras, then closes
                        // the dialog.
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:"));
                        sendIntent.setType("vnd.android-dir/mms-sms");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, mShareSubject);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, mShareContent);
                        getContext().startActivity(sendIntent);
                        dismiss();
                    } else if (i == R.id.iv_email || i == R.id.tv_email) {
                        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setType("text/plain");
                        final PackageManager pm = getContext().getPackageManager();
                        // Lists all activities that accept plain-text ACTION_SEND. If none exist,
                        // a toast is shown and the dialog stays open.
                        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
                        if (matches.isEmpty()) {
                            ToastUtils.showToast(R.string.not_find_email_app);
                            return;
                        }
                        List<Intent> labeledIntents = new ArrayList<Intent>();
                        for (final ResolveInfo info : matches) {
                            Intent eIntent = new Intent(Intent.ACTION_SEND);
                            eIntent.setType("text/plain");
                            final ActivityInfo activityInfo = info.activityInfo;

                            // keep only activities that look like e-mail apps
                            if (activityInfo.packageName.contains("email") || activityInfo.name.contains("email")) {
                                eIntent.setPackage(activityInfo.packageName);
                                eIntent.putExtra(Intent.EXTRA_SUBJECT, mShareSubject);
                                eIntent.putExtra(Intent.EXTRA_TEXT, mShareContent);

                                labeledIntents.add(eIntent);
                            }
                        }
                        // When nothing looks like an email app, falls back to a generic plain-text
                        // chooser titled with the subject, listing every share target.
                        if (labeledIntents.size() == 0) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, mShareSubject);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, mShareContent);
                            final String msg = mShareSubject;
                            Intent intent = Intent.createChooser(sendIntent, msg);
                            getContext().startActivity(intent);
                            dismiss();
                        } else {
                            String msg = mShareSubject;
                            // The first e-mail-like intent becomes the chooser target. The
                            // other matches are offered as initial intents.
                            Intent intent = Intent.createChooser(labeledIntents.remove(0), msg);
                            if (intent != null) {
                                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, labeledIntents.toArray(new Intent[0]));
                                getContext().startActivity(intent);
                                dismiss();
                            } else {
                                ToastUtils.showToast(R.string.not_find_email_app);
                            }
                        }
                    } else if (i == R.id.tv_copay || i == R.id.iv_copay) {
                        // Copies only the content; the subject is not included.
                        AppUtils.copyToClipboard(mShareContent);
                        dismiss();
                    }
                }
            };
        }
        return onFastListener;
    }
}
