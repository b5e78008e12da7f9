/*
 * Shows a bottom-anchored dialog with a non-cyclic wheel of minute choices and reports the chosen
 * number of minutes to a callback. The wheel's selection listener keeps mSelectedIndex in step
 * with the list of labels. The confirm button reads the label at that index, cuts off its unit and
 * parses the rest as an int for OnConfirmListener. Confirming does not close the dialog; the
 * listener receives the dialog so it can close it.
 */
package com.ralreria.cloudlink.view.dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.ralreria.cloudlink.R;
import com.ralreria.commonlib.listener.click.OnFastListener;
import com.ralreria.commonlib.utils.app.DeviceManager;

import java.util.ArrayList;
import java.util.List;

public class TimePicker extends Dialog {

    private final OnConfirmListener mOnConfirmListener;

    /**
     * Starts at 0, the first label, so confirming before any scroll reports 15 minutes.
     */
    private int mSelectedIndex;

    private List<String> options;

    public TimePicker(@NonNull Context context, OnConfirmListener onConfirmListener) {
        super(context, R.style.DialogStyle);
        mOnConfirmListener = onConfirmListener;
        setContentView(R.layout.dialog_time_picker);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimationStyle);
        // Fills the screen width and 40% of its height; on a 2000-pixel-tall screen that is (int)
        // (2000 * 0.40) = 800 pixels.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (DeviceManager.getScreenHeight() * 0.40));
        initView();
    }

    private void initView() {
        options = new ArrayList<>();
        // Builds 24 labels from 15 to 360 in 15-minute steps, so index i maps to (i + 1) * 15
        // minutes; for example, index 3 yields 60.
        for (int i = 15; i <= 360; i += 15) {
            options.add(i + "分钟");
        }

        WheelView wv = findViewById(R.id.wv);
        wv.setCyclic(false);
        wv.setAdapter(new ArrayWheelAdapter<>(options));
        wv.setItemsVisibleCount(3);
        wv.setTextSize(15);
        wv.setTextColorCenter(getContext().getColor(R.color.dialog_content_text_color));
        wv.setOnItemSelectedListener(index -> mSelectedIndex = index);

        TextView tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new OnFastListener() {
            @Override
            public void onFastClick(View v) {
                if (mOnConfirmListener != null) {
                    String content = options.get(mSelectedIndex);
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            // strip the two-character unit suffix, leaving the minutes
                            content = content.substring(0, content.length() - 2);
                            mOnConfirmListener.onConfirm(TimePicker.this,
                                    Integer.parseInt(content));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Clears and drops the label list when the dialog closes; the null check keeps a second
        // dismiss from failing here.
        if (options != null) {
            options.clear();
            options = null;
        }
        super.dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, int time);
    }
}
