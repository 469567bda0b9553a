/*
 * Holds today's check counts from the server, split into card-read and no-card checks inside
 * DataBean.
 */
package com.galnelia.personcheck.model.bean;

import java.io.Serializable;

/**
 * 当日核验数量返回
 */
public class TotalCountBean implements Serializable {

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
     * rzhyCount：有证（读卡）核验数，wzhyCount：无证核验数，均为文本
     */
    public static class DataBean implements Serializable {

        /**
         * Text rather than numbers; summing the two needs Integer.parseInt, which throws on null
         * or non-digit text.
         */
        private String rzhyCount;
        private String wzhyCount;

        public String getRzhyCount() {
            return rzhyCount;
        }

        public void setRzhyCount(String rzhyCount) {
            this.rzhyCount = rzhyCount;
        }

        public String getWzhyCount() {
            return wzhyCount;
        }

        public void setWzhyCount(String wzhyCount) {
            this.wzhyCount = wzhyCount;
        }
    }
}
