package com.neusoft.szair.ui.ticketbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.backend.Backend;
import com.example.backend.OrderOps;
import com.example.start.Phone;
import com.neusoft.szair.model.soap.SOAPConstants;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying an unpaid order by Alipay and by WeChat: the wallets answer unpaid, the app shows its failure, the order stays unpaid. */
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
        Phone p = new Phone();
        p.tap("跳过");
        p.tap("登录/注册");
        p.type("username", "13800138000");
        p.type("password", "123456");
        p.tap("login_loginBtn");
        p.row("moreGridview", 5);
        p.row("orderManagementList", 1);
        assertTrue(p.tap("btn1").contains("[orderNumText] 6000000002"));
        String s = p.tap("zhifubao_pay");
        assertTrue(s, s.contains("PaymentActivity") && s.contains("toast: 支付失败"));
        s = p.tap("weixin_pay");
        assertTrue(s, s.contains("PaymentActivity") && s.contains("toast: 支付失败"));
        p.tap("headTitleBackButton");
        p.tap("确定");
        assertTrue(p.back().contains("6000000002 | 待支付"));
        s = p.row("orderManagementList", 1);
        assertTrue(s, s.contains("[tv_order_status] 待支付") && s.contains("[btn1] 支付"));
        assertEquals("0", OrderOps.find(backend.store(), "6000000002").payStatus);
    }
}
