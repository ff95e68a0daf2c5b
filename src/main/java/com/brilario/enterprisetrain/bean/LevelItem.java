/*
 * Holds one row of a multi-type list that has three possible type codes. Each row also carries a
 * title, start and end time strings, an id string, and two ints, dqtm and num. getItemType exposes
 * the type to the list library's MultiItemEntity contract.
 */
package com.brilario.enterprisetrain.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class LevelItem implements MultiItemEntity,Serializable {
    /**
     * Candidate values for type, from 0 to 2. Nothing here enforces them.
     */
    public final static int LEVEL_1 = 0;
    public final static int LEVEL_2 = 1;
    public final static int LEVEL_3 = 2;

    public int type;
    public String title;
    public String starttime;
    public String endtime;
    public int dqtm;
    public String id;
    public int num;

    /**
     * Assigns all seven fields in argument order. type has no setter, so it is fixed here unless
     * the public field is written directly.
     */
    public LevelItem(int type,String title, String starttime, String endtime, int dqtm, String id, int num) {
        this.type = type;
        this.title = title;
        this.starttime = starttime;
        this.endtime = endtime;
        this.dqtm = dqtm;
        this.id = id;
        this.num = num;
    }


    public int getDqtm() {
        return dqtm;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getTitle() {
        return title;
    }

    public void setDqtm(int dqtm) {
        this.dqtm = dqtm;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
