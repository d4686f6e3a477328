/*
 * Base Android form activity for the airline screens: subclasses supply the form through
 * getItemData, usually building each row with getCommonItemObj. getCommonItemObj creates the
 * matching StFormItem and keeps it in a field. ensureUI stores that group in gItem and focuses the
 * first text box. onActivityResult copies values picked in the airport, city and common-flight
 * screens back into the kept items, and checkForm validates every item and then the cross-field
 * rules. The task callbacks show and hide a progress dialog around background work and pass the
 * result to onResult; regex, certificate-name and MD5 hex helpers round out the class.
 */
package com.renrilin.sz.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.model.CityModel;
import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.ui.common.AirPortSelectActivity;
import com.renrilin.sz.ui.common.CitySelectActivity;
import com.renrilin.sz.ui.formitem.Item_AirPortFrom;
import com.renrilin.sz.ui.formitem.Item_AirPortFrom_Other;
import com.renrilin.sz.ui.formitem.Item_AirPortFrom_Other_Two;
import com.renrilin.sz.ui.formitem.Item_AirPortTo;
import com.renrilin.sz.ui.formitem.Item_AirPortTo_Other;
import com.renrilin.sz.ui.formitem.Item_Bank;
import com.renrilin.sz.ui.formitem.Item_CVV2;
import com.renrilin.sz.ui.formitem.Item_CardID;
import com.renrilin.sz.ui.formitem.Item_CardID_4;
import com.renrilin.sz.ui.formitem.Item_CertID;
import com.renrilin.sz.ui.formitem.Item_CertType;
import com.renrilin.sz.ui.formitem.Item_City;
import com.renrilin.sz.ui.formitem.Item_CommonFlight;
import com.renrilin.sz.ui.formitem.Item_DateBack;
import com.renrilin.sz.ui.formitem.Item_DateBirthday;
import com.renrilin.sz.ui.formitem.Item_DateEnd;
import com.renrilin.sz.ui.formitem.Item_DateGo;
import com.renrilin.sz.ui.formitem.Item_DateGo_Other;
import com.renrilin.sz.ui.formitem.Item_DateStart;
import com.renrilin.sz.ui.formitem.Item_Email;
import com.renrilin.sz.ui.formitem.Item_FlightID;
import com.renrilin.sz.ui.formitem.Item_MemberCard;
import com.renrilin.sz.ui.formitem.Item_Member_Type;
import com.renrilin.sz.ui.formitem.Item_Mobile;
import com.renrilin.sz.ui.formitem.Item_Name;
import com.renrilin.sz.ui.formitem.Item_PassengerType;
import com.renrilin.sz.ui.formitem.Item_Password;
import com.renrilin.sz.ui.formitem.Item_Password2;
import com.renrilin.sz.ui.formitem.Item_PasswordOld;
import com.renrilin.sz.ui.formitem.Item_TicketID;
import com.renrilin.sz.ui.formitem.Item_TravelWay;
import com.renrilin.sz.ui.formitem.Item_User;
import com.renrilin.sz.ui.formitem.Item_ValidDate;
import com.renrilin.sz.ui.formitem.StFormItem;
import com.renrilin.sz.ui.usermanagement.CommonFlightListActivity;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.fenvavik.widget.StFormActivity;

