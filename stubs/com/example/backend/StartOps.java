package com.example.backend;

import static com.example.backend.Xml.el;
import static com.example.backend.Xml.text;
import static com.example.backend.Xml.tx;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Operations of the app's start: version check, dictionary tag times, the dictionaries and the home banner. */
public final class StartOps {
    /** Dictionary tag-time keys the app checks, each with the table it is built from. */
    private static final String[][] TAGS = {
            {"FUNC_SWITCH_ANDROID", "FUNC"}, {"CITY", "CITY"}, {"BANK", "BANK"}, {"PRODUCT_SWITCH", "PRODUCT"},
            {"INSURANCE_TYPE", "INSURANCE"}, {"SPML_KV_LIST", "SPML"}, {"CUSTOM_STRING", "WORD"},
            {"PAYMENT_SWITCH_ANDROID", "PAYMENT"}};

    private StartOps() {
    }

    public static void register(Backend b) {
        Store s = b.store();
        s.load("master.txt");
        s.loadCsv("cities.csv", "CITY");
        for (String[] t : TAGS) {
            touch(s, t[0]);
        }
        String offer = System.getProperty("backend.offer.version");
        if (offer != null) {
            offerVersion(s, Integer.parseInt(offer), Boolean.getBoolean("backend.offer.forced"));
        }
        b.register("mobileMasterClientVersionWebService", "queryClientVersion", StartOps::clientVersion);
        b.register("mobileMasterTopPagePicWebService", "queryMaster", (r, st) -> {
            StringBuilder sb = new StringBuilder();
            for (String[] p : st.select("TOPPIC", 0, null)) {
                sb.append(el("TOPPAGE_PIC_LIST", tx("DATA_KEY", p[0]), tx("DATA_VALUE1", InfoOps.url(b, p[1])),
                        tx("DATA_VALUE2", InfoOps.url(b, p[2])), tx("GO_FUNCTION", p[3])));
            }
            return el("queryMasterResponse", el("TOP_PAGE_PIC_RESULT", sb));
        });
        b.register("mobileMasterDictDataTagtimeWebService", "queryMaster", (r, st) -> el("queryMasterResponse",
                list("MOBILE_MASTER_RESULT", "DICTDATA_TAGTIME_LIST", tagTimeRows(st), "DATA_KEY", "DATA_VALUE1")));
        b.register("cityListWebService", "queryCityList", (r, st) -> el("queryCityListResponse",
                list("CITY_LIST_VO", "CITY_LIST_VO", st.select("CITY", 0, null),
                        "SHORT_NAME", "AIRPORT", "FULL_NAME", "PY_NAME", "FC_NAME", "IS_CKI", "CITY_TYPE")));
        b.register("bankListWebService", "queryBankList", (r, st) -> el("queryBankListResponse",
                list("BANK_LIST_VO", "BANK_LIST_VO", st.select("BANK", 0, null), "BANK_ID", "BANK_NAME", "INTERFACE_TYPE")));
        b.register("mobileMasterFuncSwitchWebService", "queryMaster", (r, st) -> el("queryMasterResponse",
                list("FUNC_SWITCH_RESULT", "FUNC_SWITCH_LIST",
                        st.select("FUNC", 0, text(r, "FUNC_SWITCH_CONDITION", "DATA_TYPE")), null, "DATA_KEY", "DATA_VALUE1")));
        b.register("mobileMasterPaymentSwitchWebService", "queryMaster", (r, st) -> el("queryMasterResponse",
                list("PAYMENT_SWITCH_RESULT", "PAYMENT_SWITCH_LIST",
                        st.select("PAYMENT", 0, text(r, "PAYMENT_SWITCH_CONDITION", "DATA_TYPE")), null, "DATA_KEY", "DATA_VALUE1")));
        b.register("mobileMasterProductSwitchWebService", "queryMaster", (r, st) -> el("queryMasterResponse",
                list("PRODUCT_SWITCH_RESULT", "PRODUCT_SWITCH_IOS_LIST", st.select("PRODUCT", 0, null), "DATA_KEY", "DATA_VALUE1")));
        b.register("mobileMasterInsuranceTypeWebService", "queryMaster", (r, st) -> el("queryMasterResponse",
                list("INSURANCE_TYPE_RESULT", "INSURANCE_TYPE_LIST", st.select("INSURANCE", 0, null),
                        "DATA_KEY", "DATA_VALUE1", "DATA_VALUE2")));
        b.register("mobileMasterSpmlKvListWebService", "queryMaster", (r, st) -> el("queryMasterResponse",
                list("MOBILE_MASTER_RESULT", "SPML_KV_LIST", st.select("SPML", 0, null), "DATA_KEY", "DATA_VALUE1", "DATA_VALUE2")));
        b.register("wordSelectWebService", "querySearchWord", (r, st) -> el("querySearchWordResponse",
                list("WORD_SELECT_RESULT", "WORD_SELECT_LIST", st.select("WORD", 0, null), "ID", "RESULT_CONTENT")));
    }

    /** Offers the app's newest version as this version code, forced or not. */
    public static void offerVersion(Store s, int code, boolean forced) {
        for (String[] v : s.select("VERSION", 0, "VER_ANDROID")) {
            v[1] = String.valueOf(code);
            v[2] = code + ".0";
            v[4] = forced ? "1" : "0";
        }
    }

    /** Marks a dictionary as changed now, so the app reloads it on its next start. */
    public static void touch(Store s, String tag) {
        Map<String, Long> times = tagTimes(s);
        long now = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        synchronized (times) {
            Long old = times.get(tag);
            times.put(tag, old != null && old >= now ? old + 1 : now);
        }
    }

    private static Map<String, Long> tagTimes(Store s) {
        return s.slot("tagtimes", TreeMap::new);
    }

    private static List<String[]> tagTimeRows(Store s) {
        Map<String, Long> times = tagTimes(s);
        List<String[]> rows = new java.util.ArrayList<>();
        synchronized (times) {
            for (Map.Entry<String, Long> e : times.entrySet()) {
                rows.add(new String[] {e.getKey(), String.valueOf(e.getValue())});
            }
        }
        return rows;
    }

    /** queryClientVersion: the newest version held for the requested key. */
    private static String clientVersion(org.w3c.dom.Element r, Store s) throws Fault {
        String key = text(r, "CLIENT_VERSION_CONDITION", "DATA_KEY");
        List<String[]> rows = s.select("VERSION", 0, key);
        if (rows.isEmpty()) {
            throw new Fault("soap:Client", "无此版本信息: " + key);
        }
        String[] v = rows.get(0);
        return el("queryClientVersionResponse", el("CLIENT_VERSION_RESULT",
                tx("DATA_VALUE2", v[3]), tx("DATA_VALUE3", v[1]), tx("DATA_FLAG", v[4]), tx("DATA_MESSAGE", v[5])));
    }

    /**
     * {@code <result><item><col>..</col>..</item>..</result>}; a null column name leaves that column of the
     * rows out.
     */
    private static String list(String result, String item, List<String[]> rows, String... cols) {
        StringBuilder sb = new StringBuilder();
        for (String[] row : rows) {
            StringBuilder fields = new StringBuilder();
            for (int i = 0; i < cols.length && i < row.length; i++) {
                if (cols[i] != null) {
                    fields.append(tx(cols[i], row[i]));
                }
            }
            sb.append(el(item, fields));
        }
        return el(result, sb);
    }
}
