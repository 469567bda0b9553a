/*
 * Shows an about screen whose title line reads the app name and version, for example "Checker
 * V1.2" for app name "Checker" and version name "1.2". findViews builds the layout through data
 * binding and sets up the toolbar. init reads views through mBinding, so it depends on findViews
 * having set it first. The toolbar's navigation click and the back key both close the screen.
 */
package com.galnelia.personcheck.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.galnelia.personcheck.R;
import com.galnelia.personcheck.base.BaseActivity;
import com.galnelia.personcheck.databinding.ActivityAboutBinding;
import com.galnelia.personcheck.utils.DeviceUtil;

public class AboutActivity extends BaseActivity {
    private ActivityAboutBinding mBinding;
    private Activity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void findViews() {
        // The binding's root, not the layout from getLayoutId, becomes the content view, so every
        // view that init reads is taken from mBinding.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_about,null,false);
        setContentView(mBinding.getRoot());

        setToolbar();
    }

    @Override
    protected void init() {
        mActivity = this;

        setBackground(mBinding.rlContent);

        String appName = getResources().getString(R.string.app_name);
        mBinding.textViewAppName.setText(String.format("%s V%s",appName,DeviceUtil.getVersionName(mActivity)));
    }

    @Override
    protected void setListeners() {

    }

    private void setToolbar(){
        // Runs after setContentView, so the toolbar is looked up in the bound layout.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("关于");
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void click(View view) {
        int id = view.getId();
        // Only a click from a view with no id (View.NO_ID) closes the screen. The toolbar
        // navigation listener is routed here through setNavigationOnClickListener(this).
        if (id == View.NO_ID){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
