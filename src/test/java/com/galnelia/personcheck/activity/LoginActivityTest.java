package com.galnelia.personcheck.activity;

import android.content.Intent;
import android.widget.EditText;

import com.galnelia.personcheck.AppTestBase;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.utils.SPTool;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void loginOpensMainScreen() {
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        LoginActivity login = launch(LoginActivity.class, start).get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(1, SPTool.getInt("login_time", -1));
        MainActivity main = next(login, MainActivity.class);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
    }
}
