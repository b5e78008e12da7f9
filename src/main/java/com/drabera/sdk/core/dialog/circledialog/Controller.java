package com.drabera.sdk.core.dialog.circledialog;

import android.view.View;

/**
 * Ties a dialog's views to its params.
 */
public final class Controller {

    private Controller() {
    }

    /**
     * which tells the dialog button: -3 negative, -2 positive.
     */
    public interface OnClickListener {
        void onClick(View view, int which);
    }
}
