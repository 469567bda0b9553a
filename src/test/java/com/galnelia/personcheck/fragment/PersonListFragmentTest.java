package com.galnelia.personcheck.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galnelia.autils.AesUtils;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.personcheck.AppTestBase;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.activity.MainActivity;
import com.galnelia.personcheck.activity.PeopleAlarmDetailsActivity;
import com.galnelia.personcheck.activity.PeopleNormalDetailsActivity;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.utils.AppConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PersonListFragmentTest extends AppTestBase {
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;
    private RecyclerView rv;

    @After
    public void closeMain() {
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
    }

    /** Posts a check through the backend's addOne, as the check screen does; returns the new personid. */
    private String check(String cardnum, String type, String more) throws Exception {
        JSONObject body = new JSONObject(more).put("yhm", "admin").put("cardnum", cardnum).put("collecttype", type);
        String[] answer = new String[1];
        AppHttp.postBodyAsync("backend/lperson/addOne", AesUtils.encryptAnyKey(body.toString(), AppConfig.APPKEY), new AppHttpListener() {
            public void onSuccess(HttpResponse r) { answer[0] = r.data; }
            public void onFailed(HttpRequestException e) { answer[0] = "{}"; }
            public void onComplete() { }
        });
        waitUntil(() -> answer[0] != null);
        String data = AesUtils.decryptAnyKey(new JSONObject(answer[0]).getString("data"), AppConfig.APPKEY);
        return new JSONObject(data).getJSONObject("lpersonItemVO").getString("personid");
    }

    private void openList(int rows) {
        loggedInAs("admin", "123456");
        AppConfig.IS_FRESH = 1;
        mainScreen = launch(MainActivity.class, null);
        main = mainScreen.get();
        main.findViewById(R.id.rb_list).performClick();
        rv = main.findViewById(R.id.rv);
        waitRows(rows);
    }

    /** Waits for the rows, then lays the list out tall enough to hold them all (no frame runs while the clock stands). */
    private void waitRows(int rows) {
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 2000);
    }

    private String cell(int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** A finger drag of dy pixels starting on the list inside the pull-to-refresh layout. */
    private void pull(int dy) {
        View layout = main.findViewById(R.id.swipe_refresh_layout);
        long t = SystemClock.uptimeMillis();
        int y = dy > 0 ? 20 : 240;
        int[] ys = {y, y + dy / 2, y + dy, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void listShowsCountsPagesAndOpensDetails() throws Exception {
        check("330106198806305679", "5", "{name:'欧阳明辉',sex:'1',nation:'01',birthday:'19880630',address:'杭州'}");
        for (String n : new String[]{"310104199007252345", "510107199511024567", "110101198503121239", "330106198806305679"}) {
            check(n, "4", "{}");
        }
        String alarmId = check("420111199209186787", "4", "{}");
        openList(5);
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_card_count)).getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_nocard_count)).getText().toString());
        assertEquals("核验总数：6", ((TextView) main.findViewById(R.id.tv_total_count)).getText().toString());
        assertEquals("在逃人员", cell(0, R.id.tv_is_zdyr));
        assertEquals("正常", cell(1, R.id.tv_is_zdyr));

        pull(-200);
        waitRows(1);
        assertEquals("欧阳明辉 男 汉", cell(0, R.id.tv_other_message));
        assertEquals("身份证号：330106198806305679", cell(0, R.id.tv_idcard_num));
        pull(200);
        waitRows(5);

        rv.getChildAt(0).performClick();
        Intent alarm = shadowOf(main).getNextStartedActivity();
        assertEquals(PeopleAlarmDetailsActivity.class.getName(), alarm.getComponent().getClassName());
        assertEquals(alarmId, alarm.getStringExtra("personAlarmId"));
        rv.getChildAt(1).performClick();
        assertEquals(PeopleNormalDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noCardRowsAreMasked() throws Exception {
        for (String n : new String[]{"510107199511024567", "310104199007252345", "330106198806305679"}) {
            check(n, "4", "{}");
        }
        openList(3);
        assertEquals("欧阳**", cell(0, R.id.tv_other_message));
        assertEquals("李**", cell(1, R.id.tv_other_message));
        assertEquals("杨*", cell(2, R.id.tv_other_message));
        assertEquals("身份证号：510*********024567", cell(2, R.id.tv_idcard_num));
    }

    @Test
    public void emptyFirstAndLaterPages() throws Exception {
        openList(0);
        waitUntil(() -> ShadowToast.showedToast("当前无数据"));
        check("310104199007252345", "4", "{}");
        pull(200);
        waitRows(1);
        pull(-200);
        waitUntil(() -> ShadowToast.showedToast("暂无更多数据"));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("李**", cell(0, R.id.tv_other_message));
    }
}
