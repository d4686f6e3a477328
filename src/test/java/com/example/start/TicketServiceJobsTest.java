/*
 * Tests flight status, airport weather, e-ticket validation and online date change by driving a
 * Phone against a backend. That backend is seeded with a sample member whose paid order is
 * 6000000001. Ticket numbers are read from that order, and SMS codes come from the backend's
 * store. Date-change tests check the order's coupons afterwards to see whether a ticket actually
 * moved. Calendar picking and the logged-in member phone come from BookingJobsTest and
 * OrderJobsTest.
 */
package com.example.start;

import static com.example.start.BookingJobsTest.pickDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.example.backend.Backend;
import com.example.backend.MemberOps;
import com.example.backend.OrderOps;
import com.example.backend.Store;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.renrilin.sz.R;

import java.io.IOException;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ticket service jobs: flight status and airport weather, e-ticket validation, date change. */
@RunWith(RobolectricTestRunner.class)
public class TicketServiceJobsTest {
    private Backend backend;
    private Store store;

    @Before
    public void up() throws IOException {
        // The weather screen reads its host once per run: keep the port it was given first.
        String w = System.getProperty("szair.weather.host");
        // The greedy pattern removes everything up to the last colon, so "localhost:5000" restarts
        // the backend on port 5000. The first run has no property yet and uses port 0.
        backend = Backend.standard().start(w == null ? 0 : Integer.parseInt(w.replaceAll(".*:", "")));
        // The first run records its host here. Later tests reuse that port because the weather
        // screen reads the host only once.
        System.setProperty("szair.weather.host", backend.getHost());
        store = backend.store();
        SOAPConstants.changeHost(backend.getHost());
    }

    @After
    public void down() {
        backend.stop();
    }

    /** Ticket number of passenger i of the sample member's paid order. */
    private String ticket(int i) {
        // This returns the first ticket of passenger i on order 6000000001.
        return OrderOps.find(store, "6000000001").passengers.get(i).tickets.get(0).no;
    }

    /** Flight status without login: by route, detail, weather, follow and unfollow; a bad flight number is refused. */
    @Test
    public void flightStatusAnonymous() {
        Phone p = new Phone();
        p.tap("跳过");
        p.tap("航班动态");
        p.tap("flightdynamic_airportchaxun_arrivecity");
        p.type("booking_selectcity_autotv", "shanghai");
        p.row("booking_selectcity_listview", 0);
        p.tap("ll_startdate");
        // Tomorrow's date is used, and the followed-flights list later shows this same date.
        LocalDate d = LocalDate.now().plusDays(1);
        pickDay(p, d);
        String s = p.tap("flight_chaxun_btn");
        assertTrue(s, s.contains("深圳-上海") && s.contains("列表 4 行") && s.contains("XY9213 | 10:30 | 12:45"));
        s = p.row("flightdynamic_listpage_lv", 1);
        // Row 1 opens XY9213's detail, which names its previous flight XY9218 from Shanghai.
        assertTrue(s, s.contains("[headTitleTextView] XY9213") && s.contains("前序航班XY9218（上海-深圳）"));
        assertTrue(p.tap("btn_follow").contains("toast: 关注成功"));
        s = p.tap("ll_weather_to");
        assertTrue(s, s.contains("AirportWeatherActivity") && s.contains("[tv_city] 上海") && s.contains("℃~"));
        p.back();
        p.back();
        // Three back steps return to the flight-status screen, where 我的关注 is.
        p.back();
        s = p.tap("我的关注");
        assertTrue(s, s.contains("深圳-上海 | " + d + " | XY9213"));
        p.row("myguanzhu_lv", 0);
        // Tapping follow again unfollows the flight, and the button goes back to 关注航班.
        assertTrue(p.tap("btn_follow").contains("[btn_follow] 关注航班"));
        p.back();
        p.tap("按航班号");
        // With no flight number entered, the query is refused.
        assertTrue(p.tap("flight_chaxun_btn").contains("toast: 请输入正确的航班号"));
    }

    /** Flight status logged in: by flight number, follow as the member, the member's followed flights. */
    @Test
    public void flightStatusMember() {
        Phone p = OrderJobsTest.member();
        // Row 3 of the member home's grid opens flight status.
        p.row("moreGridview", 3);
        p.tap("按航班号");
        p.type("flightdynamic_airchaxun_airnumber", "XY9101");
        String s = p.tap("flight_chaxun_btn");
        assertTrue(s, s.contains("列表 1 行") && s.contains("XY9101 | 09:30 | 12:45"));
        p.row("flightdynamic_listpage_lv", 0);
        assertTrue(p.tap("btn_follow").contains("[btn_follow] 取消关注"));
        p.back();
        p.back();
        // The sample member's XY9101 flight is followed under today's date.
        assertTrue(p.tap("我的关注").contains("深圳-北京 | " + LocalDate.now() + " | XY9101"));
    }

