/*
 * Drives CheckInManageCtrl against a fresh backend. seatMap and submit build requests for one
 * passenger on flight XY9101 tomorrow and block on the asynchronous callback through Calls.await,
 * which hands back either the mapped result or a SOAPException. code() turns both into a string so
 * they can be compared. The single test must keep its call order, because the successful check-in
 * changes what the later calls return.
 */
package com.neusoft.szair.ui.flightcheckin;

import static org.junit.Assert.assertEquals;

import com.example.backend.Backend;
import com.example.start.Calls;
import com.neusoft.szair.control.CheckInManageCtrl;
import com.neusoft.szair.model.checkinsubmit.checkInSubmitVO;
import com.neusoft.szair.model.checkinsubmit.returnCheckInVO;
import com.neusoft.szair.model.showseatcheckin.isTrueCheckInVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Seat maps and check-in answers as CheckInManageCtrl maps them. */
@RunWith(RobolectricTestRunner.class)
public class SeatRulesTest {
    /**
     * Computed once when the class loads, in ISO form yyyy-MM-dd.
     */
    private static final String DAY = LocalDate.now().plusDays(1).toString();
    private Backend backend;

    @Before
    public void up() throws IOException {
        backend = Backend.standard().start(0);
        SOAPConstants.changeHost(backend.getHost());
    }

    @After
    public void down() {
        backend.stop();
    }

    private static Object seatMap(String ticketNo) {
        isTrueCheckInVO q = new isTrueCheckInVO();
        q._PASS_NAME = "张伟";
        q._CERT_TYPE = "TN";
        // The ticket number is sent both as the certificate number and as the ticket number, under
        // certificate type TN.
        q._CERT_NM = ticketNo;
        q._TKT_NUM = ticketNo;
        q._FLIGHT_NO = "XY9101";
        q._DEP_DATE = DAY;
        return Calls.<List<String>>await(cb -> CheckInManageCtrl.getInstance().fetchSeatMap(q, cb));
    }

    private static Object submit(String seat) {
        checkInSubmitVO vo = new checkInSubmitVO();
        vo._PASSENGER_NAME = "张伟";
        vo._ID_TYPE = "NI";
        vo._ID_NO = "110101199001011237";
        vo._TK_TICKETNO = "4790000000011";
        vo._FLIGHT_NO = "XY9101";
        vo._DEP_TIME = DAY;
        vo._PHONE_NO = "13800138000";
        vo._SEAT_NO = seat;
        return Calls.<returnCheckInVO>await(cb -> CheckInManageCtrl.getInstance().confirmCheckIn(vo, cb));
    }

    /**
     * An error becomes its code and a success becomes its toString. A success where a code was
     * expected therefore fails the comparison instead of throwing.
     */
    private static String code(Object r) {
        return r instanceof SOAPException ? ((SOAPException) r).getErrorCode() : String.valueOf(r);
    }

    @Test
    public void takenSeatsAndTheAlreadyCheckedInBranch() {
        @SuppressWarnings("unchecked")
        List<String> rows = (List<String>) seatMap("4790000000011");
        assertEquals("FIRST_THREE_ROW", rows.get(0));
        assertEquals("11A*,11B,11C,11D,11E,11F*", rows.get(1));
        // A ticket the backend does not know gives 143010 instead of a map.
        assertEquals("143010", code(seatMap("4790000000099")));

        // The order matters. 11A is shown taken (11A*) and is refused, 99Z is not in the map, and
        // 11B succeeds. After that, the same passenger's 11C is refused and the seat map reports
        // the existing seat 11B.
        assertEquals("140020", code(submit("11A")));
        assertEquals("140040", code(submit("99Z")));
        assertEquals("11B", ((returnCheckInVO) submit("11B"))._SEAT_NO);
        assertEquals("140030", code(submit("11C")));

        SOAPException e = (SOAPException) seatMap("4790000000011");
        assertEquals("143020", e.getErrorCode());
        assertEquals("您已办理值机，座位号：11B", e.getErrorMsg());
    }
}
