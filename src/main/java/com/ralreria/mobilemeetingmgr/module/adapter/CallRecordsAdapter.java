/*
 * Shows CallRecord rows in a RecyclerView. refresh replaces the whole list and redraws it, and
 * each bind fills the name, duration, time, a media/direction icon and status colours. A click on
 * a row goes through OnFastListener to the listener set with setOnItemClickListener, which
 * receives the row view, the record and the position.
 */
package com.ralreria.mobilemeetingmgr.module.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.greendao.table.CallRecord;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.listener.common.OnAkItemListener;
import com.ralreria.commonlib.utils.DateUtils;
import com.ralreria.commonlib.utils.string.StringUtils;
import com.ralreria.mobilemeetingmgr.R;

import java.util.ArrayList;
import java.util.List;

public class CallRecordsAdapter extends RecyclerView.Adapter<CallRecordViewHolder> {

    /**
     * Never null after construction; refresh copies entries into this list rather than keeping the
     * caller's list.
     */
    public List<CallRecord> mData;

    private OnAkItemListener<View, CallRecord> mOnItemClickListener = null;

    public CallRecordsAdapter() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
    }

    public void refresh(List<CallRecord> data) {
        // Cleared before copying; a null argument makes addAll throw after the clear, leaving the
        // list empty.
        mData.clear();
        mData.addAll(data);

        // Redraws every row, since no finer change is tracked.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CallRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_call_record, parent, false);
        return new CallRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CallRecordViewHolder holder, int position) {

        final CallRecord callRecord = mData.get(position);
        String name;
        // An empty name falls back to the terminal, formatted by StringUtils.getFormatName.
        if (TextUtils.isEmpty(callRecord.getName())) {
            name = StringUtils.getFormatName(callRecord.getTerminal());
        } else {
            name = callRecord.getName();
        }
        holder.tvName.setText(name);

        // Set on both branches because holders are reused and would otherwise keep the previous
        // row's text.
        if (!TextUtils.isEmpty(callRecord.getTalkTime())) {
            holder.tvDuration.setText(callRecord.getTalkTime());
        } else {
            holder.tvDuration.setText("");
        }
        // Pattern "MM/dd HH:mm", so the first five characters are the month and day.
        String dateNow = DateUtils.formatLongToDate(System.currentTimeMillis(), "MM/dd HH:mm");

        String time = callRecord.getTime();
        // The record time is assumed to share the "MM/dd HH:mm" layout: on a match, "MM/dd HH:mm"
        // becomes " HH:mm", leading space kept. Only month and day are compared, so the same day
        // of another year also loses its date, and a non-empty time shorter than five characters
        // throws.
        if (TextUtils.isEmpty(time)) {
            time = "";
        } else if (dateNow.substring(0, 5).equals(time.substring(0, 5))) {
            // 同一天就不要月份和天数
            time = time.substring(5);
        }
        holder.tvTime.setText(time);

        int resId;
        // isCaller 1 selects the outgoing icon; any other value selects the incoming one.
        if (callRecord.getIsVideo()) {
            resId = (1 == callRecord.getIsCaller()) ? R.drawable.ic_video_call_out : R.drawable.ic_video_call_in;
        } else {
            resId = (1 == callRecord.getIsCaller()) ? R.drawable.ic_audio_call_out : R.drawable.ic_audio_call_in;
        }

        holder.ivStatus.setImageResource(resId);

        // Status 1 sets normal colours; 2 and 3 turn the row red and replace the duration with a
        // fixed message. Other statuses set no colour, so a reused holder keeps the colours of the
        // row it showed before.
        switch (callRecord.getStatus()) {
            case 1:
                holder.tvName.setTextColor(AppContext.getColor(R.color.color_text_333));
                holder.tvDuration.setTextColor(AppContext.getColor(R.color.color_text_999));
                break;
            case 3:
                holder.tvName.setTextColor(AppContext.getColor(R.color.color_text_red));
                holder.tvDuration.setTextColor(AppContext.getColor(R.color.color_text_red));
                holder.tvDuration.setText(R.string.call_no_agree);
                break;
            case 2:
                holder.tvName.setTextColor(AppContext.getColor(R.color.color_text_red));
                holder.tvDuration.setTextColor(AppContext.getColor(R.color.color_text_red));
                holder.tvDuration.setText(R.string.call_no_answer);
                break;
        }


        // A new listener is made on each bind and captures the position and record at bind time.
        holder.itemView.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                // Clicks before a listener is set are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAkClick(holder.itemView, callRecord, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The field is read at click time, so a listener set later also applies to rows already bound.
     */
    public void setOnItemClickListener(OnAkItemListener<View, CallRecord> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
