/*
 * Serializable paged-list holder with a code, a msg string and a DataBean of total_page plus
 * ListBean items, each with id, title, createtime and is_read.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;
import java.util.List;

public class XxlistEntity implements Serializable {

    public int code;
    /**
     * msg has no getter, so it is read through the public field.
     */
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public int total_page;
        public List<ListBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            public int id;
            public String title;
            public String createtime;
            /**
             * is_read is an int that defaults to 0 when not set; createtime is an unparsed string.
             */
            public int is_read;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getIs_read() {
                return is_read;
            }
        }
    }
}
