/*
 * Groups what one booking flow collects: search status, trip type, total amount, contact,
 * passengers, outbound and return dates, legs and seats. Every field is public and there are no
 * accessors, so any holder of the object reads and writes them directly. Nothing here ties the
 * return-leg fields to mTravelWay being a round trip.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * 航班信息，订单信息结果
 */
public class OrderInfoModel implements StBaseType,Serializable{
	private static final long serialVersionUID = 1L;

	//航班信息
		public StatusModel mStatusModel;
		//流程类型(往返：roundTrip,单程 singleTrip)
		public String mTravelWay;
		//订单总金额（RMB）
		public String amount;
		
		//联系人信息
		public ContactUserInfoModel  mContactUserInfoModel;
		//乘机人信息
		public Group<PlaneUserInfoModel> mPassengerList;
		//去程时间
		public String mDateGo;
		//返程时间
		public String mDateBack;
		//去程价格（RMB）
		public StatusDetailModel mStatusDetailModel_go;
		//返程价格（RMB）
		public StatusDetailModel mStatusDetailModel_back;
		//机票座位信息
		public StatusSeatDetailModel mSeatDetailModel_go;
		public StatusSeatDetailModel  mSeatDetailModel_back;
		//单程航班对象
		public FlightNoModel mFlightObj;
		
}
