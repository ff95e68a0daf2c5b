/*
 * Serializable holder for a single int code, read through getCode.
 */
package com.brilario.enterprisetrain.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public int code;

    public int getCode() {
        return code;
    }
}
