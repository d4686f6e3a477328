/*
 * Asynchronous query of mileage redemption tickets through a lazily created singleton controller.
 * queryMileage checks two required fields, fills a query condition VO with all five filters and
 * sends it through AsyncClient. The callback passes the redemption list on when the result code is
 * "0" and sends every other outcome through Tools.failureCallback.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.mileage.MileageRedemptionWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.mileage.mileageRedemptionVO;
import com.neusoft.szair.model.mileage.queryMileage;
import com.neusoft.szair.model.mileage.queryMileageConditionVO;
import com.neusoft.szair.model.mileage.queryMileageResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.List;

public class MileageRedemptionCtrl extends BaseCtrl {

	/**
	 * The JVM initializes this holder on the first getInstance call, which gives one lazily
	 * created instance.
	 */
	private static class MileageRedemptionCtrlHolder {
		public static MileageRedemptionCtrl instance = new MileageRedemptionCtrl();
	}

	private MileageRedemptionCtrl() {
	}

	/**
	 * 获取类
	 */
	public static MileageRedemptionCtrl getInstance() {
		return MileageRedemptionCtrlHolder.instance;
	}

	/**
	 * 兑换里程机票查询
	 * 
	 * @param orgCity
	 *            起始城市（非必填）
	 * @param dstCity
	 *            目的城市（非必填）
	 * @param hcType
	 *            客票类型标识 票面价高端客票：H、普通客票：C
	 * @param classType
	 *            舱位查询
	 * @param mileage
	 *            里程
	 * @param callback
	 *            异步回调
	 * @return 请求线程ID
	 */
	public String queryMileage(String orgCity, String dstCity, String hcType,
			String classType, String mileage,
			final ResponseCallback<List<mileageRedemptionVO>> callback) {

		String thread = getThreadId();

		// Ticket type and class type are required. Origin city, destination city and mileage are
		// optional and are copied into the condition even when null.
		if (Tools.isEmpty(hcType, callback)) {
			return thread;
		}

		if (Tools.isEmpty(classType, callback)) {
			return thread;
		}

		MileageRedemptionWebServiceImplServiceSoapBinding binding = new MileageRedemptionWebServiceImplServiceSoapBinding(
				SOAPConstants.URL_MILEAGE_REDEMPTION);

		final queryMileage queryntime_param = new queryMileage();

		queryntime_param._QUERY_MILEAGE_CONDITION = new queryMileageConditionVO();
		queryntime_param._QUERY_MILEAGE_CONDITION._CLASS_TYPE = classType;
		queryntime_param._QUERY_MILEAGE_CONDITION._ORG_CITY = orgCity;
		queryntime_param._QUERY_MILEAGE_CONDITION._DST_CITY = dstCity;
		queryntime_param._QUERY_MILEAGE_CONDITION._HC_TYPE = hcType;
		queryntime_param._QUERY_MILEAGE_CONDITION._MILEAGE = mileage;

		AsyncClient.sendRequest(thread, binding, "queryMileage",
				new Object[] { queryntime_param },
				new AsyncCallback<queryMileageResponse>() {

					@Override
					public void onProcess(queryMileageResponse response) {

						if (response.getexception() == null) {

							try {
								// A response with no result object fails with a SOAPException
								// built from an empty code and message, since there is no server
								// code to report.
								if (response._QUERY_MILEAGE_RESULT == null) {
									SOAPException e = new SOAPException("", "");
									Tools.failureCallback(e, callback);

								} else if ("0".equals(
										response._QUERY_MILEAGE_RESULT._CODE)) {
									// 处理结果正确
									callback.onSuccess(
											response._QUERY_MILEAGE_RESULT._MILEAGE_REDEMPTION);

								} else {
									// 处理结果错误
									SOAPException e = new SOAPException(
											response._QUERY_MILEAGE_RESULT._CODE,
											response._QUERY_MILEAGE_RESULT._MESSAGE);
									// Server-reported error codes go through Tools.failureCallback
									// here, not callback.onFailure directly as in the frequent
									// flyer controller.
									Tools.failureCallback(e, callback);

								}
							} catch (Exception ex) {
								// Catches runtime errors raised while reading the result and
								// reports them the same way.
								Tools.failureCallback(ex, callback);
							}
						} else {
							Tools.failureCallback(response.getexception(),
									callback);
						}
					}
				});
		return thread;
	}
}
