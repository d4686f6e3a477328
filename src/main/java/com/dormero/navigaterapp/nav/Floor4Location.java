/*
 * Locates a position on the floor 4 map from Wi-Fi scans in two ways. checkPosition passes each
 * group of three results to DistanceCount.caculatePosition and averages the non-null Points it
 * returns. The checkInL2, L3 and L4 methods instead look for BSSIDs from the MAC groups below and
 * map a hit to a fixed coordinate. Their if-blocks run in sequence, so the last matching group
 * overrides the earlier ones.
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Point;
import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.List;

public class Floor4Location {
    static final String LINE_4_LEFT_AP_MAC[] = new String[]{
            "00:23:89:24:98:b0",

            "00:23:89:24:98:b1",
            "00:23:89:23:43:a1"

    };
    static final String LINE_4_LEFT_CENTER_AP_MAC[] = new String[]{
            "00:23:89:23:e0:00"
    };
    static final String LINE_4_CENTER_AP_MAC[] = new String[]{
            "38:22:d6:c3:a1:21"
    };
    static final String LINE_4_RIGHT_CENTER_AP_MAC[] = new String[]{
            "80:f6:2e:23:f5:80",

            "80:f6:2e:23:f5:81"
    };
    static final String LINE_4_RIGHT_AP_MAC[] = new String[]{
            "00:23:89:05:8a:20",
            "00:23:89:05:8a:21"
    };

    final static String LINE_3_A_AP_MAC[] = new String[]{
            "00:23:89:23:66:31"
    };
    final static String LINE_3_CENTER_AP_MAC[] = new String[]{
            "00:23:89:20:97:a1",
            "00:23:89:20:97:a0"
    };
    final static String LINE_3_D_AP_MAC[] = new String[]{
            "00:23:89:05:89:e0",
            "c4:ca:d9:82:62:81",
            "00:23:89:23:43:b1",
            "c4:ca:d9:81:e0:20",
            "c4:ca:d9:81:e0:21",
    };
    static final String LINE_3_D_CORNER_AP_MAC[] = new String[]{
            "38:22:d6:c3:a1:20"
    };

    final static String LINE_2_H_LEFT_CORNER_AP_MAC[] = new String[]{
            "00:23:89:02:74:e0"
    };
    final static String LINE_2_H_LEFT_AP_MAC[] = new String[]{
            "00:23:89:23:43:a0"
    };
    final static String LINE_2_GH_AP_MAC[] = new String[]{
            "00:23:89:1e:0c:21",
            "00:23:89:1e:0c:20"
    };

    static Point basePoint = null;

    // Averages the positions computed from each group of three scan results.
    public static Point checkPosition(List<List<ScanResult>> resultsToUse) {
        // Each inner list must hold at least three results, or get throws; only the first three
        // are used and any extra entries are ignored.
        List<Point> positions = new ArrayList<Point>();
        for (List<ScanResult> ll : resultsToUse) {
            Point result = DistanceCount.caculatePosition(ll.get(0), ll.get(1), ll.get(2));
            if (result != null)
                positions.add(result);
        }
        if (positions.size() == 0) {
            return null;
        }
        int count = 0;
        int countx = 0;
        int county = 0;
        for (Point resu : positions) {
            countx += resu.x;
            county += resu.y;
            count++;
        }
        if (count == 0) {
            return null;
        }
        Point resultToReturn = null;
        if (resultToReturn == null) {
            resultToReturn = new Point();
        }
        // Integer division truncates the mean: Points (100, 200) and (101, 201) average to (100,
        // 200).
        resultToReturn.x = countx / count;
        resultToReturn.y = county / count;
        return resultToReturn;
    }

    public static Point checkInL1Position(List<ScanResult> resultsToUse) {
        return null;
    }

    public static Point checkInL2Position(List<ScanResult> resultsToUse) {
        Point result = null;
        int flagGH = 0;
        int flagHLeft = 0;
        int flagHLeftCorner = 0;
        for (ScanResult sr : resultsToUse) {
            for (String mac : LINE_2_GH_AP_MAC) {
                if (mac.equals(sr.BSSID)) {
                    flagGH++;
                }
            }
            for (String mac : LINE_2_H_LEFT_AP_MAC) {
                if (mac.equals(sr.BSSID)) {
                    flagHLeft++;
                }
            }
            for (String mac : LINE_2_H_LEFT_CORNER_AP_MAC) {
                if (mac.equals(sr.BSSID)) {
                    flagHLeftCorner++;
                }
            }
        }
        // Priority comes from the order of the blocks: corner beats H-left, which beats GH.
        // Example: GH and H-left both seen gives (110, 650).
        if (flagGH > 0) {
            result = new Point();
            result.x = 210;
            result.y = 650;
        }
        if (flagHLeft > 0) {
            result = new Point();
            result.x = 110;
            result.y = 650;
        }
        if (flagHLeftCorner > 0) {
            result = new Point();
            result.x = 110;
            result.y = 700;
        }
        return result;
    }

    public static Point checkInL3Position(List<ScanResult> resultsToUse) {

        Point result = null;

        int flaga = 0;
        int flagCenter = 0;
        int flagd = 0;
        int flagdCorner = 0;
        for (ScanResult sr : resultsToUse) {
            for (String mac : LINE_3_CENTER_AP_MAC) {
                if (mac.equals(sr.BSSID)) {
                    flagCenter++;
                }
            }
            for (String mac : LINE_3_A_AP_MAC) {
                if (mac.equals(sr.BSSID)) {
                    // The A group counts only above -75.
                    if (sr.level > -75) {
                        flaga++;
                    }
                }
            }
            for (String mac : LINE_3_D_AP_MAC) {
                if (mac.equals(sr.BSSID)) {
                    // Of the D group, only this one BSSID counts, and only at -60 or stronger; the
                    // other D MACs match but add nothing.
                    if (sr.BSSID.equals("00:23:89:05:89:e0")) {
                        if (sr.level >= -60) {
                            flagd++;
                        }
                    }
                }
            }
            for (String mac : LINE_3_D_CORNER_AP_MAC) {
                if (mac.equals(sr.BSSID)) {
                    flagdCorner++;
                }
            }
        }

        // Later blocks override: corner (600, 735) beats D (735, 450), which beats A (400, 450),
        // which beats center (565, 430).
        if (flagCenter > 0) {
            result = new Point();
            result.x = 565;
            result.y = 430;
        }
        if (flaga > 0) {
            result = new Point();
            result.x = 400;
            result.y = 450;
        }
        if (flagd > 0) {
            result = new Point();
            result.x = 735;
            result.y = 450;
        }
        if (flagdCorner > 0) {
            result = new Point();
            result.x = 600;
            result.y = 735;
        }

        return result;
    }

    public static Point checkInL4Position(List<ScanResult> resultsToUse) {
        Point result = null;

        int flagCenter = 0;
        int flagLeft = 0;
        int flagRight = 0;
        int flagLeftCenter = 0;
        int flagRightCenter = 0;
        for (ScanResult sr : resultsToUse) {
            for (String mac : LINE_4_CENTER_AP_MAC) {
                if (mac.equals(sr.BSSID)) {
                    flagCenter++;
                }
            }
            for (String mac : LINE_4_LEFT_AP_MAC) {
                if (mac.equals(sr.BSSID)) {
                    flagLeft++;
                }
            }
            for (String mac : LINE_4_LEFT_CENTER_AP_MAC) {
                if (mac.equals(sr.BSSID)) {
                    flagLeftCenter++;
                }
            }
            for (String mac : LINE_4_RIGHT_AP_MAC) {
                if (mac.equals(sr.BSSID)) {
                    flagRight++;
                }
            }
            for (String mac : LINE_4_RIGHT_CENTER_AP_MAC) {
                if (mac.equals(sr.BSSID)) {
                    flagRightCenter++;
                }
            }
        }

        // Signal levels are ignored here. When several groups are seen, the later block wins in
        // the order center, left-center, left, right-center, right, so any right-group hit gives
        // (675, 560).
        if (flagCenter > 0) {
            result = new Point();
            result.x = 525;
            result.y = 560;
        }
        if (flagLeftCenter > 0) {
            result = new Point();
            result.x = 470;
            result.y = 560;
        }
        if (flagLeft > 0) {
            result = new Point();
            result.x = 395;
            result.y = 560;
        }
        if (flagRightCenter > 0) {
            result = new Point();
            result.x = 600;
            result.y = 560;
        }
        if (flagRight > 0) {
            result = new Point();
            result.x = 675;
            result.y = 560;
        }
        return result;
    }
}
