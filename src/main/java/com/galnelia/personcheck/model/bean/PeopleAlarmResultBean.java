/*
 * Holds a result envelope with a status code, a message, an isEncrypt flag and one DataBean of
 * alarm details about a person. Unlike AddPeopleResultBean it has no success flag, and its
 * DataBean is a flat set of 23 String fields rather than a pair of nested records. All members are
 * plain storage: getters return what the setters stored, or 0, false or null by default. Both
 * levels implement Serializable, so the envelope and its data serialize together.
 */
package com.galnelia.personcheck.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization identity follows the class shape and
 * changes whenever fields are added, removed or retyped.
 */
public class PeopleAlarmResultBean implements Serializable {

    /**
     * With no success field, any judgement of the outcome has to come from code or msg; this class
     * interprets neither.
     */
    private int code;
    private DataBean data;
    private boolean isEncrypt;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The doubled prefix comes from the field being named isEncrypt; the JavaBeans property these
     * accessors expose is isEncrypt.
     */
    public boolean isIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Its field names are those of PersonAlarmAppDetailVOBean in AddPeopleResultBean without
     * collecttype; the types are unrelated, so converting between them means copying field by
     * field.
     */
    public static class DataBean implements Serializable {
        private String alarmCause;
        private String alarmColor;
        private String alarmType;
        private String alarmtime;
        private String birthday;
        private String bjryxldm;
        private String bjryxlmc;
        private String cardnum;
        private String hjdAddress;
        private String hjdRegion;
        private String id;
        private String jgRegion;
        private String name;
        private String nation;
        /**
         * personid and id are stored separately, and nothing here links one to the other.
         */
        private String personid;
        private String sex;
        private String xzdAddress;
        private String xzdRegion;
        private String zp;

        public String getZp() {
            return zp;
        }

        public void setZp(String zp) {
            this.zp = zp;
        }

        /**
         * These four fields are declared after the zp accessors; where a field sits inside the
         * class has no effect on behaviour.
         */
        private String zbdw;
        private String zbrName;
        private String zbrTel;
        private String zykId;

        public String getAlarmCause() {
            return alarmCause;
        }

        public void setAlarmCause(String alarmCause) {
            this.alarmCause = alarmCause;
        }

        public String getAlarmColor() {
            return alarmColor;
        }

        public void setAlarmColor(String alarmColor) {
            this.alarmColor = alarmColor;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public String getAlarmtime() {
            return alarmtime;
        }

        public void setAlarmtime(String alarmtime) {
            this.alarmtime = alarmtime;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBjryxldm() {
            return bjryxldm;
        }

        public void setBjryxldm(String bjryxldm) {
            this.bjryxldm = bjryxldm;
        }

        public String getBjryxlmc() {
            return bjryxlmc;
        }

        public void setBjryxlmc(String bjryxlmc) {
            this.bjryxlmc = bjryxlmc;
        }

        public String getCardnum() {
            return cardnum;
        }

        public void setCardnum(String cardnum) {
            this.cardnum = cardnum;
        }

        public String getHjdAddress() {
            return hjdAddress;
        }

        public void setHjdAddress(String hjdAddress) {
            this.hjdAddress = hjdAddress;
        }

        public String getHjdRegion() {
            return hjdRegion;
        }

        public void setHjdRegion(String hjdRegion) {
            this.hjdRegion = hjdRegion;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJgRegion() {
            return jgRegion;
        }

        public void setJgRegion(String jgRegion) {
            this.jgRegion = jgRegion;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getPersonid() {
            return personid;
        }

        public void setPersonid(String personid) {
            this.personid = personid;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getXzdAddress() {
            return xzdAddress;
        }

        public void setXzdAddress(String xzdAddress) {
            this.xzdAddress = xzdAddress;
        }

        public String getXzdRegion() {
            return xzdRegion;
        }

        public void setXzdRegion(String xzdRegion) {
            this.xzdRegion = xzdRegion;
        }

        public String getZbdw() {
            return zbdw;
        }

        public void setZbdw(String zbdw) {
            this.zbdw = zbdw;
        }

        public String getZbrName() {
            return zbrName;
        }

        public void setZbrName(String zbrName) {
            this.zbrName = zbrName;
        }

        public String getZbrTel() {
            return zbrTel;
        }

        public void setZbrTel(String zbrTel) {
            this.zbrTel = zbrTel;
        }

        public String getZykId() {
            return zykId;
        }

        public void setZykId(String zykId) {
            this.zykId = zykId;
        }
    }
}
