/*
 * Serializable paged-list holder. DataBean carries this_page and total_page plus a list of
 * ListBean entries, each with dati_status, title, start and end times, correct, id and number.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;
import java.util.List;

public class ZxdtEntity implements Serializable {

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
         * this_page and total_page are both stored as given; nothing here checks that this_page
         * does not exceed total_page.
         */
        public int this_page;
        public int total_page;
        public List<ListBean> list;

        public int getThis_page() {
            return this_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * dati_status is an int with no constants defined here.
             */
            public int dati_status;
            public String title;
            public String starttime;
            public String endtime;
            /**
             * correct, id and number are ints that default to 0; starttime and endtime are
             * unparsed strings.
             */
            public int correct;
            public int id;
            public int number;

            public int getDati_status() {
                return dati_status;
            }

            public String getTitle() {
                return title;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public int getCorrect() {
                return correct;
            }

            public int getId() {
                return id;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
