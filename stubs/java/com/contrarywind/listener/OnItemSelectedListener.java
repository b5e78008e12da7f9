package com.contrarywind.listener;

/**
 * Stand-in for the WheelView library's selection listener (com.contrarywind:wheelview, not served
 * by Maven Central): told the index the wheel settled on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
