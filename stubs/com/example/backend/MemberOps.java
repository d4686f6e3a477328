package com.example.backend;

import static com.example.backend.Xml.el;
import static com.example.backend.Xml.text;
import static com.example.backend.Xml.tx;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/** Member accounts (MemberBaseWebService): login. */
public final class MemberOps {
    /** The app encrypts the MD5 of a password with this prefix plus the day (yyyy-MM-dd) as AES key. */
    public static final String PWD_KEY_PREFIX = "szair-";
    static final String SERVICE = "MemberBaseWebService";

    private MemberOps() {
    }

    public static void register(Backend b) {
        List<Map<String, String>> members = members(b.store());
        for (String[] row : b.store().table("MEMBER")) {
            Map<String, String> m = new LinkedHashMap<>();
            for (String kv : row) {
                int i = kv.indexOf('=');
                m.put(kv.substring(0, i), kv.substring(i + 1));
            }
            members.add(m);
        }
        b.register(SERVICE, "login", MemberOps::login);
    }

    /** Every member as VIPDETAILS element name to value, plus PWD_MD5. */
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

    /** Captchas sent to phones: login name/mobile to code (filled by the captcha operation). */
    public static Map<String, String> captchas(Store s) {
        return s.slot("captchas", () -> Collections.synchronizedMap(new LinkedHashMap<>()));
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

    private static String login(Element r, Store s) {
        String name = text(r, "LOGIN_PARAM", "LOGIN_NAME");
        Map<String, String> m = find(s, name);
        boolean ok;
        if ("1".equals(text(r, "LOGIN_PARAM", "CAPTCHA_LOGIN"))) {
            String code = captchas(s).get(name);
            ok = m != null && code != null && code.equals(text(r, "LOGIN_PARAM", "PHONE_CAPTCHA"));
        } else {
            String md5 = passwordMd5(text(r, "LOGIN_PARAM", "WEB_PWD"));
            ok = m != null && md5 != null && md5.equalsIgnoreCase(m.get("PWD_MD5"));
        }
        if (!ok) {
            return el("loginResponse", el("LOGIN_RESULT", tx("CODE", "1001"),
                    tx("MSG", m == null ? "用户不存在" : "用户名或密码错误")));
        }
        m.put("LAST_LOGIN_DATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.put("LAST_LOGIN_ACCOUNT", name);
        return el("loginResponse", el("LOGIN_RESULT", el("VIP", vipDetails(m)), tx("CODE", "0000"),
                tx("MSG", "登录成功"), tx("CRM_FREQUENT_FLYER_FLAG", "0")));
    }

    /** {@code <VIPDETAILS>} of a member; LOGIN_MOBILE is always present (the app reads it unchecked). */
    public static String vipDetails(Map<String, String> m) {
        StringBuilder sb = new StringBuilder(tx("LOGIN_MOBILE", m.getOrDefault("LOGIN_MOBILE", "")));
        synchronized (m) {
            for (Map.Entry<String, String> e : m.entrySet()) {
                if (!"PWD_MD5".equals(e.getKey()) && !"LOGIN_MOBILE".equals(e.getKey())) {
                    sb.append(tx(e.getKey(), e.getValue()));
                }
            }
        }
        return el("VIPDETAILS", sb);
    }
}
