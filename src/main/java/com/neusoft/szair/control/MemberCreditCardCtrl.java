/*
 * Keeps a member's bank cards on the device only, in a SharedPreferencesUtil file named
 * "BANK_CARD" plus the user id, with no network call. The file holds a "size" counter and, under
 * keys "0" to size-1, one entry per card in the form id&bank&maskedNumber. Each public method
 * takes a thread id from the base class, runs its private worker synchronously so the callback
 * fires before the id is returned, then returns the id. Adding appends at index size, updating
 * rewrites the entry under the card's id, and deleting removes that key without lowering size, so
 * reads skip empty slots.
 */
package com.neusoft.szair.control;

import android.text.TextUtils;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.model.creditcard.addCreditCardReqVO;
import com.neusoft.szair.model.creditcard.baseRespVO;
import com.neusoft.szair.model.creditcard.updateCreditCardReqVO;
import com.neusoft.szair.model.creditcard.vipCreditCard;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员银行卡相关（本地存储）
 * 
 */
public class MemberCreditCardCtrl extends BaseCtrl {
	
	/**
	 * Prefix of the preferences file name; the user id is appended, so each user gets a separate
	 * file.
	 */
	private static String bankCard = "BANK_CARD";

	private MemberCreditCardCtrl() {
	}

	private static class CreditCardCtrlHolder {
		public static MemberCreditCardCtrl instance = new MemberCreditCardCtrl();
	}

	public static MemberCreditCardCtrl getInstance() {
		return CreditCardCtrlHolder.instance;
	}

	/**
	 * 查询银行卡信息
	 * 
	 * @param _USER_ID
	 *            用户ID
	 * @param callback
	 *            响应回调接口
	 * @return 线程ID
	 */
	public String queryCreditCardByUserId(final String _USER_ID,
			final ResponseCallback<List<vipCreditCard>> callback) {

		final String threadId = getThreadId();

		// Runs on the calling thread; the callback has already fired when the thread id is
		// returned.
		_queryCreditCardByUserId(_USER_ID, callback);

		return threadId;
	}

	private void _queryCreditCardByUserId(String _USER_ID,
			ResponseCallback<List<vipCreditCard>> callback) {

		final SharedPreferencesUtil su = new SharedPreferencesUtil(SzAirApplication.getAppContext(), bankCard+_USER_ID);
		List<vipCreditCard> list = new ArrayList<vipCreditCard>();
		// "size" counts slots ever written, not live cards, because deletion leaves it unchanged.
		int size = su.getInt("size", 0);
		if(size!=0)
		{
			for(int i=0;i<size;i++)
			{
				String bankInfo = su.getString(String.valueOf(i), "");
				// A deleted slot returns the default "" and is skipped. For example, with size 3
				// and key "1" removed, only entries "0" and "2" are listed.
				if(!TextUtils.isEmpty(bankInfo))
				{
					// Fields are read by position (id, bank, number), so a stored field must not
					// contain "&".
					String[] infos = bankInfo.split("&");
					vipCreditCard card = new vipCreditCard();
					card._BANK_ID = infos[1];
					card._CARD_NO=infos[2];
					card._ID=infos[0];
					list.add(card);
				}			
			}
		}
		// With no stored entries the callback receives an empty list, never null.
		callback.onSuccess(list);

	}

	/**
	 * 新增银行卡
	 * 
	 * @param reqvo
	 *            银行卡相关请求参数
	 * @param callback
	 *            响应回调接口
	 * @return 线程ID
	 */
	public String addCreditCard(final addCreditCardReqVO reqvo,
			final ResponseCallback<baseRespVO> callback) {

		final String threadId = getThreadId();

		_addCreditCard(reqvo, callback);

		return threadId;
	}

