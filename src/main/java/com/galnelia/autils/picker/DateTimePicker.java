package com.galnelia.autils.picker;

/**
 * 日期时间选择器
 */
public class DateTimePicker {

    /**
     * 日期选择回调
     */
    public interface OnDatePickerListener {
        /**
         * @param date 选中的日期
         */
        void onDateSet(String date);
    }
}
