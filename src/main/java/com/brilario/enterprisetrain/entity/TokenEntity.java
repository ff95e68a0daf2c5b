/*
 * Serializable holder of a code and a DataBean with one token string, read as
 * getData().getToken(), and null if absent.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class TokenEntity implements Serializable {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public String token;

        public String getToken() {
            return token;
        }
    }
}
