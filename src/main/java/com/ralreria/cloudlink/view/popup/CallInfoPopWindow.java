/*
 * Side panel that shows details of the current call: its subject, its time and a network-quality
 * icon, plus either meeting details (number, chairman and guest passwords) or, for a
 * point-to-point call, the remote terminal. The constructor inflates and fills the whole view at
 * once. show() then wraps that view in a new PopupWindow, and hide() dismisses the window and
 * drops the view and listener, so another instance is needed to show the panel again. The only
 * state this class reads from outside is ControllerView.currentNetLevel, MeetingController,
 * LoginMgr and HWConfigUtils, and it reads them during construction.
 */
package com.ralreria.cloudlink.view.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.manager.login.LoginMgr;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.mmgr.bean.MMgrCloudConfer;
import com.ralreria.cloudlink.mmgr.bean.MMgrMeeting;
import com.ralreria.cloudlink.utils.HWConfigUtils;
import com.ralreria.cloudlink.view.controller.ControllerView;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.utils.app.AppUtils;
import com.ralreria.commonlib.utils.app.DeviceManager;
import com.ralreria.commonlib.utils.string.StringUtils;

public class CallInfoPopWindow
{
    /**
     * Placeholder text for a masked password. The click handlers compare the field's text against
     * this value to decide whether to reveal the password or mask it.
     */
    public static final String CHAIRMAN_PWD_DEF = "*** ***";

    private final Context mContext;

    private View mContentView;

    private PopupWindow mPop;

    /**
     * The network-level click handler reads this field at click time, so it can be set after
     * construction; while it is null, the click does nothing.
     */
    private View.OnClickListener mLookNetLevelOnClickListener;

    public CallInfoPopWindow(Context context, boolean isMeeting, PopCallInfo popCallInfo)
    {
        mContext = context;
        initView(isMeeting, popCallInfo);
    }

    public void setLookNetLevelOnClickListener(View.OnClickListener onClickListener)
    {
        mLookNetLevelOnClickListener = onClickListener;
    }

