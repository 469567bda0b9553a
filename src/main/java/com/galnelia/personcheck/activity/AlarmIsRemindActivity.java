/*
 * Lets the user choose which entries of a server dictionary should remind them, and keeps that
 * choice on the device. getDic posts an encrypted request, decrypts the returned list and shows
 * each entry as selected, except keys found in the stored "alarmIsRemind" preference. Tapping a
 * row flips its flag and moves its key between dicSelectedList and dicUnSelectedList. The
 * toolbar's confirm item saves only dicUnSelectedList under that preference and then closes the
 * screen. Because only deselected keys are saved, an entry the server adds later shows as selected
 * by default.
 */
package com.galnelia.personcheck.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnelia.autils.AesUtils;
import com.galnelia.autils.JsonUtils;
import com.galnelia.autils.StrUtils;
import com.galnelia.autils.exception.AesException;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.autils.view.Toaster;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.adapter.AlarmIsRemindAdapter;
import com.galnelia.personcheck.base.BaseActivity;
import com.galnelia.personcheck.databinding.ActivityAlarmIsRemindBinding;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.model.bean.DictionaryBean;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.AppJson;
import com.galnelia.personcheck.utils.MyLog;
import com.galnelia.personcheck.utils.SPTool;
import com.galnelia.personcheck.utils.ThrowableUtils;
import com.galnelia.personcheck.utils.constants.ErrorMsg;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmIsRemindActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    private AlarmIsRemindAdapter adapter;
    private ActivityAlarmIsRemindBinding mBinding;

    /**
     * Holds the rows on screen. After a successful load it is the same list object given to the
     * adapter, so select flags set on its items show in the list.
     */
    private List<DictionaryBean.DataBean> list = new ArrayList<>();
    /**
     * Keys of selected entries here, and of deselected ones in the next field. List.remove drops
     * only the first matching key, so each toggle moves one occurrence.
     */
    private ArrayList<String> dicSelectedList = new ArrayList<>();
    private ArrayList<String> dicUnSelectedList = new ArrayList<>();

    private Activity mActivity;

    @Override
    protected void findViews() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_alarm_is_remind,null,false);
        setContentView(mBinding.getRoot());

        setToolbar();
    }

    @Override
    protected void init() {
        mActivity = this;

        adapter = new AlarmIsRemindAdapter(mActivity);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rv.addItemDecoration(new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL));

        getDic();

        adapter.setOnItemClickListener(new AlarmIsRemindAdapter.AlarmIsRemindVh.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes this list, which is the list the adapter shows, so the tapped row
                // and the toggled bean are the same item.
                DictionaryBean.DataBean bean = list.get(pos);
                bean.setSelect(!bean.isSelect());

                if (bean.isSelect()){
                    dicSelectedList.add(list.get(pos).getKey());
                    dicUnSelectedList.remove(list.get(pos).getKey());
                }else {
                    dicSelectedList.remove(list.get(pos).getKey());
                    dicUnSelectedList.add(list.get(pos).getKey());
                }
                // Redraws the rows so the changed select flag shows.
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void setListeners() {

    }

    private void setToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.alarm_set));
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

    private void getDic() {
        dialog.show();
        try {
            // The JSON parameters are AES-encrypted with AppConfig.APPKEY before posting. If
            // encryption throws, the catch below only logs it, and no request is sent.
            AppHttp.postBodyAsync("backend/hdDictionary/getList", AesUtils.encryptAnyKey(getDicParam(),AppConfig.APPKEY), new AppHttpListener() {

                @Override
                public void onSuccess(HttpResponse httpResponse) {
                    // There are two checks: first the transport code on httpResponse, then the
                    // code inside the JSON body. Each failure shows its own message in a toast.
                    if (httpResponse.code == AppHttp.HTTP_OK) {
                        DictionaryBean bean = new DictionaryBean();
                        try {
                            JSONObject jsonReturn = new JSONObject(httpResponse.data);
                            // The body is read as {"code", "msg", "data"}. code arrives as a
                            // string and is parsed to an int, and data is an encrypted string that
                            // decrypts to a JSON array of dictionary entries.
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
                                // The local list shadows the field, so the field is qualified
                                // here. After this line both names refer to the same list object.
                                AlarmIsRemindActivity.this.list = bean.getData();
                                adapter.setDatas(AlarmIsRemindActivity.this.list);
                                mBinding.rv.setAdapter(adapter);

                                // Every entry starts selected. The stored preference below then
                                // clears the flag on entries whose key it lists. Example: entries
                                // A, B and C with stored ["B"] show A and C selected and B
                                // deselected.
                                for (DictionaryBean.DataBean b:list) {
                                    b.setSelect(true);
                                    dicSelectedList.add(b.getKey());
                                }

                                String dicUnSelectedStrSP = SPTool.getString("alarmIsRemind", "");
                                if (!StrUtils.isEmpty(dicUnSelectedStrSP)) {
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<List<String>>() {
                                    }.getType();
                                    // Replaces the deselected keys with the stored ones, so a
                                    // later save keeps earlier choices unless the user toggles
                                    // them.
                                    dicUnSelectedList = gson.fromJson(dicUnSelectedStrSP, type);
                                    if (dicUnSelectedList.size() > 0) {
                                        for (int i = 0; i < list.size(); i++) {
                                            for (int j = 0; j < dicUnSelectedList.size(); j++) {
                                                if (dicUnSelectedList.get(j).equals(list.get(i).getKey())) {
                                                    list.get(i).setSelect(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                Toaster.error(mActivity,bean.getMsg());
                            }
                        } catch (JSONException e) {
                            // Parse and decrypt failures are only logged. No toast appears and no
                            // adapter is set, so the list is not shown.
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
            // The type id is fixed here, while DicActivity takes its id from the launch intent.
            param.put("typeId","044");//数据字典id
        } catch (JSONException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }

        return param.toString();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.action_check_save){
            // Only the deselected keys are stored, as a JSON array of strings that getDic reads
            // back with Gson on the next visit.
            SPTool.saveString("alarmIsRemind", AppJson.toJson(dicUnSelectedList));
            finish();
            return true;
        }
        // Returning false leaves other menu items to default handling.
        return false;
    }
}
