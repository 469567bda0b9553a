/*
 * Global settings: server address, shared data key, debug and list-refresh switches, and the
 * storage folders.
 */
package com.galnelia.personcheck.utils;

/**
 * 应用配置
 */
public class AppConfig {
    /**
     * 后台地址（非final：启动时或测试中可改）
     */
    public static String BASE_URL = "http://127.0.0.1:18080/";
    /**
     * 数据加解密密钥，与后台一致
     */
    public static final String APPKEY = "PersonCheck@2020";
    /**
     * 调试模式：为true时MyLog输出到logcat
     */
    public static boolean isDebug = false;
    /**
     * 列表页是否需要刷新，1刷新，0不刷新
     */
    public static int IS_FRESH = 1;

    // 文件夹
    public static final String PATH = MyDevice.getExStoragePath() + "PersonCheck/";
    /**
     * Derived once when the class loads from MyDevice's storage path; the trailing slash lets file
     * names be appended, as PHOTO_CARD_PATH does.
     */
    public static final String PATH_PHOTO = PATH + "photo/";
    public static final String PATH_LOG = PATH + "log/";
    // 当前核查人员的证件照
    public static final String PHOTO_CARD_PATH = PATH_PHOTO + "card.bmp";
}
