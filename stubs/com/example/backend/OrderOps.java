/*
 * Keeps orders in memory in the Store slot "orders": register loads ORDER, SEG and PSG rows from
 * orders.txt, turns their minute and day offsets into times relative to now, saves each order with
 * add and issues tickets for rows marked paid. Queries call expire first, which cancels an order
 * left unpaid for PAY_MINUTES. Refunds take only OPEN coupons before departure and keep
 * REFUND_FEE_PERCENT of the fare. Trips come from issued coupons matched by certificate number.
 * Ticket numbers come from a counter in the "ticketno" slot, and add pads each passenger's tickets
 * so they line up by index with the segments.
 */
package com.example.backend;

import static com.example.backend.Xml.el;
import static com.example.backend.Xml.text;
import static com.example.backend.Xml.tx;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Orders (search, timeout, cancel, refund) and the trips built from their tickets. The order record lives here:
 * the booking operations save new orders with {@link #add} and ticket paid ones with {@link #issue}.
 */
public final class OrderOps {
    public static final String OPEN = "OPEN FOR USE", CHECKED_IN = "CHECKED IN", REFUNDED = "REFUNDED",
            FLOWN = "USED/FLOWN";
    /** Minutes an unpaid order waits for payment before it is cancelled. */
    static final int PAY_MINUTES = 30;
    /** Refund fee, percent of the fare; refunds are taken only before departure. */
    static final int REFUND_FEE_PERCENT = 10;
    static final String RULES = "航班起飞前可申请退票，收取票面价" + REFUND_FEE_PERCENT + "%的退票费，起飞后不得退票；儿童不能单独退票。";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One order. Status codes as the app reads them: pay "0"/"1"; order "0" new, "1" ticketed, "4" refunded, "7" cancelled. */
    public static final class Order {
        public String no, userId = "", hcType = "DC", contactName = "", contactMobile = "", contactPhone = "",
                contactEmail = "", orderStatus = "0", payStatus = "0", totalPrice, isYlyw = "0",
                kcPostType = "0", postType = "", receiverName = "", receiverPhone = "", address = "";
        public LocalDateTime created = LocalDateTime.now();
        public final List<Segment> segments = new ArrayList<>();
        public final List<Passenger> passengers = new ArrayList<>();
        /** Payments: bank, bill no, money, pay date. */
        public final List<String[]> payments = new ArrayList<>();
        public final List<Refund> refunds = new ArrayList<>();
    }

    /** A flight of an order; id "0" outbound, "1" return or second leg. Times HH:mm, money whole yuan. */
    public static final class Segment {
        public String id, flightNo, org, dst, classCode = "Y", fare, airportFee = "50", fuelTax = "0", depTime, arrTime;
        public LocalDate date;
    }

    /** A passenger; type "0" adult, "1" child, "2" infant. tickets.get(i) belongs to segments.get(i). */
    public static final class Passenger {
        public String id, name, type = "0", certType = "NI", certNo, birthday = "", insurance = "0",
                delayInsurance = "0", spml = "";
        public final List<Ticket> tickets = new ArrayList<>();
    }

    /** One coupon: number and status (IBE words) once issued; pnr "0" unpaid, "1" ticketed, "3" refunded. */
    public static final class Ticket {
        public String no = "", status = "", pnr = "0", seat = "", phone = "", kddc = "";
    }

    public static final class Refund {
        public String no, date;
        public Passenger passenger;
        public Segment segment;
        public int fee, amount;
    }

    /** A passenger's ticket on one segment, with its order. */
    public static final class Coupon {
        public final Order order;
        public final Passenger passenger;
        public final Segment segment;
        public final Ticket ticket;

        Coupon(Order o, Passenger p, int i) {
            order = o;
            passenger = p;
            segment = o.segments.get(i);
            ticket = p.tickets.get(i);
        }

        public LocalDateTime departure() {
            return segment.date.atTime(LocalTime.parse(segment.depTime));
        }
    }

    private OrderOps() {
    }

    public static void register(Backend b) {
        Store s = b.store();
        s.load("orders.txt");
        for (String[] r : s.table("ORDER")) {
            Order o = new Order();
            o.no = r[0];
            o.userId = r[1];
            o.hcType = r[3];
            o.contactName = r[4];
            o.contactMobile = r[5];
            o.contactEmail = r[6];
            o.created = LocalDateTime.now().minusMinutes(Long.parseLong(r[7]));
            for (String[] g : s.select("SEG", 0, o.no)) {
                Segment seg = new Segment();
                seg.id = g[1];
                seg.flightNo = g[2];
                seg.org = g[3];
                seg.dst = g[4];
                seg.date = LocalDate.now().plusDays(Long.parseLong(g[5]));
                seg.depTime = g[6];
                seg.arrTime = g[7];
                seg.classCode = g[8];
                seg.fare = g[9];
                seg.airportFee = g[10];
                seg.fuelTax = g[11];
                o.segments.add(seg);
            }
            for (String[] g : s.select("PSG", 0, o.no)) {
                Passenger p = new Passenger();
                p.name = g[1];
                p.type = g[2];
                p.certType = g[3];
                p.certNo = g[4];
                p.birthday = g[5];
                o.passengers.add(p);
            }
            add(s, o);
            if ("1".equals(r[2])) {
                issue(s, o, "支付宝", "P" + o.no);
            }
        }
        b.register("OrderSearchLoginedWebServiceBean", "queryOrderByUserId", OrderOps::byUser);
        b.register("OrderSearchWebServiceBean", "queryOrderByOrderNo", OrderOps::byNumber);
        b.register("OrderCancleWebServiceBean", "checkOrderTimeout", OrderOps::timeout);
        b.register("OrderCancleWebServiceBean", "cancleOrder", OrderOps::cancel);
        b.register("ReturnTicketWebService", "returnTicket", OrderOps::refund);
        b.register("ReturnTicketWebService", "ticketReturnRecord", OrderOps::refundRecords);
        b.register("searchFullchannelWebService", "search", OrderOps::trips);
        b.register("searchFullchannelWebService", "ticketInfo", OrderOps::tripDetail);
    }

    // ---- the order record API ----

    public static List<Order> orders(Store s) {
        return s.slot("orders", () -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Saves a new order: numbers it (when no is null), its passengers and their coupons, sums its price when unset. */
    public static Order add(Store s, Order o) {
        List<Order> all = orders(s);
        if (o.no == null) {
            o.no = String.valueOf(6000000001L + all.size());
        }
        int id = 1;
        int total = 0;
        for (Passenger p : o.passengers) {
            p.id = String.valueOf(id++);
            while (p.tickets.size() < o.segments.size()) {
                p.tickets.add(new Ticket());
            }
            total += num(p.insurance) + num(p.delayInsurance);
            for (Segment g : o.segments) {
                total += num(g.fare) + num(g.airportFee) + num(g.fuelTax);
            }
        }
        if (o.totalPrice == null) {
            o.totalPrice = String.valueOf(total);
        }
        all.add(o);
        return o;
    }

    public static Order find(Store s, String orderNo) {
        for (Order o : orders(s)) {
            if (o.no.equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    /** Marks an order paid and issues each passenger's ticket for each segment. */
    public static void issue(Store s, Order o, String bank, String billNo) {
        o.payStatus = "1";
        o.orderStatus = "1";
        o.payments.add(new String[] {bank, billNo, o.totalPrice, LocalDateTime.now().format(STAMP)});
        for (Passenger p : o.passengers) {
            for (Ticket t : p.tickets) {
                t.no = nextTicketNo(s);
                t.status = OPEN;
                t.pnr = "1";
            }
        }
    }

    static String nextTicketNo(Store s) {
        long[] last = s.slot("ticketno", () -> new long[] {4790000000010L});
        return String.valueOf(++last[0]);
    }

    /** Every issued coupon of every order. */
    public static List<Coupon> coupons(Store s) {
        List<Coupon> out = new ArrayList<>();
        for (Order o : orders(s)) {
            for (Passenger p : o.passengers) {
                for (int i = 0; i < o.segments.size(); i++) {
                    if (!p.tickets.get(i).no.isEmpty()) {
                        out.add(new Coupon(o, p, i));
                    }
                }
            }
        }
        return out;
    }

    /** The coupon of this ticket number (dashes ignored), or null. */
    public static Coupon coupon(Store s, String ticketNo) {
        String no = ticketNo == null ? "" : ticketNo.replace("-", "").trim();
        for (Coupon c : coupons(s)) {
            if (c.ticket.no.equals(no)) {
                return c;
            }
        }
        return null;
    }

    static int num(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** City full name and airport name from the city list. */
    static String[] city(Store s, String code) {
        List<String[]> rows = s.select("CITY", 0, code);
        return rows.isEmpty() ? new String[] {code, code} : new String[] {rows.get(0)[2], rows.get(0)[1]};
    }

    /** Cancels an unpaid order whose time to pay has run out. */
    static void expire(Order o) {
        if (!"1".equals(o.payStatus) && !"7".equals(o.orderStatus)
                && o.created.plusMinutes(PAY_MINUTES).isBefore(LocalDateTime.now())) {
            o.orderStatus = "7";
        }
    }

    // ---- operations ----

    private static String byUser(Element r, Store s) {
        String user = text(r, "ORDER_SEARCH_CONDITION", "USER_ID");
        int count = num(text(r, "ORDER_SEARCH_CONDITION", "PAGE_COUNT"));
        int from = num(text(r, "ORDER_SEARCH_CONDITION", "PAGE_INDEX"));
        List<Order> mine = new ArrayList<>();
        for (Order o : orders(s)) {
            if (o.userId.equals(user)) {
                expire(o);
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparing((Order o) -> o.created).reversed());
        StringBuilder sb = new StringBuilder(tx("ALL_ROWCOUNT", String.valueOf(mine.size())));
        for (int i = from; i < mine.size() && i < from + count; i++) {
            sb.append(orderXml(s, mine.get(i), "ORDER_INFOS"));
        }
        return el("queryOrderByUserIdResponse", el("ORDER_SEARCH_RESULT", sb, tx("OP_RESULT", "0")));
    }

    private static String byNumber(Element r, Store s) {
        Order o = find(s, text(r, "ORDER_SEARCH_CONDITION", "ORDER_NO"));
        String phone = text(r, "ORDER_SEARCH_CONDITION", "CONTACT_NUMBER");
        if (o == null || phone == null || !(phone.equals(o.contactMobile) || phone.equals(o.contactPhone))) {
            return el("queryOrderByOrderNoResponse", el("ORDER_SEARCH_RESULT", tx("OP_RESULT", "3")));
        }
        expire(o);
        return el("queryOrderByOrderNoResponse",
                el("ORDER_SEARCH_RESULT", tx("OP_RESULT", "0"), orderXml(s, o, "ORDER_INFOS")));
    }

    /** 0: may still be paid; 1: time to pay is over (or cancelled, or paid already); 3: no such order. */
    private static String timeout(Element r, Store s) {
        Order o = find(s, text(r, "ORDER_NO"));
        String result = "3";
        if (o != null) {
            expire(o);
            result = "0".equals(o.orderStatus) && !"1".equals(o.payStatus) ? "0" : "1";
        }
        return el("checkOrderTimeoutResponse", tx("ORDER_TIMEOUT_RESULT", result));
    }

    /** 1: cancelled; 0: already cancelled; 2: paid, cannot cancel; 3: no such order. */
    private static String cancel(Element r, Store s) {
        Order o = find(s, text(r, "ORDER_NO"));
        String result;
        if (o == null) {
            result = "3";
        } else if ("1".equals(o.payStatus)) {
            result = "2";
        } else if ("7".equals(o.orderStatus)) {
            result = "0";
        } else {
            o.orderStatus = "7";
            result = "1";
        }
        return el("cancleOrderResponse", tx("ORDER_CANCLE_RESULT", result));
    }

    /** Refunds the chosen coupons ("segment;passenger id;ticket no;" joined by "/") when every one may be refunded. */
    private static String refund(Element r, Store s) {
        Order o = find(s, text(r, "RETURNTICKET_CONDITION", "ORDER_NO"));
        String ids = text(r, "RETURNTICKET_CONDITION", "SELECTED_IDS");
        List<Coupon> chosen = new ArrayList<>();
        String error = null;
        if (o == null) {
            error = "订单不存在";
        } else if (!"1".equals(o.payStatus) || !"1".equals(o.orderStatus)) {
            error = "订单未出票，不能退票";
        } else if ("1".equals(o.isYlyw)) {
            error = "该订单参加优惠活动，不能退票";
        } else if (ids == null || ids.isEmpty()) {
            error = "请选择要退票的乘机人";
        } else {
            for (String id : ids.split("/")) {
                String[] f = id.split(";");
                Coupon c = f.length < 3 ? null : coupon(s, f[2]);
                if (c == null || c.order != o || !c.segment.id.equals(f[0]) || !c.passenger.id.equals(f[1])) {
                    error = "客票信息有误：" + (f.length < 3 ? id : f[2]);
                } else if (!OPEN.equals(c.ticket.status)) {
                    error = c.passenger.name + "的客票" + c.ticket.no + (CHECKED_IN.equals(c.ticket.status)
                            ? "已办理值机，请先取消值机" : "当前状态不能退票");
                } else if (!c.departure().isAfter(LocalDateTime.now())) {
                    error = "航班已起飞，不能退票";
                } else if (chosen.stream().noneMatch(x -> x.ticket == c.ticket)) {
                    chosen.add(c);
                }
                if (error != null) {
                    break;
                }
            }
        }
        if (error == null) {
            error = childAlone(o, chosen);
        }
        if (error != null) {
            return el("returnTicketResponse", el("RETURNTICKET_RESULT", tx("OP_RESULT", "0"),
                    tx("TICKET_RESYLT", "1"), tx("TICKET_MESSAGE", error)));
        }
        int back = 0;
        for (Coupon c : chosen) {
            Refund f = new Refund();
            f.no = "R" + c.ticket.no;
            f.date = LocalDateTime.now().format(STAMP);
            f.passenger = c.passenger;
            f.segment = c.segment;
            f.fee = num(c.segment.fare) * REFUND_FEE_PERCENT / 100;
            f.amount = num(c.segment.fare) - f.fee + num(c.segment.airportFee) + num(c.segment.fuelTax);
            o.refunds.add(f);
            c.ticket.status = REFUNDED;
            c.ticket.pnr = "3";
            back += f.amount;
        }
        boolean left = false;
        for (Passenger p : o.passengers) {
            for (Ticket t : p.tickets) {
                left |= !REFUNDED.equals(t.status);
            }
        }
        if (!left) {
            o.orderStatus = "4";
        }
        return el("returnTicketResponse", el("RETURNTICKET_RESULT", tx("OP_RESULT", "0"), tx("TICKET_RESYLT", "0"),
                tx("TICKET_MESSAGE", "退票成功，退款" + back + "元将原路退回")));
    }

    /** Refusal when a segment would keep children with no adult after the refund, else null. */
    private static String childAlone(Order o, List<Coupon> chosen) {
        for (int i = 0; i < o.segments.size(); i++) {
            boolean child = false, adult = false;
            for (Passenger p : o.passengers) {
                Ticket t = p.tickets.get(i);
                boolean going = chosen.stream().noneMatch(c -> c.ticket == t) && !REFUNDED.equals(t.status);
                child |= going && "1".equals(p.type);
                adult |= going && "0".equals(p.type);
            }
            if (child && !adult) {
                return "儿童不能单独乘机，请与同行成人一起退票";
            }
        }
        return null;
    }

    private static String refundRecords(Element r, Store s) {
        Order o = find(s, text(r, "TICKETRETURN_RECORD_CONDITION", "ORDER_NO"));
        StringBuilder sb = new StringBuilder();
        for (Refund f : o == null ? new ArrayList<Refund>() : o.refunds) {
            sb.append(el("TICKETRETURN_RECORD_LIST", refundFields(o, f, "HANDLE_DATETIME", "RETURN_AMT", "RETURN_STATE")));
        }
        return el("ticketReturnRecordResponse", el("TICKETRETURN_RECORD_RESULT", sb, tx("OP_RESULT", "0")));
    }

    private static String refundFields(Order o, Refund f, String dateTag, String amountTag, String stateTag) {
        Segment g = f.segment;
        return tx("AIRPORT_DUTY", g.airportFee) + tx("CHANGE_FARE", "0") + tx("CLASS_CODE", g.classCode)
                + tx("COMMISSION_CHARGE", String.valueOf(f.fee)) + tx("DEP_TIME", g.depTime) + tx("DST_CITY", g.dst)
                + tx("FLIGHT_DATE", g.date.format(DAY)) + tx("FLIGHT_NO", g.flightNo) + tx(dateTag, f.date)
                + tx("INSURANCE", f.passenger.insurance) + tx("MIUM_RATE", REFUND_FEE_PERCENT + "%")
                + tx("OIL_TAX", g.fuelTax) + tx("ORG_CITY", g.org) + tx("PASS_NAME", f.passenger.name)
                + tx("PASS_TYPE", f.passenger.type) + tx(amountTag, String.valueOf(f.amount)) + tx("RETURN_NO", f.no)
                + tx(stateTag, "3") + tx("TICKET_PRICE", g.fare) + tx("VOYAGE_TYPE", o.hcType);
    }

    /** {@code <tag>} holding an orderInfoVO. */
    static String orderXml(Store s, Order o, String tag) {
        StringBuilder sb = new StringBuilder();
        sb.append(tx("CONTACT_EMAIL", o.contactEmail)).append(tx("CONTACT_MOBILE", o.contactMobile))
                .append(tx("CONTACT_NAME", o.contactName)).append(tx("CONTACT_PHONE", o.contactPhone))
                .append(tx("HC_TYPE", o.hcType)).append(tx("ORDER_NO", o.no))
                .append(el("ORDER_POST", tx("POST_TYPE", o.postType), tx("KC_POST_TYPE", o.kcPostType),
                        tx("RECEIVER_NAME", o.receiverName), tx("RECEIVER_PHONE", o.receiverPhone),
                        tx("ADDRESS_DETAIL", o.address)));
        for (Passenger p : o.passengers) {
            if (!p.spml.isEmpty()) {
                sb.append(el("ORDER_SPMLS", tx("PASSENGER_NAME", p.name), tx("SPML_VALUE", p.spml),
                        tx("SPML_STATUS", "1")));
            }
        }
        sb.append(tx("ORDER_STATUS", o.orderStatus)).append(tx("ORDER_TIME", o.created.format(STAMP)));
        for (Passenger p : o.passengers) {
            StringBuilder flights = new StringBuilder();
            for (int i = 0; i < o.segments.size(); i++) {
                flights.append(el("FLIGHT_INFO", pnrXml(s, o.segments.get(i), p.tickets.get(i))));
            }
            sb.append(el("PASSENGERS", tx("BIRTHDAY", p.birthday), tx("CERT_NO", p.certNo), tx("CERT_TYPE", p.certType),
                    tx("DELAY_INSURANCE", p.delayInsurance), flights, tx("INSURANCE", p.insurance),
                    tx("PASSENGER_ID", p.id), tx("PASSENGER_NAME", p.name), tx("PASSENGER_TYPE", p.type),
                    tx("SPML_VALUE", p.spml), tx("TICKET_NO", p.tickets.isEmpty() ? "" : p.tickets.get(0).no)));
        }
        for (String[] pay : o.payments) {
            sb.append(el("PAY_RECORDS", tx("BANK", pay[0]), tx("BILL_NO", pay[1]), tx("MONEY", pay[2]),
                    tx("PAY_DATE", pay[3]), tx("PAY_STATUS", "1")));
        }
        sb.append(tx("PAY_STATUS", o.payStatus)).append(tx("PLAT_ID", "androidClient")).append(tx("IS_YLYW", o.isYlyw));
        for (Refund f : o.refunds) {
            sb.append(el("TICKET_RETURN_INFOS", refundFields(o, f, "APPLY_DATE", "RETURN_AMOUNT", "RETURN_STATUS")));
        }
        sb.append(tx("TOTAL_PRICE", o.totalPrice)).append(tx("FCMEAL_GO", "0")).append(tx("FCMEAL_BACK", "0"));
        return el(tag, sb);
    }

    private static String pnrXml(Store s, Segment g, Ticket t) {
        String[] org = city(s, g.org), dst = city(s, g.dst);
        LocalDate arrDate = LocalTime.parse(g.arrTime).isBefore(LocalTime.parse(g.depTime)) ? g.date.plusDays(1) : g.date;
        return tx("SEGMENT_ID", g.id) + tx("FLIGHT_NO", g.flightNo) + tx("SHARE_FLIGHT", "1") + tx("ORG_CITY", g.org)
                + tx("ORG_FULLNAME", org[0]) + tx("ORG_AIRPORT", org[1]) + tx("DST_CITY", g.dst)
                + tx("DST_FULLNAME", dst[0]) + tx("DST_AIRPORT", dst[1]) + tx("DEP_DATE", g.date.format(DAY))
                + tx("DEP_TIME", g.depTime) + tx("ARR_TIME", g.arrTime) + tx("PEC_DATE", arrDate.format(DAY))
                + tx("PEC_TIME", g.arrTime) + tx("FOOD", "1") + tx("SEAT_NO", t.seat)
                + tx("TICKET_NO", t.no.isEmpty() ? null : t.no) + tx("TICKET_PRICE", g.fare)
                + tx("AIRPORT_DUTY", g.airportFee) + tx("OIL_TAX", g.fuelTax)
                + tx("TOTAL_TAX", String.valueOf(num(g.airportFee) + num(g.fuelTax))) + tx("PNR_STATUS", t.pnr)
                + tx("TICKET_STATUS0", t.status) + tx("CHANGE_REFUND", RULES);
    }

    // ---- trips (the passenger's tickets, by document number) ----

    /** FLIGHT_TYPE 1: trips not flown yet, 2: flown, other: all; FLIGHT_INFO sums them all. */
    private static String trips(Element r, Store s) {
        String id = text(r, "SEARCH_FULL_CHANNEL_CONDITION", "INDVL_ID_NBR");
        String type = text(r, "SEARCH_FULL_CHANNEL_CONDITION", "FLIGHT_TYPE");
        int count = Math.max(1, num(text(r, "SEARCH_FULL_CHANNEL_CONDITION", "PAGE_COUNT")));
        int page = Math.max(1, num(text(r, "SEARCH_FULL_CHANNEL_CONDITION", "PAGE_INDEX")));
        List<Coupon> list = new ArrayList<>();
        int flown = 0, coming = 0;
        long minutes = 0;
        for (Coupon c : coupons(s)) {
            if (id == null || !id.equalsIgnoreCase(c.passenger.certNo) || REFUNDED.equals(c.ticket.status)) {
                continue;
            }
            boolean done = FLOWN.equals(c.ticket.status);
            if (done) {
                flown++;
                minutes += minutes(c.segment);
            } else {
                coming++;
            }
            if ("1".equals(type) && !done || "2".equals(type) && done || !"1".equals(type) && !"2".equals(type)) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing(Coupon::departure));
        StringBuilder sb = new StringBuilder(tx("ALL_ROWCOUNT", String.valueOf(list.size())));
        sb.append(el("FLIGHT_INFO", tx("SUM_FLIGHT_COUNT", String.valueOf(flown)),
                tx("SUM_FLIGHT_MILES", String.valueOf(minutes * 13)),
                tx("SUM_FLIGHT_TIME", String.format("%02d:%02d:00", minutes / 60, minutes % 60)),
                tx("UN_FLIGHT_COUNT", String.valueOf(coming))));
        for (int i = (page - 1) * count; i < list.size() && i < page * count; i++) {
            sb.append(el("FULL_CHANNEL", tripXml(s, list.get(i))));
        }
        return el("searchResponse", el("SEARCH_FULL_CHANNEL_RESULT", sb, tx("OP_RESULT", "0")));
    }

    private static String tripDetail(Element r, Store s) {
        Coupon c = coupon(s, text(r, "TICKETINFO_CONDITION", "TKT_NO"));
        if (c == null || !c.segment.org.equals(text(r, "TICKETINFO_CONDITION", "DPT_CT"))) {
            return el("ticketInfoResponse", el("TICKETINFO_RESULT", tx("CODE", "1"),
                    tx("MESSAGE", "未查询到客票信息"), tx("OP_RESULT", "0")));
        }
        return el("ticketInfoResponse", el("TICKETINFO_RESULT", tx("CODE", "0"),
                el("FULLCHANNEL_VO", tripXml(s, c)), tx("OP_RESULT", "0")));
    }

    static long minutes(Segment g) {
        long m = Duration.between(LocalTime.parse(g.depTime), LocalTime.parse(g.arrTime)).toMinutes();
        return m < 0 ? m + 24 * 60 : m;
    }

    private static String tripXml(Store s, Coupon c) {
        Segment g = c.segment;
        StringBuilder mates = new StringBuilder();
        int i = c.order.segments.indexOf(g);
        for (Passenger p : c.order.passengers) {
            Ticket t = p.tickets.get(i);
            mates.append(el("ACQUAINTANCE", tx("AIRPORT_DUTY", g.airportFee), tx("ARRV_CT", g.dst),
                    tx("CLS_NM", className(g.classCode)), tx("DPT_CT", g.org), tx("ET_TKT_NO", t.no),
                    tx("ET_TKT_STATUS", statusCode(t.status)), tx("FARE", g.fare), tx("FLT_ATUL_DPT_TM", g.depTime),
                    tx("FLT_NBR", g.flightNo), tx("FLT_SCHD_ARRV_TM", g.arrTime), tx("FST_LEG_DPT_DT", g.date.format(DAY)),
                    tx("INDVL_ID_NBR", p.certNo), tx("OIL_TAX", g.fuelTax), tx("PAX_NM", p.name), tx("PNR", c.order.no),
                    tx("SUB_CLS_CD", g.classCode)));
        }
        long m = minutes(g);
        return mates + tx("AIRCRFT_TYP", FlightOps.flight(s, g.flightNo).type) + tx("ARRV_AIRPT", g.dst) + tx("ARRV_CT", g.dst)
                + tx("CDSHR_FLT_IND", "N") + tx("CLS_NM", className(g.classCode)) + tx("DPT_AIRPT", g.org)
                + tx("DPT_CT", g.org) + tx("ET_TKT_NO", c.ticket.no) + tx("ET_TKT_STATUS", statusCode(c.ticket.status))
                + tx("FARE", g.fare) + tx("FLIGHT_TIME", String.format("%02d:%02d:00", m / 60, m % 60))
                + tx("FLT_ATUL_DPT_TM", g.depTime) + tx("FLT_NBR", g.flightNo) + tx("FLT_SCHD_ARRV_TM", g.arrTime)
                + tx("FST_LEG_DPT_DT", g.date.format(DAY)) + tx("INDVL_ID_NBR", c.passenger.certNo) + tx("PASS_BY", "")
                + tx("PAX_NM", c.passenger.name) + tx("SUB_CLS_CD", g.classCode) + tx("BAG_CNT", "0")
                + tx("SEAT", c.ticket.seat) + tx("TICKET_STATUS", c.ticket.status) + tx("BAG_WEIGHT", "0")
                + tx("BAGGAGE_ALLOWANCE", "20KG") + tx("FCMEAL", "0");
    }

    static String className(String code) {
        return "F".equals(code) ? "头等舱" : "C".equals(code) || "J".equals(code) ? "公务舱" : "经济舱";
    }

    /** The app's ticket status code of an IBE status. */
    static String statusCode(String status) {
        return OPEN.equals(status) ? "1" : CHECKED_IN.equals(status) ? "3" : REFUNDED.equals(status) ? "4"
                : FLOWN.equals(status) ? "5" : "-1";
    }
}
