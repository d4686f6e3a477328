/*
 * Serializable carrier, passed by intent, holding the original flight's route, times, date and
 * number plus per-ticket data that drives the fee calculation.
 */
package com.neusoft.szair.ui.newui;

import java.io.Serializable;
import java.util.List;

public class ChangeDatePersonInfo implements Serializable {
    public String startCity;
    public String endCity;
    public String startTime;
    public String endTime;
    public String date;
    public String flightNo;
    public List<TicketInfo> ticketInfoList;

    public static class TicketInfo implements Serializable {
        public boolean isCivil;
        public boolean isAuto;
        public boolean isChild;
        /**
         * Percentage parsed by BigDecimal; classPrice is the fare already paid.
         */
        public String changeRate;
        public String classPrice;
        public String ticketNo;
        public String classCode;
    }
}
