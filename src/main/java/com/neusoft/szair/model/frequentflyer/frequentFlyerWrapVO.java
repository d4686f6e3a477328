/*
 * Wraps a frequentFlyerVO and produces add and update request objects from it. The VO comes either
 * directly from the caller or as a fresh copy built from a vipMypax. getAddFrequentFlyerReqVO and
 * getUpdateFrequentFlyerReqVO each build a new request on every call by copying fields by name.
 * That means later changes to the wrapped VO reach only requests built afterwards.
 * getFrequentFlyerVO exposes the wrapped instance so that callers can fill fields the constructors
 * do not set.
 */
package com.neusoft.szair.model.frequentflyer;

public class frequentFlyerWrapVO {

	/**
	 * This is the single object that every getter reads. It stays null only if null was passed to
	 * the first constructor, and in that case both request builders throw NullPointerException.
	 */
	private frequentFlyerVO _frequentFlyerVO = null;
	
	/**
	 * The given VO is kept by reference, not copied, so the caller and this wrapper see the same
	 * changes.
	 */
	public frequentFlyerWrapVO(frequentFlyerVO _frequentFlyerVO){
		this._frequentFlyerVO = _frequentFlyerVO;
	}
	
	/**
	 * The constructor copies 27 fields from _vipMypax. It leaves the two flags and _DELAY_INSURE
	 * at their defaults, and leaves _INSURANCE, _SPECIAL_MEAL, _TEMP, _SELECTED, _APP_ID and
	 * _APP_IP null. Those fields can still be set later through getFrequentFlyerVO(). A null
	 * _vipMypax throws NullPointerException at the first field read.
	 */
	public frequentFlyerWrapVO(vipMypax _vipMypax){
		_frequentFlyerVO = new frequentFlyerVO();
		_frequentFlyerVO._BIRTHDAY = _vipMypax._BIRTHDAY;
		_frequentFlyerVO._DOC_ISSUE_DATE = _vipMypax._DOC_ISSUE_DATE;
		_frequentFlyerVO._DOC_ISSUE_NATION = _vipMypax._DOC_ISSUE_NATION;
		_frequentFlyerVO._DOC_NUM = _vipMypax._DOC_NUM;
		_frequentFlyerVO._DOC_TYPE = _vipMypax._DOC_TYPE;
		_frequentFlyerVO._DOC_VALIDITY = _vipMypax._DOC_VALIDITY;
		_frequentFlyerVO._EMAIL = _vipMypax._EMAIL;
		_frequentFlyerVO._FFP_NUM = _vipMypax._FFP_NUM;
		_frequentFlyerVO._FFP_TYPE = _vipMypax._FFP_TYPE;
		_frequentFlyerVO._FIRSTNAME_CN = _vipMypax._FIRSTNAME_CN;
		_frequentFlyerVO._FIRSTNAME_EN = _vipMypax._FIRSTNAME_EN;
		_frequentFlyerVO._ID = _vipMypax._ID;
		_frequentFlyerVO._MOBILE = _vipMypax._MOBILE;
		_frequentFlyerVO._MOBILE_DIST = _vipMypax._MOBILE_DIST;
		_frequentFlyerVO._MOBILE_NATION = _vipMypax._MOBILE_NATION;
		_frequentFlyerVO._NATIONALITY = _vipMypax._NATIONALITY;
		_frequentFlyerVO._PAX_TYPE = _vipMypax._PAX_TYPE;
		_frequentFlyerVO._RESIDENT_ADDR = _vipMypax._RESIDENT_ADDR;
		_frequentFlyerVO._RESIDENT_CITY = _vipMypax._RESIDENT_CITY;
		_frequentFlyerVO._RESIDENT_NATION = _vipMypax._RESIDENT_NATION;
		_frequentFlyerVO._RESIDENT_STATE = _vipMypax._RESIDENT_STATE;
		_frequentFlyerVO._SEX = _vipMypax._SEX;
		_frequentFlyerVO._SPECIAL_REQ1 = _vipMypax._SPECIAL_REQ1;
		_frequentFlyerVO._SPECIAL_REQ2 = _vipMypax._SPECIAL_REQ2;
		_frequentFlyerVO._SURNAME_CN = _vipMypax._SURNAME_CN;
		_frequentFlyerVO._SURNAME_EN = _vipMypax._SURNAME_EN;
		_frequentFlyerVO._USER_ID = _vipMypax._USER_ID;
	}
	
