/*
 * Serializable holder of a code and a msg string, each with a getter.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class YjfkEntity implements Serializable {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
