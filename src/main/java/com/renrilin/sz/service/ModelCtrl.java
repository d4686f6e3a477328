/*
 * Turns the delimited text replies of remote service calls into model objects, with one parser
 * method per call. Callers use the single shared instance from getInstance and call
 * getServiceModel with a call name and the raw reply string; getServiceModel picks the parser by
 * name and returns whatever it builds. Each parser splits the reply with splitStr or
 * splitStrIgnoreLast on pipe, semicolon, comma, asterisk, hyphen or at-sign separators and maps
 * fields by fixed position onto model setters. Depending on the parser, a blank reply yields null,
 * an empty list, the blank string itself or a ServiceException. No parser keeps state between
 * calls, so calls can come in any order.
 */
package com.renrilin.sz.service;

import com.renrilin.sz.model.BargainListModel;
import com.renrilin.sz.model.BargainModel;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.FlightLandModel;
import com.renrilin.sz.model.FlightListInfoModule;
import com.renrilin.sz.model.FlightListModel;
import com.renrilin.sz.model.FlightModel;
import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.model.MessageModel;
import com.renrilin.sz.model.OrderDetailModel;
import com.renrilin.sz.model.OrderFlightDetailModel;
import com.renrilin.sz.model.OrderListModel;
import com.renrilin.sz.model.OrderSeatInfoModel;
import com.renrilin.sz.model.OrderSeatModel;
import com.renrilin.sz.model.OrderTravelerDetailModel;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.ResultSeatModel;
import com.renrilin.sz.model.ReturnTicketModel;
import com.renrilin.sz.model.SeatCardInfoModel;
import com.renrilin.sz.model.SellNewsModel;
import com.renrilin.sz.model.SellPlaceModel;
import com.renrilin.sz.model.StatusDetailModel;
import com.renrilin.sz.model.StatusModel;
import com.renrilin.sz.model.StatusSeatDetailModel;
import com.renrilin.sz.model.SubmitOrderModel;
import com.renrilin.sz.model.TicketNumberModel;
import com.renrilin.sz.model.UpdateModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.model.UserLoginModel;
import com.fenvavik.types.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 实体转化控制
 * 
 */
public class ModelCtrl {
	//应答字符串
	private static final String STR_SUCCESS = "1";//成功
	/**
	 * Reply code "2": in userLogin, userRegist and updateUserInfo it selects the branch that
	 * stores only the message in field 1, and getResultModel also accepts it.
	 */
	private static final String STR_FAILED = "2";//成功但无记录
	/**
	 * Reply code "3" is accepted only by addFlightNo, as one of its four known codes.
	 */
	private static final String STR_SUCCESS_3 = "3";
	/**
	 * Compared with field 0 of the availability reply in getAv: "1" reads a single flight count
	 * from field 1, and "2" reads an outbound and a return count from it.
	 */
	private static final String STR_FLIGHT_TYPE_1 = "1";//类型（"1"表示单程，只使用【1】部分；"2"表示往返，使用【1】和【2】部分）
	private static final String STR_FLIGHT_TYPE_2 = "2";
	/**
	 * "-1" marks an error reply: getAv returns null for it, submitOrder keeps field 1 as the
	 * message, and goBankWap throws ServiceException.
	 */
	private static final String STR_FLIGHT_TYPE_0 = "-1";
	
	/**
	 * "0" is one of the codes that retrievingPwd and addFlightNo accept as a known reply.
	 */
	private static final String STR_FAILED_0 = "0";//修改密码
	private static final String STR_PWD_SUCCESS = "0";//修改密码
	/**
	 * "1" is the other code retrievingPwd accepts; any first field other than "0" or "1" makes it
	 * throw.
	 */
	private static final String STR_PWD_FAILED = "1";//修改密码
	
	
	/**
	 * Start and end labels that the flight list parsers choose between; the "1" variants are used
	 * once the matching actual time is present, the "0" variants when only planned times exist.
	 */
	private static final String STR_START_STATE_0 = "预计起飞";// 大于11 为空
	private static final String STR_START_STATE_1 = "实际起飞";// 大于11 不为空
	private static final String STR_END_STATE_0 = "预计降落";// 大于11 为空
	private static final String STR_END_STATE_1 = "实际降落";// 大于11 不为空

	/**
	 * Progress labels for not departed, departed and arrived, chosen from whether the actual
	 * departure and actual arrival fields are empty.
	 */
	private static final String STR_REAL_STATE_0 = "未起飞";
	private static final String STR_REAL_STATE_1 = "已起飞";
	private static final String STR_REAL_STATE_2 = "已到达";
	
	/**
	 * formatSeatCount turns this text, or an empty count, into "0" before adding a prefix.
	 */
	private static final String STR_FORMAT_NO = "无";// 剩余座位数，（如果为""或者"无" 替换为 0）  
	/**
	 * Prefix that formatSeatCount puts before a count that does not contain the ">" marker.
	 */
	private static final String STR_FORMAT_NOLY_LEFT = "仅剩";// 仅剩
	/**
	 * Prefix that formatSeatCount puts before a count that contains the ">" marker.
	 */
	private static final String STR_FORMAT_LEFT = "剩余";// 剩余
	private static final String STR_BIGGER_THAN = ">";// 机票数是否大于9
	
	//退票状态码
	private static final String RETURN_TICKET_RESULT_1 = "1";
	 private static final String RETURN_TICKET_RESULT_2 = "2";
	 private static final String RETURN_TICKET_RESULT_3 = "3";
	 private static final String RETURN_TICKET_RESULT_4 = "4";
	/**
	 * Appended by splitStr to a string that ends in its separator, so that String.split does not
	 * drop the trailing empty field.
	 */
	private static final String STR_SPACE = " ";
	
	/**
	 * Any split field whose text is exactly "null" is replaced by an empty string in
	 * replaceNulltoEmpty, so models never store that word.
	 */
	private static final String STR_NULL = "null";
	
	/**
	 * These separators are regular expressions passed to String.split; the pipe and asterisk are
	 * escaped because they are regex metacharacters, and splitStr compares only the last character
	 * of each key, here '|' or '*'.
	 */
	private static final String KEY_VLINE = "\\|";// | 竖线分隔
	private static final String KEY_ASTERISK = "\\*";// * 星号分隔
	private static final String KEY_COMMA = ",";// , 逗号分隔
	private static final String KEY_HYPHEN = "-";// - 横杠分隔
	private static final String KEY_SEMI = ";";// ; 分号分隔
	/**
	 * Separates the rows of the seat map in showOrderSeat and showOrderSeat2.
	 */
	private static final String KEY_AT = "@";// @ 分隔符 分隔每行座位号
	
	//预订平台类型
	private static final String TYPE_DC = "DC";//DC 表示代理预订
	/**
	 * getOrderDetail compares these with the first asterisk field of the last segment to choose
	 * the segment layout, and getOrderList uses "DC" when a row has no type field.
	 */
	private static final String TYPE_WF = "WF";//WF 表示网上预订

	/**
	 * Created eagerly when the class loads; the private constructor leaves getInstance as the only
	 * way to obtain an instance, and since the class has no mutable fields, sharing it carries no
	 * per-call state.
	 */
	private static ModelCtrl m_instance = new ModelCtrl();

	private ModelCtrl() {
	}

	public static ModelCtrl getInstance() {
		return m_instance;
	}
	
	/**
	 * 获取实体类对象
	 * 
	 * @param methodName
	 * 			接口名称
	 * @param param
	 * 			源字符串类
	 * @return Object
	 *            接口返回实体类
	 */
	public Object getServiceModel(String methodName, String param)
			throws ServiceException {
		// Every branch but the last four tests "literal".endsWith(methodName), so it matches when
		// methodName equals the literal or is any ending of it, and the first match in order wins.
		// For example "Order" reaches submitOrder before cancelOrder, and an empty name matches
		// getFlightList. The last four branches need an exact match through equals. A name that
		// matches nothing leaves the result null, and a null name throws NullPointerException in
		// the first test.
		Object object = null;
		if ("getFlightList".endsWith(methodName)) {// 查询航班列表
			object = getFlightList(param);
		} else if ("getFlightListByFlightNo".endsWith(methodName)) {// 根据航班号查询航班列表
			// A query by flight number returns the same record layout as the plain flight list, so
			// it uses the same parser.
			object = getFlightList(param);
		} else if ("getMyConcern".endsWith(methodName)) {// 查询关注航班列表
			object = getFlightMyConcernList(param);
		} else if ("getav".endsWith(methodName)) {// 查询余票状态
			object = getAv(param);
		} else if ("getdetr".endsWith(methodName)) {// 获取机票号
			object = getDetr(param);
		} else if ("submitOrder".endsWith(methodName)) {// 提交订单
			object = submitOrder(param);
		} else if ("returnTicket".endsWith(methodName)) {// 退票查询
			object = returnTicket(param);
		} else if ("getOrderList".endsWith(methodName)
				|| "getOrderHistoryList".endsWith(methodName)) {// 查询订单列表，获取历史订单（和订单列表一样）
			// Current and history order lists share one row layout.
			object = getOrderList(param);
		} else if ("cancelOrder".endsWith(methodName)) {// 取消订单
			object = cancelOrder(param);
		} else if ("getTJInfo".endsWith(methodName)) {// 特价查询
			object = getTJInfo(param);
		} else if ("getOrderDetail".endsWith(methodName)) {// 查询订单详情
			object = getOrderDetail(param);
		} else if ("getFlightNoCanBookSeat".endsWith(methodName)) {// 判断航班是否可以预订
			// The reply is returned unchanged as a String, without parsing.
			object = param;
		} else if ("netBookReady".endsWith(methodName)) {// 准备预订
			object = netBookReady(param);
		} else if ("showOrderSeat".endsWith(methodName)) {// 在线订座
			object = showOrderSeat(param);
		} else if ("showSeatCardInfo".endsWith(methodName)) {// 显示座位证
			object = showSeatCardInfo(param);
		} else if ("querySeatMap".endsWith(methodName)) {// 在线订座
			// querySeatMap uses the variant that reads only the first four segments, without the
			// two extra parameters.
			object = showOrderSeat2(param);
		} else if ("bookSeat".endsWith(methodName)) {// 订座
			// bookSeat, checkInitialization and cancelASRSeat all reply with a comma-separated
			// "true/false,seat" pair.
			object = getResultSeatModel(param);
		} else if ("checkInitialization".endsWith(methodName)) {// 订座初始化
			// Same "true/false,seat" reply as bookSeat.
			object = getResultSeatModel(param);
		} else if ("searchSeatInfo".endsWith(methodName)) {// 查询座位信息
			object = getOrderSeatInfoModel(param);
		}else if ("searchAllSeatInfo".endsWith(methodName)) {// 查询全部座位信息
			object = getAllOrderSeatInfoModel(param);
		} else if ("cancelASRSeat".endsWith(methodName)) {// 取消订座
			// Same "true/false,seat" reply as bookSeat.
			object = getResultSeatModel(param);
		} else if ("querySeatInfo".endsWith(methodName)) {// 自动订座准备函数
			object = querySeatInfo(param);
		} else if ("getSeatMapOn".endsWith(methodName)) {// 网上选座
			object = getSeatMapOn(param);
		} else if ("PrintCardListForCKI".endsWith(methodName)) {// 在线打印就绪数据
			object = printCardListForCKI(param);
		} else if ("cancelSeat".endsWith(methodName)) {// 取消订座
			object = cancelSeat(param);
		} else if ("getSellPlace".endsWith(methodName)) {// 取代理人和服务信息
			object = getSellPlace(param);
		} else if ("getSellNews".endsWith(methodName)) {// 取最新活动
			object = getSellNews(param);
		} else if ("userLogin".endsWith(methodName)) {// 用户登录
			object = userLogin(param);
		} else if ("userRegist".endsWith(methodName)) {// 用户注册
			object = userRegist(param);
		} else if ("retrievingPwd".endsWith(methodName)) { //找回密码
			object = retrievingPwd(param);
		} else if ("updateUserInfo".endsWith(methodName)) {// 修改用户个人信息
			object = updateUserInfo(param);
		} else if ("queryPlaneUserInfo".endsWith(methodName)) {// 查询乘机人简化信息
			object = queryPlaneUserInfo(param);
		} else if ("getPlaneUserById".endsWith(methodName)) {// 根据IDNO 查询乘机人列表
			object = getPlaneUserById(param);
		} else if ("addPlaneUserInfo".endsWith(methodName)) {// 通过代理人创建乘机人管理信息
			object = addPlaneUserInfo(param);
		} else if ("updatePlaneUserInfo".endsWith(methodName)) {// 更新乘机人管理信息
			object = updatePlaneUserInfo(param);
		} else if ("deletePlaneUserInfo".endsWith(methodName)) {// 删除乘机人管理信息
			object = deletePlaneUserInfo(param);
		} else if ("queryContactUserInfo".endsWith(methodName)) { //查询联系人管理信息
			object = queryContactUserInfo(param);
		} else if ("addContactUserInfo".endsWith(methodName)) {// 创建联系人管理信息
			object = addContactUserInfo(param);
		} else if ("updateContactUserInfo".endsWith(methodName)) {// 更新联系人管理信息
			object = updateContactUserInfo(param);
		} else if ("deleteContactUserInfo".endsWith(methodName)) {// 删除联系人管理信息
			object = deleteContactUserInfo(param);
		} else if ("getVersionNO".endsWith(methodName)) { // 获取服务版本
			object = getVersionNO(param);
		} else if ("getVersionContent".endsWith(methodName)) { //取服务详细内容版本号
			object = getVersionContent(param);
		} else if ("queryFlightNo".endsWith(methodName)) { // 查询关注航班号管理信息
			object = queryFlightNo(param);
		} else if ("addFlightNo".endsWith(methodName)) {// 创建航班号管理信息
			object = addFlightNo(param);
		} else if ("updateFlightNo".endsWith(methodName)) {// 更新航班号管理信息
			// Update replies are parsed by addFlightNo, which accepts the codes "0" to "3" and
			// throws on any other.
			object = addFlightNo(param);
		} else if ("deleteFlightNo".endsWith(methodName)) {// 删除航班号管理信息
			object = deleteFlightNo(param);
		} else if ("goYeePay".endsWith(methodName)) {// 易付通WAP
			object = goYeePay(param);
		} else if ("goBankWap".endsWith(methodName)) {// 银行WAP
			object = goBankWap(param);
		} else if ("paytft".endsWith(methodName)) {// 全付通WAP
			// paytft replies use the same code|info layout as the YeePay reply.
			object = goYeePay(param);
		} else if ("addConcern".endsWith(methodName) ||"canelConcern".endsWith(methodName) 
				|| "addOrderInfo".endsWith(methodName)) {// 添加关注航班，取消关注航班,添加订单数据
			// These three calls reply with a plain code|info pair.
			object = getResultModel(param);
		} else if ("getSoftwareUpdate".endsWith(methodName)) {// 检查APP软件版本更新
			object = getUpdateModel(param);
		} else if ("getInfo".endsWith(methodName)) {// 消息中心列表
			object = goMesssage(param);
		} else if ("deleteInfo".equals(methodName)) {// 消息中心删除
			object = getDelInfoResult(param);
		} else if ("queryPlaneUserIsExist".equals(methodName)) {// 判断是否存在同名乘机人
			object = getResultModel(param);
		} else if ("getCaptchaAndSendMsg".equals(methodName)) {// 获取验证码，并发送短信
			object = getResultModel(param);
		} else if ("checkLoginName".equals(methodName)) {// 判断登录名重复
			object = getResultModel(param);
		}
		return object;
	}

