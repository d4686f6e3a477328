/*
 * Shows a logged-in member's account overview: a frequent passenger, a contact, a payment card and
 * an editable address, with links to the screens that edit each of them and to password change.
 * Each onResume starts four queries keyed by the application's user id. Every callback, success or
 * failure, calls dismissDialog, so the shared waiting dialog closes once all four have replied.
 * Focusing or typing in the address field reveals the save bar. Saving sends only the address and
 * user id, and on success stores the address in the application and hides the bar again.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberBaseCtrl;
import com.neusoft.szair.control.MemberContactCtrl;
import com.neusoft.szair.control.MemberCreditCardCtrl;
import com.neusoft.szair.control.MemberFrequentFlyerCtrl;
import com.neusoft.szair.model.creditcard.vipCreditCard;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.memberbase.baseRespVO;
import com.neusoft.szair.model.memberbase.updateMemberReqVO;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.membercontract.vipContact;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

import java.util.List;

public class CommonManagementActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Set in initIU to the current instance. EditPasswordActivity calls finish on it after a
	 * successful password change, so this activity must exist before that screen is used.
	 */
	public static CommonManagementActivity mcCommonManagementActivity;
	private RelativeLayout add_flight_people;
	private RelativeLayout add_flight_people1;
	private RelativeLayout add_relation;
	private RelativeLayout add_relation1;
	private RelativeLayout password_change;
	private RelativeLayout pay_message;
	private RelativeLayout pay_message1;
	private Button commom_save;
	private EditText edit_address;
	/**
	 * Counts the query callbacks of the current round that have arrived; dismissDialog resets it
	 * to zero after the fourth.
	 */
	private int mThreadCount;
	/**
	 * Created lazily and then reused by showDialog, so the same dialog serves both the data load
	 * and the address save.
	 */
	private WaitingDialogFullScreen dialog = null;
	private TextView cmm_relation_name;
	private TextView cmm_relation_phone;
	private TextView cmm_passenger_name;
	private TextView cmm_passenger_card;
	private TextView cmm_bank;
	private TextView cmm_bank_num;
	private String passenger_card;
	private SzAirApplication mSzAirApplication;
	private MemberFrequentFlyerCtrl mFrequentFlyerCtrl;
	/**
	 * Holds the id returned by the most recent request call. requestData assigns it four times,
	 * ending with the credit card query's id.
	 */
	private String mThreadId;
	/**
	 * Filled by requestData from the application. The address save reads it, so it only holds a
	 * value once onResume has run.
	 */
	private String user_id;
	private LinearLayout common_hidder_save;
	private MemberContactCtrl memberContactCtrl;
	private MemberBaseCtrl memberBaseCtrl;
	private MemberCreditCardCtrl mCreditCardCtrl;
	private String address;
	private String relation_name, relation_phone;
	private String bank, card_num;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.common_manager_activity, getString(R.string.cm_manager));
		initIU();
		setListener();
	}

	private void setListener()
	{
		add_flight_people.setOnClickListener(this);
		add_flight_people1.setOnClickListener(this);
		add_relation.setOnClickListener(this);
		add_relation1.setOnClickListener(this);
		password_change.setOnClickListener(this);
		pay_message.setOnClickListener(this);
		pay_message1.setOnClickListener(this);
		commom_save.setOnClickListener(this);
		
	}

	private void initIU()
	{
		// Published before the views are wired so that the password screen can reach this
		// instance.
		mcCommonManagementActivity = this;
		add_flight_people = (RelativeLayout) this.findViewById(R.id.add_fight_people);
		add_relation = (RelativeLayout) this.findViewById(R.id.add_relation);
		edit_address = (EditText) this.findViewById(R.id.edit_address);
		password_change = (RelativeLayout) this.findViewById(R.id.password_change);
		pay_message = (RelativeLayout) this.findViewById(R.id.pay_message);
		common_hidder_save = (LinearLayout) this.findViewById(R.id.common_hidder_save);
		add_flight_people1 = (RelativeLayout) this.findViewById(R.id.add_fight_people1);
		add_relation1 = (RelativeLayout) this.findViewById(R.id.add_relation1);
		pay_message1 = (RelativeLayout) this.findViewById(R.id.pay_message1);
		commom_save = (Button) this.findViewById(R.id.commom_save);
		//常用旅客信息
		cmm_passenger_name = (TextView) this.findViewById(R.id.cmm_passenger_name);
		cmm_passenger_card = (TextView) this.findViewById(R.id.cmm_passenger_card);
		//常用联系人信息
		cmm_relation_name = (TextView) this.findViewById(R.id.cmm_relation_name);
		cmm_relation_phone = (TextView) this.findViewById(R.id.cmm_relation_phone);
		//常用的支付方式
		cmm_bank = (TextView) this.findViewById(R.id.cmm_bank);
		cmm_bank_num = (TextView) this.findViewById(R.id.cmm_bank_num);
		
		mSzAirApplication = SzAirApplication.getInstance();
		mFrequentFlyerCtrl = MemberFrequentFlyerCtrl.getInstance();
		memberContactCtrl = MemberContactCtrl.getInstance();
		mCreditCardCtrl = MemberCreditCardCtrl.getInstance();
		memberBaseCtrl = MemberBaseCtrl.getInstance();
		mSzAirApplication.addActivity(this);
		// The save bar starts hidden; only the address field's focus or text changes reveal it.
		common_hidder_save.setVisibility(View.GONE);
		
		edit_address.requestFocus();
		edit_address.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				// Gaining focus switches the field to its edit background and shows the save bar.
				// Losing focus only hides the bar and leaves the background unchanged.
				if (hasFocus)
				{
					edit_address.setBackgroundResource(R.drawable.flight_check_edit_bg);
					common_hidder_save.setVisibility(View.VISIBLE);
					commom_save.setText(getString(R.string.person_check_save));
				}
				else
				{
					common_hidder_save.setVisibility(View.GONE);
				}
			}
		});

	}

	private void showDialog()
	{

		// Creating the dialog only once keeps a single instance that both showDialog and the
		// callbacks dismiss.
		if (dialog == null)
		{
			dialog = new WaitingDialogFullScreen(this);

		}
		dialog.setCancelable(false);
		// The dismiss button closes the dialog and asks the contact controller to cancel whatever
		// id mThreadId holds at that moment.
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				memberContactCtrl.cancelRequest(mThreadId);
			}
		});
		dialog.startAnimation();
		dialog.show();

	}

	@Override
	public void onClick(View v)
	{
		// One blank intent serves every case. The passenger and contact screens receive
		// hasCheckBox false; the payment and password screens receive no extras.
		Intent intent = new Intent();
		switch(v.getId())
		{
			//添加乘机人1
			case R.id.add_fight_people:
				intent.putExtra("hasCheckBox", false);
				intent.setClass(this, PassengersInfoActivity.class);
				startActivity(intent);
				
				break;
				//添加乘机人2
			case R.id.add_fight_people1:
				intent.putExtra("hasCheckBox", false);
				intent.setClass(this, PassengersInfoActivity.class);
				startActivity(intent);
				
				break;
				//添加联系人1
			case R.id.add_relation:
				intent.putExtra("hasCheckBox", false);
				intent.setClass(this, AddRelationPeopleActivity.class);
				startActivity(intent);
				
				break;
				//添加联系人2
			case R.id.add_relation1:
				intent.putExtra("hasCheckBox", false);
				intent.setClass(this, AddRelationPeopleActivity.class);
				startActivity(intent);
				
				break;
				//支付方式1
			case R.id.pay_message:
				intent.setClass(this, PayMessageActivity.class);
				startActivity(intent);
				
				break;
				//支付方式2
			case R.id.pay_message1:
				intent.setClass(this, PayMessageActivity.class);
				startActivity(intent);
				
				break;
				
				//修改密码
			case R.id.password_change:
				intent.setClass(this, EditPasswordActivity.class);
				startActivity(intent);
				
				break;
				//保存地址
			case R.id.commom_save:
	
				updateMemberReqVO update = new updateMemberReqVO();
				
				final String address = edit_address.getText().toString().trim();
				
				// After trimming, an address longer than 50 characters is rejected before the
				// network check. An empty address passes and is sent as an empty string.
				if(!TextUtils.isEmpty(address)&&address.length()>50)
				{
					UiUtil.showToast(R.string.cm_address_limit);
					break;
				}
				
				if (!UiUtil.isNetAvailable())
				{
					UiUtil.showToast(getString(R.string.network_unavailable));
					break;
				}
				// Only the address and user id are set on the request, so the other member fields
				// in the request object keep their defaults.
				update._DETAIL_ADDRESS= address;
				update._USER_ID=user_id;
				showDialog();
				memberBaseCtrl.updateMemberBaseInfo(update, new ResponseCallback<baseRespVO>(){


					@Override
					public void onSuccess(baseRespVO response)
					{
						// On success, the new address goes into the application object, the save
						// bar is hidden, and the field returns to the background used after
						// loading. Clearing focus also runs the focus listener's hide branch.
						dialog.dismiss();
						SzAirApplication.getInstance().setmAddress(address);
						common_hidder_save.setVisibility(View.GONE);
						UiUtil.showToast(R.string.save_success);
						edit_address.setBackgroundResource(R.drawable.dialog_bg);
						edit_address.clearFocus();
						
					}

					@Override
					public void onFailure(SOAPException e)
					{
						// On failure the save bar stays visible with the typed address, and the
						// server's message is shown.
						dialog.dismiss();
						UiUtil.showToast(e.getErrorMsg());
						
					}
				});

		}

	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// An exception thrown while starting the queries is only printed, so the screen still
		// opens with whatever it already showed.
		try
		{
			
			requestData();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// This watcher is added on each resume. Any text change shows the save bar, and that
		// includes typing as well as the setText calls made by the query callbacks.
		edit_address.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
				edit_address.setBackgroundResource(R.drawable.flight_check_edit_bg);
				common_hidder_save.setVisibility(View.VISIBLE);
				commom_save.setText(getString(R.string.person_check_save));
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
				
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				
			}
		});
	}

	/**
	 * Called once from every success and failure callback of the four queries in requestData. On
	 * the fourth call the dialog closes and the count returns to zero for the next round. For
	 * example, three successes and one failure give counts 1, 2, 3, 4, so the dialog closes after
	 * the last reply, whichever kind it is.
	 */
	private void dismissDialog()
	{
		mThreadCount++;
		if (mThreadCount == 4)
		{
			dialog.dismiss();
			mThreadCount = 0;
		}
	}

	private void requestData()
	{
		// The dialog is shown before the four requests start, and only the fourth dismissDialog
		// call closes it.
		showDialog();

		user_id = mSzAirApplication.getUserId_2();
		mThreadId = mFrequentFlyerCtrl.searchFrequentFlyerByUserId(user_id,
				new ResponseCallback<List<frequentFlyerVO>>()
				{
					@Override
					public void onSuccess(List<frequentFlyerVO> response)
					{
						// Clearing focus runs the focus listener, which hides the save bar. The
						// explicit hide also covers the case where the field had no focus.
						edit_address.clearFocus();
						common_hidder_save.setVisibility(View.GONE);
						dismissDialog();
						// Only the first passenger is shown. An empty surname leaves the previous
						// name text in place, while the document number is always written.
						if (!response.isEmpty())
						{	
							String name = response.get(0)._SURNAME_CN;
							if(!TextUtils.isEmpty(name))
							{
								cmm_passenger_name.setText(name);
							}
							passenger_card = response.get(0)._DOC_NUM;
							
							cmm_passenger_card.setText(passenger_card);
							
						}
						else
						{
							cmm_passenger_name.setText("");
							cmm_passenger_card.setText("");
							// An empty passenger list also clears the address field, not just the
							// passenger fields.
							edit_address.setText("");
						}
					}

					@Override
					public void onFailure(SOAPException e)
					{
						dismissDialog();
					}
				});
		//联系人查询
		mThreadId = memberContactCtrl.queryContactByUserId(user_id,new ResponseCallback<List<vipContact>>()
				{
					@Override
					public void onSuccess(List<vipContact> response)
					{
						dismissDialog();
						com.neusoft.szair.util.Log.i("","??????????========="+response.size());
						if (!response.isEmpty())
						{	
							// Picks the first contact whose _COMMON is "1"; until one is found,
							// each pass falls back to the first contact. With flags "0", "1", the
							// first pass takes contact 0 and the second takes contact 1 and stops.
							// With no "1" at all, contact 0 is shown.
							for (int i = 0; i < response.size(); i++)
							{
								if ("1".equals(response.get(i)._COMMON))
								{
									relation_name = response.get(i)._CONSIGNEE;
									relation_phone = response.get(i)._MOBILE;
									break;
								}
								else
								{
									relation_name = response.get(0)._CONSIGNEE;
									relation_phone = response.get(0)._MOBILE;
									
								}
							}
							cmm_relation_name.setText(relation_name);
							cmm_relation_phone.setText(relation_phone);

							
						
						}
						else
						{
							cmm_relation_name.setText("");
							cmm_relation_phone.setText("");
					
						}
					}

						@Override
						public void onFailure(SOAPException e)
						{
							dismissDialog();
						}
				
					}
				);
		//基本信息查询
		mThreadId = memberBaseCtrl.queryMemberInfoByUserId(user_id,new ResponseCallback<wrappedQueryRespVO>()
				{
					@Override
					public void onSuccess(wrappedQueryRespVO response)
					{
						dismissDialog();
						// _VIPDETAILS is read without a check, so the response must carry it.
						// Loading the address also resets the field to the non-edit background.
						address = response._VIPDETAILS._DETAIL_ADDRESS;
						edit_address.setText(address);
						edit_address.setBackgroundResource(R.drawable.dialog_bg);
						
					}

						@Override
						public void onFailure(SOAPException e)
						{
							dismissDialog();
						}
				
					}
				);
		//用户信用卡查询
		mThreadId = mCreditCardCtrl.queryCreditCardByUserId(user_id,new ResponseCallback<List<vipCreditCard>>()
				{
					@Override
					public void onSuccess(List<vipCreditCard> response)
					{
						dismissDialog();
						com.neusoft.szair.util.Log.i("",">>>>>>>>>>>>>========="+response.size());
						if (!response.isEmpty())
						{
							// Only the first card in the list is shown, with its bank id written
							// as the bank text.
							bank = response.get(0)._BANK_ID;
							card_num = response.get(0)._CARD_NO;
							cmm_bank.setText(bank);
							// A card number of four characters or fewer is shown whole. A longer
							// one keeps all but its last four characters and appends the
							// test_bank_num string. For example, "1234567812345678" becomes
							// "123456781234" followed by that string.
							if (card_num.length()<=4)
							{
								cmm_bank_num.setText(card_num);
							}
							else
							{
							String hit_card = card_num.substring(0, card_num.length()-4)+getString(R.string.test_bank_num);
							cmm_bank_num.setText(hit_card);
							}
						}
						else
						{
							cmm_bank.setText("");
							cmm_bank_num.setText("");
							
						}
					}

						@Override
						public void onFailure(SOAPException e)
						{
							dismissDialog();
						}
				
					}
				);
		
		

	}

}
