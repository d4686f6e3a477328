/*
 * Groups three boolean flags set to true and four String constants as public static final values,
 * inlined by the compiler wherever they are used.
 */
package com.neusoft.szair.ui.funcity;

public class Configs {
    public static final boolean ORDER_HOME400 = true;
    public static final boolean ORDER_HIS = true;
    public static final boolean ORDER_2PAY = true;
    public static final String ORDER_FROM = "";
    public static final String ORDER_TO = "";
    public static final String MOBILE = "";
    public static final String SOURCES = "";
}
