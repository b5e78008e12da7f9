/*
 * Contract for the call-record screen: the view shows or hides its empty state, takes the list
 * adapter, ends the refresh loading and places calls, while the presenter loads the records.
 */
package com.ralreria.mobilemeetingmgr.module.contact;

import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.commonlib.base.api.ApiCallback;
import com.ralreria.commonlib.base.parent.IBaseView;
import com.ralreria.commonlib.data.bean.common.BaseCallParams;

public interface CallRecordContact {

    interface ICallRecordView extends IBaseView {

        void showEmptyView(boolean isShow);

        void setAdapter(RecyclerView.Adapter<?> adapter);

        void hideRefreshLoading();

        /**
         * The result of the call is reported through the given ApiCallback.
         */
        void makeCall(BaseCallParams params, ApiCallback apiCallback);
    }

    interface ICallRecordPresenter {

        /**
         * 获取通话记录
         */
        void getRecords();

    }
}
