/*
 * Asks the backend for the newest app version and offers a download when it is newer than the
 * installed one. autoUpdate sends the installed version code, AES-encrypted with the app key, in
 * an asynchronous POST. The success callback unwraps the reply envelope and decrypts its data
 * field. It compares version codes before showUpdateDialog runs. Each failure on the way, from
 * building the request to a bad reply, is only logged, so the caller gets neither a result nor an
 * exception.
 */
package com.galnelia.personcheck.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galnelia.autils.AesUtils;
import com.galnelia.autils.StrUtils;
import com.galnelia.autils.exception.AesException;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本更新：向后台查询最新版本，比已安装的新时提示下载
 */
public class AppUpdateUtil {

    private static final String URL_LATEST = "backend/appversion/getLatest";

    public static void autoUpdate(final Activity activity) {
        // Read before the request so the callback compares against this value; it is 0 when
        // package info cannot be read.
        final int installedCode = DeviceUtil.getVersionCode(activity);
        try {
            JSONObject param = new JSONObject();
            param.put("bbh", installedCode);
            // If building the JSON or encrypting it throws, no request is sent, and the catches
            // below log the error.
            AppHttp.postBodyAsync(URL_LATEST, AesUtils.encryptAnyKey(param.toString(), AppConfig.APPKEY), new AppHttpListener() {
                @Override
                public void onSuccess(HttpResponse response) {
                    // A transport status other than OK ends here without parsing the body.
                    if (response.code != AppHttp.HTTP_OK) {
                        MyLog.write("AppUpdateUtil", response.code + " " + response.message);
                        return;
                    }
                    try {
                        JSONObject obj = new JSONObject(response.data);
                        String data = obj.optString("data");
                        // The envelope's own code must also be OK and data must be present;
                        // optString turns a JSON null into the text "null", so that text counts as
                        // missing too.
                        if (obj.optInt("code") != AppHttp.HTTP_OK || StrUtils.isEmpty(data) || "null".equals(data)) {
                            MyLog.write("AppUpdateUtil", obj.optString("msg"));
                            return;
                        }
                        JSONObject version = new JSONObject(AesUtils.decryptAnyKey(data, AppConfig.APPKEY));
                        // Example: with 5 installed, a reply of 6 shows the dialog; a reply of 5,
                        // or a missing versionCode read as 0, shows nothing.
                        if (version.optInt("versionCode") > installedCode) {
                            showUpdateDialog(activity, version.optString("versionName"), version.optString("url"));
                        }
                    } catch (JSONException e) {
                        MyLog.write(ThrowableUtils.getFullStackTrace(e));
                    } catch (AesException e) {
                        MyLog.write(ThrowableUtils.getFullStackTrace(e));
                    }
                }

                @Override
                public void onFailed(HttpRequestException e) {
                    MyLog.write(ThrowableUtils.getFullStackTrace(e));
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (JSONException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        } catch (AesException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
    }

    private static void showUpdateDialog(final Activity activity, String versionName, final String url) {
        // The reply may arrive after the activity has begun finishing, and then no dialog is
        // shown.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 V" + versionName)
                .setMessage("检测到新版本V" + versionName + "，是否下载更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Hands the link to whatever app handles ACTION_VIEW; if none does or
                            // the link is unusable, the exception is logged.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            MyLog.write(ThrowableUtils.getFullStackTrace(e));
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
