/*
 * Holds global settings: the server base address picked by RUN_MODE and mutable static session
 * fields.
 */
package com.brilario.enterprisetrain;

public class Config {
    public static final String BASE_IP = "http://app.example";

    public static int RUN_MODE = 1;//1--正式模式进行访问相应的后台地址  ，0--测试 模式
    //测试地址
    public static final String TEST_IP = "";
    /**
     * Evaluated once at class load, so changing RUN_MODE later leaves USE_URL unchanged.
     */
    public static String USE_URL = RUN_MODE == 0 ? TEST_IP : BASE_IP;
    public static String Token = "";
    public static String UserId = "";
    public static String UserName = "";
    public static String UserZh = "";

}