    private void initView(boolean isMeeting, PopCallInfo popCallInfo)
    {
        mContentView = View.inflate(mContext, R.layout.layout_pop_call_info, null);

        // Tapping this view closes the panel through hide().
        mContentView.findViewById(R.id.view).setOnClickListener(new OnFastListener()
        {
            @Override
            public void onFastClick(View view)
            {
                hide();
            }
        });

        mContentView.findViewById(R.id.v_net_level).setOnClickListener(new OnFastListener()
        {
            @Override
            public void onFastClick(View view)
            {
                if (mLookNetLevelOnClickListener != null)
                {
                    mLookNetLevelOnClickListener.onClick(view);
                }
            }
        });

        ((TextView) mContentView.findViewById(R.id.tv_time)).setText(popCallInfo.getTime());
        ((TextView) mContentView.findViewById(R.id.tv_title)).setText(popCallInfo.getSubject());

        ImageView iv_net_level = (ImageView) mContentView.findViewById(R.id.iv_net_level);

        // Level 4 or 5 shows the excellent icon, 2 or 3 shows good, and 1 shows medium. Any other
        // value, such as 0 or 6, falls through to the excellent icon; for example, level 3 shows
        // good.
        if (ControllerView.currentNetLevel > 3 && ControllerView.currentNetLevel <= 5)
        {
            iv_net_level.setImageResource(R.drawable.ic_network_signal_quality_excellent);
        }
        else if (ControllerView.currentNetLevel <= 3 && ControllerView.currentNetLevel > 1)
        {
            iv_net_level.setImageResource(R.drawable.ic_network_signal_quality_good);
        }
        else if(ControllerView.currentNetLevel == 1)
        {
            iv_net_level.setImageResource(R.drawable.ic_network_signal_quality_medium);
        }
        else
        {
            iv_net_level.setImageResource(R.drawable.ic_network_signal_quality_excellent);
        }

        if (isMeeting)
        {
            mContentView.findViewById(R.id.group_meeting).setVisibility(View.VISIBLE);
            mContentView.findViewById(R.id.group_point).setVisibility(View.GONE);

            final TextView tv_id = (TextView) mContentView.findViewById(R.id.tv_id);
            // The number is shown in the form returned by splitString, and that displayed form is
            // what gets copied when no meeting bean is present.
            tv_id.setText(StringUtils.splitString(popCallInfo.getMeetingNumber()));
            tv_id.setOnClickListener(v -> {
                // Without a meeting bean, only the displayed number is copied; otherwise a full
                // formatted invitation is copied.
                if (popCallInfo.getMeeting() == null)
                {
                    AppUtils.copyToClipboard(tv_id.getText().toString());
                    return;
                }

                MMgrMeeting mMgrMeeting = popCallInfo.getMeeting();
                String cloudName = null;
                String cloudNumber = null;
                String cloudUrl = null;

                MMgrCloudConfer mMgrCloudConfer = popCallInfo.getCloudConfer();
                // The cloud name, number and URL are all left null unless the cloud config has a
                // non-empty number, in which case all three are taken from it.
                if (mMgrCloudConfer != null && !TextUtils.isEmpty(mMgrCloudConfer.getCloudNumber()))
                {
                    cloudNumber = mMgrCloudConfer.getCloudNumber();
                    cloudUrl = mMgrCloudConfer.getCloudUrl();
                    cloudName = mMgrCloudConfer.getCloudName();
                }
                String meetingInfo = StringUtils.getFormatMeetingInfo(mMgrMeeting.getConfername(),
                        mMgrMeeting.getRealstarttime(), mMgrMeeting.getEndtime(), mMgrMeeting.getConfernumber(),
                        mMgrMeeting.getConfpassword(), mMgrMeeting.getMediatype(), mMgrMeeting.getAccountname(),
                        cloudName, cloudNumber, cloudUrl, mMgrMeeting.getLiveLink());
                AppUtils.copyToClipboard(meetingInfo);
            });

            if (HWConfigUtils.isService3())
            {
                // isChairman() is also the last alternative inside the parentheses, so the whole
                // test comes down to isChairman() plus a non-empty chairman password, provided
                // isChairman() gives the same answer both times.
                if (MeetingController.getInstance().isChairman() &&
                        (TextUtils.equals(popCallInfo.getScheduleUserName(),
                                LoginMgr.getInstance().getUser().getDisplayName()) ||
                                !TextUtils.isEmpty(HWConfigUtils.getString("meeting_chairman")) ||
                                MeetingController.getInstance().isChairman()) &&
                        !TextUtils.isEmpty(popCallInfo.getChairmanPwd()))
                {
                    mContentView.findViewById(R.id.group_chairman).setVisibility(View.VISIBLE);
                    final TextView tv_chairmanPwd = (TextView) mContentView.findViewById(R.id.tv_chairman_pwd);
                    
                    // The password starts masked, and its first click reveals it.
                    tv_chairmanPwd.setText(CHAIRMAN_PWD_DEF);
                    tv_chairmanPwd.setOnClickListener(v -> {
                        TextView textView = (TextView) v;
                        Drawable drawable;
                        // Comparing the text with the placeholder decides the toggle: masked text
                        // is replaced by the real password (or the configured meeting_chairman
                        // value if the call info has none), and any other text goes back to the
                        // placeholder.
                        if (TextUtils.equals(CHAIRMAN_PWD_DEF, tv_chairmanPwd.getText()))
                        {
                            if (TextUtils.isEmpty(popCallInfo.getChairmanPwd())) {
                                textView.setText(HWConfigUtils.getString("meeting_chairman"));
                            } else {
                                textView.setText(popCallInfo.getChairmanPwd());
                            }
                            drawable = ContextCompat.getDrawable(mContext,R.drawable.ic_eye_white_24dp);
                        }
                        else
                        {
                            textView.setText(CHAIRMAN_PWD_DEF);
                            drawable = ContextCompat.getDrawable(mContext,R.drawable.ic_password_gone_white_24dp);
                        }
                        if (drawable != null) {
                            // setCompoundDrawables draws using the drawable's own bounds, so
                            // without these bounds the icon would have zero size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        }
                        // Puts the eye icon on the right of the text, replacing whichever icon was
                        // there before.
                        textView.setCompoundDrawables(null, null, drawable, null);
                    });
                }
                else
                {
                    mContentView.findViewById(R.id.group_chairman).setVisibility(View.GONE);
                }

                // In this mode the guest password row appears only when the password is non-empty.
                if (!TextUtils.isEmpty(popCallInfo.getGuestPwd()))
                {
                    mContentView.findViewById(R.id.group_guest).setVisibility(View.VISIBLE);
                    ((TextView) mContentView.findViewById(R.id.tv_guest_pwd)).setText(popCallInfo.getGuestPwd());
                }
                else
                {
                    mContentView.findViewById(R.id.group_guest).setVisibility(View.GONE);
                }
            }
            else
            {
                // Outside this mode the guest row is always hidden.
                mContentView.findViewById(R.id.group_guest).setVisibility(View.GONE);
                // The row is hidden only when both the call's chairman password and the configured
                // meeting_chairman value are empty; otherwise its visibility is left as the layout
                // sets it.
                if (TextUtils.isEmpty(popCallInfo.getChairmanPwd()) && TextUtils.isEmpty(HWConfigUtils.getString("meeting_chairman")))
                {
                    mContentView.findViewById(R.id.group_chairman).setVisibility(View.GONE);
                }
                else
                {
                    final TextView tv_chairmanPwd = (TextView) mContentView.findViewById(R.id.tv_chairman_pwd);
                    tv_chairmanPwd.setText(CHAIRMAN_PWD_DEF);
                    tv_chairmanPwd.setOnClickListener(v -> {
                        TextView textView = (TextView) v;
                        Drawable drawable;
                        if (TextUtils.equals(CHAIRMAN_PWD_DEF, tv_chairmanPwd.getText()))
                        {

                            if (TextUtils.isEmpty(popCallInfo.getChairmanPwd())) {
                                textView.setText(HWConfigUtils.getString("meeting_chairman"));
                            } else {
                                textView.setText(popCallInfo.getChairmanPwd());
                            }
                            drawable = ContextCompat.getDrawable(mContext,R.drawable.ic_eye_white_24dp);
                        }
                        else
                        {
                            textView.setText(CHAIRMAN_PWD_DEF);
                            drawable = ContextCompat.getDrawable(mContext,R.drawable.ic_password_gone_white_24dp);
                        }
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        }
                        textView.setCompoundDrawables(null, null, drawable, null);
                    });
                }
            }
        }
        else
        {
            // Point-to-point call: all meeting rows are hidden and only the terminal row is shown.
            mContentView.findViewById(R.id.group_meeting).setVisibility(View.GONE);
            mContentView.findViewById(R.id.group_guest).setVisibility(View.GONE);
            mContentView.findViewById(R.id.group_chairman).setVisibility(View.GONE);
            mContentView.findViewById(R.id.group_point).setVisibility(View.VISIBLE);

            ((TextView) mContentView.findViewById(R.id.tv_terminal)).setText(popCallInfo.getTerminal());
        }
    }

    public void show(View parent)
    {
        // In landscape the panel takes half the screen width; in portrait it spans the full width.
        // Its height always matches the parent.
        int width = AppContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                DeviceManager.getScreenWidth() /2 : ViewGroup.LayoutParams.MATCH_PARENT;


        // A fresh focusable window is built on each call, wrapping the view that the constructor
        // prepared.
        mPop = new PopupWindow(mContentView, width, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPop.setAnimationStyle(R.style.PopAnimationStyle);
        // Gravity.END with zero offsets pins the panel to the end edge of the parent's window.
        mPop.showAtLocation(parent, Gravity.END, 0, 0);
    }

    public void hide()
    {
        // If the window is not showing, nothing is released and the references are kept.
        if (mPop != null && mPop.isShowing())
        {
            mPop.dismiss();
            // Clearing these references after dismiss lets the view and the caller's listener be
            // garbage-collected.
            mPop = null;
            mContentView = null;
            mLookNetLevelOnClickListener = null;
        }
    }
}
