/*
 * Converts a followed-flight record into a flight-dynamics value object. It copies the route names
 * and codes and, when the nested dynamic info is present, that info's fields as well.
 */
package com.neusoft.szair.ui.flight;

import com.neusoft.szair.model.concerninfo.myConcernResultInfoVO;
import com.neusoft.szair.model.flightdyna.flightDynaInfoVO;

public class FlightDynamicUtil {

	/**
	 * concernInfo must be non-null. The concern's full names fill the _CH city fields, and its
	 * departure time becomes _FLIGHT_DATE. Every value is assigned by reference and is not cloned.
	 */
	public static flightDynaInfoVO copyFrommyConcernResultInfoVO(
			myConcernResultInfoVO concernInfo) {
		flightDynaInfoVO flightDynaInfo = new flightDynaInfoVO();
		flightDynaInfo._DST_CITY = concernInfo._DST_CITY;
		flightDynaInfo._DST_CITY_CH = concernInfo._DST_FULLNAME;
		flightDynaInfo._ORG_CITY = concernInfo._ORG_CITY;
		flightDynaInfo._ORG_CITY_CH = concernInfo._ORG_FULLNAME;
		flightDynaInfo._FLIGHT_DATE = concernInfo._DEP_TIME;
		// Without nested info, ten fields are set to null. _DEP_TIME, the airports, terminals,
		// probability, age, duration and delay fields are not assigned in this branch, so they
		// keep whatever a new flightDynaInfoVO starts with.
		if (concernInfo._FLIGHT_DYNA_INFO == null) {
			flightDynaInfo._ACTYPE = null;
			flightDynaInfo._ARR_TIME = null;
			flightDynaInfo._EXPECTED_ARR_TIME = null;
			flightDynaInfo._EXPECTED_DEP_TIME = null;
			flightDynaInfo._FLIGHT_NO = null;
			flightDynaInfo._GATE_NUM = null;
			flightDynaInfo._LUGGAGE = null;
			flightDynaInfo._PRE_ARR_TIME = null;
			flightDynaInfo._PRE_DEP_TIME = null;
			flightDynaInfo._STATE = null;
		} else {
			flightDynaInfo._ACTYPE = concernInfo._FLIGHT_DYNA_INFO._ACTYPE;
			flightDynaInfo._ARR_TIME = concernInfo._FLIGHT_DYNA_INFO._ARR_TIME;
			flightDynaInfo._DEP_TIME = concernInfo._FLIGHT_DYNA_INFO._DEP_TIME;
			flightDynaInfo._EXPECTED_ARR_TIME = concernInfo._FLIGHT_DYNA_INFO._EXPECTED_ARR_TIME;
			flightDynaInfo._EXPECTED_DEP_TIME = concernInfo._FLIGHT_DYNA_INFO._EXPECTED_DEP_TIME;
			// The flight number comes only from the nested info and never from the concern record,
			// so it is null whenever the nested info is missing.
			flightDynaInfo._FLIGHT_NO = concernInfo._FLIGHT_DYNA_INFO._FLIGHT_NO;
			flightDynaInfo._GATE_NUM = concernInfo._FLIGHT_DYNA_INFO._GATE_NUM;
			flightDynaInfo._LUGGAGE = concernInfo._FLIGHT_DYNA_INFO._LUGGAGE;
			flightDynaInfo._PRE_ARR_TIME = concernInfo._FLIGHT_DYNA_INFO._PRE_ARR_TIME;
			flightDynaInfo._PRE_DEP_TIME = concernInfo._FLIGHT_DYNA_INFO._PRE_DEP_TIME;
			flightDynaInfo._STATE = concernInfo._FLIGHT_DYNA_INFO._STATE;
			flightDynaInfo._ARR_AIRPORT = concernInfo._FLIGHT_DYNA_INFO._ARR_AIRPORT;
			flightDynaInfo._DEP_AIRPORT = concernInfo._FLIGHT_DYNA_INFO._DEP_AIRPORT;
			flightDynaInfo._FLIGHT_H_TERMINAL = concernInfo._FLIGHT_DYNA_INFO._FLIGHT_H_TERMINAL;
			flightDynaInfo._FLIGHT_TERMINAL = concernInfo._FLIGHT_DYNA_INFO._FLIGHT_TERMINAL;
			flightDynaInfo._PROBABILITY = concernInfo._FLIGHT_DYNA_INFO._PROBABILITY;
			flightDynaInfo._FLIGHT_AGE = concernInfo._FLIGHT_DYNA_INFO._FLIGHT_AGE;
			flightDynaInfo._DURING_MIN = concernInfo._FLIGHT_DYNA_INFO._DURING_MIN;
			flightDynaInfo._LATE_MIN = concernInfo._FLIGHT_DYNA_INFO._LATE_MIN;

		}
		return flightDynaInfo;
	}
}
