/*
 * Serializable holder of a code and a DataBean with an int count and a list of ListBean entries,
 * each made of an int type, a createtime string and an int score.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;
import java.util.List;

public class JfmxEntity implements Serializable {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * count is a separate field; nothing here ties it to the size of list, so the two can
         * differ.
         */
        public int count;
        public List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * type is a raw int with no constants or checks attached here.
         */
        public static class ListBean implements Serializable {

            public int type;
            public String createtime;
            public int score;

            public int getType() {
                return type;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
