/*
 * Checks the login screen against the backend server that the test base starts. logIn launches the
 * screen from the launcher intent, types both fields and taps login. The tests then wait for the
 * next started screen or a toast and read what was saved through SPTool. The last test edits the
 * server's user record by reflection to vary the zdsfry value, and checks that the login screen
 * and the main screen store the same alarmIsRemind list from it.
 */
package com.galnelia.personcheck.activity;

import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;
import android.widget.EditText;

import com.galnelia.autils.AesUtils;
import com.galnelia.backend.BackendServer;
import com.galnelia.personcheck.AppTestBase;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.CrashHandler;
import com.galnelia.personcheck.utils.SPTool;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity logIn(String user, String password) {
        // The launcher intent is the one whose target the first test asserts is LoginActivity.
        LoginActivity login = launch(LoginActivity.class, launcher()).get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void startThenLoginOpensMainScreen() throws Exception {
        // The app's storage directories must be absolute paths that already exist.
        for (String dir : new String[]{AppConfig.PATH, AppConfig.PATH_PHOTO, AppConfig.PATH_LOG}) {
            assertTrue(dir, dir.startsWith("/") && new File(dir).isDirectory());
        }
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertEquals(LoginActivity.class.getName(), launcher().getComponent().getClassName());
        LoginActivity login = logIn("admin", "123456");
        // peekNextStartedActivity leaves the intent queued, so next() can still take it
        // afterwards.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("admin", SPTool.getString("username", null));
        // The password is stored encrypted and decrypts back with AppConfig.APPKEY.
        assertEquals("123456", AesUtils.decryptAnyKey(SPTool.getString("password", null), AppConfig.APPKEY));
        // Backup must be disabled in the manifest flags.
        assertEquals(0, context.getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP);
        assertEquals(1, SPTool.getInt("login_time", -1));
        // This is the same value the last test gets from an empty zdsfry.
        assertEquals("[\"\"]", SPTool.getString("alarmIsRemind", null));
        assertTrue(login.isFinishing());
        next(login, MainActivity.class);
    }

    @Test
    public void emptyFieldsAndWrongPasswordStayOnLogin() {
        LoginActivity login = logIn("", "");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        EditText password = login.findViewById(R.id.et_password);
        ((EditText) login.findViewById(R.id.et_user_name)).setText("admin");
        // Pressing Enter on the password field runs the same checks as the login button, as the
        // missing-password toast shows.
        password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        password.setText("654321");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // -1 is the default passed to getInt, so a failed login writes neither login_time nor
        // alarmIsRemind.
        assertEquals(-1, SPTool.getInt("login_time", -1));
        assertNull(SPTool.getString("alarmIsRemind", null));
    }

    /** zdsfry as the backend sends it, and the alarmIsRemind list both screens store from it. */
    @Test
    @SuppressWarnings("unchecked")
    public void zdsfrySplitStoredByLoginAndMainScreen() throws Exception {
        // The server keeps its accounts in a private users map of one JsonObject per name; editing
        // admin's entry changes what the next login returns.
        Field users = BackendServer.class.getDeclaredField("users");
        users.setAccessible(true);
        JsonObject admin = ((Map<String, JsonObject>) users.get(server)).get("admin");
        // Each case pairs the raw zdsfry text with the stored list: an ASCII comma and a
        // full-width comma both split the text, a single code gives one entry, and empty text
        // gives a list holding one empty string.
        String[][] cases = {
                {"04,06", "[\"04\",\"06\"]"},
                {"04，06", "[\"04\",\"06\"]"},
                {"04", "[\"04\"]"},
                {"", "[\"\"]"}};
        for (String[] c : cases) {
            JsonArray zdsfry = new JsonArray();
            zdsfry.add(c[0]);
            admin.add("zdsfry", zdsfry);
            // login_time goes back to -1, the value a failed login leaves, before each round.
            SPTool.saveInt("login_time", -1);
            LoginActivity login = logIn("admin", "123456");
            waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            // The raw text is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], SPTool.getString("alarmIsRemind", null));
            // Overwriting the list with a marker and waiting for it to change shows that the main
            // screen writes the list itself instead of keeping the login's value.
            SPTool.saveString("alarmIsRemind", "stale");
            next(login, MainActivity.class);
            waitUntil(() -> !"stale".equals(SPTool.getString("alarmIsRemind", null)));
            assertEquals(c[0], c[1], SPTool.getString("alarmIsRemind", null));
            // Screens are closed so the next round starts from a fresh login screen.
            closeScreens();
        }
    }
}
