/*
 * A serializable result of an international flight search: route, departure dates, the list of
 * fare options and the lowest price.
 */
package com.neusoft.szair.model.internation;

import java.io.Serializable;
import java.util.List;

public class InternationalFightSearchResult implements Serializable{
	
	/**
	 * Serializing succeeds only if the list and every InternationalFight in it can be serialized.
	 */
	private static final long serialVersionUID = -7191365863481388278L;
	/**启程时间*/
	public String _DEP_TIME = null;
	/**返程时间*/
	public String _DEP_TIME2 = null;
	/**启程国家/城市*/
	public String _ORG_CITY = null;
	/**到达国家/城市*/
	public String _DST_CITY = null;
	/**启程机场*/
	public String _ORG_CITY_NAME = null;
	/**到达机场*/
	public String _DST_CITY_NAME = null;
	/**机票飞机的一些信息*/
	public List<InternationalFight> _FLIGHT_INFO_LIST = null;
	/**HC_TYPE*/
	public String _HC_TYPE = null;
	/**国际最低价格*/
	public double _LOWEST_PRICE;
	
	
}
