// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// a header view that follows the pull states.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** Pull states shown by a header. */
    enum State { PULL_DOWN, RELEASE_TO_REFRESH, REFRESHING, FINISHED }

    View getView();

    void onStateChanged(State state);

    void setPrimaryColors(int... colors);
}
