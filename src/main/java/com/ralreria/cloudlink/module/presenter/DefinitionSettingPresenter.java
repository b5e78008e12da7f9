/*
 * Backs the video definition setting screen. start calls the view's initText. setVideoDefinition
 * applies the chosen definition through SDKUtils and saves it under a per-account key, and it does
 * neither when TsdkManager has no instance. getRenderingText builds a two-part label: the summary
 * in 15dp text_color_333, a full-width space, then the details in 13dp text_color_999.
 */
package com.ralreria.cloudlink.module.presenter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.huawei.ecterminalsdk.models.TsdkManager;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.module.contact.DefinitionSettingContact;
import com.ralreria.cloudlink.utils.HWConfigUtils;
import com.ralreria.cloudlink.utils.SDKUtils;
import com.ralreria.commonlib.base.parent.BasePresenter;
import com.ralreria.commonlib.base.utils.AppContext;

public class DefinitionSettingPresenter extends BasePresenter<DefinitionSettingContact.IDefinitionSettingView>
        implements DefinitionSettingContact.IDefinitionSettingPresenter {
    public DefinitionSettingPresenter(DefinitionSettingContact.IDefinitionSettingView view) {
        super(view);
    }
    
    @Override
    public void start() {
        super.start();
        getView().initText();
    }
    
    @Override
    public void setVideoDefinition(int definition) {
        // With no SDK instance, the SDK call and the saved preference are both skipped.
        if (TsdkManager.getInstance() != null) {
            SDKUtils.setVideoDefinition(definition);
            // The key is the login account followed by "video_definition", so each account keeps
            // its own choice; for example, account "a1" stores under "a1video_definition".
            HWConfigUtils.putInt(HWConfigUtils.getLoginAccount() + "video_definition", definition);
        }
    }
    
    @Override
    public CharSequence getRenderingText(String summary, String details) {
        // summary must not be null, because its length places every span below.
        SpannableStringBuilder commonContentBuilder = new SpannableStringBuilder(summary);
        commonContentBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.text_color_333)),
                0,
                summary.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // AbsoluteSizeSpan with dip set to true reads 15 as density-independent pixels, not raw
        // pixels.
        commonContentBuilder.setSpan(new AbsoluteSizeSpan(15, true),
                0,
                summary.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The separator is one full-width space character. With summary "HD" (length 2) and
        // details "720p", the builder holds 7 characters, and the details spans cover indexes 2 to
        // 7, so they include the separator.
        commonContentBuilder.append("　").append(details);
        commonContentBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.text_color_999)),
                summary.length(),
                commonContentBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        commonContentBuilder.setSpan(new AbsoluteSizeSpan(13, true),
                summary.length(),
                commonContentBuilder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return commonContentBuilder;
    }
}
