/*
 * Models a server reply as a code, a message and a time, plus a nested data object. Its
 * versiondata block carries version strings, a download url, a package size, upgrade text and an
 * int enforce field. The nesting is fixed as CshEntity to DataBean to VersiondataBean, and each
 * level is Serializable so the whole reply can be passed as one object.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class CshEntity implements Serializable {

    /**
     * Ints that are never assigned stay 0 and references stay null. Callers should therefore
     * null-check getData and getVersiondata before reading the version fields.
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
     * Static nested, so it can be created without an enclosing CshEntity instance.
     */
    public static class DataBean implements Serializable {

        /**
         * Null until assigned, even when the surrounding DataBean exists.
         */
        public VersiondataBean versiondata;

        public VersiondataBean getVersiondata() {
            return versiondata;
        }

        public void setVersiondata(VersiondataBean versiondata) {
            this.versiondata = versiondata;
        }

        public static class VersiondataBean implements Serializable {

            public String version;
            public String downloadurl;
            public String packagesize;
            public String upgradetext;
            /**
             * Held as an int, while every other field in this block is a String.
             */
            public int enforce;
            public String newversion;

            public String getDownloadurl() {
                return downloadurl;
            }

            public int getEnforce() {
                return enforce;
            }

            public String getNewversion() {
                return newversion;
            }

            public String getPackagesize() {
                return packagesize;
            }

            public String getUpgradetext() {
                return upgradetext;
            }

            public String getVersion() {
                return version;
            }

            public void setDownloadurl(String downloadurl) {
                this.downloadurl = downloadurl;
            }

            public void setEnforce(int enforce) {
                this.enforce = enforce;
            }

            public void setNewversion(String newversion) {
                this.newversion = newversion;
            }

            public void setPackagesize(String packagesize) {
                this.packagesize = packagesize;
            }

            public void setUpgradetext(String upgradetext) {
                this.upgradetext = upgradetext;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
