package com.example.backend;

import static com.example.backend.Xml.el;
import static com.example.backend.Xml.text;
import static com.example.backend.Xml.tx;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Member messages (mobileMsgWebService: list, read, delete), push settings (AppSettingWebService) and
 * feedback (mobileAppCommentWebService).
 */
public final class MsgOps {
    static final String SERVICE = "mobileMsgWebService";

    private MsgOps() {
    }

    public static void register(Backend b) {
        b.register(SERVICE, "queryMsgList", (r, s) -> {
            List<String[]> rows = messages(s, text(r, "MOBILE_MSG_CONDITION", "UUID"));
            StringBuilder sb = new StringBuilder();
            for (String[] m : rows) {
                sb.append(el("MOBILE_MSG_LIST", tx("ID", m[1]), tx("READ_FLAG", m[5]), tx("TEXT", m[3]),
                        tx("TITLE", m[2]), tx("UPDATE_DATE", m[4])));
            }
            // OP_RESULT 0: the list; 3: no messages
            return el("queryMsgListResponse", el("MOBILE_MSG_RESULT", sb, tx("OP_RESULT", rows.isEmpty() ? "3" : "0")));
        });
        b.register(SERVICE, "readMsg", (r, s) -> {
            String[] m = message(s, r);
            if (m != null) {
                m[5] = "1";
            }
            return el("readMsgResponse", el("MOBILE_MSG_RESULT", tx("READ_RESULT", m == null ? "0" : "1"),
                    tx("OP_RESULT", m == null ? "1" : "0")));
        });
        b.register(SERVICE, "deleteMsg", (r, s) -> {
            String[] m = message(s, r);
            if (m != null) {
                s.table("MSG").remove(m);
            }
            return el("deleteMsgResponse", el("MOBILE_MSG_RESULT", tx("DELETE_FLAG", m == null ? "0" : "1"),
                    tx("OP_RESULT", m == null ? "1" : "0")));
        });
        b.register("AppSettingWebService", "operateSetting", MsgOps::setting);
        b.register("mobileAppCommentWebService", "saveMobileAppComment", (r, s) -> {
            Map<String, String> f = MemberOps.fields(Xml.child(r, "MACOMMENT_REQUEST_VO"));
            boolean ok = f.get("CONTENT") != null && !f.get("CONTENT").isEmpty();
            if (ok) {
                f.put("TIME", LocalDateTime.now().withNano(0).toString());
                comments(s).add(f);
            }
            return el("saveMobileAppCommentResponse", el("MACOMMENT_RESPONSE_VO", tx("OP_RESULT", ok ? "0" : "1")));
        });
    }

    /**
     * The messages of a member (user id): rows of table MSG, each {user id, message id, title, text, update date,
     * read flag "0"/"1"}; rows are live, so marking one read changes the store.
     */
    public static List<String[]> messages(Store s, String userId) {
        return s.select("MSG", 0, userId == null ? "" : userId);
    }

    /** The member's (UUID) message MSG_ID of a request, or null. */
    private static String[] message(Store s, Element r) {
        for (String[] m : messages(s, text(r, "MOBILE_MSG_CONDITION", "UUID"))) {
            if (m[1].equals(text(r, "MOBILE_MSG_CONDITION", "MSG_ID"))) {
                return m;
            }
        }
        return null;
    }

    /** Saved feedback: the request's fields plus TIME. */
    public static List<Map<String, String>> comments(Store s) {
        return s.slot("comments", () -> Collections.synchronizedList(new java.util.ArrayList<>()));
    }

    /** Push switches of a member (UUID, "" when signed out): MSG_RECORD, NOTICE_BAR, SOUND, "1" on by default. */
    public static Map<String, String> settings(Store s, String uuid) {
        Map<String, Map<String, String>> all = s.slot("settings", () -> Collections.synchronizedMap(new LinkedHashMap<>()));
        return all.computeIfAbsent(uuid == null ? "" : uuid, k -> {
            Map<String, String> m = Collections.synchronizedMap(new LinkedHashMap<>());
            m.put("MSG_RECORD", "1");
            m.put("NOTICE_BAR", "1");
            m.put("SOUND", "1");
            return m;
        });
    }

    /** OPERATE 0 reads the switches, 1 saves the ones sent; both answer all of them. */
    private static String setting(Element r, Store s) {
        Map<String, String> f = MemberOps.fields(Xml.child(r, "APP_SETTING_PARAM"));
        Map<String, String> m = settings(s, f.get("UUID"));
        String op = f.get("OPERATE");
        if ("1".equals(op)) {
            for (String k : new String[] {"MSG_RECORD", "NOTICE_BAR", "SOUND"}) {
                if ("0".equals(f.get(k)) || "1".equals(f.get(k))) {
                    m.put(k, f.get(k));
                }
            }
        }
        boolean ok = "0".equals(op) || "1".equals(op);
        return el("operateSettingResponse", el("APP_SETTING_RESULT", PhoenixOps.fields(m),
                MemberOps.code(ok ? "0000" : "1001", ok ? "成功" : "操作类型错误")));
    }
}
