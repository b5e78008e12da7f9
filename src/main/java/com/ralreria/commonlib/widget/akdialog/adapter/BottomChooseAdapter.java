/*
 * Feeds a bottom choice list from its own copy of the items. Each row shows an Integer item as a
 * string resource or a String item as literal text. A tap on a row is passed to one optional
 * listener together with the item and its position.
 */
package com.ralreria.commonlib.widget.akdialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.listener.common.OnAkItemListener;

import java.util.ArrayList;
import java.util.List;

public class BottomChooseAdapter<T> extends RecyclerView.Adapter<BottomChooseViewHolder> {
    /**
     * Holds the adapter's own list; refreshData copies items into it, so later changes to the
     * caller's list are not seen until refreshData is called again.
     */
    private final List<T> mData = new ArrayList<>();
    private OnAkItemListener<View, T> mOnAkListener;

    public void refreshData(List<T> data) {
        if (data != null) {
            // The old range is reported as removed before clearing and the new range as inserted
            // after filling. For example, 3 old and 5 new items give removal of 0..2 and insertion
            // of 0..4. A null list leaves everything unchanged, and an empty list clears the rows.
            notifyItemRangeRemoved(0, mData.size());
            mData.clear();
            mData.addAll(data);
            notifyItemRangeInserted(0, mData.size());
        }
    }

    @NonNull
    @Override
    public BottomChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_ak_rv_item_bottom_choose, parent, false);
        return new BottomChooseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomChooseViewHolder holder, int position) {
        // An Integer item is used as a string resource id. Items of other types set no text.
        T t = mData.get(position);
        if (t instanceof Integer) {
            holder.tvChoose.setText((Integer) t);
        } else if (t instanceof String) {
            holder.tvChoose.setText((String) t);
        }
        // The listener field is read when the tap happens, so a listener set after binding still
        // gets the clicks.
        holder.itemView.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (mOnAkListener != null) {
                    mOnAkListener.onAkClick(v, mData.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnAkItemListener<View, T> listener) {
        mOnAkListener = listener;
    }
}