	/****************************************************************/
	/********************* 以下是各个类的实体方法 *********************/
	/****************************************************************/

	/**
	 *查询航班列表 Flight_List_Search_Result
	 * @param result
	 * @return FlightListModel
	 */
	private FlightListModel getFlightList(String result) {
		// Returns null for a blank reply. Flight records are separated by '|' with trailing empty
		// records dropped, and each record's fields by ';'. Fields 0 to 9 are required: flight
		// number, start city, target city, planned departure, planned arrival, actual departure,
		// actual arrival, state, concern flag and can-concern flag. Fields 10 to 15 are optional.
		// A record with fewer than 10 fields throws ArrayIndexOutOfBoundsException.
		FlightListModel flightListModel = null;
		
		if (!checkEmpty(result)) {
			flightListModel = new FlightListModel();
			String[] strValue = splitStrIgnoreLast(result, KEY_VLINE);

			List<FlightModel> flightsModelList = new ArrayList<FlightModel>();
			for (int i = 0; i < strValue.length; i++) {
				String[] strLast = splitStr(strValue[i], KEY_SEMI);
				FlightModel flightsModel = new FlightModel();
				flightsModel.setFlightNumber(strLast[0]);
				flightsModel.setStartCity(strLast[1]);
				flightsModel.setTargetCity(strLast[2]);
				flightsModel.setActualFly(strLast[5]);
				flightsModel.setRealArrival(strLast[6]);
				flightsModel.setPlanFly(strLast[3]);
				flightsModel.setPlanArrival(strLast[4]);

				// A timestamp longer than 11 characters keeps only the part from index 11 on, so a
				// "YYYY-MM-DD hh:mm" value becomes "hh:mm"; shorter and empty values are kept as
				// they are.
				String strActualFly = strLast[5];
				if (!"".equals(strActualFly) && strActualFly.length() > 11) {
					strActualFly = strActualFly.substring(11);
				}
				String strRealArrival = strLast[6];
				if (!"".equals(strRealArrival) && strRealArrival.length() > 11) {
					strRealArrival = strRealArrival.substring(11);
				}
				String strPlanFly = strLast[3];
				if (!"".equals(strPlanFly) && strPlanFly.length() > 11) {
					strPlanFly = strPlanFly.substring(11);
				}
				String strPlanArrival = strLast[4];
				if (!"".equals(strPlanArrival) && strPlanArrival.length() > 11) {
					strPlanArrival = strPlanArrival.substring(11);
				}

				// 大于11位说明有时间
				if (!"".equals(strRealArrival)) {
					// An actual arrival means arrived, with actual departure and arrival times.
					// Only an actual departure means departed, with the planned arrival as the end
					// time. Neither means not departed, with both planned times. The three
					// conditions cover every case, so each record gets exactly one of them.
					flightsModel.setRealState(STR_REAL_STATE_2);
					flightsModel.setStartState(STR_START_STATE_1);
					flightsModel.setStartTime(strActualFly);
					flightsModel.setEndState(STR_END_STATE_1);
					flightsModel.setEndTime(strRealArrival);
				} else if ("".equals(strRealArrival) && !"".equals(strActualFly)) {
					flightsModel.setRealState(STR_REAL_STATE_1);
					flightsModel.setStartState(STR_START_STATE_1);
					flightsModel.setStartTime(strActualFly);
					flightsModel.setEndState(STR_END_STATE_0);
					flightsModel.setEndTime(strPlanArrival);
				} else if ("".equals(strRealArrival) && "".equals(strActualFly)) {
					flightsModel.setRealState(STR_REAL_STATE_0);
					flightsModel.setStartState(STR_START_STATE_0);
					flightsModel.setStartTime(strPlanFly);
					flightsModel.setEndState(STR_END_STATE_0);
					flightsModel.setEndTime(strPlanArrival);
				}

				// This call comes after the branch above, so the start state ends up as field 7 of
				// the record.
				flightsModel.setStartState(strLast[7]);
				flightsModel.setIsConcern(strLast[8]);
				flightsModel.setCanConcern(strLast[9]);
				// Fields 10 to 15 are read only when the record is long enough, so shorter records
				// still parse and leave those properties unset.
				if(strLast.length > 10){
					flightsModel.setPlanStartTime(strLast[10]);
				}
				if(strLast.length > 11){
					flightsModel.setPlanEndTime(strLast[11]);
				}
				if(strLast.length > 12){
					flightsModel.setDelayReason(strLast[12]);
				}
				if(strLast.length > 13){
					flightsModel.setBoardingGate(strLast[13]);
				}
				if(strLast.length > 14){
					flightsModel.setCarousel(strLast[14]);
				}
				//FlightConcernModelEnum
				if(strLast.length > 15){
					flightsModel.setConcernType(strLast[15]);
				}
				flightsModelList.add(flightsModel);
			}
			flightListModel.setFlightModelList(flightsModelList);

		}
		
		return flightListModel;
	}
	
	/**
	 * 解析单个航班信息
	 * @param result
	 * @return FlightModel
	 */
	private FlightModel getFlightModel(String result) {
		// Parses a single record laid out like one getFlightList record and returns null for a
		// blank string. Unlike getFlightList, the branches below set no start-state label, so only
		// field 7 sets it.
		FlightModel flightsModel = null;
		if(!checkEmpty(result)){
			flightsModel = new FlightModel();
			String[] strLast = splitStr(result, KEY_SEMI);

			flightsModel.setFlightNumber(strLast[0]);
			flightsModel.setStartCity(strLast[1]);
			flightsModel.setTargetCity(strLast[2]);
			flightsModel.setActualFly(strLast[5]);
			flightsModel.setRealArrival(strLast[6]);
			flightsModel.setPlanFly(strLast[3]);
			flightsModel.setPlanArrival(strLast[4]);

			String strActualFly = strLast[5];
			if (!"".equals(strActualFly) && strActualFly.length() > 11) {
				strActualFly = strActualFly.substring(11);
			}
			String strRealArrival = strLast[6];
			if (!"".equals(strRealArrival) && strRealArrival.length() > 11) {
				strRealArrival = strRealArrival.substring(11);
			}
			String strPlanFly = strLast[3];
			if (!"".equals(strPlanFly)) {
				// The planned departure is cut at index 11 whenever it is non-empty, with no
				// length check, so a non-empty value shorter than 11 characters throws
				// StringIndexOutOfBoundsException and one of exactly 11 characters becomes "".
				strPlanFly = strPlanFly.substring(11);
			}
			String strPlanArrival = strLast[4];
			if (!"".equals(strPlanArrival) && strPlanArrival.length() > 11) {
				strPlanArrival = strPlanArrival.substring(11);
			}

			// 大于11位说明有时间
			if (!"".equals(strRealArrival)) {
				flightsModel.setRealState(STR_REAL_STATE_2);
				flightsModel.setStartTime(strActualFly);
				flightsModel.setEndState(STR_END_STATE_1);
				flightsModel.setEndTime(strRealArrival);
			} else if ("".equals(strRealArrival) && !"".equals(strActualFly)) {
				flightsModel.setRealState(STR_REAL_STATE_1);
				flightsModel.setStartTime(strActualFly);
				flightsModel.setEndState(STR_END_STATE_0);
				flightsModel.setEndTime(strPlanArrival);
			} else if ("".equals(strRealArrival) && "".equals(strActualFly)) {
				flightsModel.setRealState(STR_REAL_STATE_0);
				flightsModel.setStartTime(strPlanFly);
				flightsModel.setEndState(STR_END_STATE_0);
				flightsModel.setEndTime(strPlanArrival);
			}

			flightsModel.setStartState(strLast[7]);
			flightsModel.setIsConcern(strLast[8]);
			flightsModel.setCanConcern(strLast[9]);
			if(strLast.length > 10){
				flightsModel.setPlanStartTime(strLast[10]);
			}
			if(strLast.length > 11){
				flightsModel.setPlanEndTime(strLast[11]);
			}
			if(strLast.length > 12){
				flightsModel.setDelayReason(strLast[12]);
			}
			if(strLast.length > 13){
				flightsModel.setBoardingGate(strLast[13]);
			}
			if(strLast.length > 14){
				flightsModel.setCarousel(strLast[14]);
			}
			//FlightConcernModelEnum
			if(strLast.length > 15){
				flightsModel.setConcernType(strLast[15]);
			}
		}
		
		return flightsModel;
	}

