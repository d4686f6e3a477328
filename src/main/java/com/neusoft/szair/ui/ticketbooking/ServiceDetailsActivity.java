/*
 * Shows one of three extra-service pages, wait, pickup or meal, picked by the "service_name"
 * extra, and returns the user's choice to the caller. decideLayoutShow reads the intent and
 * reveals the matching layout. For meals it loads the special and taboo food lists through
 * getFoodList and preselects any entry whose code equals "food_code". Tapping a food area opens
 * ListChooseActivity with that list, and onActivityResult stores the chosen index and code,
 * keeping at most one of the two kinds selected. The confirm button packs "wait", "food_code" and
 * "car" into the result intent and finishes.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataSpmlKvListCtrl;
import com.neusoft.szair.control.DicDataWordSelectCtrl;
import com.neusoft.szair.model.spmlkv.spmlKvListInfoVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.ListChooseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 此类描述的是：等位及接机，用餐服务
 */
public class ServiceDetailsActivity extends BaseActivity implements View.OnClickListener,SexChooseAdapter.IOnItemSelectListener{
    /**
     * Request codes for the two ListChooseActivity launches; onActivityResult tells the two lists
     * apart by them.
     */
    private static final int FOOD_SPECIAL = 3; //特殊食品
    private static final int FOOD_TABOO = 4; //禁忌食品
	/**
	 * Used as the result code, not a request code, when the confirm button finishes the page.
	 */
	private static final int CHOOSE_SERVICE = 10;//选择等位服务
    private TextView serviceDetailTitleText;
    private LinearLayout serviceWaitLayout;
    private LinearLayout serviceShuttleLayout;
    private TextView inboundText;
    private EditText taxiToEditText;
    private EditText serviceDetailPhoneEditText;
    private Button chooseSexButton;
    private EditText luggageCountEditText;
    private LinearLayout mealsLayout;
    private FrameLayout specialFoodLayout; //特殊餐选择的整个区域
    private TextView specialFoodText;
    private FrameLayout tabooFoodLayout; // 忌食选择的整个区域
    private TextView tabooFoodText;
    private Button sureChooseServiceButton;
    private RadioButton specialFoodRadio;
    private RadioButton tabooFoodRadio;
    private TextView foodInsText;
    private TextView waitInsText;
    private CheckBox waitCheckBox;
    
    private SpinerPopWindow mSpinerPopWindow;
    private List<String> mSexList = new ArrayList<String>();
    /**
     * Word-select dictionary that supplies the insurance and meal notice texts by key.
     */
    private Properties mProperties;
    private String mServiceName;
    private String mServiceType;
    /**
     * Set to "car" only on the pickup page and null otherwise; returned as the "car" extra.
     */
    private String mCar;
	/**
	 * Holds the wait service's label only on the wait page, so the confirm button can tell that
	 * page apart.
	 */
	private String mWait;
	/**
	 * From the "delay_insure" extra; pre-checks the wait box, and on other pages it makes confirm
	 * still report the wait service.
	 */
	private boolean isDelayInsure;
    
    /**
     * Entries use _DATA_VALUE1 as the food code and _DATA_VALUE2 as the text shown.
     */
    private ArrayList<spmlKvListInfoVO> mSpecialList = new ArrayList<spmlKvListInfoVO>();//特殊餐列表
    private ArrayList<spmlKvListInfoVO> mTabooList = new ArrayList<spmlKvListInfoVO>();
    /**
     * Display texts parallel to the lists and passed to the chooser, so an index in one is the
     * same index in the other.
     */
    private String[] mSpecialFoods;
    private String[] mTabooFoods;
     
