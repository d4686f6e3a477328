/*
 * Pairs a map Point with two floor numbers; checkFloor matches when the given pair equals the
 * stored one in either order, so (3, 4) matches an entry built with (4, 3).
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Point;

public class FloorEntry {
    Point location;
    int floor1,floor2;

    public FloorEntry(Point location, int floor1, int floor2) {
        this.location = location;
        this.floor1 = floor1;
        this.floor2 = floor2;
    }

    public boolean checkFloor(int floor1, int floor2){
        if(this.floor1==floor1&&this.floor2==floor2||this.floor1==floor2&&this.floor2==floor1){return true;}
        return false;
    }
}
