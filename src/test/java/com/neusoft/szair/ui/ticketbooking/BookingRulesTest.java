/*
 * Covers booking rules at two levels. price() calls TicketBookingCtrl.calculateTicketPrice
 * directly with fixed taxes, while the screen tests build a booking through Phone from a logged-in
 * member and read totals, dialogs and the backend Store. id() makes ID numbers whose birth dates
 * turn added passengers into children or infants. The payment test edits the backend's PAYMENT
 * table and puts it back in finally, because the app keeps the switches beyond the test.
 */
package com.neusoft.szair.ui.ticketbooking;

import static com.example.start.BookingJobsTest.pickDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.backend.Backend;
import com.example.backend.MemberOps;
import com.example.backend.OrderOps;
import com.example.backend.StartOps;
import com.example.backend.Store;
import com.example.start.OrderJobsTest;
import com.example.start.Phone;
import com.neusoft.szair.control.TicketBookingCtrl;
import com.neusoft.szair.model.soap.SOAPConstants;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules booking rests on: fares and taxes by passenger type and cabin, round-trip dates, the payment switch. */
@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest {
    private Backend backend;
    private Store store;

    @Before
    public void up() throws IOException {
        backend = Backend.standard().start(0);
        store = backend.store();
        SOAPConstants.changeHost(backend.getHost());
    }

    @After
    public void down() {
        backend.stop();
    }

    /** adults, children, infants, cabin, its price, seats, discount; Y published price 2040 with 40 seats, taxes 20/10/50. */
    private static TicketBookingCtrl.TicketPrice price(int a, int c, int b, String cabin, int fare, int seats, int discount, int ySeats) {
        // The arguments are strings in the order calculateTicketPrice takes them. The last one is
        // the cabin's published price: 2650 for F and C, and the Y price 2040 for any other cabin.
        return TicketBookingCtrl.getInstance().calculateTicketPrice(a, c, b, "20", "10", "50", cabin, String.valueOf(fare),
                String.valueOf(seats), String.valueOf(discount), "2040", String.valueOf(ySeats), "FC".contains(cabin) ? "2650" : "2040");
    }

    /** Adults pay fare and taxes; children half a base rounded to tens plus child fuel; infants a tenth; the base and the child's cabin follow the cabin. */
    @Test
    public void fareRules() {
        // Adult: 2650 + 20 + 50 = 2720. Child: 2650 / 2 = 1325, rounded to 1330, plus 10 = 1340.
        // Infant: 2650 / 10 = 265, rounded to 270, with no tax.
        TicketBookingCtrl.TicketPrice p = price(1, 1, 1, "C", 2650, 8, 100, 40);
        assertEquals("4330", p._TOTAL_PRICE); // 2720 + 1340 (C published 2650) + 270
        assertEquals("C", p._CLD_CLASS_CODE);
        // Eight adults and a child need nine seats but the cabin has eight, which gives code 2.
        // The same code comes back below when the child's Y cabin has no seats.
        assertEquals("2", price(8, 1, 0, "C", 2650, 8, 100, 40)._CODE);
        // Each adult pays 1430 + 70 = 1500. The child pays half of Y 2040, which is 1020, plus 10,
        // and is placed in Y.
        p = price(2, 1, 0, "H", 1430, 15, 70, 40);
        assertEquals("4030", p._TOTAL_PRICE); // 2 x 1500 + 1030 (Y published 2040)
        assertEquals("Y", p._CLD_CLASS_CODE);
        assertEquals("2", price(1, 1, 0, "H", 1430, 15, 70, 0)._CODE);
        // Here the Q fare 820 is below half the Y price (1020), so the child stays in Q at 820 +
        // 10.
        p = price(1, 1, 0, "Q", 820, 8, 40, 40);
        assertEquals("1720", p._TOTAL_PRICE); // 890 + 830 (twice the Q fare)
        assertEquals("Q", p._CLD_CLASS_CODE);
        // With one Q seat the adult takes it and the child moves to Y at 1030, giving 890 + 1030.
        p = price(1, 1, 0, "Q", 820, 1, 40, 40);
        assertEquals("1920", p._TOTAL_PRICE); // Q full: the child flies Y
        assertEquals("Y", p._CLD_CLASS_CODE);
        assertEquals("4", price(1, 1, 0, "P", 500, 8, 30, 40)._CODE);
        assertEquals("3", price(1, 0, 1, "A", 500, 8, 30, 40)._CODE);
    }

    /** An ID card number of someone born that day (with its check character). */
    private static String id(LocalDate birth) {
        // The 17 digits are region 110101, the birth date as yyyyMMdd and sequence 123. Each digit
        // is weighted and the sum modulo 11 indexes the table. For the prefix 11010119900101123
        // the sum is 126, 126 % 11 = 5, and index 5 of the table is '7'.
        String s = "110101" + birth.format(DateTimeFormatter.BASIC_ISO_DATE) + "123";
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * w[i];
        }
        return s + "10X98765432".charAt(sum % 11);
    }

    /**
     * Leaves the member inside the booking of the second listed flight, after opening the
     * passenger picker and tapping 暂不使用.
     */
    private static Phone booking() {
        Phone p = OrderJobsTest.member();
        p.row("moreGridview", 0);
        p.tap("查询");
        p.row("flight_listview", 1);
        p.tap("预订");
        p.tap("添加乘机人");
        p.tap("暂不使用");
        return p;
    }

    private static void addPassenger(Phone p, String name, String id) {
        p.tap("add_Flight_Button");
        p.type("addNameEditText", name);
        p.type("addCredentialEditText", id);
        p.tap("sureAddButton");
    }

    /**
     * The code is read from the store only after the send button and its confirmation, because it
     * exists only once the backend has issued it.
     */
    private String submit(Phone p) {
        p.tap("contactCaptchaButton");
        p.tap("确定");
        p.type("contactCaptchaEdit", MemberOps.lastCaptcha(store, "13912345678"));
        return p.tap("提交订单");
    }

    /** Adult, child and infant with insurance on the H fare: the booking screen's total. */
    @Test
    public void familyTotal() {
        Phone p = booking();
        addPassenger(p, "王小明", id(LocalDate.now().minusYears(7)));
        addPassenger(p, "王宝宝", id(LocalDate.now().minusMonths(10)));
        p.tap("王小明");
        p.tap("李娜");
        p.tap("sureDeleteButton");
        // The infant's 200 is a tenth of the Y price 2040, which is 204, rounded to tens.
        String s = p.tap("insurance30Radio");
        assertTrue(s, s.contains("[totalPriceText] ￥2760")); // 1500 + 1030 + 200 + 30
    }

    /** Children alone pay half the Y published price plus child fuel, confirmed in a dialog before the order. */
    @Test
    public void childrenAlone() {
        Phone p = booking();
        addPassenger(p, "王小明", id(LocalDate.now().minusYears(7)));
        p.tap("sureDeleteButton");
        // A child-only order first shows its 1030 in a dialog, and the dialog's left button goes
        // on to payment.
        String s = submit(p);
        assertTrue(s, s.contains("￥1030"));
        s = p.tap("alterTicketDialogLeftButton");
        assertTrue(s, s.contains("PaymentActivity") && s.contains("[orderAmountText] ￥1030"));
        // Reads the order number off the payment screen to look up the stored order and check that
        // its passenger is type 1.
        String no = ((android.widget.TextView) p.top().findViewById(com.renrilin.sz.R.id.orderNumText)).getText().toString();
        assertEquals("1", OrderOps.find(store, no).passengers.get(0).type);
    }

    /** A one-way pick carries over; the return follows the outbound until picked, then stays unless overtaken. */
    @Test
    public void roundTripDates() {
        Phone p = new Phone();
        p.tap("跳过");
        p.tap("网上订票");
        LocalDate d = LocalDate.now().plusDays(4);
        p.tap("dateText");
        pickDay(p, d);
        String s = p.tap("单程");
        // Tapping 单程 shows both dates: the outbound d picked earlier carries over and the return
        // becomes d + 1.
        assertTrue(s, s.contains("[out_way_Text] " + d) && s.contains("[back_way_Text] " + d.plusDays(1)));
        // Moving the outbound to d + 2 moves the unpicked return to d + 3. Once the return is
        // picked as d + 6, an earlier outbound of d + 1 leaves it alone, but an outbound of d + 8
        // passes it and the return becomes d + 9.
        p.tap("go_Layout");
        assertTrue(pickDay(p, d.plusDays(2)).contains("[back_way_Text] " + d.plusDays(3)));
        p.tap("back_layout");
        assertTrue(pickDay(p, d.plusDays(6)).contains("[back_way_Text] " + d.plusDays(6)));
        p.tap("go_Layout");
        assertTrue(pickDay(p, d.plusDays(1)).contains("[back_way_Text] " + d.plusDays(6)));
        p.tap("go_Layout");
        assertTrue(pickDay(p, d.plusDays(8)).contains("[back_way_Text] " + d.plusDays(9)));
    }

    private void switches(String alipay, String weixin) {
        for (String[] r : store.table("PAYMENT")) {
            // Column 1 names the method and column 2 holds its switch. Rows for any other method
            // keep their value.
            r[2] = "ALIPAY".equals(r[1]) ? alipay : "WEIXIN".equals(r[1]) ? weixin : r[2];
        }
        StartOps.touch(store, "PAYMENT_SWITCH_ANDROID");
    }

    /** Only methods switched exactly "open" are offered; card payment always is. */
    @Test
    public void paymentSwitch() {
        // OPEN in capitals does not match open, so WeChat is hidden along with the closed Alipay.
        switches("close", "OPEN");
        try {
            Phone p = OrderJobsTest.member();
            p.row("moreGridview", 5);
            p.row("orderManagementList", 1);
            String s = p.tap("btn1");
            assertTrue(s, s.contains("PaymentActivity") && s.contains("信用卡支付"));
            assertFalse(s, s.contains("zhifubao_pay") || s.contains("weixin_pay"));
        } finally {
            // Runs even when an assertion fails; otherwise the closed switches would reach later
            // tests.
            switches("open", "open");
            new Phone(); // the app keeps its switches between runs: the splash takes the open ones back
        }
    }
}
