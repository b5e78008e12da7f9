/*
 * Shows a list of MMgrParticipant rows in a RecyclerView, each with a name, an optional host label
 * and a status icon. The adapter owns its list: refreshData replaces the contents with the
 * caller's items and redraws every row, and onBindViewHolder reads from that list by position. Row
 * taps go through OnFastListener to an optional item listener. That listener can be set before or
 * after rows are bound, because it is read at click time.
 */
package com.ralreria.cloudlink.module.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.mmgr.bean.MMgrParticipant;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.listener.common.OnAkItemListener;

import java.util.ArrayList;
import java.util.List;

public class ParticipantsRecyclerViewAdapter extends RecyclerView.Adapter<ParticipantsViewHolder> {
    private List<MMgrParticipant> mData;
    private OnAkItemListener<View, MMgrParticipant> mOnItemClickListener = null;

    public ParticipantsRecyclerViewAdapter() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later edits to the caller's list are
     * not seen until the next call. notifyDataSetChanged then rebinds every row, since no finer
     * change set is computed.
     */
    public void refreshData(List<MMgrParticipant> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ParticipantsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_participants, parent, false);
        ParticipantsViewHolder holder = new ParticipantsViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ParticipantsViewHolder holder, int position) {
        final MMgrParticipant participant = mData.get(position);
        if (TextUtils.isEmpty(participant.getParticipantName())) {
            holder.tvName.setText(R.string.unknown);
        } else {
            // Self rows get the mine string appended: a name of Ann with isSelf true shows Ann
            // followed by that string. An empty name shows the unknown string even for the self
            // row.
            if (participant.isSelf()) {
                holder.tvName.setText(participant.getParticipantName() + AppContext.getString(R.string.mine));
            } else {
                holder.tvName.setText(participant.getParticipantName());
            }
        }
        holder.tvHost.setVisibility(participant.isHost() ? View.VISIBLE : View.GONE);

        // With status 1, the mute value picks the icon: mute 1 gives ic_mute_disable and mute 0
        // gives ic_un_mute_disable. Any other status, including 0, gives ic_hangup.
        if (participant.getStatus() == 1) {
            if (participant.getMute() == 1) {
                holder.ivStatus.setImageResource(R.drawable.ic_mute_disable);
            } else {
                holder.ivStatus.setImageResource(R.drawable.ic_un_mute_disable);
            }
        } else {
            holder.ivStatus.setImageResource(R.drawable.ic_hangup);
        }
        // A new listener is set on every bind because holders are reused. It captures this row's
        // participant and its bind-time position, and those are what the item listener receives.
        holder.itemView.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAkClick(v, participant, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnAkItemListener<View, MMgrParticipant> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
