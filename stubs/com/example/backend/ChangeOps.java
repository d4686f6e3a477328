/*
 * Serves the ticket date-change screens as handlers that register() attaches to the Backend, each
 * turning a request element and the shared Store into an XML reply string. A ticket is found
 * either by its number, after code() has texted an SMS code to the order's contact mobile, or by
 * byPassenger(), which skips the code when the signed-in member is that real-name-verified
 * passenger. check() then matches the name and the document's last characters and reports any
 * refusal(). save() recomputes each ticket's cost() and accepts only when the sum is within 0.01
 * of TOTAL_PRICE and enough seats are left. A change that costs nothing is moved at once by
 * move(); one that costs something is only recorded in the Store's "changes" map, numbered
 * 7000000001 plus the map's size, and nothing here moves its tickets afterwards.
 */
package com.example.backend;

import static com.example.backend.Xml.el;
import static com.example.backend.Xml.text;
import static com.example.backend.Xml.tx;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

import com.example.backend.FlightOps.Flight;
import com.example.backend.OrderOps.Coupon;
import com.example.backend.OrderOps.Order;
import com.example.backend.OrderOps.Passenger;
import com.example.backend.OrderOps.Segment;

/**
 * E-ticket validation and date change of the tickets of {@link OrderOps}: find the tickets by ticket number (SMS code
 * to the booking's mobile) or by name and document, check them, move them to a new flight; a fee makes a change
 * order to pay.
 */
public final class ChangeOps {
    /** Hours before departure after which a ticket's date can no longer be changed. */
    static final int CLOSE_HOURS = 2;

    /** A date change to be paid. */
    static final class Change {
        String no, orderNo;
        double amount;
    }

    private ChangeOps() {
    }

    public static void register(Backend b) {
        b.register("checkTicketWebService", "checkTicket", (r, s) -> {
            Coupon c = OrderOps.coupon(s, text(r, "TICKETNO"));
            boolean ok = c != null && c.passenger.name.equalsIgnoreCase(String.valueOf(text(r, "PASSENGERNAME")))
                    && !OrderOps.REFUNDED.equals(c.ticket.status);
            return el("checkTicketResponse", el("CHECK_THECKTICKET", tx("OP_RESULT", "0"), tx("ISTICKET", ok ? "1" : "0")));
        });
        b.register("ticketNoWebService", "queryCaptchaByTicketNo", (r, s) -> code(s, r, "queryCaptchaByTicketNoResponse"));
        b.register("ticketNoWebService", "queryMobileByTicketNo", (r, s) -> code(s, r, "queryMobileByTicketNoResponse"));
        b.register("searchFullchannelWebService", "searchByTicketNo", ChangeOps::byTicket);
        b.register("searchFullchannelWebService", "searchPassenger", ChangeOps::byPassenger);
        b.register("orderChangeWebService", "checkChangeTicket", ChangeOps::check);
        b.register("orderChangeWebService", "saveChangeTicket", ChangeOps::save);
    }

