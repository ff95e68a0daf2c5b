/*
 * Serializable holder of a code and a DataBean with four int fields: correct, score, error and
 * is_shangxian.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class MzdaTjEntity implements Serializable {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public int correct;
        public int score;
        public int error;
        /**
         * is_shangxian is an int, not a boolean, and every field here defaults to 0 when not set.
         */
        public int is_shangxian;

        public int getCorrect() {
            return correct;
        }

        public int getScore() {
            return score;
        }

        public int getError() {
            return error;
        }

        public int getIs_shangxian() {
            return is_shangxian;
        }
    }
}
