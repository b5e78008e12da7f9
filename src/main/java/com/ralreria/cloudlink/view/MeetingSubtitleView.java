/*
 * Shows live meeting subtitles in an overlay that can be collapsed. receiveSubtitle posts each
 * non-empty item to the UI thread, which appends it to a RecyclerView and fades the overlay in
 * through a shared ValueAnimator that drives alpha. Subtitles only appear once show() has set
 * mIsNeedShow, and each one restarts a ten-second timer that fades the overlay out again.
 * mWindowStatus selects the default, minimized or maximized size applied by refreshSubtitleView. A
 * fade that ends at zero alpha hides the view and resets its size, and it empties the list when
 * hide() has cleared mIsNeedShow.
 */
package com.ralreria.cloudlink.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.ecterminalsdk.base.TsdkSubtitleContentInfo;
import com.ralreria.cloudlink.R;
import com.ralreria.commonlib.utils.ConvertUtils;
import com.ralreria.commonlib.utils.app.DeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 会议字幕窗口
 */
public class MeetingSubtitleView extends FrameLayout {

    /**
     * These sizes are in dp and are converted with ConvertUtils.dp2px when applied.
     */
    private static final int DEF_LOCAL_HEIGHT = 110;

    private static final int MAX_LOCAL_HEIGHT = 330;

    private static final int MAX_LOCAL_HEIGHT_HZL = 200;

    /**
     * The minimized window is a square with this many dp per side.
     */
    private static final int MIN_LOCAL_SIZE = 62;

    /**
     * This is how many milliseconds a visible overlay waits after the latest subtitle before it
     * fades out.
     */
    private static final long DELAY_HIDE_TIME = 10000;

    private static final int WINDOW_STATUS_DEFAULT = 0;
    private static final int WINDOW_STATUS_MINIMIZE = 1;
    private static final int WINDOW_STATUS_MAXIMIZE = 2;

    /**
     * This runnable is posted after each subtitle and cancelled by the next subtitle, by hide and
     * on detach, so only the latest timer can fire.
     */
    private final Runnable mHideRunnable = () -> refreshMessageViewStatus(false);

    private MeetingSubtitleAdapter mMeetingSubtitleAdapter;

    private RecyclerView mRecyclerView;

    private final ValueAnimator mAnimator;

