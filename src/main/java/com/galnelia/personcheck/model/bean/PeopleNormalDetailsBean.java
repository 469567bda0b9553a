/*
 * Holds the detail view of one checked person: code and msg, plus a DataBean with identity fields,
 * who made the check and when, how it was collected, and a photo. Unlike the list rows, sex and
 * nation arrive here as combined code-name text, so a caller that wants only the name must split
 * it.
 */
package com.galnelia.personcheck.model.bean;

import java.io.Serializable;

/**
 * 人员常规详情返回
 */
public class PeopleNormalDetailsBean implements Serializable {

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
     * sex、nation为"代码-名称"；birthday为yyyyMMdd，regtime为yyyyMMddHHmmss；zp为Base64照片
     */
    public static class DataBean implements Serializable {

        private String name;
        /**
         * For a value of the form code-name, the name to display is the part after the hyphen.
         */
        private String sex;
        private String nation;
        /**
         * Eight digits with no separators; substrings 0–4, 4–6 and 6–8 give year, month and day,
         * the same split AppDateTimePicker uses.
         */
        private String birthday;
        private String cardnum;
        private String address;
        private String regperson;
        private String regtime;
        /**
         * Same codes as PeopleInfoBean: 4 for entry without a card, 5 for a card read.
         */
        private String collecttype;
        /**
         * Base64 text that must be decoded to bytes before it can be shown as an image.
         */
        private String zp;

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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCardnum() {
            return cardnum;
        }

        public void setCardnum(String cardnum) {
            this.cardnum = cardnum;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRegperson() {
            return regperson;
        }

        public void setRegperson(String regperson) {
            this.regperson = regperson;
        }

        public String getRegtime() {
            return regtime;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        public String getCollecttype() {
            return collecttype;
        }

        public void setCollecttype(String collecttype) {
            this.collecttype = collecttype;
        }

        public String getZp() {
            return zp;
        }

        public void setZp(String zp) {
            this.zp = zp;
        }
    }
}
