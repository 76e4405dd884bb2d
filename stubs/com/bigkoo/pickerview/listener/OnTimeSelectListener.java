// Stand-in for Bigkoo's Android-PickerView (not served by any registry): called with the picked
// date when the time picker's submit button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