    static Map<String, Change> changes(Store s) {
        return s.slot("changes", () -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    public static Change change(Store s, String no) {
        return no == null ? null : changes(s).get(no);
    }

    static String masked(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** Sends an SMS code to the mobile the ticket was booked with; OP_RESULT 1: no such ticket, 3: no mobile. */
    private static String code(Store s, Element r, String response) {
        Coupon c = OrderOps.coupon(s, text(r, "TICKETNO_CONDITION", "TICKETNO"));
        String body;
        if (c == null) {
            body = tx("OP_RESULT", "1") + tx("CAPTCHA_MSG", "未查询到该客票，请核对票号");
        } else if (c.order.contactMobile.isEmpty()) {
            body = tx("OP_RESULT", "3");
        } else {
            BookingOps.sms(s, c.order.contactMobile, BookingOps.CHANGE);
            body = tx("OP_RESULT", "0") + tx("MOBILE", masked(c.order.contactMobile));
        }
        return el(response, el("TICKETNO_RESULT", body));
    }

    /** fullchannelVO of a ticket, with everyone of its order on that flight as ACQUAINTANCE. */
    static String trip(Store s, Coupon c) {
        Segment g = c.segment;
        int i = c.order.segments.indexOf(g);
        StringBuilder sb = new StringBuilder();
        for (Passenger p : c.order.passengers) {
            sb.append(el("ACQUAINTANCE", tx("PAX_NM", p.name), tx("ET_TKT_NO", p.tickets.get(i).no),
                    tx("ET_TKT_STATUS", OrderOps.statusCode(p.tickets.get(i).status)), tx("INDVL_ID_NBR", p.certNo),
                    tx("DPT_CT", g.org), tx("ARRV_CT", g.dst), tx("FLT_NBR", g.flightNo),
                    tx("FST_LEG_DPT_DT", g.date.toString()), tx("FLT_ATUL_DPT_TM", g.depTime),
                    tx("FLT_SCHD_ARRV_TM", g.arrTime), tx("SUB_CLS_CD", g.classCode),
                    tx("CLS_NM", OrderOps.className(g.classCode)), tx("FARE", g.fare), tx("AIRPORT_DUTY", g.airportFee),
                    tx("OIL_TAX", g.fuelTax), tx("PNR", c.order.no)));
        }
        return el("FULL_CHANNEL", sb, tx("PAX_NM", c.passenger.name), tx("ET_TKT_NO", c.ticket.no),
                tx("ET_TKT_STATUS", OrderOps.statusCode(c.ticket.status)), tx("TICKET_STATUS", c.ticket.status),
                tx("INDVL_ID_NBR", c.passenger.certNo), tx("DPT_CT", g.org), tx("ARRV_CT", g.dst), tx("DPT_AIRPT", g.org),
                tx("ARRV_AIRPT", g.dst), tx("FLT_NBR", g.flightNo), tx("FST_LEG_DPT_DT", g.date.toString()),
                tx("FLT_ATUL_DPT_TM", g.depTime), tx("FLT_SCHD_ARRV_TM", g.arrTime), tx("SUB_CLS_CD", g.classCode),
                tx("CLS_NM", OrderOps.className(g.classCode)), tx("FARE", g.fare), tx("SEAT", c.ticket.seat));
    }

    /** CODE 0: the ticket; 1: no such ticket; 2: wrong SMS code. */
    private static String byTicket(Element r, Store s) {
        Coupon c = OrderOps.coupon(s, text(r, "SEARCH_TICKETNO_CONDITION", "ET_TKT_NO"));
        String body = c == null ? tx("CODE", "1") + tx("MESSAGE", "未查询到该客票，请核对票号")
                : !BookingOps.smsOk(s, c.order.contactMobile, BookingOps.CHANGE, text(r, "SEARCH_TICKETNO_CONDITION", "CAPTCHA_STRING"), true)
                        ? tx("CODE", "2") + tx("MESSAGE", "验证码错误，请重新获取") : tx("CODE", "0") + trip(s, c);
        return el("searchByTicketNoResponse", el("SEARCH_TICKETNO_RESULT", tx("OP_RESULT", "0"), body));
    }

    /**
     * The passenger's tickets by name, document, date and route. CODE_AUTH 1 when the signed-in member is that
     * passenger (real-name verified), else the second step (TYPE 2, one ticket) needs the SMS code of the booking.
     */
    private static String byPassenger(Element r, Store s) {
        Element q = Xml.child(r, "SEARCH_PASSENGER_CONDITION");
        String name = String.valueOf(text(q, "PAX_NM")).trim(), id = String.valueOf(text(q, "INDVL_ID_NBR")).trim();
        LocalDate d = FlightOps.day(text(q, "FST_LEG_DPT_DT"));
        Map<String, String> m = MemberOps.byUserId(s, text(q, "USER_ID"));
        boolean self = m != null && "1".equals(m.get("IDENTIFY_TYPE"))
                && name.equals(m.getOrDefault("SURNAME_CN", "") + m.getOrDefault("FIRSTNAME_CN", ""));
        boolean step2 = "2".equals(text(q, "TYPE"));
        Coupon chosen = OrderOps.coupon(s, text(q, "ET_TKT_NO"));
        StringBuilder sb = new StringBuilder();
        String code = "0", msg = null;
        for (Coupon c : OrderOps.coupons(s)) {
            if (!c.passenger.name.equalsIgnoreCase(name) || !c.passenger.certNo.equalsIgnoreCase(id)
                    || !c.segment.date.equals(d) || !c.segment.org.equals(text(q, "DPT_CT"))
                    || !c.segment.dst.equals(text(q, "ARRV_CT")) || OrderOps.REFUNDED.equals(c.ticket.status)
                    || step2 && (chosen == null || !c.ticket.no.equals(chosen.ticket.no))) {
                continue;
            }
            if (step2 && !self && !BookingOps.smsOk(s, c.order.contactMobile, BookingOps.CHANGE, text(q, "CAPTCHA_STRING"), true)) {
                code = "2";
                msg = "验证码错误，请重新获取";
                sb.setLength(0);
                break;
            }
            sb.append(trip(s, c));
        }
        if (sb.length() == 0 && msg == null) {
            code = "1";
            msg = "未查询到符合条件的行程";
        }
        return el("searchPassengerResponse", el("SEARCH_PASSENGER_RESULT", tx("OP_RESULT", "0"), tx("CODE", code),
                tx("MESSAGE", msg), tx("CODE_AUTH", self ? "1" : "0"), sb));
    }

    /** Why this ticket's date cannot be changed now, or null. */
    static String refusal(Coupon c) {
        if (OrderOps.CHECKED_IN.equals(c.ticket.status)) {
            return "该客票已办理值机，请先取消值机再改期";
        } else if (!OrderOps.OPEN.equals(c.ticket.status)) {
            return "该客票当前状态不能改期";
        } else if (!c.departure().isAfter(LocalDateTime.now().plusHours(CLOSE_HOURS))) {
            return "航班起飞前" + CLOSE_HOURS + "小时内不能改期";
        }
        return null;
    }

    /** Each ticket (name and the document's last three characters must match): may it be changed, fare, fee rate. */
    private static String check(Element r, Store s) {
        StringBuilder sb = new StringBuilder();
        for (Element e : Xml.children(Xml.child(r, "CHECK_CHANGE_CONDITION"), "TKT_PSG")) {
            Coupon c = OrderOps.coupon(s, text(e, "TKT_NO"));
            String tail = String.valueOf(text(e, "PSGID_NO")).trim().toUpperCase();
            if (c == null || !c.passenger.name.equalsIgnoreCase(String.valueOf(text(e, "PSG_NAME")).trim())
                    || tail.isEmpty() || !c.passenger.certNo.toUpperCase().endsWith(tail)) {
                return el("checkChangeTicketResponse", el("CHECK_CHANGE_RESULT", tx("OP_RESULT", "1"),
                        tx("MESSAGE", "客票号、姓名或证件号后三位不符，请核对")));
            }
            String why = refusal(c);
            sb.append(el("COUPON", tx("TKT_NO", text(e, "TKT_NO")), tx("SEGMENT", c.segment.org + c.segment.dst),
                    tx("CLASS_CODE", c.segment.classCode), tx("CLASS_PRICE", c.segment.fare),
                    tx("IS_CHD", "1".equals(c.passenger.type) ? "1" : "0"), tx("IS_CIVIL", "0"),
                    tx("ZYFLAG", why == null ? "1" : "0"), tx("FZYFLAG", "0"),
                    tx("ZYFL", String.valueOf(FlightOps.changeRate(s, c.segment.classCode))), tx("MESSAGE", why)));
        }
        return el("checkChangeTicketResponse", el("CHECK_CHANGE_RESULT", tx("OP_RESULT", "0"), sb));
    }

    /** What the change of one ticket costs, as the confirm screen computes it: fee plus any higher fare. */
    static double cost(Store s, Coupon c, Flight f, String cabin) {
        double old = Double.parseDouble(c.segment.fare);
        double fee = old * FlightOps.changeRate(s, c.segment.classCode) / 100;
        double diff = "1".equals(c.passenger.type) && "FCY".contains(cabin)
                ? FlightOps.publicPrice(s, f, cabin) / 2.0 - old : FlightOps.price(s, f, cabin) - old;
        return fee + Math.max(0, diff);
    }

    /**
     * Moves the tickets to the flight (on the day last searched); a change that costs something waits for its
     * payment (the gateways never confirm). TICKE_ORDER_VO CODE 0001 done, else RESULT_MSG.
     */
    private static String save(Element r, Store s) {
        Element q = Xml.child(r, "SAVE_CHANGE_TICKET_CONDITION");
        BookingOps.Leg l = BookingOps.leg(s, text(q, "FLIGHT_NO"), text(q, "CLASS_CODE"));
        List<Coupon> tickets = new ArrayList<>();
        String msg = l == null ? "航班信息已失效，请重新查询" : null;
        double total = 0;
        for (Element e : Xml.children(q, "TICKET_NO")) {
            Coupon c = OrderOps.coupon(s, e.getTextContent());
            if (msg != null) {
                break;
            } else if (c == null) {
                msg = "客票" + e.getTextContent().trim() + "不存在";
            } else if (refusal(c) != null) {
                msg = refusal(c);
            } else if (!c.segment.org.equals(l.f.org) || !c.segment.dst.equals(l.f.dst)) {
                msg = "新航班与原航程不符";
            } else {
                tickets.add(c);
                total += cost(s, c, l.f, l.cabin);
            }
        }
        if (msg == null && (tickets.isEmpty() || FlightOps.left(s, l.f, l.d, l.cabin) < tickets.size())) {
            msg = tickets.isEmpty() ? "请选择改期的客票" : "所选舱位余座不足，请重新选择";
        }
        double asked;
        try {
            asked = Double.parseDouble(String.valueOf(text(q, "TOTAL_PRICE")));
        } catch (NumberFormatException e) {
            asked = -1;
        }
        if (msg == null && Math.abs(total - asked) > 0.01) {
            msg = "改期费用已变动，应付" + Math.round(total) + "元，请重新选择航班";
        }
        if (msg != null) {
            return el("saveChangeTicketResponse", el("SAVE_CHANGE_TICKET_RESULT", tx("OP_RESULT", "0"),
                    tx("RESULT_MSG", msg), el("TICKE_ORDER_VO", tx("CODE", "0002"), tx("ERROR_MSG", msg))));
        }
        Order first = tickets.get(0).order;
        String recNo = "";
        if (total == 0) {
            for (Order o : new java.util.LinkedHashSet<>(tickets.stream().map(c -> c.order).toList())) {
                move(s, o, tickets, l);
            }
        } else {
            Change ch = new Change();
            ch.no = String.valueOf(7000000001L + changes(s).size());
            ch.orderNo = first.no;
            ch.amount = total;
            changes(s).put(ch.no, ch);
            recNo = ch.no;
        }
        return el("saveChangeTicketResponse", el("SAVE_CHANGE_TICKET_RESULT", tx("OP_RESULT", "0"),
                tx("ORDER_NO", first.no), tx("ORDER_PRICE", String.valueOf(Math.round(total))),
                el("TICKE_ORDER_VO", tx("CODE", "0001"), tx("PNR_NO", first.no), tx("RECNO", recNo),
                        tx("CONTACT_MOBILE", first.contactMobile))));
    }

    /**
     * Puts an order's changed tickets on the new flight: the whole segment when every passenger changes, else
     * those passengers move to a new order of their own holding the new flight.
     */
    static void move(Store s, Order o, List<Coupon> tickets, BookingOps.Leg l) {
        Segment old = null;
        List<Passenger> moving = new ArrayList<>();
        for (Coupon c : tickets) {
            if (c.order == o) {
                old = c.segment;
                moving.add(c.passenger);
            }
        }
        int i = o.segments.indexOf(old);
        Segment g = BookingOps.segment(s, l, old.id);
        g.fare = String.valueOf(Math.max(OrderOps.num(old.fare), OrderOps.num(g.fare)));
        g.airportFee = old.airportFee;
        g.fuelTax = old.fuelTax;
        if (moving.size() == o.passengers.size()) {
            o.segments.set(i, g);
            return;
        }
        Order n = new Order();
        n.userId = o.userId;
        n.hcType = o.hcType;
        n.contactName = o.contactName;
        n.contactMobile = o.contactMobile;
        n.contactPhone = o.contactPhone;
        n.contactEmail = o.contactEmail;
        n.orderStatus = o.orderStatus;
        n.payStatus = o.payStatus;
        n.segments.addAll(o.segments);
        n.segments.set(i, g);
        o.passengers.removeAll(moving);
        n.passengers.addAll(moving);
        OrderOps.add(s, n);
    }
}
