/*
 * Needs no backend. Each case goes to LogicUtils or orderInfoVO, and the returned string resource
 * id is resolved through the Robolectric application, so the text the screens would show is what
 * gets compared.
 */
package com.neusoft.szair.util;

import static org.junit.Assert.assertEquals;

import com.neusoft.szair.model.ordersearch.orderInfoVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ticket status texts and codes (LogicUtils) and order status texts (orderInfoVO) as the order and trip screens show them. */
@RunWith(RobolectricTestRunner.class)
public class StatusTextsTest {
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void ticketStatuses() {
        // Each row is status, text and code. Matching is case-sensitive, so lower-case open for
        // use falls to -- and -1 just like null. SUSPENDED and EXCHANGED get their own texts but
        // code -1.
        String[][] cases = {{"OPEN FOR USE", "可使用", "1"}, {"CHECKED IN", "已值机", "3"}, {"REFUNDED", "已退票", "4"},
                {"USED/FLOWN", "已使用", "5"}, {"VOID", "已作废", "5"}, {"LIFT/BOARDED", "已登机", "5"},
                {"SUSPENDED", "已挂起", "-1"}, {"EXCHANGED", "已改签", "-1"}, {"open for use", "--", "-1"}, {null, "--", "-1"}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], text(LogicUtils.getTicketStatusStringIdFromIBE(c[0])));
            assertEquals(c[0], c[2], LogicUtils.convertTicketStatus(c[0]));
        }
    }

    @Test
    public void orderStatuses() {
        // Each row is pay status, order status and text. Order status 0 reads 待支付 when unpaid but
        // 出票中 when paid, and 7 unpaid, 2 paid or 3 paid all read 已取消.
        String[][] cases = {{"0", "0", "待支付"}, {"0", "7", "已取消"}, {"1", "0", "出票中"}, {"1", "1", "已出票"},
                {"1", "4", "已退票"}, {"1", "2", "已取消"}, {"1", "3", "已取消"}};
        for (String[] c : cases) {
            orderInfoVO o = new orderInfoVO();
            o._PAY_STATUS = c[0];
            o._ORDER_STATUS = c[1];
            assertEquals(c[0] + "/" + c[1], c[2], text(o.getOrderStatusStrId()));
        }
    }
}
