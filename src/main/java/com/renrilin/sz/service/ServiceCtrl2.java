/*
 * Wraps a SOAP web service: each public method names one operation and its parameters, call builds
 * and posts the envelope through invoke, and ModelCtrl.getServiceModel turns the text of the first
 * return element into the model object that the method casts. One instance is created eagerly and
 * has no fields that change between calls. Every failure, from building the XML to HTTP errors and
 * SOAP faults, reaches callers as ServiceException.
 */
package com.renrilin.sz.service;

import android.util.Xml;

import com.google.gson.Gson;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.renrilin.sz.data.PNRData;
import com.renrilin.sz.model.BargainListModel;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.FlightLandModel;
import com.renrilin.sz.model.FlightListModel;
import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.model.MessageModel;
import com.renrilin.sz.model.OrderDetailModel;
import com.renrilin.sz.model.OrderListModel;
import com.renrilin.sz.model.OrderSeatInfoModel;
import com.renrilin.sz.model.OrderSeatModel;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.ResultSeatModel;
import com.renrilin.sz.model.ReturnTicketModel;
import com.renrilin.sz.model.SeatCardInfoModel;
import com.renrilin.sz.model.SellNewsModel;
import com.renrilin.sz.model.SellPlaceModel;
import com.renrilin.sz.model.StatusModel;
import com.renrilin.sz.model.SubmitOrderModel;
import com.renrilin.sz.model.TicketNumberModel;
import com.renrilin.sz.model.UpdateModel;
import com.renrilin.sz.model.UserLoginModel;
import com.fenvavik.types.Group;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Calls the old mobile web service: each operation is one SOAP request whose &lt;return&gt; text
 * ModelCtrl turns into the result object.
 */
public class ServiceCtrl2 {
	/**
	 * The host comes from SOAPConstants.WEB_HOST, and the path is fixed.
	 */
	static final String SERVICE_URL = "http://" + SOAPConstants.WEB_HOST
			+ "/mobileService/services/AppService";
	/**
	 * Namespace of the operation element, and the prefix of the SOAPAction header.
	 */
	static final String NAMESPACE = "http://carrier.example/mobile";
	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	/**
	 * In milliseconds, applied to the connect and to each read separately.
	 */
	static final int TIMEOUT = 30000;

	/**
	 * Created when the class loads, so getInstance_2 never returns null.
	 */
	private static ServiceCtrl2 m_instance = new ServiceCtrl2();

	public static ServiceCtrl2 getInstance_2() {
		return m_instance;
	}

	/**
	 * params are name, value pairs; a String[] value is sent as repeated elements.
	 */
	private Object call(String method, Object... params) throws ServiceException {
		// invoke runs first; ModelCtrl gets both the method name and the raw return text. The
		// caller's cast is checked only against the outer class, so a reply parsed into another
		// type fails as ClassCastException, not ServiceException.
		return ModelCtrl.getInstance().getServiceModel(method, invoke(method, params));
	}

