/*
 * Supplies helpers for account, ticket and city data. Member checks read the logged-in member
 * response cached on SzAirApplication, and city lookups go through DicDataCityCtrl by three-letter
 * code. Ticket, card-level and credential codes map to string resource ids, and credential labels
 * map back to codes. The helpers keep no state of their own, and each call reads the application
 * data afresh.
 */
package com.neusoft.szair.util;

import android.content.Context;
import android.text.TextUtils;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.model.city.cityListVO;
import com.neusoft.szair.model.memberbase.vipDocument;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.ui.SzAirApplication;

import java.util.List;

public class LogicUtils {
	 /**
	 * 判断当前用户是否已经通过了实名验证
	 * @return boolean
	 */
	public static boolean isAuth(){
		wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
		// Without a cached member response or its details, the user counts as not verified.
		if (mQueryRespVO != null && mQueryRespVO._VIPDETAILS != null) {
			String identifyType = mQueryRespVO._VIPDETAILS._IDENTIFY_TYPE;
			// An identify type of "1" or "2" is enough, and so is any non-empty _CLKCRM_ID.
			if("1".equals(identifyType) || "2".equals(identifyType) || !TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._CLKCRM_ID)){
				return true;
			}
		}
		
		return false;
	}
	
    /**
     * 判断当前的旅行人是否是当前用户自己
     * @param pName
     * @return
     */
	public static boolean isSelf(String pName) {
		wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance()
				.getWrappedQueryRespVO();
		// pName is compared with the Chinese surname and first name joined with no separator.
		// String.valueOf turns a null surname into the text "null". pName must be non-null
		// whenever member details exist, because equals is called on it.
		return mQueryRespVO != null
				&& mQueryRespVO._VIPDETAILS != null
				&& pName.equals(new StringBuilder(
						String.valueOf(mQueryRespVO._VIPDETAILS._SURNAME_CN)).append(
						mQueryRespVO._VIPDETAILS._FIRSTNAME_CN).toString());
	}

	/**
	 * 获得当前用户的身份证号码
	 * @return String
	 */
	public static String getIdNo(){
		wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
		if(mQueryRespVO != null){
			List<vipDocument> vipDocumentList = mQueryRespVO._VIP_DOCUMENTS;
			if(vipDocumentList != null){
				if(vipDocumentList.size() > 0){
					for (vipDocument document : vipDocumentList) {
						// Returns the number of the first document whose type is exactly "NI".
						// With no such document, or no member data, the result is null.
						if("NI".equals(document._DOCUMENTTYPE)){
							return document._DOCUMENTNO;
						}
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * 获得带和不带分割符的票号
	 * @param ticketNo
	 * @param needLine
	 * @return
	 */
	public static String getTicketNo(String ticketNo, boolean needLine) {
		if(needLine){
			// A dash is inserted after the third character, so "ABC1234" becomes "ABC-1234". The
			// input needs at least three characters.
			if(ticketNo.indexOf("-") == -1){
				ticketNo = new StringBuilder(String.valueOf(ticketNo.substring(0, 3)))
					.append("-")
					.append(ticketNo.substring(3)).toString();
			}
		} else {
			if(ticketNo.indexOf("-") != -1){
				// Drops the character at index 3, so "ABC-1234" becomes "ABC1234". This assumes
				// the dash sits at that index.
				ticketNo = new StringBuilder(String.valueOf(ticketNo.substring(0, 3)))
					.append(ticketNo.substring(4)).toString();
			}
		}
		
		return ticketNo;
	}
	
	/**
	 * 根据三字码从DB中获得对应的城市名
	 * @param cityCode
	 * @return
	 */
	public static String getCityName(String cityCode){
		String ret = cityCode;
		// An unknown code falls back to the code itself, so callers always get displayable text.
		cityListVO mCityListVO = DicDataCityCtrl.getInstance().getCityByShortName(cityCode);
		if(mCityListVO != null){
			ret = mCityListVO._FULL_NAME;
		}
		
		return ret;
	}
	
	/**
	 * 根据三字码从DB中获得对应的机场名
	 * @param cityCode
	 * @return
	 */
	public static String getCityAirport(String cityCode){
		String ret = cityCode;
		// Same fallback as getCityName: an unknown code returns the code unchanged.
		cityListVO mCityListVO = DicDataCityCtrl.getInstance().getCityByShortName(cityCode);
		if(mCityListVO != null){
			ret = mCityListVO._AIRPORT;
		}
		
		return ret;
	}
	
	/**
	 * 根据三字码从DB中获得对应的机场名
	 * @param cityCode
	 * @return
	 */
	public static String getCityAirportShort(String cityCode){
		String ret = cityCode;
		cityListVO mCityListVO = DicDataCityCtrl.getInstance().getCityByShortName(cityCode);
		
		//若机场名以城市名开头且去掉城市名后不少于4个字符，则返回去掉城市名的部分
		if(mCityListVO == null){
			return ret;
		} else {
			ret = mCityListVO._AIRPORT;
			// With city "AB" and airport "ABCDEF", the remainder "CDEF" has four characters and is
			// returned. With airport "ABCD", the remainder "CD" is too short, so the full airport
			// name is kept.
			if(ret.startsWith(mCityListVO._FULL_NAME)){
				String ret2 = ret.substring(mCityListVO._FULL_NAME.length());
				if(ret2.length() >= 4){
					return ret2;
				}
			}
			
			return ret;
		}
	}

	public static String getPrivacyStr(String str) {
		if (str != null) {
			int len = str.length();
			// Keeps all but the last eight characters, masks the next four and keeps the last
			// four, so "1234567890" becomes "12****7890" and the length is preserved. Strings of
			// eight characters or fewer, and null, come back unchanged.
			if (len > 8) {// 后四位之前的四位做隐私处理
				str = new StringBuilder(String.valueOf(str.substring(0, len - 8))).append("****")
						.append(str.substring(len - 4)).toString();
			}
		}

		return str;
	}
	
	/**
	 * Get the ticket status string ID
	 * @param status
	 * @return int
	 */
	public static int getTicketStatusStringIdFromIBE( String status){	
		int stauts_id= R.string.label_ticket_status_8;
	    // Matching is exact and case-sensitive. "LIFT/BOARDED" and "AIRPORT CNTL" share the
	    // label_ticket_status_8 label.
	    if("OPEN FOR USE".equals(status)){
	    	stauts_id= R.string.label_ticket_status_1;
	    }else if("VOID".equals(status)){
	    	stauts_id= R.string.label_ticket_status_2;
	    }else if("REFUNDED".equals(status)){
	    	stauts_id= R.string.label_ticket_status_3;
	    }else if("CHECKED IN".equals(status)){
	    	stauts_id= R.string.label_ticket_status_4;
	    }else if("USED/FLOWN".equals(status)){
	    	stauts_id= R.string.label_ticket_status_5;
	    }else if("SUSPENDED".equals(status)){
	    	stauts_id= R.string.label_ticket_status_6;
	    }else if("PRINT/EXCH".equals(status)){
	    	stauts_id= R.string.label_ticket_status_7;
	    }else if("LIFT/BOARDED".equals(status)){
	    	stauts_id= R.string.label_ticket_status_8;
	    }else if("AIRPORT CNTL".equals(status)){
	    	stauts_id= R.string.label_ticket_status_8;
	    }else if("FIM".equals(status)){
	    	stauts_id= R.string.label_ticket_status_10;
	    }else if("COUPON NOTIFICATION".equals(status)){
	    	stauts_id= R.string.label_ticket_status_11;
	    }else if("EXCHANGED".equals(status)){
	    	stauts_id= R.string.label_ticket_status_12;
	    }else{
	    	stauts_id= R.string.flightdynamic_detail_realarrive_time;
	    }
	    
	    return stauts_id;
	}
	
	
	public  static String convertTicketStatus( String status){	
		 String code = "-1";
		    // Collapses status text into numeric string codes. VOID, USED/FLOWN, LIFT/BOARDED and
		    // AIRPORT CNTL all give "5", and null or unlisted statuses give "-1".
		    if("OPEN FOR USE".equals(status)){
		    	code = "1";
		    }else if("VOID".equals(status)){
		    	code = "5";
		    }else if("REFUNDED".equals(status)){
		    	code = "4";
		    }else if("CHECKED IN".equals(status)){
		    	code = "3";
		    }else if("USED/FLOWN".equals(status)){
		    	code = "5";
		    }else if("SUSPENDED".equals(status)){
		    	code = "-1";
		    }else if("PRINT/EXCH".equals(status)){
		    	code = "-1";
		    }else if("LIFT/BOARDED".equals(status)){
		    	code = "5";
		    }else if("AIRPORT CNTL".equals(status)){
		    	code = "5";
		    }else if("FIM".equals(status)){
		    	code = "-1";
		    }else if("COUPON NOTIFICATION".equals(status)){
		    	code = "-1";
		    }else if("EXCHANGED".equals(status)){
		    	code = "-1";
		    }else{
		    	code = "-1";
		    }
		
		return code;
	}
	
	/**
	 * 会员卡等级字符串ID
	 * @param cardLevel 等级代码
	 * @return int
	 */
	public static int getCardLevelStringId(String cardLevel){
		int ret = R.string.other;
		
		// Matching ignores case. Null or unlisted levels get the generic "other" label.
		if("Gold".equalsIgnoreCase(cardLevel)){
			ret = R.string.label_card_level_gold;
		}else if("Junior".equalsIgnoreCase(cardLevel)){
			ret = R.string.label_card_level_junior;
		}else if("Lifetime Platinum".equalsIgnoreCase(cardLevel)){
			ret = R.string.label_card_level_lifetime_platinum;
		}else if("Normal".equalsIgnoreCase(cardLevel)){
			ret = R.string.label_card_level_normal;
		}else if("Platinum".equalsIgnoreCase(cardLevel)){
			ret = R.string.label_card_level_platinum;
		}else if("Silver".equalsIgnoreCase(cardLevel)){
			ret = R.string.label_card_level_silver;
		} 
		
		return ret;
	}
	
	/**
	 * 根据证件类型代码返回证件名称ID
	 * @param type
	 * @return
	 */
	public static int getCardNameStringId(String type) {
		int ret = R.string.credential_name_others;
		
		// Matching is case-sensitive. These codes mirror convertCertType, so a code it produces
		// maps back to the same label, and its "Others" falls to credential_name_others.
		if("ID Card".equals(type)){
			ret = R.string.credential_name_id;
		} else if("Taiwan_Permit".equals(type)){
			ret = R.string.credential_name_taiwan_permit;
		} else if("U.N._Passport".equals(type)){
			ret = R.string.credential_name_un_passport;
		} else if("Official_Passport".equals(type)){
			ret = R.string.credential_name_official_passport;
		} else if("HK_Macao_Permit".equals(type)){
			ret = R.string.credential_name_hk_macao_permit;
		} else if("Offical_HK_Macao".equals(type)){
			ret = R.string.credential_name_offical_hk_macao;
		} else if("Officer_Certification".equals(type)){
			ret = R.string.credential_name_officer_certification;
		} else if("Taiwan_ID".equals(type)){
			ret = R.string.credential_name_taiwan_id;
		} else if("Reentry_Permit".equals(type)){
			ret = R.string.credential_name_reentry_permit;
		} else if("Ordinary_Passport".equals(type)){
			ret = R.string.credential_name_ordinary_passport;
		} else if("TW_ID_Card".equals(type)){
			ret = R.string.credential_name_tw_id_card;
		} else if("HK_ID_Card".equals(type)){
			ret = R.string.credential_name_hk_id_card;
		} else if("MACAO_ID_Card".equals(type)){
			ret = R.string.credential_name_macao_id_card;
		}
		
		return ret;
	}
	
	public static String convertCertType(String certName, Context context){
		String certType = "Others";
		
		// Each label is resolved from the given context, so certName must be in the current
		// locale's wording. Unmatched names give "Others".
		if(context.getString(R.string.credential_name_id).equals(certName)){
			certType = "ID Card";
		} else if(context.getString(R.string.credential_name_taiwan_permit).equals(certName)){
			certType = "Taiwan_Permit";
		} else if(context.getString(R.string.credential_name_un_passport).equals(certName)){
			certType = "U.N._Passport";
		} else if(context.getString(R.string.credential_name_official_passport).equals(certName)){
			certType = "Official_Passport";
		} else if(context.getString(R.string.credential_name_hk_macao_permit).equals(certName)){
			certType = "HK_Macao_Permit";
		} else if(context.getString(R.string.credential_name_offical_hk_macao).equals(certName)){
			certType = "Offical_HK_Macao";
		} else if(context.getString(R.string.credential_name_officer_certification).equals(certName)){
			certType = "Officer_Certification";
		} else if(context.getString(R.string.credential_name_taiwan_id).equals(certName)){
			certType = "Taiwan_ID";
		} else if(context.getString(R.string.credential_name_reentry_permit).equals(certName)){
			certType = "Reentry_Permit";
		} else if(context.getString(R.string.credential_name_ordinary_passport).equals(certName)){
			certType = "Ordinary_Passport";
		} else if(context.getString(R.string.credential_name_tw_id_card).equals(certName)){
			certType = "TW_ID_Card";
		} else if(context.getString(R.string.credential_name_hk_id_card).equals(certName)){
			certType = "HK_ID_Card";
		} else if(context.getString(R.string.credential_name_macao_id_card).equals(certName)){
			certType = "MACAO_ID_Card";
		}
		
		return certType;
	}
	
	 /**
	 * 获得 整数 String 丢弃小数  
	 * @param str
	 * @return String
	 */
	public static String getIntValue(double str){
		// Cuts the decimal text at the point, truncating toward zero: 12.7 becomes "12" and -3.9
		// becomes "-3".
		String ret = String.valueOf(str);
		int index = ret.indexOf(".");
		if(index != -1){
			ret = ret.substring(0, index);
		}
		
		return ret;
	}
	
}
