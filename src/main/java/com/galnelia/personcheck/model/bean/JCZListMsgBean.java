/*
 * Holds one page of check records. The outer object has code and msg, DataBean holds the paging
 * numbers and the records list, and each RecordsBean is one row. Every member is a plain field
 * with a getter and a setter, and nothing here derives or checks a value.
 */
package com.galnelia.personcheck.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 核验记录分页返回
 */
public class JCZListMsgBean implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * Holds only the rows of the current page, while total counts the matching records across
         * all pages.
         */
        private List<RecordsBean> records;
        /**
         * Page count follows from total and size: with total 45 and size 20 there are three pages,
         * and the last one holds 5 rows.
         */
        private int total;
        private int current;
        private int size;

        /**
         * Returns the stored list itself, so a caller that adds or removes rows changes this bean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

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

        /**
         * 列表行：sex、nation为名称；regtime为yyyyMMddHHmmss；personIsalarm为"0"正常，其他为告警
         */
        public static class RecordsBean implements Serializable {

            private String personid;
            private String name;
            private String sex;
            private String nation;
            private String cardnum;
            /**
             * Collection type code, as in PeopleInfoBean: 4 for entry without a card, 5 for a card
             * read.
             */
            private String collecttype;
            /**
             * A 14-character yyyyMMddHHmmss string, so its first 8 characters give the day and the
             * last 6 the time.
             */
            private String regtime;
            /**
             * A string rather than a boolean; only "0" is normal, so values such as "1", "2", an
             * empty string or null all count as alarms.
             */
            private String personIsalarm;
            private String bjrydlmc;

            public String getPersonid() {
                return personid;
            }

            public void setPersonid(String personid) {
                this.personid = personid;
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

            public String getCardnum() {
                return cardnum;
            }

            public void setCardnum(String cardnum) {
                this.cardnum = cardnum;
            }

            public String getCollecttype() {
                return collecttype;
            }

            public void setCollecttype(String collecttype) {
                this.collecttype = collecttype;
            }

            public String getRegtime() {
                return regtime;
            }

            public void setRegtime(String regtime) {
                this.regtime = regtime;
            }

            public String getPersonIsalarm() {
                return personIsalarm;
            }

            public void setPersonIsalarm(String personIsalarm) {
                this.personIsalarm = personIsalarm;
            }

            public String getBjrydlmc() {
                return bjrydlmc;
            }

            public void setBjrydlmc(String bjrydlmc) {
                this.bjrydlmc = bjrydlmc;
            }
        }
    }
}