	/**
	 *查询关注航班列表
	 *Flight_MyConcern_Search_Result
	 * @param result
	 * @return FlightListModel
	 */
	private FlightListModel getFlightMyConcernList(String result) {
		// Same record layout as getFlightList, except that field 3 holds the flight date, so every
		// later field moves up by one. Fields 0 to 8 are required and 9 to 14 are optional.
		// Returns null for a blank reply.
		FlightListModel flightListModel = null;
		if(!checkEmpty(result)){
			flightListModel = new FlightListModel();
			String[] strValue = splitStrIgnoreLast(result, KEY_VLINE);

			List<FlightModel> flightsModelList = new ArrayList<FlightModel>();
			for (int i = 0; i < strValue.length; i++) {
				String[] strLast = splitStr(strValue[i], KEY_SEMI);
				FlightModel flightsModel = new FlightModel();
				flightsModel.setFlightNumber(strLast[0]);
				flightsModel.setStartCity(strLast[1]);
				flightsModel.setTargetCity(strLast[2]);
				flightsModel.setAirDate(strLast[3]);
				flightsModel.setActualFly(strLast[6]);
				flightsModel.setRealArrival(strLast[7]);
				flightsModel.setPlanFly(strLast[4]);
				flightsModel.setPlanArrival(strLast[5]);
				

				String strActualFly = strLast[6];
				if (!"".equals(strActualFly) && strActualFly.length() > 11) {
					strActualFly = strActualFly.substring(11);
				}
				String strRealArrival = strLast[7];
				if (!"".equals(strRealArrival) && strRealArrival.length() > 11) {
					strRealArrival = strRealArrival.substring(11);
				}
				String strPlanFly = strLast[4];
				if (!"".equals(strPlanFly) && strPlanFly.length() > 11) {
					strPlanFly = strPlanFly.substring(11);
				}
				String strPlanArrival = strLast[5];
				if (!"".equals(strPlanArrival) && strPlanArrival.length() > 11) {
					strPlanArrival = strPlanArrival.substring(11);
				}

				// 大于11位说明有时间
				if (!"".equals(strRealArrival)) {
					flightsModel.setRealState(STR_REAL_STATE_2);
					flightsModel.setStartState(STR_START_STATE_1);
					flightsModel.setStartTime(strActualFly);
					flightsModel.setEndState(STR_END_STATE_1);
					flightsModel.setEndTime(strRealArrival);
				} else if ("".equals(strRealArrival) && !"".equals(strActualFly)) {
					flightsModel.setRealState(STR_REAL_STATE_1);
					flightsModel.setStartState(STR_START_STATE_1);
					flightsModel.setStartTime(strActualFly);
					flightsModel.setEndState(STR_END_STATE_0);
					flightsModel.setEndTime(strPlanArrival);
				} else if ("".equals(strRealArrival) && "".equals(strActualFly)) {
					flightsModel.setRealState(STR_REAL_STATE_0);
					flightsModel.setStartState(STR_START_STATE_0);
					flightsModel.setStartTime(strPlanFly);
					flightsModel.setEndState(STR_END_STATE_0);
					flightsModel.setEndTime(strPlanArrival);
				}

				flightsModel.setStartState(strLast[8]);
				// Each flight in this list is already followed, so the concern text and the
				// can-concern flag "1" are set as constants instead of being read from the reply.
				flightsModel.setIsConcern("已关注");
				flightsModel.setCanConcern("1");
				if(strLast.length > 9){
					flightsModel.setPlanStartTime(strLast[9]);
				}
				if(strLast.length > 10){
					flightsModel.setPlanEndTime(strLast[10]);
				}
				if(strLast.length > 11){
					flightsModel.setDelayReason(strLast[11]);
				}
				if(strLast.length > 12){
					flightsModel.setBoardingGate(strLast[12]);
				}
				if(strLast.length > 13){
					flightsModel.setCarousel(strLast[13]);
				}
				//FlightConcernModelEnum
				if(strLast.length > 14){
					flightsModel.setConcernType(strLast[14]);
				}
				flightsModelList.add(flightsModel);
			}
			flightListModel.setFlightModelList(flightsModelList);
		}
		
		return flightListModel;
	}

	/**
	 * 查询余票状态 Av_Search_Result
	 * @param result
	 * @return StatusModel
	 */
	private StatusModel getAv(String result) {
		// Returns null for a blank reply or an error reply; otherwise it fills the fare header,
		// both city descriptions and one detail model per flight row.
		StatusModel statusModel = null;
		if(!checkEmpty(result)){
			statusModel = new StatusModel();
			// Segment layout: 0 type, 1 count or counts, 2 price, 3 adult tax, 4 child tax, 5
			// airport cost, 6 start city, 7 target city, 8 onward one flight row each. Trailing
			// empty segments are dropped.
			String[] strValue = splitStrIgnoreLast(result, KEY_VLINE);// 竖线分隔

			statusModel.setFlightType(strValue[0]);
			String flightType = strValue[0];
			if ( "-1".equals(flightType) ) {
				// For an error reply, field 1 is written to a model that is then discarded, so the
				// caller gets null.
				statusModel.setErrorMsg(strValue[1]);
				statusModel = null;
			} else{
				if (STR_FLIGHT_TYPE_1.equals(flightType)) {//单程
					statusModel.setFlightCount(strValue[1]);
				} else if (STR_FLIGHT_TYPE_2.equals(flightType)) {//往返
					// A round trip carries "outbound,return" counts in field 1; for example "3,2"
					// stores 3 as the flight count and 2 as the return count.
					String[] flightCountArray = splitStr(strValue[1], KEY_COMMA);//逗号分隔
					statusModel.setFlightCount(flightCountArray[0]);
					statusModel.setFlightBackCount(flightCountArray[1]);//往返
				}
					// Only the price is rounded through Utils.formatPriceRound; the taxes and the
					// airport cost are kept as text.
					statusModel.setFlightPrice(Utils.formatPriceRound(strValue[2]));//四舍五入
					statusModel.setAdultTax(strValue[3]);
					statusModel.setChildTax(strValue[4]);
					statusModel.setAirportCost(strValue[5]);

				// Each city segment is "code,name,airport"; fewer than three comma parts throws
				// ArrayIndexOutOfBoundsException.
				String[] cityStr = splitStr(strValue[6], KEY_COMMA);//逗号分隔
				statusModel.setStartCityCode(cityStr[0]);
				statusModel.setStartCityName(cityStr[1]);
				statusModel.setStartCityAirport(cityStr[2]);
				String[] cityStr1 = splitStr(strValue[7], KEY_COMMA);//逗号分隔
				statusModel.setTargetCityCode(cityStr1[0]);
				statusModel.setTargetCityName(cityStr1[1]);
				statusModel.setTargetCityAirport(cityStr1[2]);

				List<StatusDetailModel> statusDetailList = new ArrayList<StatusDetailModel>();
				for (int i = 8; i < strValue.length; i++) {
					// The limit of 12 stops splitting after 11 commas, so the last part keeps any
					// later commas and a trailing empty seat list stays in the array. A row with
					// fewer than 11 parts throws at flightInfo[10].
					String[] flightInfo = strValue[i].split(KEY_COMMA, 12);//逗号分隔
					
					StatusDetailModel statusDetailModel = new StatusDetailModel();
					statusDetailModel.setFlightNumber(flightInfo[0]);
					statusDetailModel.setIsShareFlight(flightInfo[1]);
					statusDetailModel.setShareCode(flightInfo[2]);
					statusDetailModel.setShareName(flightInfo[3]);
					// The first flightCount rows are outbound legs and take the start city code;
					// the rest take the target city code. With a count of "3", rows 8, 9 and 10
					// are outbound and row 11 onward are return legs. A count that is not an
					// integer makes Integer.parseInt throw NumberFormatException.
					if( i < Integer.parseInt(statusModel.getFlightCount()) + 8 ){
						statusDetailModel.setStartCityCode1(cityStr[0]);
					} else{
						statusDetailModel.setStartCityCode1(cityStr1[0]);
					}
					statusDetailModel.setStartflightDate(flightInfo[4]);
					statusDetailModel.setStartflyTime(flightInfo[5]);
					statusDetailModel.setArriveFlightDate(flightInfo[6]);
					statusDetailModel.setArriveTime(flightInfo[7]);
					statusDetailModel.setIsFood(flightInfo[8]);
					statusDetailModel.setAirplaneType(flightInfo[9]);
					statusDetailModel.setIsStop(flightInfo[10]);
					List<StatusSeatDetailModel> statusSeatDetailList = new ArrayList<StatusSeatDetailModel>();
					// The seat list is read only when a twelfth part exists and is non-empty;
					// otherwise the flight gets an empty list. Entries are separated by '-', and
					// each entry's seven fields by ';': seat class, discount before, discount
					// after, price, seat count, return rule and policy ID.
					if(flightInfo.length == 12 && !"".equals(flightInfo[11])) {
						String[] statusDetailArray = splitStr(flightInfo[11], KEY_HYPHEN);
						for (int j = 0; j < statusDetailArray.length; j++) {
							String[] statusSeatDetailArray = splitStr(statusDetailArray[j], KEY_SEMI);
							StatusSeatDetailModel statusSeatDetailModel = new StatusSeatDetailModel();
							statusSeatDetailModel.setSeat(statusSeatDetailArray[0]);
							statusSeatDetailModel.setBeforeDiscount(statusSeatDetailArray[1]);
							statusSeatDetailModel.setAfterDiscount(statusSeatDetailArray[2]);
							statusSeatDetailModel.setPrice(statusSeatDetailArray[3]);
							statusSeatDetailModel.setSeatCnt(statusSeatDetailArray[4]);
							statusSeatDetailModel.setReturnRule(statusSeatDetailArray[5]);
							statusSeatDetailModel.setPolicyID(statusSeatDetailArray[6]);
							statusSeatDetailList.add(statusSeatDetailModel);
						}
					}
					statusDetailModel.setStatusSeatDetailList(statusSeatDetailList);
					statusDetailList.add(statusDetailModel);
				}
				statusModel.setStatusDetailList(statusDetailList);
			}
		}
			
		return statusModel;
	}

	/**
	 * 获取机票号
	 * Detr_Search_Result
	 * @param result
	 * @return TicketNumberModel
	 */
	private TicketNumberModel getDetr(String result) {
		// Returns null for a blank reply. Fields 0 to 8 are pipe-separated ticket data, and field
		// 9 is a comma-separated segment of eight parts. A shorter reply or segment throws
		// ArrayIndexOutOfBoundsException.
		TicketNumberModel ticketNumberModel = null;
		if(!checkEmpty(result)){
			ticketNumberModel = new TicketNumberModel();
			String[] strValue = splitStr(result, KEY_VLINE);// 竖线分隔
			ticketNumberModel.setTicketNumber(strValue[0]);
			ticketNumberModel.setName(strValue[1]);
			ticketNumberModel.setTicketPrice(strValue[2]);
			ticketNumberModel.setAirportCost(strValue[3]);
			ticketNumberModel.setTotalPrice(strValue[4]);
			ticketNumberModel.setCurrency(strValue[5]);//货币类型
			ticketNumberModel.setPnr(strValue[6]);
			ticketNumberModel.setUseLimit(strValue[7]);//可使用时限
			ticketNumberModel.setIsUseLimit(strValue[8]);
			
			String[] strLast = splitStr(strValue[9],KEY_COMMA);//逗号分隔
			ticketNumberModel.setSite(strLast[0]);
			ticketNumberModel.setFlightDate(strLast[1]);
			ticketNumberModel.setStartFlyDateTime(strLast[2]);
			ticketNumberModel.setFlightNumber(strLast[3]);
			ticketNumberModel.setPnr1(strLast[4]);
			ticketNumberModel.setTicketStatus(strLast[5]);
			ticketNumberModel.setStartCode(strLast[6]);
			ticketNumberModel.setTargetCode(strLast[7]);
		}
		return ticketNumberModel;
	}

	/**
	 * 提交订单 Submit_Order_Result
	 * @param result
	 * @return SubmitOrderModel
	 */
	private SubmitOrderModel submitOrder(String result) {
		// Returns null for a blank reply; otherwise the result depends on how many pipe fields the
		// reply has and whether field 0 is "-1".
		SubmitOrderModel submitOrderModel = null;
		if ( !checkEmpty(result) ) {
			submitOrderModel = new SubmitOrderModel();
			String[] strValue = splitStr(result, KEY_VLINE);

			// A reply with a single field carries only a message; for example "text" gives an
			// empty order number, an empty pay number and the message "text".
			if (strValue.length==1) {
				submitOrderModel.setOrderNumber("");
				submitOrderModel.setPayNumber("");
				submitOrderModel.setMsg(strValue[0]);
				return submitOrderModel;
			}
			submitOrderModel.setOrderNumber(strValue[0]);
			// The pay number is always the last field, whatever the count; "A1|x|P9" gives order
			// number "A1" and pay number "P9".
			submitOrderModel.setPayNumber(strValue[strValue.length - 1]);
			// For an error reply, field 1 becomes the message and the order number stays "-1"; in
			// a two-field error reply the pay number is field 1 as well.
			if( STR_FLIGHT_TYPE_0.equals(strValue[0]) ) {
				submitOrderModel.setMsg(strValue[1]);
			}
		}
		
		return submitOrderModel;
	}
	
	
	/**
	 * 不可退票查询
	 * Return_Ticket_Search_Result
	 * @param result
	 * @return ReturnTicketModel
	 */
	private ReturnTicketModel returnTicket(String result)
			throws ServiceException {
		// Throws ServiceException for a blank reply. It needs at least two pipe fields, and
		// splitStr keeps a trailing empty one, so "1|" gives the value "1" with empty info while
		// "1" alone throws ArrayIndexOutOfBoundsException.
		ReturnTicketModel returnTicketModel = new ReturnTicketModel();
		if (checkEmpty(result)) {
			throw new ServiceException();
		}
		String[] resultArray = splitStr(result, KEY_VLINE);
		returnTicketModel.setReturnValue(resultArray[0]);
		returnTicketModel.setReturnInfo(resultArray[1]);
		return returnTicketModel;
	}
	
