/*
 * These fields are static and shared across the whole process, so a value set by one screen
 * persists until other code overwrites it.
 */
package com.renrilin.sz.api;

import com.renrilin.sz.model.OrderDetailModel;
import com.renrilin.sz.model.OrderListModel;

/**
 * 主要标记是否需要刷新当前页面
 */
public class Reflesh {
    public static String tag;//页面标记
    public static boolean isNeedReflesh = false;// 是否需要刷新页面
    public static boolean isFromOrder = false;// 是否从订单界面进入首页
    public static OrderListModel flightModel;
    public static OrderDetailModel orderDetail;
}