	private String invoke(String method, Object[] params) throws ServiceException {
		HttpURLConnection conn = null;
		try {
			XmlSerializer s = Xml.newSerializer();
			StringWriter w = new StringWriter();
			s.setOutput(w);
			// Prefixes are declared before the first tag, so the envelope uses soap: and m:
			// instead of generated prefixes.
			s.startDocument("UTF-8", null);
			s.setPrefix("soap", SOAP_NS);
			s.setPrefix("m", NAMESPACE);
			s.startTag(SOAP_NS, "Envelope");
			s.startTag(SOAP_NS, "Body");
			s.startTag(NAMESPACE, method);
			// Steps by two over name, value pairs; an odd count makes params[i + 1] throw, and the
			// catch turns that into ServiceException.
			for (int i = 0; i < params.length; i += 2) {
				String name = (String) params[i];
				Object v = params[i + 1];
				// Example: "globalString", new String[]{"a","b"} gives two globalString elements;
				// an Integer 1 becomes "1", and null becomes an empty element.
				String[] values = v instanceof String[] ? (String[]) v
						: new String[] { v == null ? "" : String.valueOf(v) };
				for (String one : values) {
					// Parameter elements carry no namespace, unlike the operation element around
					// them.
					s.startTag("", name);
					s.text(one == null ? "" : one);
					s.endTag("", name);
				}
			}
			s.endTag(NAMESPACE, method);
			s.endTag(SOAP_NS, "Body");
			s.endTag(SOAP_NS, "Envelope");
			s.endDocument();
			// Encoded as UTF-8 to match both the XML declaration and the Content-Type header.
			byte[] body = w.toString().getBytes("UTF-8");

			conn = (HttpURLConnection) new URL(SERVICE_URL).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// The namespace and the operation joined by a slash, wrapped in quotes.
			conn.setRequestProperty("SOAPAction", "\"" + NAMESPACE + "/" + method + "\"");
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			int code = conn.getResponseCode();
			// Status 400 and above reads the error stream, because getInputStream throws for those
			// codes and a SOAP fault normally arrives with such a status.
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null) {
				throw new ServiceException("HTTP " + code);
			}
			XmlPullParser p = Xml.newPullParser();
			// Namespace processing makes getName return local names, so Fault and return match
			// whatever prefix the server uses.
			p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			p.setInput(in, "UTF-8");
			String fault = null;
			int ev;
			while ((ev = p.next()) != XmlPullParser.END_DOCUMENT) {
				if (ev != XmlPullParser.START_TAG) {
					continue;
				}
				// After Fault is seen, a later faultstring gives the message and any return
				// element is ignored.
				if ("Fault".equals(p.getName())) {
					fault = "";
				} else if (fault != null && "faultstring".equals(p.getName())) {
					fault = p.nextText();
				} else if (fault == null && "return".equals(p.getName())) {
					// The first return element wins, and its text, even if empty, goes to
					// ModelCtrl; the finally block still disconnects.
					return p.nextText();
				}
			}
			in.close();
			// A Fault without a faultstring gives a ServiceException with an empty message.
			if (fault != null) {
				throw new ServiceException(fault);
			}
			// An error status with neither a fault nor a return element still fails.
			if (code >= 400) {
				throw new ServiceException("HTTP " + code);
			}
			// A successful reply with no return element gives an empty string, which ModelCtrl
			// still receives.
			return "";
		} catch (ServiceException e) {
			// Rethrown as it is, so that it is not wrapped a second time by the catch below.
			throw e;
		} catch (Exception e) {
			// Other errors, such as IOException or XmlPullParserException, are wrapped with their
			// cause kept.
			throw new ServiceException(e.getMessage(), e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Element names go out exactly as written here, fightNo included, so renaming a string changes
	 * the request.
	 */
	public FlightListModel getFlightMyConcernList(String flightDate, String fightNo,
			String devicenumber, String concernType) throws ServiceException {
		return (FlightListModel) call("getMyConcern", "flightDate", flightDate, "fightNo",
				fightNo, "devicenumber", devicenumber, "concernType", concernType);
	}

	public FlightListModel getFlightList(String flightDate, String orgCity, String dstCity,
			String devicenumber) throws ServiceException {
		return (FlightListModel) call("getFlightList", "flightDate", flightDate, "orgCity",
				orgCity, "dstCity", dstCity, "devicenumber", devicenumber);
	}

	public FlightListModel GetFlightListByFlightNo(String flightdate, String fightNo,
			String devicenumber) throws ServiceException {
		return (FlightListModel) call("getFlightListByFlightNo", "flightdate", flightdate,
				"fightNo", fightNo, "devicenumber", devicenumber);
	}

	public StatusModel getAv(String sHcType, String orgCity, String dstCity, String goDate,
			String backDate) throws ServiceException {
		return (StatusModel) call("getav", "sHcType", sHcType, "orgCity", orgCity, "dstCity",
				dstCity, "goDate", goDate, "backDate", backDate);
	}

	public TicketNumberModel getDetr(String ticketNo) throws ServiceException {
		return (TicketNumberModel) call("getdetr", "ticketNo", ticketNo);
	}

	public SubmitOrderModel submitOrder(PNRData param) throws ServiceException {
		// The whole PNRData goes as one JSON string inside the order element. Gson writes every
		// non-transient field, so fields that have only setters still go out when they are
		// reachable from PNRData.
		return (SubmitOrderModel) call("submitOrder", "order", new Gson().toJson(param));
	}

	public ReturnTicketModel returnTicket(String ticketNo, String orderNo, String logonName)
			throws ServiceException {
		return (ReturnTicketModel) call("returnTicket", "ticketNo", ticketNo, "orderNo",
				orderNo, "logonName", logonName);
	}

	/**
	 * The List cast is unchecked: element types are not verified here, so a wrong element type
	 * fails only when an element is used.
	 */
	@SuppressWarnings("unchecked")
	public List<OrderListModel> getOrderList(String phoneNo, String startDate, String endDate,
			String payStatus, String userId, String idNumber) throws ServiceException {
		return (List<OrderListModel>) call("getOrderList", "phoneNo", phoneNo, "startDate",
				startDate, "endDate", endDate, "payStatus", payStatus, "userId", userId,
				"idNumber", idNumber);
	}

	@SuppressWarnings("unchecked")
	public List<OrderListModel> getOrderHistoryList(String phoneNo) throws ServiceException {
		return (List<OrderListModel>) call("getOrderHistoryList", "phoneNo", phoneNo);
	}

	public String cancelOrder(String orderNo) throws ServiceException {
		// Cast to String, so ModelCtrl must yield plain text for this operation or the call throws
		// ClassCastException.
		return (String) call("cancelOrder", "orderNo", orderNo);
	}

	public BargainListModel getTJInfo(String orgCityCn, String data_start, String data_end)
			throws ServiceException {
		return (BargainListModel) call("getTJInfo", "orgCityCn", orgCityCn, "data_start",
				data_start, "data_end", data_end);
	}

	public OrderDetailModel getOrderDetail(String orderNo, String userID)
			throws ServiceException {
		return (OrderDetailModel) call("getOrderDetail", "orderNo", orderNo, "userID", userID);
	}

	public String getFlightNoCanBookSeat(String paras) throws ServiceException {
		return (String) call("getFlightNoCanBookSeat", "paras", paras);
	}

	public FlightLandModel netBookReady(String name, String certificateType, String idNumber,
			String selectedCityCode, String selectedCityCN) throws ServiceException {
		return (FlightLandModel) call("netBookReady", "name", name, "certificateType",
				certificateType, "idNumber", idNumber, "selectedCityCode", selectedCityCode,
				"selectedCityCN", selectedCityCN);
	}

	public OrderSeatModel showOrderSeat(String globalString) throws ServiceException {
		return (OrderSeatModel) call("showOrderSeat", "globalString", globalString);
	}

	/**
	 * A String[] is sent as repeated globalString elements, while showOrderSeat sends a single
	 * one.
	 */
	public OrderSeatModel querySeatMap(String[] globalString) throws ServiceException {
		return (OrderSeatModel) call("querySeatMap", "globalString", globalString);
	}

	public ResultSeatModel bookSeat(String[] globalString) throws ServiceException {
		return (ResultSeatModel) call("bookSeat", "globalString", globalString);
	}

	public ResultSeatModel checkInitialization(String[] globalString) throws ServiceException {
		return (ResultSeatModel) call("checkInitialization", "globalString", globalString);
	}

	public OrderSeatInfoModel searchSeatInfo(String globalString) throws ServiceException {
		return (OrderSeatInfoModel) call("searchSeatInfo", "globalString", globalString);
	}

	@SuppressWarnings("unchecked")
	public Group<OrderSeatInfoModel> searchAllSeatInfo(String globalString)
			throws ServiceException {
		return (Group<OrderSeatInfoModel>) call("searchAllSeatInfo", "globalString",
				globalString);
	}

	public ResultSeatModel cancelASRSeat(String[] globalString) throws ServiceException {
		return (ResultSeatModel) call("cancelASRSeat", "globalString", globalString);
	}

	@SuppressWarnings("unchecked")
	public Group<FlightLandModel> querySeatInfo(String[] s) throws ServiceException {
		// The parameter is named s here, but the element is still called globalString.
		return (Group<FlightLandModel>) call("querySeatInfo", "globalString", s);
	}

	public SeatCardInfoModel showSeatCardInfo(String ticketTourStr, String certificat,
			String strCardID, String bsiStr, String telephone, String selectedSeat,
			String starCityCode, String tourClass, String starCityCN, String memberNo)
			throws ServiceException {
		return (SeatCardInfoModel) call("showSeatCardInfo", "ticketTourStr", ticketTourStr,
				"certificat", certificat, "strCardID", strCardID, "bsiStr", bsiStr, "telephone",
				telephone, "selectedSeat", selectedSeat, "starCityCode", starCityCode,
				"tourClass", tourClass, "starCityCN", starCityCN, "memberNo", memberNo);
	}

	public String getSeatMapOn(String seatFlag, String position, String globalString)
			throws ServiceException {
		return (String) call("getSeatMapOn", "seatFlag", seatFlag, "position", position,
				"globalString", globalString);
	}

	public FlightLandModel printCardListForCKI(String name, String certificateType,
			String idNumber, String selectedCityCode, String selectedCityCN)
			throws ServiceException {
		// The operation name starts with a capital P; it is sent with its case unchanged in both
		// the element and SOAPAction.
		return (FlightLandModel) call("PrintCardListForCKI", "name", name, "certificateType",
				certificateType, "idNumber", idNumber, "selectedCityCode", selectedCityCode,
				"selectedCityCN", selectedCityCN);
	}

	public String cancelSeat(String idNumber, String selectedCityCode, String selectedCityCN,
			String phone) throws ServiceException {
		return (String) call("cancelSeat", "idNumber", idNumber, "selectedCityCode",
				selectedCityCode, "selectedCityCN", selectedCityCN, "phone", phone);
	}

	@SuppressWarnings("unchecked")
	public List<SellPlaceModel> getSellPlace(String cityName) throws ServiceException {
		return (List<SellPlaceModel>) call("getSellPlace", "cityName", cityName);
	}

	@SuppressWarnings("unchecked")
	public List<SellPlaceModel> getSellPlace(String longitude, String latitude)
			throws ServiceException {
		return (List<SellPlaceModel>) call("getSellPlace", "longitude", longitude, "latitude",
				latitude);
	}

	@SuppressWarnings("unchecked")
	public List<SellNewsModel> getSellNews(String type, Integer pageIndex, Integer pageSize)
			throws ServiceException {
		// Integers go through String.valueOf, so pageIndex 2 becomes "2", and a null gives an
		// empty element.
		return (List<SellNewsModel>) call("getSellNews", "type", type, "pageIndex", pageIndex,
				"pageSize", pageSize);
	}

	public UserLoginModel userLogin(String phoneNo, String password) throws ServiceException {
		return (UserLoginModel) call("userLogin", "phoneNo", phoneNo, "password", password);
	}

	public UserLoginModel userRegist(String userName, String cardType, String cardNo,
			String phoneNo, String memberNo, String email, String userPwd,
			String isValdateCode) throws ServiceException {
		return (UserLoginModel) call("userRegist", "userName", userName, "cardType", cardType,
				"cardNo", cardNo, "phoneNo", phoneNo, "memberNo", memberNo, "email", email,
				"userPwd", userPwd, "isValdateCode", isValdateCode);
	}

	public ResultModel retrievingPwd(String telNo, String cardNo) throws ServiceException {
		return (ResultModel) call("retrievingPwd", "telNo", telNo, "cardNo", cardNo);
	}

	public ResultModel getCaptchaAndSendMsg(String phoneNo) throws ServiceException {
		return (ResultModel) call("getCaptchaAndSendMsg", "phoneNo", phoneNo);
	}

	public ResultModel checkLoginName(String phoneNo) throws ServiceException {
		return (ResultModel) call("checkLoginName", "phoneNo", phoneNo);
	}

	public UserLoginModel updateUserInfo(String userId, String userName, String cardType,
			String cardNo, String phoneNo, String memberNo, String email, String userPwd,
			String newUserPwd) throws ServiceException {
		return (UserLoginModel) call("updateUserInfo", "userId", userId, "userName", userName,
				"cardType", cardType, "cardNo", cardNo, "phoneNo", phoneNo, "memberNo",
				memberNo, "email", email, "userPwd", userPwd, "newUserPwd", newUserPwd);
	}

	@SuppressWarnings("unchecked")
	public List<PlaneUserInfoModel> queryPlaneUserInfo(String userId) throws ServiceException {
		return (List<PlaneUserInfoModel>) call("queryPlaneUserInfo", "userId", userId);
	}

	public PlaneUserInfoModel getPlaneUserById(String planeId) throws ServiceException {
		return (PlaneUserInfoModel) call("getPlaneUserById", "planeId", planeId);
	}

	public ResultModel addPlaneUserInfo(String userId, String userName, String cardType,
			String cardNo, String memberNo, String passengerType, String childBirthday)
			throws ServiceException {
		return (ResultModel) call("addPlaneUserInfo", "userId", userId, "userName", userName,
				"cardType", cardType, "cardNo", cardNo, "memberNo", memberNo, "passengerType",
				passengerType, "childBirthday", childBirthday);
	}

	public ResultModel updatePlaneUserInfo(String userId, String userName, String cardType,
			String cardNo, String memberNo, String passengerType, String childBirthday)
			throws ServiceException {
		return (ResultModel) call("updatePlaneUserInfo", "userId", userId, "userName",
				userName, "cardType", cardType, "cardNo", cardNo, "memberNo", memberNo,
				"passengerType", passengerType, "childBirthday", childBirthday);
	}

	public ResultModel deletePlaneUserInfo(String userId) throws ServiceException {
		return (ResultModel) call("deletePlaneUserInfo", "userId", userId);
	}

	public ResultModel queryPlaneUserIsExist(String userId, String certType, String certNo)
			throws ServiceException {
		return (ResultModel) call("queryPlaneUserIsExist", "userId", userId, "certType",
				certType, "certNo", certNo);
	}

	@SuppressWarnings("unchecked")
	public List<ContactUserInfoModel> queryContactUserInfo(String userId)
			throws ServiceException {
		return (List<ContactUserInfoModel>) call("queryContactUserInfo", "userId", userId);
	}

	public ResultModel addContactUserInfo(String userId, String userName, String phoneNo,
			String isdefault) throws ServiceException {
		return (ResultModel) call("addContactUserInfo", "userId", userId, "userName",
				userName, "phoneNo", phoneNo, "isdefault", isdefault);
	}

	public ResultModel updateContactUserInfo(String userId, String userName, String phoneNo,
			String isdefault) throws ServiceException {
		return (ResultModel) call("updateContactUserInfo", "userId", userId, "userName",
				userName, "phoneNo", phoneNo, "isdefault", isdefault);
	}

	public ResultModel deleteContactUserInfo(String userId) throws ServiceException {
		return (ResultModel) call("deleteContactUserInfo", "userId", userId);
	}

	public String getVersionNO() throws ServiceException {
		// With no parameters, the operation element is sent empty.
		return (String) call("getVersionNO");
	}

	public String getVersionContent(String versionKey) throws ServiceException {
		return (String) call("getVersionContent", "versionKey", versionKey);
	}

	public String getVersionContent(String versionKey, String clientVersion)
			throws ServiceException {
		return (String) call("getVersionContent", "versionKey", versionKey, "clientVersion",
				clientVersion);
	}

	@SuppressWarnings("unchecked")
	public List<FlightNoModel> queryFlightNo(String userId) throws ServiceException {
		return (List<FlightNoModel>) call("queryFlightNo", "userId", userId);
	}

	public ResultModel addFlightNo(String userId, String startCity, String startCityName,
			String targetCity, String targetCityName) throws ServiceException {
		return (ResultModel) call("addFlightNo", "userId", userId, "startCity", startCity,
				"startCityName", startCityName, "targetCity", targetCity, "targetCityName",
				targetCityName);
	}

	public ResultModel updateFlightNo(String flightNo, String startCity, String startCityName,
			String targetCity, String targetCityName) throws ServiceException {
		// The update names the route with a flightNo element, while deleteFlightNo sends flightId.
		return (ResultModel) call("updateFlightNo", "flightNo", flightNo, "startCity",
				startCity, "startCityName", startCityName, "targetCity", targetCity,
				"targetCityName", targetCityName);
	}

	public ResultModel deleteFlightNo(String flightId) throws ServiceException {
		return (ResultModel) call("deleteFlightNo", "flightId", flightId);
	}

	public ResultModel goYeePay(String orderInfo, String fromWhere) throws ServiceException {
		return (ResultModel) call("goYeePay", "orderInfo", orderInfo, "fromWhere", fromWhere);
	}

	public ResultModel paytft(String orderInfo, String fromWhere) throws ServiceException {
		return (ResultModel) call("paytft", "orderInfo", orderInfo, "fromWhere", fromWhere);
	}

	public ResultModel goBankWap(String orderNo, String fromWhere, String bankCode)
			throws ServiceException {
		// Only this pay call adds bankCode; the other two send orderInfo and fromWhere.
		return (ResultModel) call("goBankWap", "orderNo", orderNo, "fromWhere", fromWhere,
				"bankCode", bankCode);
	}

	public ResultModel addConcern(String flightdate, String fightNo, String concernType,
			String device_type, String device_number) throws ServiceException {
		return (ResultModel) call("addConcern", "flightdate", flightdate, "fightNo", fightNo,
				"concernType", concernType, "device_type", device_type, "device_number",
				device_number);
	}

	public ResultModel cancelConcern(String flightdate, String fightNo, String device_number)
			throws ServiceException {
		// The operation is canelConcern as written, which differs from the Java method name.
		return (ResultModel) call("canelConcern", "flightdate", flightdate, "fightNo", fightNo,
				"device_number", device_number);
	}

	public ResultModel addOrderInfo(String flightdate, String fightNo, String orderType,
			String userid, String device_number, String device_type) throws ServiceException {
		return (ResultModel) call("addOrderInfo", "flightdate", flightdate, "fightNo", fightNo,
				"orderType", orderType, "userid", userid, "device_number", device_number,
				"device_type", device_type);
	}

	@SuppressWarnings("unchecked")
	public List<MessageModel> getInfo(String userid, String device_number, Integer page,
			Integer pageCount, String isIndex) throws ServiceException {
		// page and pageCount are Integers sent as text, and a null gives an empty element.
		return (List<MessageModel>) call("getInfo", "userid", userid, "device_number",
				device_number, "page", page, "pageCount", pageCount, "isIndex", isIndex);
	}

	public ResultModel delInfo(String infoId) throws ServiceException {
		// The Java name delInfo maps to the deleteInfo operation.
		return (ResultModel) call("deleteInfo", "infoId", infoId);
	}

	public UpdateModel getSoftwareUpdate(String versionNO) throws ServiceException {
		return (UpdateModel) call("getSoftwareUpdate", "versionNO", versionNO);
	}
}
