/*
 * Implements beforeTextChanged and onTextChanged as no-ops, leaving afterTextChanged as the only
 * TextWatcher method a subclass must supply.
 */
package com.drabera.sdk.verify.listener;

import android.text.TextWatcher;

/**
 * TextWatcher for listeners that only need afterTextChanged.
 */
public abstract class AbstractAfterTextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