	private void _addCreditCard(addCreditCardReqVO reqvo,
			ResponseCallback<baseRespVO> callback) {
		// The file is opened before validation, but nothing is written on the failure paths.
		final SharedPreferencesUtil su = new SharedPreferencesUtil(SzAirApplication.getAppContext(), bankCard+reqvo._USER_ID);

		// The card number is checked before the bank, and both failures use code "1".
		if (TextUtils.isEmpty(reqvo._CARD_NO)) {
			SOAPException e = new SOAPException("1", SzAirApplication
					.getAppContext().getString(R.string.cm_p_cf_card_no));
			callback.onFailure(e);
			return;
		} else if (TextUtils.isEmpty(reqvo._BANK_ID)) {
			SOAPException e = new SOAPException("1", SzAirApplication
					.getAppContext().getString(R.string.cm_p_choose));
			callback.onFailure(e);
			return;
		}
		// This keeps all but the last four characters and appends the test_bank_num string. For
		// example, "1234567890" keeps "123456". A card number shorter than four characters keeps
		// nothing before the appended string.
		String cardNo = reqvo._CARD_NO.substring(0, Math.max(0, reqvo._CARD_NO.length()-4)) + SzAirApplication
				.getAppContext().getString(R.string.test_bank_num);
		String bankName = reqvo._BANK_ID;
		
		int size = su.getInt("size", 0);
		if(size!=0)
		{
			for(int i=0;i<size;i++)
			{
				String bankInfo = su.getString(String.valueOf(i), "");
				if(!TextUtils.isEmpty(bankInfo))
				{
						String[] infos = bankInfo.split("&");						
						String number = infos[2];
						String name = infos[1];
						// Comparison uses the masked form stored on disk, so numbers that differ
						// only in their last four digits, with the same bank, count as duplicates.
						// The failure code is the index of the matching slot, such as "2".
						if(number.equals(cardNo)&&name.equals(bankName))
						{
							SOAPException e = new SOAPException(String.valueOf(i), SzAirApplication
									.getAppContext().getString(R.string.cm_p_cf_card));
							callback.onFailure(e);
							return;	
						}
						
				}			
			}
		}
		// The new entry's key and its id field are both the old size. For example, with size 3 the
		// entry "3&bank&masked" is written and size becomes 4.
		su.putString(String.valueOf(size), String.valueOf(size)+"&"+bankName+"&"+cardNo);
		su.putInt("size", size+1);
		// Nothing is persisted until commit, so both puts must come before it.
		su.commit();
		
		baseRespVO vo = new baseRespVO();
		callback.onSuccess(vo);
		
	}

	/**
	 * 修改银行卡
	 * 
	 * @param reqvo
	 *            银行卡相关请求参数
	 * @param callback
	 *            响应回调接口
	 * @return 线程ID
	 */
	public String updateCreditCard(final updateCreditCardReqVO reqvo,
			final ResponseCallback<baseRespVO> callback) {

		final String threadId = getThreadId();

		_updateCreditCard(reqvo, callback);

		return threadId;
	}

	private void _updateCreditCard(updateCreditCardReqVO reqvo,
			ResponseCallback<baseRespVO> callback) {
		if (TextUtils.isEmpty(reqvo._CARD_NO)) {
			SOAPException e = new SOAPException("1", SzAirApplication
					.getAppContext().getString(R.string.cm_p_cf_card_no));
			callback.onFailure(e);
			return;
		} else if (TextUtils.isEmpty(reqvo._BANK_ID)) {
			SOAPException e = new SOAPException("1", SzAirApplication
					.getAppContext().getString(R.string.cm_p_choose));
			callback.onFailure(e);
			return;
		}
		final SharedPreferencesUtil su = new SharedPreferencesUtil(SzAirApplication.getAppContext(), bankCard+reqvo._USER_ID);
		// Masked exactly as in _addCreditCard, so the duplicate check and stored values stay
		// comparable.
		String cardNo = reqvo._CARD_NO.substring(0, Math.max(0, reqvo._CARD_NO.length()-4)) + SzAirApplication
				.getAppContext().getString(R.string.test_bank_num);
		String bankName = reqvo._BANK_ID;
		
		int size = su.getInt("size", 0);
		if(size!=0)
		{
			for(int i=0;i<size;i++)
			{
				String bankInfo = su.getString(String.valueOf(i), "");
				if(!TextUtils.isEmpty(bankInfo))
				{
						String[] infos = bankInfo.split("&");						
						String number = infos[2];
						String name = infos[1];
						if(number.equals(cardNo)&&name.equals(bankName))
						{
							SOAPException e = new SOAPException(String.valueOf(i), SzAirApplication
									.getAppContext().getString(R.string.cm_p_cf_card));
							callback.onFailure(e);
							return;	
						}
						
				}			
			}
		}
		// Overwrites the entry under reqvo._ID and leaves size unchanged; queries read it only if
		// that key is an index below size.
		su.putString(reqvo._ID, reqvo._ID+"&"+bankName+"&"+cardNo);
		su.commit();
		
		baseRespVO vo = new baseRespVO();
		callback.onSuccess(vo);
		

	}

	/**
	 * 删除银行卡
	 * 
	 * @param _USER_ID
	 *            用户ID
	 * @param _ID
	 *            银行卡ID
	 * @param callback
	 *            响应回调接口
	 * @return 线程ID
	 */
	public String deleteCreditCard(final String _USER_ID,
			final String _ID,
			final ResponseCallback<baseRespVO> callback) {

		final String threadId = getThreadId();

		_deleteCreditCard(_USER_ID, _ID, callback);

		return threadId;
	}

	private void _deleteCreditCard(String _USER_ID,
			final String _ID,
			ResponseCallback<baseRespVO> callback) {

		final SharedPreferencesUtil su = new SharedPreferencesUtil(SzAirApplication.getAppContext(), bankCard+_USER_ID);
		// Only the slot is removed and size is kept, so later adds still use fresh indexes and
		// queries skip the gap.
		su.remove(_ID);
		su.commit();
		
		baseRespVO vo = new baseRespVO();
		callback.onSuccess(vo);
	}

}
