package com.example.backend;

import static com.example.backend.Xml.el;
import static com.example.backend.Xml.text;
import static com.example.backend.Xml.tx;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.w3c.dom.Element;

/**
 * Phoenix frequent-flyer cards (CRMFrequentFlyerWebService) and the award chart (mileageRedemptionWebService).
 * A card is linked to at most one member (its "user"); the member's CLKCRM_ID names the card. Mileage records
 * are computed from the TXN rows of member.txt and the member's flown tickets, with the MILE distances and
 * the CLASS accrual and award percentages.
 */
public final class PhoenixOps {
    static final String SERVICE = "CRMFrequentFlyerWebService";
    static final DateTimeFormatter CRM_DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final DateTimeFormatter PERIOD_DAY = DateTimeFormatter.ofPattern("M/d/yyyy");

    /** A card holder or a beneficiary: alieneeVo / memberInfoVo fields, credentials {id, type, number}. */
    public static class Person {
        public final Map<String, String> f;
        public final List<String[]> creds = Collections.synchronizedList(new ArrayList<>());

        Person(Map<String, String> f) {
            this.f = f;
        }
    }

    /** A card: memberInfoVo fields plus pin, mobile, email and user (the linked USER_ID). */
    public static final class Card extends Person {
        public final Map<String, String> addr = Collections.synchronizedMap(new LinkedHashMap<>());
        public final List<Person> alienees = Collections.synchronizedList(new ArrayList<>());

        Card(Map<String, String> f) {
            super(f);
        }
    }

    /** One mileage record: kind (FLIGHT, ACCRUAL, SHOP, TICKET, UPGRADE, CORRECTION), its data row, miles. */
    static final class Txn {
        LocalDate date;
        String kind;
        String[] v;
        int miles, club, segs;
    }

    private PhoenixOps() {
    }

    public static void register(Backend b) {
        Store s = b.store();
        for (String[] row : s.table("CARD")) {
            Card c = new Card(MemberOps.kv(row, 0));
            cards(s).add(c);
            Map<String, String> m = MemberOps.byUserId(s, c.f.get("user"));
            if (m != null) {
                m.put("CLKCRM_ID", c.f.get("CRM_MEMBER_ID"));
                m.put("IDENTIFY_TYPE", "1");
            }
        }
        for (String[] row : s.table("CRED")) {
            cardByNumber(s, row[0]).creds.add(new String[] {nextId(s), row[1], row[2]});
        }
        for (String[] row : s.table("ADDR")) {
            cardByNumber(s, row[0]).addr.putAll(MemberOps.kv(row, 1));
        }
        for (String[] row : s.table("ALIENEE")) {
            Person p = new Person(MemberOps.kv(row, 2));
            p.f.put("ALIENEE_ID", nextId(s));
            String[] cred = row[1].split(":", 2);
            p.creds.add(new String[] {nextId(s), cred[0], cred[1]});
            cardByNumber(s, row[0]).alienees.add(p);
        }
        b.register(SERVICE, "crmLoginIdentify", PhoenixOps::identify);
        b.register(SERVICE, "updateMember", (r, st) -> el("updateMemberResponse",
                el("UPDATE_MEMBER_RESULT", linkPending(st, text(r, "UPDATE_MEMBER_CONDITION", "MEMBER_ID"), false))));
        b.register(SERVICE, "mergeMember", (r, st) -> el("mergeMemberResponse",
                el("MERGE_MEMBER_RESULT", linkPending(st, text(r, "MERGE_MEMBER_CONDITION", "MEMBER_ID"), true))));
        b.register(SERVICE, "crmCreateMember", PhoenixOps::create);
        b.register(SERVICE, "memberExtInfoUpdWorkflow", PhoenixOps::extInfo);
        b.register(SERVICE, "segmentMile", (r, st) -> {
            Integer d = distance(st, text(r, "SEGMENT_MILE_CONDITION", "ORG_CODE"),
                    text(r, "SEGMENT_MILE_CONDITION", "DST_CODE"));
            return el("segmentMileResponse", el("SEGMENT_MILE_RESULT",
                    d == null ? result("1", "暂无该航段的里程信息") : tx("MILE", String.valueOf(d)) + ok()));
        });
        b.register(SERVICE, "queryAlienee", (r, st) -> {
            Card c = owned(st, Xml.child(r, "QUERY_ALIENEE_CONDITION"));
            StringBuilder sb = new StringBuilder();
            if (c != null) {
                for (Person p : new ArrayList<>(c.alienees)) {
                    sb.append(el("CRM_STATEMENT", person(p)));
                }
            }
            return el("queryAlieneeResponse", el("QUERY_ALIENEE_RESULT", c == null ? notOwned() : sb + ok()));
        });
        b.register(SERVICE, "createAlienee", PhoenixOps::createAlienee);
        b.register(SERVICE, "updateAlienee", PhoenixOps::updateAlienee);
        b.register(SERVICE, "deleteAlienee", (r, st) -> {
            Element cond = Xml.child(r, "DELETE_ALIENEE_CONDITION");
            Card c = owned(st, cond);
            Person p = c == null ? null : alienee(c, text(cond, "ALIENEE_ID"));
            if (p != null) {
                c.alienees.remove(p);
            }
            return el("deleteAlieneeResponse", el("DELETE_ALIENEE_RESULT",
                    c == null ? notOwned() : p == null ? result("1", "受益人不存在") : ok()));
        });
        b.register(SERVICE, "queryStatementCycle", PhoenixOps::statement);
        records(b, "queryFlightMileage", "QUERY_FLIGHT_MILEAGE", "FLIGHT");
        records(b, "queryNonAirMileage", "QUERY_NON_AIR_MILEAGE", "ACCRUAL");
        records(b, "queryNonAirShop", "QUERY_NON_AIR_SHOP", "SHOP");
        records(b, "queryAwardTicket", "QUERY_AWARD_TICKET", "TICKET");
        records(b, "queryAwardUpgrade", "QUERY_AWARD_UPGRADE", "UPGRADE");
        records(b, "queryCorrectionRequest", "QUERY_CORRECTION_REQUEST", "CORRECTION");
        b.register("mileageRedemptionWebService", "queryMileage", PhoenixOps::awardSearch);
    }

