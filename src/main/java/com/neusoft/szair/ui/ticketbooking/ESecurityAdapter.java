/*
 * Displays a list of coupons as rows that each have a checkbox, and keeps the coupons the user can
 * select consistent with each other. getView fills each row from the coupon fields and attaches a
 * click handler to the checkbox. The handler flips the coupon's _IS_CHECK and _IS_ENABLE flags
 * directly on the list's objects, then calls notifyDataSetChanged, so the enabled and checked
 * state is redrawn from those flags on every row. mCheckList records which positions are checked.
 * It grows while rows are drawn and shrinks when a box is unchecked, and it decides when every
 * coupon becomes selectable again.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.coupon.couponInfoVO;

import java.util.ArrayList;
import java.util.List;

public class ESecurityAdapter extends BaseAdapter {

	/**
	 * The list is held by reference, so the check and enable flags set here change the caller's
	 * coupon objects.
	 */
	private List<couponInfoVO> mCouponInfoVOList;
	private Context mContext;
	/**
	 * Positions of checked rows, stored as decimal strings so that remove(Object) matches by value
	 * rather than treating the int as an index.
	 */
	private List<String> mCheckList = new ArrayList<String>();

	public ESecurityAdapter(Context context, List<couponInfoVO> couponInfoVOList) {
		mContext = context;
		upDateList(couponInfoVOList);
	}

	/**
	 * Only swaps the reference; it neither calls notifyDataSetChanged nor touches mCheckList.
	 */
	public void upDateList(List<couponInfoVO> couponInfoVOList) {
		mCouponInfoVOList = couponInfoVOList;
	}

	@Override
	public int getCount() {
		return mCouponInfoVOList == null ? 0 : mCouponInfoVOList.size();
	}

	@Override
	public Object getItem(int position) {
		return mCouponInfoVOList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		// A row is inflated and its child views are looked up only once; recycled rows reuse the
		// holder stored in the view's tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.e_security_item, null);

			viewHolder.securityItemText = (TextView) convertView
					.findViewById(R.id.securityItemText);
			viewHolder.securityValidityText = (TextView) convertView
					.findViewById(R.id.securityValidityText);
			viewHolder.securityItemCheck = (CheckBox) convertView
					.findViewById(R.id.securityItemCheck);
			viewHolder.securityIdNum = (TextView) convertView
					.findViewById(R.id.securityIdNum);
			viewHolder.securityIdLimit = (TextView) convertView
					.findViewById(R.id.securityIdLimit);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		try {
			final String type = mCouponInfoVOList.get(position)._COUPON_TYPE;
			final String money = mCouponInfoVOList.get(position)._COUPON_MONEY;
			String date = mCouponInfoVOList.get(position)._BUY_DATE;
			String couponId = mCouponInfoVOList.get(position)._COUPON_ID;
			String limitCount = mCouponInfoVOList.get(position)._LIMIT_COUNT;

			final StringBuffer sb = new StringBuffer();
			// Type "0" builds the discount text (e_discount + money + zhekou) and type "1" builds
			// the cash text (e_cash + money + yuan); any other type leaves the title empty.
			if ("0".equals(type)) {
				sb.append(mContext.getString(R.string.e_discount))
						.append(money).append(mContext.getString(R.string.zhekou));
			} else if ("1".equals(type)) {
				sb.append(mContext.getString(R.string.e_cash)).append(money)
						.append(mContext.getString(R.string.yuan));
			}

			viewHolder.securityIdNum.setText(couponId);
			viewHolder.securityItemText.setText(sb.toString());
			
			
			// The same buffer is cleared and reused for the validity line.
			sb.delete(0, sb.length());
			sb.append(mContext.getString(R.string.e_validity_date)).append(date);
			viewHolder.securityValidityText.setText(sb.toString());
			
			// A limit of "3" shows e_limit_txt + "3" + e_limit_danwei; a null, empty or "0" limit
			// hides the label.
			if (TextUtils.isEmpty(limitCount) || "0".equals(limitCount)) {
				viewHolder.securityIdLimit.setVisibility(View.GONE);
			} else {
				viewHolder.securityIdLimit.setText(mContext
						.getString(R.string.e_limit_txt)
						+ limitCount
						+ mContext.getString(R.string.e_limit_danwei));
				viewHolder.securityIdLimit.setVisibility(View.VISIBLE);
			}
			viewHolder.securityItemCheck
					.setChecked(mCouponInfoVOList.get(position)._IS_CHECK);

			viewHolder.securityItemCheck.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Unchecking re-enables every coupon only once mCheckList is empty, so the
					// restriction stays while any other coupon is still checked.
					if (mCouponInfoVOList.get(position)._IS_CHECK) {
						mCouponInfoVOList.get(position)._IS_CHECK = false;
						mCheckList.remove(String.valueOf(position));
						if (mCheckList.isEmpty()) {
							for (int i = 0; i < mCouponInfoVOList.size(); i++) {
								mCouponInfoVOList.get(i)._IS_ENABLE = true;
							}
						}
					} else {
						// The position is not added to mCheckList here; the getView pass triggered
						// by notifyDataSetChanged adds it.
						mCouponInfoVOList.get(position)._IS_CHECK = true;
						// only coupons of the same type and amount stay selectable
						for (int i = 0; i < mCouponInfoVOList.size(); i++) {
							if (money.equals(mCouponInfoVOList.get(i)._COUPON_MONEY) 
									&& type.equals(mCouponInfoVOList.get(i)._COUPON_TYPE)) {
								mCouponInfoVOList.get(i)._IS_ENABLE = true;
							} else {
								mCouponInfoVOList.get(i)._IS_ENABLE = false;
							}
						}
					}
					notifyDataSetChanged();
				}
			});
			// The guard stops duplicates, because getView runs again for the same row on every
			// redraw.
			if (!mCheckList.contains(String.valueOf(position))) {
				if (mCouponInfoVOList.get(position)._IS_CHECK) {
					mCheckList.add(String.valueOf(position));
				}
			}
			// The row, its text and its checkbox all follow _IS_ENABLE, which the click handler
			// sets.
			convertView.setEnabled(mCouponInfoVOList.get(position)._IS_ENABLE);
			viewHolder.securityItemText.setEnabled(mCouponInfoVOList.get(position)._IS_ENABLE);
			viewHolder.securityItemCheck.setEnabled(mCouponInfoVOList.get(position)._IS_ENABLE);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;

	}

	static class ViewHolder {
		TextView securityItemText;
		TextView securityValidityText;
		CheckBox securityItemCheck;
		TextView securityIdNum;
		TextView securityIdLimit;
	}
}
