/*
 * Looks up the name text, host label and status icon views once, when a row view is created, so
 * binding only sets their content. The fields are protected so the adapter in the same package can
 * reach them directly.
 */
package com.ralreria.cloudlink.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.cloudlink.R;

public class ParticipantsViewHolder extends RecyclerView.ViewHolder {
    protected TextView tvName;
    protected ImageView ivStatus;
    protected TextView tvHost;

    public ParticipantsViewHolder(@NonNull View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name);
        tvHost = itemView.findViewById(R.id.tv_host);
        ivStatus = itemView.findViewById(R.id.iv_status);
    }
}
