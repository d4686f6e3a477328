package com.example.backend;

import static com.example.backend.Xml.el;
import static com.example.backend.Xml.text;
import static com.example.backend.Xml.tx;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.w3c.dom.Element;

/**
 * A member's common information: contacts (MemberContactWebService), frequent passengers
 * (FrequentFlyerWebService), common routes (CommonRouteWebService) and e-coupons (userCoupon*WebService, on
 * BookingOps' coupon store).
 * Records are maps of the reply's element names, each with USER_ID and ID.
 */
public final class ProfileOps {
    static final String[] CONTACT = {"ADDRESS", "AREA", "CITY", "COMMON", "CONSIGNEE", "COUNTRY_CD", "EMAMIL", "MOBILE",
            "PHONE", "POSTALCODE", "STATE", "USED_TIMES"};
    static final String[] PAX = {"BIRTHDAY", "DOC_ISSUE_DATE", "DOC_ISSUE_NATION", "DOC_NUM", "DOC_TYPE", "DOC_VALIDITY",
            "EMAIL", "FFP_NUM", "FFP_TYPE", "FIRSTNAME_CN", "FIRSTNAME_EN", "MOBILE", "MOBILE_DIST", "MOBILE_NATION",
            "NATIONALITY", "PAX_TYPE", "RESIDENT_ADDR", "RESIDENT_CITY", "RESIDENT_NATION", "RESIDENT_STATE", "SEX",
            "SPECIAL_REQ1", "SPECIAL_REQ2", "SURNAME_CN", "SURNAME_EN"};
    static final String[] ROUTE = {"ORIGIN", "DESTINATION"};

    private ProfileOps() {
    }

    public static void register(Backend b) {
        Store s = b.store();
        for (String kind : new String[] {"CONTACT", "PAX", "ROUTE"}) {
            for (String[] row : s.table(kind)) {
                Map<String, String> r = MemberOps.kv(row, 0);
                r.put("ID", nextId(s));
                records(s, kind).add(r);
            }
        }
        String c = "MemberContactWebService";
        b.register(c, "queryContact", (r, st) -> el("queryContactResponse",
                el("QUERY_CONTACT_RESULT", list(st, "CONTACT", text(r, "QUERY_CONTACT_PARAM", "USER_ID"), "VIPCONTACTS"))));
        b.register(c, "addContact", (r, st) -> {
            Map<String, String> f = contact(Xml.child(r, "ADD_CONTACT_PARAM"));
            String out = add(st, "CONTACT", f, CONTACT, null);
            return el("addContactResponse", el("ADD_CONTACT_RESULT", out != null ? out
                    : el("VIP_CONTACT", record(f)) + MemberOps.code("0000", "添加成功")));
        });
        b.register(c, "updateContact", (r, st) -> el("updateContactResponse", el("UPDATE_CONTACT_RESULT",
                update(st, "CONTACT", contact(Xml.child(r, "UPDATE_CONTACT_PARAM")), CONTACT, null))));
        b.register(c, "deleteContact", (r, st) -> el("deleteContactResponse",
                el("DELETE_CONTACT_RESULT", delete(st, "CONTACT", Xml.child(r, "DELETE_CONTACT_PARAM")))));
        String p = "FrequentFlyerWebService";
        b.register(p, "queryFrequentFlyer", (r, st) -> el("queryFrequentFlyerResponse", el("QUERY_FREQUENT_FLYER_RESULT",
                list(st, "PAX", text(r, "QUERY_FREQUENT_FLYER_PARAM", "USER_ID"), "VIPMYPAX"))));
        b.register(p, "addFrequentFlyer", (r, st) -> {
            Map<String, String> f = MemberOps.fields(Xml.child(r, "ADD_FREQUENT_FLYER_PARAM"));
            String out = add(st, "PAX", f, PAX, "DOC_NUM");
            return el("addFrequentFlyerResponse", el("ADD_FREQUENT_FLYER_RESULT", out != null ? out
                    : el("VIP_MYPAX", record(f)) + MemberOps.code("0000", "添加成功")));
        });
        b.register(p, "updateFrequentFlyer", (r, st) -> el("updateFrequentFlyerResponse", el(
                "UPDATE_FREQUENT_FLYER_RESULT",
                update(st, "PAX", MemberOps.fields(Xml.child(r, "UPDATE_FREQUENT_FLYER_PARAM")), PAX, "DOC_NUM"))));
        b.register(p, "deleteFrequentFlyer", (r, st) -> el("deleteFrequentFlyerResponse",
                el("DELETE_FREQUENT_FLYER_RESULT", delete(st, "PAX", Xml.child(r, "DELETE_FREQUENT_FLYER_PARAM")))));
        String rt = "CommonRouteWebService";
        b.register(rt, "queryRoute", (r, st) -> el("queryRouteResponse",
                el("QUERY_ROUTE_RESULT", list(st, "ROUTE", text(r, "QUERY_ROUTE_PARAM", "USER_ID"), "VIP_ROUTES"))));
        b.register(rt, "addRoute", (r, st) -> {
            Map<String, String> f = MemberOps.fields(Xml.child(r, "ADD_ROUTE_PARAM"));
            String out = add(st, "ROUTE", f, ROUTE, "ORIGIN");
            return el("addRouteResponse", el("ADD_ROUTE_RESULT", out != null ? out
                    : el("VIP_ROUTE", record(f)) + MemberOps.code("0000", "添加成功")));
        });
        b.register(rt, "updateRoute", (r, st) -> el("updateRouteResponse", el("UPDATE_ROUTE_RESULT",
                update(st, "ROUTE", MemberOps.fields(Xml.child(r, "UPDATE_ROUTE_PARAM")), ROUTE, "ORIGIN"))));
        b.register(rt, "deleteRoute", (r, st) -> el("deleteRouteResponse",
                el("DELETE_ROUTE_RESULT", delete(st, "ROUTE", Xml.child(r, "DELETE_ROUTE_PARAM")))));
        b.register("userCouponSearchWebService", "queryUserCoupon", ProfileOps::searchCoupons);
        b.register("userCouponAddWebService", "addUserCoupon", ProfileOps::addCoupon);
        b.register("userCouponDetailWebService", "queryCouponDetail", ProfileOps::couponDetail);
    }