	/**
	 * The add request copies every profile field except _ID, together with _USER_ID, _APP_ID and
	 * _APP_IP. The two flags, _DELAY_INSURE, _INSURANCE, _SPECIAL_MEAL, _TEMP and _SELECTED are
	 * not carried over. Strings and the _PAX_TYPE Integer are shared by reference.
	 */
	public addFrequentFlyerReqVO getAddFrequentFlyerReqVO(){
		addFrequentFlyerReqVO _addFrequentFlyerReqVO = new addFrequentFlyerReqVO();
		_addFrequentFlyerReqVO._BIRTHDAY = _frequentFlyerVO._BIRTHDAY;
		_addFrequentFlyerReqVO._DOC_ISSUE_DATE = _frequentFlyerVO._DOC_ISSUE_DATE;
		_addFrequentFlyerReqVO._DOC_ISSUE_NATION = _frequentFlyerVO._DOC_ISSUE_NATION;
		_addFrequentFlyerReqVO._DOC_NUM = _frequentFlyerVO._DOC_NUM;
		_addFrequentFlyerReqVO._DOC_TYPE = _frequentFlyerVO._DOC_TYPE;
		_addFrequentFlyerReqVO._DOC_VALIDITY = _frequentFlyerVO._DOC_VALIDITY;
		_addFrequentFlyerReqVO._EMAIL = _frequentFlyerVO._EMAIL;
		_addFrequentFlyerReqVO._FFP_NUM = _frequentFlyerVO._FFP_NUM;
		_addFrequentFlyerReqVO._FFP_TYPE = _frequentFlyerVO._FFP_TYPE;
		_addFrequentFlyerReqVO._FIRSTNAME_CN = _frequentFlyerVO._FIRSTNAME_CN;
		_addFrequentFlyerReqVO._FIRSTNAME_EN = _frequentFlyerVO._FIRSTNAME_EN;
		_addFrequentFlyerReqVO._MOBILE = _frequentFlyerVO._MOBILE;
		_addFrequentFlyerReqVO._MOBILE_DIST = _frequentFlyerVO._MOBILE_DIST;
		_addFrequentFlyerReqVO._MOBILE_NATION = _frequentFlyerVO._MOBILE_NATION;
		_addFrequentFlyerReqVO._NATIONALITY = _frequentFlyerVO._NATIONALITY;
		_addFrequentFlyerReqVO._PAX_TYPE = _frequentFlyerVO._PAX_TYPE;
		_addFrequentFlyerReqVO._RESIDENT_ADDR = _frequentFlyerVO._RESIDENT_ADDR;
		_addFrequentFlyerReqVO._RESIDENT_CITY = _frequentFlyerVO._RESIDENT_CITY;
		_addFrequentFlyerReqVO._RESIDENT_NATION = _frequentFlyerVO._RESIDENT_NATION;
		_addFrequentFlyerReqVO._RESIDENT_STATE = _frequentFlyerVO._RESIDENT_STATE;
		_addFrequentFlyerReqVO._SEX = _frequentFlyerVO._SEX;
		_addFrequentFlyerReqVO._SPECIAL_REQ1 = _frequentFlyerVO._SPECIAL_REQ1;
		_addFrequentFlyerReqVO._SPECIAL_REQ2 = _frequentFlyerVO._SPECIAL_REQ2;
		_addFrequentFlyerReqVO._SURNAME_CN = _frequentFlyerVO._SURNAME_CN;
		_addFrequentFlyerReqVO._SURNAME_EN = _frequentFlyerVO._SURNAME_EN;
		_addFrequentFlyerReqVO._USER_ID = _frequentFlyerVO._USER_ID;
		_addFrequentFlyerReqVO._APP_ID = _frequentFlyerVO._APP_ID;
		_addFrequentFlyerReqVO._APP_IP = _frequentFlyerVO._APP_IP;
		
		return _addFrequentFlyerReqVO;
	}
	