	/**
	 * 查询订单列表
	 * Order_List_Search_Result 
	 * @param result
	 * @return List<OrderListModel>
	 */
	private List<OrderListModel> getOrderList(String result) {
		// Returns an empty list for a blank reply. Rows are '|' separated with trailing empty rows
		// dropped, and fields are comma-separated; fields 0 to 8 are required.
		List<OrderListModel> orderListModelList = new ArrayList<OrderListModel>();
		if (!checkEmpty(result)) {
			String[] strValue = splitStrIgnoreLast(result, KEY_VLINE);// 竖线分隔

			for (int i = 0; i < strValue.length; i++) {
				String[] orderListArray = splitStr(strValue[i], KEY_COMMA);

				OrderListModel orderListModel = new OrderListModel();
				orderListModel.setOrderNumber(orderListArray[0]);//订单编号
				orderListModel.setStartFlyTime(orderListArray[1]);//起飞时间
				orderListModel.setStartCityCode(orderListArray[2]);	
				orderListModel.setTargetCityCode(orderListArray[3]);
				orderListModel.setStartCity(orderListArray[4]);
				orderListModel.setTargetCity(orderListArray[5]);
				orderListModel.setTicketPayStatus(orderListArray[6]);//出票状态
				orderListModel.setPayStatus(orderListArray[7]);//支付状态
				orderListModel.setOrderTime(orderListArray[8]);//订单时间
				// Field 10 is read only when the row carries at least 11 comma
				// fields.
				if(orderListArray.length > 10){
					orderListModel.setTotalPrice(Utils.formatPriceRound(orderListArray[10]));
				}
				// A row of fewer than 10 fields is treated as agent-booked "DC"; from 10 fields
				// on, field 9 gives the type.
				if(orderListArray.length <= 9){
					orderListModel.setFlightType(TYPE_DC);
				}else{
					orderListModel.setFlightType(orderListArray[9]);
				}
				
				orderListModelList.add(orderListModel);
			}
		}
		return orderListModelList;
	}

	/**
	 * 取消订单
	 * Cancel_Order_Search_Result
	 * @param result
	 * @return String
	 */
	private String cancelOrder(String result) {
		// The reply is returned unchanged; the caller reads the outcome from the raw text.
		return result;
	}

	/**
	 * 特价查询
	 * TJInfo_Search_Result 
	 * @param result
	 * @return BargainListModel
	 */
	private BargainListModel getTJInfo(String result) {
		// Returns null for a blank reply or one with no rows. Rows are '|' separated and fields
		// comma-separated; every field except the price defaults to an empty string when missing.
		BargainListModel bargainListModel = null;
		if(!checkEmpty(result)){
			String[] strValue = splitStrIgnoreLast(result, KEY_VLINE);

			List<BargainModel> bargainModelList = new ArrayList<BargainModel>();
			for (int i = 0; i < strValue.length; i++) {
				String[] strLast = splitStr(strValue[i], KEY_COMMA);
	
				BargainModel bargainModel = new BargainModel();
				// 剩余座位处理
				String seatCount = formatSeatCount(strLast.length>3?strLast[3]: "");
				
				bargainModel.setTargetCity(strLast.length>0?strLast[0] : "");
				bargainModel.setStartFlyTime(strLast.length>1?strLast[1] : "");
				bargainModel.setFlightNumber(strLast.length>2?strLast[2]: "");			
				bargainModel.setSeatCount(seatCount);
				// The price is read without a length check, so a row with fewer than five fields
				// throws ArrayIndexOutOfBoundsException.
				bargainModel.setBargainPrice(Utils.formatPriceRound(strLast[4]));
				bargainModel.setRenewTime(strLast.length>5? strLast[5] : "");
				bargainModel.setDiscount(strLast.length>6?strLast[6]: "");
				bargainModel.setGoCode(strLast.length>7?strLast[7]: "");
				bargainModel.setTargetCode(strLast.length>8?strLast[8]: "");
				bargainModelList.add(bargainModel);
			}
			// A non-blank reply made only of separators, such as "|||", splits into no rows at
			// all, so the method returns null.
			if (bargainModelList.size() != 0) {
				bargainListModel = new BargainListModel();
				bargainListModel.setBargainList(bargainModelList);
			}
		}
		
		return bargainListModel;
	}

