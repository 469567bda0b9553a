/*
 * Minimal server response with only a status code and a message, for calls such as password change
 * that return no data.
 */
package com.galnelia.personcheck.model.bean;

import java.io.Serializable;

/**
 * 通用返回（只有code、msg），如修改密码
 */
public class JCZCommonBean implements Serializable {

    private int code;
    private String msg;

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
}
