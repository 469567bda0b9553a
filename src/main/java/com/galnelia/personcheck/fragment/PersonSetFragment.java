/*
 * Settings screen built with data binding. onCreateView inflates the binding itself, and
 * setListeners gives the layout a ClickListener whose methods open the change-password, about or
 * alarm-reminder screens, or ask for confirmation before logging out. Confirming stores -1 under
 * login_time, sets AppConfig.IS_FRESH to 1, opens LoginActivity and finishes the host activity.
 */
package com.galnelia.personcheck.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnelia.personcheck.R;
import com.galnelia.personcheck.activity.AboutActivity;
import com.galnelia.personcheck.activity.AlarmIsRemindActivity;
import com.galnelia.personcheck.activity.ChangePasswordActivity;
import com.galnelia.personcheck.activity.LoginActivity;
import com.galnelia.personcheck.base.BaseFragment;
import com.galnelia.personcheck.databinding.FragmentPersonSetBinding;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.SPTool;
import com.galnelia.personcheck.utils.ui.DialogUtils;

/**
 * 设置
 */
public class PersonSetFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; setListeners and init both dereference it, so they rely on
     * onCreateView having run first.
     */
    private FragmentPersonSetBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_set, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        mBinding.setListener(new ClickListener());
    }

    @Override
    protected void setCodeBack() {

    }

    @Override
    protected int getFragmentLayoutId() {
        // The layout comes from the binding inflated in onCreateView rather than from this id.
        return 0;
    }

    @Override
    protected void init() {
        setBackground(mBinding.llContent);
    }

    /**
     * 退出登录dialog弹出
     */
    private void showOutLoginDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle("提示");
        dialog.setMessage("确定要退出吗？");
        // setButton and setButton2 set the positive and negative buttons. Both share one listener,
        // which tells them apart by the which argument.
        dialog.setButton("确定", listener);
        dialog.setButton2("取消", listener);
        dialog.show();
        // Called after show(), once the dialog's views have been created.
        DialogUtils.setDialogFontSize(dialog, 25);
    }

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    SPTool.saveInt("login_time", -1);
                    AppConfig.IS_FRESH = 1;
                    // Opens the login screen and finishes the host activity, so that activity is
                    // removed from the back stack.
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                // Cancel needs no action here, because the dialog closes itself after either
                // button.
                case AlertDialog.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    /**
     * 点击事件
     */
    public class ClickListener {

        /**
         * 修改密码
         */
        public void changePassword(View view) {
            startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
        }

        /**
         * 退出登录
         */
        public void loginOut(View view) {
            showOutLoginDialog();
        }

        /**
         * 关于
         */
        public void about(View view) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        }

        /**
         * 设置告警是否提醒
         */
        public void alarmSet(View view) {
            startActivity(new Intent(getActivity(), AlarmIsRemindActivity.class));
        }
    }
}
