/*
 * Serializable data holder nested three levels deep: a code, then a DataBean with a list, then
 * ListBean entries that each hold banner, article_id and type.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;
import java.util.List;

public class BannerEntity implements Serializable {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The nested types implement Serializable too, because serializing the outer object writes
     * data, and a non-serializable nested type would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        public List<ListBean> list;

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            public String banner;
            public int article_id;
            public String type;

            public String getBanner() {
                return banner;
            }

            public int getArticle_id() {
                return article_id;
            }

            public String getType() {
                return type;
            }
        }
    }
}
