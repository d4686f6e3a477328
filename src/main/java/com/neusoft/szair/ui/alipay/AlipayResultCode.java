package com.neusoft.szair.ui.alipay;

/**
 * 支付结果代码
 */
public final class AlipayResultCode
{
    /**
     * 钱包余额不足
     */
    public static final int ERROR_CODE_NO_MONEY = 1;

    /**
     * 未安装钱包客户端
     */
    public static final int ERROR_CODE_NO_WALLET = 2;

    /**
     * 钱包不支持快捷支付
     */
    public static final int ERROR_CODE_NO_SHORT_PAY = 3;

    /**
     * 钱包客户端版本过低
     */
    public static final int ERROR_CODE_WALLET_VERSION_INSUFFICIENT = 4;

    /**
     * 无效的支付金额
     */
    public static final int ERROR_CODE_INVALID_MONEY = 5;

    /**
     * 未绑定快捷账户
     */
    public static final int ERROR_CODE_NON_BINDED = 6;

    /**
     * 该交易已支付
     */
    public static final int ERROR_CODE_ALREADY_PAIED = 7;

    /**
     * 快捷账户限额超限
     */
    public static final int ERROR_CODE_BEYOND_LIMIT = 8;

    /**
     * 访问钱包RMI接口失败
     */
    public static final int ERROR_CODE_RMI_FAILURE = 9;

    /**
     * 获取支付信息错误
     */
    public static final int ERROR_CODE_GET_INFO_FAILURE = 16;

    /**
     * 支付失败
     */
    public static final int ERROR_CODE_PAY_FAILURE = 17;

}
