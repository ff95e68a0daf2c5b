/*
 * Serializable holder with no code field, only a DataBean carrying one string, app_start, which is
 * null until set.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class HomeEntity implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public String app_start;

        public String getApp_start() {
            return app_start;
        }
    }
}
