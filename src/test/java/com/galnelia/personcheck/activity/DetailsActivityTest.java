package com.galnelia.personcheck.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnelia.autils.AesUtils;
import com.galnelia.autils.JsonUtils;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.personcheck.AppTestBase;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.model.bean.AddPeopleResultBean.DataBean.PersonAlarmAppDetailVOBean;
import com.galnelia.personcheck.utils.AppConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsActivityTest extends AppTestBase {
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @After
    public void closeMain() {
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
    }

    /** Posts a check through the backend's addOne, as the check screen does; returns the answer's data. */
    private JSONObject check(String cardnum, String type, String more) throws Exception {
        JSONObject body = new JSONObject(more).put("yhm", "admin").put("cardnum", cardnum).put("collecttype", type);
        String[] answer = new String[1];
        AppHttp.postBodyAsync("backend/lperson/addOne", AesUtils.encryptAnyKey(body.toString(), AppConfig.APPKEY), new AppHttpListener() {
            public void onSuccess(HttpResponse r) { answer[0] = r.data; }
            public void onFailed(HttpRequestException e) { answer[0] = "{}"; }
            public void onComplete() { }
        });
        waitUntil(() -> answer[0] != null);
        return new JSONObject(AesUtils.decryptAnyKey(new JSONObject(answer[0]).getString("data"), AppConfig.APPKEY));
    }

    /** Opens the list tab and taps the row, newest first; returns the details screen once its fields are in. */
    private <T extends Activity> T openRow(int row, int rows, Class<T> type) {
        if (main == null) {
            loggedInAs("admin", "123456");
            AppConfig.IS_FRESH = 1;
            mainScreen = launch(MainActivity.class, null);
            main = mainScreen.get();
            main.findViewById(R.id.rb_list).performClick();
        }
        RecyclerView rv = main.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 2000);
        rv.getChildAt(row).performClick();
        T details = next(main, type);
        waitUntil(() -> text(details, R.id.tv_idcard).length() > 0);
        return details;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String startedBy(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void normalDetailsShowFieldsAndMaskNoCardChecks() throws Exception {
        check("510107199511024567", "4", "{}");
        check("330106198806305679", "5", "{name:'欧阳明辉',sex:'1',nation:'01',birthday:'19880630',address:'浙江省杭州市西湖区文三路90号'}");
        PeopleNormalDetailsActivity card = openRow(0, 2, PeopleNormalDetailsActivity.class);
        assertEquals("欧阳明辉 男 汉 1988-06-30出生", text(card, R.id.tv_name_sex_nation_birthday));
        assertEquals("330106198806305679", text(card, R.id.tv_idcard));
        assertEquals("浙江省杭州市西湖区文三路90号", text(card, R.id.tv_xzdaddress));
        assertEquals("管理员", text(card, R.id.tv_djr));
        assertTrue(text(card, R.id.tv_djsj).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("APP身份证核验", text(card, R.id.tv_cjlx));
        card.findViewById(R.id.iv_cardPhoto).performClick();
        assertNull(shadowOf(card).getNextStartedActivity());

        PeopleNormalDetailsActivity noCard = openRow(1, 2, PeopleNormalDetailsActivity.class);
        assertEquals("****************", text(noCard, R.id.tv_name_sex_nation_birthday));
        assertEquals("510*********024567", text(noCard, R.id.tv_idcard));
        assertEquals("**********", text(noCard, R.id.tv_xzdaddress));
        assertEquals("APP无证核验", text(noCard, R.id.tv_cjlx));
        noCard.findViewById(R.id.iv_cardPhoto).performClick();
        assertEquals(PhotoActivity.class.getName(), startedBy(noCard));
    }

    @Test
    public void alarmDetailsByIdAndByPassedBeanHideEmptyGuardian() throws Exception {
        check("420111199209186787", "4", "{}");
        JSONObject wang = check("110101198503121239", "4", "{}").getJSONObject("personAlarmAppDetailVO");
        PeopleAlarmDetailsActivity ma = openRow(1, 2, PeopleAlarmDetailsActivity.class);
        assertEquals("马晓燕 女 回 1992-09-18出生", text(ma, R.id.tv_name_sex_nation_birthday));
        assertEquals("420111199209186787", text(ma, R.id.tv_idcard));
        assertEquals("湖北省武汉市洪山区珞喻路1037号", text(ma, R.id.tv_hjdaddress));
        assertEquals("不详", text(ma, R.id.tv_xzdaddress));
        assertEquals("重点人员", text(ma, R.id.tv_alarmtype));
        assertEquals("网上在逃人员", text(ma, R.id.tv_alarmtype_type_details));
        assertEquals("公安机关网上追逃人员，发现后立即控制", text(ma, R.id.tv_alarmcause));
        assertEquals(View.GONE, ma.findViewById(R.id.ll_zbrname).getVisibility());
        assertEquals(View.GONE, ma.findViewById(R.id.ll_zbrtel).getVisibility());
        ma.findViewById(R.id.iv_cardPhoto).performClick();
        assertEquals(PhotoActivity.class.getName(), startedBy(ma));

        server.stop();
        PeopleAlarmDetailsActivity.start(main, JsonUtils.parseObject(wang.toString(), PersonAlarmAppDetailVOBean.class));
        PeopleAlarmDetailsActivity byBean = next(main, PeopleAlarmDetailsActivity.class);
        assertEquals("王建国 男 汉 1985-03-12出生", text(byBean, R.id.tv_name_sex_nation_birthday));
        assertEquals("李明", text(byBean, R.id.tv_zbrname));
        assertEquals("13800138001", text(byBean, R.id.tv_zbrtel));
        assertEquals(View.VISIBLE, byBean.findViewById(R.id.ll_zbrname).getVisibility());
        assertEquals(View.VISIBLE, byBean.findViewById(R.id.ll_zbrtel).getVisibility());
    }
}
