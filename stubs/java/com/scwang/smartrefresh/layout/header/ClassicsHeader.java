// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the classic header, a line of text telling the pull state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The library's header also shows an arrow, a progress image and an update time; this stub is one
 * TextView with the state text only.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        onStateChanged(State.PULL_DOWN);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(State state) {
        switch (state) {
            case RELEASE_TO_REFRESH:
                setText("Release to refresh");
                break;
            case REFRESHING:
                setText("Refreshing…");
                break;
            case FINISHED:
                setText("Refreshed");
                break;
            default:
                setText("Pull down to refresh");
                break;
        }
    }

    /** First colour is the background, second the text. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) setTextColor(colors[1]);
    }
}
