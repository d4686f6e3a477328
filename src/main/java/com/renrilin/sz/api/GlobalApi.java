/*
 * Gives the app's screens one object through which to fetch flight, order, seat, passenger,
 * contact, payment and message data. Almost every method passes its arguments unchanged to the
 * instance returned by ServiceCtrl2.getInstance_2() and returns that result, letting
 * ServiceException reach the caller untouched. Methods that get a java.util.List back wrap it in a
 * Group, and cancelOrder wraps a bare string in a ResultModel. The list builders near the end work
 * differently. They fetch a delimited text blob with getVersionContent under a VersionManagement
 * key and split it into model objects locally. Callers reach the class through getInstance, which
 * builds one instance on first use and returns it from then on.
 */
package com.renrilin.sz.api;

import com.renrilin.sz.data.PNRData;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.model.BankTypeModel;
import com.renrilin.sz.model.BargainListModel;
import com.renrilin.sz.model.CityModel;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.FlightLandModel;
import com.renrilin.sz.model.FlightListModel;
import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.model.MessageModel;
import com.renrilin.sz.model.OrderDetailModel;
import com.renrilin.sz.model.OrderListModel;
import com.renrilin.sz.model.OrderSeatInfoModel;
import com.renrilin.sz.model.OrderSeatModel;
import com.renrilin.sz.model.PayTypeModel;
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
import com.renrilin.sz.service.ServiceCtrl2;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.common.VersionManagement;
import com.fenvavik.api.http.StApi;
import com.fenvavik.types.Group;

import java.util.List;

/**
 * Extends StApi, and the constructor configures the inherited parts, but every request method
 * below goes through ServiceCtrl2 rather than through inherited members.
 */
public class GlobalApi extends StApi {

    public static final String APP_API_DOMAIN = "http://api.airline.example:19835/v1/index.php";

    public static final String URL_API_UPDATE = "/base/update";
    public static final String URL_API_FEEDBACK = "/base/feedback";

    /**
     * Holds the instance handed out by getInstance; it stays null until the first call.
     */
    static GlobalApi self;

    /**
     * Passes the domain constant and "v1" up to StApi, then replaces the inherited baseParse with
     * a JsonParse. Java requires the super call to run first, so the parser assignment can only
     * come after it.
     */
    public GlobalApi() {
        super(APP_API_DOMAIN, "v1");
        baseParse = new JsonParse();
    }

    /**
     * Creates the instance on the first call and caches it in self, so every later call returns
     * that same object. The constructor is public, so objects made with new are separate instances
     * and are never stored here.
     */
    public static GlobalApi getInstance() {
        if (self == null) {
            self = new GlobalApi();
        }
        return self;
    }

