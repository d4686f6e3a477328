/*
 * Imitates the airline's booking services over the timetable and tables held in Store: flight
 * searches, SMS and picture captchas, e-coupons, domestic and international order saving, and the
 * pay services. Unlike the real services, captcha codes are printed to standard output instead of
 * being delivered. No pay service ever marks an order paid; each returns only gateway parameters
 * or a refusal.
 */
package com.example.backend;

import static com.example.backend.Xml.el;
import static com.example.backend.Xml.text;
import static com.example.backend.Xml.tx;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.w3c.dom.Element;

import com.example.backend.FlightOps.Flight;
import com.example.backend.OrderOps.Order;
import com.example.backend.OrderOps.Passenger;
import com.example.backend.OrderOps.Segment;

/**
 * Booking: domestic and international flight search on the timetable, SMS and picture captchas, e-coupons,
 * saving orders into {@link OrderOps}, and the pay services (billing: they hand out the gateway parameters,
 * the order stays unpaid).
 */
public final class BookingOps {
    static final Random RANDOM = new SecureRandom();

    /** An e-coupon of a member; order is the order that used it. */
    static final class ECoupon {
        String no, userId, cabins, order;
        int value;
        LocalDate until;

        boolean usable(String cabin) {
            return order == null && !until.isBefore(LocalDate.now()) && cabin != null && !cabin.isEmpty()
                    && cabins.contains(cabin);
        }
    }

    private BookingOps() {
    }

    public static void register(Backend b) {
        for (String[] r : b.store().table("COUPON")) {
            ECoupon c = new ECoupon();
            c.no = r[0];
            c.userId = r[1];
            c.value = Integer.parseInt(r[2]);
            c.until = LocalDate.now().plusDays(Long.parseLong(r[3]));
            c.cabins = r[4];
            coupons(b.store()).add(c);
        }
        b.register("flightSearchWebService", "queryFlight", (r, s) -> el("queryFlightResponse",
                el("FLIGHT_SEARCH_RESULT", search(s, Xml.child(r, "FLIGHT_SEARCH_CONDITION"), null))));
        b.register("flightSearchWebService", "queryChangeFlight", (r, s) -> {
            Element q = Xml.child(r, "CHANGE_FLIGHT_SEARCH_CONDITION");
            return el("queryChangeFlightResponse", el("CHANGE_FLIGHT_SEARCH_RESULT",
                    search(s, q, FlightOps.classType(s, text(q, "OLD_CLASS_CODE")))));
        });
        b.register("tjTicketSearchWebService", "queryTjTicket", BookingOps::specials);
        b.register("OrderSaveWebService", "sendCaptcha", (r, s) -> {
            String mobile = text(r, "ORDER_CAPTCHA_REQUEST", "CONTACT_MOBILE");
            boolean ok = mobile != null && mobile.matches("1\\d{10}");
            if (ok) {
                sms(s, mobile, BOOKING);
            }
            return el("sendCaptchaResponse", el("ORDER_CAPTCHA_RESULT", tx("OP_RESULT", "0"),
                    tx("RESULT_MSG", ok ? "CAPTCHA_SUCCESS" : "ILLEGAL_MOBILE")));
        });
        b.register("OrderSaveWebService", "saveOrder", BookingOps::saveOrder);
        b.register("couponWebService", "queryCouponResult", BookingOps::couponQuery);
        b.register("couponWebService", "couponCombo", BookingOps::couponCombo);
        b.register("m3dCaptchaWebService", "queryM3DCaptcha", (r, s) -> el("queryM3DCaptchaResponse",
                el("QUERY_M3D_CAPTCHA_RESULT", tx("OP_RESULT", "0"), tx("CAPTCHA_STREAM", picture(s)))));
        b.register("internationalBookingWebService", "flightSearch", BookingOps::intlSearch);
        b.register("internationalBookingWebService", "saveOrder", BookingOps::intlSave);
        b.register("aliPaymentWebService", "queryAliSecurity", (r, s) -> pay(s, text(r, "ALIPAY_REQUEST_VO", "ORDER_NO"),
                "ali", true, "queryAliSecurityResponse", "ALI_SECURITY_RESULT"));
        b.register("weixinPaymentWebService", "weixinPayment", (r, s) -> pay(s,
                text(r, "WEIXIN_PAYMENT_REQUEST_VO", "ORDER_NO"), "wx", true, "weixinPaymentResponse", "WEIXIN_PAYMENT"));
        b.register("yeepayPaymentWebService", "yeepayPayment", (r, s) -> pay(s, text(r, "YEEPAY_PAYMENT_PARAM", "ORDER_NO"),
                "yee", card(Xml.child(r, "YEEPAY_PAYMENT_PARAM")), "yeepayPaymentResponse", "YEEPAY_PAYMENT_RESULT"));
        b.register("tftPaymentWebService", "tftPayment", (r, s) -> pay(s, text(r, "TFT_PAYMENT_PARAM", "ORDER_NO"),
                "tft", card(Xml.child(r, "TFT_PAYMENT_PARAM")), "tftPaymentResponse", "TFT_PAYMENT_RESULT"));
    }

    // ---- captchas (test hooks: MemberOps.captchas(store) holds each phone's last SMS code, m3dCode the picture's) ----

    /** SMS code types of MemberOps' captcha store used here: booking, date change. */
    static final String BOOKING = "B", CHANGE = "T";

