/*
 * Models a server reply carrying a list of entries. Each entry has a description, four option
 * strings selectA to selectD, an answer string, a status and several int time fields. The reply
 * nests as StartMzdtEntity to DataBean, which pairs a String id with the ListBean list. All three
 * classes are Serializable with public fields and plain accessors, and ListBean adds a toString
 * that prints every field.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;
import java.util.List;

public class StartMzdtEntity implements Serializable {

    /**
     * The same four top-level fields as the other reply entities in this package. data stays null
     * until assigned, so getData().getList() needs a null check first.
     */
    public int code;
    public DataBean data;
    public String msg;
    public String time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBean implements Serializable {

        /**
         * A String, whereas each ListBean id is an int. No code here links the two.
         */
        public String id;
        /**
         * setList stores the list without copying it, and getList returns that same list, so edits
         * through either one change this object. It is null if never set.
         */
        public List<ListBean> list;

        public String getId() {
            return id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested, so instances need no enclosing DataBean and Java serialization of a
         * ListBean does not pull a parent object along with it.
         */
        public static class ListBean implements Serializable {

            public int id;
            public int admin_id;
            public String admin_sort_ids;
            public int sort_id;
            public String description;
            /**
             * The four option texts are separate fields rather than an array, so code that walks
             * the options must call each getter in turn.
             */
            public String selectA;
            public String selectB;
            public String selectC;
            public String selectD;
            /**
             * A String with no format enforced here. Nothing in this class compares it to the
             * select fields.
             */
            public String answer;
            public int status;
            /**
             * Five int time fields. Unlike HistItem.DateBaen, updatetime here is an int rather
             * than a String.
             */
            public int createtime;
            public int updatetime;
            public int chushentime;
            public int fushentime;
            public int publishtime;

            public int getAdmin_id() {
                return admin_id;
            }

            public String getAdmin_sort_ids() {
                return admin_sort_ids;
            }

            public String getAnswer() {
                return answer;
            }

            public int getChushentime() {
                return chushentime;
            }

            public int getCreatetime() {
                return createtime;
            }

            public String getDescription() {
                return description;
            }

            public int getFushentime() {
                return fushentime;
            }

            public int getId() {
                return id;
            }

            public int getPublishtime() {
                return publishtime;
            }

            public String getSelectA() {
                return selectA;
            }

            public String getSelectB() {
                return selectB;
            }

            public String getSelectC() {
                return selectC;
            }

            public String getSelectD() {
                return selectD;
            }

            public int getSort_id() {
                return sort_id;
            }

            public int getStatus() {
                return status;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            public void setAdmin_id(int admin_id) {
                this.admin_id = admin_id;
            }

            public void setAdmin_sort_ids(String admin_sort_ids) {
                this.admin_sort_ids = admin_sort_ids;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setChushentime(int chushentime) {
                this.chushentime = chushentime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFushentime(int fushentime) {
                this.fushentime = fushentime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPublishtime(int publishtime) {
                this.publishtime = publishtime;
            }

            public void setSelectA(String selectA) {
                this.selectA = selectA;
            }

            public void setSelectB(String selectB) {
                this.selectB = selectB;
            }

            public void setSelectC(String selectC) {
                this.selectC = selectC;
            }

            public void setSelectD(String selectD) {
                this.selectD = selectD;
            }

            public void setSort_id(int sort_id) {
                this.sort_id = sort_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            /**
             * Builds one line naming all 16 fields in declaration order. String fields are wrapped
             * in single quotes and ints are left bare, and a null String prints as 'null'. For
             * example, id=7 and selectA="yes" give ListBean{id=7, admin_id=0,
             * admin_sort_ids='null', sort_id=0, description='null', selectA='yes', ...}.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "id=" + id +
                        ", admin_id=" + admin_id +
                        ", admin_sort_ids='" + admin_sort_ids + '\'' +
                        ", sort_id=" + sort_id +
                        ", description='" + description + '\'' +
                        ", selectA='" + selectA + '\'' +
                        ", selectB='" + selectB + '\'' +
                        ", selectC='" + selectC + '\'' +
                        ", selectD='" + selectD + '\'' +
                        ", answer='" + answer + '\'' +
                        ", status=" + status +
                        ", createtime=" + createtime +
                        ", updatetime=" + updatetime +
                        ", chushentime=" + chushentime +
                        ", fushentime=" + fushentime +
                        ", publishtime=" + publishtime +
                        '}';
            }
        }
    }
}
