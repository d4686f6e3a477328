/*
 * Sorts welvilio.i.a records in ascending order of the start time in their NetResult builders;
 * records with equal start times compare as 0. The owner passed to the constructor is not kept.
 */
package welvilio.h;

import java.util.Comparator;

final class g implements Comparator {

    g(final e owner) {
    }

    
    @Override
    public final int compare(Object o1, Object o2) {
    	welvilio.i.a lhs = (welvilio.i.a)o1;
    	welvilio.i.a rsh = (welvilio.i.a)o2;
        if (lhs.i().getStartTimeUs() > rsh.i().getStartTimeUs()) {
            return 1;
        } else if (lhs.i().getStartTimeUs() == rsh.i().getStartTimeUs()) {
            return 0;
        } else {
            return -1;
        }
    }


}