    /** Sends an SMS code (MemberOps' captcha store), printed as the phone shows it. */
    static void sms(Store s, String mobile, String type) {
        MemberOps.issue(s, mobile, type);
        // No SMS is sent. The code goes only to MemberOps' captcha store and to standard output,
        // so a test reads it from there or through MemberOps.lastCaptcha.
        System.out.println("[短信 " + mobile + "] 您的验证码是" + MemberOps.lastCaptcha(s, mobile) + "，请勿告诉他人。");
    }

    /** Whether code is the SMS code of this type last sent to mobile; used up when consume is set. */
    static boolean smsOk(Store s, String mobile, String type, String code, boolean consume) {
        return mobile != null && MemberOps.checkCaptcha(s, mobile, type, code, consume);
    }

    /** The code of the last picture captcha handed out and not used yet, or null. */
    public static String m3dCode(Store s) {
        return s.<String[]>slot("m3d", () -> new String[1])[0];
    }

    /** A new 4-digit picture captcha: a JPEG (Base64) of the digits drawn as seven-segment figures. */
    static String picture(Store s) throws Fault {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        s.<String[]>slot("m3d", () -> new String[1])[0] = code;
        // The code is printed and also kept for m3dCode to return, so a test can pass the picture
        // captcha without reading the image.
        System.out.println("[图形验证码] " + code);
        int[] segs = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
        int[][] bars = {{2, 0, 8, 2}, {10, 2, 2, 8}, {10, 12, 2, 8}, {2, 20, 8, 2}, {0, 12, 2, 8}, {0, 2, 2, 8}, {2, 10, 8, 2}};
        BufferedImage img = new BufferedImage(80, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 80; x++) {
            for (int y = 0; y < 32; y++) {
                int i = (x - 6) / 18, k = 0, dx = (x - 6) % 18, dy = y - 5;
                boolean on = false;
                for (int[] bar : bars) {
                    on |= x >= 6 && i < 4 && (segs[code.charAt(i) - '0'] >> k++ & 1) == 1 && dx >= bar[0]
                            && dx < bar[0] + bar[2] && dy >= bar[1] && dy < bar[1] + bar[3];
                }
                img.setRGB(x, y, on ? 0x404040 : 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new Fault("soap:Server", "验证码图片生成失败");
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---- domestic search ----

    /** Flight of each flight number as last shown by a search (the order requests carry no date). */
    static Map<String, LocalDate> quotes(Store s) {
        return s.slot("quotes", () -> Collections.synchronizedMap(new java.util.HashMap<>()));
    }

    static String[] tax(Store s) {
        return s.table("TAX").get(0);
    }

    /** The flightSearchResultVO of a search; a change search (onlyType set) lists only cabins of the old class type. */
    static String search(Store s, Element q, String onlyType) {
        String org = text(q, "ORG_CITY"), dst = text(q, "DST_CITY");
        boolean wf = "WF".equals(text(q, "HC_TYPE"));
        LocalDate d1 = FlightOps.day(text(q, "DEP_DATE")), d2 = wf ? FlightOps.day(text(q, "DEP_DATE2")) : null;
        String[] tax = tax(s);
        StringBuilder head = new StringBuilder(tx("HC_TYPE", wf ? "WF" : "DC")).append(tx("ORG_CITY", org))
                .append(tx("DST_CITY", dst)).append(tx("DEP_TIME", d1 == null ? null : d1.toString()))
                .append(tx("DEP_TIME2", d2 == null ? null : d2.toString())).append(tx("AIRPORT_DUTY", tax[0]))
                .append(tx("OILTAX_ADULT", tax[1])).append(tx("OILTAX_CHILD", tax[2])).append(tx("LOWEST_PRICE", ""))
                .append(tx("LOWEST_PRICE2", "")).append(tx("IS_AUTHED", "0")).append(tx("M3D_CAPTCHA_STATUS", "close"));
        if (d1 == null || d1.isBefore(LocalDate.now()) || wf && (d2 == null || d2.isBefore(d1))
                || FlightOps.international(s, org) || FlightOps.international(s, dst)) {
            return tx("OP_RESULT", "3") + head;
        }
        String list1 = flightList(s, "FLIGHT_INFO_LIST", FlightOps.route(s, org, dst), d1, onlyType);
        String list2 = wf ? flightList(s, "FLIGHT_INFO_LIST2", FlightOps.route(s, dst, org), d2, onlyType) : "";
        return tx("OP_RESULT", list1.isEmpty() || wf && list2.isEmpty() ? "3" : "0") + head + list1 + list2;
    }

    private static String flightList(Store s, String tag, List<Flight> flights, LocalDate d, String onlyType) {
        StringBuilder sb = new StringBuilder();
        for (Flight f : flights) {
            if (!f.departure(d).isAfter(LocalDateTime.now().plusMinutes(30))) {
                continue;
            }
            StringBuilder cabins = new StringBuilder();
            for (String c : f.seats.keySet()) {
                String type = FlightOps.classType(s, c);
                if (onlyType != null && !onlyType.isEmpty() && !onlyType.equals(type)) {
                    continue;
                }
                int left = FlightOps.left(s, f, d, c), disc = FlightOps.discount(s, c);
                cabins.append(el("CLASS_INFO_LIST", tx("CLASS_CODE", c), tx("CLASS_TYPE", type),
                        tx("CLASS_PRICE", String.valueOf(FlightOps.price(s, f, c))),
                        tx("PUBLIC_CLASS_PRICE", String.valueOf(FlightOps.publicPrice(s, f, c))),
                        tx("DISCOUNT", String.valueOf(disc)), tx("STORGE", left >= 10 ? "A" : String.valueOf(left)),
                        tx("CHANGE_REFUND", FlightOps.rules(s, c)), tx("DELAY_INSURE", "1"),
                        tx("GIVECOUPON", rule(s, c, c) == null ? "0" : "1"),
                        tx("MILE_ACC_PRO", String.valueOf(Math.max(50, Integer.parseInt(FlightOps.cabin(s, c)[2]))))));
            }
            if (cabins.length() == 0) {
                continue;
            }
            quotes(s).put(f.no, d);
            sb.append(el(tag, tx("FLIGHT_NO", f.no), tx("CARRIER", f.no.substring(0, 2)), tx("IS_CODE_SHARE", "0"),
                    tx("AC_TYPE", f.type), tx("ORG_TIME", f.dep), tx("DST_TIME", f.arr), tx("MEAL", f.meal),
                    tx("SPECIAL_MEAL", f.meal), tx("AIRPORT_DUTY", tax(s)[0]), tx("BASE_PRICE", String.valueOf(f.fare)),
                    cabins));
        }
        return sb.toString();
    }

    /** Special fares (cabins at half the full fare or less) two weeks ahead, cheapest per flight. */
    private static String specials(Element r, Store s) {
        LocalDate d = LocalDate.now().plusDays(14);
        StringBuilder sb = new StringBuilder();
        for (Flight f : FlightOps.flights(s)) {
            String best = null;
            for (String c : f.seats.keySet()) {
                if (FlightOps.discount(s, c) <= 50 && FlightOps.left(s, f, d, c) > 0
                        && (best == null || FlightOps.price(s, f, c) < FlightOps.price(s, f, best))) {
                    best = c;
                }
            }
            if (best != null && !FlightOps.international(s, f.org) && !FlightOps.international(s, f.dst)) {
                quotes(s).put(f.no, d);
                sb.append(el("FLIGHT_CLASS_TJ_LIST", tx("FLIGHT_NO", f.no), tx("AC_TYPE", f.type), tx("ORG_CITY", f.org),
                        tx("ORG_CITYCH", OrderOps.city(s, f.org)[0]), tx("DST_CITY", f.dst),
                        tx("DST_CITYCH", OrderOps.city(s, f.dst)[0]), tx("DEP_DATE", d.toString()), tx("DEP_TIME", f.dep),
                        tx("DST_TIME", f.arr), tx("CLASS_TYPE", FlightOps.classType(s, best)),
                        tx("DISCOUNT", String.valueOf(FlightOps.discount(s, best))),
                        tx("PRICE", String.valueOf(FlightOps.price(s, f, best))),
                        tx("SEAT_NUM", String.valueOf(FlightOps.left(s, f, d, best))), tx("MEAL", f.meal),
                        tx("CHANGE_REFUND", FlightOps.rules(s, best))));
            }
        }
        return el("queryTjTicketResponse", el("FLIGHT_SEARCH_TJ_RESULT", tx("OP_RESULT", sb.length() == 0 ? "3" : "0"), sb));
    }

    // ---- domestic order ----

    /** One flight of an order request: flight, day (from the last search), cabin. */
    static final class Leg {
        Flight f;
        LocalDate d;
        String cabin;
    }

    static Leg leg(Store s, String flightNo, String cabin) {
        Leg l = new Leg();
        l.f = FlightOps.flight(s, flightNo);
        l.d = l.f == null ? null : quotes(s).get(l.f.no);
        l.cabin = cabin;
        return l.d == null || cabin == null || !l.f.seats.containsKey(cabin) ? null : l;
    }

    static Passenger passenger(Element e, String type) {
        Passenger p = new Passenger();
        p.name = String.valueOf(text(e, "PASSENGER_NAME"));
        p.type = type;
        p.certType = String.valueOf(text(e, "CERT_TYPE"));
        p.certNo = String.valueOf(text(e, "CERT_NO")).toUpperCase();
        p.birthday = text(e, "BIRTHDAY") == null ? "" : text(e, "BIRTHDAY");
        p.insurance = text(e, "INSURANCE") == null ? "0" : text(e, "INSURANCE");
        p.delayInsurance = text(e, "DELAY_INSURANCE") == null ? "0" : text(e, "DELAY_INSURANCE");
        p.spml = text(e, "SPML_VALUE") == null ? "" : text(e, "SPML_VALUE");
        return p;
    }

    /**
     * Price of one flight as the booking screen computes it: adults fare + fuel + airport duty; children half
     * the published fare (economy cabins under 50% off: twice their own fare) rounded to tens + child fuel;
     * infants a tenth of the published fare rounded to tens. Children alone pay half the published fare + fuel.
     */
    static int legPrice(Store s, Leg l, int adults, int children, int infants) {
        String[] tax = tax(s);
        int fare = FlightOps.price(s, l.f, l.cabin), pub = FlightOps.publicPrice(s, l.f, l.cabin);
        boolean fc = "FC".contains(l.cabin);
        int oilA = Integer.parseInt(tax[1]), oilC = Integer.parseInt(tax[2]), duty = Integer.parseInt(tax[0]);
        if (adults == 0) {
            return children * (Math.round((float) (pub * 0.05)) * 10 + oilC);
        }
        int childBase = fc ? pub : FlightOps.discount(s, l.cabin) >= 50 ? l.f.fare : fare * 2;
        return adults * (fare + oilA + duty) + children * (Math.round((float) (childBase * 0.05)) * 10 + oilC)
                + infants * Math.round((float) ((fc ? pub : l.f.fare) * 0.01)) * 10;
    }

    /** The first live order holding this passenger on this flight and day, or null. */
    static Order booked(Store s, Passenger p, Leg l) {
        for (Order o : OrderOps.orders(s)) {
            if ("7".equals(o.orderStatus) || "4".equals(o.orderStatus)) {
                continue;
            }
            for (Segment g : o.segments) {
                for (Passenger q : o.passengers) {
                    if (g.flightNo.equals(l.f.no) && l.d.equals(g.date) && q.certNo.equalsIgnoreCase(p.certNo)) {
                        return o;
                    }
                }
            }
        }
        return null;
    }

    static Segment segment(Store s, Leg l, String id) {
        Segment g = new Segment();
        g.id = id;
        g.flightNo = l.f.no;
        g.org = l.f.org;
        g.dst = l.f.dst;
        g.date = l.d;
        g.depTime = l.f.dep;
        g.arrTime = l.f.arr;
        g.classCode = l.cabin;
        g.fare = String.valueOf(FlightOps.price(s, l.f, l.cabin));
        g.airportFee = tax(s)[0];
        g.fuelTax = tax(s)[1];
        return g;
    }

    /**
     * ORDER_RESULT 1: saved; 2: coupon not usable; 3: coupon used already; 5: passenger booked on the flight
     * already ("name;document;flight"); 6: seats or price changed (RESULT_MSG); 7: flight no longer offered;
     * 8: wrong SMS code; 9: no SMS code sent to the contact's mobile.
     */
    private static String saveOrder(Element r, Store s) {
        Element q = Xml.child(r, "ORDER_SAVE_REQUEST");
        List<Leg> legs = new ArrayList<>();
        legs.add(leg(s, text(q, "FLIGHT_NO"), text(q, "CLASS_CODE")));
        String no2 = text(q, "FLIGHT_NO2");
        if (no2 != null && !no2.isEmpty()) {
            legs.add(leg(s, no2, text(q, "CLASS_CODE2")));
        }
        List<Passenger> ps = new ArrayList<>();
        int[] count = new int[3];
        String[][] lists = {{"ADULT_LIST", "0"}, {"CHILD_LIST", "1"}, {"BABY_LIST", "2"}};
        for (String[] list : lists) {
            for (Element e : Xml.children(q, list[0])) {
                ps.add(passenger(e, list[1]));
                count[Integer.parseInt(list[1])]++;
            }
        }
        String mobile = text(q, "CONTACT_MOBILE"), user = text(q, "MEMBER_ID");
        Map<String, String> m = MemberOps.byUserId(s, user);
        String result = null, msg = "";
        if (legs.contains(null)) {
            result = "7";
            msg = "航班信息已失效，请重新查询";
        } else if (count[0] + count[1] == 0) {
            result = "7";
            msg = "请添加乘机人";
        } else if (!(m != null && mobile != null && mobile.equals(m.get("LOGIN_MOBILE")))
                && MemberOps.lastCaptcha(s, String.valueOf(mobile)) == null) {
            result = "9";
        } else if (!(m != null && mobile != null && mobile.equals(m.get("LOGIN_MOBILE")))
                && !smsOk(s, mobile, BOOKING, text(q, "CAPTCHA_STRING"), false)) {
            result = "8";
        }
        List<ECoupon> used = new ArrayList<>();
        int coupon = 0;
        if (result == null && "1".equals(text(q, "COUPON_FLAG"))) {
            for (Element e : Xml.children(q, "COUPON_IDS")) {
                ECoupon c = coupon(s, e.getTextContent().trim());
                if (c == null || !c.userId.equals(user) || c.order == null && !c.usable(legs.get(0).cabin)) {
                    result = "2";
                } else if (c.order != null) {
                    result = "3";
                }
                used.add(c);
                coupon = c == null ? 0 : c.value;
            }
        }
        int total = 0;
        for (int i = 0; result == null && i < legs.size(); i++) {
            Leg l = legs.get(i);
            if (FlightOps.left(s, l.f, l.d, l.cabin) < count[0] + count[1]) {
                result = "6";
                msg = "航班" + l.f.no + "所选舱位余座不足，请重新选择";
            }
            for (Passenger p : ps) {
                if (result == null && booked(s, p, l) != null) {
                    result = "5";
                    msg = p.name + ";" + p.certNo + ";" + l.f.no;
                }
            }
            total += legPrice(s, l, count[0], count[1], count[2]) - (i == 0 ? coupon * count[0] : 0);
            for (Passenger p : ps) {
                total += count[0] == 0 || !("20".equals(p.insurance) || "30".equals(p.insurance)) ? 0 : OrderOps.num(p.insurance);
            }
        }
        if (result == null && total != OrderOps.num(text(q, "TOTAL_PRICE"))) {
            result = "6";
            msg = "票价已变动，本订单应付" + total + "元，请重新预订";
        }
        if (result != null) {
            return el("saveOrderResponse", el("ORDER_SAVE_RESULT", tx("OP_RESULT", "0"), tx("ORDER_RESULT", result),
                    tx("RESULT_MSG", msg)));
        }
        Order o = new Order();
        o.userId = user == null ? "" : user;
        o.hcType = legs.size() == 2 ? "WF" : "DC";
        o.contactName = String.valueOf(text(q, "CONTACT_NAME"));
        o.contactMobile = mobile;
        o.contactPhone = text(q, "CONTACT_PHONE") == null ? "" : text(q, "CONTACT_PHONE");
        o.contactEmail = text(q, "CONTACT_EMAIL") == null ? "" : text(q, "CONTACT_EMAIL");
        itinerary(o, Xml.child(q, "ITINERARY"));
        for (int i = 0; i < legs.size(); i++) {
            o.segments.add(segment(s, legs.get(i), String.valueOf(i)));
        }
        o.passengers.addAll(ps);
        o.totalPrice = String.valueOf(total);
        OrderOps.add(s, o);
        smsOk(s, mobile, BOOKING, text(q, "CAPTCHA_STRING"), true);
        for (ECoupon c : used) {
            c.order = o.no;
        }
        String[] rule = "0".equals(text(q, "COUPON_FLAG")) && m != null ? rule(s, legs.get(0).cabin, legs.get(legs.size() - 1).cabin) : null;
        if (rule != null && rule[0].equals(text(q, "RULE_ID"))) {
            ECoupon c = new ECoupon();
            c.no = "E" + (200001 + coupons(s).size());
            c.userId = user;
            c.value = Integer.parseInt(rule[1]);
            c.until = LocalDate.now().plusDays(90);
            c.cabins = rule[2];
            coupons(s).add(c);
        }
        return el("saveOrderResponse", el("ORDER_SAVE_RESULT", tx("OP_RESULT", "0"), tx("ORDER_RESULT", "1"),
                tx("ORDER_NO", o.no), tx("ORDER_PRICE", o.totalPrice)));
    }

    static void itinerary(Order o, Element it) {
        if (it != null) {
            o.kcPostType = text(it, "KC_POST_TYPE") == null ? "0" : text(it, "KC_POST_TYPE");
            o.postType = text(it, "POST_TYPE") == null ? "" : text(it, "POST_TYPE");
            o.receiverName = text(it, "ADDRESSEE_NAME") == null ? "" : text(it, "ADDRESSEE_NAME");
            o.receiverPhone = text(it, "ADDRESSEE_MOBILE") == null ? "" : text(it, "ADDRESSEE_MOBILE");
            o.address = text(it, "ADDRESS") == null ? "" : text(it, "ADDRESS");
        }
    }

    // ---- e-coupons ----

    static List<ECoupon> coupons(Store s) {
        return s.slot("ecoupons", () -> Collections.synchronizedList(new ArrayList<>()));
    }

    static ECoupon coupon(Store s, String no) {
        synchronized (coupons(s)) {
            return coupons(s).stream().filter(c -> c.no.equals(no)).findFirst().orElse(null);
        }
    }

    /** The COUPONRULE row whose coupon an order in these cabins earns, or null. */
    static String[] rule(Store s, String cabin1, String cabin2) {
        for (String[] r : s.table("COUPONRULE")) {
            if (cabin1 != null && cabin2 != null && r[2].contains(cabin1) && r[2].contains(cabin2)) {
                return r;
            }
        }
        return null;
    }

    /** COUPON_RESULT 0: coupons to use and one to earn; 1: only to earn; 2: only to use; 3: neither. */
    private static String couponQuery(Element r, Store s) {
        Element q = Xml.child(r, "COUPON_CONDITION");
        String user = text(q, "USER_ID"), c1 = text(q, "CLASS_CODE");
        String c2 = "WF".equals(text(q, "HC_TYPE")) ? text(q, "CLASS_CODE2") : c1;
        List<ECoupon> mine = new ArrayList<>();
        synchronized (coupons(s)) {
            for (ECoupon c : coupons(s)) {
                if (c.userId.equals(user) && c.usable(c1) && c.usable(c2)) {
                    mine.add(c);
                }
            }
        }
        String[] rule = MemberOps.byUserId(s, user) == null ? null : rule(s, c1, c2);
        StringBuilder sb = new StringBuilder(tx("OP_RESULT", "0"))
                .append(tx("COUPON_RESULT", mine.isEmpty() ? (rule == null ? "3" : "1") : rule == null ? "2" : "0"))
                .append(tx("COUPON_NUM", String.valueOf(mine.size())));
        int shown = "1".equals(text(q, "LOAD_ALL")) ? mine.size() : Math.min(3, mine.size());
        for (ECoupon c : mine.subList(0, shown)) {
            sb.append(el("COUPON_USE_LIST", tx("COUPON_ID", c.no), tx("COUPON_MONEY", String.valueOf(c.value)),
                    tx("COUPON_TYPE", "1"), tx("COUPON_STATUS", "0"), tx("BUY_DATE", c.until.toString()),
                    tx("LIMIT_COUNT", "0")));
        }
        if (rule != null) {
            sb.append(el("COUPON_GIVE_LIST", tx("RULE_ID", rule[0]), tx("COUPON_MONEY", rule[1]), tx("COUPON_TYPE", "1")));
        }
        return el("queryCouponResultResponse", el("COUPON_RESULT", sb));
    }

    /** Coupons chosen together: each a usable coupon of the member, all of one value (else COUPON_COMBO_RESULT 1). */
    private static String couponCombo(Element r, Store s) {
        Element q = Xml.child(r, "COUPON_CONDITION");
        String limit = null, combo = "0";
        int value = -1, n = 0;
        for (Element e : Xml.children(q, "COUPON_IDS")) {
            ECoupon c = coupon(s, e.getTextContent().trim());
            if (c == null || !c.userId.equals(text(q, "USER_ID")) || !c.usable(text(q, "CLASS_CODE"))) {
                limit = "电子优惠券" + e.getTextContent().trim() + "不能用于所选航班舱位";
            } else if (value >= 0 && value != c.value) {
                combo = "1";
            } else {
                value = c.value;
            }
            n++;
        }
        return el("couponComboResponse", el("COUPON_RESULT", tx("OP_RESULT", "0"), tx("COUPON_COMBO_RESULT", combo),
                tx("COUPON_LIMIT_MESSAGE", limit), tx("COUPON_PRICE", String.valueOf(Math.max(0, value))),
                tx("PASSENGER_NUM", String.valueOf(n)), tx("COUPON_SHARE", "0")));
    }

    // ---- international ----

    static String[] intlTax(Store s) {
        return s.table("INTLTAX").get(0);
    }

    /** Fare of a cabin over all flights: adult price, adult tax, child price, child tax, seats left. */
    static int[] intlPrice(Store s, List<Leg> legs) {
        String[] t = intlTax(s);
        int[] p = {0, 0, 0, 0, Integer.MAX_VALUE};
        for (Leg l : legs) {
            int fare = FlightOps.price(s, l.f, l.cabin);
            p[0] += fare;
            p[1] += Integer.parseInt(t[0]);
            p[2] += FlightOps.round10(fare * Integer.parseInt(t[2]) / 100.0);
            p[3] += Integer.parseInt(t[1]);
            p[4] = Math.min(p[4], FlightOps.left(s, l.f, l.d, l.cabin));
        }
        return p;
    }

    /** The flights of a FLIGHT_PRICE_INFO_SEQ ("flight@yyyy-MM-dd/flight@yyyy-MM-dd") in one cabin, or null. */
    static List<Leg> legs(Store s, String seq, String cabin) {
        List<Leg> out = new ArrayList<>();
        for (String part : String.valueOf(seq).split("/")) {
            String[] f = part.split("@");
            Leg l = new Leg();
            l.f = FlightOps.flight(s, f[0]);
            l.d = f.length > 1 ? FlightOps.day(f[1]) : null;
            l.cabin = cabin;
            if (l.f == null || l.d == null || cabin == null || !l.f.seats.containsKey(cabin)) {
                return null;
            }
            out.add(l);
        }
        return out;
    }

    /**
     * Needs the picture captcha last handed out (used up by a search): else ORDER_RESULT 15. Offers each class
     * type's cheapest fare with seats.
     */
    private static String intlSearch(Element r, Store s) {
        Element q = Xml.child(r, "FLIGHT_SEARCH_CONDITION");
        String[] m3d = s.slot("m3d", () -> new String[1]);
        String code = text(q, "M3D_CAPTCHA_RESULT");
        if (m3d[0] == null || code == null || !m3d[0].equalsIgnoreCase(code.trim())) {
            return el("flightSearchResponse", el("FLIGHT_SEARCH_RESULT", tx("OP_RESULT", "0"), tx("ORDER_RESULT", "15")));
        }
        m3d[0] = null;
        String org = text(q, "ORG_CITY_CODE"), dst = text(q, "DST_CITY_CODE");
        LocalDate d1 = FlightOps.day(text(q, "DEP_DATE"));
        LocalDate d2 = "WF".equals(text(q, "HC_TYPE")) ? FlightOps.day(text(q, "DEP_DATE2")) : null;
        List<List<Flight>> trips = new ArrayList<>();
        for (Flight go : d1 == null || d1.isBefore(LocalDate.now()) ? new ArrayList<Flight>() : FlightOps.route(s, org, dst)) {
            if (!"WF".equals(text(q, "HC_TYPE"))) {
                trips.add(List.of(go));
            } else if (d2 != null && !d2.isBefore(d1)) {
                for (Flight back : FlightOps.route(s, dst, org)) {
                    trips.add(List.of(go, back));
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (List<Flight> trip : trips) {
            if (!trip.get(0).departure(d1).isAfter(LocalDateTime.now().plusMinutes(30))) {
                continue;
            }
            StringBuilder segs = new StringBuilder(), prices = new StringBuilder();
            List<String> seq = new ArrayList<>();
            for (int i = 0; i < trip.size(); i++) {
                Flight f = trip.get(i);
                LocalDate d = i == 0 ? d1 : d2;
                seq.add(f.no + "@" + d);
                long min = java.time.Duration.between(f.departure(d), f.arrival(d)).toMinutes();
                segs.append(el("SUB_FLIGHT_SEGMENT_VO", tx("FLIGHT_NO", f.no), tx("ORG_CITY_CODE", f.org),
                        tx("ORG_CITY_NAME", OrderOps.city(s, f.org)[0]), tx("DST_CITY_CODE", f.dst),
                        tx("DST_CITY_NAME", OrderOps.city(s, f.dst)[0]), tx("DEPARTURE_AIRPORT", f.org),
                        tx("ARRIVAL_AIRPORT", f.dst), tx("DEPARTURE_DATE", d.toString()), tx("DEPARTURE_TIME", f.dep),
                        tx("ARRIVAL_DATE", f.arrival(d).toLocalDate().toString()), tx("ARRIVAL_TIME", f.arr),
                        tx("DEPTERM", f.depTerm), tx("ARRTERM", f.arrTerm), tx("IS_CODE_SHARE", "false"),
                        tx("EQUIPMENT", f.type), tx("HAS_STOP_OVER", "0"), tx("DURATION", min / 60 + "小时" + min % 60 + "分"),
                        tx("MILE_ACCC_PERCENT", "100"), tx("SEG_PART", String.valueOf(i + 1))));
            }
            Map<String, String> best = new java.util.HashMap<>();
            for (String c : trip.get(0).seats.keySet()) {
                List<Leg> legs = legs(s, String.join("/", seq), c);
                String type = FlightOps.classType(s, c), b = best.get(type);
                if (legs != null && intlPrice(s, legs)[4] > 0
                        && (b == null || FlightOps.price(s, trip.get(0), c) < FlightOps.price(s, trip.get(0), b))) {
                    best.put(type, c);
                }
            }
            for (String c : best.values()) {
                List<Leg> legs = legs(s, String.join("/", seq), c);
                int[] p = intlPrice(s, legs);
                prices.append(el("CABIN_PRICE_VO", tx("ADT_CURRENCY", "CNY"), tx("ADT_PRICE", String.valueOf(p[0])),
                        tx("ADT_TAX", String.valueOf(p[1])), tx("CABIN_CLASS_CODE", c), tx("CHD_CURRENCY", "CNY"),
                        tx("CHD_PRICE", String.valueOf(p[2])), tx("CHD_TAX", String.valueOf(p[3])),
                        tx("CLASS_TYPE", FlightOps.classType(s, c)), tx("SEATS", String.valueOf(p[4])),
                        tx("CHANGE_REFUND", FlightOps.rules(s, c))));
            }
            sb.append(el("FLIGHT_PRICE_VO", segs, tx("FLIGHT_PRICE_INFO_SEQ", String.join("/", seq)),
                    tx("IS_CHECK_SEGMENT", "0"), tx("M3D_CAPTCHA_STATUS", "close"), prices));
        }
        return el("flightSearchResponse", el("FLIGHT_SEARCH_RESULT", tx("OP_RESULT", "0"),
                tx("ORDER_RESULT", sb.length() == 0 ? "3" : "0"), sb));
    }

    static String priceVo(Store s, List<Leg> legs) {
        int[] p = intlPrice(s, legs);
        return el("PRICE_VO", tx("ADT_CURRENCY", "CNY"), tx("ADT_PRICE", String.valueOf(p[0])),
                tx("ADT_TAX", String.valueOf(p[1])), tx("CABIN_CLASS_CODE", legs.get(0).cabin), tx("CHD_CURRENCY", "CNY"),
                tx("CHD_PRICE", String.valueOf(p[2])), tx("CHD_TAX", String.valueOf(p[3])), tx("SEATS", String.valueOf(p[4])));
    }

    /** ORDER_RESULT 0: saved; 4: the fare changed (new PRICE_VO, nothing saved); 6: refused (MESSAGE). */
    private static String intlSave(Element r, Store s) {
        Element q = Xml.child(r, "SAVE_ORDERVO_CONDITION");
        Element contact = Xml.child(q, "CONTACT_VO");
        List<Leg> legs = legs(s, text(q, "FLIGHT_PRICE_INFO_SEQ"), text(q, "PRICE_VO", "CABIN_CLASS_CODE"));
        String mobile = text(contact, "CONTACT_MOBILE"), user = text(q, "USER_ID");
        Map<String, String> m = MemberOps.byUserId(s, user);
        List<Passenger> ps = new ArrayList<>();
        int adults = 0, children = 0;
        for (Element e : Xml.children(q, "PASSENGER_VO")) {
            Passenger p = new Passenger();
            p.type = "1".equals(text(e, "TICKET_TYPE")) ? "1" : "0";
            p.name = String.valueOf(text(e, "FULL_NAME"));
            p.certType = String.valueOf(text(e, "CREDENTIALS"));
            p.certNo = String.valueOf(text(e, "CREDENTIALS_NUMBER")).toUpperCase();
            p.birthday = text(e, "BIRTHDAY") == null ? "" : text(e, "BIRTHDAY");
            ps.add(p);
            adults += "0".equals(p.type) ? 1 : 0;
            children += "1".equals(p.type) ? 1 : 0;
        }
        String msg = null;
        int[] p = legs == null ? null : intlPrice(s, legs);
        if (legs == null) {
            msg = "航班信息已失效，请重新查询";
        } else if (ps.isEmpty()) {
            msg = "请添加乘机人";
        } else if (!(m != null && mobile != null && mobile.equals(m.get("LOGIN_MOBILE")))
                && !smsOk(s, mobile, BOOKING, text(q, "CAPTCHA_STRING"), false)) {
            msg = "短信验证码错误，请重新获取";
        } else if (p[4] < ps.size()) {
            msg = "所选舱位余座不足，请重新选择";
        } else {
            for (Passenger x : ps) {
                msg = msg == null && booked(s, x, legs.get(0)) != null ? x.name + "已预订" + legs.get(0).f.no + "航班，请勿重复预订" : msg;
            }
        }
        if (msg != null) {
            return el("saveOrderResponse", el("SAVE_ORDERVO", tx("OP_RESULT", "0"), tx("ORDER_RESULT", "6"), tx("MESSAGE", msg)));
        }
        int total = adults * (p[0] + p[1]) + children * (p[2] + p[3]);
        if (OrderOps.num(text(q, "PRICE_VO", "ADT_PRICE")) != p[0] || OrderOps.num(text(q, "TOTAL_PRICE")) != total) {
            return el("saveOrderResponse", el("SAVE_ORDERVO", tx("OP_RESULT", "0"), tx("ORDER_RESULT", "4"),
                    priceVo(s, legs), tx("TOTAL_PRICE", String.valueOf(total))));
        }
        Order o = new Order();
        o.userId = user == null ? "" : user;
        o.hcType = legs.size() == 2 ? "WF" : "DC";
        o.contactName = String.valueOf(text(contact, "CONTACT_NAME"));
        o.contactMobile = String.valueOf(mobile);
        o.contactEmail = text(contact, "CONTACT_MAIL") == null ? "" : text(contact, "CONTACT_MAIL");
        itinerary(o, Xml.child(q, "ITINERARY"));
        for (int i = 0; i < legs.size(); i++) {
            Segment g = segment(s, legs.get(i), String.valueOf(i));
            g.airportFee = intlTax(s)[0];
            g.fuelTax = "0";
            o.segments.add(g);
        }
        o.passengers.addAll(ps);
        o.totalPrice = String.valueOf(total);
        OrderOps.add(s, o);
        smsOk(s, mobile, BOOKING, text(q, "CAPTCHA_STRING"), true);
        return el("saveOrderResponse", el("SAVE_ORDERVO", tx("OP_RESULT", "0"), tx("ORDER_RESULT", "0"),
                tx("ORDER_NO", o.no), priceVo(s, legs), tx("TOTAL_PRICE", o.totalPrice)));
    }

    // ---- payment (billing: the gateways never confirm, so orders stay unpaid) ----

    /** Whether a card payment form is complete: card number, a 3-digit CVV if any, the payer's name. */
    static boolean card(Element e) {
        String no = text(e, "BANK_CARD_NO"), cvv = text(e, "CVV"), name = text(e, "PAYER_NAME");
        return no != null && no.matches("\\d{12,19}") && (cvv == null || cvv.matches("\\d{3}|"))
                && name != null && !name.isEmpty();
    }

    static String md5(String v) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The gateway parameters for paying an order or a date change (kind ali, wx, yee, tft). Refusals:
     * OP_RESULT 8 when the time to pay is over, else 1001 with RETURN_MSG (TFT: 1).
     */
    private static String pay(Store s, String no, String kind, boolean cardOk, String response, String result) {
        Order o = OrderOps.find(s, no);
        ChangeOps.Change c = ChangeOps.change(s, no);
        if (o != null) {
            OrderOps.expire(o);
        }
        String amount = o != null ? o.totalPrice
                : c != null ? new java.math.BigDecimal(c.amount).stripTrailingZeros().toPlainString() : null;
        String refusal = amount == null ? "订单不存在" : o != null && "1".equals(o.payStatus) ? "订单已支付"
                : o != null && "7".equals(o.orderStatus) ? "订单已超过支付时限" : cardOk ? null : "银行卡信息有误，请核对后重新输入";
        if (refusal != null) {
            String code = "tft".equals(kind) ? "1" : o != null && "7".equals(o.orderStatus) && !"1".equals(o.payStatus) ? "8" : "1001";
            return el(response, el(result, tx("OP_RESULT", code), tx("RETURN_MSG", refusal)));
        }
        // Nothing below contacts a payment gateway, and no branch sets the order's payStatus, so
        // an order paid through these services stays unpaid.
        String stamp = String.valueOf(System.currentTimeMillis() / 1000), nonce = Long.toHexString(RANDOM.nextLong());
        String body;
        if ("ali".equals(kind)) {
            String order = "partner=\"2088000000000000\"&out_trade_no=\"" + no + "\"&subject=\"机票订单" + no
                    + "\"&total_fee=\"" + amount + "\"&_input_charset=\"utf-8\"&timestamp=\"" + stamp + "\"";
            // The signature is MD5 of the order string alone, with a fixed partner value. An
            // Alipay MD5 signature is taken over the parameters together with the merchant's key,
            // so Alipay would not accept this one.
            body = tx("SIGN_DATA", order + "&sign=\"" + md5(order) + "\"&sign_type=\"MD5\"");
        } else if ("wx".equals(kind)) {
            // The prepay id is built here from the time and the order number, whereas WeChat Pay
            // issues one from its own order call. The partnerid is fixed, and the sign is MD5 over
            // four values only.
            String prepay = "wx" + stamp + no;
            body = tx("SIGN_DATA", "{\"partnerid\":\"1900000000\",\"prepayid\":\"" + prepay + "\",\"noncestr\":\""
                    + nonce + "\",\"timestamp\":\"" + stamp + "\",\"package\":\"Sign=WXPay\",\"sign\":\""
                    + md5(prepay + nonce + stamp + amount).toUpperCase() + "\"}");
        } else if ("tft".equals(kind)) {
            // TFT is answered as successful at once, although no charge takes place and the order
            // stays unpaid.
            body = tx("PAYMENT_RESULT", "0");
        } else {
            // Yeepay card payments always come back refused as unconfirmed by the bank, whatever
            // card is given.
            return el(response, el(result, tx("OP_RESULT", "1001"),
                    tx("RETURN_MSG", "银行未确认扣款，订单尚未支付，请稍后重试或更换支付方式")));
        }
        return el(response, el(result, tx("OP_RESULT", "0"), body));
    }
}
