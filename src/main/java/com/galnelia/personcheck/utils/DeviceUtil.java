/*
 * Reads version data from the installed package and builds device identifiers, falling back step
 * by step when a source is blocked or empty. The device number and the MAC hash both fall back to
 * getStableId. That method prefers ANDROID_ID and then Build.FINGERPRINT, so neither returns null
 * when the earlier sources give nothing.
 */
package com.galnelia.personcheck.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galnelia.personcheck.MyApplication;

import java.security.MessageDigest;

/**
 * 设备信息：版本号、设备号、MAC
 */
public class DeviceUtil {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
            return null;
        }
    }

    /**
     * 已安装的版本号
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 已安装的版本名
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * 设备号：能取到IMEI时用IMEI，否则用ANDROID_ID等不变的标识
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            // 新系统或无权限时不允许读取
            MyLog.e("getIMEI: " + e.getMessage());
        }
        // A null or empty result from the telephony service also falls back to the stable id.
        return TextUtils.isEmpty(imei) ? getStableId(context) : imei;
    }

    /**
     * wifi MAC地址的MD5（32位小写），取不到MAC时用设备不变的标识
     */
    @SuppressLint("HardwareIds")
    public static String getMacAddressMD5() {
        // Takes the application singleton instead of a parameter; if it is null, the Wi-Fi lookup
        // is skipped and the fallback still runs.
        Context context = MyApplication.getInstance();
        String mac = null;
        try {
            if (context != null) {
                WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wm == null ? null : wm.getConnectionInfo();
                mac = info == null ? null : info.getMacAddress();
            }
        } catch (Exception e) {
            MyLog.e("getMacAddress: " + e.getMessage());
        }
        // 6.0以后系统统一返回02:00:00:00:00:00
        if (TextUtils.isEmpty(mac) || "02:00:00:00:00:00".equals(mac)) {
            mac = getStableId(context);
        }
        // Hashing gives the same 32-character form whichever source supplied the text.
        return md5(mac);
    }

    @SuppressLint("HardwareIds")
    private static String getStableId(Context context) {
        String id = null;
        if (context != null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // With no context, or with an empty ANDROID_ID, the build fingerprint is used.
        return TextUtils.isEmpty(id) ? Build.FINGERPRINT : id;
    }

    private static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask gives an int from 0 to 255 and %02x pads it, so byte 0x0a prints as
                // "0a" and byte -1 as "ff"; 16 digest bytes make 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure here returns an empty string after logging.
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
            return "";
        }
    }
}