    public static List<Map<String, String>> records(Store s, String kind) {
        return s.slot("profile." + kind, () -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The contact request's fields under the reply's names (EMAIL is answered as EMAMIL). */
    private static Map<String, String> contact(Element e) {
        Map<String, String> f = MemberOps.fields(e);
        if (f.containsKey("EMAIL")) {
            f.put("EMAMIL", f.remove("EMAIL"));
        }
        return f;
    }

    private static String list(Store s, String kind, String userId, String tag) {
        StringBuilder sb = new StringBuilder();
        int n = 0;
        for (Map<String, String> r : mine(s, kind, userId)) {
            sb.append(el(tag, record(r)));
            n++;
        }
        return sb + tx("COUNT", String.valueOf(n)) + MemberOps.code("0000", "查询成功");
    }

    private static List<Map<String, String>> mine(Store s, String kind, String userId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : new ArrayList<>(records(s, kind))) {
            if (r.get("USER_ID").equals(userId)) {
                out.add(r);
            }
        }
        return out;
    }

    private static String record(Map<String, String> r) {
        return PhoenixOps.fields(r);
    }

    /**
     * Keeps the request's fields of this kind as a new record (f then holds the record); unique: a field whose
     * value must not repeat among the member's records (for routes: origin with destination).
     */
    private static String add(Store s, String kind, Map<String, String> f, String[] names, String unique) {
        String fail = check(s, kind, f, null, unique);
        if (fail != null) {
            return fail;
        }
        Map<String, String> r = Collections.synchronizedMap(new LinkedHashMap<>());
        r.put("ID", nextId(s));
        r.put("USER_ID", f.get("USER_ID"));
        copy(f, r, names);
        records(s, kind).add(r);
        f.clear();
        f.putAll(r);
        return null;
    }

    private static String update(Store s, String kind, Map<String, String> f, String[] names, String unique) {
        Map<String, String> r = own(s, kind, f);
        String fail = r == null ? MemberOps.code("2002", "记录不存在") : check(s, kind, f, r, unique);
        if (fail == null) {
            copy(f, r, names);
        }
        return fail != null ? fail : MemberOps.code("0000", "修改成功");
    }

    private static String delete(Store s, String kind, Element e) {
        Map<String, String> r = own(s, kind, MemberOps.fields(e));
        if (r != null) {
            records(s, kind).remove(r);
        }
        return r == null ? MemberOps.code("2002", "记录不存在") : MemberOps.code("0000", "删除成功");
    }

    /** The member's record f names by ID; a request without USER_ID (the contact update) takes the owner's. */
    private static Map<String, String> own(Store s, String kind, Map<String, String> f) {
        String user = f.get("USER_ID");
        for (Map<String, String> r : new ArrayList<>(records(s, kind))) {
            if (r.get("ID").equals(f.get("ID")) && (user == null || user.isEmpty() || user.equals(r.get("USER_ID")))) {
                f.put("USER_ID", r.get("USER_ID"));
                return r;
            }
        }
        return null;
    }

    private static String check(Store s, String kind, Map<String, String> f, Map<String, String> self, String unique) {
        if (MemberOps.byUserId(s, f.get("USER_ID")) == null) {
            return MemberOps.code("1002", "会员不存在");
        }
        if ("ROUTE".equals(kind) && Objects.equals(f.get("ORIGIN"), f.get("DESTINATION"))) {
            return MemberOps.code("2003", "出发城市与到达城市不能相同");
        }
        for (Map<String, String> r : unique == null ? List.<Map<String, String>>of() : mine(s, kind, f.get("USER_ID"))) {
            if (r != self && Objects.equals(r.get(unique), f.get(unique))
                    && ("ROUTE".equals(kind) ? Objects.equals(r.get("DESTINATION"), f.get("DESTINATION")) : true)) {
                return MemberOps.code("2001", "ROUTE".equals(kind) ? "该航线已存在" : "该乘机人已存在");
            }
        }
        return null;
    }

    private static void copy(Map<String, String> from, Map<String, String> to, String[] names) {
        for (String n : names) {
            if (from.get(n) != null) {
                to.put(n, from.get(n));
            }
        }
    }

    private static String nextId(Store s) {
        long[] n = s.slot("profileIds", () -> new long[] {500});
        synchronized (n) {
            return String.valueOf(++n[0]);
        }
    }

    /** Gives a new member the REGISTGIFT coupon (value|cabin codes|valid days); whether one was given. */
    static boolean registGift(Store s, String userId) {
        for (String[] g : s.table("REGISTGIFT")) {
            BookingOps.ECoupon c = new BookingOps.ECoupon();
            synchronized (BookingOps.coupons(s)) {
                c.no = "E" + (200001 + BookingOps.coupons(s).size());
                c.userId = userId;
                c.value = Integer.parseInt(g[0]);
                c.cabins = g[1];
                c.until = LocalDate.now().plusDays(Long.parseLong(g[2]));
                BookingOps.coupons(s).add(c);
            }
            return true;
        }
        return false;
    }

    private static String status(BookingOps.ECoupon c) {
        return c.order != null ? "已使用" : c.until.isBefore(LocalDate.now()) ? "已失效" : "可使用";
    }

    /** The member's e-coupons (BookingOps' store, the ones booking uses); OP_RESULT 3 when none. */
    private static String searchCoupons(Element r, Store s) {
        String user = text(r, "USERCOUPON_SEARCH_CONDITION", "USER_ID");
        StringBuilder sb = new StringBuilder();
        synchronized (BookingOps.coupons(s)) {
            for (BookingOps.ECoupon c : BookingOps.coupons(s)) {
                if (c.userId.equals(user)) {
                    sb.append(el("COUPON_INFO_LIST", tx("COUPON_ID", c.no), tx("COUPON_NAME", c.value + "元电子优惠券"),
                            tx("COUPON_TYPE", "1"), tx("COUPON_MONEY", String.valueOf(c.value)),
                            tx("COUPON_STATUS", status(c)), tx("BUY_DATE", "至" + c.until), tx("CLASS_CODE", c.cabins),
                            tx("CHANNEL_TYPE", "0"), tx("TRUE_NAME", "1")));
                }
            }
        }
        return el("queryUserCouponResponse",
                el("USERCOUPON_SEARCH_RESULT", sb, tx("OP_RESULT", sb.length() == 0 ? "3" : "0")));
    }

    /** ADD_RESULT out1 added; out0 no such code; out2 already held; out3 used; out4 expired; out5 no such member. */
    private static String addCoupon(Element r, Store s) {
        String id = String.valueOf(text(r, "USERCOUPON_ADD_CONDITION", "COUPON_ID")).toUpperCase();
        String user = text(r, "USERCOUPON_ADD_CONDITION", "USER_ID");
        String out;
        synchronized (BookingOps.coupons(s)) {
            BookingOps.ECoupon c = BookingOps.coupon(s, id);
            out = c == null ? "out0" : !c.userId.isEmpty() ? "out2" : c.order != null ? "out3"
                    : c.until.isBefore(LocalDate.now()) ? "out4" : MemberOps.byUserId(s, user) == null ? "out5" : "out1";
            if ("out1".equals(out)) {
                c.userId = user;
            }
        }
        return el("addUserCouponResponse", el("USERCOUPON_ADD_RESULT", tx("ADD_RESULT", out), tx("OP_RESULT", "0")));
    }

    /** The rules of a coupon; with COUPON_STATUS 1 also the order that used it. */
    private static String couponDetail(Element r, Store s) {
        BookingOps.ECoupon c = BookingOps.coupon(s, String.valueOf(text(r, "USERCOUPON_DETAIL_CONDITION", "COUPON_ID")));
        StringBuilder sb = new StringBuilder();
        if (c != null) {
            String[][] items = {{"buydateShow", "至" + c.until}, {"classcodeShow", c.cabins + "舱"},
                    {"cityShow", "国内航线通用"}, {"truenameShow", "限本人使用"}, {"couponShare", "0"},
                    {"voyagetypeShow", "单程、往返"}};
            for (String[] i : items) {
                sb.append(el("COUPON_RULE_CHILD_INFO_LIST", tx("ITEM_TYPE", i[0]), tx("ITEM_VALUE", i[1])));
            }
            if ("1".equals(text(r, "USERCOUPON_DETAIL_CONDITION", "COUPON_STATUS")) && c.order != null) {
                sb.append(tx("USED_MESSAGE", "已用于订单" + c.order));
            }
        }
        return el("queryCouponDetailResponse",
                el("USERCOUPON_DETAIL_RESULT", sb, tx("OP_RESULT", c == null ? "1" : "0")));
    }
}
