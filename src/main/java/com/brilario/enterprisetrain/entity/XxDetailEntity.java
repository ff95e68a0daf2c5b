/*
 * Serializable detail holder: a code and a DataBean wrapping one InfoBean with title, createtime
 * and content strings, reached as getData().getInfo().
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class XxDetailEntity implements Serializable {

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
         * All three fields are strings, so createtime is not parsed as a date here; each is null
         * when absent.
         */
        public static class InfoBean implements Serializable {

            public String title;
            public String createtime;
            public String content;

            public String getTitle() {
                return title;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
