// Stands in for Android-PickerView (com.contrarywind:Android-PickerView), which is not served: the time picker's callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
