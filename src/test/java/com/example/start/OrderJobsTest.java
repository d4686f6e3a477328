/*
 * Drives the app's order screens with Robolectric against a local backend started for each test,
 * and checks both the text the screens show and what the backend store holds afterwards. Before
 * any screen opens, each test starts a fresh backend on a free port and points the SOAP host at
 * it, so tests share no order state; the backend stops after each test. The member helper logs in
 * through the member tests' shared helpers. The tests then tap, type and pick rows on a Phone
 * object, and assert on the screen text each action returns.
 */
package com.example.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.example.backend.Backend;
import com.example.backend.OrderOps;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.funcity.WebBinder;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;
import com.renrilin.sz.R;

import java.io.IOException;
import java.time.LocalDateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Order jobs: orders, the query without login, refunds, notices, customer service and web pages. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * A new one for each test; it holds the store whose orders the tests read and also change
     * directly.
     */
    private Backend backend;

    @Before
    public void up() throws IOException {
        // Port 0 lets the backend choose a free port, so the host has to be read from it after
        // start.
        backend = Backend.standard().start(0);
        // This must run before any screen makes a call, or the app would talk to its default host
        // instead of this backend.
        SOAPConstants.changeHost(backend.getHost());
    }

    @After
    public void down() {
        // Stops the server started in up, so the next test gets its own port and a fresh store.
        backend.stop();
    }

    /** The member 13800138000 logged in on the home page. */
    public static Phone member() {
        // Logs in with the account that owns both test orders. Every test that needs a member goes
        // through here, so the login screen and credentials stay in one place.
        Phone p = MemberJobsTest.loginScreen();
        MemberJobsTest.login(p, "13800138000", "123456");
        return p;
    }

    /** Two orders; the unpaid one goes to payment, is refused once its time to pay is over; the paid one opens flight status. */
    @Test
    public void travelOrders() {
        Phone p = member();
        // Row 5 of the home grid opens the order list, which shows the unpaid order 6000000002 and
        // the issued order 6000000001.
        String s = p.row("moreGridview", 5);
        assertTrue(s, s.contains("6000000002 | 待支付") && s.contains("6000000001 | 已出票 | 张伟等 | 共2人"));
        p.row("orderManagementList", 1);
        s = p.tap("支付");
        assertTrue(s, s.contains("PaymentActivity") && s.contains("[orderNumText] 6000000002"));
        p.back();
        p.tap("alterTicketDialogLeftButton");
        // Moves the order's creation time back one hour in the store, so the pay deadline has
        // passed without any waiting. The same order that went to payment a moment ago is now
        // refused.
        OrderOps.find(backend.store(), "6000000002").created = LocalDateTime.now().minusHours(1);
        s = p.tap("支付");
        assertTrue(s, s.contains("OrderDetailActivityNew") && s.contains("订单已超过支付时限"));
        p.tap("alterTicketDialogLeftButton");
        // Going back reloads the list and shows that the refused payment left the order cancelled.
        s = p.back();
        assertTrue(s, s.contains("6000000002 | 已取消"));
        // Row 2 is the issued order; its tickets are still usable and it offers check-in.
        s = p.row("orderManagementList", 2);
        assertTrue(s, s.contains("4790000000011(可使用)") && s.contains("4790000000012(可使用)") && s.contains("办理值机"));
        s = p.tap("航班动态");
        assertTrue(s, s.contains("FlightDynamic_Listpage01Activity") && s.contains("XY9101"));
    }

    /** By order number and contact without login; a wrong contact finds nothing; the unpaid order is cancelled. */
    @Test
    public void orderWithoutLogin() {
        // No member helper here, so there is no session and the no-login query path is used.
        Phone p = new Phone();
        p.tap("跳过");
        p.row("moreGridview", 5);
        p.tap("exemptlogin");
        p.type("unLoginOrderNum", "6000000001");
        // This contact number is not on the order, so the query must answer with a "no orders"
        // toast and not the order.
        p.type("unLoginPhoneNum", "13900139000");
        String s = p.tap("confirmButton");
        assertTrue(s, s.contains("NoLoginOrderSearchActivity") && s.contains("toast: 暂无订单"));
        // Only the contact number changes; the order number typed earlier stays in its field.
        p.type("unLoginPhoneNum", "13800138000");
        s = p.tap("confirmButton");
        assertTrue(s, s.contains("[tv_order_status] 已出票") && s.contains("李娜") && s.contains("4790000000012"));
        p.back();
        // The phone field still holds the matching contact, so only the order number is swapped to
        // reach the unpaid order.
        p.type("unLoginOrderNum", "6000000002");
        s = p.tap("confirmButton");
        assertTrue(s, s.contains("[tv_order_status] 待支付"));
        p.tap("取消订单");
        s = p.tap("alterTicketDialogLeftButton");
        assertTrue(s, s.contains("[tv_order_status] 已取消") && !s.contains("[btn1]"));
        // The store records status "7" for the cancelled order, which shows the cancel reached the
        // backend and not just the screen.
        assertEquals("7", OrderOps.find(backend.store(), "6000000002").orderStatus);
    }

    /** Both passengers' tickets refunded; refunding with nobody chosen is refused. */
    @Test
    public void refund() {
        Phone p = member();
        p.row("moreGridview", 5);
        p.row("orderManagementList", 2);
        String s = p.tap("退票");
        assertTrue(s, s.contains("RefundActivity") && s.contains("[ ] 张伟") && s.contains("[ ] 李娜"));
        // Submitting before ticking any passenger must be refused with a toast and no fee dialog.
        s = p.tap("sureRefundButton");
        assertTrue(s, s.contains("toast: 请选择要退票的乘机人"));
        p.tap("张伟");
        p.tap("李娜");
        s = p.tap("sureRefundButton");
        assertTrue(s, s.contains("退票费"));
        // Confirming the fee dialog submits the refund, after which both passengers are shown as
        // no longer selectable.
        s = p.tap("alterTicketDialogLeftButton");
        assertTrue(s, s.contains("退票申请已提交") && s.contains("[ ] 张伟 (不可用)") && s.contains("[ ] 李娜 (不可用)"));
        p.tap("alterTicketDialogLeftButton");
        // Two backs return to the order list, which reloads and shows the order as refunded.
        p.back();
        s = p.back();
        assertTrue(s, s.contains("6000000001 | 已退票"));
        s = p.row("orderManagementList", 2);
        assertTrue(s, s.contains("4790000000011(已退票)") && s.contains("4790000000012(已退票)"));
    }

    /** Activities with banners, an activity page and its app hooks; customer service by phone and online. */
    @Test
    public void noticesServiceAndPages() {
        Phone p = new Phone();
        p.tap("跳过");
        // Row 10 of the home grid opens the activity notices, whose banner gallery has two
        // entries.
        String s = p.row("moreGridview", 10);
        assertTrue(s, s.contains("[gly_images_discount] 列表 2 行") && s.contains("会员专享") && s.contains("暑期亲子游特惠活动"));
        s = p.row("gly_images_discount", 1);
        // A banner opens an external VIEW intent on an activity page served from this backend's
        // host.
        assertTrue(s, s.contains("android.intent.action.VIEW http://" + backend.getHost() + "/szairMobileWS/page/activity/2.html"));
        s = p.tap("值机选座送打车优惠券");
        assertTrue(s, s.contains("ZhaoHangPayemnt") && s.contains("/szairMobileWS/page/activity/2.html"));
        WebView web = p.top().findViewById(R.id.zh_pay_webview);
        // Calls the page's WebViewClient directly, as a link click inside the page would. An
        // order-ticket hook with only origin, destination and one date starts no booking, so the
        // web activity stays on top.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jstoapp:orderticket:SZX:PEK:2030-01-02");
        assertTrue(p.settle().contains("ZhaoHangPayemnt"));
        // The longer form adds a second date and a trailing flag. This time booking opens, with
        // destination PEK and a round-trip flag that reads false from the intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jstoapp:orderticket:SZX:PEK:2030-01-02:2030-01-05:WF");
        assertTrue(p.settle().contains("TicketBookingActivity"));
        assertEquals("PEK", p.top().getIntent().getStringExtra(ZhaoHangPayemnt.KEY_DSTCITY));
        assertEquals(false, p.top().getIntent().getBooleanExtra(ZhaoHangPayemnt.KEY_HCTYPE, true));
        p.back();
        // The flight-management hook needs a session, so with nobody logged in it leads to the
        // login screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jstoapp:flightManage");
        assertTrue(p.settle().contains("LoginActivity"));
        // Three backs leave login, the web page and the notice list, returning home before
        // customer service is opened.
        p.back();
        p.back();
        p.back();
        p.tap("客服");
        p.tap("电话客服");
        s = p.tap("btn_call");
        // Phone service fires a CALL intent with a tel: URI.
        assertTrue(s, s.contains("android.intent.action.CALL tel:"));
        p.tap("客服");
        s = p.tap("在线客服");
        // Online service asks for login first. After login, the chat page URL carries the member's
        // name, mobile and uid from the backend's member record.
        assertTrue(s, s.contains("LoginActivity"));
        s = MemberJobsTest.login(p, "13800138000", "123456");
        assertTrue(s, s.contains("CustomerActivity") && s.contains("index.jsp?android=4&name=张伟&mobile=13800138000&uid=100001"));
    }

    /** Online service keeps the customer host's pages in its view and opens a link to another site in the browser. */
    @Test
    public void customerServiceLinks() {
        Phone p = new Phone();
        p.tap("跳过");
        p.tap("客服");
        p.tap("在线客服");
        // Logging in after choosing online service lands directly on the customer web activity.
        MemberJobsTest.login(p, "13800138000", "123456");
        WebView web = p.top().findViewById(R.id.customerWebview);
        String help = "http://" + SOAPConstants.WEB_CUSTOMER_HOST + "/szairWebsocket/help.jsp";
        // A URL on the customer host stays inside the web view, so the screen text shows it loaded
        // there.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, help);
        assertTrue(p.settle().contains("(网页) " + help));
        // A link to any other host goes to an external VIEW intent, while the view keeps showing
        // the help page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.example.com/news.html");
        String s = p.settle();
        assertTrue(s, s.contains("(网页) " + help) && s.contains("android.intent.action.VIEW http://www.example.com/news.html"));
    }

    /** The courier page from an order loads its address; the page's plugins answer it and its goBack closes it. */
    @Test
    public void courierPage() {
        Phone p = member();
        p.row("moreGridview", 5);
        p.row("orderManagementList", 1);
        String s = p.tap("打车服务");
        // The order's taxi service opens a web activity that loads the courier page address.
        assertTrue(s, s.contains("KuaidiActivity") && s.contains("(网页) http://m.vvipone.com/h5/order/order.html"));
        WebView web = p.top().findViewById(R.id.kuaideWebview);
        // The page reaches the app through the JavaScript interface registered as webBinder; the
        // test calls it as the page's script would.
        WebBinder binder = (WebBinder) shadowOf(web).getJavascriptInterface("webBinder");
        binder.invoke("getInitData", "{}");
        // Each plugin replies by loading a javascript: URL that calls onWebBinderEvent with the
        // plugin name and a result object, so the last loaded URL holds the answer. Code 0 marks
        // success.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .startsWith("javascript:onWebBinderEvent(\"getInitData\",{\"code\":0,\"data\":{"));
        binder.invoke("getLocation", "{}");
        // The location reply arrives later, so the looper must settle before the answer is loaded.
        p.settle();
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("深圳市"));
        binder.invoke("startAliMSPay", "{\"orderInfo\":\"partner=1\"}");
        p.settle();
        // With order info partner=1, the payment plugin answers code 0 with data "4000", which is
        // the result this test expects.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .startsWith("javascript:onWebBinderEvent(\"startAliMSPay\",{\"code\":0,\"data\":\"4000\""));
        // An unknown plugin name gets a code 404 reply, not an exception, and the reply is already
        // loaded without settling.
        binder.invoke("noSuchPlugin", "{}");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"code\":404"));
        // goBack closes the web activity and returns to the order detail screen.
        binder.invoke("goBack", "{}");
        assertTrue(p.settle().contains("OrderDetailActivityNew"));
    }
}
