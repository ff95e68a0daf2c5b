/*
 * Serializable holder with a code, a msg string that has no getter, and a DataBean wrapping one
 * UserBean of avatar, nickname and username strings.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class ZhglEntity implements Serializable {

    public int code;
    public String msg;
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
         * All three fields are strings that default to null; the chain getData().getUser() can
         * also return null at either step.
         */
        public static class UserBean implements Serializable {

            public String avatar;
            public String nickname;
            public String username;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
