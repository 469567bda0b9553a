/*
 * Opens the platform date picker at a given day and hands back the chosen date as yyyy-MM-dd text.
 */
package com.galnelia.personcheck.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.galnelia.autils.picker.DateTimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择
 */
public class AppDateTimePicker {

    /**
     * 显示日期选择框
     *
     * @param date     初始日期，yyyyMMdd或yyyy-MM-dd，为空时取今天
     * @param listener 选中后回调yyyy-MM-dd
     */
    public static void showDatePicker(Activity activity, String date, final DateTimePicker.OnDatePickerListener listener) {
        Calendar calendar = Calendar.getInstance();
        // Removing hyphens turns both accepted input forms into the same 8-digit yyyyMMdd string.
        String d = date == null ? "" : date.trim().replace("-", "");
        // Any other input, such as null, the wrong length or letters, keeps today's date;
        // out-of-range digits are not rejected, and because Calendar is lenient, month 13 rolls
        // over into January of the next year.
        if (!TextUtils.isEmpty(d) && d.length() == 8 && TextUtils.isDigitsOnly(d)) {
            // Subtracting 1 turns the month into Calendar's 0-based index.
            calendar.set(Integer.parseInt(d.substring(0, 4)),
                    Integer.parseInt(d.substring(4, 6)) - 1,
                    Integer.parseInt(d.substring(6, 8)));
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    // DatePicker reports months from 0, hence month + 1; zero padding keeps the
                    // result at exactly 10 characters.
                    listener.onDateSet(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
