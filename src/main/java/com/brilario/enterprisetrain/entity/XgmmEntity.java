/*
 * Serializable holder for one int code, which is 0 until set.
 */
package com.brilario.enterprisetrain.entity;

import java.io.Serializable;

public class XgmmEntity implements Serializable {

    public int code;

    public int getCode() {
        return code;
    }
}
