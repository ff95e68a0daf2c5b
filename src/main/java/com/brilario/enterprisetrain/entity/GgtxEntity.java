/*
 * Serializable paged-list holder. It has a code, then a DataBean carrying total_page and a list of
 * ListBean entries, each with an int id and string fields for title, start time, end time,
 * description and user_group.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;
import java.util.List;

public class GgtxEntity implements Serializable {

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
         * total_page is stored as given; nothing here checks it against the length of list.
         */
        public int total_page;
        public List<ListBean> list;

        public int getTotal_page() {
            return total_page;
        }

        /**
         * Returns the field itself, so callers see and change the same list object; null when
         * absent.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            public int id;
            public String title;
            /**
             * starttime and endtime are plain strings; nothing here parses them or checks their
             * order.
             */
            public String starttime;
            public String endtime;
            public String description;
            public String user_group;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getDescription() {
                return description;
            }

            public String getUser_group() {
                return user_group;
            }
        }
    }
}
