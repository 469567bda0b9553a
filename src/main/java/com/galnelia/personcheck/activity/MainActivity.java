/*
 * Hosts the three-tab main screen and logs the stored user in as soon as it starts. init builds a
 * ViewPager over check, list and settings fragments and keeps it in step with a RadioGroup: a page
 * swipe checks the matching button, and a button check moves the pager, each through the other's
 * listener. The login call sends an encrypted JSON body, decrypts the reply and saves a list taken
 * from the returned data under the preference key alarmIsRemind. EventBus is registered in init
 * and unregistered in onDestroy, and the back key needs two presses within two seconds to quit.
 */
package com.galnelia.personcheck.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galnelia.autils.AesUtils;
import com.galnelia.autils.StrUtils;
import com.galnelia.autils.exception.AesException;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.autils.view.Toaster;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.adapter.MainTabAdapter;
import com.galnelia.personcheck.base.ActivityManager;
import com.galnelia.personcheck.base.BaseActivity;
import com.galnelia.personcheck.fragment.PersonCheckFragment;
import com.galnelia.personcheck.fragment.PersonListFragment;
import com.galnelia.personcheck.fragment.PersonSetFragment;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.model.bean.LoginResultBean;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.AppJson;
import com.galnelia.personcheck.utils.AppUpdateUtil;
import com.galnelia.personcheck.utils.DeviceUtil;
import com.galnelia.personcheck.utils.MyLog;
import com.galnelia.personcheck.utils.SPTool;
import com.galnelia.personcheck.utils.ThrowableUtils;
import com.galnelia.personcheck.utils.constants.ErrorMsg;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Held so the anonymous HTTP listener callbacks can pass the activity to Toaster.
     */
    private MainActivity mActivity;
    private ViewPager mViewPager;
    private RadioButton rbJCZCheck;
    private RadioButton rbJCZList;
    private RadioButton rbSet;
    /**
     * Time in milliseconds of the last back press that showed the hint; because it starts at 0,
     * the first press always shows it.
     */
    private long exitTime = 0;
    /**
     * Filled from the login reply and saved as JSON under alarmIsRemind; an empty server value is
     * stored as a one-item list holding an empty string.
     */
    private ArrayList<String> dicUnSelectedList = new ArrayList<>();

    @Override
    protected void init() {
        mActivity = this;
        // Registered here so the Boolean event reaches onEventMainThread; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ArrayList<Object> list = new ArrayList<>();
        mViewPager = findViewById(R.id.viewpager);
        RadioGroup rgLayout = findViewById(R.id.rg_layout);
        rbJCZCheck = findViewById(R.id.rb_check);
        rbJCZList = findViewById(R.id.rb_list);
        rbSet = findViewById(R.id.rb_set);
        rgLayout.setOnCheckedChangeListener(this);
        mViewPager.setOnPageChangeListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The order of these adds fixes page indexes 0, 1 and 2, which onPageSelected and
        // onCheckedChanged map to rb_check, rb_list and rb_set.
        list.add(new PersonCheckFragment());
        list.add(new PersonListFragment());
        list.add(new PersonSetFragment());
        MainTabAdapter mainTabAdapter = new MainTabAdapter(fragmentManager, list);
        mViewPager.setAdapter(mainTabAdapter);
        mViewPager.setCurrentItem(0, false);
        // A limit of 3 with only three pages keeps every fragment alive, so switching tabs does
        // not recreate them.
        mViewPager.setOffscreenPageLimit(list.size());
        AppUpdateUtil.autoUpdate(this);
        loginIn();
    }


    // 登录请求
    private void loginIn() {
        // The loading dialog shown here is dismissed in onComplete, which runs after either
        // success or failure of the request.
        dialog.show();
        try {
            // The whole JSON from loginParam is encrypted with APPKEY and sent as the request
            // body; an AesException from this call is only logged in the outer catch.
            AppHttp.postBodyAsync("backend/userapp/getLogin", AesUtils.encryptAnyKey(loginParam(), AppConfig.APPKEY), new AppHttpListener() {
                @Override
                public void onSuccess(HttpResponse response) {
                    // Transport-level check: a non-OK code toasts the response message and skips
                    // all parsing.
                    if (response.code != AppHttp.HTTP_OK) {
                        Toaster.errorL(mActivity, response.message);
                        return;
                    }
                    try {
                        JSONObject obj = new JSONObject(response.data);
                        int code = Integer.parseInt(obj.getString("code"));
                        String msg = obj.getString("msg");
                        String data = obj.getString("data");
                        // The data field is decrypted only when it is non-empty and not the
                        // literal string "null"; otherwise the raw text goes to the parser as is.
                        if (!StrUtils.isEmpty(data) && !"null".equals(data)) {
                            data = AesUtils.decryptAnyKey(obj.getString("data"), AppConfig.APPKEY);
                        }
                        LoginResultBean.DataBean dataBean = AppJson.parseObj(data, LoginResultBean.DataBean.class);
                        LoginResultBean loginResultBean = new LoginResultBean();
                        loginResultBean.setCode(code);
                        loginResultBean.setData(dataBean);
                        loginResultBean.setMsg(msg);
                        // The business code inside the body is compared with the same HTTP_OK
                        // constant as the transport code.
                        if (loginResultBean.getCode() == AppHttp.HTTP_OK) {
                            String zdsfry = loginResultBean.getData().getZdsfry();
                            if (!StrUtils.isEmpty(zdsfry)) {
                                String[] split;
                                // The ASCII comma is tried first, then the full-width comma, so
                                // "a,b" and "a，b" both give [a, b], while "a,b，c" splits only on
                                // the ASCII comma into [a, b，c]; a value with neither separator
                                // becomes a single item.
                                if (zdsfry.contains(",")) {
                                    split = zdsfry.split(",");
                                    dicUnSelectedList.addAll(Arrays.asList(split));
                                } else if (zdsfry.contains("，")) {
                                    split = zdsfry.split("，");
                                    dicUnSelectedList.addAll(Arrays.asList(split));
                                } else {
                                    dicUnSelectedList.add(zdsfry);
                                }
                                // Saved as a JSON array string, for example ["a","b"].
                                SPTool.saveString("alarmIsRemind", AppJson.toJson(dicUnSelectedList));
                            } else {
                                dicUnSelectedList.add("");
                                SPTool.saveString("alarmIsRemind", AppJson.toJson(dicUnSelectedList));
                            }
                        } else {
                            Toaster.errorL(mActivity, loginResultBean.getMsg());
                        }
                    } catch (JSONException e) {
                        // Malformed JSON and a body that fails to decrypt both end in the same
                        // generic network error toast.
                        MyLog.write(ThrowableUtils.getFullStackTrace(e));
                        Toaster.errorL(mActivity, ErrorMsg.NET_ERROR);
                    } catch (AesException e) {
                        MyLog.write(ThrowableUtils.getFullStackTrace(e));
                        Toaster.errorL(mActivity, ErrorMsg.NET_ERROR);
                    }
                }

                @Override
                public void onFailed(HttpRequestException e) {
                    MyLog.write(ThrowableUtils.getFullStackTrace(e));
                    Toaster.errorL(mActivity, ErrorMsg.NET_ERROR);
                }

                @Override
                public void onComplete() {
                    dialog.dismiss();
                }
            });
        } catch (AesException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
    }

    // 登录请求数据
    private String loginParam() {
        JSONObject reqObj = new JSONObject();
        try {
            // Username and password are read from shared preferences; the stored password is kept
            // encrypted and is decrypted with APPKEY before going into the body, which loginIn
            // then encrypts again as a whole.
            reqObj.put("yhm", SPTool.getString("username", ""));
            reqObj.put("kl", AesUtils.decryptAnyKey(SPTool.getString("password", ""), AppConfig.APPKEY));
            reqObj.put("bbh", DeviceUtil.getVersionCode(mActivity));//版本号
            reqObj.put("yjbh", DeviceUtil.getIMEI(mActivity));//设备号
        } catch (JSONException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        } catch (AesException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
        return reqObj.toString();
    }

    @Subscribe
    public void onEventMainThread(Boolean bln) {
        if (bln) {
            rbJCZCheck.setChecked(true);
        }
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Called when a page settles, including after a swipe; checking the button fires
        // onCheckedChanged, whose setCurrentItem targets the page already shown.
        switch (position) {
            case 0:
                rbJCZCheck.setChecked(true);
                break;
            case 1:
                rbJCZList.setChecked(true);
                break;
            case 2:
                rbSet.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_check://检查
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rb_list:
                mViewPager.setCurrentItem(1);
                // When AppConfig.IS_FRESH is 1, an empty String event is posted each time the list
                // tab is checked, and it reaches any String subscriber.
                if (AppConfig.IS_FRESH == 1) {
                    EventBus.getDefault().post("");
                }
                break;
            case R.id.rb_set:
                mViewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    public void exitApp() {
        // Example: a press at time t shows the hint and stores t; a second press before t+2000 ms
        // quits, while one at t+2500 shows the hint again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toaster.normal(this, getResources().getString(R.string.press_back_again));
            exitTime = System.currentTimeMillis();
        } else {
            // After a 500 ms delay, the activities held by ActivityManager are popped and then the
            // process is ended with System.exit(0).
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ActivityManager.getScreenManager().popAll();
                    System.exit(0);
                }
            }, 500);
        }
    }
}
