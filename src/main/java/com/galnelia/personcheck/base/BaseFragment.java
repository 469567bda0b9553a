/*
 * Context and the loading dialog are set in onAttach, before the view exists, so every hook run
 * from onViewCreated can use both.
 */
package com.galnelia.personcheck.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnelia.personcheck.utils.SPTool;
import com.galnelia.personcheck.utils.WaterMarkBg;
import com.galnelia.personcheck.utils.ui.CustomProgressDialog;

/**
 * Fragment基类：视图创建后依次 initViews() → setListeners() → setCodeBack() → init()。
 * 使用数据绑定的界面重写onCreateView。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context mContext;
    // 加载框
    protected CustomProgressDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        dialog = new CustomProgressDialog(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would give the view a parent too early.
        return inflater.inflate(getFragmentLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks run in this order each time a view is created, so after a return from the
        // back stack they run again on the new view.
        initViews();
        setListeners();
        setCodeBack();
        init();
    }

    /**
     * 布局id
     */
    protected abstract int getFragmentLayoutId();

    protected abstract void initViews();

    protected abstract void setListeners();

    /**
     * 回调设置
     */
    protected abstract void setCodeBack();

    protected abstract void init();

    @Override
    public void onClick(View v) {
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
        // Same watermark as BaseActivity: the saved username, or empty text if none is saved.
        view.setBackground(new WaterMarkBg(SPTool.getString("username", ""), 0xFFF4F4F4, 50));
    }
}
