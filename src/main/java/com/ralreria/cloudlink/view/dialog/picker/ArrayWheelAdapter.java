package com.ralreria.cloudlink.view.dialog.picker;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel adapter over a list; the wheel shows each item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * An index outside the list gives null, which the wheel draws as an empty row.
     */
    @Override
    public T getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return mItems.get(index);
    }
}
