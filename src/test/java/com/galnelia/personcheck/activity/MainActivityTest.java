/*
 * Checks the main screen after login. A stored login skips straight to it and refreshes the alarm
 * reminder list, and back must be pressed twice to exit. The tabs follow both swipes and the
 * bottom radio buttons, and a newer version reported by the server is offered in a dialog whose
 * button opens the download. Each test calls loggedInAs to store a session before the screen is
 * launched.
 */
package com.galnelia.personcheck.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galnelia.personcheck.AppTestBase;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.SPTool;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void autoLoginRefreshesAlarmListAndBackTwiceExits() {
        loggedInAs("zhangwei", "888888");
        SPTool.saveString("alarmIsRemind", "stale");
        // With a stored login, the login screen finishes itself at once and starts the main
        // screen.
        LoginActivity login = launch(LoginActivity.class, launcher()).get();
        assertTrue(login.isFinishing());
        MainActivity main = next(login, MainActivity.class);
        // This account's list replaces the stale marker once the refresh answers.
        waitUntil(() -> "[\"04\",\"06\"]".equals(SPTool.getString("alarmIsRemind", null)));

        String exit = null;
        SecurityManager old = System.getSecurityManager();
        // System.exit is turned into a SecurityException that carries the status, so the test
        // survives the exit and can read the status; every other permission check passes. The old
        // manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // One second of looper time passes after the first press without the screen closing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(main.isFinishing());
            main.onBackPressed();
            try {
                // The second press leads to an exit within 600 ms of looper time, and the
                // exception surfaces from the looper task that calls exit.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            } catch (SecurityException e) {
                exit = e.getMessage();
            }
        } finally {
            System.setSecurityManager(old);
        }
        assertEquals("exit 0", exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsBySwipeAndButtonsListLoadsWhenFresh() {
        loggedInAs("admin", "123456");
        MainActivity main = launch(MainActivity.class, new Intent(context, MainActivity.class)).get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.beginFakeDrag();
        // Dragging left by 70% of the width goes past the midpoint, so the pager settles on page
        // 1, the list tab.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_list)).isChecked());
        // IS_FRESH reaching 0 marks the list load as done; with no checks posted, the total reads
        // 0.
        waitUntil(() -> AppConfig.IS_FRESH == 0);
        assertEquals("核验总数：0", ((TextView) main.findViewById(R.id.tv_total_count)).getText().toString());
        main.findViewById(R.id.rb_set).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.rb_check).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void newerVersionOfferedAndItsButtonOpensUrl() {
        loggedInAs("admin", "123456");
        MainActivity main = launch(MainActivity.class, new Intent(context, MainActivity.class)).get();
        // The update check runs after launch, so the test waits for an alert carrying the
        // new-version title.
        waitUntil(() -> "发现新版本 V1.1".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click handler's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:18080/download/PersonCheck-1.1.apk", view.getDataString());
    }
}
