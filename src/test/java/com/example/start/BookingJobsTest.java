/*
 * Drives the booking screens through a simulated phone against a local backend, one scenario per
 * test method. Before each test a fresh backend is started and the client's SOAP host is pointed
 * at it; after each test it is stopped, so rows a test edits in the store's FLIGHT table never
 * reach the next test. Each test steps the UI with Phone taps, typing and list-row picks, and
 * checks the screen text each step returns. Some tests then read orders, captchas and picture
 * codes straight from the store through the backend helpers. pickDay and tapIn are shared helpers
 * for the date picker and for views inside list rows.
 */
package com.example.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.backend.Backend;
import com.example.backend.BookingOps;
import com.example.backend.MemberOps;
import com.example.backend.OrderOps;
import com.example.backend.Store;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.datewidget2.DateActivity;
import com.neusoft.szair.ui.ticketbooking.TicketBookingActivity;
import com.renrilin.sz.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Booking jobs: search, round trip, other fares, domestic and international booking, voice search, card payment. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {
    /**
     * The results page shows the flight date as month and day only, so expected dates are
     * formatted the same way; for example, 2 March becomes "03-02".
     */
    static final DateTimeFormatter MD = DateTimeFormatter.ofPattern("MM-dd");
    private Backend backend;
    private Store store;

    @Before
    public void up() throws IOException {
        // Every test gets its own backend and store, which is what lets tests edit flight rows in
        // place without cleaning up.
        backend = Backend.standard().start(0);
        store = backend.store();
        // Sends the app's SOAP calls to this test's backend rather than to the default host.
        SOAPConstants.changeHost(backend.getHost());
    }

    @After
    public void down() {
        backend.stop();
    }

    /** In the date picker on top, scrolls to the day's month (as a finger would) and taps the day. */
    public static String pickDay(Phone p, LocalDate d) {
        ListView months = p.top().findViewById(R.id.lv_date);
        // Month headers read as a four-digit year, then 年, then a two-digit month, then 月; this
        // text must match the tv_month label exactly.
        String month = d.format(DateTimeFormatter.ofPattern("yyyy年MM月"));
        for (int i = 0; i < months.getCount(); i++) {
            // Each row is bound fresh with no recycled view, so rows below the screen can be
            // checked too.
            View row = months.getAdapter().getView(i, null, months);
            if (month.equals(((TextView) row.findViewById(R.id.tv_month)).getText().toString())) {
                // There is no break, so if several headers match, the last one is selected.
                months.setSelection(i);
            }
        }
        // Lets the selection scroll take effect before the day is looked up by its text.
        p.settle();
        // The current day is labelled 今天 instead of its number, so tapping today by its number
        // would find nothing.
        return p.tap(d.equals(LocalDate.now()) ? "今天" : String.valueOf(d.getDayOfMonth()));
    }

    /** Clicks a view of row n of a list (rows share their views' ids; a row below the screen is bound as the list would). */
    static String tapIn(Phone p, int list, int n, int view) {
        ListView l = p.top().findViewById(list);
        // Children cover only the visible rows, so list position n is shifted by the first visible
        // position; getChildAt gives null when the row is off screen.
        View row = l.getChildAt(n - l.getFirstVisiblePosition());
        (row != null ? row : l.getAdapter().getView(n, null, l)).findViewById(view).performClick();
        // Returns the screen text after the click has been handled.
        return p.settle();
    }

    /** A city pair that is one city is refused; picked city and day, the next and previous day. */
    @Test
    public void oneWaySearch() {
        Phone p = new Phone();
        p.tap("跳过");
        p.tap("网上订票");
        p.tap("airArriveAdressText");
        p.tap("深圳");
        // Arrival still equals the default departure city, so the search is refused with a toast.
        assertTrue(p.tap("查询").contains("toast: 出发城市和到达城市不能相同"));
        p.tap("airArriveAdressText");
        p.type("booking_selectcity_autotv", "shanghai");
        // Takes the first suggestion that the typed pinyin brings up.
        p.row("booking_selectcity_listview", 0);
        p.tap("dateText");
        LocalDate d = LocalDate.now().plusDays(3);
        assertTrue(pickDay(p, d).contains("[dateText] " + d));
        p.tap("公务舱");
        String s = p.tap("查询");
        assertTrue(s, s.contains("深圳-上海") && s.contains("[fly_date] " + d.format(MD)) && s.contains("列表 4 行")
                && s.contains("08:00 | 10:15 | XY9211") && s.contains("XY9217"));
        // Assumes the next day's list has XY9213, which the day before did not show in the checked
        // part.
        s = p.tap("后一天");
        assertTrue(s, s.contains("[fly_date] " + d.plusDays(1).format(MD)) && s.contains("XY9213"));
        assertTrue(p.tap("前一天").contains("[fly_date] " + d.format(MD)));
    }

    /** Outbound, then the return leg; the return picker refuses a day before the outbound. */
    @Test
    public void roundTrip() {
        Phone p = new Phone();
        p.tap("跳过");
        p.tap("网上订票");
        assertTrue(p.tap("单程").contains("往返"));
        // If the day two days ahead is the 1st of a month, outbound moves one day later. For
        // example, when now+2 falls on Feb 1, outbound becomes Feb 2, so out and the refused day
        // before it (Feb 1) share one month.
        LocalDate out = LocalDate.now().plusDays(LocalDate.now().plusDays(2).getDayOfMonth() == 1 ? 3 : 2);
        LocalDate back = out.plusDays(3);
        p.tap("go_Layout");
        pickDay(p, out);
        p.tap("back_layout");
        // A refused day leaves the date picker on top, so the returned screen still starts with
        // DateActivity.
        assertTrue(pickDay(p, out.minusDays(1)).startsWith("== " + DateActivity.class.getName()));
        String s = pickDay(p, back);
        assertTrue(s, s.contains("[out_way_Text] " + out) && s.contains("[back_way_Text] " + back));
        s = p.tap("查询");
        assertTrue(s, s.contains("深圳-北京") && s.contains("[fly_date] " + out.format(MD)));
        p.row("flight_listview", 0);
        s = p.tap("预订");
        assertTrue(s, s.contains("北京-深圳") && s.contains("[fly_date] " + back.format(MD)));
        // The return list has no later flights to move to.
        assertTrue(p.tap("后一天").contains("toast: 没有更多航班可查询"));
        p.row("flight_listview", 1);
        s = p.tap("预订");
        assertTrue(s, s.contains("BookingActivity") && s.contains("[tv_title] 去程") && s.contains("[tv_flight_no] XY9103")
                && s.contains("[tv_title] 返程") && s.contains("[tv_flight_no] XY9104") && s.contains("[tv_flight_date] " + back));
    }

    /** Round trip: a flight with only first class left shows its first-class fare, on the return list as on the outbound. */
    @Test
    public void roundTripFirstClassLeft() {
        // Column 9 of a FLIGHT row holds the seats per class; giving F eight seats and every other
        // class zero leaves only first class on both legs.
        for (String[] r : store.table("FLIGHT")) {
            if ("XY9109".equals(r[0]) || "XY9106".equals(r[0])) {
                r[9] = "F8,C0,Y0,B0,M0,H0,K0,L0,Q0";
            }
        }
        Phone p = new Phone();
        p.tap("跳过");
        p.tap("网上订票");
        p.tap("单程");
        String s = p.tap("查询");
        // 100折 is the full first-class fare, ¥3060, and 票量紧张 marks the scarce seats.
        assertTrue(s, s.contains("XY9109 | 空客333 | 活动舱 | 有餐食 | 票量紧张 | ¥3060 | 头等舱100折"));
        p.row("flight_listview", 0);
        s = p.tap("预订");
        assertTrue(s, s.contains("北京-深圳") && s.contains("XY9106 | 空客333 | 活动舱 | 有餐食 | 票量紧张 | ¥3060 | 头等舱100折"));
    }

    /** A flight with no aircraft type still shows its meal, fare and discount in its row. */
    @Test
    public void flightWithoutAircraftType() {
        for (String[] r : store.table("FLIGHT")) {
            if ("XY9101".equals(r[0])) {
                // Column 5 is cleared, and the row must still show the other fields with no gap
                // where the type was.
                r[5] = "";
            }
        }
        Phone p = new Phone();
        p.tap("跳过");
        p.tap("网上订票");
        String s = p.tap("查询");
        assertTrue(s, s.contains("09:30 | 12:45 | XY9101 | 有餐食 | ¥1430 | 经济舱70折"));
    }

    /** The booking page closed with back is no longer held among the open pages. */
    @Test
    public void closedPageReleased() throws Exception {
        Phone p = new Phone();
        p.tap("跳过");
        p.tap("网上订票");
        p.back();
        // The open-page list is a private field, so it is read by reflection.
        Field pages = SzAirApplication.class.getDeclaredField("mActivityList");
        pages.setAccessible(true);
        assertTrue(((List<?>) pages.get(SzAirApplication.getInstance())).stream().noneMatch(a -> a instanceof TicketBookingActivity));
    }

    /** Other economy fares of a flight, without the ones not yet sold this close to departure; book one. */
    @Test
    public void otherFares() {
        Phone p = new Phone();
        p.tap("跳过");
        p.tap("网上订票");
        p.tap("查询");
        p.row("flight_listview", 1);
        String s = p.tap("其他价格");
        // The list has four rows, but only H, M and Y are checked; K must be missing.
        assertTrue(s, s.contains("[other_price] 列表 4 行") && s.contains("H舱 | 预订 | ¥1430") && s.contains("M舱 | 预订 | ¥1630")
                && s.contains("Y舱 | 预订 | ¥2040") && !s.contains("K舱"));
        // Row 1 is the M fare; its rule link opens the change-fee text, and back returns to the
        // list.
        s = tapIn(p, R.id.other_price, 1, R.id.tv_rule);
        assertTrue(s, s.contains("改期收取票面价5%的费用"));
        p.back();
        s = tapIn(p, R.id.other_price, 1, R.id.ticket_book);
        // Booking row 1 prices M: fare ¥1630 plus ¥70 tax gives ¥1700.
        assertTrue(s, s.contains("BookingActivity") && s.contains("票价￥1630 + 税费￥70 = 合计￥1700"));
    }

    /** Two coupons for two passengers, a new contact, a wrong then the right SMS code, the order, payment. */
    @Test
    public void domesticBooking() {
        // The phone is shared with OrderJobsTest; grid item 0 opens booking from there.
        Phone p = OrderJobsTest.member();
        p.row("moreGridview", 0);
        p.tap("查询");
        p.row("flight_listview", 1);
        p.tap("预订");
        // Adding passengers first asks whether to use the electronic coupons held.
        assertTrue(p.tap("添加乘机人").contains("您有可使用的电子优惠券，是否使用？"));
        p.tap("使用");
        p.tap("chooseESecurityLayout");
        p.tap("securityItemCheck");
        // The second coupon row may be off screen, so it is ticked through tapIn instead of a tap
        // by id.
        tapIn(p, R.id.securityList, 1, R.id.securityItemCheck);
        assertTrue(p.tap("确定").contains("已选择2张电子优惠券"));
        p.tap("添加乘机人");
        p.tap("add_Flight_Button");
        p.type("addNameEditText", "王芳");
        p.type("addCredentialEditText", "440305199001011010");
        p.tap("sureAddButton");
        // Also ticks an existing saved passenger, so two passengers are booked.
        p.tap("李娜");
        String s = p.tap("sureDeleteButton");
        assertTrue(s, s.contains("[opportunityNameText] 王芳") && s.contains("[totalPriceText] ￥2900"));
        p.tap("选择联系人");
        p.tap("新增");
        p.type("edit_relation_name", "赵强");
        p.type("edit_relation_num", "13700137000");
        p.tap("add_relation_submit1");
        p.tap("赵强");
        // Picking the new contact fills the contact mobile field with the number just saved.
        assertTrue(p.tap("add_relation_sure").contains("[contactMobileEditText] ✎ \"13700137000\""));
        p.tap("contactCaptchaButton");
        p.tap("确定");
        p.type("contactCaptchaEdit", "000000");
        // A wrong code keeps the booking page and shows a toast; no order is made.
        assertTrue(p.tap("提交订单").contains("toast: 验证码错误，请重新输入"));
        // The code last sent to the contact's mobile is read from the store.
        p.type("contactCaptchaEdit", MemberOps.lastCaptcha(store, "13700137000"));
        s = p.tap("提交订单");
        assertTrue(s, s.contains("PaymentActivity") && s.contains("[orderAmountText] ￥2900"));
        String no = ((TextView) p.top().findViewById(R.id.orderNumText)).getText().toString();
        OrderOps.Order o = OrderOps.find(store, no);
        assertEquals("赵强", o.contactName);
        assertEquals("李娜", o.passengers.get(0).name);
        assertEquals("王芳", o.passengers.get(1).name);
        assertEquals("XY9101", o.segments.get(0).flightNo);
        // "0" is the unpaid state; cardPaymentFails checks the same value for an order still shown
        // as 待支付.
        assertEquals("0", o.payStatus);
    }

    /** Two passengers on a fare with one seat left: the stock notice shows and both passengers stay on the booking screen. */
    @Test
    public void passengersKeptWhenSeatsShort() {
        for (String[] r : store.table("FLIGHT")) {
            if ("XY9101".equals(r[0])) {
                // Leaves one seat in each listed class, fewer than the two passengers added below.
                r[9] = "C1,Y1,B1,M1,H1,K1,L1,Q1";
            }
        }
        Phone p = OrderJobsTest.member();
        p.row("moreGridview", 0);
        p.tap("查询");
        p.row("flight_listview", 1);
        p.tap("预订");
        p.tap("添加乘机人");
        p.tap("暂不使用");
        p.tap("add_Flight_Button");
        p.type("addNameEditText", "王芳");
        p.type("addCredentialEditText", "440305199001011010");
        p.tap("sureAddButton");
        p.tap("李娜");
        String s = p.tap("sureDeleteButton");
        // The total is ¥0 because no fare could be held, but both passengers stay listed.
        assertTrue(s, s.contains("toast: 该舱位剩余座位不足") && s.contains("[opportunityNameText] 李娜")
                && s.contains("[opportunityNameText] 王芳") && s.contains("[totalPriceText] ￥0"));
    }

    /** Adds an international passenger in the form on top of the passenger list. */
    private static void intlPassenger(Phone p, boolean child, String sur, String first, LocalDate birth, String doc) {
        p.tap("add_Flight_Button");
        if (child) {
            p.tap("addChildRadio");
        }
        p.type("addSurNameEditText", sur);
        p.type("addFirstNameEditText", first);
        p.tap("birthLayout");
        // Sets the birth date in the dialog, and button1 confirms it.
        p.date(birth.getYear(), birth.getMonthValue(), birth.getDayOfMonth());
        p.tap("button1");
        p.tap("countryLayout");
        // Takes the first country; the document type and issue place below are also the first
        // choice in each list.
        p.row("chooseList", 0);
        p.tap("credentialTypeLayout");
        p.row("chooseList", 0);
        p.type("addCredentialEditText", doc);
        p.tap("credentialValidityLayout");
        // Document validity is set about four years ahead, on 30 June, so it stays valid past the
        // flight date.
        p.date(LocalDate.now().getYear() + 4, 6, 30);
        p.tap("button1");
        p.tap("issueLayout");
        p.row("chooseList", 0);
        p.tap("sureAddButton");
    }

    /** Picture code (a wrong one first), international results, an adult and a child, the order. */
    @Test
    public void internationalBooking() {
        Phone p = OrderJobsTest.member();
        p.row("moreGridview", 0);
        p.tap("airArriveAdressText");
        // Switches the city list away from domestic cities, where 曼谷 is found.
        p.tap("国内");
        p.tap("曼谷");
        p.tap("查询");
        p.type("bookingCaptchaEdit3D", "x");
        String s = p.tap("button1");
        // A wrong picture code keeps the search page on top.
        assertTrue(s, s.startsWith("== com.neusoft.szair.ui.ticketbooking.TicketBookingActivity") && s.contains("toast: 图形验证码错误，请重新输入"));
        p.tap("查询");
        // The right code is read from the store.
        p.type("bookingCaptchaEdit3D", BookingOps.m3dCode(store));
        s = p.tap("button1");
        assertTrue(s, s.contains("InternationalResultActivity") && s.contains("XY8011 | ¥2080 | 税费￥420"));
        p.row("international_flight_listview", 0);
        s = p.tap("预订");
        // ¥2080 fare plus ¥420 tax gives ¥2500 for one adult.
        assertTrue(s, s.contains("InternationalBookingActivity") && s.contains("合计￥2500"));
        p.tap("添加乘机人");
        intlPassenger(p, false, "ZHANG", "WEI", LocalDate.of(1990, 1, 1), "E12345678");
        intlPassenger(p, true, "LI", "XIAOMING", LocalDate.now().minusYears(7), "E87654321");
        s = p.tap("sureDeleteButton");
        // The ¥4380 total less the adult's ¥2500 leaves ¥1880 for the child.
        assertTrue(s, s.contains("LI/XIAOMING") && s.contains("[totalPriceText] ￥4380"));
        p.tap("contactCaptchaButton");
        p.tap("确定");
        // Captcha sent to the mobile of the contact the member already has filled in.
        p.type("contactCaptchaEdit", MemberOps.lastCaptcha(store, "13912345678"));
        s = p.tap("提交订单");
        assertTrue(s, s.contains("PaymentActivity") && s.contains("[orderAmountText] ￥4380"));
        OrderOps.Order o = OrderOps.find(store, ((TextView) p.top().findViewById(R.id.orderNumText)).getText().toString());
        assertEquals("XY8011", o.segments.get(0).flightNo);
        assertEquals("M", o.segments.get(0).classCode);
        // Passenger 1 is the child, added second; its type is "1".
        assertEquals("1", o.passengers.get(1).type);
    }

    /** Voice search hears nothing and says so; on a round trip it is refused. */
    @Test
    public void voiceSearch() {
        Phone p = new Phone();
        p.tap("跳过");
        p.tap("网上订票");
        assertTrue(p.tap("voiceBtn").contains("没有检测到语音"));
        // Back dismisses the no-speech notice before switching to a round trip.
        p.back();
        p.tap("单程");
        assertTrue(p.tap("voiceBtn").contains("toast: 语音查询仅支持单程"));
    }

    /** The card gateways (Yeepay, then TFT) answer unpaid; a wrong card number is caught first; the order stays unpaid. */
    @Test
    public void cardPaymentFails() {
        Phone p = OrderJobsTest.member();
        // Grid item 5 opens order management; row 1 is the unpaid order 6000000002.
        p.row("moreGridview", 5);
        p.row("orderManagementList", 1);
        p.tap("btn1");
        String s = p.tap("信用卡支付");
        // Payer name and bank phone come prefilled from the member.
        assertTrue(s, s.contains("[payerName] ✎ \"张伟\"") && s.contains("[bankPhoneEditText] ✎ \"13800138000\""));
        p.tap("orderBankHideLayout");
        p.row("chooseList", 0);
        // This number differs from the accepted one below only in its last digit, and it is
        // refused before any gateway is called.
        p.type("bankNumEditText", "4111111111111112");
        assertTrue(p.tap("surePaymentButton").contains("toast: 请输入正确的信用卡卡号"));
        p.type("bankNumEditText", "4111111111111111");
        p.type("bankValidityEditText2", "1228");
        p.type("bankCvvEditText2", "123");
        assertTrue(p.tap("surePaymentButton").contains("toast: 银行未确认扣款，订单尚未支付"));
        p.tap("orderBankHideLayout");
        // Row 3 of the bank list goes to the second gateway, which fails in its own way.
        p.row("chooseList", 3);
        assertTrue(p.tap("surePaymentButton").contains("toast: 支付失败，请稍后重试"));
        p.tap("headTitleBackButton");
        // Leaving the payment page asks for confirmation first.
        p.tap("确定");
        // Back lands on the order list, where the order is still listed as awaiting payment.
        assertTrue(p.back().contains("6000000002 | 待支付"));
        assertEquals("0", OrderOps.find(store, "6000000002").payStatus);
    }
}
