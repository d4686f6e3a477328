/*
 * A serializable holder for one international fare option: price, tax, passenger count, cabin
 * list, outbound and return segments, and flags.
 */
package com.neusoft.szair.model.internation;

import com.neusoft.szair.model.flightsearch.classInfoVO;

import java.io.Serializable;
import java.util.List;

public class InternationalFight implements Serializable{
	
	/**
	 * A fixed value means serialization does not rely on a computed class hash.
	 */
	private static final long serialVersionUID = -1819738934228239424L;
	
	/**价格*/
	public double price;
	/**人数*/
	public int number;
	/**单成人税*/
	public double adtTax;
	/**flightPriceInfoSeq*/
	public String flightPriceInfoSeq;
	/** 舱位信息列表 */
	public List<classInfoVO> flightClassInfos;
	/**启程段*/
	public InternationalFightSegment segmentGo;
	/**返程段（只有往返的情况才有此信息）*/
	public InternationalFightSegment segmentBack;
	
	/**是否需要3D验证码*/
	public boolean isNeed3dCaptcha;
	/** 国际公里程积分信息 **/
	public String mileAcccPresent;
}