	/**
	 * 获取订单详细信息
	 * Order_Detail_Result
	 * @param result
	 * @return OrderDetailModel
	 */
	private OrderDetailModel getOrderDetail(String result)
			throws ServiceException {

		// Throws ServiceException for a blank reply. Flight legs come first, then travellers, and
		// always three closing segments: payment, contact and order summary. Ticket, airport and
		// oil sums are added up while parsing and stored as strings at the end.
		int flightCount = 0;
		int travelercount;
		long ticketPriceSum = 0l;
		long airportCostSum = 0l;
		long oilCostSum = 0l;
		
		OrderDetailModel orderDetailModel = new OrderDetailModel();
		if (checkEmpty(result)) {
			throw new ServiceException();
		}
		
		// Everything from the first ';' on is dropped before splitting, so no segment can contain
		// a semicolon.
		result = getSubStrByKey(result, KEY_SEMI);// ;分号截取
		String[] resultArray = splitStr(result, KEY_VLINE);// 竖线分隔
		
		// The order summary is the last segment, and its first asterisk field is the booking type
		// that selects the layout.
		String strFlightBaseInfo = resultArray[resultArray.length - 1];
		String flightType = splitStr(strFlightBaseInfo, KEY_ASTERISK)[0];
		
		if (TYPE_DC.equals(flightType)) {//代理预订
			flightCount = resultArray.length;// 分段数
			// Agent layout: n segments hold t flight segments, t traveller segments and 3 closing
			// ones, so t = (n - 3) / 2. With n = 7, t = 2: segments 0 and 1 are flights, 2 and 3
			// travellers, 4 payment, 5 contact, 6 summary.
			travelercount = ((resultArray.length) - 3) / 2;// 乘机人数
			if(travelercount > 0){
				List<OrderFlightDetailModel> orderFlightDetailList = new ArrayList<OrderFlightDetailModel>();
				for (int i = 0; i < travelercount; i++) {
					String[] orderFlightDetailArray = splitStr(resultArray[i], KEY_ASTERISK);

					OrderFlightDetailModel orderFlightDetailModel = new OrderFlightDetailModel();
					orderFlightDetailModel.setFlightNumber(orderFlightDetailArray[0]);
					orderFlightDetailModel.setStartFlyDate(orderFlightDetailArray[1]);//起飞日期
					orderFlightDetailModel.setStartFlyTime(orderFlightDetailArray[2]);//起飞时间
					orderFlightDetailModel.setDiscount(orderFlightDetailArray[3]);
					orderFlightDetailModel.setDiscountCode(orderFlightDetailArray[4]);
					orderFlightDetailModel.setStartCity(orderFlightDetailArray[5]);
					orderFlightDetailModel.setTargetCity(orderFlightDetailArray[6]);
					orderFlightDetailModel.setTicketNumber(orderFlightDetailArray[7]);
					orderFlightDetailModel.setTicketPrice(Utils.formatPriceRound(orderFlightDetailArray[8]));
					
					orderFlightDetailModel.setTicketType(orderFlightDetailArray[9]);//出票方式,eticket,mailticket...
					orderFlightDetailModel.setTicketPayStatus(orderFlightDetailArray[10]);//出票状态
					orderFlightDetailModel.setSeattype(orderFlightDetailArray[11]);
					orderFlightDetailModel.setFood(orderFlightDetailArray[12]);
					orderFlightDetailModel.setStop(orderFlightDetailArray[13]);
					orderFlightDetailModel.setIsShare(orderFlightDetailArray[14]);
					orderFlightDetailModel.setArriveFlightDate(orderFlightDetailArray[15]);//到达日期
					orderFlightDetailModel.setArriveTime(orderFlightDetailArray[16]);
					orderFlightDetailModel.setTicketId(orderFlightDetailArray[17]);
					orderFlightDetailModel.setPnr(orderFlightDetailArray[18]);
					orderFlightDetailModel.setStartCityCode(orderFlightDetailArray[19]);
					orderFlightDetailModel.setTargetCityCode(orderFlightDetailArray[20]);
					orderFlightDetailList.add(orderFlightDetailModel);
					// The rounded ticket price must be integer text, or Long.valueOf throws
					// NumberFormatException.
					ticketPriceSum += Long.valueOf(Utils.formatPriceRound(orderFlightDetailArray[8]));
				}
				orderDetailModel.setOrderFlightDetailList(orderFlightDetailList);
	
				List<OrderTravelerDetailModel> orderTravelerDetailList = new ArrayList<OrderTravelerDetailModel>();
				// Traveller segments follow the flight segments, at indexes t to 2t - 1; each has
				// nine asterisk fields.
				for (int i = travelercount; i <= (travelercount * 2 - 1); i++) {
					String[] orderTravelerDetailArray = splitStr(resultArray[i], KEY_ASTERISK);
					OrderTravelerDetailModel orderTravelerDetailModel = new OrderTravelerDetailModel();
					orderTravelerDetailModel.setTravelerName(orderTravelerDetailArray[0]);//人名
					orderTravelerDetailModel.setTravelerType(orderTravelerDetailArray[1]);//类型
					orderTravelerDetailModel.setBirthday(orderTravelerDetailArray[2]);
					orderTravelerDetailModel.setAirportCost(Utils.formatPriceRound(orderTravelerDetailArray[3]));
					orderTravelerDetailModel.setOilCost(Utils.formatPriceRound(orderTravelerDetailArray[4]));
					orderTravelerDetailModel.setInsurancePrcie(orderTravelerDetailArray[5]);
					orderTravelerDetailModel.setCertificateCode(orderTravelerDetailArray[6]);
					orderTravelerDetailModel.setCertificateType(orderTravelerDetailArray[7]);
					orderTravelerDetailModel.setId(orderTravelerDetailArray[8]);
					orderTravelerDetailList.add(orderTravelerDetailModel);
					// Airport tax and oil cost are added once per traveller in the agent layout.
					airportCostSum += Long.valueOf(Utils.formatPriceRound(orderTravelerDetailArray[3]));
					oilCostSum += Long.valueOf(Utils.formatPriceRound(orderTravelerDetailArray[4]));
				}
				orderDetailModel.setOrderTravelerDetailList(orderTravelerDetailList);
			}
			
		} else if (TYPE_WF.equals(flightType)) {//网上预订
			flightCount = resultArray.length;// 分段数
			// Web layout: t outbound legs, t return legs and t travellers, plus 3 closing
			// segments, so t = (n - 3) / 3. With n = 9, t = 2: 0 and 1 outbound, 2 and 3 return, 4
			// and 5 travellers, 6 to 8 closing segments.
			travelercount = (flightCount - 3) / 3;// 乘机人数
			if(travelercount > 0){
				List<OrderFlightDetailModel> orderFlightDetailList = new ArrayList<OrderFlightDetailModel>();
				for (int i = 0; i < travelercount; i++) {
					String[] orderFlightDetailArray = splitStr(resultArray[i], KEY_ASTERISK);

					OrderFlightDetailModel orderFlightDetailModel = new OrderFlightDetailModel();
					orderFlightDetailModel.setFlightNumber(orderFlightDetailArray[0]);
					orderFlightDetailModel.setStartFlyDate(orderFlightDetailArray[1]);
					orderFlightDetailModel.setStartFlyTime(orderFlightDetailArray[2]);
					orderFlightDetailModel.setDiscount(orderFlightDetailArray[3]);
					orderFlightDetailModel.setDiscountCode(orderFlightDetailArray[4]);
					orderFlightDetailModel.setStartCity(orderFlightDetailArray[5]);
					orderFlightDetailModel.setTargetCity(orderFlightDetailArray[6]);
					orderFlightDetailModel.setTicketNumber(orderFlightDetailArray[7]);
					orderFlightDetailModel.setTicketPrice(Utils.formatPriceRound(orderFlightDetailArray[8]));
					
					orderFlightDetailModel.setTicketType(orderFlightDetailArray[9]);
					orderFlightDetailModel.setTicketPayStatus(orderFlightDetailArray[10]);
					orderFlightDetailModel.setSeattype(orderFlightDetailArray[11]);
					orderFlightDetailModel.setFood(orderFlightDetailArray[12]);
					orderFlightDetailModel.setStop(orderFlightDetailArray[13]);
					orderFlightDetailModel.setIsShare(orderFlightDetailArray[14]);
					orderFlightDetailModel.setArriveFlightDate(orderFlightDetailArray[15]);
					orderFlightDetailModel.setArriveTime(orderFlightDetailArray[16]);					
					orderFlightDetailModel.setTicketId(orderFlightDetailArray[17]);
					orderFlightDetailModel.setPnr(orderFlightDetailArray[18]);
					orderFlightDetailModel.setStartCityCode(orderFlightDetailArray[19]);
					orderFlightDetailModel.setTargetCityCode(orderFlightDetailArray[20]);
					orderFlightDetailList.add(orderFlightDetailModel);
					ticketPriceSum += Long.valueOf(Utils.formatPriceRound(orderFlightDetailArray[8]));
				}
				orderDetailModel.setOrderFlightDetailList(orderFlightDetailList);

				List<OrderFlightDetailModel>  orderFlightDetaiBacklList = new ArrayList<OrderFlightDetailModel>();
				// Return legs have the same 21-field layout as outbound legs and add to the same
				// ticket price sum.
				for (int i = travelercount; i <= (travelercount * 2 - 1); i++) {
					String[] orderFlightDetailArray = splitStr(resultArray[i], KEY_ASTERISK);

					OrderFlightDetailModel orderFlightDetailBackModel = new OrderFlightDetailModel();
					orderFlightDetailBackModel.setFlightNumber(orderFlightDetailArray[0]);
					orderFlightDetailBackModel.setStartFlyDate(orderFlightDetailArray[1]);
					orderFlightDetailBackModel.setStartFlyTime(orderFlightDetailArray[2]);
					orderFlightDetailBackModel.setDiscount(orderFlightDetailArray[3]);
					orderFlightDetailBackModel.setDiscountCode(orderFlightDetailArray[4]);
					orderFlightDetailBackModel.setStartCity(orderFlightDetailArray[5]);
					orderFlightDetailBackModel.setTargetCity(orderFlightDetailArray[6]);
					orderFlightDetailBackModel.setTicketNumber(orderFlightDetailArray[7]);
					orderFlightDetailBackModel.setTicketPrice(Utils.formatPriceRound(orderFlightDetailArray[8]));
					
					orderFlightDetailBackModel.setTicketType(orderFlightDetailArray[9]);
					orderFlightDetailBackModel.setTicketPayStatus(orderFlightDetailArray[10]);
					orderFlightDetailBackModel.setSeattype(orderFlightDetailArray[11]);
					orderFlightDetailBackModel.setFood(orderFlightDetailArray[12]);
					orderFlightDetailBackModel.setStop(orderFlightDetailArray[13]);
					orderFlightDetailBackModel.setIsShare(orderFlightDetailArray[14]);
					orderFlightDetailBackModel.setArriveFlightDate(orderFlightDetailArray[15]);
					orderFlightDetailBackModel.setArriveTime(orderFlightDetailArray[16]);					
					orderFlightDetailBackModel.setTicketId(orderFlightDetailArray[17]);
					orderFlightDetailBackModel.setPnr(orderFlightDetailArray[18]);
					orderFlightDetailBackModel.setStartCityCode(orderFlightDetailArray[19]);
					orderFlightDetailBackModel.setTargetCityCode(orderFlightDetailArray[20]);
					orderFlightDetaiBacklList.add(orderFlightDetailBackModel);
					ticketPriceSum += Long.valueOf(Utils.formatPriceRound(orderFlightDetailArray[8]));
				}
				orderDetailModel.setOrderFlightBackDetailList(orderFlightDetaiBacklList);

				List<OrderTravelerDetailModel> orderTravelerDetailList = new ArrayList<OrderTravelerDetailModel>();
				// Traveller segments sit at indexes 2t to 3t - 1.
				for (int i = travelercount * 2; i <= (travelercount * 3 - 1); i++) {
					String[] orderTravelerDetailArray = splitStr(resultArray[i],KEY_ASTERISK);
					OrderTravelerDetailModel orderTravelerDetailModel = new OrderTravelerDetailModel();
					
					orderTravelerDetailModel.setTravelerName(orderTravelerDetailArray[0]);
					orderTravelerDetailModel.setTravelerType(orderTravelerDetailArray[1]);
					orderTravelerDetailModel.setBirthday(orderTravelerDetailArray[2]);
					orderTravelerDetailModel.setAirportCost(Utils.formatPriceRound(orderTravelerDetailArray[3]));
					orderTravelerDetailModel.setOilCost(Utils.formatPriceRound(orderTravelerDetailArray[4]));
					orderTravelerDetailModel.setInsurancePrcie(orderTravelerDetailArray[5]);
					orderTravelerDetailModel.setCertificateCode(orderTravelerDetailArray[6]);
					orderTravelerDetailModel.setCertificateType(orderTravelerDetailArray[7]);
					orderTravelerDetailModel.setId(orderTravelerDetailArray[8]);
					orderTravelerDetailList.add(orderTravelerDetailModel);
					// Each traveller's airport tax and oil cost count twice in this layout, once
					// for each direction; an airport tax of 50 adds 100.
					airportCostSum += 2*Long.valueOf(Utils.formatPriceRound(orderTravelerDetailArray[3]));
					oilCostSum += 2*Long.valueOf(Utils.formatPriceRound(orderTravelerDetailArray[4]));
				}
				orderDetailModel.setOrderTravelerDetailList(orderTravelerDetailList);
			}
		}		
		
		// The closing three segments are addressed from the end. For a booking type other than DC
		// or WF, flightCount stays 0, so this index is -3 and the array access throws
		// ArrayIndexOutOfBoundsException.
		String[] orderPayArray = splitStr(resultArray[flightCount - 3], KEY_ASTERISK);
		orderDetailModel.setPayStatus(orderPayArray[0]);
		orderDetailModel.setPayBank(orderPayArray[1]);
		orderDetailModel.setPayNo(orderPayArray[2]);

		String[] orderContactArray = splitStr(resultArray[flightCount - 2],KEY_ASTERISK);
		orderDetailModel.setContactName(orderContactArray[0]);
		orderDetailModel.setMail(orderContactArray[1]);
		orderDetailModel.setTelephone(orderContactArray[2]);
		orderDetailModel.setTel(orderContactArray[3]);

		String[] orderFlightArray = splitStr(resultArray[flightCount - 1],KEY_ASTERISK);
		orderDetailModel.setFlightType(orderFlightArray[0]);
		// The total price is stored as sent, without the rounding applied to the leg and traveller
		// prices.
		orderDetailModel.setTotalPrice(orderFlightArray[1]);
		orderDetailModel.setTicketPayStatus(orderFlightArray[2]);
		orderDetailModel.setOrderTime(orderFlightArray[3]);
		orderDetailModel.setPayButtonStatus(orderFlightArray[4]);//支付按钮状态
		orderDetailModel.setConcernType(orderFlightArray[5]);
		orderDetailModel.setTicketPriceSum(String.valueOf(ticketPriceSum));
		orderDetailModel.setAirportCostSum(String.valueOf(airportCostSum));
		orderDetailModel.setOilCostSum(String.valueOf(oilCostSum));
		
		return orderDetailModel;
	}

	/**
	 * 网上准备函数
	 * NetBook_Ready_Result
	 * @param result
	 * @return FlightLandModel
	 */
	private FlightLandModel netBookReady(String result) {
		// Returns null for a blank reply or one that does not split into exactly six pipe
		// segments; segment 5 lists the flights.
		FlightLandModel flightLandModel = null;
		if(!checkEmpty(result)){
			// Cuts the reply at its last ';', so "...|F1,...;F2,...;" loses only the final
			// semicolon and anything after it.
			result = getFlightInfoByKey(result, KEY_SEMI);
			String[] strValue = splitStr(result, KEY_VLINE);
	
			if(strValue.length == 6){
				flightLandModel = new FlightLandModel();
				flightLandModel.setName(strValue[0]);
				flightLandModel.setIdentityCard(strValue[1]);
				flightLandModel.setCardCount(strValue[2]);
				flightLandModel.setMemberCode(strValue[3]);
				flightLandModel.setFlightCount(strValue[4]);
				
				// Flights inside segment 5 are separated by ';', each with eleven comma fields; a
				// flight with fewer fields throws ArrayIndexOutOfBoundsException.
				String[] newTemp = strValue[5].split(";");
				List<FlightListInfoModule> flightListInfoModuleList = new ArrayList<FlightListInfoModule>();
				for (int i = 0; i < newTemp.length; i++) {
					String[] lastInfo = splitStr(newTemp[i], KEY_COMMA);
					FlightListInfoModule flightListInfoModule = new FlightListInfoModule();
					flightListInfoModule.setFlightNumber(lastInfo[0]);
					flightListInfoModule.setStartCityCode(lastInfo[1]);//始发城市三字码
					flightListInfoModule.setStartCity(lastInfo[2]);//始发城市中文名称
					flightListInfoModule.setStartAirport(lastInfo[3]);//始发地机场名称
					flightListInfoModule.setTargetCityCode(lastInfo[4]);
					flightListInfoModule.setTargetCity(lastInfo[5]);
					flightListInfoModule.setTargeAirport(lastInfo[6]);
					flightListInfoModule.setFlightDate(lastInfo[7]);
					flightListInfoModule.setStartFlyTime(lastInfo[8]);
					flightListInfoModule.setIsPrintCard(lastInfo[9]);
					flightListInfoModule.setIsReservationSeat(lastInfo[10]);
					flightListInfoModuleList.add(flightListInfoModule);
					// The same list object is set again on each pass, so the model ends up holding
					// every flight parsed.
					flightLandModel.setFlightListInfoModuleList(flightListInfoModuleList);
				}
			}
		}
		
		return flightLandModel;
	}
	/**
	 * 网上订座成功只搜索座位布局图，座位不可选择
	 * ShowOrderSeat_Result
	 * @param result
	 * @return OrderSeatModel
	 */
	private OrderSeatModel showOrderSeat(String result) {
		// Returns null for a blank reply. Segments: 0 seat, 1 row count, 2 column count, 3 seat
		// map rows, 4 and 5 extra parameters; a reply with fewer than six segments throws
		// ArrayIndexOutOfBoundsException.
		OrderSeatModel orderSeatModel = null;
		if(!checkEmpty(result)){
			String[] strValue = splitStr(result, KEY_VLINE);

			orderSeatModel = new OrderSeatModel();
			orderSeatModel.setSeat(strValue[0]);
			orderSeatModel.setRowCnt(strValue[1]);
			orderSeatModel.setColCnt(strValue[2]);
			String strData = strValue[3];
			// Seat map rows are separated by '@', with trailing empty rows dropped.
			String[] strInfo = splitStrIgnoreLast(strData, KEY_AT);
			int flightCount = strInfo.length;
			List<String> listLine = new ArrayList<String>();
			for (int i = 0; i < flightCount; i++) {
				// The starting seat number is taken from the first two characters of row 1,
				// trimmed; "05..." gives 5 and " 7..." gives 7. A map with a single row leaves it
				// unset, and a row 1 shorter than two characters throws
				// StringIndexOutOfBoundsException.
				if (1 == i) {// 获取起始座位
					orderSeatModel.setBeginSeat(Integer.parseInt(strInfo[1].substring(0,2).trim()));
				}
				listLine.add(strInfo[i]);
			}
			orderSeatModel.setListLine(listLine);
			orderSeatModel.setParam1(strValue[4]);
			orderSeatModel.setParam2(strValue[5]);
		}
		
		return orderSeatModel;
	}
	
