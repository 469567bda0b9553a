/*
 * Loads and shows one person's details. start() puts the person id into the Intent, and init()
 * reads it and calls getPeopleNormalDetails(). That method encrypts the id with AppConfig.APPKEY,
 * Base64-encodes it into the request path, then decrypts the reply's "data" field with the same
 * key into a DataBean that fills the text views and the photo. A collect type of "4" masks the
 * name, ID number and address. When a photo arrives it is shown, saved to
 * AppConfig.PHOTO_CARD_PATH, and recorded in cardPhotoPath so a tap on it opens PhotoActivity. The
 * callback writes to the views set in findViews(), so those must be bound before a reply comes
 * back.
 */
package com.galnelia.personcheck.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.model.bean.PeopleNormalDetailsBean;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.BitmapUtil;
import com.galnelia.personcheck.utils.MyFileUtils;
import com.galnelia.personcheck.utils.MyLog;
import com.galnelia.personcheck.utils.ThrowableUtils;
import com.galnelia.personcheck.utils.constants.ErrorMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class PeopleNormalDetailsActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    //人员常规详情
    private TextView textViewName;
    private TextView textViewIdCard;
    private TextView textViewXzdaddress;
    private TextView textViewDjr;
    private TextView textViewDjsj;
    private TextView textViewCjlx;
    private ImageView ivCardPhoto;
    private ScrollView sv;
    /**
     * Set to this in init(). Inside the anonymous AppHttpListener, `this` is the listener, so this
     * field supplies the Context for toasts and for starting PhotoActivity.
     */
    private Activity mActivity;
    /**
     * Null when the activity was started without a "personId" extra; it is still passed to
     * encryptAnyKey in that case.
     */
    private String mPersonId;
    /**
     * Extra key shared by start(), which writes it, and init(), which reads it.
     */
    private static final String PERSON_ID = "personId";
    /**
     * Stays empty until a photo has been received and saved, so click() ignores taps on the photo
     * until then.
     */
    private String cardPhotoPath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_people;
    }

    @Override
    protected void findViews() {
        // The toolbar is set up here because its navigation clicks are routed to click(), which
        // matches them by Toolbar.NO_ID.
        setToolbar();
        textViewName = findViewById(R.id.tv_name_sex_nation_birthday);
        textViewIdCard = findViewById(R.id.tv_idcard);
        textViewXzdaddress = findViewById(R.id.tv_xzdaddress);
        textViewDjr = findViewById(R.id.tv_djr);
        textViewDjsj = findViewById(R.id.tv_djsj);
        textViewCjlx = findViewById(R.id.tv_cjlx);
        ivCardPhoto = findViewById(R.id.iv_cardPhoto);

        sv = findViewById(R.id.sv);
    }

    @Override
    protected void init() {
        setBackground(sv);
        mActivity = this;

        if (getIntent() != null) {
            mPersonId = getIntent().getStringExtra(PERSON_ID);
        }
        // Runs once per init(). Nothing in this class reloads the details later.
        getPeopleNormalDetails();
    }

    /**
     * 获取人员常规详情
     */
    private void getPeopleNormalDetails() {
        // The dialog is dismissed in onComplete(), or in the outer catch when encrypting the id
        // fails before any request is sent.
        dialog.show();
        try {
            // The path is the prefix plus the Base64 of the AES-encrypted id, and the body is
            // empty. The id travels only in the URL.
            AppHttp.postBodyAsync("backend/lperson/getDetail/" + Base64Utils.encode(AesUtils.encryptAnyKey(mPersonId, AppConfig.APPKEY)), "",
                    new AppHttpListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(HttpResponse response) {

                            // First check, on the HTTP-level code. The "code" field inside the
                            // JSON body is checked again below.
                            if (response.code != AppHttp.HTTP_OK) {
                                Toaster.error(mActivity, response.message);
                                return;
                            }
                            PeopleNormalDetailsBean bean = new PeopleNormalDetailsBean();
                            try {
                                JSONObject jsonObject = new JSONObject(response.data);
                                // The body's "code" is read as a string and then parsed. "msg" and
                                // "data" must also be present, or getString throws JSONException.
                                int code = Integer.parseInt(jsonObject.getString("code"));
                                String msg = jsonObject.getString("msg");
                                String dataStr = jsonObject.getString("data");
                                // Only "data" is encrypted. "code" and "msg" arrive as plain JSON
                                // fields.
                                PeopleNormalDetailsBean.DataBean dataBean = JsonUtils.parseObject(AesUtils.decryptAnyKey(dataStr, AppConfig.APPKEY), PeopleNormalDetailsBean.DataBean.class);

                                bean.setCode(code);
                                bean.setData(dataBean);
                                bean.setMsg(msg);
                                // Only HTTP_OK fills the views. Any other code shows the server's
                                // "msg" instead.
                                if (bean.getCode() == AppHttp.HTTP_OK) {
                                    PeopleNormalDetailsBean.DataBean data = bean.getData();
                                    // Joins name, sex, nation and formatted birthday with single
                                    // spaces, followed by the suffix "出生".
                                    textViewName.setText(data.getName() + " " + StrUtils.rightSubStr(data.getSex()) + " " +
                                            StrUtils.rightSubStr(data.getNation()) + " " + DateUtils.formatLong(data.getBirthday()) + "出生");
                                    textViewIdCard.setText(data.getCardnum());
                                    textViewXzdaddress.setText(data.getAddress());
                                    textViewDjr.setText(data.getRegperson());
                                    textViewDjsj.setText(DateUtils.formatLong(data.getRegtime()));
                                    String collecttype = data.getCollecttype();
                                    // Maps collecttype codes "0" to "4" to fixed labels. Any other
                                    // value, including null, falls through to the last branch.
                                    if ("0".equals(collecttype)) {
                                        textViewCjlx.setText("PC证件核验");
                                    } else if ("1".equals(collecttype)) {
                                        textViewCjlx.setText("PC无证核验");
                                    } else if ("2".equals(collecttype)) {
                                        textViewCjlx.setText("闸机人证核验");
                                    } else if ("3".equals(collecttype)) {
                                        textViewCjlx.setText("APP人像核验");
                                    } else if ("4".equals(collecttype)) {
                                        textViewCjlx.setText("APP无证核验");
                                        // The name is replaced by a fixed 16 stars whatever its
                                        // real length, and the address below by a fixed 10 stars.
                                        textViewName.setText("****************");
                                        // Keeps the first 3 characters and everything from index
                                        // 12 on. An 18-character number gives 3 + 9 stars + 6 = 18
                                        // characters. A missing number or one shorter than 12
                                        // characters is masked whole.
                                        String cardNum = StrUtils.isEmpty(data.getCardnum()) ? "" : data.getCardnum();
                                        String idCardStr = cardNum.length() < 12 ? cardNum.replaceAll(".", "*") : cardNum.substring(0, 3) + "*********" + cardNum.substring(12);
                                        textViewIdCard.setText(idCardStr);
                                        textViewXzdaddress.setText("**********");
                                    } else {
                                        textViewCjlx.setText("APP身份证核验");
                                    }
                                    // The string is converted to a Bitmap twice: once for the
                                    // ImageView and once for the file that PhotoActivity later
                                    // opens.
                                    if (!StrUtils.isEmpty(data.getZp())) {
                                        ivCardPhoto.setImageBitmap(BitmapUtil.stringToBitmap(data.getZp()));//证件照
                                        // The path is recorded before saving so that a later tap
                                        // opens this file.
                                        cardPhotoPath = AppConfig.PHOTO_CARD_PATH;
                                        MyFileUtils.saveBitmap2file(BitmapUtil.stringToBitmap(data.getZp()), cardPhotoPath);
                                    } else {
                                        // Without a photo, cardPhotoPath keeps its earlier value,
                                        // which is empty on the first load, so the tap does
                                        // nothing.
                                        ivCardPhoto.setImageResource(R.mipmap.default_photo);
                                    }
                                } else {
                                    Toaster.error(mActivity, bean.getMsg());
                                }

                            } catch (JSONException e) {
                                // A malformed body or a failed decryption leaves the views as they
                                // were and shows only a generic network error.
                                MyLog.write(ThrowableUtils.getFullStackTrace(e));
                                Toaster.errorL(mActivity, ErrorMsg.NET_ERROR);
                            } catch (AesException e) {
                                MyLog.write(ThrowableUtils.getFullStackTrace(e));
                                Toaster.errorL(mActivity, ErrorMsg.NET_ERROR);
                            }

                        }

                        @Override
                        public void onFailed(HttpRequestException e) {

                            // The request itself failed, so no body was read and the views are
                            // left untouched.
                            MyLog.write(ThrowableUtils.getFullStackTrace(e));
                            Toaster.errorL(mActivity, ErrorMsg.NET_ERROR);
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();

                        }
                    });
        } catch (AesException e) {
            // Encrypting the id failed before the request was made, so no listener callback will
            // dismiss the dialog; it is dismissed here.
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
            dialog.dismiss();
        }
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("人员详情");
        // Passing this requires the activity to be a View.OnClickListener. Navigation taps then
        // reach click().
        toolbar.setNavigationOnClickListener(this);
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    protected void setListeners() {
        // The photo is the only view given a click listener here besides the toolbar.
        ivCardPhoto.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void click(View v) {
        // The navigation button is recognised only by having no id. Any other clicked view without
        // an id would also close the screen.
        if (v.getId() == Toolbar.NO_ID) {
            finish();
        } else if (v.getId() == R.id.iv_cardPhoto) {
            // Opens the saved file, not the in-memory Bitmap, so it depends on the save above.
            if (!StrUtils.isEmpty(cardPhotoPath)) {
                PhotoActivity.start(mActivity, cardPhotoPath, "证件照片");
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves every menu item unhandled.
        return false;
    }

    /**
     * Entry point for other screens. personId becomes the extra that init() reads back.
     */
    public static void start(Context context, String personId) {
        Intent intent = new Intent(context, PeopleNormalDetailsActivity.class);
        intent.putExtra(PERSON_ID, personId);
        context.startActivity(intent);
    }
}
