/*
 * Models a server reply whose data holds six ints (read, study, week, question and login scores,
 * plus count) and an option block of eight more ints. The nesting is XxjfEntity to DataBean to
 * OptionBean, each Serializable with public fields and plain accessors. No arithmetic happens
 * here, so any totals or comparisons between the data scores and the option values are left to
 * callers.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class XxjfEntity implements Serializable {

    /**
     * code defaults to 0 and data to null when never assigned, so readers must guard getData() and
     * getOption() before reaching the scores.
     */
    public int code;
    public DataBean data;
    public String msg;
    public String time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Static nested, so it can be built and serialized without an XxjfEntity around it.
     */
    public static class DataBean implements Serializable {

        /**
         * Ints default to 0 when never set, so a missing score and a real zero look the same.
         */
        public int read_score;
        public int study_score;
        public int week_score;
        public int count;
        public int question_score;
        public int login_score;
        /**
         * May be null even when this DataBean exists. The ints above remain readable when it is.
         */
        public OptionBean option;

        public int getCount() {
            return count;
        }

        public int getLogin_score() {
            return login_score;
        }

        public OptionBean getOption() {
            return option;
        }

        public int getQuestion_score() {
            return question_score;
        }

        public int getRead_score() {
            return read_score;
        }

        public int getStudy_score() {
            return study_score;
        }

        public int getWeek_score() {
            return week_score;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLogin_score(int login_score) {
            this.login_score = login_score;
        }

        public void setOption(OptionBean option) {
            this.option = option;
        }

        public void setQuestion_score(int question_score) {
            this.question_score = question_score;
        }

        public void setRead_score(int read_score) {
            this.read_score = read_score;
        }

        public void setStudy_score(int study_score) {
            this.study_score = study_score;
        }

        public void setWeek_score(int week_score) {
            this.week_score = week_score;
        }

        /**
         * Static nested and holding eight int fields. Three names, login_score, read_score and
         * question_score, repeat those in DataBean, but they are separate fields and no code here
         * keeps them equal.
         */
        public static class OptionBean implements Serializable {

            public int login_week_score;
            public int login_score;
            public int read_score;
            public int question_score;
            /**
             * The week and count variants are distinct ints, and nothing here derives one from
             * another. For example, read_count_week_score is not computed from read_count_score.
             */
            public int read_count_week_score;
            public int read_week_score;
            public int read_count_score;
            public int question_week_score;

            public int getLogin_score() {
                return login_score;
            }

            public int getLogin_week_score() {
                return login_week_score;
            }

            public int getQuestion_score() {
                return question_score;
            }

            public int getQuestion_week_score() {
                return question_week_score;
            }

            public int getRead_count_score() {
                return read_count_score;
            }

            public int getRead_count_week_score() {
                return read_count_week_score;
            }

            public int getRead_score() {
                return read_score;
            }

            public int getRead_week_score() {
                return read_week_score;
            }

            public void setLogin_score(int login_score) {
                this.login_score = login_score;
            }

            public void setLogin_week_score(int login_week_score) {
                this.login_week_score = login_week_score;
            }

            public void setQuestion_score(int question_score) {
                this.question_score = question_score;
            }

            public void setQuestion_week_score(int question_week_score) {
                this.question_week_score = question_week_score;
            }

            public void setRead_count_score(int read_count_score) {
                this.read_count_score = read_count_score;
            }

            public void setRead_count_week_score(int read_count_week_score) {
                this.read_count_week_score = read_count_week_score;
            }

            public void setRead_score(int read_score) {
                this.read_score = read_score;
            }

            public void setRead_week_score(int read_week_score) {
                this.read_week_score = read_week_score;
            }
        }
    }
}
