/*
 * Robolectric tests drive the settings tab of the main screen through four flows: changing the
 * password with its validation toasts, logging out and back in with the new password, choosing
 * which alarm categories are reminded, and opening the about screen. Each test first calls
 * settingsTab, then clickItem to pick a row by its text, then next to get the activity that row
 * started. After that, set, save and saveExpecting fill fields and trigger the toolbar save.
 * ShadowToast and the SPTool preferences are shared static state, so toasts are reset before each
 * expected one and preference changes are awaited with waitUntil.
 */
package com.galnelia.personcheck.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelia.personcheck.AppTestBase;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.activity.AboutActivity;
import com.galnelia.personcheck.activity.AlarmIsRemindActivity;
import com.galnelia.personcheck.activity.ChangePasswordActivity;
import com.galnelia.personcheck.activity.LoginActivity;
import com.galnelia.personcheck.activity.MainActivity;
import com.galnelia.personcheck.utils.SPTool;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonSetFragmentTest extends AppTestBase {

    /** Starts from the launcher as a logged-in user, waits for the main screen's login, opens the settings tab. */
    private MainActivity settingsTab(String user, String password) {
        loggedInAs(user, password);
        LoginActivity login = launch(LoginActivity.class, launcher()).get();
        MainActivity main = next(login, MainActivity.class);
        // The default "" keeps this condition false, so the tab is clicked only once the app has
        // stored a non-empty alarmIsRemind.
        waitUntil(() -> !SPTool.getString("alarmIsRemind", "").isEmpty());
        main.findViewById(R.id.rb_set).performClick();
        // Index 2 is the settings page, so this fails if rb_set no longer switches the pager
        // there.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        return main;
    }

    /**
     * Clicks the first view, in any attached PersonSetFragment, whose text contains the given text
     * (Android matches case-insensitively). With no match, found.get(0) throws
     * IndexOutOfBoundsException and the test fails there.
     */
    private static void clickItem(MainActivity main, String text) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonSetFragment) {
                ArrayList<View> found = new ArrayList<>();
                f.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                found.get(0).performClick();
            }
        }
    }

    /**
     * Runs the save menu item's action directly, as a tap would, so the menu need not be opened or
     * shown.
     */
    private static void save(Activity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_check_save, 0);
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Resetting first keeps getLatestToast null until this save shows a toast. Without it, the
     * previous step's toast would end the wait and its stale text would be compared.
     */
    private static void saveExpecting(Activity activity, String toast) {
        ShadowToast.reset();
        save(activity);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordThenLogoutAndLogInWithTheNewOne() {
        MainActivity main = settingsTab("admin", "123456");
        clickItem(main, "修改密码");
        ChangePasswordActivity change = next(main, ChangePasswordActivity.class);
        // Validation is checked one field at a time: empty old password, then empty new, then
        // empty confirmation, then mismatch, and only after that the server's answer.
        saveExpecting(change, "请输入旧密码！");
        set(change, R.id.et_old_password, "000000");
        saveExpecting(change, "请输入新密码！");
        set(change, R.id.et_new_password, "654321");
        saveExpecting(change, "请输入确认密码！");
        set(change, R.id.et_confim_password, "654320");
        saveExpecting(change, "新密码与确认密码不一致！");
        set(change, R.id.et_new_password, "654321 ");
        set(change, R.id.et_confim_password, "654321");
        saveExpecting(change, "新密码与确认密码不一致！");
        set(change, R.id.et_new_password, "654321");
        // The wrong old password 000000 passes every local check and is rejected with the server
        // message, and the screen must stay open.
        saveExpecting(change, "原密码错误");
        assertFalse(change.isFinishing());
        set(change, R.id.et_old_password, "123456");
        saveExpecting(change, "密码修改成功");
        assertTrue(change.isFinishing());

        clickItem(main, "退出登录");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // login_time defaults to 1 here, so the wait ends only once logout has written -1.
        waitUntil(() -> SPTool.getInt("login_time", 1) == -1);
        assertTrue(main.isFinishing());
        LoginActivity login = next(main, LoginActivity.class);
        // After logout the login screen must not forward straight to the main screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        set(login, R.id.et_user_name, "admin");
        set(login, R.id.et_password, "123456");
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The old password no longer works after the change.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        set(login, R.id.et_password, "654321");
        // No toast reset is needed here: success is detected by the login screen finishing, and
        // the activity it started must be MainActivity.
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alarmSettingsShowAndSaveTheCategoriesNotReminded() {
        MainActivity main = settingsTab("zhangwei", "888888");
        clickItem(main, "告警提醒设置");
        AlarmIsRemindActivity alarm = next(main, AlarmIsRemindActivity.class);
        RecyclerView rv = alarm.findViewById(R.id.rv);
        // Waits until all six category rows are laid out before reading them.
        waitUntil(() -> rv.getChildCount() == 6);
        String[] names = {"涉恐人员", "涉稳人员", "在逃人员", "涉毒人员", "刑事犯罪前科人员", "肇事肇祸精神病人"};
        for (int i = 0; i < 6; i++) {
            View row = rv.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_dic_value)).getText().toString());
            // For this user every category starts checked except rows 3 and 5.
            assertEquals(i != 3 && i != 5, ((CheckBox) row.findViewById(R.id.cb_dic)).isChecked());
        }
        // Clicks rows 0 and 3; the wait below confirms that row 0 turned unchecked before saving.
        rv.getChildAt(0).performClick();
        rv.getChildAt(3).performClick();
        waitUntil(() -> !((CheckBox) rv.getChildAt(0).findViewById(R.id.cb_dic)).isChecked());
        save(alarm);
        // The stored preference is a JSON array string of two codes in exactly this order, and
        // saving also closes the screen.
        assertEquals("[\"06\",\"01\"]", SPTool.getString("alarmIsRemind", ""));
        assertTrue(alarm.isFinishing());
    }

    @Test
    public void aboutShowsAppNameAndVersion() {
        MainActivity main = settingsTab("admin", "123456");
        clickItem(main, "关于");
        AboutActivity about = next(main, AboutActivity.class);
        // The about screen shows the app name followed by V1.0.
        assertEquals("人员核查 V1.0", ((TextView) about.findViewById(R.id.textViewAppName)).getText().toString());
    }
}
