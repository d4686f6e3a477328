/*
 * Serves online check-in over the tickets that OrderOps keeps, with data loaded from checkin.txt
 * when register() runs. Check-in opens 48 hours before departure and closes 45 minutes before it.
 * Flights are found by matching the passenger's name with a document or ticket number. Each flight
 * and date has its own set of taken seats in the Store's "seatmaps" slot, first filled from the
 * TAKEN row. submit() adds the seat to that set, marks the ticket checked in and keeps the phone
 * number; cancel() needs that same phone to free the seat and reopen the ticket. Taxi coupons come
 * from the KDDC row for the departure city and are given once per ticket, numbered "KD" plus the
 * ticket number's last six characters.
 */
package com.example.backend;

import static com.example.backend.Xml.el;
import static com.example.backend.Xml.text;
import static com.example.backend.Xml.tx;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

import com.example.backend.OrderOps.Coupon;

/**
 * Online check-in and seat reservation on the tickets of {@link OrderOps}: flight list, seat maps kept per flight,
 * check-in, its cancellation, and the taxi coupons given with it.
 */
public final class CheckInOps {
    static final String SEATS = "showSeatCheckInWebservice";
    /** Check-in opens (the flight is "initialised") this many hours before departure and closes minutes before it. */
    static final int OPEN_HOURS = 48, CLOSE_MINUTES = 45;

    private CheckInOps() {
    }

    public static void register(Backend b) {
        b.store().load("checkin.txt");
        b.register(SEATS, "isInit", CheckInOps::isInit);
        b.register(SEATS, "queryCKIBookingFlightList", (r, s) -> flights(r, s, "queryCKIBookingFlightListResponse",
                "CHECKIN_BOOKING_CONDITION"));
        b.register(SEATS, "queryCheckInFlightList", (r, s) -> flights(r, s, "queryCheckInFlightListResponse",
                "CHECKIN_CONDITION"));
        b.register(SEATS, "showSeatCheckIn", CheckInOps::seatMap);
        b.register("CheckInSubmitWebService", "CheckInSubmit", CheckInOps::submit);
        b.register("cancelCheckInWebServiceBean", "delPsrCheckin", CheckInOps::cancel);
        b.register("kddcWebService", "gaveKddcCoupons", CheckInOps::coupons);
    }

    static boolean initialised(LocalDateTime departure) {
        return !LocalDateTime.now().isBefore(departure.minusHours(OPEN_HOURS));
    }

    static boolean closed(LocalDateTime departure) {
        return !LocalDateTime.now().isBefore(departure.minusMinutes(CLOSE_MINUTES));
    }

