/*
 * Serializable holder of a code and a DataBean listing ListBean records. Each record has a title,
 * four option strings selectA to selectD, and two more strings, answer and right.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;
import java.util.List;

public class TmjxEntity implements Serializable {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * All seven fields are strings, so any comparison between answer and right is a string
             * comparison that callers make, not this class.
             */
            public String title;
            /**
             * The options are four fixed fields rather than a list, so every record has exactly
             * these four slots, any of which may be null.
             */
            public String selectA;
            public String selectB;
            public String selectC;
            public String selectD;
            public String answer;
            public String right;

            public String getTitle() {
                return title;
            }

            public String getSelectA() {
                return selectA;
            }

            public String getSelectB() {
                return selectB;
            }

            public String getSelectC() {
                return selectC;
            }

            public String getSelectD() {
                return selectD;
            }

            public String getAnswer() {
                return answer;
            }

            public String getRight() {
                return right;
            }
        }
    }
}