    /**
     * This is the current alpha from 0 to 1 as last set by the animator. Each new fade starts from
     * it, so reversing a fade partway does not jump.
     */
    private float mOffset;
    private int mWindowStatus = WINDOW_STATUS_DEFAULT;
    /**
     * These are the target width and height. refreshSubtitleView copies them onto the view's real
     * layout params instead of installing this object.
     */
    private final ViewGroup.LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(DEF_LOCAL_HEIGHT));
    /**
     * show sets this flag and hide clears it. While it is false, incoming subtitles are dropped,
     * and a fade that ends at zero alpha also clears the list.
     */
    private boolean mIsNeedShow;
    /**
     * This stores the last orientation, so onConfigurationChanged only relays out the view when
     * the screen actually rotates.
     */
    private int mOrientation;

    /**
     * Null items and empty text are ignored. Posting the rest moves the list update onto the
     * view's UI thread, whichever thread calls this method.
     */
    public void receiveSubtitle(TsdkSubtitleContentInfo sub) {
        if (sub == null || TextUtils.isEmpty(sub.getText())) {
            return;
        }
        post(() -> notifyMessageChanged(sub));
    }

    private static class SubViewHolder extends RecyclerView.ViewHolder {

        public SubViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setText(int id , CharSequence str) {
            TextView textView = itemView.findViewById(id);
            textView.setText(str);
        }

        /**
         * This selects a level of the header's background drawable, so the drawable decides the
         * colour for each level.
         */
        public void setLevel(int level){
            View header = itemView.findViewById(R.id.startHeader);
            header.getBackground().setLevel(level);
        }
    }

    private static class MeetingSubtitleAdapter extends RecyclerView.Adapter<SubViewHolder> {

        private final List<TsdkSubtitleContentInfo> mMeetingSubtitles = new ArrayList<>();

        /**
         * Each speaker name keeps the background level it was given at its first bind, so a
         * speaker keeps one colour.
         */
        private final Map<String, Integer> mUserNameBgLevels = new HashMap<>();

        @NonNull
        @Override
        public SubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item is inflated without a parent, so the layout params on the item layout's
            // root are not applied.
            return new SubViewHolder(View.inflate(parent.getContext(), R.layout.rv_item_meeting_subtitle, null));
        }

        @Override
        public void onBindViewHolder(@NonNull SubViewHolder holder, int position) {
            TsdkSubtitleContentInfo info = mMeetingSubtitles.get(position);
            holder.setText(R.id.userName, info.getName());
            holder.setText(R.id.content, info.getText());
            if (!mUserNameBgLevels.containsKey(info.getName())){
                // The level is the row position modulo 4 at the name's first bind. For example, a
                // name first bound at position 6 gets level 2 for all of its later rows.
                mUserNameBgLevels.put(info.getName(), position % 4);
            }
            holder.setLevel(mUserNameBgLevels.get(info.getName()));
        }

        @Override
        public int getItemCount() {
            return mMeetingSubtitles.size();
        }

        public void addItem(TsdkSubtitleContentInfo info) {
            mMeetingSubtitles.add(info);
            // Only the new last row is announced, so existing rows are not bound again.
            notifyItemInserted(mMeetingSubtitles.size() - 1);
        }

        public void clear() {
            mMeetingSubtitles.clear();
            notifyDataSetChanged();
        }
    }

    public MeetingSubtitleView(Context context) {
        this(context, null);
    }

    public MeetingSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
        // The view starts gone and fully transparent, and the first subtitle after show() fades it
        // in.
        setVisibility(GONE);
        setAlpha(0);
        mAnimator = new ValueAnimator();
        initAnimator();
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_meeting_subtitle, this);
        findViewById(R.id.subtitle_close).setOnClickListener(v -> hide());
        findViewById(R.id.subtitle_min).setOnClickListener(v -> minimize(true));
        findViewById(R.id.subtitle_size).setOnClickListener(v -> maximize(mWindowStatus != WINDOW_STATUS_MAXIMIZE));
        findViewById(R.id.subtitle_up).setOnClickListener(v -> minimize(false));
        mMeetingSubtitleAdapter = new MeetingSubtitleAdapter();
        mRecyclerView = findViewById(R.id.subtitle_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mMeetingSubtitleAdapter);
        // This listener intercepts every touch and then does nothing with it, so the user cannot
        // scroll or tap the list. Its position changes only through scrollToPosition.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        mOrientation = getResources().getConfiguration().orientation;
    }

    private void notifyMessageChanged(TsdkSubtitleContentInfo info) {
        // Subtitles that arrive before show() or after hide() are discarded, not queued.
        if (!mIsNeedShow) return;
        // The pending fade-out is cancelled first, so only the timer posted at the end of this
        // method counts.
        removeCallbacks(mHideRunnable);
        refreshMessageViewStatus(mIsNeedShow);
        if (mMeetingSubtitleAdapter != null) {
            mMeetingSubtitleAdapter.addItem(info);
            mRecyclerView.scrollToPosition(mMeetingSubtitleAdapter.getItemCount() - 1);
        }
        // While the window is minimized, the expand button is visible and the content is hidden,
        // so a marker for new messages is shown instead. refreshSubtitleView hides the marker
        // again.
        if (findViewById(R.id.subtitle_up).getVisibility() == VISIBLE) {
            findViewById(R.id.msg_subtitle_new).setVisibility(VISIBLE);
        }
        postDelayed(mHideRunnable, DELAY_HIDE_TIME);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Configuration configuration = getResources().getConfiguration();
        // This callback also runs for other configuration changes, so the view is only resized
        // when the orientation differs from the stored one. The resize matters because the
        // maximized height depends on the screen height.
        if (mOrientation != configuration.orientation) {
            mOrientation = configuration.orientation;
            refreshSubtitleView();
        }
    }

    public void minimize(boolean isMinimize) {
        mWindowStatus = isMinimize ? WINDOW_STATUS_MINIMIZE : WINDOW_STATUS_DEFAULT;
        refreshSubtitleView();
    }

    private void maximize(boolean isMaximize) {
        mWindowStatus = isMaximize ? WINDOW_STATUS_MAXIMIZE : WINDOW_STATUS_DEFAULT;
        refreshSubtitleView();
    }

    public void show() {
        // Nothing becomes visible here; the overlay appears when the next subtitle arrives. While
        // the view is visible, this method changes nothing.
        if (isShowing()) return;
        mIsNeedShow = true;
    }

    public void hide() {
        removeCallbacks(mHideRunnable);
        mIsNeedShow = false;
        // The fade-out starts here. Because the flag is now false, the list is cleared when the
        // fade reaches zero.
        refreshMessageViewStatus(false);
    }

    public void reset() {
        mWindowStatus = WINDOW_STATUS_DEFAULT;
        refreshSubtitleView();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mHideRunnable);
        super.onDetachedFromWindow();
    }

    private boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public boolean isEnable() {
        return mIsNeedShow;
    }

    private void refreshSubtitleView() {
        switch (mWindowStatus) {
            case WINDOW_STATUS_MINIMIZE:
                mLayoutParams.width = ConvertUtils.dp2px(MIN_LOCAL_SIZE);
                mLayoutParams.height = ConvertUtils.dp2px(MIN_LOCAL_SIZE);
                break;
            case WINDOW_STATUS_MAXIMIZE:
                mLayoutParams.width = LayoutParams.MATCH_PARENT;
                // The maximized height is 70% of the screen height in pixels; for example, a 2000
                // px screen gives 1400.
                mLayoutParams.height = (int) (DeviceManager.getScreenHeight() * 0.7);
                break;
            case WINDOW_STATUS_DEFAULT:
            default:
                mLayoutParams.width = LayoutParams.MATCH_PARENT;
                mLayoutParams.height = ConvertUtils.dp2px(DEF_LOCAL_HEIGHT);
                break;
        }
        ((ImageButton) findViewById(R.id.subtitle_size))
                .setImageResource(mWindowStatus == WINDOW_STATUS_MAXIMIZE ? R.drawable.ic_subtitle_fullscreen_close : R.drawable.ic_subtitle_fullscreen_open);
        boolean minimized = mWindowStatus == WINDOW_STATUS_MINIMIZE;
        findViewById(R.id.subtitle_content).setVisibility(minimized ? GONE : VISIBLE);
        findViewById(R.id.subtitle_up).setVisibility(minimized ? VISIBLE : GONE);
        findViewById(R.id.msg_subtitle_new).setVisibility(GONE);
        // Sizes are only applied once the view has layout params from a parent; before that,
        // nothing is resized.
        Optional.ofNullable(getLayoutParams())
                .ifPresent(layoutParams -> {
                    layoutParams.width = mLayoutParams.width;
                    layoutParams.height = mLayoutParams.height;
                    setLayoutParams(layoutParams);
                });
        // This keeps the newest subtitle in view after a resize.
        mRecyclerView.scrollToPosition(mMeetingSubtitleAdapter.getItemCount() - 1);
    }

    private void refreshMessageViewStatus(boolean isShow) {
        if (isShow) {
            // A fade-in is skipped only when the view is already visible and no fade is running. A
            // running fade-out is cancelled below and reversed from the current alpha.
            if (isShowing() && !mAnimator.isRunning()) return;
            setVisibility(VISIBLE);
        } else {
            // Hiding a view that is already gone does nothing.
            if (!isShowing()) return;
        }

        if (mAnimator.isRunning()) {
            // Cancelling a ValueAnimator also calls onAnimationEnd. That is why the end listener
            // checks for mOffset at zero instead of assuming a fade-out has finished.
            mAnimator.cancel();
        }
        mAnimator.setFloatValues(mOffset, isShow ? 1f : 0f);
        mAnimator.start();
    }

    private void initAnimator() {
        mAnimator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            setAlpha(mOffset);
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a fade that ends at exactly zero alpha hides the view; a fade cancelled at
                // a partial alpha leaves it visible.
                if (mOffset == 0) {
                    if (!mIsNeedShow) {
                        if (mMeetingSubtitleAdapter != null)
                            mMeetingSubtitleAdapter.clear();
                    }
                    setVisibility(GONE);
                    // The window goes back to its default size, so the next time it shows it
                    // starts from the default.
                    reset();
                }
            }
        });
    }

    /**
     * Passing true does nothing here. Passing false while visible posts the fade-out but leaves
     * mIsNeedShow set, so later subtitles still appear and the list is kept.
     */
    public void setSubtitleEnable(boolean enable) {
        if (!enable && isShowing()) {
            removeCallbacks(mHideRunnable);
            post(mHideRunnable);
        }
    }
}