import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AirFormActivity extends StFormActivity {
	
	/**
	 * Static, so these four date items are shared by every instance and always point at the items
	 * most recently built by getCommonItemObj in any form.
	 */
	public static Item_DateStart mItemDateStart;
	public static Item_DateEnd mItemDateEnd;
	public static Item_DateGo mItemDateGo;
	public static Item_DateBack mItemDateBack;
	
    protected static String RSP_RESULT_OK = "1";
    protected static String RSP_RESULT_ERROR = "2";
    
    public static String ITEM_TYPE = "item_type";
    public static String ITEM_TYPE_LTA = "label_text_action";
    
    
    public static String FORMITEM_TRAVEL_WAY = "travel_way";
    public static String FORMITEM_AIRPORT_FROM_OTHER ="airport_from_other";
    public static String FORMITEM_AIRPORT_FROM_OTHER_TWO ="airport_from_other_two";
    public static String FORMITEM_AIRPORT_TO_OTHER ="airport_to_other";
    
    public static String FORMITEM_MEMBER_TYPE = "member_type";
    public static String FORMITEM_USER = "user";
    public static String FORMITEM_AIRPORT_TO = "airport_to";
    
    public static String FORMITEM_AIRPORT_FROM = "airport_from";
    
    public static String FORMITEM_COMMON_FLIGHT = "common_flight";
    public static String FORMITEM_DATE_GO_OTHER = "date_go_other";
    public static String FORMITEM_DATE_GO = "date_go";
    public static String FORMITEM_DATE_BACK = "date_back";
    public static String FORMITEM_DATE_START = "date_start";
    public static String FORMITEM_DATE_END = "date_end";
    public static String FORMITEM_FLIGHT_ID = "flight_id";
    public static String FORMITEM_NAME = "name";
    public static String FORMITEM_CERT_TYPE = "cert_type";
    public static String FORMITEM_CERT_ID = "cert_id";
    public static String FORMITEM_CITY = "city";
    public static String FORMITEM_TICKET_ID = "ticket_id";
    public static String FORMITEM_MOBILE = "mobile";
    public static String FORMITEM_PASSWORD = "password";
    public static String FORMITEM_PASSWORD2 = "password2";
    public static String FORMITEM_PASSWORD_OLD = "password_old";
    public static String FORMITEM_MEMBER_CARD = "member_card";
    public static String FORMITEM_EMAIL = "email";
    public static String FORMITEM_PASSENGER_TYPE = "passenger_type";
    public static String FORMITEM_BANK = "bank";
    public static String FORMITEM_CARD_ID = "card_id";
    public static String FORMITEM_VALID_DATE = "valid_date";
    public static String FORMITEM_CVV2 = "cvv2";
    public static String FORMITEM_BIRTHDAY = "birthday";
    public static String FORMITEM_CARD_ID_4 = "card_id_4";
    
    
    
    /**
     * Request codes passed to the picker screens; each value (1 to 7) is distinct, so
     * onActivityResult can tell which item a returned selection belongs to.
     */
    public static int REQUEST_CODE_AIRPORT_FROM = 1;
    public static int REQUEST_CODE_AIRPORT_TO = 2;
    
    public static int REQUEST_CODE_AIRPORT_FROM_OTHER = 5;
    public static int REQUEST_CODE_AIRPORT_TO_OTHER = 6;
    
    public static int REQUEST_CODE_COMMON_FLIGHT = 3;
    
    
    public static int REQUEST_CODE_CITY = 4;
    public static int REQUEST_CODE_AIRPORT_FROM_OTHER_TWO = 7;
    
    /**
     * Item fields stay null until getCommonItemObj builds the matching key, so every use below
     * checks for null before touching them.
     */
    protected Item_AirPortFrom mAirPortFrom;
    protected Item_AirPortFrom_Other mAirPortFrom_other;
    protected Item_AirPortFrom_Other_Two mAirPortFrom_other_two;
    protected Item_AirPortTo mAirPortTo;
    protected Item_AirPortTo_Other mAirPortTo_other;
    protected Item_DateGo_Other mItemDateGo_other;
    protected Item_CommonFlight mItemCommonFlight;
    protected Item_TravelWay mItemTravleWay;
    protected Item_Member_Type mItemMemberType;
    protected Item_User mItemUser;
    /**
     * The common-flight item that getCommonItemObj builds and onActivityResult fills with the
     * chosen FlightNoModel.
     */
    protected Item_CommonFlight mCommonFlight;
    protected Item_Name mName;
    protected Item_CertType mCertType;
    protected Item_CertID mCertID;
    protected Item_City mCity;
    protected Item_Mobile mMobile;
    protected Item_Password mPassword;
    protected Item_Password2 mPassword2;
    protected Item_PasswordOld mPasswordOld;
    protected Item_MemberCard mMemberCard;
    protected Item_Email mEmail;
    protected Item_PassengerType mPassengerType;
    protected Item_Bank mBank;
    protected Item_CardID mCardID;
    protected Item_CardID_4 mCardID_4;
    protected Item_ValidDate mValidDate;
    protected Item_CVV2 mCvv2;
    protected Item_FlightID mFlightID;
    protected Item_DateBirthday mBirthday;
    
    
    /**
     * Filled by ensureUI from getItemData; checkForm walks it, so checkForm must not run before
     * ensureUI.
     */
    Group<StFormItem> gItem;
    
    
    
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Cancelled pickers are ignored; with RESULT_OK the returned Intent is read without a null
		// check, so pickers must always send data with OK.
		if (resultCode == RESULT_OK) {
			// First of two independent chains: because all request codes differ, at most one
			// branch across both chains runs for a given result.
			if(requestCode == REQUEST_CODE_AIRPORT_FROM)
			{
				AirPortModel obj = (AirPortModel)data.getSerializableExtra(AirPortSelectActivity.SELECT_AIRPORT);
				// The departure picker may also return a destination; it replaces the destination
				// item only when one was sent, so a one-airport pick leaves the current
				// destination alone.
				AirPortModel objTo = (AirPortModel)data.getSerializableExtra(AirPortSelectActivity.SELECT_AIRPORT_TO);
				if(mAirPortFrom != null)
					mAirPortFrom.setAirPortModel(obj);
				
				if(mAirPortTo != null && objTo != null)
				{
					mAirPortTo.setAirPortModel(objTo);
				}
			}
			else if(requestCode == REQUEST_CODE_AIRPORT_FROM_OTHER)
			{
				AirPortModel obj = (AirPortModel)data.getSerializableExtra(AirPortSelectActivity.SELECT_AIRPORT);
				AirPortModel objTo = (AirPortModel)data.getSerializableExtra(AirPortSelectActivity.SELECT_AIRPORT_TO);
				
				if(mAirPortFrom_other != null)
					mAirPortFrom_other.setAirPortModel(obj);
				
				if(mAirPortTo_other != null && objTo != null)
				{
					mAirPortTo_other.setAirPortModel(objTo);
				}
			}
			else if(requestCode == REQUEST_CODE_AIRPORT_FROM_OTHER_TWO)
			{
				// This picker fills only its own item; any SELECT_AIRPORT_TO extra is not read
				// here.
				AirPortModel obj = (AirPortModel)data.getSerializableExtra(AirPortSelectActivity.SELECT_AIRPORT);
				
				if(mAirPortFrom_other_two != null)
					mAirPortFrom_other_two.setAirPortModel(obj);
			}

			
			// Second chain covers city, destination and common-flight picks, each written into its
			// item only if that item exists on this form.
			if(requestCode == REQUEST_CODE_CITY)
			{
				CityModel obj = (CityModel)data.getSerializableExtra(CitySelectActivity.SELECT_CITY);
				
				if(mCity != null)
					mCity.setCityModel(obj);
			}
			else if(requestCode == REQUEST_CODE_AIRPORT_TO)
			{
				AirPortModel obj = (AirPortModel)data.getSerializableExtra(AirPortSelectActivity.SELECT_AIRPORT);
				if(mAirPortTo != null)
					mAirPortTo.setAirPortModel(obj);
			}
			else if(requestCode == REQUEST_CODE_AIRPORT_TO_OTHER)
			{
				AirPortModel obj = (AirPortModel)data.getSerializableExtra(AirPortSelectActivity.SELECT_AIRPORT);
				
				if(mAirPortTo_other != null)
					mAirPortTo_other.setAirPortModel(obj);
			}
			else if(requestCode == REQUEST_CODE_COMMON_FLIGHT)
			{
				FlightNoModel obj = (FlightNoModel)data.getSerializableExtra(CommonFlightListActivity.SELECT_COMMON_FLIGHT);
				
				if(mCommonFlight != null)
					mCommonFlight.setModel(obj);
			}

		}

	}
    
    /**
     * Public wrapper around the protected callback, so code outside this activity can forward a
     * result into the form.
     */
    public void handleActivityResult(int requestCode, int resultCode,
			Intent data){
    	onActivityResult( requestCode, resultCode, data);
    }
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
	}
    
    /**
     * Returns an empty group here; with no override the form has no items, ensureUI focuses
     * nothing and checkForm runs only the cross-field rules.
     */
    protected Group getItemData()
    {
		Group group = new Group();
		
		
		return group;
    }
	

	

	/**
	 * Returns false as soon as any item's own check fails. Only after all items pass does it test
	 * the cross-field rules.
	 */
	protected boolean checkForm() {
		boolean flag = false;
		for (int i = 0; i < gItem.size(); i++) {
			StFormItem item = gItem.get(i);
	        if(!item.checkForm())
	        	return flag;
	            
		}

		// The cross-field rules form one else-if chain, so only the first broken rule gets a
		// toast. The main airport pair is tested first, then the other pair, then the password
		// pair; any hit leaves flag false.
		if (mAirPortFrom != null && mAirPortTo != null
				&& mAirPortFrom.getValue().equals(mAirPortTo.getValue())) {
			String message = getText(R.string.message_airport_must_not_same)
					.toString();
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

		}
		else if (mAirPortFrom_other != null && mAirPortTo_other != null
				&& mAirPortFrom_other.getValue().equals(mAirPortTo_other.getValue())) {
			String message = getText(R.string.message_airport_must_not_same)
					.toString();
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

		}
		//密码不等
		else if (mPassword != null && mPassword2 != null
				&& !mPassword.getValue().equals(mPassword2.getValue())) {
			String message = getText(R.string.login_password_must_same)
					.toString();
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

		}
		else {
			flag = true;
		}

		return flag;
	}
	
	protected void ensureUI() {
		super.ensureUI();
		
		// gItem is replaced on every call, so any items held from an earlier pass are dropped.
		gItem = getItemData();
		for (int i = 0; i < gItem.size(); i++)
		{
			StFormItem item = gItem.get(i);
            // Looks for the shared text-box id inside each item's view; rows without it, such as
            // picker rows, return null and are skipped.
            EditText et = (EditText)item.view.findViewById(com.renrilin.sz.R.id.editText_content);
            if(et != null)
            {
	            et.requestFocus();
	            et.setCursorVisible(true);
            	// Stops at the first match, so only the topmost editable row receives focus and a
            	// visible cursor.
            	break;
            }
		
		}

	}


	@Override
	protected void onResume() {
		super.onResume();
	}
	
	protected void onClickItem(StItemObj itemObj) {
		
	}
	
	
    /**
     * The pattern is anchored at both ends, so find succeeds only on exactly eleven digits:
     * "13800138000" passes, while "1380013800" (ten digits) and "+8613800138000" fail.
     */
    public boolean isMobileNo(String mobiles) {
    	String name_china = "^\\d{11}$"; 
    	Pattern p_china = Pattern.compile(name_china);
    	Matcher m_china = p_china.matcher(mobiles);
    	return m_china.find();
    }
 
	/**
	 * Maps a form key to a new item and also keeps it in its field, which is how onActivityResult
	 * and checkForm reach it later. An unknown key returns null. Calling again with the same key
	 * replaces the field, so picks and checks go to the newest item.
	 */
	protected StFormItem getCommonItemObj(String formItemKey)
	{
		StFormItem itemObj = null;
		if(FORMITEM_TRAVEL_WAY.equals(formItemKey))
		{
			mItemTravleWay = new Item_TravelWay(this);
			itemObj = mItemTravleWay;
		}
		else if(FORMITEM_AIRPORT_TO.equals(formItemKey))
		{
			mAirPortTo = new Item_AirPortTo(this);
			itemObj = mAirPortTo;
		}
		else if(FORMITEM_USER.equals(formItemKey))
		{
			mItemUser = new Item_User(this);
			itemObj = mItemUser;
		}
		else if(FORMITEM_AIRPORT_TO_OTHER.equals(formItemKey))
		{
			mAirPortTo_other = new Item_AirPortTo_Other(this);
			itemObj = mAirPortTo_other;
		}
		else if(FORMITEM_AIRPORT_FROM.equals(formItemKey))
		{
			mAirPortFrom = new Item_AirPortFrom(this);
			itemObj = mAirPortFrom;
		}
		else if(FORMITEM_AIRPORT_FROM_OTHER.equals(formItemKey))
		{
			mAirPortFrom_other = new Item_AirPortFrom_Other(this);
			itemObj = mAirPortFrom_other;
		}
		else if(FORMITEM_AIRPORT_FROM_OTHER_TWO.equals(formItemKey))
		{
			mAirPortFrom_other_two = new Item_AirPortFrom_Other_Two(this);
			itemObj = mAirPortFrom_other_two;
		}
		else if(FORMITEM_DATE_GO.equals(formItemKey))
		{
			mItemDateGo = new Item_DateGo(this);
			itemObj = mItemDateGo;
		}
		else if(FORMITEM_DATE_GO_OTHER.equals(formItemKey))
		{
			mItemDateGo_other = new Item_DateGo_Other(this);
			itemObj = mItemDateGo_other;
		}
		else if(FORMITEM_DATE_BACK.equals(formItemKey))
		{
			mItemDateBack = new Item_DateBack(this);
			itemObj = mItemDateBack;
		}
		else if(FORMITEM_DATE_START.equals(formItemKey))
		{
			// Date start, end, go and back are written to the static fields, so building them here
			// also changes what other instances see.
			mItemDateStart = new Item_DateStart(this);
			itemObj = mItemDateStart;
		}
		else if(FORMITEM_DATE_END.equals(formItemKey))
		{
			mItemDateEnd = new Item_DateEnd(this);
			itemObj = mItemDateEnd;
		}
		else if(FORMITEM_COMMON_FLIGHT.equals(formItemKey))
		{
			mCommonFlight = new Item_CommonFlight(this);
			itemObj = mCommonFlight;
		}
		else if(FORMITEM_NAME.equals(formItemKey))
		{
			mName = new Item_Name(this);
			itemObj = mName;
		}
		else if(FORMITEM_CERT_TYPE.equals(formItemKey))
		{
			mCertType = new Item_CertType(this);
			itemObj = mCertType;
		}
		else if(FORMITEM_CERT_ID.equals(formItemKey))
		{
			mCertID = new Item_CertID(this);
			itemObj = mCertID;
		}
		else if(FORMITEM_CITY.equals(formItemKey))
		{
			mCity = new Item_City(this);
			itemObj = mCity;
		}
		else if(FORMITEM_TICKET_ID.equals(formItemKey))
		{
			// Ticket id is the one item not kept in a field, so nothing in this class reads it
			// back.
			itemObj = new Item_TicketID(this);
		}
		else if(FORMITEM_MOBILE.equals(formItemKey))
		{
			mMobile = new Item_Mobile(this);
			itemObj = mMobile;
		}
		else if(FORMITEM_PASSWORD.equals(formItemKey))
		{// 密码
			mPassword = new Item_Password(this);
			itemObj = mPassword;
		}
		else if(FORMITEM_PASSWORD2.equals(formItemKey))
		{
			mPassword2 = new Item_Password2(this);
			itemObj = mPassword2;
		}
		else if(FORMITEM_PASSWORD_OLD.equals(formItemKey))
		{
			mPasswordOld = new Item_PasswordOld(this);
			itemObj = mPasswordOld;
		}
		else if(FORMITEM_MEMBER_CARD.equals(formItemKey))
		{
			mMemberCard = new Item_MemberCard(this);
			itemObj = mMemberCard;
		}
		else if(FORMITEM_EMAIL.equals(formItemKey))
		{
			mEmail = new Item_Email(this);
			itemObj = mEmail;
		}
		else if(FORMITEM_PASSENGER_TYPE.equals(formItemKey))
		{
			mPassengerType = new Item_PassengerType(this);
			itemObj = mPassengerType;
		}
		else if(FORMITEM_BANK.equals(formItemKey))
		{
			mBank = new Item_Bank(this);
			itemObj = mBank;
		}
		else if(FORMITEM_CARD_ID.equals(formItemKey))
		{
			mCardID = new Item_CardID(this);
			itemObj = mCardID;
		}
		else if(FORMITEM_CARD_ID_4.equals(formItemKey))
		{
			mCardID_4 = new Item_CardID_4(this);
			itemObj = mCardID_4;
		}
		else if(FORMITEM_VALID_DATE.equals(formItemKey))
		{
			mValidDate = new Item_ValidDate(this);
			itemObj = mValidDate;
		}
		else if(FORMITEM_CVV2.equals(formItemKey))
		{
			mCvv2 = new Item_CVV2(this);
			itemObj = mCvv2;
		}
		else if(FORMITEM_FLIGHT_ID.equals(formItemKey))
		{
			mFlightID = new Item_FlightID(this);
			itemObj = mFlightID;
		}
		else if(FORMITEM_BIRTHDAY.equals(formItemKey))
		{
			mBirthday = new Item_DateBirthday(this);
			itemObj = mBirthday;
		}
		else if(FORMITEM_MEMBER_TYPE.equals(formItemKey))
		{
			mItemMemberType = new Item_Member_Type(this);
			itemObj = mItemMemberType;
		}
		
		return itemObj;
	}


    @Override
    public void onTaskStart() {
    	

        // The dialog is attached to getParent() rather than this activity, so it shows in the
        // parent activity that hosts this form.
        setProgressBarIndeterminateVisibility(true);
        mProgressDialog = ProgressDialog.show(this.getParent(), "提示", getResources().getString(R.string.fenvavik_loading));
    }
    
    @Override
    public void onTaskComplete(StBaseType result, Exception e) {
    	// Clears the running flag and the title spinner before anything else, so a later failure
    	// in this method does not leave the task marked as running.
    	setIsRunningTask(false);
        setProgressBarIndeterminateVisibility(false);
        // An error toast appears only when there is no result and an exception was given.
        // getConnectState picks between the two messages.
        if (result == null && e != null)
        {
        	if (AirFormActivity.this.getConnectState())
            {

            	Toast.makeText(AirFormActivity.this,
                        getString(R.string.fenvavik_no_wan_result),
                        Toast.LENGTH_SHORT).show();
            }
            else
            {
            	Toast.makeText(AirFormActivity.this,
                        getString(R.string.fenvavik_no_service_result),
                        Toast.LENGTH_SHORT).show();
            }
        }

        // The dialog from onTaskStart is dismissed on success and on failure.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Always called, even with a null result after an error, so overrides of onResult must
        // handle null.
        onResult(result);

    }
	
	
    protected void onResult(StBaseType result)
    {
    	
    }
    
    /**
     * Uses matches, so the pattern must cover the whole text: "\\d+" matches "123" but not "123a".
     * The pattern is compiled again on each call.
     */
    protected boolean matchingText(String strPattern, String strContent) {

		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strContent);
		boolean b = m.matches();
		return b;
	}
    
    /**
     * Returns false only for a name of letters split by one slash whose letter count is at most
     * numberVar. Every other shape returns true: no slash, a slash at position 0 or 1, two
     * slashes, or a trailing slash.
     */
    public boolean validateReg(String certID,Integer numberVar)
    {
    	boolean result = true;
    	int index = certID.indexOf("/");
    	// index greater than 1 requires at least two characters before the slash; "A/BC" is not
    	// checked and passes.
    	if(index > 1)
    	{
    		int index2 = certID.indexOf("/", index+1);
    		if(index2 < 0 && index != certID.length()-1)    		// 取得有效的证件号码
    		{
    			// Example: "ZHANG/SAN" with numberVar 8 gives "ZHANGSAN", eight letters, which is
    			// at most 8, so the result is false. With numberVar 7 it would be true.
    			String nowCode = certID.replace("/", "");
    			if(nowCode.matches("^[A-Za-z]+$"))
    			{
    				if(nowCode.length() <= numberVar)
    					result = false;
    			}
    		}
    	}
    	return result;
    }
    
    //MD5加密算法
    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
    "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
    /**
     * Returns a lowercase hex MD5 of the text's bytes in the platform default charset, 32
     * characters for the 16-byte digest.
     */
    public static String MD5Encode(String origin) {
    String resultString = null;
    try {

    // The result is set to the input first, so if getting or running the digest throws, the method
    // returns the input text unhashed; a null input throws here and null is returned.
    resultString = new String(origin);
    MessageDigest md = MessageDigest.getInstance("MD5");
    resultString = byteArrayToHexString(md.digest(resultString.getBytes()));

    } catch (Exception exception) {
    	exception.printStackTrace();
    }
    return resultString;
    }
    /**
     * Joins two hex characters per byte in order, so the output length is always twice the input
     * length.
     */
    private static String byteArrayToHexString(byte[] b) {
    StringBuffer resultSb = new StringBuffer();
    for (int i = 0; i < b.length; i++) {

    resultSb.append(byteToHexString(b[i]));
    }
    return resultSb.toString();
    }
    private static String byteToHexString(byte b) {
    int n = b;
    // Java bytes are signed; adding 256 maps -128..-1 to 128..255. For example, -1 becomes 255.
    if (n < 0) {
    n = 256 + n;
    }
    // Splits 0..255 into high and low nibble: 255 gives 15 and 15, so "ff"; 10 gives 0 and 10, so
    // "0a", keeping the leading zero.
    int d1 = n / 16;
    int d2 = n % 16;
    return hexDigits[d1] + hexDigits[d2];

    }
    
}
