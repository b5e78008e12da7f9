/*
 * Holds the views of one call-record row, looked up by id once when the holder is created, so
 * CallRecordsAdapter can bind rows without repeated lookups.
 */
package com.ralreria.mobilemeetingmgr.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.mobilemeetingmgr.R;

public class CallRecordViewHolder extends RecyclerView.ViewHolder {

    /**
     * Protected, so the adapter in the same package sets these directly; each is null if its id is
     * missing from the inflated layout.
     */
    protected TextView tvName, tvDuration, tvTime;

    protected ImageView ivStatus;

    public CallRecordViewHolder(View itemView) {
        super(itemView);

        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvDuration = (TextView) itemView.findViewById(R.id.tv_duration);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);

        ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
    }
}
