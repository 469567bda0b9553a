/*
 * Immutable pair posted when a dictionary entry is chosen; both fields are set once in the
 * constructor.
 */
package com.galnelia.personcheck.model.event;

/**
 * 字典选择事件：value名称，key代码
 */
public class DicEventBean {

    private String value;
    private String key;

    public DicEventBean(String value, String key) {
        this.value = value;
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
