/*
 * Carries the person being checked: raw codes from the card or from manual entry, matching display
 * names for the screen, and device and user fields for submission. Codes and display text are
 * stored side by side (sex and sexName, nation and nationName, birthday and birthdayName, cardnum
 * and cardnumShow). Nothing here keeps each pair in step, so whoever sets one side must also set
 * the other. clear resets every field so one instance can be reused for the next person.
 */
package com.galnelia.personcheck.model.bean;

import java.io.Serializable;

/**
 * 核查人员信息：界面显示（xxxName、cardnumShow）并作为addOne的提交内容
 * collecttype：4无证号输入，5读卡；xp为Base64证件照
 */
public class PeopleInfoBean implements Serializable {

    private String name;
    /**
     * Code value; sexName holds the text shown for it.
     */
    private String sex;
    private String sexName;
    private String nation;
    private String nationName;
    private String birthday;
    private String birthdayName;
    private String address;
    private String cardnum;
    /**
     * Separate display string; setting it leaves cardnum untouched.
     */
    private String cardnumShow;
    private String region;
    private String collecttype;
    private String clientid;
    private String version;
    /**
     * Base64 text is about 4/3 the size of the image bytes, so a 30,000-byte photo becomes about
     * 40,000 characters carried in this bean.
     */
    private String xp;
    private String yhm;
    private String terminalnum;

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

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthdayName() {
        return birthdayName;
    }

    public void setBirthdayName(String birthdayName) {
        this.birthdayName = birthdayName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getCardnumShow() {
        return cardnumShow;
    }

    public void setCardnumShow(String cardnumShow) {
        this.cardnumShow = cardnumShow;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCollecttype() {
        return collecttype;
    }

    public void setCollecttype(String collecttype) {
        this.collecttype = collecttype;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getXp() {
        return xp;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public String getYhm() {
        return yhm;
    }

    public void setYhm(String yhm) {
        this.yhm = yhm;
    }

    public String getTerminalnum() {
        return terminalnum;
    }

    public void setTerminalnum(String terminalnum) {
        this.terminalnum = terminalnum;
    }

    /**
     * 清空全部信息
     */
    public void clear() {
        // Sets all 17 fields to null, including clientid, version, yhm and terminalnum, not only
        // the person data, so these must be set again before the next submission.
        name = null;
        sex = null;
        sexName = null;
        nation = null;
        nationName = null;
        birthday = null;
        birthdayName = null;
        address = null;
        cardnum = null;
        cardnumShow = null;
        region = null;
        collecttype = null;
        clientid = null;
        version = null;
        xp = null;
        yhm = null;
        terminalnum = null;
    }
}
