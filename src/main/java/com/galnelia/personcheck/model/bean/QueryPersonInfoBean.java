/*
 * Holds the search conditions for a paged record query: page number and size, the user name, and
 * optional filters on name, sex, nation, card number, date range and alarm state. clear empties
 * only the filters and leaves current, size and yhm, so one instance can be reset and reused for a
 * new search on the same account.
 */
package com.galnelia.personcheck.model.bean;

import java.io.Serializable;

/**
 * 核验记录查询条件（getPage）：sex 1男 2女；regtimemin/regtimemax为yyyyMMdd；personIsalarm 1告警 0正常
 */
public class QueryPersonInfoBean implements Serializable {

    private int current;
    private int size;
    private String yhm;
    private String name;
    private String sex;
    private String nation;
    /**
     * Display text for the chosen nation; nation holds the code that goes in the query.
     */
    private String nationName;
    private String cardnum;
    /**
     * The picker returns yyyy-MM-dd, so hyphens must be removed before the value is stored here as
     * yyyyMMdd.
     */
    private String regtimemin;
    private String regtimemax;
    /**
     * Here "1" selects alarms, while list rows treat any value other than "0" as an alarm, so the
     * two fields do not use the same encoding.
     */
    private String personIsalarm;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getYhm() {
        return yhm;
    }

    public void setYhm(String yhm) {
        this.yhm = yhm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getRegtimemin() {
        return regtimemin;
    }

    public void setRegtimemin(String regtimemin) {
        this.regtimemin = regtimemin;
    }

    public String getRegtimemax() {
        return regtimemax;
    }

    public void setRegtimemax(String regtimemax) {
        this.regtimemax = regtimemax;
    }

    public String getPersonIsalarm() {
        return personIsalarm;
    }

    public void setPersonIsalarm(String personIsalarm) {
        this.personIsalarm = personIsalarm;
    }

    /**
     * 清空查询条件（分页由调用方设置）
     */
    public void clear() {
        name = null;
        sex = null;
        nation = null;
        nationName = null;
        cardnum = null;
        regtimemin = null;
        regtimemax = null;
        personIsalarm = null;
    }
}
