/*
 * Wraps the Phoenix CRM frequent-flyer SOAP service for the client. Each public method checks its
 * arguments where it has checks, fills a request condition object, and sends it through
 * AsyncClient on a binding built for SOAPConstants.URL_MEMBER_PHOENIX. It then maps the reply onto
 * a ResponseCallback. Every reply is judged in the same order: an exception carried on the
 * response, then a missing result block, then the result's _OP_RESULT (and, for every call except
 * the login, _CODE) compared with "0". This class keeps no fields of its own, and each method
 * returns the thread id it handed to sendRequest, so calls can be made in any order through the
 * single instance from getInstance.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.member.CRMFrequentFlyerWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.member.addressVo;
import com.neusoft.szair.model.member.airMileageVO;
import com.neusoft.szair.model.member.alieneeVo;
import com.neusoft.szair.model.member.awardTicketVo;
import com.neusoft.szair.model.member.createAlienee;
import com.neusoft.szair.model.member.createAlieneeConditionVO;
import com.neusoft.szair.model.member.createAlieneeResponse;
import com.neusoft.szair.model.member.credentialVo;
import com.neusoft.szair.model.member.crmCreateMember;
import com.neusoft.szair.model.member.crmCreateMemberConditionVO;
import com.neusoft.szair.model.member.crmCreateMemberResponse;
import com.neusoft.szair.model.member.crmCreateMemberResultVO;
import com.neusoft.szair.model.member.crmLoginIdentify;
import com.neusoft.szair.model.member.crmLoginIdentifyConditionVO;
import com.neusoft.szair.model.member.crmLoginIdentifyResponse;
import com.neusoft.szair.model.member.crmLoginIdentifyResultVO;
import com.neusoft.szair.model.member.crmStatementVO;
import com.neusoft.szair.model.member.deleteAlienee;
import com.neusoft.szair.model.member.deleteAlieneeConditionVO;
import com.neusoft.szair.model.member.deleteAlieneeResponse;
import com.neusoft.szair.model.member.emailVo;
import com.neusoft.szair.model.member.memberExtInfoUpdWorkflow;
import com.neusoft.szair.model.member.memberExtInfoUpdWorkflowConditionVO;
import com.neusoft.szair.model.member.memberExtInfoUpdWorkflowResponse;
import com.neusoft.szair.model.member.mergeMember;
import com.neusoft.szair.model.member.mergeMemberConditionVO;
import com.neusoft.szair.model.member.mergeMemberResponse;
import com.neusoft.szair.model.member.mileageCorrectionVo;
import com.neusoft.szair.model.member.noAirMileageVO;
import com.neusoft.szair.model.member.nonAirRedemptionVo;
import com.neusoft.szair.model.member.phoneVo;
import com.neusoft.szair.model.member.queryAlienee;
import com.neusoft.szair.model.member.queryAlieneeConditionVO;
import com.neusoft.szair.model.member.queryAlieneeResponse;
import com.neusoft.szair.model.member.queryAwardTicket;
import com.neusoft.szair.model.member.queryAwardTicketConditionVO;
import com.neusoft.szair.model.member.queryAwardTicketResponse;
import com.neusoft.szair.model.member.queryAwardUpgrade;
import com.neusoft.szair.model.member.queryAwardUpgradeConditionVO;
import com.neusoft.szair.model.member.queryAwardUpgradeResponse;
import com.neusoft.szair.model.member.queryCorrectionRequest;
import com.neusoft.szair.model.member.queryCorrectionRequestConditionVO;
import com.neusoft.szair.model.member.queryCorrectionRequestResponse;
import com.neusoft.szair.model.member.queryFlightMileage;
import com.neusoft.szair.model.member.queryFlightMileageConditionVO;
import com.neusoft.szair.model.member.queryFlightMileageResponse;
import com.neusoft.szair.model.member.queryNonAirMileage;
import com.neusoft.szair.model.member.queryNonAirMileageConditionVO;
import com.neusoft.szair.model.member.queryNonAirMileageResponse;
import com.neusoft.szair.model.member.queryNonAirShop;
import com.neusoft.szair.model.member.queryNonAirShopConditionVO;
import com.neusoft.szair.model.member.queryNonAirShopResponse;
import com.neusoft.szair.model.member.queryStatementCycle;
import com.neusoft.szair.model.member.queryStatementCycleConditionVO;
import com.neusoft.szair.model.member.queryStatementCycleResponse;
import com.neusoft.szair.model.member.segmentMile;
import com.neusoft.szair.model.member.segmentMileConditionVO;
import com.neusoft.szair.model.member.segmentMileResponse;
import com.neusoft.szair.model.member.updateAlienee;
import com.neusoft.szair.model.member.updateAlieneeConditionVO;
import com.neusoft.szair.model.member.updateAlieneeResponse;
import com.neusoft.szair.model.member.updateMember;
import com.neusoft.szair.model.member.updateMemberConditionVO;
import com.neusoft.szair.model.member.updateMemberResponse;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.util.DateUtils;

import java.util.List;

/**
 * 凤凰CRM接口
 */
public class MemberPhoenixCtrl extends BaseCtrl {
    /**
     * Private, so getInstance is the only way to obtain the controller; nothing is set up here.
     */
    private MemberPhoenixCtrl() {
    }

    /**
     * Holder idiom: the nested class is initialized only when getInstance first reads instance,
     * and JVM class initialization runs once, so concurrent first callers all receive the same
     * object without explicit locking.
     */
    private static class MemberPhoenixCtrlHolder {
        public static MemberPhoenixCtrl instance = new MemberPhoenixCtrl();
    }

    /**
     * Returns the one shared controller; the first call triggers its creation through the holder
     * class.
     */
    public static MemberPhoenixCtrl getInstance() {
        return MemberPhoenixCtrlHolder.instance;
    }

