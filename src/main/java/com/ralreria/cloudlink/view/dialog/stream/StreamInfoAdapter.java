/*
 * Binds a list of call video stream statistics to RecyclerView rows. Row 0 is shown as the local
 * sending stream with encoder and send-side figures. Every later row is a received stream, labeled
 * with the display name of the watched member whose decode SSRC matches and filled with decoder
 * and receive-side figures. The whole list is swapped in by setStreamInfoList, which redraws all
 * rows.
 */
package com.ralreria.cloudlink.view.dialog.stream;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.ecterminalsdk.base.TsdkCallVideoStreamInfo;
import com.ralreria.cloudlink.R;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.manager.meeting.MeetingMgr;

import java.util.ArrayList;
import java.util.List;

public class StreamInfoAdapter extends RecyclerView.Adapter<StreamViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any list is set.
     */
    private List<TsdkCallVideoStreamInfo> streamInfoList = new ArrayList<>();

    public void setStreamInfoList(List<TsdkCallVideoStreamInfo> streamInfoList) {
        // Stores the caller's list rather than a copy; notifyDataSetChanged then makes every
        // visible row rebind from it.
        this.streamInfoList = streamInfoList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StreamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StreamViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_stream_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StreamViewHolder holder, int position) {
        TsdkCallVideoStreamInfo callStreamInfo = streamInfoList.get(position);
        // Looked up on each bind, so a rebind picks up names from whatever the manager currently
        // returns as the watch list.
        List<Member> watchMembers = MeetingMgr.getInstance().getWatchMember();

        if (position == 0) {
            holder.stream_info_type_name.setText(holder.itemView.getContext().getString(R.string.stream_local_send));

            // An empty encoder size is taken to mean nothing is being sent: all seven fields show
            // "-" and the method returns early, leaving only the row title set.
            if (TextUtils.isEmpty(callStreamInfo.getEncoderSize())) {
                holder.text_0_3_2.setText("-");
                holder.text_5_3.setText("-");
                holder.text_6_3.setText("-");
                holder.text_10_3.setText("-");
                holder.text_7_3.setText("-");
                holder.text_8_3.setText("-");
                holder.text_9_3.setText("-");
                return;
            }
            // The local row falls back to "-" for a missing name, while received rows below fall
            // back to an empty string.
            holder.text_0_3_2.setText(
                    TextUtils.isEmpty(callStreamInfo.getEncodeName()) ? "-" : callStreamInfo.getEncodeName());
            holder.text_5_3.setText(String.valueOf(callStreamInfo.getSendBitRate()));
            holder.text_6_3.setText(
                    TextUtils.isEmpty(callStreamInfo.getEncoderSize()) ? "-" : callStreamInfo.getEncoderSize());
            holder.text_10_3.setText(String.valueOf(callStreamInfo.getSendFrameRate()));
            holder.text_7_3.setText(String.valueOf(callStreamInfo.getSendLossFraction()));
            holder.text_8_3.setText(String.valueOf(callStreamInfo.getSendDelay()));
            holder.text_9_3.setText(String.valueOf(callStreamInfo.getSendJitter()));
        } else {
            // Several matching members leave the last one's name; with no match the label is
            // empty.
            holder.stream_info_type_name.setText("");
            for (Member member : watchMembers) {
                if (member.getDecodeSsrc() == callStreamInfo.getDecodeSsrc()) {
                    holder.stream_info_type_name.setText(member.getDisplayName());
                }
            }

            holder.text_0_3_2.setText(
                    TextUtils.isEmpty(callStreamInfo.getDecodeName()) ? "" : callStreamInfo.getDecodeName());
            holder.text_5_3.setText(String.valueOf(callStreamInfo.getRecvBitRate()));
            holder.text_6_3.setText(
                    TextUtils.isEmpty(callStreamInfo.getDecoderSize()) ? "" : callStreamInfo.getDecoderSize());
            holder.text_10_3.setText(String.valueOf(callStreamInfo.getRecvFrameRate()));
            holder.text_7_3.setText(String.valueOf(callStreamInfo.getRecvLossFraction()));
            holder.text_8_3.setText(String.valueOf(callStreamInfo.getRecvDelay()));
            holder.text_9_3.setText(String.valueOf(callStreamInfo.getRecvJitter()));
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so whenever the list is non-empty its first entry is always
        // treated as the local send stream.
        return streamInfoList.size();
    }
}
