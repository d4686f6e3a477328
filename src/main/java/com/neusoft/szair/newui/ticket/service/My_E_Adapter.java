/*
 * Feeds a list of coupon records to a list view, one row per record, inflated from the
 * my_e_list_item layout. getView reuses rows through a ViewHolder kept in the row's tag, then
 * fills in the face value and its symbol, the validity text, the usage conditions, the channel
 * line and the status styling from the record's string fields. Tapping a row starts
 * My_E_Ticket_Info with the tapped coupon's details as extras. updateList only swaps the list
 * reference and does not call notifyDataSetChanged, so a caller that wants the rows redrawn must
 * call it afterwards.
 */
package com.neusoft.szair.newui.ticket.service;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.usercouponsearch.couponInfoVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.accountmanagement.My_E_TicketActivity;
import com.neusoft.szair.ui.accountmanagement.My_E_Ticket_Info;

import java.util.List;

@SuppressWarnings("all")
public class My_E_Adapter extends BaseAdapter {
	private List<couponInfoVO> e_list;
	private LayoutInflater inflater;
	private My_E_TicketActivity context;
	private boolean is_discount = false;// 折扣 true 代金券false

	public My_E_Adapter(My_E_TicketActivity context, List<couponInfoVO> e_list) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		updateList(e_list);
	}

	/**
	 * Keeps the caller's list by reference. A null list is allowed and shows as zero rows.
	 */
	public void updateList(List<couponInfoVO> e_list) {
		this.e_list = e_list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView and getItem are not reached for it.
		return e_list == null ? 0 : e_list.size();
	}

	@Override
	public Object getItem(int position) {
		return e_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids follow list order and change when updateList
		// supplies a reordered list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are reused by the list view: the child views are looked up once and cached in the
		// tag. Every later step therefore sets both visibility and content, because a reused row
		// still shows the previous record's state.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_e_list_item, null);
			holder = new ViewHolder();
			holder.value = (TextView) convertView.findViewById(R.id.value);// 面值
			holder.iv_bg = (TextView) convertView.findViewById(R.id.iv_bg);// 背景图
			holder.e_state = (ImageView) convertView.findViewById(R.id.e_state);// 失效icon
			holder.juanhao = (TextView) convertView.findViewById(R.id.juanhao);// 券号
			holder.coupons_type = (TextView) convertView.findViewById(R.id.coupons_type);// 券类型
			holder.date = (TextView) convertView.findViewById(R.id.date);// 有效期
			holder.coupons_cangwei = (TextView) convertView.findViewById(R.id.coupons_cangwei);// 舱位要求
			holder.coupons_shiyong = (TextView) convertView.findViewById(R.id.coupons_shiyong);// 使用状态
			holder.coupons_qudao = (TextView) convertView.findViewById(R.id.coupons_qudao);// 渠道
			holder.symbol = (TextView) convertView.findViewById(R.id.symbol);
			holder.zhe_symbol = (TextView) convertView.findViewById(R.id.zhe_symbol);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The class-code line appears only when the record has a non-empty code; otherwise it is
		// removed from the layout.
		if (!TextUtils.isEmpty(e_list.get(position)._CLASS_CODE)) {
			holder.coupons_cangwei.setVisibility(View.VISIBLE);
			holder.coupons_cangwei.setText(context.getString(R.string.coupon_cangwei, e_list.get(position)._CLASS_CODE));
		} else {
			holder.coupons_cangwei.setVisibility(View.GONE);
		}

		StringBuilder shiyongSb = new StringBuilder();
		StringBuilder discoutSb = new StringBuilder();
		// The discount is split at the first hyphen. For "P-Q", discountStart is "P" and
		// discountEnd is "Q". Each half is added only if it contains the zhekou string. A value
		// without a hyphen adds nothing.
		String discount = e_list.get(position)._DISCOUNT;
		if (!TextUtils.isEmpty(discount)) {
			int ind = discount.indexOf("-");
			if (ind != -1) {
				String discountStart = discount.substring(0, ind);
				String discountEnd = discount.substring(ind + 1);
				if (discountStart.indexOf(context.getString(R.string.zhekou)) != -1) {
					discoutSb.append(context.getString(R.string.discout_start, discountStart));
				}
				if (discountEnd.indexOf(context.getString(R.string.zhekou)) != -1) {
					discoutSb.append(context.getString(R.string.discout_end, discountEnd));
				}
			}
		}
		if (discoutSb.length() > 0) {
			shiyongSb.append(context.getString(R.string.user_status, discoutSb.toString()));
		}
		// Only the text before the first hyphen of the ticket amount is used, so "300-500" gives
		// "300". An amount without a hyphen is ignored. The amount is joined to any discount text
		// with a comma.
		if (!TextUtils.isEmpty(e_list.get(position)._TICKET_AMOUNT)) {
			String ticketAmount = e_list.get(position)._TICKET_AMOUNT;
			int ind = ticketAmount.indexOf("-");
			if (ind != -1) {
				ticketAmount = ticketAmount.substring(0, ind);
				if (shiyongSb.length() == 0) {
					shiyongSb.append(context.getString(R.string.amount, ticketAmount));
				} else {
					shiyongSb.append(",").append(context.getString(R.string.amount, ticketAmount));
				}
			}
		}
		// The usage line is hidden when neither the discount nor the amount produced text.
		if (shiyongSb.length() == 0) {
			holder.coupons_shiyong.setVisibility(View.GONE);
		} else {
			holder.coupons_shiyong.setVisibility(View.VISIBLE);
			holder.coupons_shiyong.setText(shiyongSb.toString());
		}
		holder.coupons_type.setText(e_list.get(position)._COUPON_NAME);
		holder.juanhao.setText(new StringBuilder(context.getString(R.string.juanhao)).append(e_list.get(position)._COUPON_ID).toString());
		// Hyphens in the date become dots, so in the last branch the "-" inserted in place of the
		// youxiangqi_to marker is the only hyphen. A date that is just the marker is made
		// INVISIBLE, which keeps its space. A trailing marker is replaced by youxiangqi_start. A
		// leading marker is shown as it is.
		String buyDate = e_list.get(position)._BUY_DATE.replaceAll("-", ".");
		if (context.getString(R.string.youxiangqi_to).equals(buyDate)) {
			holder.date.setVisibility(View.INVISIBLE);
		} else if (buyDate.endsWith(context.getString(R.string.youxiangqi_to))) {
			holder.date.setVisibility(View.VISIBLE);
			holder.date.setText(new StringBuilder(context.getString(R.string.youxiangqi)).append(buyDate.replace(context.getString(R.string.youxiangqi_to), context.getString(R.string.youxiangqi_start))).toString());
		} else if (buyDate.startsWith(context.getString(R.string.youxiangqi_to))) {
			holder.date.setVisibility(View.VISIBLE);
			holder.date.setText(new StringBuilder(context.getString(R.string.youxiangqi)).append(buyDate).toString());
		} else {
			holder.date.setVisibility(View.VISIBLE);
			holder.date.setText(new StringBuilder(context.getString(R.string.youxiangqi)).append(buyDate.replace(context.getString(R.string.youxiangqi_to), "-")).toString());
		}
		// Type "0" shows zhe_symbol and type "1" shows symbol. Any other type leaves the value
		// text and the symbol visibility as the reused row had them.
		String coupon_type = e_list.get(position)._COUPON_TYPE;// 卷类型
		if ("0".equals(coupon_type)) {
			holder.symbol.setVisibility(View.GONE);
			holder.zhe_symbol.setVisibility(View.VISIBLE);
			holder.value.setText(e_list.get(position)._COUPON_MONEY);
			is_discount = true;
		} else if ("1".equals(coupon_type)) {
			holder.symbol.setVisibility(View.VISIBLE);
			holder.zhe_symbol.setVisibility(View.GONE);
			holder.value.setText(e_list.get(position)._COUPON_MONEY);
		}

		// A channel of "0", or any code not listed below, adds no label. Each recognised code maps
		// to its own string resource.
		StringBuilder sb = new StringBuilder();
		if (!"0".equals(e_list.get(position)._CHANNEL_TYPE)) {
			if ("1".equals(e_list.get(position)._CHANNEL_TYPE)) {
				sb.append(context.getString(R.string.qudao_1));
			} else if ("2".equals(e_list.get(position)._CHANNEL_TYPE)) {
				sb.append(context.getString(R.string.qudao_2));
			} else if ("WEIXIN_api".equals(e_list.get(position)._CHANNEL_TYPE)) {
				sb.append(context.getString(R.string.WEIXIN_api));
			} else if ("TBPRODUCT_api".equals(e_list.get(position)._CHANNEL_TYPE)) {
				sb.append(context.getString(R.string.TBPRODUCT_api));
			} else if ("CAIFUTONG_api".equals(e_list.get(position)._CHANNEL_TYPE)) {
				sb.append(context.getString(R.string.CAIFUTONG_api));
			} else if ("TONGCHENG_api".equals(e_list.get(position)._CHANNEL_TYPE)) {
				sb.append(context.getString(R.string.TONGCHENG_api));
			} else if ("ZHONGXINGSHANGLV_api".equals(e_list.get(position)._CHANNEL_TYPE)) {
				sb.append(context.getString(R.string.ZHONGXINGSHANGLV_api));
			} else if ("XIECHENG_api".equals(e_list.get(position)._CHANNEL_TYPE)) {
				sb.append(context.getString(R.string.XIECHENG_api));
			} else if ("PENGPENG_api".equals(e_list.get(position)._CHANNEL_TYPE)) {
				sb.append(context.getString(R.string.PENGPENG_api));
			} else if ("HANGBANGUANJIA_api".equals(e_list.get(position)._CHANNEL_TYPE)) {
				sb.append(context.getString(R.string.HANGBANGUANJIA_api));
			} else if ("QUNAR_api".equals(e_list.get(position)._CHANNEL_TYPE)) {
				sb.append(context.getString(R.string.QUNAR_api));
			} else if ("JINGDONG_api".equals(e_list.get(position)._CHANNEL_TYPE)) {
				sb.append(context.getString(R.string.JINGDONG_api));
			}
		}
		// A true-name value of "0" appends the qudao_user label, separated by a comma when a
		// channel label is already present.
		if ("0".equals(e_list.get(position)._TRUE_NAME)) {
			if (sb.length() == 0) {
				sb.append(context.getString(R.string.qudao_user));
			} else {
				sb.append(",").append(context.getString(R.string.qudao_user));
			}
		}
		if (sb.length() == 0) {
			holder.coupons_qudao.setVisibility(View.GONE);
		} else {
			holder.coupons_qudao.setVisibility(View.VISIBLE);
			holder.coupons_qudao.setText(sb.toString());
		}
		// The status is compared with localized string resources, so _COUPON_STATUS must equal one
		// of those texts exactly. The first three states share the grey background and colour and
		// differ only in the icon. The usable state hides the icon. A status that matches none of
		// them leaves these views as the reused row had them.
		if (context.getString(R.string.coupon_status_used).equals(e_list.get(position)._COUPON_STATUS)) {// 已使用
			holder.iv_bg.setBackgroundResource(R.drawable.shixiao_bg);
			holder.e_state.setImageResource(R.drawable.yishiyong);
			holder.e_state.setVisibility(View.VISIBLE);
			holder.symbol.setTextColor(context.getResources().getColor(R.color.coupons_invalid_value));
			holder.zhe_symbol.setTextColor(context.getResources().getColor(R.color.coupons_invalid_value));
			holder.value.setTextColor(context.getResources().getColor(R.color.coupons_invalid_value));
		} else if (context.getString(R.string.coupon_status_noeffect).equals(e_list.get(position)._COUPON_STATUS)) {// 尚未生效
			holder.iv_bg.setBackgroundResource(R.drawable.shixiao_bg);
			holder.e_state.setVisibility(View.VISIBLE);
			holder.e_state.setImageResource(R.drawable.weijihuo);
			holder.symbol.setTextColor(context.getResources().getColor(R.color.coupons_invalid_value));
			holder.zhe_symbol.setTextColor(context.getResources().getColor(R.color.coupons_invalid_value));
			holder.value.setTextColor(context.getResources().getColor(R.color.coupons_invalid_value));
		} else if (context.getString(R.string.coupon_status_invalid).equals(e_list.get(position)._COUPON_STATUS)) {// 已失效
			holder.iv_bg.setBackgroundResource(R.drawable.shixiao_bg);
			holder.e_state.setImageResource(R.drawable.yishixiao);
			holder.e_state.setVisibility(View.VISIBLE);
			holder.symbol.setTextColor(context.getResources().getColor(R.color.coupons_invalid_value));
			holder.zhe_symbol.setTextColor(context.getResources().getColor(R.color.coupons_invalid_value));
			holder.value.setTextColor(context.getResources().getColor(R.color.coupons_invalid_value));
		} else if (context.getString(R.string.coupon_status_can_used).equals(e_list.get(position)._COUPON_STATUS)) {// 可使用
			holder.iv_bg.setBackgroundResource(R.drawable.coupons);
			holder.e_state.setVisibility(View.GONE);
			holder.symbol.setTextColor(context.getResources().getColor(R.color.coupons_value));
			holder.zhe_symbol.setTextColor(context.getResources().getColor(R.color.coupons_value));
			holder.value.setTextColor(context.getResources().getColor(R.color.coupons_value));
		}
		// The position is copied into a final variable for the listener. The listener is replaced
		// on every bind, so a reused row opens its current record. The record is read from e_list
		// when the row is clicked, so after updateList it comes from the new list at that index.
		final int curposition = position;
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SzAirApplication.getAppContext(), My_E_Ticket_Info.class);
				intent.putExtra("E_id", e_list.get(curposition)._COUPON_ID);
				intent.putExtra("E_state", e_list.get(curposition)._COUPON_STATUS);
				intent.putExtra("class_code", e_list.get(curposition)._CLASS_CODE);
				intent.putExtra("vaule", e_list.get(curposition)._TICKET_AMOUNT);
				intent.putExtra("true_name", e_list.get(curposition)._TRUE_NAME);
				// The discount flag is recomputed from the record's type at click time instead of
				// being read from a field.
				intent.putExtra("is_discount", "0".equals(e_list.get(curposition)._COUPON_TYPE));
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Holds the row's child views so that they are looked up only once per inflated row.
	 */
	class ViewHolder {
		TextView value, juanhao, coupons_type, date, coupons_cangwei, coupons_shiyong, coupons_qudao;
		TextView symbol, zhe_symbol;
		ImageView e_state;
		TextView iv_bg;
	}
}