	/**
	 * 手机在线订座界面
	 * ShowOrderSeat_Result
	 * @param result
	 * @return OrderSeatModel
	 */
	private OrderSeatModel showOrderSeat2(String result) {
		// Same parsing as showOrderSeat without the two extra parameters, so a reply needs only
		// four pipe segments.
		OrderSeatModel orderSeatModel = null;
		if(!checkEmpty(result)){
			String[] strValue = splitStr(result, KEY_VLINE);
			
			orderSeatModel = new OrderSeatModel();
			orderSeatModel.setSeat(strValue[0]);
			orderSeatModel.setRowCnt(strValue[1]);
			orderSeatModel.setColCnt(strValue[2]);
			
			String strData = strValue[3];
			String[] strInfo = splitStrIgnoreLast(strData, KEY_AT);
			int flightCount = strInfo.length;
			List<String> listLine = new ArrayList<String>();
			for (int i = 0; i < flightCount; i++) {
				if (1 == i) {// 获取起始座位
					orderSeatModel.setBeginSeat(Integer.parseInt(strInfo[1].substring(0,2).trim()));
				}
				listLine.add(strInfo[i]);
			}
			orderSeatModel.setListLine(listLine);
		}
		
		return orderSeatModel;
	}

	/**
	 * 查询自动订座函数准备函数
	 * QuerySeatInfo_Result
	 * @param result
	 * @return Group<FlightLandModel>
	 */
	private Group<FlightLandModel> querySeatInfo(String result) {
		// Returns null for a blank reply. Passenger records are separated by ';' and their fields
		// by '|'; field 3 is a comma list whose missing parts default to an empty string.
		Group<FlightLandModel> list  = null;
		if(!checkEmpty(result)){
			list  = new Group<FlightLandModel>();
			String[] fh = splitStr(result, KEY_SEMI);
			for(String fenhao : fh){
				FlightLandModel model = new FlightLandModel();
				// An empty record still adds an empty model, so list positions line up with record
				// positions in the reply.
				if(fenhao != null&&!"".equals(fenhao)){
					String[] obj = splitStr(fenhao,KEY_VLINE);
					// A record with three or fewer fields adds nothing.
					if(obj.length>3){
						model.setName(obj[0]);
						// Field 1 is a two-character card type followed by the card number;
						// "AB123" gives type "AB" and number "123". A field shorter than two
						// characters throws StringIndexOutOfBoundsException.
						model.setCardType(obj[1].substring(0, 2));
						model.setIdentityCard(obj[1].substring(2,obj[1].length()));
						model.setFlightCount(obj[2]);
						
						String[] key= splitStr(obj[3],KEY_COMMA);
						model.setId(key.length>0?key[0]:"");
						model.setFlightNumber(key.length>1?key[1]:"");
						model.setStartCity(key.length>2?key[2]:"");
						model.setTargetCity(key.length>3?key[3]:"");
						model.setFlightDate(key.length>4?key[4]:"");
						model.setStartFlyTime(key.length>5?key[5]:"");
						model.setIsPrintCard(key.length>6?key[6]:"");
						model.setIsReservationSeat(key.length>7?key[7]:"");
						model.setStartCityCode(key.length>8?key[8]:"");
						list.add(model);
					}
				}else{
					list.add(model);
				}
			}
		}
		
		return list;
	}

	/**
	 * 显示座位证
	 * ShowSeatCardInfo_Result
	 * @param result
	 * @return SeatCardInfoModel
	 */
	private SeatCardInfoModel showSeatCardInfo(String result) {
		// Returns null for a blank reply. Exactly three comma fields give result, seat ID and
		// record locator, in that order; any other count stores only field 0 as the result.
		SeatCardInfoModel seatCardInfoModel = null;
		if(!checkEmpty(result)){
			seatCardInfoModel = new SeatCardInfoModel();
			String[] strValue = splitStr(result, KEY_COMMA);// 逗号分隔
	
			if (strValue.length == 3) {
				seatCardInfoModel.setResult(strValue[0]);
				seatCardInfoModel.setPnr(strValue[2]);
				seatCardInfoModel.setSeatId(strValue[1]);
			} else {
				seatCardInfoModel.setResult(strValue[0]);
			}
		}
		
		return seatCardInfoModel;
	}

	/**
	 * 选择自动配置请求在线订座
	 * GetSeatMapOn_Result
	 * @param result
	 * @return String
	 */
	private String getSeatMapOn(String result) {
		// The reply is returned unchanged.
		return result;
	}
	
	/** 在线打印就绪数据
	 * PrintCardList_Result
	 * @param result
	 * @return FlightLandModel
	 */
	private FlightLandModel printCardListForCKI(String result) {
		// Returns null for a blank reply or one that, after the cut at the last ';', does not
		// split into exactly four pipe segments.
		FlightLandModel flightLandModel = null;
		if (!checkEmpty(result)) {
			result = getFlightInfoByKey(result, KEY_SEMI);
			String[] strValue = splitStr(result, KEY_VLINE);
			if (strValue.length == 4) {
				flightLandModel = new FlightLandModel();
				flightLandModel.setName(strValue[0]);
				// Field 1 is a two-character card type followed by the card number.
				flightLandModel.setCardType(strValue[1].substring(0, 2));
				flightLandModel.setIdentityCard(strValue[1].substring(2));
				flightLandModel.setFlightCount(strValue[2]);

				// Flights in segment 3 are separated by ';', each with nine comma fields in order
				// ID, number, start city, target city, date, time, print flag, seat flag and start
				// city code.
				String[] newTemp = strValue[3].split(";");
				List<FlightListInfoModule> flightListInfoModuleList = new ArrayList<FlightListInfoModule>();
				for (int i = 0; i < newTemp.length; i++) {
					String[] strLast = splitStr(newTemp[i], KEY_COMMA);

					FlightListInfoModule flightListInfoModule = new FlightListInfoModule();
					flightListInfoModule.setId(strLast[0]);
					flightListInfoModule.setFlightNumber(strLast[1]);
					flightListInfoModule.setStartCity(strLast[2]);
					flightListInfoModule.setTargetCity(strLast[3]);
					flightListInfoModule.setFlightDate(strLast[4]);
					flightListInfoModule.setStartFlyTime(strLast[5]);
					flightListInfoModule.setIsPrintCard(strLast[6]);
					flightListInfoModule.setIsReservationSeat(strLast[7]);
					flightListInfoModule.setStartCityCode(strLast[8]);
					flightListInfoModuleList.add(flightListInfoModule);
					flightLandModel.setFlightListInfoModuleList(flightListInfoModuleList);
				}
			}
		}
		
		return flightLandModel;
	}

	/**
	 * 取消订座
	 * CancleSeat_Result
	 * @param result
	 * @return String
	 */
	private String cancelSeat(String result) {
		// The reply is returned unchanged.
		return result;
	}
	
	/**
	 * 取代理人和服务信息
	 * Get_Sell_Place_Result（取代理人和服务信息）
	 * @param result
	 * @return List<SellPlaceModel>
	 */
	private List<SellPlaceModel> getSellPlace(String result) {
		// Returns an empty list for a blank reply. Records are separated by ';' and fields by '|';
		// field 2 is skipped.
		List<SellPlaceModel> sellPlaceModelList = new ArrayList<SellPlaceModel>();
		if(!checkEmpty(result)){
			String[] strValue = splitStrIgnoreLast(result, KEY_SEMI);

			for (int i = 0; i < strValue.length; i++) {
				String[] sellPlaceArray = splitStr(strValue[i], KEY_VLINE);
				SellPlaceModel sellPlaceModel = new SellPlaceModel();
				sellPlaceModel.setTel(sellPlaceArray[0]);
				sellPlaceModel.setFax(sellPlaceArray[1]);
				sellPlaceModel.setName(sellPlaceArray[3]);
				sellPlaceModel.setAddress(sellPlaceArray[4]);
				// Longitude and latitude must be number text, or Float.valueOf throws
				// NumberFormatException.
				sellPlaceModel.setLongitude(Float.valueOf(sellPlaceArray[5]));
				sellPlaceModel.setLatitude(Float.valueOf(sellPlaceArray[6]));
				sellPlaceModelList.add(sellPlaceModel);
			}
		}
			
		return sellPlaceModelList;
	}
	
	/**
	 * 取最新活动（要分页）
	 * Get_Sell_News_Result（取最新活动（要分页））
	 * @param result
	 * @return List<SellNewsModel>
	 */
	private List<SellNewsModel> getSellNews(String result) {
		// Returns an empty list for a blank reply. Every segment but the last is
		// "name*description", and the last segment is the page total, copied into each model.
		List<SellNewsModel> sellNewsModelList = new ArrayList<SellNewsModel>();
		if(!checkEmpty(result)){
			String[] strValue = splitStrIgnoreLast(result, KEY_VLINE);

			// For "A*x|B*y|3" the loop builds two models, each with page total 3; a page total
			// that is not an integer throws NumberFormatException.
			for (int i = 0; i < strValue.length - 1; i++) {
				String[] sellNewsArray = splitStr(strValue[i], KEY_ASTERISK);
				SellNewsModel sellNewsModel = new SellNewsModel();
				sellNewsModel.setName(sellNewsArray[0]);
				sellNewsModel.setDescription(sellNewsArray[1]);
				sellNewsModel.setPageTotal(Integer.parseInt(strValue[strValue.length - 1]));
				sellNewsModelList.add(sellNewsModel);
			}
		}
			
		return sellNewsModelList;
	}
	
	/**
	 * 用户登陆
	 * User_Login_Result（用户登陆）
	 * @param result
	 * @return UserLoginModel
	 */
	private UserLoginModel userLogin(String result)
			throws ServiceException {
		// Throws ServiceException for a blank reply or for any code other than "1" and "2". Code
		// "1" reads user fields 2 to 10 and does not read field 1; code "2" stores the message in
		// field 1.
		String resultValue;
		UserLoginModel userLoginModel = new UserLoginModel();
		
		if (checkEmpty(result)) {
			throw new ServiceException();
		}
		String[] strValue = splitStr(result, KEY_VLINE);
		resultValue = strValue[0];
		if (STR_SUCCESS.equals(resultValue)) {
			ResultModel resultModel = new ResultModel();
			UserDetailModel userDetailModel = new UserDetailModel();
			
			resultModel.setResultValue(strValue[0]);
			resultModel.setResultInfo("");
			userLoginModel.setResult(resultModel);
			
			userDetailModel.setUserId(strValue[2]);
			userDetailModel.setUserName(strValue[3]);
			userDetailModel.setUserPwd(strValue[4]);
			userDetailModel.setCardType(strValue[5]);
			userDetailModel.setCardNo(strValue[6]);
			userDetailModel.setPhoneNo(strValue[7]);
			userDetailModel.setMemberNo(strValue[8]);
			userDetailModel.setEmail(strValue[9]);
			userDetailModel.setPassengerType(strValue[10]);
			userLoginModel.setUserDetail(userDetailModel);
		} else if (STR_FAILED.equals(resultValue)) {
			ResultModel resultModel = new ResultModel();
			
			resultModel.setResultValue(strValue[0]);
			resultModel.setResultInfo(strValue[1]);
			userLoginModel.setResult(resultModel);
		} else {
			throw new ServiceException();
		}
			
		return userLoginModel;

	}
	