    public static List<Card> cards(Store s) {
        return s.slot("cards", () -> Collections.synchronizedList(new ArrayList<>()));
    }

    public static Card cardByNumber(Store s, String no) {
        return card(s, "MEMBER_NUMBER", no);
    }

    public static Card card(Store s, String key, String value) {
        for (Card c : new ArrayList<>(cards(s))) {
            if (value != null && value.equals(c.f.get(key))) {
                return c;
            }
        }
        return null;
    }

    /** MEMBER, CREDENTIAL_LIST and ADDRESS of the member's linked card, or nothing. */
    static String linkedCard(Store s, Map<String, String> m) {
        Card c = card(s, "CRM_MEMBER_ID", m.get("CLKCRM_ID"));
        return c == null ? "" : el("MEMBER", fields(c.f)) + creds(c) + address(c);
    }

    /** Whether a card is linked to the member or carries the member's mobile or ID card number. */
    static boolean hasCard(Store s, Map<String, String> m) {
        if (card(s, "CRM_MEMBER_ID", m.get("CLKCRM_ID")) != null || card(s, "mobile", m.get("LOGIN_MOBILE")) != null) {
            return true;
        }
        for (Card c : new ArrayList<>(cards(s))) {
            if (m.get("doc.NI") != null && m.get("doc.NI").equals(idCard(c))) {
                return true;
            }
        }
        return false;
    }

    private static String idCard(Person p) {
        synchronized (p.creds) {
            for (String[] c : p.creds) {
                if ("ID Card".equals(c[1])) {
                    return c[2];
                }
            }
        }
        return null;
    }

