package com.contrarywind.adapter;

/**
 * Stand-in for the WheelView library's adapter type (com.contrarywind:wheelview, not served by
 * Maven Central): the items a WheelView shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
