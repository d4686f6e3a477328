/*
 * Handler message codes: RQF_PAY is 1 and RQF_INSTALL_CHECK is 2, both offsets from BASE_ID.
 */
package com.neusoft.szair.ui.alipay;

/**
 * Handler的消息控制变量
 *
 */
public final class AlixId
{
    public static final int BASE_ID = 0;

    /**
     * 调起支付
     */
    public static final int RQF_PAY = BASE_ID + 1;

    /**
     * 检测安装
     */
    public static final int RQF_INSTALL_CHECK = BASE_ID + 2;

}
