package com.ralreria.cloudlink.view.keyboard;

import android.view.View;
import android.widget.EditText;

import com.ralreria.cloudlink.R;

/**
 * Dial plate of layout_keyboard: twelve keys, each tagged with its index in CODE_ARRAY, and the
 * field that shows what was typed. Subclasses decide what a key press does.
 */
public abstract class BaseKeyboardControl {
    /**
     * Key labels by index; the index is also the DTMF tone sent (10 = *, 11 = #).
     */
    protected static final String[] CODE_ARRAY = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "#"};

    private static final int[] KEY_IDS = {R.id.tv_key_0, R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_3,
            R.id.tv_key_4, R.id.tv_key_5, R.id.tv_key_6, R.id.tv_key_7, R.id.tv_key_8, R.id.tv_key_9,
            R.id.tv_key_star, R.id.tv_key_pound};

    protected EditText mNumInputEt;

    private final View mDialPlate;

    public BaseKeyboardControl(View view) {
        mNumInputEt = view.findViewById(R.id.et_num_input);
        mDialPlate = view.findViewById(R.id.ll_dial_plate);
        for (int i = 0; i < KEY_IDS.length; i++) {
            View key = view.findViewById(KEY_IDS[i]);
            // handleOnClick reads the index back from the tag, so it must be an Integer.
            key.setTag(i);
            key.setOnClickListener(this::handleOnClick);
            key.setOnLongClickListener(v -> {
                handleOnLongClick(v);
                return true;
            });
        }
    }

    /**
     * Shows the keys with an empty field.
     */
    public void showDialPlate() {
        mNumInputEt.setText("");
        mDialPlate.setVisibility(View.VISIBLE);
    }

    /**
     * The view's tag is its key index.
     */
    protected abstract void handleOnClick(View view);

    protected abstract void handleOnLongClick(View view);
}
