/*
 * Wraps a SharedPreferences file named by configName and reads and writes typed values in it for a
 * given Context. Every getter and setter fetches the preferences anew through getSharedInstance,
 * which stores them in the shared field. Each setter also makes a new Editor, stores it in the
 * editor field and writes with commit, so the write is synchronous and its success is returned.
 * The getters without a default argument fall back to the protected constant defaults: empty
 * string, false or 0.
 */
package com.galnelia.personcheck.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 封装一个通用的SharedPreferences类
 * Editor和Shared均通过各自的同步方法获取：getEditorInstance()/getSharedInstance()，
 * 每次调用时都会重新赋值。
 */
public class MySpUtil {

    protected SharedPreferences shared = null;// 声明sharedPreferences
    protected SharedPreferences.Editor editor = null;// 声明编辑器
    /**
     * Defaults returned by the getters without a default argument when a key is absent.
     */
    protected final String stringDefValue = "";
    protected final boolean booleanDefValue = false;
    protected final int intDefValue = 0;
    protected final float floatDefValue = 0;
    protected final long longDefValue = 0;
    /**
     * Name of the preferences file used for every read and write; it has no setter, so every
     * instance works on the same file.
     */
    private String configName = "hdcwv1";

    public MySpUtil() {
    }

    /**
     * 返回当前配置文件
     */
    public String getConfigName() {
        return this.configName;
    }

    /**
     * 获取一个SharedPreferences的实例
     */
    public synchronized SharedPreferences getSharedInstance(Context context) {
        return getSharedInstance(context, this.configName);
    }

    private synchronized SharedPreferences getSharedInstance(Context context, String configName) {
        // MODE_PRIVATE limits the file to this app.
        this.shared = context.getSharedPreferences(this.configName, context.MODE_PRIVATE);
        return this.shared;
    }

    /**
     * shared配置编辑器：editor
     */
    private synchronized Editor getEditorInstance(Context context) {
        // Each call starts a fresh Editor, so separate setter calls never share one batch of
        // edits.
        this.editor = this.getSharedInstance(context).edit();
        return this.editor;
    }

    /**
     * 判断配置文件项是否包含以该字符串为key的值
     */
    public boolean contains(Context context, String key) {
        return this.getSharedInstance(context).contains(key);
    }

    /**
     * 判断配置文件是否与该值相等
     */
    public boolean equals(Context context, String name) {
        // Compares name with the preferences file name, not with any stored value.
        return this.getConfigName().equals(name);
    }

    /**
     * 删除key为该值的配置项
     */
    public boolean remove(Context context, String key) {
        Editor editor = this.getEditorInstance(context);
        // commit writes synchronously and returns false if the write fails; removing an absent key
        // still commits.
        return editor.remove(key).commit();
    }

    /**
     * 以字符串的形式配置key值
     */
    public boolean setString(Context context, String key, String value) {
        Editor editor = this.getEditorInstance(context);
        return editor.putString(key, value).commit();
    }

    /**
     * 以int的形式配置key值
     */
    public boolean setInt(Context context, String key, int value) {
        Editor editor = this.getEditorInstance(context);
        return editor.putInt(key, value).commit();
    }

    public boolean setBoolean(Context context, String key, Boolean value) {
        Editor editor = this.getEditorInstance(context);
        // The value is a boxed Boolean, so passing null throws NullPointerException when it is
        // unboxed for putBoolean.
        return editor.putBoolean(key, value).commit();
    }

    public boolean setFloat(Context context, String key, float value) {
        Editor editor = this.getEditorInstance(context);
        return editor.putFloat(key, value).commit();
    }

    public boolean setLong(Context context, String key, long value) {
        Editor editor = this.getEditorInstance(context);
        return editor.putLong(key, value).commit();
    }

    /**
     * 获取key的值
     */
    public String getString(Context context, String key) {
        return this.getString(context, key, this.stringDefValue);
    }

    public String getString(Context context, String key, String defaultValue) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // rather than returning the default.
        return this.getSharedInstance(context).getString(key, defaultValue);
    }

    public int getInt(Context context, String key) {
        return this.getInt(context, key, this.intDefValue);
    }

    public int getInt(Context context, String key, int defaultValue) {
        return this.getSharedInstance(context).getInt(key, defaultValue);
    }

    public boolean getBoolean(Context context, String key) {
        return this.getBoolean(context, key, this.booleanDefValue);
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return this.getSharedInstance(context).getBoolean(key, defaultValue);
    }

    public float getFloat(Context context, String key) {
        return this.getFloat(context, key, this.floatDefValue);
    }

    public float getFloat(Context context, String key, float defaultValue) {
        return this.getSharedInstance(context).getFloat(key, defaultValue);
    }

    public long getLong(Context context, String key) {
        return this.getLong(context, key, this.longDefValue);
    }

    public long getLong(Context context, String key, long defaultValue) {
        return this.getSharedInstance(context).getLong(key, defaultValue);
    }
}
