/*
 * Checks the list tab: paging through pull-to-refresh gestures, the count header, masking of
 * no-card rows and which details screen a row opens. Each test posts its checks first. openList
 * then logs in, opens the list and keeps the RecyclerView in rv for cell and the waits. pull sends
 * raw touch events to the refresh layout, where a downward drag reloads the first page and an
 * upward drag loads the next one.
 */
package com.galnelia.personcheck.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galnelia.personcheck.AppTestBase;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.activity.MainActivity;
import com.galnelia.personcheck.activity.PeopleAlarmDetailsActivity;
import com.galnelia.personcheck.activity.PeopleNormalDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PersonListFragmentTest extends AppTestBase {
    private MainActivity main;
    private RecyclerView rv;

    private void openList(int rows) {
        main = openListAsAdmin();
        // rows is the size of the first page to wait for, which can be smaller than the number of
        // records posted.
        rv = waitForRows(main.findViewById(R.id.rv), rows);
    }

    private String cell(int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** A finger drag of dy pixels starting on the list inside the pull-to-refresh layout. */
    private void pull(int dy) {
        View layout = main.findViewById(R.id.swipe_refresh_layout);
        long t = SystemClock.uptimeMillis();
        // A downward drag starts near the top and an upward one lower down, so both stay inside
        // the list: for dy 200 the points are 20, 120, 220, 220, and for -200 they are 240, 140,
        // 40, 40.
        int y = dy > 0 ? 20 : 240;
        int[] ys = {y, y + dy / 2, y + dy, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // The events are 20 ms apart at x 100 and end with ACTION_UP at the last point.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void listShowsCountsPagesAndOpensDetails() throws Exception {
        postCheck("330106198806305679", "5", "{name:'欧阳明辉',sex:'1',nation:'01',birthday:'19880630',address:'杭州'}");
        for (String n : new String[]{"310104199007252345", "510107199511024567", "110101198503121239", "330106198806305679"}) {
            postCheck(n, "4", "{}");
        }
        String alarmId = postCheck("420111199209186787", "4", "{}").getJSONObject("lpersonItemVO").getString("personid");
        // Six checks are posted but the first page holds five rows; rows are newest first, so the
        // alarm record posted last is row 0.
        openList(5);
        // One card check and five no-card checks make the total of six.
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_card_count)).getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_nocard_count)).getText().toString());
        assertEquals("核验总数：6", ((TextView) main.findViewById(R.id.tv_total_count)).getText().toString());
        assertEquals("在逃人员", cell(0, R.id.tv_is_zdyr));
        assertEquals("正常", cell(1, R.id.tv_is_zdyr));

        // Dragging up loads the second page, which appends the sixth and oldest row: the card
        // check, with its full name and number.
        pull(-200);
        waitForRows(rv, 6);
        assertEquals("在逃人员", cell(0, R.id.tv_is_zdyr));
        assertEquals("欧阳明辉 男 汉", cell(5, R.id.tv_other_message));
        assertEquals("身份证号：330106198806305679", cell(5, R.id.tv_idcard_num));
        // Dragging down reloads the first page, leaving five rows again.
        pull(200);
        waitForRows(rv, 5);

        rv.getChildAt(0).performClick();
        Intent alarm = shadowOf(main).getNextStartedActivity();
        assertEquals(PeopleAlarmDetailsActivity.class.getName(), alarm.getComponent().getClassName());
        // An alarm row opens the alarm screen with the record's personid as personAlarmId; a
        // normal row opens the normal screen.
        assertEquals(alarmId, alarm.getStringExtra("personAlarmId"));
        rv.getChildAt(1).performClick();
        assertEquals(PeopleNormalDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noCardRowsAreMasked() throws Exception {
        for (String n : new String[]{"H01234567", "510107199511024567", "310104199007252345", "330106198806305679"}) {
            postCheck(n, "4", "{}");
        }
        openList(4);
        // Rows are newest first, so the last number posted is row 0; names keep their leading
        // characters, and the 9-character number is starred in full.
        assertEquals("欧阳**", cell(0, R.id.tv_other_message));
        assertEquals("李**", cell(1, R.id.tv_other_message));
        assertEquals("杨*", cell(2, R.id.tv_other_message));
        assertEquals("身份证号：510*********024567", cell(2, R.id.tv_idcard_num));
        assertEquals("*", cell(3, R.id.tv_other_message));
        assertEquals("身份证号：*********", cell(3, R.id.tv_idcard_num));
    }

    @Test
    public void emptyFirstAndLaterPages() throws Exception {
        openList(0);
        // With no records the list stays empty and shows a no-data toast.
        waitUntil(() -> ShadowToast.showedToast("当前无数据"));
        postCheck("310104199007252345", "4", "{}");
        // A check posted afterwards appears only after a pull down reloads the list.
        pull(200);
        waitForRows(rv, 1);
        pull(-200);
        // Pulling up past the only page shows a no-more-data toast and adds no rows.
        waitUntil(() -> ShadowToast.showedToast("暂无更多数据"));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("李**", cell(0, R.id.tv_other_message));
    }
}
