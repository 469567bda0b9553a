/*
 * Holds the login response: a status code, a message, and a DataBean whose only kept field is
 * zdsfry.
 */
package com.galnelia.personcheck.model.bean;

import java.io.Serializable;

/**
 * 登录返回：data为解密后的用户信息
 */
public class LoginResultBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * zdsfry：不提醒告警的重点人员类别（044字典key，逗号分隔）
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as one comma-separated string; splitting it and matching keys against it is left to
         * the caller, and a null value lists no category.
         */
        private String zdsfry;

        public String getZdsfry() {
            return zdsfry;
        }

        public void setZdsfry(String zdsfry) {
            this.zdsfry = zdsfry;
        }
    }
}
