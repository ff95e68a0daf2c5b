/*
 * Serializable holder of a code and a DataBean with two int counters, score_count and times, both
 * 0 when not set.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class DatiFirstEntity implements Serializable {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Also Serializable, so the outer object can be serialized together with its data.
     */
    public static class DataBean implements Serializable {

        public int score_count;
        public int times;

        public int getScore_count() {
            return score_count;
        }

        public int getTimes() {
            return times;
        }
    }
}
