/*
 * Wraps the platform orientation sensor listener and passes valid rotation degrees to one callback
 * set through setOnOrientationListener. registerListener enables the sensor only when the device
 * can detect orientation, while unregisterListener always disables it. Each event reads the
 * callback field anew, so it can be set or cleared at any time.
 */
package com.ralreria.commonlib.listener;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 屏幕方向监听，回调设备旋转角度(0-359)；角度未知(-1)时不回调
 */
public class OrientationListener extends OrientationEventListener {

    private OnOrientationListener mOnOrientationListener;

    public OrientationListener(Context context) {
        super(context);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        mOnOrientationListener = listener;
    }

    public void registerListener() {
        if (canDetectOrientation()) {
            enable();
        }
    }

    public void unregisterListener() {
        disable();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN || mOnOrientationListener == null) {
            return;
        }
        mOnOrientationListener.onOrientation(orientation);
    }

    public interface OnOrientationListener {
        void onOrientation(int degrees);
    }
}
