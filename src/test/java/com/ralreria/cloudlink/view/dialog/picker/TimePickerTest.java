/*
 * Checks that dragging the time picker's wheel up by two whole rows and confirming hands the
 * listener 45. Touch events are built by hand and dispatched straight to the WheelView, 500 ms
 * apart, and each move covers exactly one row height. The dialog is shown in a bare activity and
 * the main looper is idled before touching, so the wheel has been laid out.
 */
package com.ralreria.cloudlink.view.dialog.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;
import com.ralreria.cloudlink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimePickerTest {

    /**
     * Builds the event at the wheel's horizontal centre, dispatches it, and recycles it because
     * obtain takes it from a pool.
     */
    private static void touch(WheelView wv, int action, long downTime, long time, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, wv.getWidth() / 2f, y, 0);
        wv.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void draggingTheWheelTwoRowsUpConfirmsFortyFiveMinutes() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Integer> confirmed = new ArrayList<>();
        TimePicker picker = new TimePicker(activity, (dialog, time) -> confirmed.add(time));
        picker.show();
        // Runs pending layout, so the wheel has a real height to measure rows from.
        shadowOf(Looper.getMainLooper()).idle();

        WheelView wv = picker.findViewById(R.id.wv);
        assertTrue(wv.getHeight() > 0);
        // Three rows are visible; slow moves of whole rows leave nothing to fling or snap.
        int row = wv.getHeight() / 3;
        float y = wv.getHeight() / 2;
        long down = SystemClock.uptimeMillis();
        touch(wv, MotionEvent.ACTION_DOWN, down, down, y);
        touch(wv, MotionEvent.ACTION_MOVE, down, down + 500, y - row);
        touch(wv, MotionEvent.ACTION_MOVE, down, down + 1000, y - 2 * row);
        // The finger lifts where the last move ended, so there is no velocity left to fling.
        touch(wv, MotionEvent.ACTION_UP, down, down + 1500, y - 2 * row);

        picker.findViewById(R.id.tv_confirm).performClick();
        // The listener must be called exactly once, with 45.
        assertEquals(List.of(45), confirmed);
    }
}
