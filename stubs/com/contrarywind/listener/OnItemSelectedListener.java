// Stand-in for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener (not served
// by any registry here): told the index of the item the wheel stops on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