    /**
     * 新增受益人
     *
     * @param userid
     * @param memberid
     * @param mAlieneeVo
     * @param callback
     * @return
     */
    public String createAlienee(String userid, String memberid, alieneeVo mAlieneeVo, final ResponseCallback<Void> callback) {
        // The id is fetched before validation, so it is returned even when a check fails and
        // nothing is sent; the same value is passed to sendRequest, tying the returned id to the
        // request issued under it.
        final String threadId = getThreadId();
        // Checks run left to right and short-circuit, so the first empty argument stops the
        // remaining checks. Each check is given the callback. If any check reports empty, the
        // whole block is skipped and no request is built or sent.
        if (!Tools.isEmpty(userid, callback)
                && !Tools.isEmpty(memberid, callback)
                && !Tools.isEmpty(mAlieneeVo, callback)) {
            // A fresh binding is created on every call against the Phoenix member URL; nothing is
            // cached between calls.
            CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
            createAlienee parameters = new createAlienee();
            parameters._CREATE_ALIENEE_CONDITION = new createAlieneeConditionVO();
            parameters._CREATE_ALIENEE_CONDITION._USER_ID = userid;
            parameters._CREATE_ALIENEE_CONDITION._CRM_MEMBER_ID = memberid;
            // The caller's alieneeVo is placed into the condition as is; this method neither
            // copies it nor inspects its fields.
            parameters._CREATE_ALIENEE_CONDITION._ALIENEE = mAlieneeVo;

            // "createAlienee" names the SOAP operation invoked, and the one-element array carries
            // the request wrapper as its only argument.
            AsyncClient.sendRequest(threadId, bind, "createAlienee", new Object[]{parameters}, new AsyncCallback<createAlieneeResponse>() {
                @Override
                public void onProcess(createAlieneeResponse response) {
                    // An error reported on the response object is checked first, and in that case
                    // the result block is not examined at all.
                    if (response.getexception() != null) {
                        Tools.failureCallback(response.getexception(), callback);
                    } else {
                        if (response._CREATE_ALIENEE_RESULT != null) {
                            // Both flags must be the string "0". Putting the literal first means a
                            // null _OP_RESULT or _CODE just fails the test instead of throwing.
                            // Example: _OP_RESULT "0" with _CODE "1" goes to the failure branch
                            // carrying code "1".
                            if ("0".equals(response._CREATE_ALIENEE_RESULT._OP_RESULT) && "0".equals(response._CREATE_ALIENEE_RESULT._CODE)) {
                                // The callback type is Void, so null is the only value passed on
                                // success.
                                callback.onSuccess(null);
                            } else {
                                // The server's own code and message are both forwarded in the
                                // SOAPException, so the caller can tell this failure from a
                                // missing result.
                                Tools.failureCallback(new SOAPException(response._CREATE_ALIENEE_RESULT._CODE, response._CREATE_ALIENEE_RESULT._MESSAGE), callback);
                            }
                        } else {
                            // A reply with no result block is reported as a SOAPException with
                            // empty code and empty message.
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                }
            });
        }
        return threadId;
    }

    /**
     * 修改受益人
     *
     * @param userid
     * @param memberid
     * @param alieneeid
     * @param mCredentialVo
     * @param callback
     */
    public String updateAlienee(String userid, String memberid, String alieneeid, credentialVo mCredentialVo, final ResponseCallback<Void> callback) {
        // The thread id is obtained up front and returned whether or not the request below is
        // sent.
        final String threadId = getThreadId();
        // Only userid, memberid and the credential object are checked here; alieneeid is placed
        // into the request as given.
        if (!Tools.isEmpty(userid, callback)
                && !Tools.isEmpty(memberid, callback)
                && !Tools.isEmpty(mCredentialVo, callback)) {
            CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
            updateAlienee parameters = new updateAlienee();
            parameters._UPDATE_ALIENEE_CONDITION = new updateAlieneeConditionVO();
            parameters._UPDATE_ALIENEE_CONDITION._USER_ID = userid;
            parameters._UPDATE_ALIENEE_CONDITION._CRM_MEMBER_ID = memberid;
            // Unlike createAlienee, this request names the target beneficiary by id and carries a
            // credentialVo instead of a full alieneeVo.
            parameters._UPDATE_ALIENEE_CONDITION._ALIENEE_ID = alieneeid;
            parameters._UPDATE_ALIENEE_CONDITION._CREDENTIAL = mCredentialVo;
            AsyncClient.sendRequest(threadId, bind, "updateAlienee", new Object[]{parameters}, new AsyncCallback<updateAlieneeResponse>() {
                @Override
                public void onProcess(updateAlieneeResponse response) {
                    if (response.getexception() != null) {
                        Tools.failureCallback(response.getexception(), callback);
                    } else {
                        if (response._UPDATE_ALIENEE_RESULT != null) {
                            // Success needs both _OP_RESULT and _CODE equal to "0"; a null in
                            // either field falls to the failure branch.
                            if ("0".equals(response._UPDATE_ALIENEE_RESULT._OP_RESULT) && "0".equals(response._UPDATE_ALIENEE_RESULT._CODE)) {
                                callback.onSuccess(null);
                            } else {
                                // Code and message from the server travel together in the
                                // exception, as in the create call.
                                Tools.failureCallback(new SOAPException(response._UPDATE_ALIENEE_RESULT._CODE, response._UPDATE_ALIENEE_RESULT._MESSAGE), callback);
                            }
                        } else {
                            // A missing result block ends as a failure with empty code and
                            // message.
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                }
            });
        }
        return threadId;
    }

    /**
     * 删除受益人
     *
     * @param userid
     * @param memberid
     * @param alieneeid
     * @param callback
     */
    public String deleteAlienee(String userid, String memberid, String alieneeid, final ResponseCallback<Void> callback) {
        // As with the other calls, the id is returned even if validation stops the request.
        final String threadId = getThreadId();
        // All three identifiers, including alieneeid, must pass the emptiness check before a
        // delete request is sent.
        if (!Tools.isEmpty(userid, callback)
                && !Tools.isEmpty(memberid, callback)
                && !Tools.isEmpty(alieneeid, callback)) {
            CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
            deleteAlienee parameters = new deleteAlienee();
            parameters._DELETE_ALIENEE_CONDITION = new deleteAlieneeConditionVO();
            parameters._DELETE_ALIENEE_CONDITION._USER_ID = userid;
            parameters._DELETE_ALIENEE_CONDITION._CRM_MEMBER_ID = memberid;
            parameters._DELETE_ALIENEE_CONDITION._ALIENEE_ID = alieneeid;

            // "deleteAlienee" is the SOAP operation name; the wrapper built above is its single
            // argument.
            AsyncClient.sendRequest(threadId, bind, "deleteAlienee", new Object[]{parameters}, new AsyncCallback<deleteAlieneeResponse>() {
                @Override
                public void onProcess(deleteAlieneeResponse response) {
                    if (response.getexception() != null) {
                        Tools.failureCallback(response.getexception(), callback);
                    } else {
                        if (response._DELETE_ALIENEE_RESULT != null) {
                            // Deletion counts as done only when both result flags equal "0".
                            if ("0".equals(response._DELETE_ALIENEE_RESULT._OP_RESULT) && "0".equals(response._DELETE_ALIENEE_RESULT._CODE)) {
                                callback.onSuccess(null);
                            } else {
                                // Server code and message are forwarded on failure.
                                Tools.failureCallback(new SOAPException(response._DELETE_ALIENEE_RESULT._CODE, response._DELETE_ALIENEE_RESULT._MESSAGE), callback);
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                }
            });
        }
        return threadId;
    }

    /**
     * 查询月结账单批次
     *
     * @param userid
     * @param memberid
     * @param startDate
     * @param endDate
     * @param callback
     */
    public String queryStatementCycle(String userid, String memberid, String startDate, String endDate, final ResponseCallback<crmStatementVO> callback) {
        // The returned id matches the one given to sendRequest for this statement query.
        final String threadId = getThreadId();
        // All four arguments, including both dates, must pass the emptiness check before anything
        // is sent.
        if (!Tools.isEmpty(userid, callback)
                && !Tools.isEmpty(memberid, callback)
                && !Tools.isEmpty(startDate, callback)
                && !Tools.isEmpty(endDate, callback)) {
            CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
            queryStatementCycle parameters = new queryStatementCycle();
            parameters._QUERY_STATEMENT_CYCLE_CONDITION = new queryStatementCycleConditionVO();
            parameters._QUERY_STATEMENT_CYCLE_CONDITION._CRM_MEMBER_ID = memberid;
            parameters._QUERY_STATEMENT_CYCLE_CONDITION._USER_ID = userid;
            // Both dates are sent exactly as the caller passed them, with no conversion; the
            // date-range queries further down first pass theirs through
            // DateUtils.toDateStrUsedByMileage.
            parameters._QUERY_STATEMENT_CYCLE_CONDITION._START_FROM = startDate;
            parameters._QUERY_STATEMENT_CYCLE_CONDITION._END_TO = endDate;
            AsyncClient.sendRequest(threadId, bind, "queryStatementCycle", new Object[]{parameters}, new AsyncCallback<queryStatementCycleResponse>() {
                @Override
                public void onProcess(queryStatementCycleResponse response) {
                    if (response.getexception() != null) {
                        Tools.failureCallback(response.getexception(), callback);
                    } else {
                        if (response._QUERY_STATEMENT_CYCLE_RESULT != null) {
                            if ("0".equals(response._QUERY_STATEMENT_CYCLE_RESULT._OP_RESULT) && "0".equals(response._QUERY_STATEMENT_CYCLE_RESULT._CODE)) {
                                // Success hands over the single crmStatementVO from the result; if
                                // the server left that field empty, onSuccess receives null.
                                callback.onSuccess(response._QUERY_STATEMENT_CYCLE_RESULT._CRM_STATEMENT);
                            } else {
                                // Here the exception code is always the empty string and only the
                                // server message is kept, unlike the create, update and delete
                                // calls, which also forward _CODE.
                                Tools.failureCallback(new SOAPException("", response._QUERY_STATEMENT_CYCLE_RESULT._MESSAGE), callback);
                            }
                        } else {
                            // No result block gives a failure with empty code and message.
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                }
            });
        }
        return threadId;
    }

    /**
     * 查询奖励升舱
     *
     * @param userid
     * @param memberid
     * @param startDate
     * @param endDate
     * @param callback
     * @return
     */
    public String queryAwardUpgrade(String userid, String memberid, String startDate, String endDate, final ResponseCallback<List<awardTicketVo>> callback) {
        // The id is returned whether or not validation lets the query through.
        final String threadId = getThreadId();
        // The emptiness checks look at the raw date strings, before any conversion below.
        if (!Tools.isEmpty(userid, callback)
                && !Tools.isEmpty(memberid, callback)
                && !Tools.isEmpty(startDate, callback)
                && !Tools.isEmpty(endDate, callback)) {
            CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
            queryAwardUpgrade parameters = new queryAwardUpgrade();
            parameters._QUERY_AWARD_UPGRADE_CONDITION = new queryAwardUpgradeConditionVO();
            parameters._QUERY_AWARD_UPGRADE_CONDITION._USER_ID = userid;
            parameters._QUERY_AWARD_UPGRADE_CONDITION._CRM_MEMBER_ID = memberid;
            // Both dates pass through DateUtils.toDateStrUsedByMileage before sending, so the
            // service receives the converted strings, not the caller's originals.
            parameters._QUERY_AWARD_UPGRADE_CONDITION._START_FROM = DateUtils.toDateStrUsedByMileage(startDate);
            parameters._QUERY_AWARD_UPGRADE_CONDITION._END_TO = DateUtils.toDateStrUsedByMileage(endDate);
            AsyncClient.sendRequest(threadId, bind, "queryAwardUpgrade", new Object[]{parameters}, new AsyncCallback<queryAwardUpgradeResponse>() {
                @Override
                public void onProcess(queryAwardUpgradeResponse response) {
                    if (response.getexception() != null) {
                        Tools.failureCallback(response.getexception(), callback);
                    } else {
                        if (response._QUERY_AWARD_UPGRADE_RESULT != null) {
                            if ("0".equals(response._QUERY_AWARD_UPGRADE_RESULT._OP_RESULT) && "0".equals(response._QUERY_AWARD_UPGRADE_RESULT._CODE)) {
                                // _SUB_LIST is passed straight through; an empty or null list
                                // still arrives as a success.
                                callback.onSuccess(response._QUERY_AWARD_UPGRADE_RESULT._SUB_LIST);
                            } else {
                                // Failure keeps only the server message, with an empty code.
                                Tools.failureCallback(new SOAPException("", response._QUERY_AWARD_UPGRADE_RESULT._MESSAGE), callback);
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                }
            });
        }
        return threadId;
    }

    /**
     * 查询里程更正
     *
     * @param userid
     * @param memberid
     * @param startDate
     * @param endDate
     * @param callback
     * @return
     */
    public String queryCorrectionRequest(String userid, String memberid, String startDate, String endDate, final ResponseCallback<List<mileageCorrectionVo>> callback) {
        // The id is returned whether or not a request goes out.
        final String threadId = getThreadId();
        if (!Tools.isEmpty(userid, callback)
                && !Tools.isEmpty(memberid, callback)
                && !Tools.isEmpty(startDate, callback)
                && !Tools.isEmpty(endDate, callback)) {
            CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
            queryCorrectionRequest parameters = new queryCorrectionRequest();
            parameters._QUERY_CORRECTION_REQUEST_CONDITION = new queryCorrectionRequestConditionVO();
            // Fields are assigned in a different order from the neighbouring queries, which has no
            // effect, since each is set once before sending.
            parameters._QUERY_CORRECTION_REQUEST_CONDITION._CRM_MEMBER_ID = memberid;
            // End and start dates are both converted through DateUtils.toDateStrUsedByMileage,
            // matching the other mileage-style queries.
            parameters._QUERY_CORRECTION_REQUEST_CONDITION._END_TO = DateUtils.toDateStrUsedByMileage(endDate);
            parameters._QUERY_CORRECTION_REQUEST_CONDITION._START_FROM = DateUtils.toDateStrUsedByMileage(startDate);
            parameters._QUERY_CORRECTION_REQUEST_CONDITION._USER_ID = userid;
            AsyncClient.sendRequest(threadId, bind, "queryCorrectionRequest", new Object[]{parameters}, new AsyncCallback<queryCorrectionRequestResponse>() {
                @Override
                public void onProcess(queryCorrectionRequestResponse response) {
                    if (response.getexception() != null) {
                        Tools.failureCallback(response.getexception(), callback);
                    } else {
                        if (response._QUERY_CORRECTION_REQUEST_RESULT != null) {
                            if ("0".equals(response._QUERY_CORRECTION_REQUEST_RESULT._OP_RESULT) && "0".equals(response._QUERY_CORRECTION_REQUEST_RESULT._CODE)) {
                                // The list of mileageCorrectionVo is delivered as received,
                                // including when it is null.
                                callback.onSuccess(response._QUERY_CORRECTION_REQUEST_RESULT._SUB_LIST);
                            } else {
                                // Only the message survives into the exception; the code is empty.
                                Tools.failureCallback(new SOAPException("", response._QUERY_CORRECTION_REQUEST_RESULT._MESSAGE), callback);
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                }
            });
        }
        return threadId;
    }

    /**
     * 查询兑换机票
     *
     * @param userid
     * @param memberid
     * @param startDate
     * @param endDate
     * @param callback
     * @return
     */
    public String queryAwardTicket(String userid, String memberid, String startDate, String endDate, final ResponseCallback<List<awardTicketVo>> callback) {
        // The returned id identifies the award ticket request sent below.
        final String threadId = getThreadId();
        if (!Tools.isEmpty(userid, callback)
                && !Tools.isEmpty(memberid, callback)
                && !Tools.isEmpty(startDate, callback)
                && !Tools.isEmpty(endDate, callback)) {
            CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
            queryAwardTicket parameters = new queryAwardTicket();
            parameters._QUERY_AWARD_TICKET_CONDITION = new queryAwardTicketConditionVO();
            parameters._QUERY_AWARD_TICKET_CONDITION._CRM_MEMBER_ID = memberid;
            parameters._QUERY_AWARD_TICKET_CONDITION._END_TO = DateUtils.toDateStrUsedByMileage(endDate);
            parameters._QUERY_AWARD_TICKET_CONDITION._START_FROM = DateUtils.toDateStrUsedByMileage(startDate);
            parameters._QUERY_AWARD_TICKET_CONDITION._USER_ID = userid;
            // This shares the List<awardTicketVo> callback type with queryAwardUpgrade but calls a
            // different operation and reads a different result field.
            AsyncClient.sendRequest(threadId, bind, "queryAwardTicket", new Object[]{parameters}, new AsyncCallback<queryAwardTicketResponse>() {
                @Override
                public void onProcess(queryAwardTicketResponse response) {
                    if (response.getexception() != null) {
                        Tools.failureCallback(response.getexception(), callback);
                    } else {
                        if (response._QUERY_AWARD_TICKET_RESULT != null) {
                            if ("0".equals(response._QUERY_AWARD_TICKET_RESULT._OP_RESULT) && "0".equals(response._QUERY_AWARD_TICKET_RESULT._CODE)) {
                                // Success delivers _SUB_LIST unchanged; no filtering or sorting is
                                // done here.
                                callback.onSuccess(response._QUERY_AWARD_TICKET_RESULT._SUB_LIST);
                            } else {
                                // The failure code is left empty; only the server message is
                                // passed on.
                                Tools.failureCallback(new SOAPException("", response._QUERY_AWARD_TICKET_RESULT._MESSAGE), callback);
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                }
            });
        }
        return threadId;
    }

    /**
     * 查询非机票兑换
     *
     * @param userid
     * @param memberid
     * @param startDate
     * @param endDate
     * @param callback
     * @return
     */
    public String queryNonAirShop(String userid, String memberid, String startDate, String endDate, final ResponseCallback<List<nonAirRedemptionVo>> callback) {
        // The id is returned even when one of the four checks stops the request.
        final String threadId = getThreadId();
        if (!Tools.isEmpty(userid, callback)
                && !Tools.isEmpty(memberid, callback)
                && !Tools.isEmpty(startDate, callback)
                && !Tools.isEmpty(endDate, callback)) {
            CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
            queryNonAirShop parameters = new queryNonAirShop();
            parameters._QUERY_NON_AIR_SHOP_CONDITION = new queryNonAirShopConditionVO();
            parameters._QUERY_NON_AIR_SHOP_CONDITION._CRM_MEMBER_ID = memberid;
            parameters._QUERY_NON_AIR_SHOP_CONDITION._END_TO = DateUtils.toDateStrUsedByMileage(endDate);
            // The start date is converted the same way as the end date on the line above, so both
            // reach the service in one format.
            parameters._QUERY_NON_AIR_SHOP_CONDITION._START_FROM = DateUtils.toDateStrUsedByMileage(startDate);
            parameters._QUERY_NON_AIR_SHOP_CONDITION._USER_ID = userid;
            AsyncClient.sendRequest(threadId, bind, "queryNonAirShop", new Object[]{parameters}, new AsyncCallback<queryNonAirShopResponse>() {
                @Override
                public void onProcess(queryNonAirShopResponse response) {
                    if (response.getexception() != null) {
                        Tools.failureCallback(response.getexception(), callback);
                    } else {
                        if (response._QUERY_NON_AIR_SHOP_RESULT != null) {
                            if ("0".equals(response._QUERY_NON_AIR_SHOP_RESULT._OP_RESULT) && "0".equals(response._QUERY_NON_AIR_SHOP_RESULT._CODE)) {
                                // The nonAirRedemptionVo list is handed over as received, null
                                // included.
                                callback.onSuccess(response._QUERY_NON_AIR_SHOP_RESULT._SUB_LIST);
                            } else {
                                // As with the other queries, the failure carries an empty code
                                // plus the server message.
                                Tools.failureCallback(new SOAPException("", response._QUERY_NON_AIR_SHOP_RESULT._MESSAGE), callback);
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                }
            });
        }
        return threadId;
    }

    /**
     * 查询航班里程
     *
     * @param userid
     * @param memberid
     * @param startDate
     * @param endDate
     * @param callback
     * @return
     */
    public String queryFlightMileage(String userid, String memberid, String startDate, String endDate, final ResponseCallback<List<airMileageVO>> callback) {
        // The returned id is the one tied to the flight mileage request.
        final String threadId = getThreadId();
        if (!Tools.isEmpty(userid, callback)
                && !Tools.isEmpty(memberid, callback)
                && !Tools.isEmpty(startDate, callback)
                && !Tools.isEmpty(endDate, callback)) {
            CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
            queryFlightMileage parameters = new queryFlightMileage();
            parameters._QUERY_FLIGHT_MILEAGE_CONDITION = new queryFlightMileageConditionVO();
            parameters._QUERY_FLIGHT_MILEAGE_CONDITION._USER_ID = userid;
            parameters._QUERY_FLIGHT_MILEAGE_CONDITION._CRM_MEMBER_ID = memberid;
            // Dates go through DateUtils.toDateStrUsedByMileage; the raw values were only checked
            // for emptiness.
            parameters._QUERY_FLIGHT_MILEAGE_CONDITION._START_FROM = DateUtils.toDateStrUsedByMileage(startDate);
            parameters._QUERY_FLIGHT_MILEAGE_CONDITION._END_TO = DateUtils.toDateStrUsedByMileage(endDate);
            AsyncClient.sendRequest(threadId, bind, "queryFlightMileage", new Object[]{parameters}, new AsyncCallback<queryFlightMileageResponse>() {
                @Override
                public void onProcess(queryFlightMileageResponse response) {
                    if (response.getexception() != null) {
                        Tools.failureCallback(response.getexception(), callback);
                    } else {
                        if (response._QUERY_FLIGHT_MILEAGE_RESULT != null) {
                            if ("0".equals(response._QUERY_FLIGHT_MILEAGE_RESULT._OP_RESULT) && "0".equals(response._QUERY_FLIGHT_MILEAGE_RESULT._CODE)) {
                                // The airMileageVO list is passed through without inspection.
                                callback.onSuccess(response._QUERY_FLIGHT_MILEAGE_RESULT._SUB_LIST);
                            } else {
                                // Failure keeps the message and drops the server code.
                                Tools.failureCallback(new SOAPException("", response._QUERY_FLIGHT_MILEAGE_RESULT._MESSAGE), callback);
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                }
            });
        }
        return threadId;
    }

    /**
     * 查询非航空里程
     *
     * @param userid
     * @param memberid
     * @param startDate
     * @param endDate
     * @param callback
     * @return
     */
    public String queryNonAirMileage(String userid, String memberid, String startDate, String endDate, final ResponseCallback<List<noAirMileageVO>> callback) {
        // The id is returned whether or not the non-air mileage query is sent.
        final String threadId = getThreadId();
        if (!Tools.isEmpty(userid, callback)
                && !Tools.isEmpty(memberid, callback)
                && !Tools.isEmpty(startDate, callback)
                && !Tools.isEmpty(endDate, callback)) {
            CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
            queryNonAirMileage parameters = new queryNonAirMileage();
            parameters._QUERY_NON_AIR_MILEAGE_CONDITION = new queryNonAirMileageConditionVO();
            parameters._QUERY_NON_AIR_MILEAGE_CONDITION._USER_ID = userid;
            parameters._QUERY_NON_AIR_MILEAGE_CONDITION._CRM_MEMBER_ID = memberid;
            // Start and end dates are converted before sending, as in queryFlightMileage.
            parameters._QUERY_NON_AIR_MILEAGE_CONDITION._START_FROM = DateUtils.toDateStrUsedByMileage(startDate);
            parameters._QUERY_NON_AIR_MILEAGE_CONDITION._END_TO = DateUtils.toDateStrUsedByMileage(endDate);
            AsyncClient.sendRequest(threadId, bind, "queryNonAirMileage", new Object[]{parameters}, new AsyncCallback<queryNonAirMileageResponse>() {
                @Override
                public void onProcess(queryNonAirMileageResponse response) {
                    if (response.getexception() != null) {
                        Tools.failureCallback(response.getexception(), callback);
                    } else {
                        if (response._QUERY_NON_AIR_MILEAGE_RESULT != null) {
                            if ("0".equals(response._QUERY_NON_AIR_MILEAGE_RESULT._OP_RESULT) && "0".equals(response._QUERY_NON_AIR_MILEAGE_RESULT._CODE)) {
                                // Success yields the noAirMileageVO list exactly as returned by
                                // the service.
                                callback.onSuccess(response._QUERY_NON_AIR_MILEAGE_RESULT._SUB_LIST);
                            } else {
                                // Only the message is preserved in the failure.
                                Tools.failureCallback(new SOAPException("", response._QUERY_NON_AIR_MILEAGE_RESULT._MESSAGE), callback);
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                }
            });
        }
        return threadId;
    }

    /**
     * 查询受益人
     *
     * @param userid
     * @param memberId
     * @param callback
     */
    public String queryAlienee(String userid, String memberId, final ResponseCallback<List<alieneeVo>> callback) {
        // The id is returned regardless of the validation outcome.
        final String threadId = getThreadId();
        // Only the user and member ids are needed; this query takes no date range.
        if (!Tools.isEmpty(userid, callback)
                && !Tools.isEmpty(memberId, callback)) {
            CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
            queryAlienee parameters = new queryAlienee();
            parameters._QUERY_ALIENEE_CONDITION = new queryAlieneeConditionVO();
            parameters._QUERY_ALIENEE_CONDITION._USER_ID = userid;
            parameters._QUERY_ALIENEE_CONDITION._CRM_MEMBER_ID = memberId;
            AsyncClient.sendRequest(threadId, bind, "queryAlienee", new Object[]{parameters}, new AsyncCallback<queryAlieneeResponse>() {
                @Override
                public void onProcess(queryAlieneeResponse response) {
                    if (response.getexception() != null) {
                        Tools.failureCallback(response.getexception(), callback);
                    } else {
                        if (response._QUERY_ALIENEE_RESULT != null) {
                            if ("0".equals(response._QUERY_ALIENEE_RESULT._OP_RESULT) && "0".equals(response._QUERY_ALIENEE_RESULT._CODE)) {
                                // The beneficiary list is read from the result's _CRM_STATEMENT
                                // field, not from a _SUB_LIST field as in the date-range queries.
                                callback.onSuccess(response._QUERY_ALIENEE_RESULT._CRM_STATEMENT);
                            } else {
                                // Failure carries the server message with an empty code.
                                Tools.failureCallback(new SOAPException("", response._QUERY_ALIENEE_RESULT._MESSAGE), callback);
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                }
            });
        }
        return threadId;
    }

    /**
     * 城市间里程查询
     *
     * @param userid
     * @param startCity
     * @param endCity
     * @param callback
     * @return
     */
    public String segmentMile(String userid, String startCity, String endCity, final ResponseCallback<String> callback) {
        // The id is returned even when an argument check prevents the query.
        final String threadId = getThreadId();
        // A member id is not needed; the user id and both city codes must be non-empty.
        if (!Tools.isEmpty(userid, callback)
                && !Tools.isEmpty(startCity, callback)
                && !Tools.isEmpty(endCity, callback)) {
            CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
            segmentMile parameters = new segmentMile();
            parameters._SEGMENT_MILE_CONDITION = new segmentMileConditionVO();
            parameters._SEGMENT_MILE_CONDITION._USER_ID = userid;
            // startCity becomes the origin code and endCity the destination code on the next line,
            // so swapping the arguments swaps the route queried.
            parameters._SEGMENT_MILE_CONDITION._ORG_CODE = startCity;
            parameters._SEGMENT_MILE_CONDITION._DST_CODE = endCity;
            AsyncClient.sendRequest(threadId, bind, "segmentMile", new Object[]{parameters}, new AsyncCallback<segmentMileResponse>() {
                @Override
                public void onProcess(segmentMileResponse response) {
                    if (response.getexception() != null) {
                        Tools.failureCallback(response.getexception(), callback);
                    } else {
                        if (response._SEGMENT_MILE_RESULT != null) {
                            if ("0".equals(response._SEGMENT_MILE_RESULT._OP_RESULT) && "0".equals(response._SEGMENT_MILE_RESULT._CODE)) {
                                // The mileage is delivered as the String in _MILE, without parsing
                                // it into a number.
                                callback.onSuccess(response._SEGMENT_MILE_RESULT._MILE);
                            } else {
                                // On failure only the message is kept, with an empty code.
                                Tools.failureCallback(new SOAPException("", response._SEGMENT_MILE_RESULT._MESSAGE), callback);
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                }
            });
        }
        return threadId;
    }

    /**
     * 验证用户登录（CRM）
     *
     * @param userid
     * @param password
     * @param isCotinue 用于判断是否继续登陆
     * @param cardNo    卡号，可为空
     * @param callback
     * @return
     */
    public String crmLoginIdentify(String userid, String password, String cardNo, boolean isCotinue, final ResponseCallback<crmLoginIdentifyResultVO> callback) {
        // Unlike the methods above, there are no emptiness checks: a null userid or password is
        // placed in the request and sent.
        final String threadId = getThreadId();
        CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
        crmLoginIdentify parameters = new crmLoginIdentify();
        parameters._CRM_LOGIN_IDENTIFY_CONDITION = new crmLoginIdentifyConditionVO();
        // The userid argument fills _MEMBER_ID and the password fills _PIN.
        parameters._CRM_LOGIN_IDENTIFY_CONDITION._MEMBER_ID = userid;
        parameters._CRM_LOGIN_IDENTIFY_CONDITION._PIN = password;
        // _PHONE_DIFF is assigned "1" only when isCotinue is true; when it is false this method
        // leaves the field unassigned.
        if (isCotinue)
            parameters._CRM_LOGIN_IDENTIFY_CONDITION._PHONE_DIFF = "1";
        // Both null and "" leave _CARD_NO unassigned, so an empty card number is never sent as an
        // empty string.
        if (cardNo != null && !"".equals(cardNo))
            parameters._CRM_LOGIN_IDENTIFY_CONDITION._CARD_NO = cardNo;
        AsyncClient.sendRequest(threadId, bind, "crmLoginIdentify", new Object[]{parameters}, new AsyncCallback<crmLoginIdentifyResponse>() {
            @Override
            public void onProcess(crmLoginIdentifyResponse response) {
                if (response.getexception() != null) {
                    Tools.failureCallback(response.getexception(), callback);
                } else {
                    // The try block also wraps the calls to onSuccess and onFailure, so an
                    // exception thrown inside the caller's callback is caught here and routed to
                    // Tools.failureCallback.
                    try {
                        if (response._CRM_LOGIN_IDENTIFY_RESULT != null) {
                            // Only _OP_RESULT is tested; _CODE need not be "0". A result with
                            // _OP_RESULT "0" and any code therefore counts as a successful login.
                            if ("0".equals(response._CRM_LOGIN_IDENTIFY_RESULT._OP_RESULT)) {
                                // The whole result VO is passed on, so the caller reads its
                                // fields, including code and message, directly.
                                callback.onSuccess(response._CRM_LOGIN_IDENTIFY_RESULT);
                            } else {
                                // Failure goes straight to callback.onFailure rather than through
                                // Tools.failureCallback, carrying the server code and message.
                                SOAPException e = new SOAPException(response._CRM_LOGIN_IDENTIFY_RESULT._CODE, response._CRM_LOGIN_IDENTIFY_RESULT._MESSAGE);
                                callback.onFailure(e);
                            }

                        } else {
                            // A missing result block still goes through Tools.failureCallback with
                            // empty code and message.
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    } catch (Exception ex) {
                        Tools.failureCallback(ex, callback);
                    }
                }
            }
        });
        return threadId;
    }

    /**
     * 刷新会员地址
     *
     * @param mAddressVo
     * @param mEmailVo
     * @param memberId
     * @param mPhoneVo
     * @param callback
     * @return
     */
    public String memberExtInfoUpdWorkflow(addressVo mAddressVo, emailVo mEmailVo, String memberId, phoneVo mPhoneVo, final ResponseCallback<Void> callback) {
        // The id is returned together with a request that is always sent, since this method has no
        // early exit.
        final String threadId = getThreadId();
        // There are no input checks: memberId and any of the address, email and phone objects may
        // be null and are sent as given.
        CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
        memberExtInfoUpdWorkflow parameters = new memberExtInfoUpdWorkflow();
        parameters._MEMBER_EXT_INFO_UPD_WORKFLOW_CONDITION = new memberExtInfoUpdWorkflowConditionVO();
        parameters._MEMBER_EXT_INFO_UPD_WORKFLOW_CONDITION._ADDRESS = mAddressVo;
        parameters._MEMBER_EXT_INFO_UPD_WORKFLOW_CONDITION._EMAIL = mEmailVo;
        parameters._MEMBER_EXT_INFO_UPD_WORKFLOW_CONDITION._MEMBER_ID = memberId;
        parameters._MEMBER_EXT_INFO_UPD_WORKFLOW_CONDITION._PHONE = mPhoneVo;
        // "memberExtInfoUpdWorkflow" is the operation name; all four inputs travel in the one
        // condition object.
        AsyncClient.sendRequest(threadId, bind, "memberExtInfoUpdWorkflow", new Object[]{parameters}, new AsyncCallback<memberExtInfoUpdWorkflowResponse>() {
            @Override
            public void onProcess(memberExtInfoUpdWorkflowResponse response) {
                if (response.getexception() != null) {
                    Tools.failureCallback(response.getexception(), callback);
                } else {
                    try {
                        if (response._MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT != null) {
                            // The update counts as successful only when both _OP_RESULT and _CODE
                            // are "0".
                            if ("0".equals(response._MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT._OP_RESULT) && "0".equals(response._MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT._CODE)) {
                                callback.onSuccess(null);
                            } else {
                                // The server code and message are wrapped and given directly to
                                // onFailure.
                                SOAPException e = new SOAPException(response._MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT._CODE, response._MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT._MESSAGE);
                                callback.onFailure(e);
                            }

                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    } catch (Exception ex) {
                        // Exceptions raised while reading the result or inside the caller's
                        // callback end here.
                        Tools.failureCallback(ex, callback);
                    }
                }
            }
        });
        return threadId;
    }

    /**
     * 创建CRM常旅客
     *
     * @param mQueryRespVO
     * @param password
     * @param callback
     */
    public String crmCreateMember(wrappedQueryRespVO mQueryRespVO, String password, final ResponseCallback<crmCreateMemberResultVO> callback) {
        // The request is always sent once the fields below are copied; there is no validation
        // step.
        final String threadId = getThreadId();
        CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
        crmCreateMember parameters = new crmCreateMember();
        parameters._CRM_CREATE_MEMBER_CONDITION = new crmCreateMemberConditionVO();
        // mQueryRespVO and its _VIPDETAILS are dereferenced without checks, so either being null
        // throws NullPointerException here, before any request is sent and without reaching the
        // callback.
        parameters._CRM_CREATE_MEMBER_CONDITION._CN_FIRST_NAME = mQueryRespVO._VIPDETAILS._FIRSTNAME_CN;
        parameters._CRM_CREATE_MEMBER_CONDITION._CN_LAST_NAME = mQueryRespVO._VIPDETAILS._SURNAME_CN;
        parameters._CRM_CREATE_MEMBER_CONDITION._FIRST_NAME = mQueryRespVO._VIPDETAILS._FIRSTNAME_EN;
        parameters._CRM_CREATE_MEMBER_CONDITION._LAST_NAME = mQueryRespVO._VIPDETAILS._SURNAME_EN;
        // The member id comes from _VIPDETAILS._USER_ID and the phone number from _LOGIN_MOBILE.
        parameters._CRM_CREATE_MEMBER_CONDITION._MEMBER_ID = mQueryRespVO._VIPDETAILS._USER_ID;
        parameters._CRM_CREATE_MEMBER_CONDITION._PHONE_NUM = mQueryRespVO._VIPDETAILS._LOGIN_MOBILE;
        // The password comes from the caller, not from the query response, and fills _PIN.
        parameters._CRM_CREATE_MEMBER_CONDITION._PIN = password;
        //证件号码
        if (mQueryRespVO._VIP_DOCUMENTS != null && mQueryRespVO._VIP_DOCUMENTS.size() > 0) {
            for (int i = 0; i < mQueryRespVO._VIP_DOCUMENTS.size(); i++) {
                // The first document whose type equals "NI" wins and the loop stops; other types
                // are ignored. Example: types ["A", "NI", "NI"] give the number at index 1. If
                // none match, no credential number is set.
                if ("NI".equals(mQueryRespVO._VIP_DOCUMENTS.get(i)._DOCUMENTTYPE)) {
                    parameters._CRM_CREATE_MEMBER_CONDITION._CREDENTIAL_NUM = mQueryRespVO._VIP_DOCUMENTS.get(i)._DOCUMENTNO;
                    break;
                }
            }
        }
        AsyncClient.sendRequest(threadId, bind, "crmCreateMember", new Object[]{parameters}, new AsyncCallback<crmCreateMemberResponse>() {
            @Override
            public void onProcess(crmCreateMemberResponse response) {
                if (response.getexception() != null) {
                    Tools.failureCallback(response.getexception(), callback);
                } else {
                    try {
                        if (response._CRM_CREATE_MEMBER_RESULT != null) {
                            if ("0".equals(response._CRM_CREATE_MEMBER_RESULT._OP_RESULT) && "0".equals(response._CRM_CREATE_MEMBER_RESULT._CODE)) {
                                // Success hands the complete crmCreateMemberResultVO to the
                                // caller; both flags must be "0".
                                callback.onSuccess(response._CRM_CREATE_MEMBER_RESULT);
                            } else {
                                // Failure wraps the server code and message and calls onFailure
                                // directly.
                                SOAPException e = new SOAPException(response._CRM_CREATE_MEMBER_RESULT._CODE, response._CRM_CREATE_MEMBER_RESULT._MESSAGE);
                                callback.onFailure(e);
                            }

                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    } catch (Exception ex) {
                        // Any exception from result handling or from the caller's callback is
                        // reported through Tools.failureCallback.
                        Tools.failureCallback(ex, callback);
                    }
                }
            }
        });
        return threadId;
    }

    /**
     * 取得和刷新常旅信息(CRM)
     *
     * @param userid
     * @param callback
     */
    public String updateMember(String userid, final ResponseCallback<Void> callback) {
        // The id is returned and the request is always sent, since nothing is validated here.
        final String threadId = getThreadId();
        CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
        updateMember parameters = new updateMember();
        parameters._UPDATE_MEMBER_CONDITION = new updateMemberConditionVO();
        // The only input, userid, becomes _MEMBER_ID with no emptiness check.
        parameters._UPDATE_MEMBER_CONDITION._MEMBER_ID = userid;
        AsyncClient.sendRequest(threadId, bind, "updateMember", new Object[]{parameters}, new AsyncCallback<updateMemberResponse>() {
            @Override
            public void onProcess(updateMemberResponse response) {
                if (response.getexception() != null) {
                    Tools.failureCallback(response.getexception(), callback);
                } else {
                    try {
                        if (response._UPDATE_MEMBER_RESULT != null) {
                            // Success needs both _OP_RESULT and _CODE equal to "0"; the Void
                            // callback then receives null.
                            if ("0".equals(response._UPDATE_MEMBER_RESULT._OP_RESULT) && "0".equals(response._UPDATE_MEMBER_RESULT._CODE)) {
                                callback.onSuccess(null);
                            } else {
                                // Server code and message go straight to onFailure.
                                SOAPException e = new SOAPException(response._UPDATE_MEMBER_RESULT._CODE, response._UPDATE_MEMBER_RESULT._MESSAGE);
                                callback.onFailure(e);
                            }

                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    } catch (Exception ex) {
                        // Exceptions thrown while handling the result, including from the
                        // callback, are routed here.
                        Tools.failureCallback(ex, callback);
                    }
                }
            }
        });
        return threadId;
    }

    /**
     * 常旅合并
     *
     * @param userid
     * @param callback
     * @return
     */
    public String mergeMember(String userid, final ResponseCallback<Void> callback) {
        // As in updateMember, the request is sent unconditionally and the id returned.
        final String threadId = getThreadId();
        CRMFrequentFlyerWebServiceImplServiceSoapBinding bind = new CRMFrequentFlyerWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_PHOENIX);
        mergeMember parameters = new mergeMember();
        parameters._MERGE_MEMBER_CONDITION = new mergeMemberConditionVO();
        parameters._MERGE_MEMBER_CONDITION._MEMBER_ID = userid;
        // Fixed application id and IP strings are sent with every merge request; callers cannot
        // supply their own.
        parameters._MERGE_MEMBER_CONDITION._APP_ID = "5";
        parameters._MERGE_MEMBER_CONDITION._APP_IP = "127.0.0.1";

        AsyncClient.sendRequest(threadId, bind, "mergeMember", new Object[]{parameters}, new AsyncCallback<mergeMemberResponse>() {
            @Override
            public void onProcess(mergeMemberResponse response) {
                if (response.getexception() != null) {
                    Tools.failureCallback(response.getexception(), callback);
                } else {
                    try {
                        if (response._MERGE_MEMBER_RESULT != null) {
                            // The merge counts as done only when both flags are "0"; the caller
                            // then receives null.
                            if ("0".equals(response._MERGE_MEMBER_RESULT._OP_RESULT) && "0".equals(response._MERGE_MEMBER_RESULT._CODE)) {
                                callback.onSuccess(null);
                            } else {
                                // Server code and message are passed directly to onFailure.
                                SOAPException e = new SOAPException(response._MERGE_MEMBER_RESULT._CODE, response._MERGE_MEMBER_RESULT._MESSAGE);
                                callback.onFailure(e);
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    } catch (Exception ex) {
                        // Any exception caught during result handling ends in
                        // Tools.failureCallback.
                        Tools.failureCallback(ex, callback);
                    }
                }
            }
        });
        return threadId;
    }
}
