/*
 * Shows the call record list with pull-to-refresh. The presenter fetches the records and answers
 * through the view methods here: it hands back an adapter, switches the empty state and ends the
 * refresh animation. makeCall lets it place calls through the SDK with this activity as context.
 * Records are fetched again on a pull gesture, and whenever an APIEvent of type 4 arrives on the
 * main thread while the activity is registered with EventBus, between initView and onDestroy.
 */
package com.ralreria.mobilemeetingmgr.module.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.parent.BaseActivity;
import com.ralreria.commonlib.data.bean.common.BaseCallParams;
import com.ralreria.commonlib.data.bean.event.APIEvent;
import com.ralreria.factory.RalreRia;
import com.ralreria.mobilemeetingmgr.R;
import com.ralreria.mobilemeetingmgr.module.contact.CallRecordContact;
import com.ralreria.mobilemeetingmgr.module.presenter.CallRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallRecordActivity extends BaseActivity<CallRecordPresenter> implements CallRecordContact.ICallRecordView {

    private ConstraintLayout mLayoutEmpty;
    private RecyclerView     rvCallRecords;
    private SmartRefreshLayout sr;

    @Override
    protected CallRecordPresenter createPresenter() {
        return new CallRecordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(APIEvent event) {
        // Only event type 4 triggers a refresh; every other type falls through the switch and is
        // ignored.
        switch (event.getEventType()) {
            case 4:
                mPresenter.getRecords();
                break;
        }
    }

    @Override
    protected void initView() {
        // Registering here pairs with the unregister in onDestroy; events posted before initView
        // or after destruction are not delivered to this activity.
        EventBus.getDefault().register(this);
        initToolbar(findViewById(R.id.toolbar), R.string.call_record);
        mLayoutEmpty = findViewById(R.id.layout_empty);
        sr = findViewById(R.id.sr);
        sr.setRefreshHeader(new ClassicsHeader(this));
        sr.getLayout().setPrimaryColorsId(R.color.color_line, R.color.color_text_666);
        //设置下拉刷新
        sr.setOnRefreshListener(refreshLayout -> {
            // The refresh header keeps spinning until the presenter calls hideRefreshLoading.
            mPresenter.getRecords();
        });
        rvCallRecords = findViewById(R.id.rv_call_records);
        rvCallRecords.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void makeCall(BaseCallParams callParams, ApiCallback callback) {
        RalreRia.getInstance().makeCall(this, callParams, callback);
    }

    @Override
    public void showEmptyView(boolean show) {
        // GONE rather than INVISIBLE, so the hidden empty layout takes no space in the screen.
        mLayoutEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideRefreshLoading() {
        sr.finishRefresh();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        rvCallRecords.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_record;
    }

}
