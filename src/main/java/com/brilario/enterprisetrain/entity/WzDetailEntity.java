/*
 * Serializable detail holder: a code and a DataBean that wraps a single InfoBean rather than a
 * list.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class WzDetailEntity implements Serializable {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * InfoBean carries title, publishtime, content and video as strings, and view and
         * is_get_read_score as ints.
         */
        public static class InfoBean implements Serializable {

            public String title;
            public int view;
            public String publishtime;
            /**
             * is_get_read_score is an int flag; both ints default to 0 when not set.
             */
            public int is_get_read_score;
            /**
             * content is a plain string; nothing here parses or renders it.
             */
            public String content;
            public String video;

            public String getTitle() {
                return title;
            }

            public int getView() {
                return view;
            }

            public String getPublishtime() {
                return publishtime;
            }

            public int getIs_get_read_score() {
                return is_get_read_score;
            }

            public String getContent() {
                return content;
            }

            public String getVideo() {
                return video;
            }
        }
    }
}
