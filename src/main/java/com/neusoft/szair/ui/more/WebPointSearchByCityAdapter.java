/*
 * Turns a list of sellPlaceInfoVO records into rows for the sell-place ListView. Each row shows
 * name, address, phone and fax. Tapping its map image opens GpsAvtivity with that record passed as
 * a Serializable extra.
 */
package com.neusoft.szair.ui.more;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.sellplace.sellPlaceInfoVO;
import com.neusoft.szair.util.Log;

import java.io.Serializable;
import java.util.List;

public class WebPointSearchByCityAdapter extends BaseAdapter {
	private Context MyContext;
	private List<sellPlaceInfoVO> MyList;

	public WebPointSearchByCityAdapter(Context context,
			List<sellPlaceInfoVO> list) {
		this.MyContext = context;
		this.MyList = list;
	}

	@Override
	public int getCount() {
		// The list passed in must be non-null; an empty list gives no rows.
		return MyList.size();
	}

	@Override
	public Object getItem(int position) {
		return MyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, e.g. the third row has id 2.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout ll;
		// A new row is inflated on every call and convertView is not reused; a null root means the
		// item layout is not attached to the parent here.
		ll = (LinearLayout) LayoutInflater.from(MyContext).inflate(
				R.layout.webpointsearchbycity2_item, null);

		TextView WebPoint_Name = (TextView) ll.findViewById(R.id.webpoint_name);
		TextView WebPoint_Address = (TextView) ll
				.findViewById(R.id.webpoint_address);
		TextView WebPoint_PhoneCall = (TextView) ll
				.findViewById(R.id.webpoint_phonecall);
		TextView WebPoint_Fax = (TextView) ll.findViewById(R.id.webpoint_fax);
		ImageView sellPlace_map = (ImageView) ll
				.findViewById(R.id.sellPlace_map);

		WebPoint_Name.setText(MyList.get(position)._SELL_NAME);
		WebPoint_Address.setText(MyList.get(position)._SELL_ADD);
		WebPoint_PhoneCall.setText(MyList.get(position)._SELL_TEL);
		WebPoint_Fax.setText(MyList.get(position)._SELL_FAX);

		setListener(sellPlace_map, position);

		Log.d("mylog", "精度" + MyList.get(position)._LATITUDE);
		Log.d("mylog", "纬度" + MyList.get(position)._LONGITUDE);
		return ll;
	}

	/**
	 * position is captured as final, so each row's map image opens the record it was built for.
	 */
	private void setListener(final ImageView imageView, final int position) {
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyContext, GpsAvtivity.class);
				intent.putExtra("sellPlace_Info",
						(Serializable) MyList.get(position));
				MyContext.startActivity(intent);
			}
		});
	}
}
