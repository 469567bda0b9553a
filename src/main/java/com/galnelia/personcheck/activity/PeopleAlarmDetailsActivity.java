/*
 * Shows the detail of one person alarm: a combined identity line, the ID number, two addresses, a
 * constant alarm type, the alarm subtype and cause, guardian name and phone, and an ID photo. Each
 * start overload puts a single extra, and init chooses the path from it: a Serializable bean is
 * shown at once by showDetails; otherwise the alarm id is encrypted, Base64-encoded into the
 * request path and fetched by getPeopleAlarmDetails. Both paths fill the same data-binding views
 * in the same way. When a photo string is present, both also save the decoded bitmap to
 * AppConfig.PHOTO_CARD_PATH so that a tap on the photo opens it full screen.
 */
package com.galnelia.personcheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.galnelia.autils.AesUtils;
import com.galnelia.autils.Base64Utils;
import com.galnelia.autils.DateUtils;
import com.galnelia.autils.JsonUtils;
import com.galnelia.autils.StrUtils;
import com.galnelia.autils.exception.AesException;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.autils.view.Toaster;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.base.BaseActivity;
import com.galnelia.personcheck.databinding.ActivityAlarmPeopleBinding;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.model.bean.AddPeopleResultBean;
import com.galnelia.personcheck.model.bean.PeopleAlarmResultBean;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.BitmapUtil;
import com.galnelia.personcheck.utils.MyFileUtils;
import com.galnelia.personcheck.utils.MyLog;
import com.galnelia.personcheck.utils.ThrowableUtils;
import com.galnelia.personcheck.utils.constants.ErrorMsg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人员预警原因详情
 */

public class PeopleAlarmDetailsActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Intent extra keys written by the start overloads and read in init; each launch sets only one
     * of them.
     */
    private static final String PERSON_ID = "personAlarmId";
    private static final String PERSON_ALARM_BEAN = "bean";
    private Activity mActivity;
    private String mPersonAlarmId;
    private ActivityAlarmPeopleBinding mBinding;
    /**
     * Stays empty until a photo is saved; click opens PhotoActivity only when it is non-empty, so
     * a tap on the default photo does nothing.
     */
    private String cardPhotoPath = "";//身份证照片暂存地址

    // 根据personAlarmId请求人员预警详情并显示
    private void getPeopleAlarmDetails() {
        dialog.show();
        try {
            // The id is encrypted with APPKEY and then Base64-encoded so it can be appended to the
            // URL path; the request body is an empty string.
            String params = AesUtils.encryptAnyKey(mPersonAlarmId, AppConfig.APPKEY);
            AppHttp.postBodyAsync("backend/personAlarmApp/getDetail/" + Base64Utils.encode(params), "", new AppHttpListener() {
                @Override
                public void onSuccess(HttpResponse response) {
                    // A non-OK transport code toasts the response message and leaves all views
                    // unset.
                    if (response.code != AppHttp.HTTP_OK) {
                        Toaster.errorL(mActivity, response.message);
                        return;
                    }
                    PeopleAlarmResultBean peopleBean = new PeopleAlarmResultBean();
                    try {
                        JSONObject obj = new JSONObject(response.data);
                        int code = Integer.parseInt(obj.getString("code"));
                        String msg = obj.getString("msg");
                        // Unlike the login response, data here is decrypted without first checking
                        // for empty or "null"; data that fails to decrypt shows NET_ERROR.
                        PeopleAlarmResultBean.DataBean dataBean = JsonUtils.parseObject(AesUtils.decryptAnyKey(obj.getString("data"), AppConfig.APPKEY), PeopleAlarmResultBean.DataBean.class);
                        peopleBean.setCode(code);
                        peopleBean.setData(dataBean);
                        peopleBean.setMsg(msg);
                        // The code parsed from the body, not the transport code, decides between
                        // filling the views and toasting msg.
                        if (peopleBean.getCode() == AppHttp.HTTP_OK) {
                            PeopleAlarmResultBean.DataBean data = peopleBean.getData();
                            // person_message_details is filled, in order, with the name, the sex
                            // and nation each passed through StrUtils.rightSubStr, and the
                            // birthday passed through DateUtils.formatLong.
                            mBinding.tvNameSexNationBirthday.setText(String.format(mActivity.getResources().getString(R.string.person_message_details), data.getName(), StrUtils.rightSubStr(data.getSex()), StrUtils.rightSubStr(data.getNation()), DateUtils.formatLong(data.getBirthday())));
                            mBinding.tvIdcard.setText(data.getCardnum());
                            mBinding.tvHjdaddress.setText(data.getHjdAddress());
                            mBinding.tvXzdaddress.setText(data.getXzdAddress());
                            // The alarm type label is always this same text; only the subtype text
                            // comes from the reply.
                            mBinding.tvAlarmtype.setText("重点人员");
                            mBinding.tvAlarmtypeTypeDetails.setText(data.getBjryxlmc());
                            mBinding.tvAlarmcause.setText(data.getAlarmCause());
                            mBinding.tvZbrname.setText(data.getZbrName());
                            mBinding.tvZbrtel.setText(data.getZbrTel());
                            // 监护人姓名、联系电话为空时分别不显示
                            if (StrUtils.isEmpty(data.getZbrName())) {
                                mBinding.llZbrname.setVisibility(View.GONE);
                                mBinding.lineZbrname.setVisibility(View.GONE);
                            } else {
                                mBinding.llZbrname.setVisibility(View.VISIBLE);
                                mBinding.lineZbrname.setVisibility(View.VISIBLE);
                            }
                            if (StrUtils.isEmpty(data.getZbrTel())) {
                                mBinding.llZbrtel.setVisibility(View.GONE);
                                mBinding.lineZbrtel.setVisibility(View.GONE);
                            } else {
                                mBinding.llZbrtel.setVisibility(View.VISIBLE);
                                mBinding.lineZbrtel.setVisibility(View.VISIBLE);
                            }
                            // 设置身份证照片
                            if (!StrUtils.isEmpty(data.getZp())) {
                                mBinding.ivCardPhoto.setImageBitmap(BitmapUtil.stringToBitmap(data.getZp()));
                                cardPhotoPath = AppConfig.PHOTO_CARD_PATH;
                                // 暂存照片用于全屏显示
                                MyFileUtils.saveBitmap2file(BitmapUtil.stringToBitmap(data.getZp()), cardPhotoPath);
                            } else {
                                mBinding.ivCardPhoto.setImageResource(R.mipmap.default_photo);
                            }
                        } else {
                            Toaster.errorL(mActivity, peopleBean.getMsg());
                        }
                    } catch (JSONException e) {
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
            // The dialog is dismissed here too, because no request was sent and the listener's
            // onComplete will not run.
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
            dialog.dismiss();
        }
    }

    @Override
    protected void findViews() {
        // The layout is inflated through DataBinding and set as the content view, so mBinding's
        // views and the toolbar found in setToolbar belong to the same inflated tree.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_alarm_people, null, false);
        setContentView(mBinding.getRoot());
        setToolbar();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("人员预警原因");
        // Navigation clicks go to click(), which treats View.NO_ID as the back arrow.
        toolbar.setNavigationOnClickListener(this);
        // Menu clicks reach onMenuItemClick, which returns false, so none is handled here.
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    protected void init() {
        mActivity = this;
        setBackground(mBinding.sv);
        if (getIntent() != null) {
            // Both extras are read; when the bean is present it is shown directly and the id is
            // not used, otherwise the id is fetched from the server.
            mPersonAlarmId = getIntent().getStringExtra(PERSON_ID);
            AddPeopleResultBean.DataBean.PersonAlarmAppDetailVOBean bean = (AddPeopleResultBean.DataBean.PersonAlarmAppDetailVOBean)
                    getIntent().getSerializableExtra(PERSON_ALARM_BEAN);
            if (bean != null) {// 传入了数据则直接显示
                showDetails(bean);
            } else {// 否则根据personAlarmId请求数据
                getPeopleAlarmDetails();
            }
        }
    }

    /**
     * Fills the same views as the server path, but from the bean already passed in, so no request
     * or loading dialog is involved.
     */
    private void showDetails(AddPeopleResultBean.DataBean.PersonAlarmAppDetailVOBean bean) {
        mBinding.tvNameSexNationBirthday.setText(String.format(mActivity.getResources().getString(R.string.person_message_details), bean.getName(), StrUtils.rightSubStr(bean.getSex()), StrUtils.rightSubStr(bean.getNation()), DateUtils.formatLong(bean.getBirthday())));
        mBinding.tvIdcard.setText(bean.getCardnum());
        mBinding.tvHjdaddress.setText(bean.getHjdAddress());
        mBinding.tvXzdaddress.setText(bean.getXzdAddress());
        mBinding.tvAlarmtype.setText("重点人员");
        mBinding.tvAlarmtypeTypeDetails.setText(bean.getBjryxlmc());
        mBinding.tvAlarmcause.setText(bean.getAlarmCause());
        mBinding.tvZbrname.setText(bean.getZbrName());
        mBinding.tvZbrtel.setText(bean.getZbrTel());
        // 监护人姓名、联系电话为空时分别不显示
        if (StrUtils.isEmpty(bean.getZbrName())) {
            mBinding.llZbrname.setVisibility(View.GONE);
            mBinding.lineZbrname.setVisibility(View.GONE);
        } else {
            mBinding.llZbrname.setVisibility(View.VISIBLE);
            mBinding.lineZbrname.setVisibility(View.VISIBLE);
        }
        if (StrUtils.isEmpty(bean.getZbrTel())) {
            mBinding.llZbrtel.setVisibility(View.GONE);
            mBinding.lineZbrtel.setVisibility(View.GONE);
        } else {
            mBinding.llZbrtel.setVisibility(View.VISIBLE);
            mBinding.lineZbrtel.setVisibility(View.VISIBLE);
        }
        // 设置身份证照片
        if (!StrUtils.isEmpty(bean.getZp())) {
            mBinding.ivCardPhoto.setImageBitmap(BitmapUtil.stringToBitmap(bean.getZp()));
            cardPhotoPath = AppConfig.PHOTO_CARD_PATH;
            // 暂存照片用于全屏显示
            MyFileUtils.saveBitmap2file(BitmapUtil.stringToBitmap(bean.getZp()), cardPhotoPath);
        } else {
            mBinding.ivCardPhoto.setImageResource(R.mipmap.default_photo);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports the item as not handled.
        return false;
    }

    @Override
    public void click(View v) {
        // View.NO_ID is the id of the toolbar navigation button.
        if (v.getId() == View.NO_ID) {// 左上角返回点击
            finish();
        } else if (v.getId() == R.id.iv_cardPhoto) {
            // 证件照片点击查看
            if (!StrUtils.isEmpty(cardPhotoPath)) {
                // Passes the file path written by showDetails or by the fetch callback, together
                // with a title.
                PhotoActivity.start(mActivity, cardPhotoPath, "证件照片");
            }
        }
    }

    @Override
    protected void setListeners() {
        // Only the photo is wired here; the toolbar's listeners are set in setToolbar.
        mBinding.ivCardPhoto.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_people;
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly, as the toolbar back arrow does.
        finish();
    }

    /**
     * 传入已有数据直接显示
     *
     * @param ctx  上下文
     * @param bean 数据
     */
    public static void start(Context ctx, AddPeopleResultBean.DataBean.PersonAlarmAppDetailVOBean bean) {
        // Puts only the bean, so init shows it without a request.
        Intent intent = new Intent(ctx, PeopleAlarmDetailsActivity.class);
        intent.putExtra(PERSON_ALARM_BEAN, bean);
        ctx.startActivity(intent);
    }

    /**
     * 传入personAlarmId作为参数请求数据
     *
     * @param ctx      上下文
     * @param personId 键值
     */
    public static void start(Context ctx, String personId) {
        // Puts only the id, so init fetches the detail from the server.
        Intent intent = new Intent(ctx, PeopleAlarmDetailsActivity.class);
        intent.putExtra(PERSON_ID, personId);
        ctx.startActivity(intent);
    }
}
