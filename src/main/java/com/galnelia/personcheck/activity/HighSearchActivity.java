/*
 * Collects filter criteria for a person query and hands them back to the screen that opened it.
 * start() packs the current query into the launch intent, init() reads it back and initData()
 * copies each field into the form, and findViews() must have built mBinding before that happens.
 * Paired checkboxes allow at most one sex and one alarm choice. The nation pick arrives from
 * DicActivity as a DicEventBean. On confirm, judge() validates and commit() writes the form into
 * the same bean, posts it as a sticky EventBus event and closes the screen.
 */
package com.galnelia.personcheck.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galnelia.autils.DateUtils;
import com.galnelia.autils.StrUtils;
import com.galnelia.autils.picker.DateTimePicker;
import com.galnelia.autils.view.Toaster;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.base.BaseActivity;
import com.galnelia.personcheck.databinding.ActivityHighSearchBinding;
import com.galnelia.personcheck.model.bean.QueryPersonInfoBean;
import com.galnelia.personcheck.model.event.DicEventBean;
import com.galnelia.personcheck.utils.AppDateTimePicker;
import com.galnelia.personcheck.utils.AppDateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 高级查询 搜索 界面
 */

public class HighSearchActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener{
    private ActivityHighSearchBinding mBinding;
    private Activity mActivity;
    private static final String QUERY = "query";
    /**
     * Filter bean shared by the form and the caller; commit() and clearData() change this object
     * directly.
     */
    private QueryPersonInfoBean query;
    /**
     * Dictionary key of the chosen nation, kept apart from the name shown in etNation; only
     * onEventMainThread, initData and clearData set it.
     */
    private String nationCode;
    @Override
    protected void findViews() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_high_search,null,false);
        setContentView(mBinding.getRoot());
        setToolbar();
    }

    private void setToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("筛选");
        toolbar.setNavigationOnClickListener(this);
        toolbar.inflateMenu(R.menu.reset_menu);
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_search;
    }

    @Override
    protected void init() {
        // Registration must come before the user can open DicActivity, or the nation pick would be
        // missed; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mActivity = this;
        query = new QueryPersonInfoBean();
        setBackground(mBinding.llContent);
        if(getIntent() != null){
            // The bean passed through start() replaces the fresh instance, so editing starts from
            // the caller's last filter.
            query = (QueryPersonInfoBean) getIntent().getSerializableExtra(QUERY);
        }
        initData(query);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each listener only unchecks the partner box when its own box becomes checked, so both boxes
     * of a pair may be unchecked but never both checked.
     */
    private void checkboxListener(){
        mBinding.cxMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mBinding.cxWoman.setChecked(false);
                }
            }
        });
        mBinding.cxWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mBinding.cxMan.setChecked(false);
                }
            }
        });
        mBinding.cxIsAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mBinding.cxIsNoAlarm.setChecked(false);
                }
            }
        });
        mBinding.cxIsNoAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mBinding.cxIsAlarm.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void setListeners() {
        checkboxListener();
        mBinding.etIdcard.setOnClickListener(this);
    }

    private void selectTime(final TextView tvTime){
        String timeSelected = tvTime.getText().toString();
        // An empty field opens the picker at AppDateUtils.getNow8Long(); otherwise it opens at the
        // date already shown, and the chosen date string replaces the text.
        AppDateTimePicker.showDatePicker(this, TextUtils.isEmpty(timeSelected) ? AppDateUtils.getNow8Long() : timeSelected, new DateTimePicker.OnDatePickerListener() {
            @Override
            public void onDateSet(String date) {
                tvTime.setText(date);
            }
        });
    }

    @Override
    public void click(View v) {
        switch (v.getId()){
            // The toolbar navigation button, given this listener in setToolbar, is matched here by
            // having no id.
            case View.NO_ID:
                //后退的点击事件
                finish();
                break;
            case R.id.btn_sure:
                //确定按钮
                if(judge()){
                    commit();
                }
                break;
            case R.id.et_nation:
                //搜索民族的Intent
                DicActivity.start(mActivity,"002");
                break;
            case R.id.checktimeMin:
                //选择最小的时间
                selectTime(mBinding.checktimeMin);
                break;
            case R.id.checktimeMax:
                //选择最大的时间
                selectTime(mBinding.checktimeMax);
                break;
        }
    }

    private void commit(){
        query.setName(mBinding.etName.getText().toString().trim());
        query.setNation(nationCode);
        // Sex is sent as "1" for the male box, "2" for the female box, and "" when neither is
        // checked, which initData maps back to the boxes.
        if(mBinding.cxMan.isChecked()){
            query.setSex("1");
        }else if(mBinding.cxWoman.isChecked()){
            query.setSex("2");
        }else {
            query.setSex("");
        }
        query.setNationName(mBinding.etNation.getText().toString().trim());
        query.setCardnum(mBinding.etIdcard.getText().toString().trim().toUpperCase());
        // Hyphens are removed so the times go out as plain digit strings, the same form judge()
        // compares.
        query.setRegtimemin(mBinding.checktimeMin.getText().toString().trim().replace("-",""));
        query.setRegtimemax(mBinding.checktimeMax.getText().toString().trim().replace("-",""));
        // Alarm state is "1", "0" or "" for none, mirroring the sex encoding.
        if(mBinding.cxIsAlarm.isChecked()){
            query.setPersonIsalarm("1");
        }else if(mBinding.cxIsNoAlarm.isChecked()){
            query.setPersonIsalarm("0");
        }else {
            query.setPersonIsalarm("");
        }
        // Sticky posting keeps the event stored in EventBus, so a subscriber that registers after
        // this screen closes still gets the filter.
        EventBus.getDefault().postSticky(query);
        finish();
    }

    private boolean judge(){
        // The name is optional; a non-empty one must pass StrUtils.isChineseName, or a toast is
        // shown and commit() is skipped.
        if(!StrUtils.isEmpty(mBinding.etName.getText().toString())){
            if(!StrUtils.isChineseName(mBinding.etName.getText().toString())){
                Toaster.errorL(this,"请输入正确的姓名");
                return false;
            }
        }

        // The range check runs only when both ends are filled. After hyphens are removed each end
        // is parsed as an int, which orders dates correctly when both are digit strings of the
        // same length with the year first.
        if(!TextUtils.isEmpty(mBinding.checktimeMin.getText().toString().trim()) && !TextUtils.isEmpty(mBinding.checktimeMax.getText().toString().trim())){
            String min = mBinding.checktimeMin.getText().toString().trim().replace("-","");
            String max = mBinding.checktimeMax.getText().toString().trim().replace("-","");
            int minInt = Integer.parseInt(min);
            int maxInt = Integer.parseInt(max);
            if(minInt > maxInt){
                Toaster.errorL(this,"最小核验时间应该小于等于最大核验时间");
                return false;
            }
        }
        return true;
    }

    @Subscribe
    public void onEventMainThread(DicEventBean bean) {
        mBinding.etNation.setText(bean.getValue());
        nationCode = bean.getKey();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the reset item is consumed; other items return false and are left to other
        // handlers.
        if(item.getItemId() == R.id.action_check_reset){
            clearData();
            return true;
        }else {
            return false;
        }
    }

    private void initData(QueryPersonInfoBean bean){
        mBinding.etName.setText(bean.getName());
        // A sex that is neither empty nor "1" checks the female box, so any other value reads as
        // female; the alarm field follows the same rule with "1" against everything else.
        if(!StrUtils.isEmpty(bean.getSex())){
            if(bean.getSex().equals("1")){
                mBinding.cxMan.setChecked(true);
            }else {
                mBinding.cxWoman.setChecked(true);
            }
        }
        mBinding.etNation.setText(bean.getNationName());
        // Restoring the code means a confirm without picking a new nation keeps the caller's
        // nation code.
        nationCode = bean.getNation();
        mBinding.etIdcard.setText(bean.getCardnum());
        mBinding.checktimeMin.setText(DateUtils.formatLong(bean.getRegtimemin()));
        mBinding.checktimeMax.setText(DateUtils.formatLong(bean.getRegtimemax()));
        if(!StrUtils.isEmpty(bean.getPersonIsalarm())){
            if(bean.getPersonIsalarm().equals("1")){
                mBinding.cxIsAlarm.setChecked(true);
            }else {
                mBinding.cxIsNoAlarm.setChecked(true);
            }
        }
    }

    /**
     * Clears both the form and the shared bean but posts nothing; the caller sees the reset only
     * after the user confirms.
     */
    private void clearData(){
        mBinding.etName.setText("");
        mBinding.etIdcard.setText("");
        mBinding.checktimeMin.setText("");
        mBinding.checktimeMax.setText("");
        mBinding.etNation.setText("");
        nationCode = "";
        mBinding.cxMan.setChecked(false);
        mBinding.cxWoman.setChecked(false);
        mBinding.cxIsAlarm.setChecked(false);
        mBinding.cxIsNoAlarm.setChecked(false);
        query.clear();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public static void start(Context context,QueryPersonInfoBean query){
        Intent intent = new Intent(context, HighSearchActivity.class);
        // Stored under QUERY, the same key init() reads back.
        intent.putExtra(QUERY,query);
        context.startActivity(intent);
    }
}
