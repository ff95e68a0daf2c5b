/*
 * Serializable holder of a code and a DataBean with two parts: a single UserBean and a list of
 * ListBean entries. UserBean carries more fields than ListBean, adding username and three ints for
 * ranks and a count.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;
import java.util.List;

public class XxbbEntity implements Serializable {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * user is a separate object, not an element of list, and either may be null when absent.
         */
        public UserBean user;
        public List<ListBean> list;

        public UserBean getUser() {
            return user;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * all_rank, group_rank and group_count are ints that default to 0; nothing here checks
         * that group_rank lies within group_count.
         */
        public static class UserBean implements Serializable {

            public String avatar;
            public String nickname;
            public String username;
            public int score;
            public int all_rank;
            public int group_rank;
            public int group_count;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUsername() {
                return username;
            }

            public int getScore() {
                return score;
            }

            public int getAll_rank() {
                return all_rank;
            }

            public int getGroup_rank() {
                return group_rank;
            }

            public int getGroup_count() {
                return group_count;
            }
        }

        /**
         * Holds only avatar, nickname and score, so list entries carry no username or rank of
         * their own.
         */
        public static class ListBean implements Serializable {

            public String avatar;
            public String nickname;
            public int score;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
