/*
 * Lets the user stored under the "username" preference change their password by entering the old
 * password and the new one twice. The toolbar's confirm item checks that all three fields are
 * filled after trimming and that the new and confirm entries match. changePassword then posts the
 * AES-encrypted request built by getChangePasswordParam. The screen closes on a server success
 * code, or on the navigation click or back key; any other result leaves it open with an error
 * toast.
 */
package com.galnelia.personcheck.activity;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galnelia.autils.AesUtils;
import com.galnelia.autils.StrUtils;
import com.galnelia.autils.exception.AesException;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.autils.view.Toaster;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.base.BaseActivity;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.model.bean.JCZCommonBean;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.AppJson;
import com.galnelia.personcheck.utils.MyLog;
import com.galnelia.personcheck.utils.SPTool;
import com.galnelia.personcheck.utils.ThrowableUtils;
import com.galnelia.personcheck.utils.constants.ErrorMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Each field is read twice: trimmed for the emptiness checks, and untrimmed for the match
     * check and the request body.
     */
    private EditText editTextOldPassword,editTextNewPassword,editTextConfirmPassword;
    private LinearLayout llContent;

    private Activity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void findViews() {
        setToolbar();
        editTextOldPassword= findViewById(R.id.et_old_password);
        editTextNewPassword= findViewById(R.id.et_new_password);
        editTextConfirmPassword= findViewById(R.id.et_confim_password);
        llContent = findViewById(R.id.ll_content);
    }

    @Override
    protected void init() {
        mActivity = this;

        setBackground(llContent);
    }

    @Override
    protected void setListeners() {

    }

    private void setToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("修改密码");
        toolbar.setNavigationOnClickListener(this);
        toolbar.inflateMenu(R.menu.sure_menu);
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void click(View view) {
        int id = view.getId();
        if (id == View.NO_ID){
            finish();
        }
    }

    /**
     * Only the confirm item, action_check_save, is handled; any other id returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_check_save){
            String oldPassword =editTextOldPassword.getText().toString().trim();
            String newPassword =editTextNewPassword.getText().toString().trim();
            String confirmPassword =editTextConfirmPassword.getText().toString().trim();
            // Each failed check shows a toast and returns before changePassword, so no request is
            // sent and the fields keep what was typed.
            if (StrUtils.isEmpty(oldPassword)){
                Toaster.errorL(this,"请输入旧密码！");
                return false;
            }

            if (StrUtils.isEmpty(newPassword)){
                Toaster.errorL(this,"请输入新密码！");
                return false;
            }

            if (StrUtils.isEmpty(confirmPassword)){
                Toaster.errorL(this,"请输入确认密码！");
                return false;
            }

            // The comparison uses the untrimmed text, the same that getChangePasswordParam sends, so
            // leading and trailing spaces reach the server as typed and confirmed.
            if (!editTextNewPassword.getText().toString().equals(editTextConfirmPassword.getText().toString())){
                Toaster.errorL(this,"新密码与确认密码不一致！");
                return false;
            }

            // Validation passed. The result arrives asynchronously, so this returns true before
            // the server answers.
            changePassword();
            return true;
        }


        return false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void changePassword(){
        dialog.show();
        try {
            // As in the other screens, the JSON body is AES-encrypted with AppConfig.APPKEY. If
            // encryption throws, only a log entry is written and no request goes out.
            AppHttp.postBodyAsync("backend/userapp/changePassword", AesUtils.encryptAnyKey(getChangePasswordParam(), AppConfig.APPKEY), new AppHttpListener() {

                @Override
                public void onSuccess(HttpResponse httpResponse) {
                    if (httpResponse.code == AppHttp.HTTP_OK) {
                        // If parseObj returns null, nothing is shown and the screen stays open.
                        JCZCommonBean bean = AppJson.parseObj(httpResponse.data,JCZCommonBean.class);
                        if (bean != null){
                            if (bean.getCode() == AppHttp.HTTP_OK) {
                                // Closes the screen first, then shows the server's message using
                                // this activity as the context.
                                finish();
                                Toaster.successL(mActivity,bean.getMsg());
                            } else {
                                Toaster.errorL(mActivity,bean.getMsg());
                            }
                        }
                    } else {
                        // Transport-level failure, so the response's own message is shown rather
                        // than a message from the body.
                        Toaster.error(mActivity, httpResponse.message);
                    }
                }

                @Override
                public void onFailed(HttpRequestException e) {
                    MyLog.write(ThrowableUtils.getFullStackTrace(e));
                    Toaster.errorL(mActivity, ErrorMsg.NET_ERROR);
                }

                @Override
                public void onComplete() {
                    // Closes the progress dialog opened at the start of changePassword.
                    dialog.dismiss();
                }
            });
        } catch (AesException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
    }

    private String getChangePasswordParam() {
        JSONObject param = new JSONObject();
        try {
            // The account name comes from the "username" preference and defaults to an empty
            // string when none is stored. Both passwords are sent untrimmed.
            param.put("yhm", SPTool.getString("username",""));
            param.put("oldPassword",editTextOldPassword.getText().toString());
            param.put("newPassword",editTextNewPassword.getText().toString());
        } catch (JSONException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }

        return param.toString();
    }

}
