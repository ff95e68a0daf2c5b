/*
 * Serializable paged-list holder. DataBean has total_page and a list of ListBean items with id,
 * title, publishtime, is_top, is_read and thumb.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;
import java.util.List;

public class WznrEntity implements Serializable {

    public int code;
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

        /**
         * Has the same fields as QydtEntity's ListBean except video, which is absent here; the two
         * types are separate and cannot be used in place of each other.
         */
        public static class ListBean implements Serializable {

            public int id;
            public String title;
            public String publishtime;
            /**
             * is_top and is_read are ints that default to 0 when not set; thumb and the other
             * strings default to null.
             */
            public int is_top;
            public int is_read;
            public String thumb;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPublishtime() {
                return publishtime;
            }

            public int getIs_top() {
                return is_top;
            }

            public int getIs_read() {
                return is_read;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
