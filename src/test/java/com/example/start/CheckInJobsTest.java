/*
 * Drives the check-in flows through the app's screens under Robolectric, against a `Backend` built
 * and started anew for every test. Each test starts a `Phone`, either as a visitor by tapping past
 * the first screen or as a member from `OrderJobsTest.member`. It then fills the check-in form
 * with `form` and asserts on the screen text each tap returns. Seat and check-in state lives in
 * the backend, so one passenger's seat shows as unavailable to the next. `checkInElsewhere` takes
 * a seat through `CheckInManageCtrl` without the UI, so `seatsFromOrder` can lose a seat between
 * drawing the map and confirming it.
 */
package com.example.start;

import static org.junit.Assert.assertTrue;

import com.example.backend.Backend;
import com.neusoft.szair.control.CheckInManageCtrl;
import com.neusoft.szair.model.checkinsubmit.checkInSubmitVO;
import com.neusoft.szair.model.checkinsubmit.returnCheckInVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.asynctask.ResponseCallback;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Check-in jobs: trip detail from the home card, online check-in and its cancellation, seats from an order. */
@RunWith(RobolectricTestRunner.class)
public class CheckInJobsTest {
    /**
     * Fresh for each test; stopped in `down`.
     */
    private Backend backend;

    @Before
    public void up() throws IOException {
        backend = Backend.standard().start(0);
        // Points the app's SOAP host at this test's backend before any screen is driven.
        SOAPConstants.changeHost(backend.getHost());
    }

    @After
    public void down() {
        backend.stop();
    }

    /** From the visitor home, the check-in form filled in up to the departure city and phone. */
    private static void form(Phone p, String name, boolean byTicket, String no, String mobile) {
        // Row 1 of the visitor home grid opens the check-in form.
        p.row("moreGridview", 1);
        p.type("flight_checkin_name", name);
        // With `byTicket`, the card field takes a ticket number instead of an ID number.
        if (byTicket) {
            p.tap("flight_num_card");
        }
        p.type("flight_checkin_card", no);
        // The departure city is picked by typing into the city search and taking the first row of
        // the matches.
        p.tap("airportLayout");
        p.type("booking_selectcity_autotv", "深圳");
        p.row("booking_selectcity_listview", 0);
        p.type("flight_checkin_phone", mobile);
        // Ticks the check-in notice. Without it, "下一步" only shows a toast, as `tripDetail` shows.
        p.tap("starryRadio");
    }

    /** The trip card's detail offers check-in while the ticket is open, then other buttons once checked in. */
    @Test
    public void tripDetail() {
        // A logged-in member whose home trip card holds an open ticket.
        Phone p = OrderJobsTest.member();
        String s = p.tap("ll_route1");
        assertTrue(s, s.contains("TravelFlyDetailActivity") && s.contains("[tv_order_status] 可使用")
                && s.contains("[tv_time_mileage] 03小时15分")
                && s.contains("[btn2] 办理值机") && s.contains("[btn3] 改期") && s.contains("[btn4] 打车服务"));
        // The form opens prefilled from the trip, so only the notice box is left to tick.
        s = p.tap("办理值机");
        assertTrue(s, s.contains("✎ \"张伟\"") && s.contains("110101199001011237") && s.contains("[checkin_start_city] 深圳"));
        // The notice is not ticked yet, so this tap is refused with a toast.
        s = p.tap("下一步");
        assertTrue(s, s.contains("toast: 请先阅读并同意值机须知"));
        p.tap("starryRadio");
        p.tap("下一步");
        p.tap("12A");
        assertTrue(p.tap("reserve_seat_confirm").contains("[flight_seat_no] 12A"));
        // Back on the home page, the trip card is reopened. After check-in its status changes and
        // the button set shrinks to three, with no `btn4`.
        p.back();
        s = p.tap("ll_route1");
        assertTrue(s, s.contains("[tv_order_status] 已值机") && s.contains("[btn1] 航班动态") && s.contains("[btn2] 打车服务")
                && s.contains("[btn3] 活动公告") && !s.contains("[btn4]"));
    }

