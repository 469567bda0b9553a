/*
 * Every screen registers with ActivityManager on create and unregisters on destroy, so popAll can
 * close it. The loading dialog is built before any subclass hook runs, so findViews and init may
 * already use it.
 */
package com.galnelia.personcheck.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galnelia.personcheck.utils.SPTool;
import com.galnelia.personcheck.utils.WaterMarkBg;
import com.galnelia.personcheck.utils.ui.CustomProgressDialog;

/**
 * Activity基类：onCreate中依次 setContentView(getLayoutId()) → findViews() → init() → setListeners()。
 * 使用数据绑定的界面在findViews中自行setContentView。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    // 加载框
    protected CustomProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getScreenManager().pushActivity(this);
        dialog = new CustomProgressDialog(this);
        // 0 = 不设置布局（由findViews自行设置）
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Views are looked up only after any layout is set, and init runs next so it can use them;
        // listeners come last, once the views exist.
        findViews();
        init();
        setListeners();
    }

    /**
     * 布局id
     */
    protected int getLayoutId() {
        return 0;
    }

    protected abstract void findViews();

    protected abstract void init();

    protected abstract void setListeners();

    @Override
    public void onClick(View v) {
        // All clicks funnel into click, so subclasses override that method rather than onClick.
        click(v);
    }

    /**
     * 点击事件，子类按需重写
     */
    public void click(View v) {
    }

    /**
     * 设置带登录用户名水印的背景
     */
    protected void setBackground(View view) {
        // The watermark text is the stored "username" preference, or empty when none is saved.
        view.setBackground(new WaterMarkBg(SPTool.getString("username", ""), 0xFFF4F4F4, 50));
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so popAll cannot reach this activity once teardown begins.
        ActivityManager.getScreenManager().popActivity(this);
        super.onDestroy();
    }
}
