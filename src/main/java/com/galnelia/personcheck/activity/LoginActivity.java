/*
 * Signs the user in and opens MainActivity. init() runs autoLogin(), which skips straight to
 * MainActivity when the saved login_time flag is 1. Otherwise the login button or the Enter key in
 * the password field checks that both fields are filled and calls loginIn(). loginIn() posts the
 * AES-encrypted parameters from loginParam() and decrypts the data part of the reply. On success
 * it saves the user name, the encrypted password, the flag and the zdsfry list, then moves to
 * MainActivity. Back resets the flag, so the next start shows the form again.
 */
package com.galnelia.personcheck.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.KeyEvent;
import android.view.View;

import com.galnelia.autils.AesUtils;
import com.galnelia.autils.StrUtils;
import com.galnelia.autils.exception.AesException;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.autils.view.Toaster;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.base.BaseActivity;
import com.galnelia.personcheck.databinding.ActivityLoginBinding;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.model.bean.LoginResultBean;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.AppJson;
import com.galnelia.personcheck.utils.DeviceUtil;
import com.galnelia.personcheck.utils.MyLog;
import com.galnelia.personcheck.utils.SPTool;
import com.galnelia.personcheck.utils.ThrowableUtils;
import com.galnelia.personcheck.utils.constants.ErrorMsg;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登入的Activity
 */

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding mBinding;
    private Activity mActivity;
    /**
     * Collects the zdsfry values from a successful login before they are saved as JSON under
     * alarmIsRemind.
     */
    private ArrayList<String> dicUnSelectedList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void findViews() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_login, null, false);
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void init() {
        mActivity = this;
        // With a saved flag of 1 the form is never used, because autoLogin() starts MainActivity
        // and finishes this screen.
        autoLogin();
    }

    @Override
    protected void setListeners() {
        mBinding.tvForgetPassword.setOnClickListener(this);
        mBinding.btnLogin.setOnClickListener(this);

        mBinding.etPassword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of an Enter press triggers a login, so one press cannot
                // send two requests. Returning false when a field is empty leaves the event
                // unconsumed, and the field's hint text serves as the error message.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (StrUtils.isEmpty(mBinding.etUserName.getText().toString())) {
                        Toaster.errorL(mActivity, mBinding.etUserName.getHint().toString());
                        return false;
                    }
                    if (StrUtils.isEmpty(mBinding.etPassword.getText().toString())) {
                        Toaster.errorL(mActivity, mBinding.etPassword.getHint().toString());
                        return false;
                    }
                    loginIn();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void click(View v) {
        super.click(v);
        if (v.getId() == R.id.btn_login) {
            if (StrUtils.isEmpty(mBinding.etUserName.getText().toString())) {
                Toaster.errorL(this, mBinding.etUserName.getHint().toString());
                return;
            }
            if (StrUtils.isEmpty(mBinding.etPassword.getText().toString())) {
                Toaster.errorL(this, mBinding.etPassword.getHint().toString());
                return;
            }
            loginIn();
        }
    }

    //登入请求
    private void loginIn() {
        // The progress dialog is closed in onComplete.
        dialog.show();
        try {
            // Only the request body passes through the outer try; if encrypting it throws
            // AesException, the error is just logged.
            AppHttp.postBodyAsync("backend/userapp/getLogin", AesUtils.encryptAnyKey(loginParam(), AppConfig.APPKEY), new AppHttpListener() {
                @Override
                public void onSuccess(HttpResponse response) {
                    // There are two checks: the transport status here, and then the code field
                    // inside the JSON body, both compared with AppHttp.HTTP_OK.
                    if (response.code == AppHttp.HTTP_OK) {
                        try {
                            JSONObject objectFromString = new JSONObject(response.data);
                            int code = Integer.parseInt(objectFromString.getString("code"));
                            String msg = objectFromString.getString("msg");
                            String data = objectFromString.getString("data");
                            // A data string that is empty or the literal "null" goes to the parser
                            // unchanged; anything else is decrypted with the app key first.
                            LoginResultBean.DataBean dataBean = AppJson.parseObj(
                                    StrUtils.isEmpty(data) || "null".equals(data) ? data: AesUtils.decryptAnyKey(objectFromString.getString("data"), AppConfig.APPKEY)
                                    , LoginResultBean.DataBean.class);

                            LoginResultBean loginResult = new LoginResultBean();
                            loginResult.setCode(code);
                            loginResult.setData(dataBean);
                            loginResult.setMsg(msg);

                            if (loginResult.getCode() == AppHttp.HTTP_OK) {
                                Toaster.successL(mActivity, loginResult.getMsg());
                                SPTool.saveString("username", mBinding.etUserName.getText().toString());
                                // The password is stored AES-encrypted with the same key used for
                                // requests, and login_time set to 1 turns on autoLogin() for later
                                // starts.
                                SPTool.saveString("password", AesUtils.encryptAnyKey(mBinding.etPassword.getText().toString(), AppConfig.APPKEY));
                                SPTool.saveInt("login_time", 1);
                                String alarmIsRemind = loginResult.getData().getZdsfry();
                                if(!StrUtils.isEmpty(alarmIsRemind)){
                                    //截取返回参数中的字段，并全部存到一个list中
                                    if(alarmIsRemind.contains(",")){
                                        String[] remindStr = alarmIsRemind.split(",");
                                        dicUnSelectedList.addAll(Arrays.asList(remindStr));
                                    }else if(alarmIsRemind.contains("，")){
                                        String[] remindStr = alarmIsRemind.split("，");
                                        dicUnSelectedList.addAll(Arrays.asList(remindStr));
                                    }else {
                                        dicUnSelectedList.add(alarmIsRemind);
                                    }
                                    SPTool.saveString("alarmIsRemind",AppJson.toJson(dicUnSelectedList));
                                }else {
                                    // An empty zdsfry still saves a one-element list holding "",
                                    // so alarmIsRemind is written on every successful login.
                                    dicUnSelectedList.add("");
                                    SPTool.saveString("alarmIsRemind",AppJson.toJson(dicUnSelectedList));
                                }
                                Intent intent = new Intent(mActivity, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Toaster.errorL(mActivity, loginResult.getMsg());
                            }
                        } catch (JSONException e) {
                            // A malformed reply or a failed decrypt shows the generic network
                            // error and leaves the user on this screen.
                            MyLog.write(ThrowableUtils.getFullStackTrace(e));
                            Toaster.errorL(mActivity, ErrorMsg.NET_ERROR);
                        } catch (AesException e) {
                            MyLog.write(ThrowableUtils.getFullStackTrace(e));
                            Toaster.errorL(mActivity, ErrorMsg.NET_ERROR);
                        }
                    } else {
                        Toaster.errorL(mActivity, response.message);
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

    //登入需要请求的参数
    private String loginParam() {
        // Keys yhm, kl, bbh and yjbh carry the entered user name, the plain password, the app
        // version code and the device IMEI. If a put throws, it is only logged and the object
        // built so far is still returned.
        JSONObject object = new JSONObject();
        try {
            object.put("yhm", mBinding.etUserName.getText().toString());
            object.put("kl", mBinding.etPassword.getText().toString());
            object.put("bbh", DeviceUtil.getVersionCode(mActivity));
            object.put("yjbh", DeviceUtil.getIMEI(mActivity));
        } catch (JSONException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
        return object.toString();
    }

    //自动登入
    private void autoLogin(){
        // -1 is the default when nothing is saved, so a first launch shows the form.
        int flag = SPTool.getInt("login_time",-1);
        if(flag == 1){
            Intent intent = new Intent(LoginActivity.this,MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing the flag before finishing means leaving by back turns off the next automatic
        // login.
        SPTool.saveInt("login_time", -1);
        finish();
    }
}
