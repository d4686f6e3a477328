package com.example.backend;

import static com.example.backend.Xml.el;
import static com.example.backend.Xml.text;
import static com.example.backend.Xml.tx;

import java.util.List;

import org.w3c.dom.Element;

import com.example.backend.OrderOps.Coupon;

/** Notices, activities and their banners, ticket sale places and the trip questionnaire. */
public final class InfoOps {
    private InfoOps() {
    }

    public static void register(Backend b) {
        b.store().load("info.txt");
        b.register("activityListWebService", "queryActivityList", (r, s) -> el("queryActivityListResponse",
                page(r, s, "ACTIVITY", "ACTIVITY_INFO_LIST", b.getHost())));
        b.register("noticeListWebService", "queryNoticeList", (r, s) -> el("queryNoticeListResponse",
                page(r, s, "NOTICE", "NOTICE_INFO_LIST", b.getHost())));
        b.register("mobileMasterCampaignBannerPicConfigWebService", "queryMaster", (r, s) -> {
            StringBuilder sb = new StringBuilder();
            for (String[] row : s.table("BANNER")) {
                sb.append(el("BANNER_PIC_CONFIG_LIST", tx("DATA_KEY", row[0]), tx("DATA_VALUE1", url(b, row[1])),
                        tx("DATA_VALUE2", url(b, row[2]))));
            }
            return el("queryMasterResponse", el("BANNER_PIC_CONFIG_RESULT", sb));
        });
        b.register("sellPlaceWebService", "querySellPlaceByCity", (r, s) -> places(r, s, "querySellPlaceByCityResponse"));
        b.register("sellPlaceWebService", "querySellPlaceByCoordinate",
                (r, s) -> places(r, s, "querySellPlaceByCoordinateResponse"));
        b.register("questionnaireWebService", "queryStatus", InfoOps::questionnaire);
    }

    /** A path on this server as the app loads it. */
    static String url(Backend b, String path) {
        return "http://" + b.getHost() + path;
    }

    /** PAGE_COUNT items of a table from offset PAGE_NO, as a noticeListResultVO named tag. */
    private static String page(Element r, Store s, String table, String tag, String host) {
        int from = OrderOps.num(text(r, "PAGE_NO")), count = OrderOps.num(text(r, "PAGE_COUNT"));
        List<String[]> rows = s.table(table);
        StringBuilder sb = new StringBuilder();
        for (int i = Math.max(0, from); i < rows.size() && i < from + count; i++) {
            sb.append(el("NOTICE_INFO_LIST", tx("INFO_STITLE", rows.get(i)[0]),
                    tx("PAGE_URL", "http://" + host + rows.get(i)[1])));
        }
        return el(tag, sb, tx("OP_RESULT", "0"));
    }

    /** By CITY (city code), or within RANGE km of LONGITUDE/LATITUDE; OP_RESULT 3 when none. */
    private static String places(Element r, Store s, String response) {
        String city = text(r, "SELL_PLACE_CONDITION", "CITY");
        double lon = Double.parseDouble(def(text(r, "SELL_PLACE_CONDITION", "LONGITUDE")));
        double lat = Double.parseDouble(def(text(r, "SELL_PLACE_CONDITION", "LATITUDE")));
        double range = Double.parseDouble(def(text(r, "SELL_PLACE_CONDITION", "RANGE")));
        StringBuilder sb = new StringBuilder();
        for (String[] p : s.table("SELLPLACE")) {
            boolean hit = city != null && !city.isEmpty() ? city.equals(p[0])
                    : km(lat, lon, Double.parseDouble(p[6]), Double.parseDouble(p[5])) <= range;
            if (hit) {
                sb.append(el("SELL_PLACE", tx("LATITUDE", p[6]), tx("LONGITUDE", p[5]), tx("SELL_ADD", p[2]),
                        tx("SELL_FAX", p[4]), tx("SELL_NAME", p[1]), tx("SELL_TEL", p[3])));
            }
        }
        return el(response, el("SELL_PLACE_RESULT", sb, tx("OP_RESULT", sb.length() > 0 ? "0" : "3")));
    }

    private static String def(String v) {
        return v == null || v.trim().isEmpty() ? "0" : v.trim();
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** STATUS 1 (survey open) once the ticket's passenger has checked in or flown. */
    private static String questionnaire(Element r, Store s) {
        Coupon c = OrderOps.coupon(s, text(r, "QUESTIONNAIRE_CONDITION", "TICKETNO"));
        String body;
        if (c == null) {
            body = tx("OP_RESULT", "1") + tx("STATUS", "0") + tx("MSG", "未查询到客票信息");
        } else if (OrderOps.CHECKED_IN.equals(c.ticket.status) || OrderOps.FLOWN.equals(c.ticket.status)) {
            body = tx("OP_RESULT", "0") + tx("STATUS", "1") + tx("MSG", "欢迎评价本次服务");
        } else {
            body = tx("OP_RESULT", "0") + tx("STATUS", "0") + tx("MSG", "乘机后方可参与满意度调查");
        }
        return el("queryStatusResponse", el("QUESTIONNAIRE_RESULT", body));
    }
}
