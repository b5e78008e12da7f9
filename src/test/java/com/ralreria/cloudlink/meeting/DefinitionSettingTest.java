package com.ralreria.cloudlink.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.huawei.ecterminalsdk.base.TsdkUserDefBandwidthLevel;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.incall.CallFixture;
import com.ralreria.cloudlink.module.ui.DefinitionSettingActivity;
import com.ralreria.cloudlink.utils.HWConfigUtils;
import com.ralreria.mobilemeetingmgr.ShellRun;
import com.ralreria.mobilemeetingmgr.module.ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video definition a signed-in user picks in the settings: HD, SD or PD, each sent to the SDK and kept. */
@RunWith(RobolectricTestRunner.class)
public class DefinitionSettingTest {
    private static DefinitionSettingActivity open() {
        ShellRun.launch(SettingActivity.class);
        ShellRun.click(com.ralreria.mobilemeetingmgr.R.id.tv_definition_setting);
        return ShellRun.launch(ShellRun.awaitStarted(1000));
    }

    /** Picks a definition; checks what the SDK was asked and what the account keeps. */
    private static void pick(int id, int definition, TsdkUserDefBandwidthLevel bandwidth) {
        int mark = CallFixture.mark();
        ShellRun.click(id);
        JsonObject policy = CallFixture.sentSince(mark, "tsdk_set_video_definition_policy");
        assertEquals(definition, policy.get("videoDefinitionPolicy").getAsInt());
        assertEquals(bandwidth.getIndex(), CallFixture.sentSince(mark, "tsdk_set_user_def_bandwidth").get("bandwidthLevel").getAsInt());
        assertEquals(definition, HWConfigUtils.getInt(HWConfigUtils.getLoginAccount() + "video_definition"));
    }

    @Test
    public void hdSdAndPdAreSentToTheSdkKeptAndShownAgain() throws Exception {
        ShellRun.signIn();
        DefinitionSettingActivity screen = open();
        // The app starts in SD.
        assertTrue(((RadioButton) screen.findViewById(R.id.sd)).isChecked());
        // Each label is dark and its hint after it grey (of the colours there, the last set is drawn).
        Spanned label = (Spanned) ((RadioButton) screen.findViewById(R.id.hd)).getText();
        assertEquals(screen.getColor(R.color.text_color_333), label.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        ForegroundColorSpan[] hint = label.getSpans(label.length() - 1, label.length(), ForegroundColorSpan.class);
        assertEquals(screen.getColor(R.color.text_color_999), hint[hint.length - 1].getForegroundColor());
        pick(R.id.hd, 1, TsdkUserDefBandwidthLevel.TSDK_E_USER_DEF_BANDWIDTH_1024K);
        pick(R.id.pd, 3, TsdkUserDefBandwidthLevel.TSDK_E_USER_DEF_BANDWIDTH_1024K);
        assertTrue(((RadioButton) open().findViewById(R.id.pd)).isChecked());
        pick(R.id.sd, 2, TsdkUserDefBandwidthLevel.TSDK_E_USER_DEF_BANDWIDTH_768K);
        assertTrue(((RadioButton) open().findViewById(R.id.sd)).isChecked());
    }
}
