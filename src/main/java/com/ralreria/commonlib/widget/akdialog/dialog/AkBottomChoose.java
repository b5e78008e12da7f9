/*
 * Bottom sheet list dialog. initView binds a title, a vertical RecyclerView backed by
 * BottomChooseAdapter and a cancel row that hides the dialog. setList and onItemClickListener pass
 * straight to that adapter. Tapping an item does not close the dialog; the item listener must call
 * hide() itself if it should.
 */
package com.ralreria.commonlib.widget.akdialog.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.listener.common.OnAkItemListener;
import com.ralreria.commonlib.widget.akdialog.adapter.BottomChooseAdapter;
import com.ralreria.commonlib.widget.akdialog.base.BaseAKDialog;
import com.ralreria.commonlib.widget.akdialog.contact.IAKBottomChoose;

import java.util.List;
import java.util.Optional;

public class AkBottomChoose<T> extends BaseAKDialog implements IAKBottomChoose<T> {
    private TextView tvTitle;
    /**
     * Assigned in initView from the base constructor, so it has no initializer, which would reset
     * it to null.
     */
    private BottomChooseAdapter<T> mBottomChooseAdapter;

    public AkBottomChoose(Context context) {
        super(context);
        // The window sits at the bottom, spans the full width and uses the bottom animation.
        setBottomAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ak_bottom_choose;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        RecyclerView rvData = findViewById(R.id.rv_data);

        // A LinearLayoutManager lays the rows out in one vertical column.
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        findViewById(R.id.tv_cancel).setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                hide();
            }
        });

        // The adapter is created and stored here so that setList and onItemClickListener can reach
        // it.
        rvData.setAdapter(mBottomChooseAdapter = new BottomChooseAdapter<>());
    }

    @Override
    public void setTitle(String title) {
        // An empty or null title is ignored.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        Optional.ofNullable(tvTitle).ifPresent(view -> view.setText(title));
    }

    @Override
    public void setTitle(int title) {
        Optional.ofNullable(tvTitle).ifPresent(view -> view.setText(title));
    }

    @Override
    public void setList(List<T> data) {
        // See BottomChooseAdapter.refreshData: null keeps the current rows, and an empty list
        // clears them.
        if (mBottomChooseAdapter != null) {
            mBottomChooseAdapter.refreshData(data);
        }
    }

    @Override
    public void onItemClickListener(OnAkItemListener<View, T> listener) {
        // A null listener is ignored, so an earlier listener stays set and cannot be cleared this
        // way.
        if (mBottomChooseAdapter != null && listener != null) {
            mBottomChooseAdapter.setOnItemClickListener(listener);
        }
    }
}
