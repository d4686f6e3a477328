/*
 * Shows each insurance option as a radio-styled row and keeps the single selected index that the
 * activity reads and writes. Each row shows the option value followed by a price suffix, or a
 * no-buy label for "0". The row at mPosition gets the radio drawable and every other row gets
 * radio2. A tap on the radio or a list item click updates the index and redraws the list.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.renrilin.sz.R;
import com.neusoft.szair.model.insurancetype.insuranceTypeInfoVO;

import java.util.List;

/**
 * Desc : 保险
 */
public class AviationInsuranceAdapter extends BaseAdapter {
	private List<insuranceTypeInfoVO> mInsuranceTypeInfoVOList;
	private Context mContext;
	/**
	 * Defaults to 0, so the first row shows as selected until setPosition is called. It is not
	 * checked against the list size.
	 */
	private int mPosition;

	public AviationInsuranceAdapter(Context context,
			List<insuranceTypeInfoVO> insuranceTypeInfoVOList) {
		mContext = context;
		mInsuranceTypeInfoVOList = insuranceTypeInfoVOList;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView and getItem are then never asked for a row.
		return mInsuranceTypeInfoVOList == null ? 0
				: mInsuranceTypeInfoVOList.size();
	}

	@Override
	public Object getItem(int position) {
		return mInsuranceTypeInfoVOList.get(position)._DATA_VALUE1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setPosition(int position) {
		mPosition = position;
	}

	public int getPosition() {
		return mPosition;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.aviation_insurance_item, null);
			viewHolder.insurancePriceRadio = (RadioButton) convertView
					.findViewById(R.id.insurancePriceRadio);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String price = mInsuranceTypeInfoVOList.get(position)._DATA_VALUE1;
		StringBuffer sb = new StringBuffer();
		// Example: value "30" shows "30" plus the price suffix, while value "0" has that text
		// replaced with the no-buy label.
		if (!TextUtils.isEmpty(price)) {
			viewHolder.insurancePriceRadio.setText(sb.append(price).append(mContext.getString(R.string.aviation_price)));
			if ("0".equals(price)) {
				viewHolder.insurancePriceRadio.setText(mContext.getString(R.string.no_buy));
			}
		}
		// setCompoundDrawables draws with the bounds already set on a drawable, so both get bounds
		// from their minimum size first.
		Drawable drawable = mContext.getResources().getDrawable(R.drawable.radio);
		Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.radio2);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
				drawable2.getMinimumHeight());
		if (mPosition == position) {
			viewHolder.insurancePriceRadio.setCompoundDrawables(drawable, null,
					null, null);
		} else {
			viewHolder.insurancePriceRadio.setCompoundDrawables(drawable2, null,
					null, null);
		}

		// Recycled views get a fresh listener each time, bound to the row now shown through the
		// final position.
		viewHolder.insurancePriceRadio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setPosition(position);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	static class ViewHolder {
		RadioButton insurancePriceRadio;
	}
}