    /** Two passengers check in, by ticket number and by document; a wrong ticket number finds nothing; share. */
    @Test
    public void checkIn() {
        Phone p = new Phone();
        p.tap("跳过");
        // A ticket number that matches nothing gives a dialog. Its left button closes it and keeps
        // the form, so only the card field is retyped.
        form(p, "李娜", true, "4790000000099", "13900139000");
        String s = p.tap("下一步");
        assertTrue(s, s.contains("未查询到可办理的航班"));
        p.tap("alterTicketDialogLeftButton");
        p.type("flight_checkin_card", "4790000000012");
        s = p.tap("下一步");
        // Seat 11A is already taken in the seed data and is marked unavailable.
        assertTrue(s, s.contains("ReserveSeatActivity") && s.contains("XY9101") && s.contains("11A (不可用)"));
        // Confirming with no seat chosen only gives a toast.
        assertTrue(p.tap("reserve_seat_confirm").contains("toast: 请先选择座位"));
        s = p.tap("11A");
        // Tapping an unavailable seat selects nothing.
        assertTrue(s, s.contains("(不可用: 11A)") && !s.contains("reserve_seat_chosen"));
        p.tap("13A");
        s = p.tap("reserve_seat_confirm");
        assertTrue(s, s.contains("CheckInSuccessActivity") && s.contains("[flight_seat_no] 13A") && s.contains("[end_city] 北京"));
        p.tap("分享");
        // Sharing reports failure here and stays on the success screen.
        assertTrue(p.tap("ShareFriend").contains("toast: 分享失败"));
        p.back();
        // Two backs return to the visitor home for the second passenger.
        assertTrue(p.back().contains("NewHomePageNoAuthActivity"));
        form(p, "张伟", false, "110101199001011237", "13800138000");
        s = p.tap("下一步");
        // 13A, just taken by the first passenger, is now shown as unavailable.
        assertTrue(s, s.contains("13A (不可用)") && s.contains("张伟"));
        p.tap("14B");
        assertTrue(p.tap("reserve_seat_confirm").contains("[flight_seat_no] 14B"));
    }

    /** Cancelling a check-in needs the phone given at check-in; the taxi coupon is given once. */
    @Test
    public void cancelCheckInAndCoupon() {
        Phone p = new Phone();
        p.tap("跳过");
        form(p, "李娜", false, "110101199203154324", "13900139000");
        p.tap("下一步");
        p.tap("13A");
        p.tap("reserve_seat_confirm");
        p.back();
        // Same passenger, other mobile: the lookup only tells, in a toast, that check-in is done
        // with seat 13A.
        form(p, "李娜", false, "110101199203154324", "13700137000");
        String s = p.tap("下一步");
        assertTrue(s, s.contains("toast: 您已办理值机，座位号：13A"));
        // The cancel button leads to a screen listing the checked-in flight.
        s = p.tap("取消值机");
        assertTrue(s, s.contains("CheckInInstructionActivity") && s.contains("[checkin_flight_no] XY9101"));
        p.tap("checkin_flight_no");
        s = p.tap("alterTicketDialogLeftButton");
        // Cancelling is refused because the mobile on the form differs from the one given at
        // check-in.
        assertTrue(s, s.contains("手机号码与值机时预留的不一致"));
        p.tap("alterTicketDialogLeftButton");
        p.back();
        // Back on the form, the mobile is set to the one used at check-in before trying again.
        p.type("flight_checkin_phone", "13900139000");
        p.tap("取消值机");
        p.tap("checkin_flight_no");
        s = p.tap("alterTicketDialogLeftButton");
        assertTrue(s, s.contains("[dialogContentText] 取消成功"));
        s = p.tap("alterTicketDialogLeftButton");
        assertTrue(s, s.contains("NewHomePageNoAuthActivity"));
        form(p, "李娜", false, "110101199203154324", "13900139000");
        // After the cancel, 13A is free again and has no unavailable mark.
        assertTrue(p.tap("下一步").contains("13A") && !p.screen().contains("13A (不可用)"));
        p.back();
        assertTrue(p.tap("领取打车优惠券").contains("toast: 打车优惠券领取成功"));
        // A second claim fails, so the coupon is handed out only once.
        assertTrue(p.tap("领取打车优惠券").contains("toast: 打车优惠券领取失败"));
    }

