/*
 * Holds the single text view of a bottom choice row, which the adapter fills with each item.
 */
package com.ralreria.commonlib.widget.akdialog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.commonlib.R;

public class BottomChooseViewHolder extends RecyclerView.ViewHolder {
    protected TextView tvChoose;

    public BottomChooseViewHolder(@NonNull View itemView) {
        super(itemView);
        // The row layout must contain tv_choose.
        tvChoose = itemView.findViewById(R.id.tv_choose);
    }
}
