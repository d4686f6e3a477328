/*
 * Shows a confirmation screen for one chosen flight and seat, built from the serialized order
 * passed in the launching intent, and then passes that same order on to the passenger-input step.
 * Tapping confirm first checks a configured booking switch. If booking is off, it shows the
 * configured message and stops. Otherwise it opens InputActivity when the application holds a
 * user, or NotOrderInputActivity with a guest flag when it does not.
 */
package com.renrilin.sz.ui.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.model.OrderInfoModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.ticketbooking.InputActivity;
import com.renrilin.sz.ui.ticketbooking.NotOrderInputActivity;
import com.fenvavik.widget.StLoadableActivity;

public class SureInfoActivity extends StLoadableActivity {
	
	/**
	 * Intent extra key for the serialized OrderInfoModel. LoginActivity reads this order under the
	 * literal "order_info", so the two values must stay equal.
	 */
	public final static String Extra_ORDER_INFO="order_info";
	
	private OrderInfoModel info;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sure_info);
		if(getIntent().getExtras()!=null&&getIntent().getExtras().containsKey(Extra_ORDER_INFO)){
			info=(OrderInfoModel)getIntent().getSerializableExtra(Extra_ORDER_INFO);
		}
		// initItems must run after info is assigned, because every label and the forwarded extra
		// are taken from it.
		initItems();
	}
	
	public void initItems(){
		String cityName=info.mFlightObj.getStartCityName()+"  ---  "+info.mFlightObj.getTargetCityName();
		((TextView)findViewById(R.id.cityName)).setText(cityName);
		String startTime="起飞时间："+info.mDateGo;
		((TextView)findViewById(R.id.startTime)).setText(startTime);
		String gotTime="到达时间："+info.mDateBack;
		((TextView)findViewById(R.id.gotTime)).setText(gotTime);
		// The marker is appended only when the outbound status reports isShareFlight exactly equal
		// to "true". Any other value, including null, leaves only the trailing space.
		String flightNo="航班号："+info.mFlightObj.getFlightId()+" "+("true".equals(info.mStatusDetailModel_go.getIsShareFlight())?"享":"");
		((TextView)findViewById(R.id.flightNo)).setText(flightNo);
		String flightSeatNo="舱位："+info.mSeatDetailModel_go.getSeat()+"舱";
		((TextView)findViewById(R.id.flightSeatNo)).setText(flightSeatNo);
		// The text is HTML so that the price and the saving render in red once Html.fromHtml turns
		// the font tags into spans. For example, price 850, discount 6.5 and save 460 give
		// "机票价格：￥850（6.5折）省￥460" with both amounts coloured.
		String price="机票价格：￥<font color='red'>"+info.mSeatDetailModel_go.getPrice()+"</font>（"+
		info.mSeatDetailModel_go.getAfterDiscount()+"折）省￥<font color='red'>"+
		info.mSeatDetailModel_go.getSave()+"</font>";
		((TextView)findViewById(R.id.price)).setText(Html.fromHtml(price));
		findViewById(R.id.sureBtn).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// The switch value is pipe-separated: a first field of "0" blocks booking and the
				// second field is the text to show. For "1|x" booking continues. An empty value
				// means no setting, and booking proceeds.
				String value=VersionManagement.getInstance().getContentString(SureInfoActivity.this,VersionManagement.KEY_TICKETBOOKING_ENABLE);
				if(!"".equals(value)){
					String[] tempStr=value.split("\\|");
					if("0".equals(tempStr[0])){
						Toast.makeText(SureInfoActivity.this,tempStr[1],Toast.LENGTH_LONG).show();
						return ;
					}
				}
				// Login state is judged only by whether the application holds a user. Guests get
				// "notlogintag" set to "1" along with the order.
				UserDetailModel user = MyApplication.getInstance().getUser_2();
				if(user!=null){
				Intent i=new Intent(SureInfoActivity.this,InputActivity.class);
					i.putExtra(Extra_ORDER_INFO, info);
				UiUtil.startActivity(SureInfoActivity.this, InputActivity.class,i);
				}else{
					Intent i=new Intent(SureInfoActivity.this,NotOrderInputActivity.class);
					i.putExtra(Extra_ORDER_INFO, info);
					i.putExtra("notlogintag", "1");
					UiUtil.startActivity(SureInfoActivity.this, NotOrderInputActivity.class,i);
				}
				return;
			}
			
		});
	}
	
	

}
