/*
 * Serializable holder with a code, a msg string and a DataBean carrying one url string.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class PostFileEntity implements Serializable {

    public int code;
    /**
     * msg has no getter here, so it is read through the public field.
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

        public String url;

        public String getUrl() {
            return url;
        }
    }
}
