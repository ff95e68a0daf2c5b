/*
 * Serializable holder for a grouped, paged history. DataBean has total_page and a list of ListBean
 * groups, each with a date string and its own dati_list of DatiListBean records. One record is
 * reached through getData, getList, get(i), getDati_list and get(j).
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;
import java.util.List;

public class HisDatiEntity implements Serializable {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Any level may be null if it was never set, so each getter in that chain can return null
     * before the next call.
     */
    public static class DataBean implements Serializable {

        public int total_page;
        public List<ListBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * The date is stored once per group and not on each DatiListBean.
             */
            public String date;
            public List<DatiListBean> dati_list;

            public String getDate() {
                return date;
            }

            public List<DatiListBean> getDati_list() {
                return dati_list;
            }

            public static class DatiListBean implements Serializable {

                public String name;
                /**
                 * score and week_top are ints that default to 0; name, ti and updatetime are
                 * strings that default to null.
                 */
                public int score;
                public String ti;
                public String updatetime;
                public int week_top;

                public String getName() {
                    return name;
                }

                public int getScore() {
                    return score;
                }

                public String getTi() {
                    return ti;
                }

                public String getUpdatetime() {
                    return updatetime;
                }

                public int getWeek_top() {
                    return week_top;
                }
            }
        }
    }
}
