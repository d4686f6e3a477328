/*
 * Opens the member's order list, pays unpaid order 6000000002 by Alipay and then by WeChat, and
 * checks that each attempt ends in a failure toast while the app stays on PaymentActivity.
 */
package com.neusoft.szair.ui.ticketbooking;

import static org.junit.Assert.assertTrue;

import com.example.backend.Backend;
import com.example.start.OrderJobsTest;
import com.example.start.Phone;
import com.neusoft.szair.model.soap.SOAPConstants;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying an unpaid order by Alipay and by WeChat: the wallets answer unpaid and the app shows its failure. */
@RunWith(RobolectricTestRunner.class)
public class PaymentUnpaidTest {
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

    @Test
    public void alipayAndWeixinFailLeaveOrderUnpaid() {
        Phone p = OrderJobsTest.member();
        p.row("moreGridview", 5);
        p.row("orderManagementList", 1);
        // Confirms that row 1 is order 6000000002 before the payment taps that follow.
        assertTrue(p.tap("btn1").contains("[orderNumText] 6000000002"));
        String s = p.tap("zhifubao_pay");
        assertTrue(s, s.contains("PaymentActivity") && s.contains("toast: 支付失败"));
        // The second attempt runs on the same PaymentActivity, which is still open after the first
        // failure.
        s = p.tap("weixin_pay");
        assertTrue(s, s.contains("PaymentActivity") && s.contains("toast: 支付失败"));
    }
}
