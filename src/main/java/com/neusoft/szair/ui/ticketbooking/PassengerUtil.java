/*
 * Static helpers that convert between the order's passenger record and the frequent-flyer record.
 * Only the passenger-to-frequent-flyer direction copies fields.
 */
package com.neusoft.szair.ui.ticketbooking;

import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.ordersave.passengerInfoVO;

public class PassengerUtil
{

    /**
     * 由常用乘机人VO生成乘机人VO（不复制任何字段）
     */
    public static passengerInfoVO copyFromFrequentFlyerVO(
            frequentFlyerVO frequentFlyer)
    {
        // frequentFlyer is never read, so any argument, null included, yields a new default
        // passengerInfoVO.
        passengerInfoVO passengerInfo = new passengerInfoVO();
        return passengerInfo;
    }

    /**
     * 将乘机人VO转为常用乘机人VO
     */
    public static frequentFlyerVO copyFrompassengerInfoVO(
            passengerInfoVO passengerInfoVO)
    {
        // Fills a new frequentFlyerVO from certificate type and number, passenger type (through
        // Integer.valueOf), delete and update flags, and name; all other fields keep their
        // defaults.
        frequentFlyerVO frequentFlyer = new frequentFlyerVO();
        // 证件类型
        frequentFlyer._DOC_TYPE = passengerInfoVO._CERT_TYPE;
        // 证件号
        frequentFlyer._DOC_NUM = passengerInfoVO._CERT_NO;
        // 乘客年龄分类
        frequentFlyer._PAX_TYPE = Integer.valueOf(passengerInfoVO._PASSENGER_TYPE);
        // 是否允许删除1, 允许0,不允许
        frequentFlyer._DELETE_ABLE = passengerInfoVO._DELETE_ABLE;
        // 是否允许更新1, 允许0,不允许
        frequentFlyer._UPDATE_ABLE = passengerInfoVO._UPDATE_ABLE;
        // 姓名
        frequentFlyer._SURNAME_CN = passengerInfoVO._PASSENGER_NAME;
        return frequentFlyer;
    }

}
