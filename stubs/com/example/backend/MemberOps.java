package com.example.backend;

import static com.example.backend.Xml.el;
import static com.example.backend.Xml.text;
import static com.example.backend.Xml.tx;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Member accounts (MemberBaseWebService) and the SMS codes of PhoneCaptchaWebService and
 * PreBookingPhoneCaptchaWebService. A member is a map of VIPDETAILS element names to values plus PWD_MD5 and
 * lower-case keys of its own: legacy (1: login answers 6018 until the phone is verified), doc.NI / doc.PP
 * (documents), deviceToken.
 */
public final class MemberOps {
    /** The app encrypts the MD5 of a password with this prefix plus the day (yyyy-MM-dd) as AES key. */
    public static final String PWD_KEY_PREFIX = "szair-";
    static final String SERVICE = "MemberBaseWebService";
    static final String CAPTCHA = "PhoneCaptchaWebService";
    static final String[] DOC_TYPES = {"NI", "PP"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private MemberOps() {
    }

    public static void register(Backend b) {
        Store s = b.store();
        s.load("member.txt");
        List<Map<String, String>> members = members(s);
        for (String[] row : s.table("MEMBER")) {
            members.add(kv(row, 0));
        }
        for (String[] d : s.table("DOC")) {
            Map<String, String> m = byUserId(s, d[0]);
            if (m != null) {
                m.put("doc." + d[1], d[2]);
            }
        }
        b.register(SERVICE, "login", MemberOps::login);
        b.register(SERVICE, "regist", MemberOps::regist);
        b.register(SERVICE, "logoff", (r, st) -> {
            Map<String, String> m = byUserId(st, text(r, "LOGOFF_PARAM", "USER_ID"));
            if (m != null) {
                m.remove("deviceToken");
            }
            return "<logoffResponse/>";
        });
        b.register(SERVICE, "queryByUserId", (r, st) -> {
            Map<String, String> m = byUserId(st, text(r, "QUERY_BY_USER_ID_PARAM", "USER_ID"));
            return el("queryByUserIdResponse", el("QUERY_BY_USER_ID_RESULT",
                    m == null ? code("1002", "会员不存在") : account(st, m) + code("0000", "查询成功")));
        });
        b.register(SERVICE, "update", MemberOps::update);
        b.register(SERVICE, "changePassword", MemberOps::changePassword);
        b.register(SERVICE, "recoveryPassword", MemberOps::recoveryPassword);
        b.register(CAPTCHA, "sendPhoneCaptcha", MemberOps::sendCaptcha);
        b.register(CAPTCHA, "verifyPhoneCaptcha", MemberOps::verifyCaptcha);
        b.register("PreBookingPhoneCaptchaWebService", "sendPhoneCaptcha", (r, st) -> {
            String mobile = text(r, "SEND_PHONE_CAPTCHA_PARAM", "PHONE_NUMBER");
            BookingOps.sms(st, mobile, "4");
            return el("sendPhoneCaptchaResponse", el("SEND_PHONE_CAPTCHA_RESULT", code("0000", "验证码已发送")));
        });
    }

    /** Every member as VIPDETAILS element name to value, plus PWD_MD5 and lower-case keys. */
    public static List<Map<String, String>> members(Store s) {
        return s.slot("members", () -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The member whose login name, mobile or e-mail is name, or null. */
    public static Map<String, String> find(Store s, String name) {
        List<Map<String, String>> members = members(s);
        synchronized (members) {
            for (Map<String, String> m : members) {
                if (name != null && (name.equals(m.get("LOGIN_NAME")) || name.equals(m.get("LOGIN_MOBILE"))
                        || name.equalsIgnoreCase(m.get("EMAIL")))) {
                    return m;
                }
            }
        }
        return null;
    }

    public static Map<String, String> byUserId(Store s, String userId) {
        List<Map<String, String>> members = members(s);
        synchronized (members) {
            for (Map<String, String> m : members) {
                if (userId != null && userId.equals(m.get("USER_ID"))) {
                    return m;
                }
            }
        }
        return null;
    }

    /** Codes sent to phones: mobile to {code, captcha type, time sent (ms)}; a code holds 5 minutes. */
    public static Map<String, String[]> captchas(Store s) {
        return s.slot("captchas", () -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** The last code sent to a mobile (any type), or null. */
    public static String lastCaptcha(Store s, String mobile) {
        String[] c = captchas(s).get(mobile);
        return c == null ? null : c[0];
    }

    /** Whether code is the last code of this type sent to mobile; a used code is removed when consume is set. */
    public static boolean checkCaptcha(Store s, String mobile, String type, String code, boolean consume) {
        String[] c = captchas(s).get(mobile);
        boolean ok = c != null && c[0].equals(code) && c[1].equals(type)
                && System.currentTimeMillis() - Long.parseLong(c[2]) <= 5 * 60_000;
        if (ok && consume) {
            captchas(s).remove(mobile);
        }
        return ok;
    }

    static void issue(Store s, String mobile, String type) {
        captchas(s).put(mobile, new String[] {String.format("%06d", RANDOM.nextInt(1000000)), type,
                String.valueOf(System.currentTimeMillis())});
    }

    /** The MD5 hex the app sent in WEB_PWD, or null when it does not decrypt with today's key. */
    public static String passwordMd5(String webPwd) {
        try {
            byte[] key = (PWD_KEY_PREFIX + new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                    .getBytes(StandardCharsets.UTF_8);
            return new String(Backend.decrypt(Base64.getMimeDecoder().decode(webPwd), key), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean passwordOk(Map<String, String> m, String webPwd) {
        String md5 = webPwd == null ? null : passwordMd5(webPwd);
        return md5 != null && md5.equalsIgnoreCase(m.get("PWD_MD5"));
    }

    private static String login(Element r, Store s) {
        String name = text(r, "LOGIN_PARAM", "LOGIN_NAME");
        Map<String, String> m = find(s, name);
        boolean byCode = "1".equals(text(r, "LOGIN_PARAM", "CAPTCHA_LOGIN"));
        String fail = null;
        if (m == null) {
            fail = code("1002", "会员不存在");
        } else if (byCode ? !checkCaptcha(s, name, "5", text(r, "LOGIN_PARAM", "PHONE_CAPTCHA"), true)
                : !passwordOk(m, text(r, "LOGIN_PARAM", "WEB_PWD"))) {
            fail = byCode ? code("150010", "验证码错误或已失效") : code("1001", "用户名或密码错误");
        } else if (byCode) {
            verified(m, name);
        } else if ("1".equals(m.get("legacy"))) {
            fail = code("6018", "老会员账户需验证手机号");
        }
        if (fail != null) {
            return el("loginResponse", el("LOGIN_RESULT", fail));
        }
        m.put("LAST_LOGIN_DATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.put("LAST_LOGIN_ACCOUNT", name);
        if (text(r, "LOGIN_PARAM", "DEVICE_TOKEN") != null) {
            m.put("deviceToken", text(r, "LOGIN_PARAM", "DEVICE_TOKEN"));
        }
        return el("loginResponse", el("LOGIN_RESULT", account(s, m), code("0000", "登录成功")));
    }

    /** The phone of a member is proven: no longer a legacy account, and the phone is its login mobile. */
    private static void verified(Map<String, String> m, String mobile) {
        m.remove("legacy");
        m.put("LOGIN_MOBILE", mobile);
    }

    /** queryRespVO content: VIP, the Phoenix card (MEMBER, CREDENTIAL_LIST, ADDRESS) and CRM_FREQUENT_FLYER_FLAG. */
    static String account(Store s, Map<String, String> m) {
        return el("VIP", wrapped(m)) + PhoenixOps.linkedCard(s, m)
                + tx("CRM_FREQUENT_FLYER_FLAG", PhoenixOps.hasCard(s, m) ? "1" : "0");
    }

    /** wrappedQueryRespVO content: VIPDETAILS and VIP_DOCUMENTS. */
    static String wrapped(Map<String, String> m) {
        StringBuilder sb = new StringBuilder(vipDetails(m));
        for (String t : DOC_TYPES) {
            String no = m.get("doc." + t);
            if (no != null) {
                sb.append(el("VIP_DOCUMENTS", tx("DOCUMENTNO", no), tx("DOCUMENTTYPE", t),
                        tx("ID", m.get("USER_ID") + t)));
            }
        }
        return sb.toString();
    }

    /** {@code <VIPDETAILS>} of a member; LOGIN_MOBILE is always present (the app reads it unchecked). */
    public static String vipDetails(Map<String, String> m) {
        StringBuilder sb = new StringBuilder(tx("LOGIN_MOBILE", m.getOrDefault("LOGIN_MOBILE", "")));
        synchronized (m) {
            for (Map.Entry<String, String> e : m.entrySet()) {
                if (upper(e.getKey()) && !"PWD_MD5".equals(e.getKey()) && !"LOGIN_MOBILE".equals(e.getKey())) {
                    sb.append(tx(e.getKey(), e.getValue()));
                }
            }
        }
        return el("VIPDETAILS", sb);
    }

    private static String regist(Element r, Store s) {
        Element p = Xml.child(r, "REGIST_PARAM");
        Map<String, String> f = fields(p);
        String name = f.get("LOGIN_NAME");
        String md5 = passwordMd5(f.get("WEB_PWD"));
        String fail = find(s, name) != null ? code("150020", "该手机号已注册")
                : !checkCaptcha(s, name, "0", f.get("PHONE_CAPTCHA"), true) ? code("150010", "验证码错误或已失效")
                : md5 == null ? code("1003", "密码无法识别") : null;
        if (fail != null) {
            return el("registResponse", el("REGIST_RESULT", fail));
        }
        Map<String, String> m = Collections.synchronizedMap(new LinkedHashMap<>());
        m.put("USER_ID", nextUserId(s));
        m.put("LOGIN_NAME", name);
        if ("MOBILE".equals(f.get("REGISTWAY"))) {
            m.put("LOGIN_MOBILE", name);
        }
        m.put("PWD_MD5", md5);
        for (String k : new String[] {"EMAIL", "SURNAME_CN", "FIRSTNAME_CN", "SURNAME_EN", "FIRSTNAME_EN", "SEX",
                "BIRTHDAY", "REGISTWAY", "USER_TYPE"}) {
            if (f.get(k) != null && !f.get(k).isEmpty()) {
                m.put(k, f.get(k));
            }
        }
        if (f.get("DOCUMENTTYPE") != null && f.get("DOCUMENTNO") != null) {
            m.put("doc." + f.get("DOCUMENTTYPE"), f.get("DOCUMENTNO"));
        }
        m.put("REGIST_DATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.put("STATUS", "1");
        m.put("LEVELS", "普通会员");
        m.put("IDENTIFY_TYPE", "0");
        members(s).add(m);
        boolean gift = ProfileOps.registGift(s, m.get("USER_ID"));
        return el("registResponse", el("REGIST_RESULT", tx("SEND_COUPON_RESULT", gift ? "1" : "0"),
                el("VIP", wrapped(m)), code("0000", "注册成功")));
    }

    private static synchronized String nextUserId(Store s) {
        long max = 100000;
        for (Map<String, String> m : new ArrayList<>(members(s))) {
            max = Math.max(max, Long.parseLong(m.get("USER_ID")));
        }
        return String.valueOf(max + 1);
    }

    private static String update(Element r, Store s) {
        Map<String, String> f = fields(Xml.child(r, "UPDATE_PARAM"));
        Map<String, String> m = byUserId(s, f.get("USER_ID"));
        String phone = f.get("PHONENO");
        String fail = null;
        if (m == null) {
            fail = code("1002", "会员不存在");
        } else if (phone != null && !phone.isEmpty()) {
            Map<String, String> other = find(s, phone);
            fail = other != null && other != m ? code("150020", "该手机号已注册")
                    : !checkCaptcha(s, phone, "3", f.get("PHONE_CAPTCHA"), true) ? code("150010", "验证码错误或已失效")
                    : null;
            if (fail == null) {
                if (java.util.Objects.equals(m.get("LOGIN_NAME"), m.get("LOGIN_MOBILE"))) {
                    m.put("LOGIN_NAME", phone);
                }
                verified(m, phone);
            }
        }
        if (fail == null) {
            for (String k : new String[] {"SEX", "SURNAME_CN", "FIRSTNAME_CN", "SURNAME_EN", "FIRSTNAME_EN", "BIRTHDAY",
                    "DETAIL_ADDRESS", "EMAIL", "COMPANY", "DEPARTMENT", "POSITION", "NATIONALITY", "TITLE"}) {
                if (f.get(k) != null) {
                    m.put(k, f.get(k));
                }
            }
            for (String n : new String[] {"", "2"}) {
                if (f.get("DOCUMENTTYPE" + n) != null && f.get("DOCUMENTNO" + n) != null) {
                    m.put("doc." + f.get("DOCUMENTTYPE" + n), f.get("DOCUMENTNO" + n));
                }
            }
        }
        return el("updateResponse", el("UPDATE_RESULT", fail != null ? fail : code("0000", "保存成功")));
    }

    private static String changePassword(Element r, Store s) {
        Map<String, String> f = fields(Xml.child(r, "CHANGE_PASSWORD_PARAM"));
        Map<String, String> m = byUserId(s, f.get("USER_ID"));
        String md5 = passwordMd5(f.get("NEW_PWD"));
        String fail = m == null ? code("1002", "会员不存在") : !passwordOk(m, f.get("WEB_PWD")) ? code("3003", "原密码错误")
                : md5 == null ? code("1003", "密码无法识别") : null;
        if (fail == null) {
            m.put("PWD_MD5", md5);
        }
        return el("changePasswordResponse", el("CHANGE_PASSWORD_RESULT", fail != null ? fail : code("0000", "密码已修改")));
    }

    private static String recoveryPassword(Element r, Store s) {
        Map<String, String> f = fields(Xml.child(r, "RECOVERY_PASSWORD_PARAM"));
        String name = f.get("LOGIN_NAME");
        Map<String, String> m = find(s, name);
        String md5 = passwordMd5(f.get("NEWPWD"));
        String fail = m == null ? code("150030", "该手机号未注册")
                : !checkCaptcha(s, name, "1", f.get("PHONE_CAPTCHA"), true) ? code("150010", "验证码错误或已失效")
                : md5 == null ? code("1003", "密码无法识别") : null;
        if (fail == null) {
            m.put("PWD_MD5", md5);
            verified(m, name);
        }
        return el("recoveryPasswordResponse",
                el("RECOVERY_PASSWORD_RESULT", fail != null ? fail : code("0000", "密码已重置")));
    }

    /** Types: 0 regist, 1 recover password, 2 legacy login check, 3 new mobile, 5 login by code. */
    private static String sendCaptcha(Element r, Store s) {
        Map<String, String> f = fields(Xml.child(r, "SEND_PHONE_CAPTCHA_PARAM"));
        String mobile = f.get("PHONE_NUMBER"), type = f.get("CAPTCHA_TYPE");
        Map<String, String> owner = find(s, mobile);
        String fail = null;
        if ("0".equals(type) && owner != null) {
            fail = code("150020", "该手机号已注册");
        } else if (("1".equals(type) || "5".equals(type)) && owner == null) {
            fail = code("150030", "该手机号未注册");
        } else if ("2".equals(type)) {
            Map<String, String> m = find(s, f.get("LOGIN_NAME") != null ? f.get("LOGIN_NAME") : mobile);
            fail = m == null ? code("1002", "会员不存在")
                    : owner != null && owner != m ? code("150020", "该手机号已被其他账户使用") : null;
        } else if ("3".equals(type)) {
            fail = byUserId(s, f.get("USER_ID")) == null ? code("1002", "会员不存在")
                    : owner != null ? code("150020", "该手机号已注册") : null;
        } else if (!"0".equals(type) && !"1".equals(type) && !"5".equals(type)) {
            fail = code("150040", "验证码类型错误");
        }
        if (fail == null) {
            BookingOps.sms(s, mobile, type);
        }
        return el("sendPhoneCaptchaResponse",
                el("SEND_PHONE_CAPTCHA_RESULT", fail != null ? fail : code("0000", "验证码已发送")));
    }

    /** Type 2 also checks the account's password and then verifies the legacy account by this phone. */
    private static String verifyCaptcha(Element r, Store s) {
        Map<String, String> f = fields(Xml.child(r, "VERIFY_PHONE_CAPTCHA_PARAM"));
        String mobile = f.get("PHONE_NUMBER"), type = f.get("CAPTCHA_TYPE");
        Map<String, String> m = "2".equals(type)
                ? find(s, f.get("LOGIN_NAME") != null ? f.get("LOGIN_NAME") : mobile) : null;
        String fail = "2".equals(type) && (m == null || !passwordOk(m, f.get("PASSWORD")))
                ? code("1001", "用户名或密码错误")
                : !checkCaptcha(s, mobile, type, f.get("PHONE_CAPTCHA"), "2".equals(type))
                        ? code("150010", "验证码错误或已失效") : null;
        if (fail == null && m != null) {
            verified(m, mobile);
        }
        return el("verifyPhoneCaptchaResponse",
                el("VERIFY_PHONE_CAPTCHA_RESULT", fail != null ? fail : code("0000", "验证成功")));
    }

    static String code(String code, String msg) {
        return tx("CODE", code) + tx("MSG", msg);
    }

    static boolean upper(String key) {
        return key.matches("[A-Z][A-Z0-9_]*");
    }

    /** Text of each child element of e by local name. */
    static Map<String, String> fields(Element e) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                out.put(n.getLocalName(), n.getTextContent().trim());
            }
        }
        return out;
    }

    /** A data row of "key=value" fields from index from on, as a synchronized ordered map. */
    static Map<String, String> kv(String[] row, int from) {
        Map<String, String> m = Collections.synchronizedMap(new LinkedHashMap<>());
        for (int i = from; i < row.length; i++) {
            int j = row[i].indexOf('=');
            m.put(row[i].substring(0, j), row[i].substring(j + 1));
        }
        return m;
    }
}
