/*
 * Declares only nested types: the outer class has no fields, and its DataBean has none either,
 * only the ListBean type with title, publishtime, is_read and thumb.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class ZdListEntity implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * As a static nested type it can be used on its own, referenced as
         * ZdListEntity.DataBean.ListBean.
         */
        public static class ListBean implements Serializable {

            public String title;
            public String publishtime;
            public int is_read;
            public String thumb;

            public String getTitle() {
                return title;
            }

            public String getPublishtime() {
                return publishtime;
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
