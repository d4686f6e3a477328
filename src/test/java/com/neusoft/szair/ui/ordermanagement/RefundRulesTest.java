/*
 * Tests refund rules on order 6000000001 as fetched from a fresh backend. paidOrder reads it
 * through OrderManageCtrl, the test alters the returned object, and open hands it to a screen as
 * the order_info extra. The screen tests tap through Phone and read toasts, dialogs and the top
 * activity from the screen text. The last test calls TicketRefundCtrl directly and then checks the
 * Store.
 */
package com.neusoft.szair.ui.ordermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.backend.Backend;
import com.example.backend.OrderOps;
import com.example.start.Calls;
import com.example.start.Phone;
import com.neusoft.szair.control.OrderManageCtrl;
import com.neusoft.szair.control.TicketRefundCtrl;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.returnticket.returnTicketIdentifyVO;
import com.neusoft.szair.model.returnticket.returnTicketResultVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.newui.OrderDetailActivityNew;

import java.io.IOException;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Who may refund: the order detail's refund button, the refund screen's child rule, the refusal the refund call passes on. */
@RunWith(RobolectricTestRunner.class)
public class RefundRulesTest {
    private Backend backend;

    @Before
    public void up() throws IOException {
        backend = Backend.standard().start(0);
        SOAPConstants.changeHost(backend.getHost());
    }

    @After
    public void down() {
        backend.stop();
    }

    /** The paid order 6000000001 (张伟, 李娜) as the app reads it. */
    private static orderInfoVO paidOrder() {
        // Fetched again for each case because the cases change the object. The cast throws if the
        // call returns a SOAPException instead of an order.
        return (orderInfoVO) Calls.<orderInfoVO>await(
                cb -> OrderManageCtrl.getInstance().queryOrderByOrderNo("6000000001", "13800138000", cb));
    }

    private static Phone open(Class<?> screen, orderInfoVO order) {
        return new Phone(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order_info", order));
    }

    @Test
    public void detailRefusesInfantsActivityFaresAndOffersNoticeForReturnTrips() {
        orderInfoVO o = paidOrder();
        // Index 1 is 李娜. Type 2 makes her an infant, which the refund button refuses.
        o._PASSENGERS.get(1)._PASSENGER_TYPE = "2";
        assertTrue(open(OrderDetailActivityNew.class, o).tap("退票").contains("toast: 婴儿客票请联系客服办理退票"));

        o = paidOrder();
        o._IS_YLYW = "1";
        assertTrue(open(OrderDetailActivityNew.class, o).tap("退票").contains("toast: 活动舱位机票不支持在线退票"));

        o = paidOrder();
        o._HC_TYPE = "WF";
        // Each passenger gets a second copy of their first flight, so with HC_TYPE WF the order
        // has two segments. The button then shows the notice dialog and does not yet open
        // RefundActivity.
        o._PASSENGERS.forEach(p -> p._FLIGHT_INFO.add(p._FLIGHT_INFO.get(0)));
        String s = open(OrderDetailActivityNew.class, o).tap("退票");
        assertTrue(s, s.contains("退票后订单不可恢复") && !s.contains("RefundActivity"));

        // The unaltered order opens RefundActivity straight away, and its class name heads the
        // screen text.
        s = open(OrderDetailActivityNew.class, paidOrder()).tap("退票");
        assertTrue(s, s.startsWith("== " + RefundActivity.class.getName()));
    }

    @Test
    public void childCannotBeLeftAlone() {
        orderInfoVO o = paidOrder();
        o._PASSENGERS.get(1)._PASSENGER_TYPE = "1";
        Phone p = open(RefundActivity.class, o);
        // With only the adult 张伟 picked, the child 李娜 would be left on the order alone, so the
        // refusal dialog appears. Once it is closed and she is picked too, the same button shows
        // the confirmation instead.
        p.tap("张伟");
        String s = p.tap("sureRefundButton");
        assertTrue(s, s.contains("儿童不能单独退票，请与同行成人一起办理"));
        p.tap("alterTicketDialogLeftButton");
        p.tap("李娜");
        s = p.tap("sureRefundButton");
        assertTrue(s, s.contains("确认要退票吗") && !s.contains("儿童不能单独退票，请与"));
    }

    @Test
    public void refusalComesWithTheServersReason() {
        // Marks the coupon checked in directly in the store, without going through the app, before
        // the refund is asked for.
        OrderOps.coupon(backend.store(), "4790000000011").ticket.status = OrderOps.CHECKED_IN;
        returnTicketIdentifyVO t = new returnTicketIdentifyVO();
        t._FLIGHT_SEGMENT = "0";
        t._PASSENGER_ID = "1";
        t._TICKET_NO = "4790000000011";
        Object r = Calls.<returnTicketResultVO>await(cb -> TicketRefundCtrl.getInstance().returnTicket("6000000001", Collections.singletonList(t), cb));
        assertTrue(String.valueOf(r), r instanceof SOAPException && ((SOAPException) r).getErrorMsg().contains("请先取消值机"));
        // The refusal leaves the coupon's status unchanged.
        assertEquals(OrderOps.CHECKED_IN, OrderOps.coupon(backend.store(), "4790000000011").ticket.status);
    }
}
