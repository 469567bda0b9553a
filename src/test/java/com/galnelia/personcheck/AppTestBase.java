package com.galnelia.personcheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnelia.autils.AesUtils;
import com.galnelia.autils.exception.AesException;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.backend.BackendServer;
import com.galnelia.personcheck.activity.MainActivity;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.sdk.ReaderThread;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.SPTool;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts each test as a device starts the app: external storage mounted, the backend replacement on a free port
 * with the app pointed at it, then the Application. Screens opened by launch() are closed after each test.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestBase {
    protected BackendServer server;
    protected Context context;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startApp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = BackendServer.start(0);
        AppConfig.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
        AppConfig.IS_FRESH = 1;
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopApp() throws InterruptedException {
        try {
            closeScreens();
        } finally {
            server.stop();
        }
    }

    /**
     * Closes the screens that launch() opened and that are not destroyed yet, then stops the card reader threads
     * still running: they would take the cards laid on the shared reader in a later test.
     */
    protected void closeScreens() throws InterruptedException {
        for (ActivityController<?> controller : launched) {
            controller.close();
        }
        launched.clear();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ReaderThread) {
                ((ReaderThread) thread).stopRead();
                thread.join(2000);
            }
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from the HTTP thread), failing after 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached in 10 s");
    }

    /** The state a successful login leaves, so that a launch goes on to the main screen. */
    protected void loggedInAs(String user, String password) {
        SPTool.saveString("username", user);
        try {
            SPTool.saveString("password", AesUtils.encryptAnyKey(password, AppConfig.APPKEY));
        } catch (AesException e) {
            throw new RuntimeException(e);
        }
        SPTool.saveInt("login_time", 1);
    }

    /** The intent the system starts the app with. */
    protected Intent launcher() {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    protected <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        launched.add(controller);
        return controller.setup();
    }

    /** The activity that the given one started last, launched as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return launch(type, intent).get();
    }

    /** Logs in as admin, opens the main screen and taps the list tab. */
    protected MainActivity openListAsAdmin() {
        loggedInAs("admin", "123456");
        MainActivity main = launch(MainActivity.class, null).get();
        main.findViewById(R.id.rb_list).performClick();
        return main;
    }

    /** Waits for the rows, then lays the list out tall enough to hold them (no frame runs while the clock stands). */
    protected static RecyclerView waitForRows(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        return list;
    }

    /** Posts a check of admin through the backend's addOne, as the check screen does; returns the answer's data. */
    protected JSONObject postCheck(String cardnum, String collecttype, String moreJson) throws Exception {
        JSONObject body = new JSONObject(moreJson).put("yhm", "admin").put("cardnum", cardnum).put("collecttype", collecttype);
        String[] answer = new String[1];
        AppHttp.postBodyAsync("backend/lperson/addOne", AesUtils.encryptAnyKey(body.toString(), AppConfig.APPKEY), new AppHttpListener() {
            public void onSuccess(HttpResponse response) { answer[0] = response.data; }
            public void onFailed(HttpRequestException e) { answer[0] = "{}"; }
            public void onComplete() { }
        });
        waitUntil(() -> answer[0] != null);
        return new JSONObject(AesUtils.decryptAnyKey(new JSONObject(answer[0]).getString("data"), AppConfig.APPKEY));
    }
}
