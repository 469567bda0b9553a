/*
 * Holds a dictionary response: code and msg, plus a list of key/value entries. Each entry also
 * carries a select flag, so the same objects hold the checked state of a selection list.
 */
package com.galnelia.personcheck.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 数据字典返回：data为字典项列表
 */
public class DictionaryBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Stays null until set, so callers must handle a response that has no list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * key、value来自后台；select为界面勾选状态
     */
    public static class DataBean implements Serializable {

        private String key;
        private String value;
        /**
         * Not a server field: it is false on every new entry and changes only through setSelect,
         * which makes the list itself the record of what is checked.
         */
        private boolean select;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