    /**
     * Index of the current special or taboo choice, -1 when there is none; sent to the chooser as
     * "bank_id".
     */
    private int mChooseSpecialPos = -1;
    private int mChooseTabooPos = -1;
    /**
     * Code of the selected food, seeded from the "food_code" extra and returned unchanged unless a
     * new pick is made.
     */
    private String mChooseFoodCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.service_detail_activity, "");
        
        initView();
        setListener();
    }
    
    private void initView(){
    	SzAirApplication.getInstance().addActivity(this);
        serviceDetailTitleText = (TextView)findViewById(R.id.serviceDetailTitleText);
        serviceWaitLayout = (LinearLayout)findViewById(R.id.serviceWaitLayout);
        serviceShuttleLayout = (LinearLayout)findViewById(R.id.serviceShuttleLayout);
        inboundText = (TextView)findViewById(R.id.inboundText);
        taxiToEditText = (EditText)findViewById(R.id.taxiToEditText);
        serviceDetailPhoneEditText = (EditText)findViewById(R.id.serviceDetailPhoneEditText);
        chooseSexButton = (Button)findViewById(R.id.chooseSexButton);
        luggageCountEditText = (EditText)findViewById(R.id.luggageCountEditText);
        mealsLayout = (LinearLayout)findViewById(R.id.mealsLayout);
        specialFoodLayout = (FrameLayout)findViewById(R.id.specialFoodLayout);
        specialFoodText = (TextView)findViewById(R.id.specialFoodText);
        tabooFoodLayout = (FrameLayout)findViewById(R.id.tabooFoodLayout);
        tabooFoodText = (TextView)findViewById(R.id.tabooFoodText);
        sureChooseServiceButton = (Button)findViewById(R.id.sureChooseServiceButton);
        specialFoodRadio = (RadioButton)findViewById(R.id.specialFoodRadio);
        tabooFoodRadio = (RadioButton)findViewById(R.id.tabooFoodRadio);
        foodInsText = (TextView)findViewById(R.id.foodInsText);
        waitInsText = (TextView)findViewById(R.id.waitInsText);
        waitCheckBox = (CheckBox) findViewById(R.id.waitCheckBox);
        
        // Sex options from resources feed the drop-down, and onItemClick indexes this same list.
        String[] sex = getResources().getStringArray(R.array.sex);
        for (int i=0;i<sex.length;i++) {
            mSexList.add(sex[i]);
        }
        
        DicDataWordSelectCtrl dicDataWordSelectCtrl = DicDataWordSelectCtrl.getInstance();
        mProperties = dicDataWordSelectCtrl.getWordSelectProperties();
        
        // 实例化选择弹出层
        mSpinerPopWindow = new SpinerPopWindow(this);
        // 绑定选择项布局
        mSpinerPopWindow.refreshData(mSexList, 0);
        // 绑定选择层选择按钮监听器
        mSpinerPopWindow.setItemListener(this);
        
        // Must run after mProperties and all views are set above, since it fills texts from both.
        decideLayoutShow();
    }
    
    private void setListener(){
        chooseSexButton.setOnClickListener(this);
        specialFoodLayout.setOnClickListener(this);  
        tabooFoodLayout.setOnClickListener(this);  
        sureChooseServiceButton.setOnClickListener(this);
    }
    
    /**
     * Compares the "service_name" extra to the three localized labels; an empty name, or one
     * matching none of them, leaves the layout as inflated.
     */
    private void decideLayoutShow(){
    	mServiceName = getIntent().getStringExtra("service_name");
    	
    	mServiceType = getIntent().getStringExtra("service");
    	
    	mChooseFoodCode = getIntent().getStringExtra("food_code");
    	
    	String wait = getString(R.string.service_wait);
    	String pickup = getString(R.string.service_pickup);
    	String meal = getString(R.string.service_meal);
    	
    	isDelayInsure = getIntent().getBooleanExtra("delay_insure", false);
    	
    	String title = getIntent().getStringExtra("title");
		// The title extra overrides the title bar only when it is non-empty.
		if (!TextUtils.isEmpty(title)) {
			setTitleText(title);
		}
    	if (!TextUtils.isEmpty(mServiceName)) {
			if (wait.equals(mServiceName)) {
				serviceWaitLayout.setVisibility(View.VISIBLE);
				serviceShuttleLayout.setVisibility(View.GONE);
				mealsLayout.setVisibility(View.GONE);
				if (isDelayInsure) {
					waitCheckBox.setChecked(true);
				}
				waitCheckBox.setVisibility(View.VISIBLE);
				serviceDetailTitleText.setText(getString(R.string.service_wait));
				// Falls back to a built-in notice when the dictionary has no DELAY_INSURANCE_INFO
				// text.
				if(!TextUtils.isEmpty(mProperties.getProperty("DELAY_INSURANCE_INFO"))){
					waitInsText.setText(mProperties.getProperty("DELAY_INSURANCE_INFO"));
				}else{
					waitInsText.setText(getString(R.string.notice_content5));
				}
				mWait = wait;
			} else if (pickup.equals(mServiceName)) {
				serviceWaitLayout.setVisibility(View.GONE);
				serviceShuttleLayout.setVisibility(View.VISIBLE);
				mealsLayout.setVisibility(View.GONE);
				serviceDetailTitleText
						.setText(getString(R.string.special_car));

				mCar = "car";
			} else if (meal.equals(mServiceName)) {
				serviceWaitLayout.setVisibility(View.GONE);
				serviceShuttleLayout.setVisibility(View.GONE);
				mealsLayout.setVisibility(View.VISIBLE);
				serviceDetailTitleText
						.setText(getString(R.string.free_meals));
				foodInsText.setText(mProperties.getProperty("SPML_PRODUCT_INFO"));
				// Must run before the loops below, which scan the lists it fills.
				getFoodList();
				// Looks for the incoming code in both lists. A null code matches nothing, and if
				// several entries match, the last one wins. For example, a code found at index 2
				// of the special list sets specialFoodText to that entry's text and
				// mChooseSpecialPos to 2.
				for(int i=0;i<mSpecialList.size();i++){
					if(mSpecialList.get(i)._DATA_VALUE1.equals(mChooseFoodCode)){
						specialFoodText.setText(mSpecialList.get(i)._DATA_VALUE2);
						specialFoodRadio.setChecked(true);
						mChooseSpecialPos = i;
					}
				}
				for(int i=0;i<mTabooList.size();i++){
					if(mTabooList.get(i)._DATA_VALUE1.equals(mChooseFoodCode)){
						tabooFoodText.setText(mTabooList.get(i)._DATA_VALUE2);
						tabooFoodRadio.setChecked(true);
						mChooseTabooPos = i;
					}
				}
			}
		}
    }
    
    @Override
    public void onClick(View v) {
    	// Every click disables both food areas, and only onResume enables them again, so a second
    	// tap cannot open another chooser before the page returns to the foreground.
    	setChooseEnableFlase();
        switch (v.getId()) {
        case R.id.chooseSexButton: //选择性别
            showSpinWindow();
            break;
        case R.id.specialFoodLayout:  
        	// The radio stays disabled while the chooser is open; setChooseEnableTrue turns it
        	// back on.
        	specialFoodRadio.setEnabled(false);
        	if(specialFoodRadio.isChecked()){
        		specialFoodRadio.setChecked(true);
        	}
        	if(tabooFoodRadio.isChecked()){
        		tabooFoodRadio.setChecked(true);
        	}
            chooseSpecialFood();
            break;
        case R.id.tabooFoodLayout:
        	tabooFoodRadio.setEnabled(false);
        	if(tabooFoodRadio.isChecked()){
        		tabooFoodRadio.setChecked(true);
        	}
        	if(specialFoodRadio.isChecked()){
        		specialFoodRadio.setChecked(true);
        	}
        	chooseTabooFood();
        	break;
        case R.id.sureChooseServiceButton://确定选择服务项
        	Intent intent = new Intent();
 			// On the wait page, the wait service is returned only if the box is checked. On other
 			// pages it is returned when the page was opened with delay_insure, so an earlier wait
 			// choice is not lost.
 			if (mServiceName != null && mServiceName.equals(mWait)) {
 				if (waitCheckBox.isChecked()) {
 					intent.putExtra("wait", mWait);
 				}
 			} else if (isDelayInsure) {
 				intent.putExtra("wait", getString(R.string.service_wait));
 			}
 			// food_code and car are put even when null; car is null unless this is the pickup
 			// page.
 			intent.putExtra("food_code", mChooseFoodCode);
 			intent.putExtra("car", mCar);
 			setResult(CHOOSE_SERVICE, intent);
 			finish();
            break;
        default:
            break;
        }
    }
    
    @Override
    public void onItemClick(int pos) {
        // Positions outside the sex list are ignored.
        if(pos >= 0 && pos < mSexList.size()){
            String value = mSexList.get(pos); 
            chooseSexButton.setText(value);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// The result code is not checked, so any returned intent that carries a position counts as
    	// a pick.
    	if (data != null) {
			try {
				// A position of -1 means no choice was made, and the current selection is left as
				// it was.
				int position = data.getIntExtra("position", -1);
					if (FOOD_SPECIAL == requestCode) {
						if (position != -1) {
							// Picking a special food clears the taboo choice, and the taboo branch
							// does the reverse, so only one food code is held at a time.
							specialFoodRadio.setChecked(true);
							tabooFoodRadio.setChecked(false);
							specialFoodText.setText(mSpecialFoods[position]);
							tabooFoodText.setText("");
							mChooseSpecialPos = position;
							mChooseTabooPos = -1;
							mChooseFoodCode = mSpecialList.get(position)._DATA_VALUE1;
						}
					} else if (FOOD_TABOO == requestCode) {
						if (position != -1) {
							tabooFoodRadio.setChecked(true);
							specialFoodRadio.setChecked(false);
							tabooFoodText.setText(mTabooFoods[position]);
							specialFoodText.setText("");
							mChooseTabooPos = position;
							mChooseSpecialPos = -1;
							mChooseFoodCode = mTabooList.get(position)._DATA_VALUE1;
						}
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	 }
    
    /**
     * 获取列表对象数据
     */
    private void getFoodList(){
        // Service type "1" takes the "less" list and "2" the "more" list. Any other type keeps the
        // existing special list, which starts empty and so gives an empty chooser array.
        DicDataSpmlKvListCtrl dicDataSpmlKvListCtrl = DicDataSpmlKvListCtrl.getInstance();
        if("1".equals(mServiceType)){
            mSpecialList = (ArrayList<spmlKvListInfoVO>) dicDataSpmlKvListCtrl.getSpmlLessList();
           
        }else if("2".equals(mServiceType)){
            mSpecialList = (ArrayList<spmlKvListInfoVO>) dicDataSpmlKvListCtrl.getSpmlMoreList();
        }
        // Rebuilds the text array from the list so that positions stay aligned with it.
        if(mSpecialList != null){
            mSpecialFoods = new String[mSpecialList.size()];
            for(int i=0;i<mSpecialFoods.length;i++){
                mSpecialFoods[i] = mSpecialList.get(i)._DATA_VALUE2;
            }
        }
        // The taboo list is loaded the same way whatever the service type.
        mTabooList = (ArrayList<spmlKvListInfoVO>) dicDataSpmlKvListCtrl.getSpmlNoList();
        if(mTabooList != null){
            mTabooFoods = new String[mTabooList.size()];
            for(int i=0;i<mTabooFoods.length;i++){
                mTabooFoods[i] = mTabooList.get(i)._DATA_VALUE2;
            }           
        }
    }
    
    private void chooseSpecialFood(){
        // Launches the shared list chooser, with "bank_id" carrying the current index (-1 if
        // none).
        Intent intentSpecial = new Intent();
        intentSpecial.setClass(this, ListChooseActivity.class);
        intentSpecial.putExtra("list", mSpecialFoods);
        intentSpecial.putExtra("title", getString(R.string.choose_special_food));
        intentSpecial.putExtra("bank_id", mChooseSpecialPos);
        intentSpecial.putExtra("head",getString(R.string.special_food_choose));
        startActivityForResult(intentSpecial,FOOD_SPECIAL);
    }
    
    private void chooseTabooFood(){
        Intent intentTaboo = new Intent();
        intentTaboo.setClass(this, ListChooseActivity.class);
        intentTaboo.putExtra("list", mTabooFoods);
        intentTaboo.putExtra("title", getString(R.string.choose_taboo_food));
        intentTaboo.putExtra("bank_id", mChooseTabooPos);
        intentTaboo.putExtra("head",getString(R.string.special_food_choose));
        startActivityForResult(intentTaboo,FOOD_TABOO);
    }
    
    /**
     * 显示性别选择层
     */
    private void showSpinWindow() {
        // Gives the drop-down the button's width and opens it under the button.
        mSpinerPopWindow.setWidth(chooseSexButton.getWidth());
        mSpinerPopWindow.showAsDropDown(chooseSexButton);
    }
    
	private void setChooseEnableFlase(){
		specialFoodLayout.setEnabled(false);
		tabooFoodLayout.setEnabled(false);
	}
	
	/**
	 * Undoes setChooseEnableFlase as well as the radio disabling done in onClick.
	 */
	private void setChooseEnableTrue(){
		specialFoodRadio.setEnabled(true);
    	tabooFoodRadio.setEnabled(true);
		specialFoodLayout.setEnabled(true);
		tabooFoodLayout.setEnabled(true);
	}
	
	 @Override
		protected void onResume() {
			super.onResume();
			// Runs on return from the chooser and opens the food areas to taps again.
			setChooseEnableTrue();
		}
}
