/*
 * Shows the entries of one server dictionary, picked by a type id passed in the launch intent, and
 * hands the tapped entry back through EventBus. start puts the id into the intent, and init reads
 * it and calls getDic. getDic posts the encrypted request and, on success, gives the decrypted
 * list to the adapter. Tapping a row posts a DicEventBean with that entry's value and key, then
 * closes the screen. The navigation click and the back key close it without posting anything.
 */
package com.galnelia.personcheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.galnelia.autils.AesUtils;
import com.galnelia.autils.JsonUtils;
import com.galnelia.autils.exception.AesException;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.autils.view.Toaster;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.adapter.DicAdapter;
import com.galnelia.personcheck.base.BaseActivity;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.model.bean.DictionaryBean;
import com.galnelia.personcheck.model.event.DicEventBean;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.MyLog;
import com.galnelia.personcheck.utils.ThrowableUtils;
import com.galnelia.personcheck.utils.constants.ErrorMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DicActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    private DicAdapter dicAdapter;
    private RecyclerView rv;
    /**
     * Replaced by the server's list on success. Row positions index into it, and it is the same
     * list handed to the adapter.
     */
    private List<DictionaryBean.DataBean> dicList = new ArrayList<>();
    /**
     * Intent extra key shared by start and init.
     */
    private static final String DIC_TYPE = "dicType";
   private String dicTypeId;

    private Activity mActivity;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dic;
    }

    @Override
    protected void findViews() {
        rv = findViewById(R.id.rv);
        setToolbar();
    }

    @Override
    protected void setListeners() {

    }

    private void setToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is fixed and does not change with the dictionary type.
        toolbar.setTitle("请选择民族");
        toolbar.setNavigationOnClickListener(this);
        toolbar.setOnMenuItemClickListener(this);
    }


    @Override
    public void click(View view) {
        int id = view.getId();
        if (id == View.NO_ID){
            finish();
        }
    }

    @Override
    protected void init() {
        setBackground(rv);
        mActivity = this;
        // dicTypeId stays null when the extra is missing. org.json's put then removes the key, so
        // the request body becomes {} with no typeId.
        if (getIntent() != null){
            dicTypeId = getIntent().getStringExtra(DIC_TYPE);
        }
        dicAdapter = new DicAdapter(mActivity);

        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.addItemDecoration(new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL));

        // The adapter is attached only after a successful load, so pos indexes the loaded dicList.
        dicAdapter.setOnItemClickListener(new DicAdapter.DicVh.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The event carries the value first and the key second. It is posted on the
                // default bus before the screen finishes, to any subscriber of DicEventBean.
                EventBus.getDefault().post(new DicEventBean( dicList.get(pos).getValue(),dicList.get(pos).getKey()));
                finish();
            }
        });

        // 获取数据字典
        getDic();
    }

    /**
     * Returns false, so no menu click is consumed here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    private void getDic() {
        dialog.show();
        try {
            // Same request flow as the alarm screen: the parameters are AES-encrypted with
            // AppConfig.APPKEY, and an encryption failure is only logged, with no request sent.
            AppHttp.postBodyAsync("backend/hdDictionary/getList", AesUtils.encryptAnyKey(getDicParam(), AppConfig.APPKEY), new AppHttpListener() {

                @Override
                public void onSuccess(HttpResponse httpResponse) {
                    if (httpResponse.code == AppHttp.HTTP_OK) {
                        DictionaryBean bean = new DictionaryBean();
                        try {
                            JSONObject jsonReturn = new JSONObject(httpResponse.data);
                            // The body carries code as a string, which is parsed to an int, plus
                            // msg and an encrypted data string that decrypts to a JSON array of
                            // entries.
                            int code = Integer.parseInt(jsonReturn.getString("code"));
                            String msg = jsonReturn.getString("msg");
                            String data = jsonReturn.getString("data");
                            List<DictionaryBean.DataBean> list = JsonUtils.parseArray(
                                    String.valueOf(new JSONArray(AesUtils.decryptAnyKey(data,AppConfig.APPKEY))),
                                    DictionaryBean.DataBean.class);
                            bean.setCode(code);
                            bean.setData(list);
                            bean.setMsg(msg);

                            if (bean.getCode() == AppHttp.HTTP_OK) {
                                // The adapter is attached here rather than in init, so the list
                                // shows nothing until a load succeeds.
                                dicList = bean.getData();
                                dicAdapter.setData(dicList);
                                rv.setAdapter(dicAdapter);
                            } else {
                                Toaster.error(mActivity,bean.getMsg());
                            }
                        } catch (JSONException e) {
                            // Parse and decrypt errors are only logged, so no adapter is set and
                            // the user sees no message.
                            MyLog.write(ThrowableUtils.getFullStackTrace(e));
                        } catch (AesException e) {
                            MyLog.write(ThrowableUtils.getFullStackTrace(e));
                        }
                    } else {
                        Toaster.error(mActivity,httpResponse.message);
                    }
                }

                @Override
                public void onFailed(HttpRequestException e) {
                    MyLog.write(ThrowableUtils.getFullStackTrace(e));
                    Toaster.errorL(mActivity, ErrorMsg.NET_ERROR);
                }

                @Override
                public void onComplete() {
                    // Closes the progress dialog opened at the start of getDic.
                    dialog.dismiss();
                }
            });
        } catch (AesException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
    }

    private String getDicParam() {
        JSONObject param = new JSONObject();
        try {
            param.put("typeId",dicTypeId);//数据字典id
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return param.toString();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Starts this screen for the dictionary of the given type id. The caller learns the choice by
     * subscribing to DicEventBean.
     */
    public static void start(Context context,String dicType){
        Intent intent = new Intent(context,DicActivity.class);
        intent.putExtra(DIC_TYPE,dicType);
        context.startActivity(intent);
    }
}