    /** Cards identified and awaiting updateMember / mergeMember: member USER_ID to CRM id. */
    private static Map<String, String> pending(Store s) {
        return s.slot("crmPending", () -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /**
     * CODE 1: linked; 0: the card's names differ from the member's (updateMember copies them); PHONE_DIFF: the
     * card's mobile is another (PHONE_DIFF=1 goes on); MERGE_MEMBER: linked to another member (mergeMember).
     */
    private static String identify(Element r, Store s) {
        Map<String, String> f = MemberOps.fields(Xml.child(r, "CRM_LOGIN_IDENTIFY_CONDITION"));
        Map<String, String> m = MemberOps.byUserId(s, f.get("MEMBER_ID"));
        String no = f.get("CARD_NO");
        Card c = m == null ? null : no != null ? cardByNumber(s, no) : card(s, "mobile", m.get("LOGIN_MOBILE"));
        String out;
        if (m == null) {
            out = tx("OP_RESULT", "1") + tx("CODE", "1") + tx("MESSAGE", "会员不存在");
        } else if (c == null && no == null) {
            out = result("2", "该手机号未注册凤凰知音会员");
        } else if (c == null || !c.f.get("pin").equals(f.get("PIN"))) {
            out = result("2", "用户名或密码错误");
        } else {
            String crmId = c.f.get("CRM_MEMBER_ID"), code;
            pending(s).put(m.get("USER_ID"), crmId);
            if (c.f.get("user") != null && !c.f.get("user").equals(m.get("USER_ID"))) {
                code = "MERGE_MEMBER";
            } else if (!Objects.equals(c.f.get("mobile"), m.get("LOGIN_MOBILE")) && !"1".equals(f.get("PHONE_DIFF"))) {
                code = "PHONE_DIFF";
            } else if (c.f.get("user") == null && !"1".equals(f.get("PHONE_DIFF"))
                    && !(c.f.get("CN_LAST_NAME") + c.f.get("CN_FIRST_NAME")).equals(
                            m.get("SURNAME_CN") + m.get("FIRSTNAME_CN"))) {
                code = "0";
            } else {
                pending(s).remove(m.get("USER_ID"));
                link(s, m, c);
                code = "1";
            }
            String msg = "MERGE_MEMBER".equals(code) ? "该凤凰知音卡已绑定其他账户，合并后请重新登录，是否合并？"
                    : "PHONE_DIFF".equals(code) ? "该卡预留手机号与当前账户手机号不一致，是否继续认证？" : "验证成功";
            out = el("MEMBER", fields(c.f)) + creds(c) + address(c)
                    + el("PHONE", tx("ACTIVE_FLAG", "Y"), tx("PHONE_ID", crmId + "-P"),
                            tx("PHONE_NUM", c.f.get("mobile")), tx("PHONE_TYPE", "Mobile"))
                    + el("EMAIL", tx("ACTIVE_FLAG", "Y"), tx("EMAIL_ID", crmId + "-E"),
                            tx("EMAIL_ADDR", c.f.get("email")), tx("EMAIL_TYPE", "Home"))
                    + result(code, msg);
        }
        return el("crmLoginIdentifyResponse", el("CRM_LOGIN_IDENTIFY_RESULT", out));
    }

    private static String linkPending(Store s, String userId, boolean merge) {
        Map<String, String> m = MemberOps.byUserId(s, userId);
        Card c = card(s, "CRM_MEMBER_ID", pending(s).get(userId));
        if (m == null || c == null) {
            return result("1", "请先验证凤凰知音会员");
        }
        String other = c.f.get("user");
        if (other != null && !other.equals(userId)) {
            if (!merge) {
                return result("1", "该凤凰知音卡已绑定其他账户");
            }
            Map<String, String> o = MemberOps.byUserId(s, other);
            if (o != null) {
                o.remove("CLKCRM_ID");
                o.put("IDENTIFY_TYPE", "0");
            }
        }
        pending(s).remove(userId);
        link(s, m, c);
        return ok();
    }

    /** Links card and member: the member takes the card's names, sex and ID card number. */
    private static void link(Store s, Map<String, String> m, Card c) {
        c.f.put("user", m.get("USER_ID"));
        m.put("CLKCRM_ID", c.f.get("CRM_MEMBER_ID"));
        m.put("IDENTIFY_TYPE", "1");
        put(m, "SURNAME_CN", c.f.get("CN_LAST_NAME"));
        put(m, "FIRSTNAME_CN", c.f.get("CN_FIRST_NAME"));
        put(m, "SURNAME_EN", c.f.get("LAST_NAME"));
        put(m, "FIRSTNAME_EN", c.f.get("FIRST_NAME"));
        put(m, "SEX", c.f.get("GENDER"));
        put(m, "doc.NI", idCard(c));
    }

    private static void put(Map<String, String> m, String k, String v) {
        if (v != null) {
            m.put(k, v);
        }
    }

    private static String create(Element r, Store s) {
        Map<String, String> f = MemberOps.fields(Xml.child(r, "CRM_CREATE_MEMBER_CONDITION"));
        Map<String, String> m = MemberOps.byUserId(s, f.get("MEMBER_ID"));
        String out;
        if (m == null) {
            out = result("1", "会员不存在");
        } else if (m.get("CLKCRM_ID") != null || hasCard(s, m) || card(s, "mobile", f.get("PHONE_NUM")) != null) {
            out = result("1", "您已是凤凰知音会员，请直接认证");
        } else if (f.get("PIN") == null || f.get("PIN").isEmpty()) {
            out = result("1", "请设置凤凰知音密码");
        } else {
            String no;
            synchronized (PhoenixOps.class) {
                long max = 6600000000L;
                for (Card c : new ArrayList<>(cards(s))) {
                    max = Math.max(max, Long.parseLong(c.f.get("MEMBER_NUMBER")));
                }
                no = String.valueOf(max + 1);
            }
            Map<String, String> cf = Collections.synchronizedMap(new LinkedHashMap<>());
            cf.put("CRM_MEMBER_ID", "1-CRM" + no.substring(6));
            cf.put("MEMBER_NUMBER", no);
            for (String[] k : new String[][] {{"CN_LAST_NAME", "CN_LAST_NAME"}, {"CN_FIRST_NAME", "CN_FIRST_NAME"},
                    {"LAST_NAME", "LAST_NAME"}, {"FIRST_NAME", "FIRST_NAME"}}) {
                put(cf, k[0], f.get(k[1]));
            }
            put(cf, "GENDER", m.get("SEX"));
            if (m.get("BIRTHDAY") != null) {
                cf.put("DATEOF_BIRTH", LocalDate.parse(m.get("BIRTHDAY").substring(0, 10)).format(CRM_DAY));
            }
            cf.put("NATIONALITY", "CN");
            cf.put("PRIMARY_TIER_NAME", "Normal");
            cf.put("CARD_NAME", "凤凰知音普卡");
            cf.put("CARD_STATUS", "Active");
            cf.put("JOIN_DATE", LocalDate.now().format(CRM_DAY));
            cf.put("pin", f.get("PIN"));
            cf.put("mobile", f.get("PHONE_NUM") != null ? f.get("PHONE_NUM") : m.get("LOGIN_MOBILE"));
            put(cf, "email", m.get("EMAIL"));
            Card c = new Card(cf);
            if (f.get("CREDENTIAL_NUM") != null) {
                c.creds.add(new String[] {nextId(s), "ID Card", f.get("CREDENTIAL_NUM")});
            }
            cards(s).add(c);
            link(s, m, c);
            out = el("MEMBER", fields(c.f)) + creds(c) + ok();
        }
        return el("crmCreateMemberResponse", el("CRM_CREATE_MEMBER_RESULT", out));
    }

    private static String extInfo(Element r, Store s) {
        Element cond = Xml.child(r, "MEMBER_EXT_INFO_UPD_WORKFLOW_CONDITION");
        Map<String, String> m = MemberOps.byUserId(s, text(cond, "MEMBER_ID"));
        Card c = card(s, "CRM_MEMBER_ID", m == null ? null : m.get("CLKCRM_ID"));
        if (c != null) {
            Map<String, String> a = MemberOps.fields(Xml.child(cond, "ADDRESS"));
            if (!a.isEmpty()) {
                if (a.get("ADDRESS_ID") == null || a.get("ADDRESS_ID").isEmpty()) {
                    a.put("ADDRESS_ID", c.f.get("CRM_MEMBER_ID") + "-A");
                }
                c.addr.putAll(a);
            }
            put(c.f, "email", text(cond, "EMAIL", "EMAIL_ADDR"));
            put(c.f, "mobile", text(cond, "PHONE", "PHONE_NUM"));
        }
        return el("memberExtInfoUpdWorkflowResponse",
                el("MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT", c == null ? result("1", "会员卡不存在") : ok()));
    }

    /** The card of the condition's CRM_MEMBER_ID when it is linked to the condition's USER_ID, or null. */
    private static Card owned(Store s, Element cond) {
        Card c = card(s, "CRM_MEMBER_ID", text(cond, "CRM_MEMBER_ID"));
        return c != null && Objects.equals(c.f.get("user"), text(cond, "USER_ID")) ? c : null;
    }

    private static Person alienee(Card c, String id) {
        for (Person p : new ArrayList<>(c.alienees)) {
            if (p.f.get("ALIENEE_ID").equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static String createAlienee(Element r, Store s) {
        Element cond = Xml.child(r, "CREATE_ALIENEE_CONDITION");
        Card c = owned(s, cond);
        Element a = Xml.child(cond, "ALIENEE");
        Person p = new Person(Collections.synchronizedMap(new LinkedHashMap<>()));
        MemberOps.fields(a).forEach((k, v) -> {
            if (!"CREDENTIAL_LIST".equals(k) && !v.isEmpty()) {
                p.f.put(k, v);
            }
        });
        for (Element e : Xml.children(a, "CREDENTIAL_LIST")) {
            p.creds.add(new String[] {nextId(s), text(e, "CREDENTIAL_TYPE"), text(e, "CREDENTIAL_NUM")});
        }
        String out = c == null ? notOwned() : c.alienees.size() >= 5 ? result("1", "受益人最多登记5位")
                : p.creds.isEmpty() ? result("1", "请填写受益人证件") : null;
        for (Person q : c == null ? List.<Person>of() : new ArrayList<>(c.alienees)) {
            for (String[] pc : p.creds) {
                for (String[] qc : new ArrayList<>(q.creds)) {
                    if (out == null && pc[2].equals(qc[2])) {
                        out = result("1", "该证件号已登记为受益人");
                    }
                }
            }
        }
        if (out == null) {
            p.f.put("ALIENEE_ID", nextId(s));
            p.f.put("ENROLL_DATE", LocalDate.now().format(CRM_DAY));
            p.f.put("ALLOW_REDEEM_STATUS", "Y");
            c.alienees.add(p);
            out = ok();
        }
        return el("createAlieneeResponse", el("CREATE_ALIENEE_RESULT", out));
    }

    /** Changes the credential of CREDENTIAL_ID, or adds the credential when it has no id. */
    private static String updateAlienee(Element r, Store s) {
        Element cond = Xml.child(r, "UPDATE_ALIENEE_CONDITION");
        Card c = owned(s, cond);
        Person p = c == null ? null : alienee(c, text(cond, "ALIENEE_ID"));
        String id = text(cond, "CREDENTIAL", "CREDENTIAL_ID");
        String type = text(cond, "CREDENTIAL", "CREDENTIAL_TYPE"), num = text(cond, "CREDENTIAL", "CREDENTIAL_NUM");
        String out = c == null ? notOwned() : p == null ? result("1", "受益人不存在") : null;
        if (out == null) {
            String[] cred = null;
            for (String[] x : new ArrayList<>(p.creds)) {
                if (x[0].equals(id)) {
                    cred = x;
                }
            }
            if (id != null && !id.isEmpty() && cred == null) {
                out = result("1", "证件不存在");
            } else if (cred == null) {
                p.creds.add(new String[] {nextId(s), type, num});
            } else {
                cred[1] = type;
                cred[2] = num;
            }
        }
        return el("updateAlieneeResponse", el("UPDATE_ALIENEE_RESULT", out != null ? out : ok()));
    }

    private static String statement(Element r, Store s) {
        Element cond = Xml.child(r, "QUERY_STATEMENT_CYCLE_CONDITION");
        Card c = owned(s, cond);
        LocalDate from = day(text(cond, "START_FROM"), PERIOD_DAY), to = day(text(cond, "END_TO"), PERIOD_DAY);
        String out;
        if (c == null) {
            out = notOwned();
        } else if (from == null || to == null || from.isAfter(to)) {
            out = result("1", "账单周期有误");
        } else {
            int opening = 0, miles = 0, club = 0, segs = 0, issued = 0;
            StringBuilder detail = new StringBuilder();
            for (Txn t : txns(s, c)) {
                if (t.date.isBefore(from)) {
                    opening += t.miles;
                } else if (!t.date.isAfter(to)) {
                    miles += Math.max(t.miles, 0);
                    issued += Math.max(-t.miles, 0);
                    club += t.club;
                    segs += t.segs;
                    detail.append(el("DETAIL", tx("DATE", t.date.format(CRM_DAY)), tx("TYPE", kindName(t.kind)),
                            tx("ACTIVITES", activity(s, t)), tx("ACCRUAL_AVAILBLE_MILES", "" + Math.max(t.miles, 0)),
                            tx("ACCRUAL_CLIB_MILES", "" + t.club), tx("ACCRUAL_CLIB_SEGMENTS", "" + t.segs),
                            tx("DEBITS", "" + Math.max(-t.miles, 0))));
                }
            }
            out = el("CRM_STATEMENT", tx("OPENING_BALANCE_MILES", "" + opening), tx("MILES", "" + miles),
                    tx("CLUB_MILES", "" + club), tx("SEGMENTS", "" + segs), tx("ISSUED_MILES", "" + issued),
                    tx("CLOSING_BALANCE_MILES", "" + (opening + miles - issued)), detail) + ok();
        }
        return el("queryStatementCycleResponse", el("QUERY_STATEMENT_CYCLE_RESULT", out));
    }

    /** Registers a list query of one record kind between START_FROM and END_TO (MM/dd/yyyy). */
    private static void records(Backend b, String op, String tag, String kind) {
        b.register(SERVICE, op, (r, s) -> {
            Element cond = Xml.child(r, tag + "_CONDITION");
            Card c = owned(s, cond);
            LocalDate from = day(text(cond, "START_FROM"), CRM_DAY), to = day(text(cond, "END_TO"), CRM_DAY);
            String out;
            if (c == null) {
                out = notOwned();
            } else if (from == null || to == null || from.isAfter(to)) {
                out = result("1", "查询日期有误");
            } else {
                StringBuilder sb = new StringBuilder();
                for (Txn t : txns(s, c)) {
                    if (t.kind.equals(kind) && !t.date.isBefore(from) && !t.date.isAfter(to)) {
                        sb.append(el("SUB_LIST", record(t)));
                    }
                }
                out = sb + ok();
            }
            return el(op + "Response", el(tag + "_RESULT", out));
        });
    }

    private static String record(Txn t) {
        String[] v = t.v;
        String date = tx("TRANSACTION_DATE", t.date.format(CRM_DAY));
        switch (t.kind) {
            case "FLIGHT":
                return tx("BOOKING_CLASS", v[3]) + tx("ORIGINATION_AIRPORT", v[1]) + tx("DESTINATION_AIRPORT", v[2])
                        + tx("MARKETING_CARRIER_CODE", v[0].substring(0, 2)) + tx("MARKETING_FLIGHT", v[0].substring(2))
                        + tx("OPERATING_CARRIER_CODE", v[0].substring(0, 2)) + tx("OPERATING_FLIGHT", v[0].substring(2))
                        + date + item("TRANSACTION_ITEM", t.miles, "基本里程", "N")
                        + item("TRANSACTION_ITEM", t.club, "定级里程", "Y");
            case "ACCRUAL":
                return tx("ACTIVITY_DATE", t.date.format(CRM_DAY)) + tx("PARTNER_NAME", v[0])
                        + tx("LOYALTY_PROGRAM_PARTNER_TYPE", v[1]) + tx("LOCATION_NAME", v[2])
                        + tx("CRM_PROMOTION_CODE", v[3]) + item("TRANSACTION_ACCRUAL_ITEM", t.miles, "合作伙伴里程", "N");
            case "SHOP":
                return tx("ORDER_ID", v[0]) + tx("ORDER_ITEM_ID", v[0] + "-1") + tx("PRODUCT", v[1])
                        + tx("CHANNEL", v[2]) + tx("PARTNER_CODE", v[3]) + tx("MILES", "" + -t.miles)
                        + tx("IS_RETURN", "N") + date;
            case "CORRECTION":
                return tx("CORRECTION_TYPE", v[0]) + tx("PARTNER_ID", v[1]) + tx("REASON", v[2]) + date
                        + el("CORRECTION_POINTS", tx("MILES", "" + t.miles), tx("POINT_TYPE", "基本里程"),
                                tx("POINT_SUB_TYPE", "里程补登"));
            default: // TICKET, UPGRADE: flight, from, to, class (upgrade: from class, to class), passenger, flight day
                boolean up = "UPGRADE".equals(t.kind);
                return tx("AIRLINE_CODE", v[0].substring(0, 2)) + tx("FLIGHT_NUM", v[0]) + tx("ORIGINATION", v[1])
                        + tx("DESTINATION", v[2]) + tx("BOOKING_CLASS", v[3]) + tx("SERVICE_CLASS", up ? v[4] : v[3])
                        + tx("PNR_NAME", v[up ? 5 : 4]) + tx("FLIGHT_DATE",
                                LocalDate.now().minusDays(Long.parseLong(v[up ? 6 : 5])).format(CRM_DAY))
                        + tx("MILES", "" + -t.miles) + tx("IS_RETURN", "N") + date;
        }
    }

    private static String item(String tag, int miles, String type, String qualifying) {
        return el(tag, tx("ACCRUALED_VALUE", "" + miles), tx("POINT_TYPE", type), tx("POINT_SUB_TYPE", type),
                tx("QUALIFYING_FLAG", qualifying));
    }

    private static String kindName(String kind) {
        switch (kind) {
            case "FLIGHT": return "航班累积";
            case "ACCRUAL": return "合作伙伴累积";
            case "SHOP": return "兑换商品";
            case "TICKET": return "兑换奖励机票";
            case "UPGRADE": return "兑换升舱";
            default: return "里程补登";
        }
    }

    private static String activity(Store s, Txn t) {
        switch (t.kind) {
            case "ACCRUAL": return t.v[0];
            case "SHOP": return t.v[1];
            case "CORRECTION": return t.v[2];
            default: return t.v[0] + " " + city(s, t.v[1]) + "-" + city(s, t.v[2]);
        }
    }

    private static String city(Store s, String code) {
        for (String[] c : s.select("CITY", 0, code)) {
            return c[2];
        }
        return code;
    }

    /**
     * The card's records by date: TXN rows (card no, days ago, kind, data...) and the flown, ticketed segments
     * of the linked member's orders for the card holder's name.
     */
    static List<Txn> txns(Store s, Card c) {
        List<Txn> out = new ArrayList<>();
        for (String[] row : s.select("TXN", 0, c.f.get("MEMBER_NUMBER"))) {
            Txn t = new Txn();
            t.date = LocalDate.now().minusDays(Long.parseLong(row[1]));
            t.kind = row[2];
            t.v = java.util.Arrays.copyOfRange(row, 3, row.length);
            if ("FLIGHT".equals(t.kind)) {
                flown(s, t);
            } else if ("TICKET".equals(t.kind)) {
                t.miles = -award(s, t.v[1], t.v[2], t.v[3]);
            } else if ("UPGRADE".equals(t.kind)) {
                t.miles = award(s, t.v[1], t.v[2], t.v[3]) - award(s, t.v[1], t.v[2], t.v[4]);
            } else {
                int miles = Integer.parseInt(t.v[t.v.length - 1]);
                t.miles = "SHOP".equals(t.kind) ? -miles : miles;
            }
            out.add(t);
        }
        String name = c.f.get("CN_LAST_NAME") + c.f.get("CN_FIRST_NAME");
        for (OrderOps.Coupon k : OrderOps.coupons(s)) {
            if (k.order.userId.equals(c.f.get("user")) && k.passenger.name.equals(name) && "1".equals(k.ticket.pnr)
                    && k.departure().isBefore(java.time.LocalDateTime.now())) {
                Txn t = new Txn();
                t.date = k.segment.date;
                t.kind = "FLIGHT";
                t.v = new String[] {k.segment.flightNo, k.segment.org, k.segment.dst, k.segment.classCode};
                flown(s, t);
                out.add(t);
            }
        }
        out.sort((a, b) -> b.date.compareTo(a.date));
        return out;
    }

    private static void flown(Store s, Txn t) {
        Integer d = distance(s, t.v[1], t.v[2]);
        int dist = d == null ? 0 : d;
        t.miles = dist * classPercent(s, t.v[3], 1) / 100;
        t.club = dist;
        t.segs = 1;
    }

    /** Percent of a booking class: column 1 accrual, column 2 award; unknown classes accrue 50% and cannot be redeemed. */
    private static int classPercent(Store s, String cls, int col) {
        List<String[]> rows = s.select("CLASS", 0, cls);
        return rows.isEmpty() ? (col == 1 ? 50 : 0) : Integer.parseInt(rows.get(0)[col]);
    }

    /** Miles between two cities (MILE rows either way), or null. */
    static Integer distance(Store s, String a, String b) {
        for (String[] row : s.table("MILE")) {
            if (row[0].equals(a) && row[1].equals(b) || row[0].equals(b) && row[1].equals(a)) {
                return Integer.valueOf(row[2]);
            }
        }
        return null;
    }

    /** Award miles of a one-way trip: the AWARD band of the distance times the class's award percent. */
    static int award(Store s, String from, String to, String cls) {
        Integer d = distance(s, from, to);
        for (String[] band : s.table("AWARD")) {
            if (d != null && d <= Integer.parseInt(band[0])) {
                return Integer.parseInt(band[1]) * classPercent(s, cls, 2) / 100;
            }
        }
        return 0;
    }

    /** queryMileage: routes (either end may be open) with the award miles of the class, doubled for WF. */
    private static String awardSearch(Element r, Store s) {
        Map<String, String> f = MemberOps.fields(Xml.child(r, "QUERY_MILEAGE_CONDITION"));
        String org = f.getOrDefault("ORG_CITY", ""), dst = f.getOrDefault("DST_CITY", ""), cls = f.get("CLASS_TYPE");
        long limit = f.getOrDefault("MILEAGE", "").matches("\\d+") ? Long.parseLong(f.get("MILEAGE")) : Long.MAX_VALUE;
        StringBuilder sb = new StringBuilder();
        for (String[] row : s.table("MILE")) {
            for (String[] way : new String[][] {{row[0], row[1]}, {row[1], row[0]}}) {
                int miles = award(s, way[0], way[1], cls) * ("WF".equals(f.get("HC_TYPE")) ? 2 : 1);
                if ((org.isEmpty() || org.equals(way[0])) && (dst.isEmpty() || dst.equals(way[1])) && miles > 0
                        && miles <= limit) {
                    sb.append(el("MILEAGE_REDEMPTION", tx("ORG_CITY", way[0]), tx("DST_CITY", way[1]),
                            tx("CLASS_TYPE", cls), tx("MILEAGE", "" + miles)));
                }
            }
        }
        return el("queryMileageResponse", el("QUERY_MILEAGE_RESULT", sb.length() == 0
                ? result("1", "没有符合条件的兑换航线") : sb + ok()));
    }

    private static LocalDate day(String v, DateTimeFormatter f) {
        try {
            return LocalDate.parse(v, f);
        } catch (DateTimeParseException | NullPointerException e) {
            return null;
        }
    }

    private static String person(Person p) {
        return fields(p.f) + creds(p);
    }

    private static String creds(Person p) {
        StringBuilder sb = new StringBuilder();
        synchronized (p.creds) {
            for (String[] c : p.creds) {
                sb.append(el("CREDENTIAL_LIST", tx("CREDENTIAL_ID", c[0]), tx("CREDENTIAL_TYPE", c[1]),
                        tx("CREDENTIAL_NUM", c[2])));
            }
        }
        return sb.toString();
    }

    private static String address(Card c) {
        return c.addr.isEmpty() ? "" : el("ADDRESS", fields(c.addr));
    }

    /** The upper-case (element) keys of a map as elements. */
    static String fields(Map<String, String> m) {
        StringBuilder sb = new StringBuilder();
        synchronized (m) {
            m.forEach((k, v) -> {
                if (MemberOps.upper(k)) {
                    sb.append(tx(k, v));
                }
            });
        }
        return sb.toString();
    }

    private static String ok() {
        return result("0", "成功");
    }

    private static String result(String code, String message) {
        return tx("OP_RESULT", "0") + tx("CODE", code) + tx("MESSAGE", message);
    }

    private static String notOwned() {
        return result("1", "会员卡与当前账户不符");
    }

    private static String nextId(Store s) {
        long[] n = s.slot("crmIds", () -> new long[] {1000});
        synchronized (n) {
            return String.valueOf(++n[0]);
        }
    }
}