    /** A valid ticket of each passenger; a bad number format; a ticket under another name. */
    @Test
    public void ticketValidation() {
        Phone p = new Phone();
        p.tap("跳过");
        // Row 7 of the grid opens ticket validation.
        p.row("moreGridview", 7);
        p.type("ticketCheckName", "张伟");
        p.type("ticketCheckNum", "479-00000");
        assertTrue(p.tap("confirmButton").contains("票号格式不正确"));
        // 确定 closes the result dialog, and the field values stay for the next try.
        p.tap("确定");
        p.type("ticketCheckNum", ticket(0));
        assertTrue(p.tap("confirmButton").contains("验证成功，为有效客票"));
        p.tap("确定");
        p.type("ticketCheckName", "李娜");
        p.type("ticketCheckNum", ticket(1));
        assertTrue(p.tap("confirmButton").contains("验证成功，为有效客票"));
        p.tap("确定");
        // The name is still 李娜 but ticket 0 belongs to 张伟, so validation fails.
        p.type("ticketCheckNum", ticket(0));
        assertTrue(p.tap("confirmButton").contains("验证失败"));
    }

    /** Date change by ticket number: a wrong SMS code, both passengers, a wrong ID tail, a dearer flight to pay (unpaid). */
    @Test
    public void dateChangeByTicket() {
        Phone p = new Phone();
        p.tap("跳过");
        p.row("moreGridview", 2);
        p.tap("在线改期");
        // The first three characters of the ticket number are dropped, and only the rest is
        // entered.
        p.type("et_ticket_no", ticket(0).substring(3));
        p.tap("btn_get_check_code");
        p.type("et_check_code", "000000");
        assertTrue(p.tap("btn_next").contains("toast: 验证码错误"));
        // This is the last code the backend recorded for the member's phone.
        p.type("et_check_code", MemberOps.lastCaptcha(store, "13800138000"));
        String s = p.tap("btn_next");
        assertTrue(s, s.contains("[tv_name] 张伟") && s.contains("[tv_name] 李娜"));
        p.tap("cb_person_is_select");
        // A type by id hits the first row, so 张伟's field gets a wrong tail. 李娜's row is reached
        // through the second child of ll_peer.
        p.type("et_id_last_three", "999");
        p.tap("李娜");
        ViewGroup rows = p.top().findViewById(R.id.ll_peer);
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_id_last_three)).setText("324");
        assertTrue(p.tap("btn_changedate").contains("toast: 客票号、姓名或证件号后三位不符"));
        // Once the first row's tail is correct, the change goes ahead.
        p.type("et_id_last_three", "237");
        p.tap("btn_changedate");
        p.tap("查询");
        // Row 2 is a dearer flight, and the difference of 300 must be paid.
        p.row("flight_listview", 2);
        s = p.tap("预订");
        assertTrue(s, s.contains("[tv_flight_no2] XY9109") && s.contains("[tv_total_price] 300") && s.contains("[btn_pay] 支付"));
        s = p.tap("btn_pay");
        assertTrue(s, s.contains("PaymentActivity") && s.contains("[orderAmountText] ￥300"));
        p.tap("信用卡支付");
        p.tap("orderBankHideLayout");
        p.row("chooseList", 1);
        p.type("bankNumEditText", "4111111111111111");
        p.type("bankValidityEditText2", "1228");
        p.type("bankCvvEditText2", "123");
        p.type("payerName", "张伟");
        p.type("bankVoucherNumEditText", "110101199001011237");
        p.type("bankPhoneEditText", "13800138000");
        assertTrue(p.tap("surePaymentButton").contains("toast: 银行未确认扣款"));
        // The bank did not confirm, so the order's first segment is still XY9101 and the change
        // did not take.
        assertEquals("XY9101", OrderOps.find(store, "6000000001").segments.get(0).flightNo);
    }

    /** Date change by name and ID: the holder's ticket moves free of charge to a cheaper fare three days on. */
    @Test
    public void dateChangeByNameAndId() {
        // The ticket number is read before the change, and the coupon is looked up by it
        // afterwards.
        String t = ticket(1);
        Phone p = new Phone();
        p.tap("跳过");
        p.row("moreGridview", 2);
        p.tap("在线改期");
        p.tap("rg_use_id_no");
        p.type("et_name", "李娜");
        p.type("et_id_no", "110101199203154324");
        // Searching by name and ID needs a flight date first.
        assertTrue(p.tap("btn_next").contains("toast: 请选择航班日期"));
        p.tap("et_date");
        pickDay(p, LocalDate.now().plusDays(1));
        p.tap("et_start_city");
        p.tap("深圳");
        p.tap("et_end_city");
        p.tap("北京");
        String s = p.tap("btn_next");
        assertTrue(s, s.contains("XY9101 | 深圳-北京"));
        p.tap("btn_get_check_code");
        p.type("et_check_code", MemberOps.lastCaptcha(store, "13800138000"));
        s = p.tap("btn_next");
        // Since the search used 李娜's own ID, she is shown as the holder.
        assertTrue(s, s.contains("[tv_is_self] 证件持有人"));
        p.tap("李娜");
        p.tap("btn_changedate");
        p.tap("dateText");
        LocalDate d = LocalDate.now().plusDays(3);
        pickDay(p, d);
        p.tap("查询");
        p.row("flight_listview", 3);
        s = p.tap("预订");
        // The cheaper fare needs no payment, so the button reads 确定 instead of 支付.
        assertTrue(s, s.contains("[tv_flight_no2] XY9107") && s.contains("[btn_pay] 确定"));
        p.tap("btn_pay");
        OrderOps.Coupon c = OrderOps.coupon(store, t);
        assertEquals("李娜", c.passenger.name);
        assertEquals("XY9107", c.segment.flightNo);
        assertEquals(d, c.segment.date);
        // Only 李娜's coupon moved, and 张伟's ticket still has XY9101.
        assertEquals("XY9101", OrderOps.coupon(store, ticket(0)).segment.flightNo);
    }
}
