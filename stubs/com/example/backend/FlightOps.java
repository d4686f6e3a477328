/*
 * Flight status, gate and baggage belt numbers and city weather are worked out from the clock, the
 * timetable and hashes of flight number, date or city code, where a live flight-status service or
 * weather host reports observed data. Fares and seats come from the loaded timetable, and seats
 * sold are counted from the stored orders.
 */
package com.example.backend;

import static com.example.backend.Xml.el;
import static com.example.backend.Xml.text;
import static com.example.backend.Xml.tx;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;

/**
 * The timetable (timetable.txt): fares and seats left of each flight and day, flight status computed from the
 * clock, followed flights (per member or per phone) and the city weather of the app's weather host.
 */
public final class FlightOps {
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String PLAN = "计划", DELAYED = "延误", DEPARTED = "起飞", ARRIVED = "到达", CANCELLED = "取消";

    /** A flight that runs every day. */
    static final class Flight {
        String no, org, dst, dep, arr, type, tail, meal, depTerm, arrTerm;
        int fare;
        final Map<String, Integer> seats = new LinkedHashMap<>();

        LocalDateTime departure(LocalDate d) {
            return d.atTime(LocalTime.parse(dep));
        }

        LocalDateTime arrival(LocalDate d) {
            LocalDateTime a = d.atTime(LocalTime.parse(arr));
            return a.isBefore(departure(d)) ? a.plusDays(1) : a;
        }
    }

    private FlightOps() {
    }

    public static void register(Backend b) {
        Store s = b.store();
        s.load("timetable.txt");
        b.register("FlightDynaWebService", "queryFlightDyna", FlightOps::dyna);
        b.register("FlightDynaWebService", "queryConcernFlightDyna", (r, st) -> {
            Element q = Xml.child(r, "CONCERN_FLIGHT_DYNA_SEARCH_CONDITION");
            Flight f = flight(st, text(q, "FLIGHT_NO"));
            LocalDate d = day(text(q, "DEP_DATE"));
            return el("queryConcernFlightDynaResponse", el("FLIGHT_DYNA_SEARCH_RESULT", tx("OP_RESULT", "0"),
                    f == null || d == null ? "" : el("FLIGHT_DYNA_INFO", status(st, f, d))));
        });
        for (String service : new String[] {"concernInfoWebService", "concernInfoByMPWebService"}) {
            b.register(service, "addConcernInfo", FlightOps::follow);
            b.register(service, "cancelConcernInfo", FlightOps::unfollow);
            b.register(service, "getMyConcernList", FlightOps::followed);
        }
        b.page("/adat/cityinfo/", ex -> weather(s, ex));
    }

    // ---- timetable, fares, seats ----

    static List<Flight> flights(Store s) {
        return s.slot("flights", () -> {
            List<Flight> out = new ArrayList<>();
            for (String[] r : s.table("FLIGHT")) {
                Flight f = new Flight();
                f.no = r[0];
                f.org = r[1];
                f.dst = r[2];
                f.dep = r[3];
                f.arr = r[4];
                f.type = r[5];
                f.tail = r[6];
                f.meal = r[7];
                f.fare = Integer.parseInt(r[8]);
                for (String c : r[9].split(",")) {
                    f.seats.put(c.substring(0, 1), Integer.valueOf(c.substring(1)));
                }
                f.depTerm = r[10];
                f.arrTerm = r[11];
                out.add(f);
            }
            return Collections.unmodifiableList(out);
        });
    }

    static Flight flight(Store s, String no) {
        for (Flight f : flights(s)) {
            if (f.no.equalsIgnoreCase(no == null ? "" : no.trim())) {
                return f;
            }
        }
        return null;
    }

    static List<Flight> route(Store s, String org, String dst) {
        List<Flight> out = new ArrayList<>();
        for (Flight f : flights(s)) {
            if (f.org.equals(org) && f.dst.equals(dst)) {
                out.add(f);
            }
        }
        out.sort((a, c) -> a.dep.compareTo(c.dep));
        return out;
    }

