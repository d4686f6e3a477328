package com.neusoft.szair.ui.funcity;

/**
 *  常量定义
 */
public class Const {

    /**
     * 成功
     */
    public final static int CODE_SUCCESS = 0;
    /**
     * 超时
     */
    public final static int CODE_TIMEOUT = 1;
    /**
     * 数据为空
     */
    public final static int CODE_ERROR_NULL = 202;
    /**
     * 非法参数
     */
    public final static int CODE_ERROR_ILLIGAL_ARG = 203;
    /**
     * 找不到指定插件
     */
    public final static int CODE_ERROR_NO_SUCH_PLUGIN = 404;
    /**
     * 支付宝插件调用失败
     */
    public static final int ALIPAY_PLUGIN_CODE_FAILED = 6;
}
