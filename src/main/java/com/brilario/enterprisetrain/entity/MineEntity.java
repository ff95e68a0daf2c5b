/*
 * Serializable holder of a code and a DataBean that wraps one UserBean.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class MineEntity implements Serializable {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public UserBean user;

        public UserBean getUser() {
            return user;
        }

        /**
         * Carries avatar and nickname as strings and two separate int scores, score and
         * question_score; the ints default to 0 and the strings to null when not set.
         */
        public static class UserBean implements Serializable {

            /**
             * avatar is kept as a string; loading it into a view is left to callers.
             */
            public String avatar;
            public String nickname;
            public int score;
            public int question_score;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getScore() {
                return score;
            }

            public int getQuestion_score() {
                return question_score;
            }
        }
    }
}
