/*
 * Builds vipContact objects from add-contact and update-contact requests by copying only the
 * consignee and mobile fields; every other field of the new vipContact keeps its default value.
 */
package com.neusoft.szair.ui.ticketbooking;

import com.neusoft.szair.model.membercontract.addContactReqVO;
import com.neusoft.szair.model.membercontract.updateContactReqVO;
import com.neusoft.szair.model.membercontract.vipContact;

/*
 * Contact 与 vipContact 之间转换的辅助工具类
 */
public class ContactUtil {

    /**
     * 把AddContactReqVO对象copy到vipContact对象中
     */
    public static vipContact copyFromAddContactReqVO(addContactReqVO addContactReq) {

        // The request must not be null; a new vipContact is created on each call, so results from
        // separate calls never share an instance.
        vipContact _vipContact = new vipContact();
        _vipContact._CONSIGNEE = addContactReq._CONSIGNEE;

        _vipContact._MOBILE = addContactReq._MOBILE;

        return _vipContact;
    }

    /**
     * 把updateContactReqVO对象copy到vipContact对象中
     */
    public static vipContact copyFromUpdateContactReqVO(updateContactReqVO updateContactReq) {

        vipContact _vipContact = new vipContact();
        _vipContact._CONSIGNEE = updateContactReq._CONSIGNEE;

        _vipContact._MOBILE = updateContactReq._MOBILE;

        return _vipContact;
    }
}
