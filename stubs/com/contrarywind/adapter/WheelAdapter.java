// Stand-in for the WheelView adapter of Bigkoo's Android-PickerView (com.contrarywind:wheelview,
// not served by any registry): what a wheel column shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