    private static String isInit(Element r, Store s) {
        String at = text(r, "IS_INIT_CONDITION", "TAKEOFF_DATE_TIME");
        try {
            LocalDateTime dep = LocalDateTime.parse(at, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            return el("isInitResponse", el("IS_INIT_RESULT", tx("IS_INIT", initialised(dep) ? "1" : "0"),
                    tx("OP_RESULT", "0")));
        } catch (RuntimeException e) {
            return el("isInitResponse", el("IS_INIT_RESULT", tx("OP_RESULT", "1")));
        }
    }

    /** Whether the passenger's name and document (or, for type TN, ticket number) are this coupon's. */
    static boolean holder(Coupon c, String name, String certType, String certNo) {
        if (name == null || certNo == null || !name.trim().equalsIgnoreCase(c.passenger.name)) {
            return false;
        }
        return "TN".equals(certType) ? c.ticket.no.equals(certNo.replace("-", "").trim())
                : certNo.trim().equalsIgnoreCase(c.passenger.certNo);
    }

    /**
     * The passenger's flights from ORG_CITY. OP_RESULT 1: no such passenger; 3: none to check in (or, with
     * CHECKIN_CANCEL 1, none checked in); 4: check-in not open yet; 5: open already, so no seat reservation.
     */
    private static String flights(Element r, Store s, String response, String condition) {
        Element q = Xml.child(r, condition);
        boolean cancel = "1".equals(text(q, "CHECKIN_CANCEL"));
        boolean reserve = "1".equals(text(q, "SEAT_SELECT_TYPE"));
        boolean known = false;
        int early = 0, late = 0;
        StringBuilder sb = new StringBuilder();
        for (Coupon c : OrderOps.coupons(s)) {
            if (!holder(c, text(q, "PASSENGER_NAME"), text(q, "CERT_TYPE"), text(q, "CERT_NO"))) {
                continue;
            }
            known = true;
            String st = c.ticket.status;
            if (!c.segment.org.equals(text(q, "ORG_CITY")) || closed(c.departure())
                    || !(cancel ? OrderOps.CHECKED_IN.equals(st) : OrderOps.OPEN.equals(st) || OrderOps.CHECKED_IN.equals(st))) {
                continue;
            }
            if (!cancel && !reserve && !initialised(c.departure())) {
                early++;
            } else if (!cancel && reserve && initialised(c.departure())) {
                late++;
            } else {
                sb.append(el("CHECKIN_FLIGHT", tx("CLASS_CODE", c.segment.classCode), tx("DST_CITY", c.segment.dst),
                        tx("FLIGHT_DATE", c.segment.date.format(OrderOps.DAY)), tx("FLIGHT_NO", c.segment.flightNo),
                        tx("FLIGHT_TIME", c.segment.depTime), tx("ORG_CITY", c.segment.org), tx("SEAT", c.ticket.seat),
                        tx("STATUS", st), tx("TICKET_NO", c.ticket.no),
                        tx("KDDC_RESULT", offer(s, c) == null ? "0" : offer(s, c)[1])));
            }
        }
        String result = !known ? "1" : sb.length() > 0 ? "0" : early > 0 ? "4" : late > 0 ? "5" : "3";
        return el(response, el("CHECKIN_FLIGHT_LIST", sb, tx("OP_RESULT", result)));
    }

    /** The coupon of a seat-map or check-in request, when its holder, flight and date match. */
    static Coupon find(Store s, String ticketNo, String name, String certType, String certNo, String flightNo,
            String date) {
        Coupon c = OrderOps.coupon(s, ticketNo);
        return c != null && holder(c, name, certType, certNo) && c.segment.flightNo.equals(flightNo)
                && c.segment.date.format(OrderOps.DAY).equals(date) ? c : null;
    }

    /** Seat rows "11A,11B*,..." ('*' = taken); CHECKIN_RESULT 0: wrong ticket, 1: child; SHOW_SEAT: seated already. */
    private static String seatMap(Element r, Store s) {
        Element q = Xml.child(r, "ISTRUE_CHECKIN_CONDITION");
        Coupon c = find(s, text(q, "TKT_NUM"), text(q, "PASS_NAME"), text(q, "CERT_TYPE"), text(q, "CERT_NM"),
                text(q, "FLIGHT_NO"), text(q, "DEP_DATE"));
        String body;
        if (c == null || !(OrderOps.OPEN.equals(c.ticket.status) || OrderOps.CHECKED_IN.equals(c.ticket.status))
                || closed(c.departure())) {
            body = tx("CHECKIN_RESULT", "0");
        } else if (!"0".equals(c.passenger.type)) {
            body = tx("CHECKIN_RESULT", "1");
        } else if (OrderOps.CHECKED_IN.equals(c.ticket.status)) {
            body = tx("SHOW_SEAT", c.ticket.seat);
        } else {
            Set<String> taken = taken(s, c);
            String[] grid = s.table("SEATROWS").get(0);
            int first = Integer.parseInt(grid[0]);
            StringBuilder rows = new StringBuilder();
            boolean frontFree = false;
            for (int row = first; row <= Integer.parseInt(grid[1]); row++) {
                List<String> seats = new ArrayList<>();
                for (char letter : grid[2].toCharArray()) {
                    String seat = row + String.valueOf(letter);
                    seats.add(taken.contains(seat) ? seat + "*" : seat);
                    frontFree |= row < first + 3 && !taken.contains(seat);
                }
                rows.append(tx("CHECKIN_SHOWSEAT_RESULT", String.join(",", seats)));
            }
            body = rows + tx("FIRST_THREE_ROW", frontFree ? "1" : "0");
        }
        return el("showSeatCheckInResponse", el("CHECKIN_RESULT", body, tx("OP_RESULT", "0")));
    }

    /** Taken seats of the coupon's flight; a flight's map starts from the data file's TAKEN seats. */
    static Set<String> taken(Store s, Coupon c) {
        Map<String, Set<String>> maps = s.slot("seatmaps", HashMap::new);
        return maps.computeIfAbsent(c.segment.flightNo + "|" + c.segment.date,
                k -> new HashSet<>(Arrays.asList(s.table("TAKEN").get(0)[0].split(","))));
    }

    static boolean onMap(Store s, String seat) {
        String[] grid = s.table("SEATROWS").get(0);
        return seat != null && seat.matches("\\d+[A-Z]") && grid[2].indexOf(seat.charAt(seat.length() - 1)) >= 0
                && Integer.parseInt(seat.substring(0, seat.length() - 1)) >= Integer.parseInt(grid[0])
                && Integer.parseInt(seat.substring(0, seat.length() - 1)) <= Integer.parseInt(grid[1]);
    }

    /** RETURN_CODE 90000 done, 90002 seat taken, 90003 checked in already, 90004 no such seat, 90011 refused (RETURN_MSG). */
    private static String submit(Element r, Store s) {
        Element q = Xml.child(r, "CHECKIN_SUBMIT_CONDITION");
        Coupon c = find(s, text(q, "TK_TICKETNO"), text(q, "PASSENGER_NAME"), text(q, "ID_TYPE"), text(q, "ID_NO"),
                text(q, "FLIGHT_NO"), text(q, "DEP_TIME"));
        String seat = text(q, "SEAT_NO");
        String code = "90000", msg = "值机成功";
        if (c == null) {
            code = "90011";
            msg = "客票信息与乘机人不符，请核对后重试";
        } else if (OrderOps.CHECKED_IN.equals(c.ticket.status)) {
            code = "90003";
            msg = "您已办理过值机，座位号" + c.ticket.seat;
        } else if (!OrderOps.OPEN.equals(c.ticket.status) || closed(c.departure())) {
            code = "90011";
            msg = closed(c.departure()) ? "航班已关闭网上值机，请到机场柜台办理" : "客票状态不可办理值机";
        } else if (!onMap(s, seat)) {
            code = "90004";
            msg = "座位号有误";
        } else if (taken(s, c).contains(seat)) {
            code = "90002";
            msg = "座位" + seat + "已被占用";
        }
        if (!"90000".equals(code)) {
            return el("CheckInSubmitResponse", el("CHECKIN_SUBMIT_RESULT", tx("OP_RESULT", "0"), tx("RETURN_CODE", code),
                    tx("RETURN_MSG", msg)));
        }
        taken(s, c).add(seat);
        c.ticket.status = OrderOps.CHECKED_IN;
        c.ticket.seat = seat;
        c.ticket.phone = String.valueOf(text(q, "PHONE_NO"));
        String kddc = null;
        if ("1".equals(text(q, "IS_CHOOSE_KDDC")) && offer(s, c) != null) {
            String[] got = give(s, c);
            kddc = "已为您发放" + ("2".equals(got[1]) ? "接送机" : "打车") + "优惠券1张，面值" + got[2] + "元，券号" + got[0]
                    + "，已发送至手机" + c.ticket.phone;
        }
        int flight = OrderOps.num(c.segment.flightNo.replaceAll("\\D", ""));
        return el("CheckInSubmitResponse", el("CHECKIN_SUBMIT_RESULT", tx("OP_RESULT", "0"), tx("RETURN_CODE", code),
                tx("RETURN_MSG", msg), tx("FLIGHT_NO", c.segment.flightNo), tx("ORG_CITY", c.segment.org),
                tx("DST_CITY", c.segment.dst), tx("SEAT_NO", seat), tx("FLIGHT_TIME", c.segment.depTime),
                tx("EXPECTED_ARR_TIME", c.segment.arrTime), tx("BOARDING_GATENUMBER", String.valueOf(flight % 30 + 1)),
                tx("KDDC_MSG", kddc)));
    }

    /** RETURN_CODE 90000 cancelled, 90009 not checked in, 90015 not the phone used at check-in, 90011 no such ticket. */
    private static String cancel(Element r, Store s) {
        Element q = Xml.child(r, "CHECKIN_CANCEL_CONDITION");
        Coupon c = OrderOps.coupon(s, text(q, "ET_CODE"));
        String code = "90000", msg = "取消值机成功";
        if (c == null || !c.segment.flightNo.equals(text(q, "FLIGHT_NO"))) {
            code = "90011";
            msg = "未查询到该客票的值机信息";
        } else if (!OrderOps.CHECKED_IN.equals(c.ticket.status)) {
            code = "90009";
            msg = "该客票未办理值机";
        } else if (!c.ticket.phone.equals(text(q, "PHONE_NO"))) {
            code = "90015";
            msg = "手机号与值机时不一致";
        } else {
            taken(s, c).remove(c.ticket.seat);
            c.ticket.seat = "";
            c.ticket.status = OrderOps.OPEN;
        }
        return el("delPsrCheckinResponse", el("CHECKIN_CANCEL_RESULT", tx("RETURN_CODE", code), tx("RETURN_MSG", msg),
                tx("SEND_STATE", "90000".equals(code) ? "1" : "0"), tx("OP_RESULT", "0")));
    }

    /** The coupon offer (city, type, value) for this ticket's departure city, or null when none or given already. */
    static String[] offer(Store s, Coupon c) {
        List<String[]> rows = s.select("KDDC", 0, c.segment.org);
        return rows.isEmpty() || !c.ticket.kddc.isEmpty() ? null : rows.get(0);
    }

    /** Gives the ticket its coupon: number, type, value. */
    static String[] give(Store s, Coupon c) {
        String[] o = offer(s, c);
        c.ticket.kddc = "KD" + c.ticket.no.substring(c.ticket.no.length() - 6);
        return new String[] {c.ticket.kddc, o[1], o[2]};
    }

    /** KDDC_STATUS 1: given now, 2: given before; only tickets leaving ORG_CITY that are still to be flown. */
    private static String coupons(Element r, Store s) {
        Element q = Xml.child(r, "KDDC_CONDITION");
        String certType = text(q, "CERT_TYPE"), certNo = text(q, "CERT_NO");
        StringBuilder sb = new StringBuilder();
        for (Coupon c : OrderOps.coupons(s)) {
            boolean mine = certNo != null && ("TN".equals(certType) ? c.ticket.no.equals(certNo.replace("-", ""))
                    : certNo.equalsIgnoreCase(c.passenger.certNo));
            if (!mine || !c.segment.org.equals(text(q, "ORG_CITY")) || s.select("KDDC", 0, c.segment.org).isEmpty()
                    || !(OrderOps.OPEN.equals(c.ticket.status) || OrderOps.CHECKED_IN.equals(c.ticket.status))
                    || !c.departure().isAfter(LocalDateTime.now())) {
                continue;
            }
            String[] row = s.select("KDDC", 0, c.segment.org).get(0);
            String status = c.ticket.kddc.isEmpty() ? "1" : "2";
            String no = "1".equals(status) ? give(s, c)[0] : c.ticket.kddc;
            sb.append(el("KDDC_INFO", tx("KDDC_MONEY", row[2]), tx("KDDC_NUM", no), tx("KDDC_STATUS", status),
                    tx("KDDC_TYPE", row[1])));
        }
        return el("gaveKddcCouponsResponse", el("KDDC_RESULT", sb, tx("OP_RESULT", "0")));
    }
}