	/**
	 * The update request has the same field set as the add request plus _ID, which is taken from
	 * the wrapped VO. If _ID was never set, the request gets null.
	 */
	public updateFrequentFlyerReqVO getUpdateFrequentFlyerReqVO(){
		updateFrequentFlyerReqVO _updateFrequentFlyerReqVO = new updateFrequentFlyerReqVO();
		_updateFrequentFlyerReqVO._BIRTHDAY = _frequentFlyerVO._BIRTHDAY;
		_updateFrequentFlyerReqVO._DOC_ISSUE_DATE = _frequentFlyerVO._DOC_ISSUE_DATE;
		_updateFrequentFlyerReqVO._DOC_ISSUE_NATION = _frequentFlyerVO._DOC_ISSUE_NATION;
		_updateFrequentFlyerReqVO._DOC_NUM = _frequentFlyerVO._DOC_NUM;
		_updateFrequentFlyerReqVO._DOC_TYPE = _frequentFlyerVO._DOC_TYPE;
		_updateFrequentFlyerReqVO._DOC_VALIDITY = _frequentFlyerVO._DOC_VALIDITY;
		_updateFrequentFlyerReqVO._EMAIL = _frequentFlyerVO._EMAIL;
		_updateFrequentFlyerReqVO._FFP_NUM = _frequentFlyerVO._FFP_NUM;
		_updateFrequentFlyerReqVO._FFP_TYPE = _frequentFlyerVO._FFP_TYPE;
		_updateFrequentFlyerReqVO._FIRSTNAME_CN = _frequentFlyerVO._FIRSTNAME_CN;
		_updateFrequentFlyerReqVO._FIRSTNAME_EN = _frequentFlyerVO._FIRSTNAME_EN;
		_updateFrequentFlyerReqVO._ID = _frequentFlyerVO._ID;
		_updateFrequentFlyerReqVO._MOBILE = _frequentFlyerVO._MOBILE;
		_updateFrequentFlyerReqVO._MOBILE_DIST = _frequentFlyerVO._MOBILE_DIST;
		_updateFrequentFlyerReqVO._MOBILE_NATION = _frequentFlyerVO._MOBILE_NATION;
		_updateFrequentFlyerReqVO._NATIONALITY = _frequentFlyerVO._NATIONALITY;
		_updateFrequentFlyerReqVO._PAX_TYPE = _frequentFlyerVO._PAX_TYPE;
		_updateFrequentFlyerReqVO._RESIDENT_ADDR = _frequentFlyerVO._RESIDENT_ADDR;
		_updateFrequentFlyerReqVO._RESIDENT_CITY = _frequentFlyerVO._RESIDENT_CITY;
		_updateFrequentFlyerReqVO._RESIDENT_NATION = _frequentFlyerVO._RESIDENT_NATION;
		_updateFrequentFlyerReqVO._RESIDENT_STATE = _frequentFlyerVO._RESIDENT_STATE;
		_updateFrequentFlyerReqVO._SEX = _frequentFlyerVO._SEX;
		_updateFrequentFlyerReqVO._SPECIAL_REQ1 = _frequentFlyerVO._SPECIAL_REQ1;
		_updateFrequentFlyerReqVO._SPECIAL_REQ2 = _frequentFlyerVO._SPECIAL_REQ2;
		_updateFrequentFlyerReqVO._SURNAME_CN = _frequentFlyerVO._SURNAME_CN;
		_updateFrequentFlyerReqVO._SURNAME_EN = _frequentFlyerVO._SURNAME_EN;
		_updateFrequentFlyerReqVO._USER_ID = _frequentFlyerVO._USER_ID;
		_updateFrequentFlyerReqVO._APP_ID = _frequentFlyerVO._APP_ID;
		_updateFrequentFlyerReqVO._APP_IP = _frequentFlyerVO._APP_IP;
		
		return _updateFrequentFlyerReqVO;
	}
	
	/**
	 * This returns the wrapped instance itself, so edits made through it affect every request
	 * built afterwards.
	 */
	public frequentFlyerVO getFrequentFlyerVO(){
		return _frequentFlyerVO;
	}
}
