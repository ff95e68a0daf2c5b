/*
 * Holds one row of a multi-type list. Each HistItem carries a type code, a date string and a list
 * of DateBaen records, and getItemType passes the type code to the list library's MultiItemEntity
 * contract so an adapter can pick a layout for each row. DateBaen is a plain record of ints and
 * strings that can only be created through an enclosing HistItem. Both classes are Serializable
 * and have public fields mirrored by getters and setters.
 */
package com.brilario.enterprisetrain.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HistItem implements MultiItemEntity, Serializable {
    /**
     * The two values that type is expected to take. The constructor does not check them, so
     * getItemType returns whatever int was passed in.
     */
    public final static int LEVEL_1 = 0;
    public final static int LEVEL_2 = 1;

    /**
     * There is no setter, but the field is public and can still be reassigned directly. Doing so
     * changes what getItemType reports for this row.
     */
    public int type;
    public String date;
    public List<DateBaen> dateBaens;

    /**
     * Stores the list reference as given, without copying it, so later changes to the caller's
     * list show through getDateBaens.
     */
    public HistItem(int type,String date, List<DateBaen> dateBaens) {

        this.type = type;
        this.date = date;
        this.dateBaens = dateBaens;
    }

    public String getDate() {
        return date;
    }

    public List<DateBaen> getDateBaens() {
        return dateBaens;
    }

    /**
     * Required by MultiItemEntity and returns the raw type field. For example, an item built with
     * LEVEL_2 reports 1.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateBaens(List<DateBaen> dateBaens) {
        this.dateBaens = dateBaens;
    }

    /**
     * A non-static inner class, so every instance keeps a hidden reference to an enclosing
     * HistItem. It can only be created as outer.new DateBaen(), and Java serialization of a
     * DateBaen also writes that HistItem. Its date is an int, unlike the String date of HistItem.
     */
    public class DateBaen implements Serializable {
        public int id;
        public int user_id;
        public String answer;
        public int status;
        public int date;
        public int object_id;
        public String name;
        public int score;
        public String ti;
        public int correct;
        public int type;
        public int week_top;
        public int createtime;
        public String updatetime;

        public String getAnswer() {
            return answer;
        }

        public int getCorrect() {
            return correct;
        }

        public int getCreatetime() {
            return createtime;
        }

        public int getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getObject_id() {
            return object_id;
        }

        public int getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }

        public String getTi() {
            return ti;
        }

        public int getType() {
            return type;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getWeek_top() {
            return week_top;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObject_id(int object_id) {
            this.object_id = object_id;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTi(String ti) {
            this.ti = ti;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setWeek_top(int week_top) {
            this.week_top = week_top;
        }
    }
}