    /** Both passengers of an order get seats from the order; a seat taken meanwhile is refused; then the survey link. */
    @Test
    public void seatsFromOrder() {
        Phone p = OrderJobsTest.member();
        // Grid row 5 opens order management; row 2 is the order holding both passengers.
        p.row("moreGridview", 5);
        p.row("orderManagementList", 2);
        String s = p.tap("办理值机");
        assertTrue(s, s.contains("TheirSeatsActivity") && s.contains("[seatPersonText] 张伟") && s.contains("[seatPersonText] 李娜"));
        s = p.tap("theirSeatButton");
        // The "[-] 11B" line has no unavailable mark, so 11B is free when the map is drawn.
        assertTrue(s, s.contains("ReserveSeatActivity") && s.contains("张伟") && s.contains("[-] 11B\n"));
        // Another check-in now takes 11B behind the open seat map.
        checkInElsewhere("李娜", "110101199203154324", "4790000000012", "11B");
        // Settles the phone so that call is done before 11B is tapped.
        p.settle();
        p.tap("11B");
        s = p.tap("reserve_seat_confirm");
        // The confirm is refused with a toast and the seat screen stays, so another seat can be
        // chosen.
        assertTrue(s, s.contains("ReserveSeatActivity") && s.contains("toast: 暂无可选座位"));
        p.tap("11C");
        assertTrue(p.tap("reserve_seat_confirm").contains("[flight_seat_no] 11C"));
        p.back();
        p.row("moreGridview", 5);
        s = p.row("orderManagementList", 2);
        // Both tickets show as checked in: one through the UI at 11C, the other through
        // `checkInElsewhere`.
        assertTrue(s, s.contains("4790000000011(已值机)") && s.contains("4790000000012(已值机)"));
        s = p.tap("提交服务申请");
        // The service request opens a web page whose address carries the ticket number with a
        // hyphen after three digits, plus the member id and flight number.
        assertTrue(s, s.contains("ZhaoHangPayemnt") && s.contains("questionInvestigation") && s.contains("ticketNo=479-0000000011")
                && s.contains("memberId=100001") && s.contains("flightno=XY9101"));
        p.back();
        s = p.tap("分享行程");
        assertTrue(s, s.contains("ShareTravelDialog"));
    }

    /** Another passenger checks in at the seat through the app's own check-in call. */
    private static void checkInElsewhere(String name, String certNo, String ticketNo, String seat) {
        // Filled like the app's own form, so the backend treats it as any other check-in.
        checkInSubmitVO vo = new checkInSubmitVO();
        vo._PASSENGER_NAME = name;
        vo._ID_TYPE = "NI";
        vo._ID_NO = certNo;
        vo._TK_TICKETNO = ticketNo;
        vo._FLIGHT_NO = "XY9101";
        // Tomorrow's date as `LocalDate.toString` gives it, in yyyy-MM-dd form.
        vo._DEP_TIME = java.time.LocalDate.now().plusDays(1).toString();
        vo._PHONE_NO = "13900139000";
        vo._SEAT_NO = seat;
        // Success needs no action, because the later screens show the taken seat.
        CheckInManageCtrl.getInstance().confirmCheckIn(vo, new ResponseCallback<returnCheckInVO>() {
            @Override
            public void onSuccess(returnCheckInVO response) {
            }

            @Override
            public void onFailure(SOAPException e) {
                // A refusal throws with the backend's message.
                throw new AssertionError(e.getErrorMsg());
            }
        });
    }
}
