/*
 * Checks the advanced search screen that filters the main list. A search is filled in field by
 * field, with the nation chosen on a dictionary screen and the dates set through date pickers.
 * Confirming it reloads the list with only the matching rows, reopening shows the criteria kept,
 * and the toolbar reset clears them. A second test launches the screen directly with an empty
 * query and checks that it refuses a non-Chinese name and a minimum date after the maximum.
 */
package com.galnelia.personcheck.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galnelia.personcheck.AppTestBase;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.model.bean.QueryPersonInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HighSearchActivityTest extends AppTestBase {

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Tapping a date field opens a picker. A year of 0 or less keeps the picker's preset date;
     * otherwise month is zero-based, as in DatePickerDialog. Idling the main looper after OK lets
     * the date-set callback write the field before the caller reads it.
     */
    private static void pickDate(HighSearchActivity high, int id, int year, int month, int day) {
        high.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        if (year > 0) {
            picker.updateDate(year, month, day);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchFiltersListAndResetClears() throws Exception {
        postCheck("310104199007252345", "4", "{}");
        postCheck("420111199209186787", "4", "{}");
        postCheck("110101198503121239", "4", "{}");
        MainActivity main = openListAsAdmin();
        RecyclerView list = waitForRows(main.findViewById(R.id.rv), 3);

        main.findViewById(R.id.tv_high_query).performClick();
        HighSearchActivity high = next(main, HighSearchActivity.class);
        ((TextView) high.findViewById(R.id.et_name)).setText("马晓燕");
        high.findViewById(R.id.cx_woman).performClick();
        high.findViewById(R.id.et_nation).performClick();
        DicActivity dic = next(high, DicActivity.class);
        // The dictionary lists 58 entries; tapping the third row selects the nation asserted below
        // and closes the dictionary screen.
        waitForRows(dic.findViewById(R.id.rv), 58).getChildAt(2).performClick();
        assertTrue(dic.isFinishing());
        assertEquals("回", text(high.findViewById(R.id.et_nation)));
        ((TextView) high.findViewById(R.id.et_idcard)).setText("420111");
        // Both pickers are confirmed unchanged, and the maximum shows today's date as yyyy-MM-dd,
        // so the range covers the checks this test posted.
        pickDate(high, R.id.checktimeMin, 0, 0, 0);
        pickDate(high, R.id.checktimeMax, 0, 0, 0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(high.findViewById(R.id.checktimeMax)));
        high.findViewById(R.id.cx_is_alarm).performClick();
        high.findViewById(R.id.btn_sure).performClick();
        assertTrue(high.isFinishing());
        // Only one of the three records matches every criterion, and its row shows the masked
        // name.
        waitForRows(list, 1);
        assertEquals("马**", text(list.getChildAt(0).findViewById(R.id.tv_other_message)));

        main.findViewById(R.id.tv_high_query).performClick();
        high = next(main, HighSearchActivity.class);
        // The main screen passes the previous query back, so the form reopens with its earlier
        // values.
        assertEquals("马晓燕", text(high.findViewById(R.id.et_name)));
        assertTrue(((CheckBox) high.findViewById(R.id.cx_is_alarm)).isChecked());
        ((Toolbar) high.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_check_reset, 0);
        // Concatenating the three fields checks that all of them are empty with a single
        // comparison.
        assertEquals("", text(high.findViewById(R.id.et_name)) + text(high.findViewById(R.id.et_nation)) + text(high.findViewById(R.id.checktimeMin)));
        assertFalse(((CheckBox) high.findViewById(R.id.cx_woman)).isChecked());
        high.findViewById(R.id.btn_sure).performClick();
        // Confirming the cleared query brings back all three rows.
        waitForRows(list, 3);
    }

    @Test
    public void refusesNonChineseNameAndMinDateAfterMax() {
        // The screen is started with an empty QueryPersonInfoBean in its query extra, without
        // going through the main screen.
        Intent intent = new Intent(context, HighSearchActivity.class).putExtra("query", new QueryPersonInfoBean());
        HighSearchActivity high = launch(HighSearchActivity.class, intent).get();
        ((TextView) high.findViewById(R.id.et_name)).setText("Tom");
        high.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) high.findViewById(R.id.et_name)).setText("欧阳明辉");
        // Month 0 is January, so the minimum falls one day after the maximum.
        pickDate(high, R.id.checktimeMin, 2020, 0, 2);
        pickDate(high, R.id.checktimeMax, 2020, 0, 1);
        high.findViewById(R.id.btn_sure).performClick();
        assertEquals("最小核验时间应该小于等于最大核验时间", ShadowToast.getTextOfLatestToast());
        // A refused search keeps the screen open; setting the maximum to the same day as the
        // minimum is then accepted, so equal bounds pass.
        assertFalse(high.isFinishing());
        pickDate(high, R.id.checktimeMax, 2020, 0, 2);
        high.findViewById(R.id.btn_sure).performClick();
        assertTrue(high.isFinishing());
    }
}
