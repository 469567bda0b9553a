/*
 * Checks the two person-detail screens reached from the list tab: the normal screen for ordinary
 * checks and the alarm screen for flagged people. Each test posts its records first. openRow then
 * opens the list once per test, reuses that main screen and taps a row, so later calls in a test
 * depend on the same list. Assertions read text by view id and the class of the next started
 * screen, covering masking of no-card records and an alarm screen built either from a list row or
 * from a bean passed in directly.
 */
package com.galnelia.personcheck.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galnelia.autils.JsonUtils;
import com.galnelia.personcheck.AppTestBase;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.model.bean.AddPeopleResultBean.DataBean.PersonAlarmAppDetailVOBean;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsActivityTest extends AppTestBase {
    private MainActivity main;

    /** Opens the list tab and taps the row, newest first; returns the details screen once its fields are in. */
    private <T extends Activity> T openRow(int row, int rows, Class<T> type) {
        // main stays null until the first openRow in a test, so every later row in that test is
        // opened from the same list screen.
        if (main == null) {
            main = openListAsAdmin();
        }
        // rows is the number of records posted in the test; waiting for all of them keeps
        // getChildAt(row) from reading a list that is still loading.
        waitForRows(main.findViewById(R.id.rv), rows).getChildAt(row).performClick();
        T details = next(main, type);
        // The details screen fills its fields after it starts, so a non-empty id-number field
        // marks the screen as ready.
        waitUntil(() -> text(details, R.id.tv_idcard).length() > 0);
        return details;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String startedBy(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so each call sees a different
        // started screen; if nothing was started it returns null and getComponent() throws.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void normalDetailsShowFieldsAndMaskNoCardChecks() throws Exception {
        // Rows list newest first, so this number-only record is row 2, the next one is row 1 and
        // the collect-type 5 record with card fields, posted last, is row 0.
        postCheck("H01234567", "4", "{}");
        postCheck("510107199511024567", "4", "{}");
        postCheck("330106198806305679", "5", "{name:'欧阳明辉',sex:'1',nation:'01',birthday:'19880630',address:'浙江省杭州市西湖区文三路90号'}");
        // Collect type 5 with card data is shown as a card check: the coded sex and nation come
        // back as the text asserted below, and the birthday gains dashes.
        PeopleNormalDetailsActivity card = openRow(0, 3, PeopleNormalDetailsActivity.class);
        assertEquals("欧阳明辉 男 汉 1988-06-30出生", text(card, R.id.tv_name_sex_nation_birthday));
        assertEquals("330106198806305679", text(card, R.id.tv_idcard));
        assertEquals("浙江省杭州市西湖区文三路90号", text(card, R.id.tv_xzdaddress));
        assertEquals("管理员", text(card, R.id.tv_djr));
        assertTrue(text(card, R.id.tv_djsj).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("APP身份证核验", text(card, R.id.tv_cjlx));
        // Tapping the photo of a card record starts nothing, while the same tap on the no-card
        // record below opens PhotoActivity.
        card.findViewById(R.id.iv_cardPhoto).performClick();
        assertNull(shadowOf(card).getNextStartedActivity());

        PeopleNormalDetailsActivity noCard = openRow(1, 3, PeopleNormalDetailsActivity.class);
        // No-card records hide the name, address and most of the number: the 18-digit number keeps
        // its first 3 and last 6 digits with 9 stars between, and the 9-character number is
        // starred in full.
        assertEquals("****************", text(noCard, R.id.tv_name_sex_nation_birthday));
        assertEquals("510*********024567", text(noCard, R.id.tv_idcard));
        assertEquals("**********", text(noCard, R.id.tv_xzdaddress));
        assertEquals("APP无证核验", text(noCard, R.id.tv_cjlx));
        noCard.findViewById(R.id.iv_cardPhoto).performClick();
        assertEquals(PhotoActivity.class.getName(), startedBy(noCard));
        assertEquals("*********", text(openRow(2, 3, PeopleNormalDetailsActivity.class), R.id.tv_idcard));
    }

    @Test
    public void alarmDetailsByIdAndByPassedBeanHideEmptyGuardian() throws Exception {
        postCheck("420111199209186787", "4", "{}");
        // The personAlarmAppDetailVO from this second response is kept so the alarm screen can
        // later be opened from a bean.
        JSONObject wang = postCheck("110101198503121239", "4", "{}").getJSONObject("personAlarmAppDetailVO");
        // Row 1 is the older, first-posted record, opened from the list rather than from a bean.
        PeopleAlarmDetailsActivity byId = openRow(1, 2, PeopleAlarmDetailsActivity.class);
        assertEquals("马晓燕 女 回 1992-09-18出生", text(byId, R.id.tv_name_sex_nation_birthday));
        assertEquals("420111199209186787", text(byId, R.id.tv_idcard));
        assertEquals("湖北省武汉市洪山区珞喻路1037号", text(byId, R.id.tv_hjdaddress));
        assertEquals("不详", text(byId, R.id.tv_xzdaddress));
        assertEquals("重点人员", text(byId, R.id.tv_alarmtype));
        assertEquals("网上在逃人员", text(byId, R.id.tv_alarmtype_type_details));
        assertEquals("公安机关网上追逃人员，发现后立即控制", text(byId, R.id.tv_alarmcause));
        // This record has no guardian name or phone, so both rows are hidden rather than shown
        // empty.
        assertEquals(View.GONE, byId.findViewById(R.id.ll_zbrname).getVisibility());
        assertEquals(View.GONE, byId.findViewById(R.id.ll_zbrtel).getVisibility());
        byId.findViewById(R.id.iv_cardPhoto).performClick();
        assertEquals(PhotoActivity.class.getName(), startedBy(byId));

        // The server is stopped first, which shows that a screen started with a bean renders from
        // the bean alone, without a request.
        server.stop();
        // The JSON is parsed into the same bean type that the check screen passes in its bean
        // extra.
        PeopleAlarmDetailsActivity.start(main, JsonUtils.parseObject(wang.toString(), PersonAlarmAppDetailVOBean.class));
        PeopleAlarmDetailsActivity byBean = next(main, PeopleAlarmDetailsActivity.class);
        assertEquals("王建国 男 汉 1985-03-12出生", text(byBean, R.id.tv_name_sex_nation_birthday));
        assertEquals("李明", text(byBean, R.id.tv_zbrname));
        assertEquals("13800138001", text(byBean, R.id.tv_zbrtel));
        assertEquals(View.VISIBLE, byBean.findViewById(R.id.ll_zbrname).getVisibility());
        assertEquals(View.VISIBLE, byBean.findViewById(R.id.ll_zbrtel).getVisibility());
    }
}
