// Stands in for Android-PickerView (com.contrarywind:Android-PickerView), which is not served: a year/month/day picker
// (NumberPickers, hour/minute/second wheels left out) shown at the bottom of the decor view, with cancel and confirm.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    public final LinearLayout rootView;
    public final Button btnCancel, btnSubmit;
    public final NumberPicker year, month, day;
    private final ViewGroup decorView;
    private final OnTimeSelectListener listener;
    private final Calendar startDate, endDate;
    private View clickView;

    public TimePickerView(TimePickerBuilder builder) {
        Context context = builder.context;
        listener = builder.listener;
        startDate = builder.startDate;
        endDate = builder.endDate;
        decorView = builder.decorView != null ? builder.decorView : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);

        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(v -> dismiss());
        btnSubmit = new Button(context);
        btnSubmit.setText("确定");
        btnSubmit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(btnCancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(btnSubmit);
        rootView.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        rootView.addView(wheels);
        NumberPicker[] pickers = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setTextColor(builder.textColorCenter);
            picker.setTextSize(builder.textSizeContent * context.getResources().getDisplayMetrics().density);
            picker.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels.addView(picker);
            String label = builder.labels[i];
            if (builder.centerLabel) {
                TextView text = new TextView(context);
                text.setText(label);
                text.setTextColor(builder.textColorCenter);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, builder.textSizeContent);
                text.setVisibility(picker.getVisibility());
                wheels.addView(text);
            } else {
                picker.setFormatter(value -> value + label);
            }
            pickers[i] = picker;
        }
        year = pickers[0];
        month = pickers[1];
        day = pickers[2];
        // A null start or end date fails here, whereas the library falls back to a default year
        // range.
        year.setMinValue(startDate.get(Calendar.YEAR));
        year.setMaxValue(endDate.get(Calendar.YEAR));
        for (NumberPicker picker : pickers) picker.setWrapSelectorWheel(false);
        year.setOnValueChangedListener((picker, oldVal, newVal) -> updateRange());
        month.setOnValueChangedListener((picker, oldVal, newVal) -> updateRange());
        // A null date fails here, whereas the library shows the current time.
        setDate(builder.date);
    }

    private static Calendar firstOfYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    // 月、日的范围随年、月变化，并限制在起止日期之内
    private void updateRange() {
        int y = year.getValue();
        month.setMinValue(y == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1);
        month.setMaxValue(y == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        Calendar first = firstOfYear(y);
        first.set(Calendar.MONTH, m - 1);
        boolean atStart = y == startDate.get(Calendar.YEAR) && m == startDate.get(Calendar.MONTH) + 1;
        boolean atEnd = y == endDate.get(Calendar.YEAR) && m == endDate.get(Calendar.MONTH) + 1;
        day.setMinValue(atStart ? startDate.get(Calendar.DAY_OF_MONTH) : 1);
        day.setMaxValue(atEnd ? endDate.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        updateRange();
        month.setValue(date.get(Calendar.MONTH) + 1);
        updateRange();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    // 把选中的日期交给 OnTimeSelectListener
    public void returnData() {
        Calendar calendar = firstOfYear(year.getValue());
        calendar.set(Calendar.MONTH, month.getValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day.getValue());
        listener.onTimeSelect(calendar.getTime(), clickView);
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void show() {
        if (isShowing()) return;
        decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView.requestFocus();
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        // Removes the view at once, whereas the library plays an exit animation before removing
        // it.
        decorView.removeView(rootView);
    }
}