	/**
	 * 用户注册
	 * User_Regist_Result（用户注册）
	 * @param result
	 * @return UserLoginModel
	 */
	private UserLoginModel userRegist(String result)
			throws ServiceException {
		// Same reply layout and outcomes as userLogin.
		String resultValue;
		UserLoginModel userLoginModel = new UserLoginModel();
		
		if (checkEmpty(result)) {
			throw new ServiceException();
		}
		String[] strValue = splitStr(result, KEY_VLINE);
		resultValue = strValue[0];
		if (STR_SUCCESS.equals(resultValue)) {
			ResultModel resultModel = new ResultModel();
			UserDetailModel userDetailModel = new UserDetailModel();
			
			resultModel.setResultValue(strValue[0]);
			resultModel.setResultInfo("");
			userLoginModel.setResult(resultModel);
			
			userDetailModel.setUserId(strValue[2]);
			userDetailModel.setUserName(strValue[3]);
			userDetailModel.setUserPwd(strValue[4]);
			userDetailModel.setCardType(strValue[5]);
			userDetailModel.setCardNo(strValue[6]);
			userDetailModel.setPhoneNo(strValue[7]);
			userDetailModel.setMemberNo(strValue[8]);
			userDetailModel.setEmail(strValue[9]);
			userDetailModel.setPassengerType(strValue[10]);
			userLoginModel.setUserDetail(userDetailModel);
		} else if (STR_FAILED.equals(resultValue)) {
			ResultModel resultModel = new ResultModel();
			
			resultModel.setResultValue(strValue[0]);
			resultModel.setResultInfo(strValue[1]);
			userLoginModel.setResult(resultModel);
		} else {
			throw new ServiceException();
		}
			
		return userLoginModel;
	}
	
	/**
	 * 找回密码
	 * Retrieving_Pwd_Result（找回密码）
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel retrievingPwd(String result) throws ServiceException {
		// Throws ServiceException for a blank reply.
		String strResultValue ;
		ResultModel resultModel = new ResultModel();
		
		if (checkEmpty(result) ) {
			throw new ServiceException();
		}	
		String[] strValue = splitStr(result, KEY_VLINE); 
		strResultValue = strValue[0];
		// Only the codes "0" and "1" are accepted, and both copy field 1 as the message; any other
		// code throws.
		if (!STR_FAILED_0.equals(strResultValue) && !STR_PWD_FAILED.equals(strResultValue)) {
			throw new ServiceException();
		} else {
			resultModel.setResultValue(strValue[0]);
			resultModel.setResultInfo(strValue[1]);
		}
			
		return resultModel;
	}
	
	/**
	 * 修改用户个人信息
	 * Update_User_Info_result（修改用户个人信息）
	 * @param result
	 * @return UserLoginModel
	 */
	private UserLoginModel updateUserInfo(String result)
			throws ServiceException {
		// Same reply layout and outcomes as userLogin: code "1" gives user fields 2 to 10, code
		// "2" a message, anything else a ServiceException.
		String strResultValue;
		UserLoginModel userLoginModel = new UserLoginModel();
		
		if (checkEmpty(result)) {
			throw new ServiceException();
		}
		String[] strValue = splitStr(result, KEY_VLINE);
		strResultValue = strValue[0];
		if (STR_SUCCESS.equals(strResultValue)) {
			ResultModel resultModel = new ResultModel();
			UserDetailModel userDetailModel = new UserDetailModel();
			
			resultModel.setResultValue(strValue[0]);
			resultModel.setResultInfo("");
			userLoginModel.setResult(resultModel);
			
			userDetailModel.setUserId(strValue[2]);
			userDetailModel.setUserName(strValue[3]);
			userDetailModel.setUserPwd(strValue[4]);
			userDetailModel.setCardType(strValue[5]);
			userDetailModel.setCardNo(strValue[6]);
			userDetailModel.setPhoneNo(strValue[7]);
			userDetailModel.setMemberNo(strValue[8]);
			userDetailModel.setEmail(strValue[9]);
			userDetailModel.setPassengerType(strValue[10]);
			userLoginModel.setUserDetail(userDetailModel);
		} else if (STR_FAILED.equals(strResultValue)) {
			ResultModel resultModel = new ResultModel();
			
			resultModel.setResultValue(strValue[0]);
			resultModel.setResultInfo(strValue[1]);
			userLoginModel.setResult(resultModel);
		} else {
			throw new ServiceException();
		}
			
		return userLoginModel;
	}
	
	
	/**
	 * 查询乘机人简化信息
	 * Query_Plane_User_Info_Result（查询乘机人简化信息）
	 * @param result
	 * @return List<PlaneUserInfoModel>
	 */
	private List<PlaneUserInfoModel> queryPlaneUserInfo(String result) {
		// Returns an empty list for a blank reply. Records are separated by ';' and fields by '|';
		// fields 0 to 6 are required.
		List<PlaneUserInfoModel> planeUserInfoModelList = new ArrayList<PlaneUserInfoModel>();
		if(!checkEmpty(result)){
			String[] strValue = splitStrIgnoreLast(result, KEY_SEMI);

			for (int i = 0; i < strValue.length; i++) {
				String[] planeUserInfoArray = splitStr(strValue[i], KEY_VLINE);
				PlaneUserInfoModel planeUserInfoModel = new PlaneUserInfoModel();
				planeUserInfoModel.setUserId(planeUserInfoArray[0]);
				planeUserInfoModel.setUserName(planeUserInfoArray[1]);
				planeUserInfoModel.setCardType(planeUserInfoArray[2]);
				planeUserInfoModel.setCardNo(planeUserInfoArray[3]);
				planeUserInfoModel.setMemberNo(planeUserInfoArray[4]);
				planeUserInfoModel.setPassengerType(planeUserInfoArray[5]);
				planeUserInfoModel.setChildBirthday(planeUserInfoArray[6]);
				try{
					// The catch of Exception also covers a missing field 7, not only text that is
					// not a number, so either case stores 0.
					planeUserInfoModel.setIschildToAudit(Integer.parseInt(planeUserInfoArray[7]));
				}catch (Exception e){
					planeUserInfoModel.setIschildToAudit(0);
				}
				
				planeUserInfoModelList.add(planeUserInfoModel);
			}
		}
			
		return planeUserInfoModelList;
	}
	
	/**
	 * 根据IDNO 查询乘机人列表
	 * Get_Plane_User_By_Id_Result（根据IDNO 查询乘机人列表）
	 * @param result
	 * @return PlaneUserInfoModel
	 */
	private PlaneUserInfoModel getPlaneUserById(String result) {
		// Parses only the first ';' record; returns null when the reply or that record is blank.
		PlaneUserInfoModel planeUserInfoModel = null;
		if(!checkEmpty(result)){
			String[] strValue = splitStrIgnoreLast(result, KEY_SEMI);
			if(!checkEmpty(strValue[0])){
				String[] planeUserInfoArray = splitStr(strValue[0], KEY_VLINE);
				planeUserInfoModel = new PlaneUserInfoModel();
				planeUserInfoModel.setUserId(planeUserInfoArray[0]);
				planeUserInfoModel.setUserName(planeUserInfoArray[1]);
				planeUserInfoModel.setCardType(planeUserInfoArray[2]);
				planeUserInfoModel.setCardNo(planeUserInfoArray[3]);
				planeUserInfoModel.setMemberNo(planeUserInfoArray[4]);
				planeUserInfoModel.setPassengerType(planeUserInfoArray[5]);
				planeUserInfoModel.setChildBirthday(planeUserInfoArray[6]);
				try{
					planeUserInfoModel.setIschildToAudit(Integer.parseInt(planeUserInfoArray[7]));
				}catch (Exception e){
					planeUserInfoModel.setIschildToAudit(0);
				}
			}
		}
			
		return planeUserInfoModel;
	}
	
	/**
	 * 新加乘机人管理信息
	 * Add_Plane_User_Info_Result（通过代理人创建乘机人管理信息）
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel addPlaneUserInfo(String result)
			throws ServiceException {
		// Delegates to getResultModel: throws on a blank reply, else copies code and message.
		return getResultModel(result);
	}
	
	/**
	 * 修改乘机人管理信息
	 * Update_Plane_User_Info_Result（更新乘机人管理信息）
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel updatePlaneUserInfo(String result)
			throws ServiceException {
		// Delegates to getResultModel.
		return getResultModel(result);
	}
	
	/**
	 * 删除乘机人管理信息
	 * Delete_Plane_User_Info_Result（删除乘机人管理信息）
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel deletePlaneUserInfo(String result)
			throws ServiceException {
		// Delegates to getResultModel.
		return getResultModel(result);
	}
	
	/**
	 * 查询联系人管理信息
	 * Query_Contact_User_Info_Result(查询联系人管理信息)
	 * @param result
	 * @return List<ContactUserInfoModel>
	 */
	private List<ContactUserInfoModel> queryContactUserInfo(String result) {
		// Returns an empty list for a blank reply. Records are separated by ';' and each has four
		// pipe fields: ID, name, phone and default flag.
		List<ContactUserInfoModel> contactUserInfoList = new ArrayList<ContactUserInfoModel>();
		if(!checkEmpty(result)){
			String[] strValue = splitStrIgnoreLast(result, KEY_SEMI);

			for (int i = 0; i < strValue.length; i++) {
				String[] contactUserInfoArray = splitStr(strValue[i], KEY_VLINE);
				ContactUserInfoModel contactUserInfoModel = new ContactUserInfoModel();
				contactUserInfoModel.setUserId(contactUserInfoArray[0]);
				contactUserInfoModel.setUserName(contactUserInfoArray[1]);
				contactUserInfoModel.setPhoneNo(contactUserInfoArray[2]);
				contactUserInfoModel.setIsDefault(contactUserInfoArray[3]);
				contactUserInfoList.add(contactUserInfoModel);
			}
		}
			
		return contactUserInfoList;
	}
	
	/**
	 * 添加联系人管理信息
	 * Add_Contact_User_Info_Result（创建联系人管理信息）
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel addContactUserInfo(String result)
			throws ServiceException {
		// Delegates to getResultModel.
		return getResultModel(result);
	}
	
	/**
	 * 更新联系人管理信息
	 * Update_Contact_User_Info_Result（更新联系人管理信息）
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel updateContactUserInfo(String result)
			throws ServiceException {
		// Delegates to getResultModel.
		return getResultModel(result);
	}
	
	/**
	 * 删除联系人管理信息
	 * Delete_Contact_User_Info_Result（删除联系人管理信息）
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel deleteContactUserInfo(String result)
			throws ServiceException {
		// Delegates to getResultModel.
		return getResultModel(result);
	}
	
	/**
	 * 获取服务版本
	 * Get_Version_No_Result（取服务主版本号）
	 * @param result
	 * @return String
	 */
	private String getVersionNO(String result) throws ServiceException {
		// The reply is returned unchanged.
		return result;
	}
	
	/**
	 * 取服务详细内容版本号
	 * Get_Version_No_Result（取服务详细内容版本号）
	 * @param result
	 * @return String
	 */
	private String getVersionContent(String result) {
		// The reply is returned unchanged.
		return result;
	}
	
	
	/**
	 * 删除消息
	 * Del_info_Result
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel getDelInfoResult(String result)
			throws ServiceException {
		// Delegates to getResultModel.
		return getResultModel(result);
	}
	
	/**
	 * 查询关注航班号管理信息
	 * Query_Flight_No_Result(查询关注航班号管理信息)
	 * @param result
	 * @return List<FlightNoModel>
	 */
	private List<FlightNoModel> queryFlightNo(String result) {
		// Returns an empty list for a blank reply. Records are separated by ';' and each has five
		// pipe fields: ID, start city, start city name, target city and target city name.
		List<FlightNoModel> flightNoList = new ArrayList<FlightNoModel>();
		if(!checkEmpty(result)){
			String[] strValue = splitStrIgnoreLast(result, KEY_SEMI);

			for (int i = 0; i < strValue.length; i++) {
				String[] flightNoModelArray = splitStr(strValue[i], KEY_VLINE);
				FlightNoModel flightNoModel = new FlightNoModel();
				flightNoModel.setFlightId(flightNoModelArray[0]);
				flightNoModel.setStartCity(flightNoModelArray[1]);
				flightNoModel.setStartCityName(flightNoModelArray[2]);
				flightNoModel.setTargetCity(flightNoModelArray[3]);
				flightNoModel.setTargetCityName(flightNoModelArray[4]);
				flightNoList.add(flightNoModel);
			}
		}
			
		return flightNoList;
	}
	
