/*
 * A serializable pair of sub-segments for one journey direction, plus an optional stopover city.
 */
package com.neusoft.szair.model.internation;

import java.io.Serializable;

public class InternationalFightSegment implements Serializable{
	/**出发地到达地之间所有的具体机场信息（一个）*/
	public InternationalFightSubSegment subSegmentFirst;
	/**如果没有经停地该字段没有**/
	public InternationalFightSubSegment subSegmentStop;
	/**当前经飞的经停地的城市（如果没有经停地该字段没有值）*/
	public String stopCity;
}
