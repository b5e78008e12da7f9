/*
 * Shows the meeting's participant list and lets the user act on it through ParticipantsPresenter,
 * which the activity creates and feeds with clicks, refresh pulls and EventBus events. The
 * activity itself only wires views, while the presenter calls back through the view interface to
 * set the list adapter, the host text and the chairman controls, and to stop the refresh spinner.
 * An add-participant page is laid over the screen as ParticipantAddFragment in R.id.content, and
 * isShowAdd records that it is open so the back key closes it first. The toolbar arrow and the
 * back key leave through setResult, which sets a cancelled result and then calls onBack.
 */
package com.ralreria.cloudlink.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.HWEvent;
import com.ralreria.cloudlink.manager.meeting.MeetingController;
import com.ralreria.cloudlink.mmgr.IMMgrMeetingMode;
import com.ralreria.cloudlink.module.contact.ParticipantsContact;
import com.ralreria.cloudlink.module.presenter.ParticipantsPresenter;
import com.ralreria.cloudlink.module.ui.fragment.ParticipantAddFragment;
import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParticipantsActivity extends BaseActivity<ParticipantsPresenter> implements ParticipantsContact.IParticipantsView
{
    private Toolbar            mToolbar;

    private ImageButton        ibAdd;
    private TextView           tvHost;
    /**
     * Chairman-only controls; changeUI shows or hides this group together with ibAdd.
     */
    private Group              groupChairman;
    private TextView           tvRequestChairman;
    private RecyclerView       rvParticipants;
    private SmartRefreshLayout sr;

    private ParticipantAddFragment participantAddFragment;
    /**
     * True from showAdd until hideAdd; onKeyDown reads it to decide whether back closes the
     * overlay or the activity.
     */
    private boolean                isShowAdd = false;


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_participants;
    }

    @Override
    protected ParticipantsPresenter createPresenter()
    {
        return new ParticipantsPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back while the overlay is open removes it without a refresh and consumes the key;
        // otherwise a cancelled result is set, onBack runs and false is returned.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isShowAdd) {
                hideAdd(false);
                return true;
            } else {
                setResult();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy()
    {
        // Undoes the registration made in initView and cancels any OkGo requests still pending
        // under IMMgrMeetingMode.TAG.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(IMMgrMeetingMode.TAG);
        super.onDestroy();
    }

    /**
     * ASYNC mode delivers each HWEvent on a background thread, so the presenter's onEvent does not
     * run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(HWEvent event)
    {
        mPresenter.onEvent(event);
    }

    @Override
    protected void initView()
    {
        // Registered here and unregistered in onDestroy, so events reach the presenter for the
        // activity's whole life.
        EventBus.getDefault().register(this);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitleTextColor(getColor(R.color.black));
        mToolbar.setTitle(R.string.participants);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> setResult());
        ibAdd = findViewById(R.id.ib_add);
        tvHost = findViewById(R.id.tv_host);
        tvRequestChairman = findViewById(R.id.tv_request_chairman);
        groupChairman = findViewById(R.id.group_chairman);
        rvParticipants = findViewById(R.id.rv_participants);
        sr = findViewById(R.id.sr);

        ClassicsHeader header = new ClassicsHeader(this);
        sr.setRefreshHeader(header);
        sr.getLayout().setPrimaryColorsId(R.color.bg, R.color.appSoftClient);
        // Pulling down asks the presenter to reload; the spinner stops only when
        // hideRefreshLoading is called.
        sr.setOnRefreshListener(refreshLayout -> mPresenter.getParticipants());
        rvParticipants.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.tv_release_chairman).setOnClickListener(new OnFastListener()
        {
            @Override
            public void onFastClick(View v)
            {
                mPresenter.releaseChairman();
            }
        });

        tvRequestChairman.setOnClickListener(new OnFastListener()
        {
            @Override
            public void onFastClick(View v)
            {
                mPresenter.requestChairman();
            }
        });

        findViewById(R.id.tv_mutes).setOnClickListener(new OnFastListener()
        {
            @Override
            public void onFastClick(View v)
            {
                // Mute-all and unmute-all share one presenter call and differ only in the first
                // flag.
                mPresenter.muteVoice(true, null, true);
            }
        });

        findViewById(R.id.tv_un_mute).setOnClickListener(new OnFastListener()
        {
            @Override
            public void onFastClick(View v)
            {
                mPresenter.muteVoice(false, null, true);
            }
        });

        findViewById(R.id.ib_share).setOnClickListener(new OnFastListener()
        {
            @Override
            public void onFastClick(View v)
            {
                mPresenter.share();
            }
        });

        ibAdd.setOnClickListener(new OnFastListener()
        {
            @Override
            public void onFastClick(View v)
            {
                mPresenter.jumpToAdd();
            }
        });
    }

    @Override
    public void showAdd(String conferId)
    {
        isShowAdd = true;
        // A new fragment is built on each call, with the conference id passed in its arguments
        // under the key ucap_confer_id.
        participantAddFragment = new ParticipantAddFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ucap_confer_id", conferId);
        participantAddFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost of it being lost if that state is restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, participantAddFragment)
                .show(participantAddFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void hideAdd(boolean refresh)
    {
        isShowAdd = false;
        // Null before the first showAdd, so an early hideAdd only clears the flag and optionally
        // refreshes.
        if (participantAddFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(participantAddFragment)
                    .commitAllowingStateLoss();
        }
        // true reloads the list through the presenter; the back key path passes false.
        if (refresh) {
            mPresenter.getParticipants();
        }
    }

    @Override
    public void setResultAndData(String watchId)
    {
        // Returns RESULT_OK with the watch id under ucap_watch_id in the Intent, then leaves
        // through onBack.
        Intent intent = new Intent();
        intent.putExtra("ucap_watch_id", watchId);
        setResult(Activity.RESULT_OK, intent);
        onBack();
    }

    @Override
    public void setResult()
    {
        setResult(Activity.RESULT_CANCELED);
        onBack();
    }

    @Override
    public void setTitle(String title)
    {
        mToolbar.setTitle(title);
    }

    @Override
    public void changeUI(String host)
    {
        // An empty or null host and the literal "root" both show the no_host string.
        if (TextUtils.isEmpty(host) || "root".equals(host)) {
            tvHost.setText(R.string.no_host);
        } else {
            tvHost.setText(host);
        }
        //判断主席
        if (MeetingController.getInstance().isChairman()) {
            groupChairman.setVisibility(View.VISIBLE);
            ibAdd.setVisibility(View.VISIBLE);
            tvRequestChairman.setVisibility(View.GONE);
        } else {
            groupChairman.setVisibility(View.GONE);
            ibAdd.setVisibility(View.GONE);
            tvRequestChairman.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideRefreshLoading()
    {
        // Ends the pull-to-refresh animation started by the listener set in initView.
        sr.finishRefresh();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<?> adapter)
    {
        rvParticipants.setAdapter(adapter);
    }
}
