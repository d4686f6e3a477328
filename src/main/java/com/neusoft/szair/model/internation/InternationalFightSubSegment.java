package com.neusoft.szair.model.internation;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any field change alters the computed one and breaks reading
 * earlier serialized instances. stopCitys may be null.
 */
public class InternationalFightSubSegment implements Serializable{
	/**是否有经停*/
	public boolean hasStopOver;
	/**是否是共享航班*/
	public boolean isCodeShare;
	/**出发地三字码*/
	public String startCityCode;
	/**到达地三字码*/
	public String endCityCode;
	/**出发时间*/
	public String startTime;
	/**到达时间*/
	public String endTime;
	/**飞机型号*/
	public String equiement;
	/**出发航站楼*/
	public String depTerm;
	/**到达航站楼*/
	public String arrTerm;
	// 乘机旅客日期
	public String date;
	/**航班号信息*/
	public String flightNo;
	
	/**此时若isCodeShare为true 则设置共享的实际航班信息*/
	public String codeShareAirline;
	/**此时若isCodeShare为true 则设置共享实际航班的航班号*/
	public String codeShareFltNo;
	
	/**经停的城市信息*/
	public List<String> stopCitys;
}
