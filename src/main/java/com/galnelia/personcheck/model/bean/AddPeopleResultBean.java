/*
 * Holds a result envelope made of a status code, a message text, two flags and a nested DataBean,
 * which in turn carries two records about one person: a LpersonItemVOBean and a
 * PersonAlarmAppDetailVOBean. Every type here is a plain mutable holder with no logic of its own.
 * Each getter returns the last value passed to its setter, or the Java default (0, false or null)
 * if none was set. The outer class and both nested levels implement Serializable, so an instance
 * can be written by Java serialization as one object graph. No accessor validates, copies or
 * converts its value.
 */
package com.galnelia.personcheck.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, here or in the nested classes, so Java serialization derives
 * one from each class shape; adding, removing or retyping a field makes bytes written with the
 * earlier shape unreadable.
 */
public class AddPeopleResultBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until setData is called, and neither nested level is created here, so a caller reaching
     * into getData().getLpersonItemVO() must null-check each step.
     */
    private DataBean data;
    private boolean isEncrypt;
    /**
     * Stored independently of code: neither setter touches the other field, so nothing here keeps
     * success and code consistent with each other.
     */
    private boolean success;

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
     * The doubled prefix comes from the boolean field itself being named isEncrypt; under
     * JavaBeans naming, this getter and setIsEncrypt expose a property called isEncrypt.
     */
    public boolean isIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Groups the two person records; both start null and are set independently, so either one may
     * be present without the other.
     */
    public static class DataBean implements Serializable{

        private LpersonItemVOBean lpersonItemVO;
        /**
         * Both records carry personid, name, sex, birthday, nation, cardnum and zp as separate
         * copies, and nothing here keeps the two sets equal.
         */
        private PersonAlarmAppDetailVOBean personAlarmAppDetailVO;

        public LpersonItemVOBean getLpersonItemVO() {
            return lpersonItemVO;
        }

        public void setLpersonItemVO(LpersonItemVOBean lpersonItemVO) {
            this.lpersonItemVO = lpersonItemVO;
        }

        public PersonAlarmAppDetailVOBean getPersonAlarmAppDetailVO() {
            return personAlarmAppDetailVO;
        }

        public void setPersonAlarmAppDetailVO(PersonAlarmAppDetailVOBean personAlarmAppDetailVO) {
            this.personAlarmAppDetailVO = personAlarmAppDetailVO;
        }

        /**
         * Eleven String fields for one person entry; birthday and isalarm are text as well, so any
         * date or flag meaning is applied by whoever reads them.
         */
        public static class LpersonItemVOBean implements Serializable{

            private String personid;
            private String name;
            private String cardnum;
            private String nation;
            private String sex;
            private String address;
            private String birthday;
            private String zp;
            /**
             * bjrydldm and bjrydlmc differ by one letter from the bjryxldm and bjryxlmc fields of
             * PersonAlarmAppDetailVOBean; they are separate fields, and nothing copies one pair
             * into the other.
             */
            private String bjrydldm;
            private String bjrydlmc;
            /**
             * A String rather than a boolean, so the flag text is stored exactly as given and
             * tests on it must compare strings.
             */
            private String isalarm;

            /**
             * The accessors below follow a different order from the field declarations; each pair
             * only reads or writes its own field, so the order carries no meaning.
             */
            public String getCardnum() {
                return cardnum;
            }

            public void setCardnum(String cardnum) {
                this.cardnum = cardnum;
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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getZp() {
                return zp;
            }

            public void setZp(String zp) {
                this.zp = zp;
            }

            public String getIsalarm() {
                return isalarm;
            }

            public void setIsalarm(String isalarm) {
                this.isalarm = isalarm;
            }

            public String getPersonid() {
                return personid;
            }

            public void setPersonid(String personid) {
                this.personid = personid;
            }

            public String getBjrydldm() {
                return bjrydldm;
            }

            public void setBjrydldm(String bjrydldm) {
                this.bjrydldm = bjrydldm;
            }

            public String getBjrydlmc() {
                return bjrydlmc;
            }

            public void setBjrydlmc(String bjrydlmc) {
                this.bjrydlmc = bjrydlmc;
            }
        }

        /**
         * Twenty-four String fields; apart from collecttype, the field names match those of
         * PeopleAlarmResultBean.DataBean one for one. The two classes are unrelated types, so
         * moving data between them means copying each field by hand.
         */
        public static class PersonAlarmAppDetailVOBean implements Serializable{

            /**
             * id is a field separate from personid; nothing here derives either one from the
             * other.
             */
            private String id;
            private String personid;
            private String name;
            private String sex;
            private String birthday;
            /**
             * alarmtime is a String, so sorting or comparing alarms by time needs parsing outside
             * this class.
             */
            private String alarmtime;
            private String nation;
            private String cardnum;
            private String hjdRegion;
            private String hjdAddress;
            private String xzdRegion;
            private String xzdAddress;
            private String jgRegion;
            private String zp;
            private String zbdw;
            private String zbrName;
            private String zbrTel;
            private String alarmType;
            private String zykId;
            private String alarmColor;
            private String alarmCause;
            /**
             * collecttype is the one field in this class with no counterpart in
             * PeopleAlarmResultBean.DataBean.
             */
            private String collecttype;
            private String bjryxldm;
            private String bjryxlmc;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPersonid() {
                return personid;
            }

            public void setPersonid(String personid) {
                this.personid = personid;
            }

            public String getZykId() {
                return zykId;
            }

            public void setZykId(String zykId) {
                this.zykId = zykId;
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

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getCardnum() {
                return cardnum;
            }

            public void setCardnum(String cardnum) {
                this.cardnum = cardnum;
            }

            public String getHjdRegion() {
                return hjdRegion;
            }

            public void setHjdRegion(String hjdRegion) {
                this.hjdRegion = hjdRegion;
            }

            public String getHjdAddress() {
                return hjdAddress;
            }

            public void setHjdAddress(String hjdAddress) {
                this.hjdAddress = hjdAddress;
            }

            public String getXzdRegion() {
                return xzdRegion;
            }

            public void setXzdRegion(String xzdRegion) {
                this.xzdRegion = xzdRegion;
            }

            public String getXzdAddress() {
                return xzdAddress;
            }

            public void setXzdAddress(String xzdAddress) {
                this.xzdAddress = xzdAddress;
            }

            public String getJgRegion() {
                return jgRegion;
            }

            public void setJgRegion(String jgRegion) {
                this.jgRegion = jgRegion;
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

            public String getAlarmType() {
                return alarmType;
            }

            public void setAlarmType(String alarmType) {
                this.alarmType = alarmType;
            }

            public String getAlarmColor() {
                return alarmColor;
            }

            public void setAlarmColor(String alarmColor) {
                this.alarmColor = alarmColor;
            }

            public String getAlarmCause() {
                return alarmCause;
            }

            public void setAlarmCause(String alarmCause) {
                this.alarmCause = alarmCause;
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

            public String getAlarmtime() {
                return alarmtime;
            }

            public void setAlarmtime(String alarmtime) {
                this.alarmtime = alarmtime;
            }

            public String getZp() {
                return zp;
            }

            public void setZp(String zp) {
                this.zp = zp;
            }

            public String getCollecttype() {
                return collecttype;
            }

            public void setCollecttype(String collecttype) {
                this.collecttype = collecttype;
            }
        }
    }
}