    /**
     * Arguments reach ServiceCtrl2 in the same order, including the parameter spelled fightNo;
     * nothing is validated or defaulted in this class.
     */
    public FlightListModel getFlightMyConcernList(String flightDate,
            String fightNo, String devicenumber, String concernType)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().getFlightMyConcernList(flightDate,
                fightNo, devicenumber, concernType);

    }

    public FlightListModel getFlightList(String flightDate, String orgCity,
            String dstCity, String devicenumber) throws ServiceException {
        return ServiceCtrl2.getInstance_2().getFlightList(flightDate, orgCity,
                dstCity, devicenumber);
    }

    /**
     * Returns ServiceCtrl2's StatusModel directly. sHcType and both dates travel as plain strings
     * with no format check here.
     */
    public StatusModel getAv(String sHcType, String orgCity, String dstCity,
            String goDate, String backDate) throws ServiceException {
        return ServiceCtrl2.getInstance_2().getAv(sHcType,
                orgCity, dstCity, goDate, backDate);
    }

    public TicketNumberModel getDetr(String ticketNo) throws ServiceException {
        return ServiceCtrl2.getInstance_2().getDetr(
                ticketNo);
    }

    public SubmitOrderModel submitOrder(PNRData param) throws ServiceException {
        return ServiceCtrl2.getInstance_2().submitOrder(param);
    }

    public ReturnTicketModel returnTicket(String ticketNo, String orderNo,
            String logonName) throws ServiceException {
        return ServiceCtrl2.getInstance_2().returnTicket(ticketNo, orderNo,
                logonName);
    }

    /**
     * Turns the List from ServiceCtrl2 into a Group, so callers get the same container type as the
     * other list queries. All six filters are forwarded untouched, so an empty or null filter is
     * left for ServiceCtrl2 to handle.
     */
    public Group<OrderListModel> getOrderList(String phoneNo, String startDate,
            String endDate, String payStatus, String userId, String idNumber)
            throws ServiceException {
        List<OrderListModel> ls = ServiceCtrl2.getInstance_2().getOrderList(
                phoneNo, startDate, endDate, payStatus, userId, idNumber);
        Group<OrderListModel> g = new Group<OrderListModel>(ls);
        return g;
    }

    /**
     * ServiceCtrl2 returns a plain string here rather than a model. The method therefore builds a
     * fresh ResultModel and stores that string as its result value; no other field of the
     * ResultModel is set.
     */
    public ResultModel cancelOrder(String orderNo) throws ServiceException {
        String str = ServiceCtrl2.getInstance_2().cancelOrder(orderNo);
        ResultModel obj = new ResultModel();
        obj.setResultValue(str);
        return obj;
    }

    public BargainListModel getTJInfo(String orgCityCn, String data_start,
            String data_end) throws ServiceException {
        return ServiceCtrl2.getInstance_2().getTJInfo(orgCityCn, data_start,
                data_end);
    }

    public OrderDetailModel getOrderDetail(String orderNo, String userID)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().getOrderDetail(orderNo, userID);
    }

    /**
     * Returns ServiceCtrl2's raw string without parsing it; paras must already be assembled by the
     * caller.
     */
    public String getFlightNoCanBookSeat(String paras) throws ServiceException {
        return ServiceCtrl2.getInstance_2().getFlightNoCanBookSeat(paras);
    }

    public FlightLandModel netBookReady(String name, String certificateType,
            String idNumber, String selectedCityCode, String selectedCityCN)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().netBookReady(name, certificateType,
                idNumber, selectedCityCode, selectedCityCN);
    }

    public OrderSeatModel showOrderSeat(String globalString)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().showOrderSeat(globalString);
    }

    /**
     * The seat operations that take a String[] hand the array itself to ServiceCtrl2. Its length
     * and element order are agreed between the caller and ServiceCtrl2 and are not checked here.
     */
    public OrderSeatModel querySeatMap(String[] globalString)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().querySeatMap(globalString);
    }

    public ResultSeatModel bookSeat(String[] globalString)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().bookSeat(
                globalString);
    }

    public ResultSeatModel checkInitialization(String[] globalString)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2()
                .checkInitialization(globalString);
    }

    public OrderSeatInfoModel searchSeatInfo(String globalString)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().searchSeatInfo(globalString);
    }

    /**
     * Unlike the list queries that wrap a List, ServiceCtrl2 already returns a Group here, and it
     * is passed back as is.
     */
    public Group<OrderSeatInfoModel> searchAllSeatInfo(String globalString)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().searchAllSeatInfo(globalString);
    }

    public ResultSeatModel cancelASRSeat(String[] globalString)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().cancelASRSeat(globalString);
    }

    /**
     * Also receives a ready-made Group from ServiceCtrl2, so no wrapping step is needed.
     */
    public Group<FlightLandModel> querySeatInfo(String[] s)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().querySeatInfo(s);
    }

    /**
     * The ten strings are forwarded by position. Swapping two adjacent arguments still compiles
     * but sends the wrong values.
     */
    public SeatCardInfoModel showSeatCardInfo(String ticketTourStr,
            String certificat, String strCardID, String bsiStr,
            String telephone, String selectedSeat, String starCityCode,
            String tourClass, String starCityCN, String memberNo)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().showSeatCardInfo(ticketTourStr,
                certificat, strCardID, bsiStr, telephone, selectedSeat,
                starCityCode, tourClass, starCityCN, memberNo);
    }

    public String getSeatMapOn(String seatFlag, String position,
            String globalString) throws ServiceException {
        return ServiceCtrl2.getInstance_2().getSeatMapOn(seatFlag, position,
                globalString);
    }

    /**
     * Takes the same five arguments in the same order as netBookReady, but routes them to a
     * different ServiceCtrl2 operation.
     */
    public FlightLandModel printCardListForCKI(String name,
            String certificateType, String idNumber, String selectedCityCode,
            String selectedCityCN) throws ServiceException {
        return ServiceCtrl2.getInstance_2().printCardListForCKI(name,
                certificateType, idNumber, selectedCityCode, selectedCityCN);
    }

    /**
     * Returns ServiceCtrl2's raw string result without wrapping it in a ResultModel.
     */
    public String cancelSeat(String idNumber, String selectedCityCode,
            String selectedCityCN, String phone) throws ServiceException {
        return ServiceCtrl2.getInstance_2().cancelSeat(idNumber,
                selectedCityCode, selectedCityCN, phone);
    }

    /**
     * Looks places up by city name; the overload below takes coordinates instead. Both wrap the
     * returned List in a Group.
     */
    public Group<SellPlaceModel> getSellPlace(String cityName)
            throws ServiceException {
        List<SellPlaceModel> ls = ServiceCtrl2.getInstance_2().getSellPlace(
                cityName);
        Group<SellPlaceModel> g = new Group<SellPlaceModel>(ls);
        return g;
    }

    /**
     * Takes coordinates as strings in longitude-then-latitude order, which is the order
     * ServiceCtrl2 receives them in.
     */
    public Group<SellPlaceModel> getSellPlace(String longitude, String latitude)
            throws ServiceException {
        List<SellPlaceModel> ls = ServiceCtrl2.getInstance_2().getSellPlace(
                longitude, latitude);
        Group<SellPlaceModel> g = new Group<SellPlaceModel>(ls);
        return g;
    }
    /**
     * Page index and size are boxed Integers passed through as given, so a null reaches
     * ServiceCtrl2 unchanged.
     */
    public Group<SellNewsModel> getSellNews(String type,Integer pageIndex,Integer pageSize)throws ServiceException {
    	List<SellNewsModel> ls = ServiceCtrl2.getInstance_2().getSellNews(type, pageIndex, pageSize);
    	Group<SellNewsModel> g= new Group<SellNewsModel>(ls);
    	return g;
    }
    /**
     * Sends phoneNo and password exactly as received; this class does not transform either value.
     */
    public UserLoginModel userLogin(String phoneNo, String password)
            throws ServiceException {

        return ServiceCtrl2.getInstance_2().userLogin(phoneNo, password);
    }

    public UserLoginModel userRegist(String userName, String cardType,
            String cardNo, String phoneNo, String memberNo, String email,
            String userPwd, String isValdateCode) throws ServiceException {
        return ServiceCtrl2.getInstance_2().userRegist(userName, cardType,
                cardNo, phoneNo, memberNo, email, userPwd, isValdateCode);
    }

    public ResultModel retrievingPwd(String telNo, String cardNo)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().retrievingPwd(telNo, cardNo);
    }

    public ResultModel getCaptchaAndSendMsg(String phoneNo)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().getCaptchaAndSendMsg(phoneNo);
    }

    public ResultModel checkLoginName(String phoneNo) throws ServiceException {
        return ServiceCtrl2.getInstance_2().checkLoginName(phoneNo);
    }

    /**
     * Forwards both the current userPwd and newUserPwd; this class neither compares nor checks
     * them.
     */
    public UserLoginModel updateUserInfo(String userId, String userName,
            String cardType, String cardNo, String phoneNo, String memberNo,
            String email, String userPwd, String newUserPwd)
            throws ServiceException {

        return ServiceCtrl2.getInstance_2().updateUserInfo(userId, userName,
                cardType, cardNo, phoneNo, memberNo, email, userPwd, newUserPwd);
    }

    /**
     * Wraps the passenger List in a Group, in the same way as the other list queries.
     */
    public Group<PlaneUserInfoModel> queryPlaneUserInfo(String userId)
            throws ServiceException {

        List<PlaneUserInfoModel> ls = ServiceCtrl2.getInstance_2()
                .queryPlaneUserInfo(userId);
        Group<PlaneUserInfoModel> g = new Group<PlaneUserInfoModel>(ls);
        return g;
    }

    public PlaneUserInfoModel getPlaneUserById(String planeId)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().getPlaneUserById(planeId);
    }

    public ResultModel addPlaneUserInfo(String userId, String userName,
            String cardType, String cardNo, String memberNo,
            String passengerType, String childBirthday) throws ServiceException {

        return ServiceCtrl2.getInstance_2().addPlaneUserInfo(userId, userName,
                cardType, cardNo, memberNo, passengerType, childBirthday);
    }

    /**
     * Takes the same seven arguments in the same order as addPlaneUserInfo. Which record changes
     * is decided by ServiceCtrl2 from these values.
     */
    public ResultModel updatePlaneUserInfo(String userId, String userName,
            String cardType, String cardNo, String memberNo,
            String passengerType, String childBirthday) throws ServiceException {

        return ServiceCtrl2.getInstance_2().updatePlaneUserInfo(userId,
                userName, cardType, cardNo, memberNo, passengerType,
                childBirthday);
    }

    public ResultModel deletePlaneUserInfo(String userId)
            throws ServiceException {

        return ServiceCtrl2.getInstance_2().deletePlaneUserInfo(userId);
    }

    /**
     * Wraps the contact List in a Group, in the same way as the other list queries.
     */
    public Group<ContactUserInfoModel> queryContactUserInfo(String userId)
            throws ServiceException {

        List<ContactUserInfoModel> ls = ServiceCtrl2.getInstance_2()
                .queryContactUserInfo(userId);
        Group<ContactUserInfoModel> g = new Group<ContactUserInfoModel>(ls);
        return g;
    }

    public ResultModel addContactUserInfo(String userId, String userName,
            String phoneNo, String isdefault) throws ServiceException {

        return ServiceCtrl2.getInstance_2().addContactUserInfo(userId,
                userName, phoneNo, isdefault);
    }

    /**
     * Mirrors addContactUserInfo's parameters exactly; only the ServiceCtrl2 operation differs.
     */
    public ResultModel updateContactUserInfo(String userId, String userName,
            String phoneNo, String isdefault) throws ServiceException {

        return ServiceCtrl2.getInstance_2().updateContactUserInfo(userId,
                userName, phoneNo, isdefault);
    }

    public ResultModel deleteContactUserInfo(String userId)
            throws ServiceException {

        return ServiceCtrl2.getInstance_2().deleteContactUserInfo(userId);
    }

    public String getVersionNO() throws ServiceException {
        return ServiceCtrl2.getInstance_2().getVersionNO();
    }

    /**
     * The list builders below use this single-argument form with a VersionManagement key. The
     * two-argument overload also sends clientVersion.
     */
    public String getVersionContent(String versionKey) throws ServiceException {
        return ServiceCtrl2.getInstance_2().getVersionContent(versionKey);
    }

    public String getVersionContent(String versionKey, String clientVersion)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().getVersionContent(versionKey,
                clientVersion);
    }

    public Group<FlightNoModel> queryFlightNo(String userId)
            throws ServiceException {

        List<FlightNoModel> ls = ServiceCtrl2.getInstance_2().queryFlightNo(
                userId);
        Group<FlightNoModel> g = new Group<FlightNoModel>(ls);
        return g;
    }

    /**
     * Takes userId first, while updateFlightNo takes flightNo in that position and deleteFlightNo
     * takes only flightId.
     */
    public ResultModel addFlightNo(String userId, String startCity,
            String startCityName, String targetCity, String targetCityName)
            throws ServiceException {

        return ServiceCtrl2.getInstance_2().addFlightNo(userId, startCity,
                startCityName, targetCity, targetCityName);
    }

    public ResultModel updateFlightNo(String flightNo, String startCity,
            String startCityName, String targetCity, String targetCityName)
            throws ServiceException {

        return ServiceCtrl2.getInstance_2().updateFlightNo(flightNo,
                startCity, startCityName, targetCity, targetCityName);
    }

    public ResultModel deleteFlightNo(String flightId) throws ServiceException {

        return ServiceCtrl2.getInstance_2().deleteFlightNo(flightId);
    }

    /**
     * goYeePay and paytft share one signature and both return ServiceCtrl2's ResultModel.
     * goBankWap instead takes an order number plus a bank code.
     */
    public ResultModel goYeePay(String orderInfo, String fromWhere)
            throws ServiceException {

        return ServiceCtrl2.getInstance_2().goYeePay(orderInfo, fromWhere);
    }

    public ResultModel paytft(String orderInfo, String fromWhere)
            throws ServiceException {

        return ServiceCtrl2.getInstance_2().paytft(orderInfo, fromWhere);
    }

    public ResultModel goBankWap(String orderNo, String fromWhere,
            String bankCode) throws ServiceException {

        return ServiceCtrl2.getInstance_2().goBankWap(orderNo, fromWhere,
                bankCode);
    }

    /**
     * Builds the airport Group locally from the blob stored under KEY_AIRPORT_LIST instead of
     * calling a dedicated service method.
     */
    public Group<AirPortModel> getAirPortList() throws ServiceException {
        // Starts empty, so an empty blob yields an empty Group rather than null.
        Group<AirPortModel> g = new Group<AirPortModel>();
        String content = getVersionContent(VersionManagement.KEY_AIRPORT_LIST);
        // Parsing is skipped entirely for an empty blob; otherwise records are separated by ';'.
        if (!"".equals(content)) {
            String[] contents = content.split(";");
            for (int i = 0; i < contents.length; i++) {
                // Appending "" yields the same text for a non-null element. trim then lets
                // whitespace-only records be dropped by the next check.
                String str = contents[i] + "";
                str = str.trim();
                if (!"".equals(str)) {
                    // The pipe sits in a character class because a bare | is regex alternation,
                    // which would split between every character.
                    String[] strAirPort = str.split("[|]");

                    AirPortModel obj = new AirPortModel();
                    // Each field is set only if present, so short records produce partly filled
                    // models, and index 3 is never read. Example: "7|N|C||Q" splits into five
                    // fields and sets cityid 7, name N, code C and quanPin Q. "7|N|C|D|" loses its
                    // trailing empty field to split, has length 4, and leaves quanPin unset.
                    if (strAirPort.length > 0)
                        obj.setCityid(strAirPort[0]);
                    if (strAirPort.length > 1)
                        obj.setName(strAirPort[1]);
                    if (strAirPort.length > 2)
                        obj.setCode(strAirPort[2]);
                    if (strAirPort.length > 4)
                        obj.setQuanPin(strAirPort[4]);
                    g.add(obj);

                }
            }
        }
        return g;
    }

    /**
     * Parses exactly like getAirPortList but reads the blob under KEY_FLICHECKIN_AIRPORT_LIST. If
     * the record layout changes, both methods must be changed together.
     */
    public Group<AirPortModel> getCheckInAirPortList() throws ServiceException {
        Group<AirPortModel> g = new Group<AirPortModel>();
        String content = getVersionContent(VersionManagement.KEY_FLICHECKIN_AIRPORT_LIST);
        if (!"".equals(content)) {
            String[] contents = content.split(";");
            for (int i = 0; i < contents.length; i++) {
                String str = contents[i] + "";
                str = str.trim();
                if (!"".equals(str)) {
                    String[] strAirPort = str.split("[|]");
                    AirPortModel obj = new AirPortModel();
                    if (strAirPort.length > 0)
                        obj.setCityid(strAirPort[0]);
                    if (strAirPort.length > 1)
                        obj.setName(strAirPort[1]);
                    if (strAirPort.length > 2)
                        obj.setCode(strAirPort[2]);
                    if (strAirPort.length > 4)
                        obj.setQuanPin(strAirPort[4]);
                    g.add(obj);
                }
            }
        }
        return g;
    }

    /**
     * Uses the same ';' and '|' layout as the airport lists, but reads fields 0 to 2 without
     * length checks.
     */
    public Group<CityModel> getCityList() throws ServiceException {
        Group<CityModel> g = new Group<CityModel>();
        String content = getVersionContent(VersionManagement.KEY_CITY_LIST);
        if (!"".equals(content)) {
            String[] contents = content.split(";");
            for (int i = 0; i < contents.length; i++) {
                String str = contents[i] + "";
                str = str.trim();
                if (!"".equals(str)) {
                    String[] strAirPort = str.split("[|]");
                    CityModel obj = new CityModel();
                    // A non-blank record with fewer than three fields throws
                    // ArrayIndexOutOfBoundsException here, which aborts the whole list instead of
                    // skipping that record.
                    obj.setCityid(strAirPort[0]);
                    obj.setName(strAirPort[1]);
                    obj.setCode(strAirPort[2]);
                    g.add(obj);
                }
            }
        }
        return g;
    }

    /**
     * Reverses the airport-list delimiters: records split on '|' and fields on ','. The pipe is
     * escaped because split takes a regex.
     */
    public Group<BankTypeModel> getBankList() throws ServiceException {
        Group<BankTypeModel> g = new Group<BankTypeModel>();
        String content = getVersionContent(VersionManagement.KEY_BANK_INFOS);
        if (!"".equals(content)) {
            String[] contents = content.split("\\|");
            for (int i = 0; i < contents.length; i++) {
                String str = contents[i] + "";
                str = str.trim();
                if (!"".equals(str)) {
                    String[] strAirPort = str.split(",");
                    // Keeps a record only if it has a fourth field equal to "1". The length test
                    // runs first, so short records are skipped instead of throwing. Example:
                    // "01,x,2,1|02,y,2,0|03,z" yields one model, with bank id 01 and pay type 2.
                    if (strAirPort.length > 3 && "1".equals(strAirPort[3])) {
                        BankTypeModel obj = new BankTypeModel();
                        obj.setBankId(strAirPort[0]);
                        obj.setBankName(strAirPort[1]);
                        obj.setBankPayType(strAirPort[2]);
                        g.add(obj);
                    }
                }
            }
        }
        return g;
    }

    public Group<PayTypeModel> getPayTypeList() throws ServiceException {
        Group<PayTypeModel> g = new Group<PayTypeModel>();
        String content = getVersionContent(VersionManagement.KEY_PAY_TYPE_INFOS);
        if (!"".equals(content)) {
            String[] contents = content.split("\\|");
            for (int i = 0; i < contents.length; i++) {
                String str = contents[i] + "";
                str = str.trim();
                if (!"".equals(str)) {
                    // Needs at least two comma fields per record; a record with a single field
                    // throws ArrayIndexOutOfBoundsException. Any fields after the second are
                    // ignored.
                    String[] strAirPort = str.split(",");
                    PayTypeModel obj = new PayTypeModel();
                    obj.setPayTypeId(strAirPort[0]);
                    obj.setPayTypeName(strAirPort[1]);
                    g.add(obj);
                }
            }
        }
        return g;
    }

    /**
     * Forwards the same date, flight and device values as getFlightMyConcernList, minus
     * concernType.
     */
    public FlightListModel GetFlightListByFlightNo(String flightdate,
            String fightNo, String devicenumber) throws ServiceException {
        return ServiceCtrl2.getInstance_2().GetFlightListByFlightNo(flightdate,
                fightNo, devicenumber);

    }

    public ResultModel addConcern(String flightdate, String fightNo,
            String concernType, String device_type, String device_number)
            throws ServiceException {
        return ServiceCtrl2.getInstance_2().addConcern(flightdate, fightNo,
                concernType, device_type, device_number);
    }

    /**
     * Omits concernType and device_type, which addConcern sends; the date, flight and device
     * number must match those used when the concern was added.
     */
    public ResultModel cancelConcern(String flightdate, String fightNo,
            String device_number) throws ServiceException {
        return ServiceCtrl2.getInstance_2().cancelConcern(flightdate, fightNo,
                device_number);
    }

    /**
     * Wraps the history List in a Group, in the same way as getOrderList.
     */
    public Group<OrderListModel> getOrderHistoryList(String phoneNo)
            throws ServiceException {
        List<OrderListModel> ls = ServiceCtrl2.getInstance_2()
                .getOrderHistoryList(phoneNo);
        Group<OrderListModel> g = new Group<OrderListModel>(ls);
        return g;
    }

    public ResultModel addOrderInfo(String flightdate, String fightNo,
            String orderType, String userid, String device_number,
            String device_type) throws ServiceException {
        return ServiceCtrl2.getInstance_2().addOrderInfo(flightdate, fightNo,
                orderType, userid, device_number, device_type);
    }

    /**
     * page and pageCount are boxed and forwarded as given, and isIndex is passed as a string. The
     * resulting List is wrapped in a Group.
     */
    public Group<MessageModel> getInfo(String userid, String device_number,
            Integer page, Integer pageCount, String isIndex)
            throws ServiceException {
        List<MessageModel> ls = ServiceCtrl2.getInstance_2().getInfo(userid,
                device_number, page, pageCount, isIndex);
        Group<MessageModel> g = new Group<MessageModel>(ls);
        return g;
    }

    public ResultModel delInfo(String infoId) throws ServiceException {
        return ServiceCtrl2.getInstance_2().delInfo(infoId);
    }

    /**
     * 软件更新
     * 
     * @param versionNO
     * @return
     * @throws ServiceException
     */
    public UpdateModel getSoftwareUpdate(String versionNO)
            throws ServiceException {
        // Passes the caller's version number to ServiceCtrl2, which builds the returned
        // UpdateModel.
        return ServiceCtrl2.getInstance_2().getSoftwareUpdate(versionNO);
    }

    public ResultModel queryPlaneUserIsExist(String userId, String certType,
            String certNo) throws ServiceException {
        return ServiceCtrl2.getInstance_2().queryPlaneUserIsExist(userId,
                certType, certNo);
    }
}