	/**
	 * 消息
	 * getMessage_List_Result (消息)
	 * @param result
	 * @return List<MessageModel>
	 */
	private List<MessageModel> goMesssage(String result) {
		// Returns an empty list for a blank reply and null for a non-blank reply without '|'.
		List<MessageModel> list = null;
		List<MessageModel> flightNoList = new ArrayList<MessageModel>();
		if(!checkEmpty(result)){
			if(result == null || "".equals(result) || result.indexOf("|") < 0){
				return list ;
			}
			
			String[] strValue = splitStrIgnoreLast(result, KEY_VLINE);

			// The last segment is the page total, copied into every message; "7;hi|8;yo|2" gives
			// two messages on page total 2.
			for (int i = 0; i < strValue.length - 1; i++) {
				String[] array = splitStr(strValue[i], KEY_SEMI);
				// Parsing stops at the first row with fewer than two ';' fields, so later rows are
				// ignored.
				if(array.length < 2){
					break;
				}
				MessageModel  obj = new MessageModel();
				obj.setMsgid(array[0]);
				obj.setMsg(array[1]);
				obj.setPageToatal(Integer.parseInt(strValue[strValue.length - 1]));
				flightNoList.add(obj);
			}
		}
			
		list = flightNoList;
		
		return  list;
	}
	
	/**
	 * 添加关注航班号
	 * Add_Flight_No_Result（创建关注航班号管理信息）
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel addFlightNo(String result)
			throws ServiceException {
		
		// Throws ServiceException for a blank reply.
		ResultModel resultModel = new ResultModel();
		if (checkEmpty(result)) {
			throw new ServiceException();
		}
		String[] strValue = splitStr(result, KEY_VLINE);
		String strResultValue = strValue[0];
		// Accepts the codes "0", "1", "2" and "3" and copies field 1 as the message; any other
		// code throws ServiceException.
		if (STR_FAILED_0.equals(strResultValue) || STR_SUCCESS.equals(strResultValue)
				|| STR_FAILED.equals(strResultValue) || STR_SUCCESS_3.equals(strResultValue)) {
			resultModel.setResultValue(strValue[0]);
			resultModel.setResultInfo(strValue[1]);
		} else {
			throw new ServiceException();
		}
			
		return resultModel;
	}
	
	/**
	 * 删除关注航班号
	 * Delete_Flight_No_Result（删除关注航班号管理信息）
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel deleteFlightNo(String result) throws ServiceException {
		return getResultModel(result);
	}
	
	/**
	 * 易付通Webview
	 * YeePay_Result
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel goYeePay(String result) throws ServiceException {
		// Throws ServiceException for a blank reply. Both branches copy fields 0 and 1, so a
		// one-field reply throws ArrayIndexOutOfBoundsException.
		ResultModel resultModel = new ResultModel();
		
		if (checkEmpty(result)) {
			throw new ServiceException();
		}
		String[] strValue = splitStr(result, KEY_VLINE);
		String strResultValue = strValue[0];
		if (STR_SUCCESS.equals(strResultValue)) {
			resultModel.setResultValue(strValue[0]);
			resultModel.setResultInfo(strValue[1]);
		} else {
			resultModel.setResultValue(strValue[0]);
			resultModel.setResultInfo(strValue[1]);
		}
		
		return resultModel;
	}
	
	/**
	 * 银行Webview
	 * Bank_Result
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel goBankWap(String result) throws ServiceException {
		// Throws ServiceException for a blank reply.
		ResultModel resultModel = new ResultModel();
		
		if (checkEmpty(result)) {
			throw new ServiceException();
		}
		String[] strValue = splitStr(result, KEY_VLINE);
		String strResultValue = strValue[0];
		// Field 0 equal to "-1" throws; otherwise the code is set to "1" and the whole raw reply,
		// separators included, becomes the info.
		if (STR_FLIGHT_TYPE_0.equals(strResultValue)) {
			throw new ServiceException();
		} else {
			resultModel.setResultValue("1");
			resultModel.setResultInfo(result);
		}
		
		return resultModel;
	}

	/**
	 * ResultModel
	 * ActionResult
	 * @param result
	 * @return ResultModel
	 */
	private ResultModel getResultModel(String result) throws ServiceException {
		// Throws ServiceException for a blank reply. Both branches store field 0 as the code and
		// field 1 as the message, so "1|ok" gives "1" and "ok", "1|" gives an empty message, and
		// "1" alone throws ArrayIndexOutOfBoundsException.
		ResultModel resultModel = new ResultModel();
		
		if (checkEmpty(result)) {
			throw new ServiceException();
		}
		String[] strValue = splitStr(result, KEY_VLINE);
		String strResultValue = strValue[0];
		if (STR_SUCCESS.equals(strResultValue) || STR_FAILED.equals(strResultValue)) {
			resultModel.setResultValue(strValue[0]);
			resultModel.setResultInfo(strValue[1]);
		} else {
			resultModel.setResultValue(strValue[0]);
			resultModel.setResultInfo(strValue[1]);
		}
		
		return resultModel;
	}
	
	
	/**
	 *  ResultSeatModel
	 * ActionResult
	 * @param result
	 * @return ResultSeatModel
	 */
	private ResultSeatModel getResultSeatModel(String result) throws ServiceException {
		// Throws ServiceException for a blank reply. Fields are comma-separated.
		boolean b = false;
		ResultSeatModel rs = new ResultSeatModel();
		
		if (checkEmpty(result)) {
			throw new ServiceException();
		}
		String[] strValue = splitStr(result, KEY_COMMA);
		// Success only when field 0 is exactly "true", case included: "true,12A" gives success
		// with seat "12A", while "TRUE" or "false" give false. The seat defaults to "".
		rs.setSuccess(strValue[0].equals("true")?true:b);
		rs.setSeatStr(strValue.length>1?strValue[1]:"");
		
		return rs;
	}
	
	/**
	 *  OrderSeatInfoModel
	 * ActionResult
	 * @param result
	 * @return OrderSeatInfoModel
	 */
	private OrderSeatInfoModel getOrderSeatInfoModel(String result) throws ServiceException {
		// Throws ServiceException for a blank reply. Up to four pipe fields are read: update
		// count, seat status, seat number and mobile, each defaulting to "".
		OrderSeatInfoModel rs = new OrderSeatInfoModel();
		
		if (checkEmpty(result)) {
			throw new ServiceException();
		}
		String[] strValue = splitStr(result, KEY_VLINE);
		rs.setUpdateCount(strValue.length>0?strValue[0]:"");
		rs.setSeatStatus(strValue.length>1?strValue[1]:"");
		rs.setSeatNo(strValue.length>2?strValue[2]:"");
		rs.setMobile(strValue.length>3?strValue[3]:"");
		
		return rs;
	}
	
	/**
	 *  所有OrderSeatInfoModel
	 * ActionResult
	 * @param result
	 * @return Group<OrderSeatInfoModel>
	 */
	private Group<OrderSeatInfoModel> getAllOrderSeatInfoModel(String result) throws ServiceException {
		// Returns null for a blank reply instead of throwing.
		Group<OrderSeatInfoModel> list = new Group<OrderSeatInfoModel>();
		
		if (checkEmpty(result)) {
			return null;
		}
		OrderSeatInfoModel m;
		String[] strValue = splitStr(result, KEY_VLINE);
		for(String s:strValue){
			// Empty segments are skipped, such as the one splitStr keeps for a trailing '|'. Each
			// entry has up to seven comma fields, each defaulting to "".
			if(s!=null&&!"".equals(s)){
				m = new OrderSeatInfoModel();
				String[] o = splitStr(s, KEY_COMMA);
				m.setTicketNo(o.length>0?o[0]:"");
				m.setStartCode(o.length>1?o[1]:"");
				m.setTargetCode(o.length>2?o[2]:"");
				m.setUpdateCount(o.length>3?o[3]:"");
				m.setSeatStatus(o.length>4?o[4]:"");
				m.setSeatNo(o.length>5?o[5]:"");
				m.setMobile(o.length>6?o[6]:"");
				list.add(m);
			}
		}
		
		return list;
	}
	
	/**
	 *获取软件版本更新
	 * UpdateModel
	 * @param result
	 * @return UpdateModel 对象
	 */
	private UpdateModel getUpdateModel(String result) throws ServiceException {
		// Throws ServiceException for a blank reply. Code, info and download address are fields 0
		// to 2, so fewer than three fields throws ArrayIndexOutOfBoundsException.
		UpdateModel resultModel = new UpdateModel();
		
		if (checkEmpty(result)) {
			throw new ServiceException();
		}
		String[] strValue = splitStr(result, KEY_VLINE);
		
		resultModel.setResultValue(strValue[0]);
		resultModel.setResultInfo(strValue[1]);
		resultModel.setUrl(strValue[2]);

		return resultModel;
	}
	
	/*************************************************************/
	/**************************以下是私有方法***********************/
	/*************************************************************/
	
	/**
	 * 字符串解析重载方法（碰到结束符号返回数组中有空值）
	 * 
	 * @param str
	 *            源字符串
	 * @param key
	 *            分隔符号
	 */
	private String[] splitStr(String str, String key) {
		// Unlike a plain String.split, keeps a trailing empty field when the string ends in the
		// separator.
		String[] resultArray;

		// ----end--对字符串数组末尾解析“；”的情况作一次判断--------//
		char c1 = str.charAt(str.length() - 1);
		char c2 = key.charAt(key.length() - 1);
		// For "a|b|" with key "\\|", the string becomes "a|b| ", splits into "a", "b" and " ", and
		// the last element becomes "", giving three fields where String.split would give two.
		// Inner empty fields such as in "a||" also survive because the added space is no longer
		// trailing empty.
		if (c1 == c2) {
			str += STR_SPACE;
			resultArray = str.split(key);
			resultArray[resultArray.length - 1] = "";
		} else {
			resultArray = str.split(key);
		}
		// ----end--对字符串数组末尾解析“；”的情况作一次判断--------//

		return replaceNulltoEmpty(resultArray);
	}

	/**
	 * 字符串解析重载方法（碰到结束符号返回数组中不包含空值）
	 * 
	 * @param str
	 *            源字符串
	 * @param key
	 *            分隔符号
	 */
	private String[] splitStrIgnoreLast(String str, String key) {
		// Uses String.split directly, which drops trailing empty strings: "a|b||" gives "a" and
		// "b", leading empty fields are kept, and "||" gives an empty array.
		String[] resultArray = str.split(key);

		return replaceNulltoEmpty(resultArray);
	}
	
	/**
	 * 数组字符串中“null”转化为""
	 * 
	 * @param array
	 *            源字符串
	 */
	private String[] replaceNulltoEmpty(String[] array){
		// Builds a new array, so the input array is not changed.
		String[] result = new String[array.length];
		
		for (int i = 0; i < array.length; i++) {
			result[i] = STR_NULL.equals(array[i]) ? "" : array[i];
		}
		
		return result;
	}
	
	/**
	 * 判断字符串是否为空或者只含空白
	 * 
	 * @param param
	 *            源字符串
	 */
	private boolean checkEmpty(String param){
		// True for "" and for whitespace-only text; a null argument reaches trim and throws
		// NullPointerException.
		boolean result = false;
		
		if( "".equals(param) || param.trim().length() == 0 ){
			result = true;
		}
		
		return result;
	}
	
	/**
	 * 整理剩余座位信息
	 */
	private String formatSeatCount(String param){
		// Examples: " >9 " trims to ">9", contains ">" and becomes the "剩余" prefix plus ">9"; "5"
		// gets the "仅剩" prefix; "" or "无" become "0" and get the "仅剩" prefix.
		StringBuilder sbResult = new StringBuilder();
		String strKey;
		
		strKey = param.trim();
		strKey = ( "".equals(strKey) || STR_FORMAT_NO.equals(strKey) ) ? "0" : strKey;
		
		if( strKey.contains(STR_BIGGER_THAN) ){
			sbResult.append(STR_FORMAT_LEFT);
		} else{
			sbResult.append(STR_FORMAT_NOLY_LEFT);
		}
		
		sbResult.append(strKey);
		
		return sbResult.toString();
	}
	
	/**
	 * 截取指定数值，无指定数值就返回元始的字符
	 */
	private String getSubStrByKey(String param, String key){
		// Cuts at the first occurrence of key; "A|B;C;D" gives "A|B", and text without key is
		// returned as it is.
		String result = param;
		
		int index = param.indexOf(key);
		if(index >= 0){
			result = param.substring(0, param.indexOf(key));
		}
		
		return result;
	}
	
	/**
	 * 截取指定数值，无指定数值就返回元始的字符
	 */
	private String getFlightInfoByKey(String param, String key){
		// Cuts at the last occurrence of key, so "A;B;" gives "A;B" and inner separators stay;
		// text without key is returned as it is.
		String result = param;
		
		int index = param.lastIndexOf(key);
		if(index >= 0){
			result = param.substring(0, param.lastIndexOf(key));
		}
		
		return result;
	}
}