    /** The CABIN row of a cabin code: code, class type, percent of Y, minimum days before departure. */
    static String[] cabin(Store s, String code) {
        List<String[]> rows = s.select("CABIN", 0, code);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String classType(Store s, String code) {
        String[] c = cabin(s, code);
        return c == null ? "" : c[1];
    }

    static int round10(double v) {
        return (int) Math.round(v / 10) * 10;
    }

    static int price(Store s, Flight f, String code) {
        return round10(f.fare * Integer.parseInt(cabin(s, code)[2]) / 100.0);
    }

    /** Published fare: first and business class their own, the others the full economy fare. */
    static int publicPrice(Store s, Flight f, String code) {
        return "2".equals(classType(s, code)) ? f.fare : price(s, f, code);
    }

    /** Percent of the published fare. */
    static int discount(Store s, String code) {
        return "2".equals(classType(s, code)) ? Integer.parseInt(cabin(s, code)[2]) : 100;
    }

    /** Date change fee of a cabin, percent of the fare. */
    static int changeRate(Store s, String code) {
        for (String[] r : s.table("CHANGE")) {
            if (r[0].contains(code)) {
                return Integer.parseInt(r[1]);
            }
        }
        return 0;
    }

    static String rules(Store s, String code) {
        int rate = changeRate(s, code);
        return "改期" + (rate == 0 ? "免收费用" : "收取票面价" + rate + "%的费用") + "；" + OrderOps.RULES;
    }

    /** Seats sold on a flight, day and cabin: passengers other than infants of orders not cancelled or refunded. */
    static int sold(Store s, Flight f, LocalDate d, String code) {
        int n = 0;
        for (OrderOps.Order o : OrderOps.orders(s)) {
            if ("7".equals(o.orderStatus) || "4".equals(o.orderStatus)) {
                continue;
            }
            for (int i = 0; i < o.segments.size(); i++) {
                OrderOps.Segment g = o.segments.get(i);
                if (g.flightNo.equals(f.no) && d.equals(g.date) && g.classCode.equals(code)) {
                    for (OrderOps.Passenger p : o.passengers) {
                        n += "2".equals(p.type) || OrderOps.REFUNDED.equals(p.tickets.get(i).status) ? 0 : 1;
                    }
                }
            }
        }
        return n;
    }

    /** Seats still for sale; a discount cabin is sold only far enough ahead, and no flight after departure. */
    static int left(Store s, Flight f, LocalDate d, String code) {
        Integer seats = f.seats.get(code);
        String[] c = cabin(s, code);
        if (seats == null || c == null || ChronoUnit.DAYS.between(LocalDate.now(), d) < Integer.parseInt(c[3])
                || !f.departure(d).isAfter(LocalDateTime.now().plusMinutes(30))) {
            return 0;
        }
        return Math.max(0, seats - sold(s, f, d, code));
    }

    /** The date of yyyy-MM-dd (the first ten characters) or yyyyMMdd text, or null. */
    static LocalDate day(String v) {
        try {
            v = v == null ? "" : v.trim();
            return v.matches("\\d{8}") ? LocalDate.parse(v, DateTimeFormatter.BASIC_ISO_DATE)
                    : LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean international(Store s, String city) {
        List<String[]> rows = s.select("CITY", 0, city);
        return !rows.isEmpty() && "1".equals(rows.get(0)[6]);
    }

    // ---- flight status ----

    /** flightDynaInfoVO fields of a flight on a day; a delay or cancellation shows from 3 hours before departure. */
    static String status(Store s, Flight f, LocalDate d) {
        LocalDateTime dep = f.departure(d), arr = f.arrival(d), now = LocalDateTime.now();
        // Delays and cancellations come from this hash of flight number and date, not from any
        // report. An h from 70 to 96 makes the flight late by (h − 64) × 3 minutes, so h 80 gives
        // 48 minutes. An h from 97 to 99 cancels it. Either result shows only from three hours
        // before departure; before that the flight reads as planned.
        int h = Math.floorMod((f.no + d).hashCode(), 100);
        boolean known = !now.isBefore(dep.minusHours(3));
        int late = known && h >= 70 && h < 97 ? (h - 64) * 3 : 0;
        LocalDateTime eDep = dep.plusMinutes(late), eArr = arr.plusMinutes(late);
        String state = known && h >= 97 ? CANCELLED : now.isBefore(eDep) ? (late > 0 ? DELAYED : PLAN)
                : now.isBefore(eArr) ? DEPARTED : ARRIVED;
        boolean up = DEPARTED.equals(state) || ARRIVED.equals(state);
        String[] org = OrderOps.city(s, f.org), dst = OrderOps.city(s, f.dst);
        // Gate and baggage belt are fixed per flight number, its digits modulo 30 and modulo 12
        // plus one, rather than assigned for each day as a live service would report them.
        int n = OrderOps.num(f.no.replaceAll("\\D", ""));
        List<String[]> tail = s.select("TAIL", 0, f.tail);
        return tx("FLIGHT_NO", f.no) + tx("ACTYPE", f.type) + tx("ORG_CITY", f.org) + tx("ORG_CITY_CH", org[0])
                + tx("DST_CITY", f.dst) + tx("DST_CITY_CH", dst[0]) + tx("DEP_AIRPORT", org[1])
                + tx("ARR_AIRPORT", dst[1]) + tx("FLIGHT_TERMINAL", f.depTerm) + tx("FLIGHT_H_TERMINAL", f.arrTerm)
                + tx("EXPECTED_DEP_TIME", dep.format(MINUTE)) + tx("EXPECTED_ARR_TIME", arr.format(MINUTE))
                + tx("PRE_DEP_TIME", eDep.format(MINUTE)) + tx("PRE_ARR_TIME", eArr.format(MINUTE))
                + tx("DEP_TIME", up ? eDep.format(MINUTE) : "") + tx("ARR_TIME", ARRIVED.equals(state) ? eArr.format(MINUTE) : "")
                + tx("STATE", state) + tx("GATE_NUM", String.valueOf(n % 30 + 1)) + tx("LUGGAGE", String.valueOf(n % 12 + 1))
                + tx("PROBABILITY", String.valueOf(65 + Math.floorMod(f.no.hashCode(), 30)))
                + tx("FLIGHT_AGE", tail.isEmpty() ? "" : tail.get(0)[1] + "年")
                + tx("DURING_MIN", Duration.between(dep, arr).toMinutes() + "分钟") + tx("LATE_MIN", late + "分钟");
    }

    /** By flight number, by route, or (EX_FLIGHT 1) the flight the same aircraft flies before this one that day. */
    private static String dyna(Element r, Store s) {
        Element q = Xml.child(r, "FLIGHT_DYNA_SEARCH_CONDITION");
        LocalDate d = day(text(q, "DEP_DATE"));
        String no = text(q, "FLIGHT_NO");
        List<Flight> found = new ArrayList<>();
        Flight f = flight(s, no);
        if (d == null) {
            return el("queryFlightDynaResponse", el("FLIGHT_DYNA_SEARCH_RESULT", tx("OP_RESULT", "0")));
        } else if ("1".equals(text(q, "EX_FLIGHT"))) {
            Flight before = null;
            for (Flight x : flights(s)) {
                if (f != null && x.tail.equals(f.tail) && x.dst.equals(f.org) && x.arr.compareTo(f.dep) <= 0
                        && (before == null || x.arr.compareTo(before.arr) > 0)) {
                    before = x;
                }
            }
            if (before != null) {
                found.add(before);
            }
        } else if (no != null && !no.isEmpty()) {
            if (f != null) {
                found.add(f);
            }
        } else {
            found = route(s, text(q, "ORG_CITY"), text(q, "DST_CITY"));
        }
        StringBuilder sb = new StringBuilder(tx("OP_RESULT", "0"));
        for (Flight x : found) {
            sb.append(el("FLIGHT_DYNA_INFO", status(s, x, d)));
        }
        return el("queryFlightDynaResponse", el("FLIGHT_DYNA_SEARCH_RESULT", sb));
    }

    // ---- followed flights: rows {owner, flight no, date}; owner "U" + user id or "M" + phone (the app's device id) ----

    static List<String[]> concerns(Store s) {
        return s.slot("concerns", () -> Collections.synchronizedList(new ArrayList<>()));
    }

    private static List<String> owners(Element q) {
        List<String> out = new ArrayList<>();
        String user = text(q, "USER_ID"), phone = text(q, "MOBILE_PHONE");
        if (user != null && !user.isEmpty()) {
            out.add("U" + user);
        }
        if (phone != null && !phone.isEmpty()) {
            out.add("M" + phone);
        }
        return out;
    }

    private static boolean same(String[] c, String owner, Flight f, LocalDate d) {
        return c[0].equals(owner) && c[1].equals(f.no) && c[2].equals(d.toString());
    }

    /** IS_CONCERN 1: followed now; 2: followed already; 0: no such flight. A member follows as member. */
    private static String follow(Element r, Store s) {
        Element q = Xml.child(r, "ADD_CONCERN_IMPORT");
        Flight f = flight(s, text(q, "FLIGHT_NO"));
        LocalDate d = day(text(q, "DEP_TIME"));
        List<String> owners = owners(q);
        String result = "0";
        if (f != null && d != null && !owners.isEmpty()) {
            List<String[]> all = concerns(s);
            synchronized (all) {
                result = "2";
                if (all.stream().noneMatch(c -> same(c, owners.get(0), f, d))) {
                    all.add(new String[] {owners.get(0), f.no, d.toString()});
                    result = "1";
                }
            }
        }
        return el("addConcernInfoResponse", el("ADD_CONCERN_RUSULT", tx("IS_CONCERN", result), tx("OP_RESULT", "0")));
    }

    private static String unfollow(Element r, Store s) {
        Element q = Xml.child(r, "CANCLE_CONCERN_IMPORT");
        Flight f = flight(s, text(q, "FLIGHT_NO"));
        LocalDate d = day(text(q, "DEP_TIME"));
        boolean gone = false;
        if (f != null && d != null) {
            for (String owner : owners(q)) {
                gone |= concerns(s).removeIf(c -> same(c, owner, f, d));
            }
        }
        return el("cancelConcernInfoResponse", el("CANCLE_CONCERN_RUSULT", tx("IS_CANCEL_CONCERN", gone ? "1" : "0"),
                tx("OP_RESULT", "0")));
    }

    private static String followed(Element r, Store s) {
        List<String> owners = owners(Xml.child(r, "GET_CONCERN_IMPORT"));
        List<String[]> mine = new ArrayList<>();
        synchronized (concerns(s)) {
            for (String[] c : concerns(s)) {
                if (owners.contains(c[0]) && mine.stream().noneMatch(m -> m[1].equals(c[1]) && m[2].equals(c[2]))) {
                    mine.add(c);
                }
            }
        }
        mine.sort((a, c) -> (a[2] + a[1]).compareTo(c[2] + c[1]));
        StringBuilder sb = new StringBuilder(tx("OP_RESULT", "0"));
        for (String[] c : mine) {
            Flight f = flight(s, c[1]);
            LocalDate d = LocalDate.parse(c[2]);
            sb.append(el("CONCERN_RESULTVO", tx("FLIGHT_NO", f.no), tx("ORG_CITY", f.org),
                    tx("ORG_FULLNAME", OrderOps.city(s, f.org)[0]), tx("DST_CITY", f.dst),
                    tx("DST_FULLNAME", OrderOps.city(s, f.dst)[0]), tx("DEP_TIME", c[2]),
                    el("FLIGHT_DYNA_INFO", status(s, f, d))));
        }
        return el("getMyConcernListResponse", el("GET_CONCERN_RUSULT", sb));
    }

    // ---- weather host: GET /adat/cityinfo/<weather city code>.html ----

    private static final String[][] SKY = {{"晴", "0"}, {"多云", "1"}, {"阴", "2"}, {"阵雨", "3"}, {"小雨", "7"}};

    /** Today's weather of a city: the high follows the year between its January and July means. */
    static Map<String, String> weather(Store s, String code, LocalDate d) {
        List<String[]> rows = s.select("WEATHER", 0, code);
        if (rows.isEmpty()) {
            return null;
        }
        String[] w = rows.get(0);
        int jan = Integer.parseInt(w[2]), jul = Integer.parseInt(w[3]);
        int h = Math.floorMod((code + d).hashCode(), 1000);
        // The weather is synthesized rather than forecast. The high follows a cosine that is at
        // the January mean on day 15 and at the July mean half a year later, then shifts by a hash
        // offset from −2 to +2. The low is 6 to 9 degrees below the high, and the same hash picks
        // the sky.
        double season = (1 - Math.cos(2 * Math.PI * (d.getDayOfYear() - 15) / 365.0)) / 2;
        long high = Math.round(jan + (jul - jan) * season) + h % 5 - 2;
        String[] sky = SKY[h % SKY.length];
        Map<String, String> m = new LinkedHashMap<>();
        m.put("city", OrderOps.city(s, w[1])[0]);
        m.put("cityid", code);
        m.put("temp1", high + "℃");
        m.put("temp2", (high - 6 - h % 4) + "℃");
        m.put("weather", sky[0]);
        m.put("img1", "d" + sky[1] + ".gif");
        m.put("img2", "n" + sky[1] + ".gif");
        m.put("ptime", "08:00");
        return m;
    }

    private static void weather(Store s, HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceAll(".*/", "").replace(".html", "");
        Map<String, String> w = weather(s, name, LocalDate.now());
        StringBuilder json = new StringBuilder();
        if (w != null) {
            w.forEach((k, v) -> json.append(json.length() == 0 ? "\"" : ",\"").append(k).append("\":\"").append(v).append('"'));
        }
        byte[] out = ("{\"weatherinfo\":{" + json + "}}").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(w == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
