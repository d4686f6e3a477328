/*
 * Shows the sell places passed in the "SellPlace" extra for the city named in "city". When the
 * list is null or empty, only a "no result" text is shown. Otherwise MyAdapter fills the ListView
 * from the field sp, and the list's height is set to fit every row. Each row's marker button opens
 * AgentsMapActivity centred on that place, with a one-item group.
 */
package com.renrilin.sz.ui.help.outlets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.model.MyGeoPoint;
import com.renrilin.sz.model.SellPlaceModel;
import com.renrilin.sz.model.SerializableContainer;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.Group;

import java.util.List;

public class OutletsByCityResultActivity extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_outlets_by_city_result_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.sellplace_by_city));
		
		// sp must be set before MyAdapter is used, because getCount reads sp.size().
		sp =  (List<SellPlaceModel>) getIntent().getSerializableExtra("SellPlace");
		String city = (String) getIntent().getSerializableExtra("city");
		
		TextView tv = (TextView)findViewById(R.id.city);
		tv.setText("所在城市："+city);
		
		ListView lv = (ListView) findViewById(R.id.listView1);
		TextView result_txt = (TextView)findViewById(R.id.result_txt);
		
		
		if(sp == null || sp.size()==0){
			result_txt.setVisibility(View.VISIBLE);
			lv.setVisibility(View.GONE);
		}else{
			result_txt.setVisibility(View.GONE);
			lv.setVisibility(View.VISIBLE);
			MyAdapter adapter = new MyAdapter(this);
			lv.setAdapter(adapter);
			// This has to run after setAdapter, because it measures rows through the adapter.
			setListViewHeightBasedOnChildren(lv);
		}
	}
	
	List<SellPlaceModel> sp;
	/**
	 * Fixes the list height to the total height of all rows plus the dividers between them. Each
	 * row is inflated fresh and measured with measure(0,0), which means unspecified size, and any
	 * row whose address text is longer than 20 characters gets an extra 28 px. For example, 3 rows
	 * of 60 px, one long address and a 1 px divider give 180 + 28 + 2 = 210.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// The cast means the list's adapter must be a MyAdapter.
		MyAdapter listAdapter = (MyAdapter) listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
			
			TextView address = (TextView)listItem.findViewById(R.id.address);
			// The length includes the three-character "地址：" prefix that getView adds.
			if(address.getText().length() > 20){
				totalHeight +=28;
			}
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// count rows have count - 1 dividers between them.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));

		listView.setLayoutParams(params);
	}
	
	/**
	 * This is an inner class so it can read the outer activity's sp. getItem and getItemId are not
	 * used here, and rows are located by position in sp.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public MyAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return sp.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// The child views are looked up once per inflated row and kept in the tag, so recycled
			// rows skip findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.help_agent_list_item, null);

				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.address = (TextView) convertView.findViewById(R.id.address);
				holder.tel = (TextView) convertView.findViewById(R.id.tel);
				holder.fax = (TextView) convertView.findViewById(R.id.fax);

				holder.map = (TextView) convertView.findViewById(R.id.map);
				holder.marker = (ImageButton) convertView.findViewById(R.id.marker);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.name.setText("名称：" + sp.get(position).getName());
			holder.address.setText("地址：" + sp.get(position).getAddress());
			holder.tel.setText("电话：" + sp.get(position).getTel());
			holder.fax.setText("传真：" + sp.get(position).getFax());
			holder.map.setText("地图：");
			
			// The listener is replaced on every bind, so a recycled row always opens the place at
			// its current position.
			holder.marker.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(OutletsByCityResultActivity.this, AgentsMapActivity.class);
					// The centre uses the same microdegree scaling that AgentsMapActivity applies
					// to its markers, so the single marker lands at the map centre.
					intent.putExtra("center", new MyGeoPoint((int)(sp.get(position).getLatitude()*1E6),(int)(sp.get(position).getLongitude()*1E6)));
					Group<SellPlaceModel> g = new Group<SellPlaceModel>();
					g.add(sp.get(position));
					SerializableContainer sc = new SerializableContainer(g);
					intent.putExtra("sc", sc);
					UiUtil.startActivity(OutletsByCityResultActivity.this, AgentsMapActivity.class,intent);
				}
			});
			return convertView;
		}
	}
	
	public final class ViewHolder {
		public TextView name;
		public TextView address;
		public TextView tel;
		public TextView fax;
		public TextView map;
		public ImageButton marker;
	}
	
}
