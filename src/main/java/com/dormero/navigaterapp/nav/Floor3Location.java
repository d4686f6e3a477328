/*
 * Estimates a position on the floor 3 map from a Wi-Fi scan by matching ScanResult BSSIDs against
 * fixed access point entries and their signal levels. checkPosition runs seven line checks in a
 * fixed order, stops at the first non-null Point, and writes an area number into the caller's
 * Area. Each line check walks the whole scan list, maps level bands of one or more known access
 * points to map coordinates, and returns null when its pattern is absent. The static APpoint
 * entries are shared by all the checks.
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Point;
import android.net.wifi.ScanResult;

import java.util.List;

public class Floor3Location {
    /**
     * Each entry pairs a map Point with the MAC that the checks compare against ScanResult.BSSID.
     */
    static APpoint base1 = new APpoint(new Point(1050, 2770), -59, "00:23:89:23:65:21");
    static APpoint base21 = new APpoint(new Point(1705, 2755), -59, "58:66:ba:21:1d:50");
    static APpoint base22 = new APpoint(new Point(1925, 2830), -59, "58:66:ba:21:2c:70");
    static APpoint base32 = new APpoint(new Point(1705, 2755), -59, "58:66:ba:21:2b:90");
    static APpoint base41 = new APpoint(new Point(1165, 2470), -57, "80:f6:2e:23:f4:11");
    static APpoint base411 = new APpoint(new Point(1165, 2470), -57, "80:f6:2e:23:f4:10");
    static APpoint base42 = new APpoint(new Point(1170, 1920), -57, "00:23:89:24:85:d0");
    static APpoint base421 = new APpoint(new Point(1170, 2030), -57, "00:23:89:85:e8:91");
    static APpoint base422 = new APpoint(new Point(1170, 2030), -57, "38:22:d6:53:56:31");
    static APpoint base43 = new APpoint(new Point(1170, 2030), -57, "00:23:89:24:85:d1");
    static APpoint base5 = new APpoint(new Point(1880, 1225), -63, "00:23:89:85:e8:91");
    static APpoint base6 = new APpoint(new Point(470, 1225), -69, "58:66:ba:2b:dd:90");
    static APpoint base7 = new APpoint(new Point(1170, 465), -57, "58:66:ba:2b:95:90");


    static {
        base1.setRight(base21);
    }

    // Tries each line check in turn; the first match decides the position and area.
    public static Point checkPosition(List<ScanResult> resultsToUse, Area area) {
        // Order decides overlaps: a scan that fits several patterns gets the first match. Area is
        // written only on a match, so with no match it keeps its old areaNum and null is returned.
        // L1 and L2 set areaNum 1, L3 to L7 set 0.
        Point result;

        result = checkL1Position(resultsToUse);
        if (result != null) {
            area.areaNum = 1;
        } else {
            result = checkL2Position(resultsToUse);
            if (result != null) {
                area.areaNum = 1;
            } else {
                result = checkL3Position(resultsToUse);
                if (result != null) {
                    area.areaNum = 0;
                } else {
                    result = checkL4Position(resultsToUse);
                    if (result != null) {
                        area.areaNum = 0;
                    } else {
                        result = checkL5Position(resultsToUse);
                        if (result != null) {
                            area.areaNum = 0;
                        } else {
                            result = checkL6Position(resultsToUse);
                            if (result != null) {
                                area.areaNum = 0;
                            } else {
                                result = checkL7Position(resultsToUse);
                                if (result != null) {
                                    area.areaNum = 0;
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    public static Point findNewPosition(List<ScanResult> resultsToUse, Point lastPosition) {

        return null;
    }

    public static Point checkL1Position(List<ScanResult> resultsToUse) {
        Point result = null;
        for (ScanResult sr : resultsToUse) {
            // Only base1 stronger than -75 dBm counts: -70 gives (1160, 2740), while -75 or weaker
            // leaves null so checkPosition goes on to L2.
            if (sr.BSSID.equals(base1.mac)) {
                if (sr.level > -75) {
                    result = new Point();
                    result.x = 1160;
                    result.y = 2740;
                    break;
                }
            }
        }
        return result;
    }

    public static Point checkL2Position(List<ScanResult> resultsToUse) {
        // flag records that a weak base1 reading (below -75) has been seen. It is set inside the
        // same loop, so base21 or base22 entries listed before base1 in the scan are ignored.
        boolean flag = false;
        Point result = null;
        for (ScanResult sr : resultsToUse) {
            if (sr.BSSID.equals(base1.mac)) {
                if (sr.level < -75) {
                    flag = true;
                }
            }
            // A later qualifying reading overwrites an earlier one, so the last base21 or base22
            // above -60 in list order wins. Example: [base1 -80, base21 -55] gives (1705, 2755);
            // [base21 -55, base1 -80] gives null.
            if (flag && sr.BSSID.equals(base21.mac)) {
                if (sr.level > -60) {

                    result = new Point();
                    result.x = base21.baseLocation.x;
                    result.y = base21.baseLocation.y;
                }
            } else if (flag && sr.BSSID.equals(base22.mac)) {
                if (sr.level > -60) {
                    result = new Point();
                    result.x = base22.baseLocation.x;
                    result.y = base22.baseLocation.y;
                }
            }
        }
        return result;
    }

    public static Point checkL3Position(List<ScanResult> resultsToUse) {
        // base1 and base21 are kept only at -80 or weaker; base32 is kept at any level so its
        // strength can choose between the two points below.
        ScanResult base1P = null, base21P = null, base32P = null;
        Point result = null;
        for (ScanResult sr : resultsToUse) {
            if (sr.BSSID.equals(base1.mac)) {
                if (sr.level <= -80) {
                    base1P = sr;
                }
            } else if (sr.BSSID.equals(base21.mac)) {
                if (sr.level <= -80) {
                    base21P = sr;
                }
            } else if (sr.BSSID.equals(base32.mac)) {
                base32P = sr;
            }
        }
        // Both base1 and base21 must be weak. Then base32 at -80 or stronger gives (545, 2775),
        // and a weaker or absent base32 gives (760, 2695).
        if (base1P != null && base21P != null) {
            if (base32P != null && base32P.level >= -80) {
                result = new Point(545, 2775);
            } else {
                result = new Point(760, 2695);
            }
        }
        return result;
    }

    public static Point checkL4Position(List<ScanResult> resultsToUse) {
        // base41 is kept only above -65, base42 and base43 only above -75, and base411 at any
        // level; base421 and base422 readings are matched but never stored.
        ScanResult base41P = null, base411P = null, base42P = null, base43P = null;
        Point result = null;
        for (ScanResult sr : resultsToUse) {
            if (sr.BSSID.equals(base41.mac)) {
                if (sr.level > -65)
                    base41P = sr;
            } else if (sr.BSSID.equals(base411.mac)) {
                base411P = sr;
            } else if (sr.BSSID.equals(base42.mac)) {
                if (sr.level > -75) {
                    base42P = sr;
                }
            } else if (sr.BSSID.equals(base421.mac)) {
                // not used for this area
            } else if (sr.BSSID.equals(base422.mac)) {
                // not used for this area
            } else if (sr.BSSID.equals(base43.mac)) {
                if (sr.level > -75) {
                    base43P = sr;
                }
            }
        }

        // Seeing base411 at any level, or a strong base41, takes this branch, where only base41
        // can set a result; base411 alone therefore yields null and skips the base42 and base43
        // tests.
        if (base41P != null
                || base411P != null) {
            if (base41P != null && base41P.level > -65) {
                // Returns the static baseLocation instance itself, so a caller that changes this
                // Point moves base41 for every later check.
                result = base41.baseLocation;
            }
        } else if (base42P != null
                && base42P.level >= -65) {
            result = base42.baseLocation;

        } else if (base43P != null
                && base43P.level >= -65) {
            result = base43.baseLocation;
        } else {
            // Neither reaches -65, so both must be present with base42 the stronger. Example:
            // base42 -70 and base43 -72 give (1170, 2170); base42 -72 and base43 -70 give null.
            if (base42P != null && base43P != null) {
                if (base42P.level < -65 && base42P.level > base43P.level)
                    result = new Point(1170, 2170);
            }
        }

        return result;
    }

    public static Point checkL5Position(List<ScanResult> resultsToUse) {
        Point result = null;
        for (ScanResult sr : resultsToUse) {
            // The two branches cover every level, so any base5 reading yields a point: -65 or
            // stronger maps to x 1800, weaker to x 1500. A later reading in the list overwrites an
            // earlier one.
            if (sr.BSSID.equals(base5.mac)) {
                if (sr.level >= -65) {
                    result = new Point();
                    result.x = 1800;
                    result.y = 1225;
                } else if (sr.level < -65) {
                    result = new Point();
                    result.x = 1500;
                    result.y = 1225;
                }
            }
        }
        return result;
    }

    public static Point checkL6Position(List<ScanResult> resultsToUse) {
        Point result = null;
        for (ScanResult sr : resultsToUse) {
            // Same split as L5 with a -75 cutoff: -75 or stronger gives x 560, weaker gives x 930.
            if (sr.BSSID.equals(base6.mac)) {
                if (sr.level >= -75) {
                    result = new Point();
                    result.x = 560;
                    result.y = 1225;
                } else if (sr.level < -75) {
                    result = new Point();
                    result.x = 930;
                    result.y = 1225;
                }
            }
        }
        return result;
    }

    public static Point checkL7Position(List<ScanResult> resultsToUse) {
        Point result = null;
        for (ScanResult sr : resultsToUse) {
            // Four bands cover all levels, and a weaker signal maps farther down the y axis from
            // base7 at y 465. -55 or stronger returns base7's own shared Point, -55 to -65 gives y
            // 600, -65 to -70 gives y 850, and below -70 gives y 1070. Example: -68 gives (1170,
            // 850).
            if (sr.BSSID.equals(base7.mac)) {
                if (sr.level >= -55) {
                    result = base7.baseLocation;
                } else if (sr.level < -70) {
                    result = new Point();
                    result.x = 1170;
                    result.y = 1070;
                } else if (sr.level < -55 && sr.level >= -65) {
                    result = new Point();
                    result.x = 1170;
                    result.y = 600;
                } else if (sr.level < -65 && sr.level >= -70) {
                    result = new Point();
                    result.x = 1170;
                    result.y = 850;
                }
            }
        }
        return result;
    }
}
