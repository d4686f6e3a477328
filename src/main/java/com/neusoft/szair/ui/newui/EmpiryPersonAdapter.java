/*
 * Renders each alieneeVo as a row with a display name, a credential type label and a credential
 * number. It keeps a reference to the caller's list, not a copy, so changes the caller makes
 * appear after notifyDataSetChanged. Row views are reused through a ViewHolder stored in the view
 * tag.
 */
package com.neusoft.szair.ui.newui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.member.alieneeVo;
import com.neusoft.szair.model.member.credentialVo;
import com.neusoft.szair.util.LogicUtils;

import java.util.List;

public class EmpiryPersonAdapter extends BaseAdapter {
	private List<alieneeVo> list = null;
	private Context context = null;

	public EmpiryPersonAdapter(Context context, List<alieneeVo> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Replaces the list reference; later changes must then go to the new list for them to show.
	 */
	public void updateAdapter(List<alieneeVo> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list.
		return list != null ? list.size() : 0;
	}

	@Override
	public alieneeVo getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when rows are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated only when there is no recycled view; otherwise the holder saved in
		// its tag is reused.
		if (convertView == null) {
			convertView= LayoutInflater.from(context).inflate(R.layout.expiry_person_add_item, null);
			viewHolder = new ViewHolder();
			viewHolder.expiry_person_name = (TextView) convertView.findViewById(R.id.expiry_person_name);
			viewHolder.tv_id_type = (TextView) convertView.findViewById(R.id.tv_id_type);
			viewHolder.tv_id_no = (TextView) convertView.findViewById(R.id.tv_id_no);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		if (list != null) {
			alieneeVo item = (alieneeVo) list.get(position);
			// The Chinese name is used when last plus first name is non-empty; otherwise the
			// English name is shown as last name, a space and first name, e.g. "ZHANG SAN".
			if (TextUtils.isEmpty(item._CN_LAST_NAME + item._CN_FIRST_NAME)) {
				viewHolder.expiry_person_name.setText(item._LAST_NAME+ " " + item._FIRST_NAME);
			} else {
				viewHolder.expiry_person_name.setText(item._CN_LAST_NAME + item._CN_FIRST_NAME);
	        }
				
			// The first credential of type "ID Card" wins and gets a fixed label; if there is
			// none, the first credential in the list is shown.
			if(item._CREDENTIAL_LIST != null && item._CREDENTIAL_LIST.size()>0) {
				
				String idType = null;
				String idNo = null;
				for (int i = 0; i < item._CREDENTIAL_LIST.size(); i++) {
					credentialVo credentialVo=item._CREDENTIAL_LIST.get(i);
					if ("ID Card".equals(credentialVo._CREDENTIAL_TYPE)) {
						idType = context.getString(R.string.credential_name_id);
						idNo = credentialVo._CREDENTIAL_NUM;
						break;
					}
				}
				if (TextUtils.isEmpty(idType)) {
					credentialVo credentialVo=item._CREDENTIAL_LIST.get(0);
					// LogicUtils.getCardNameStringId maps the stored type value to a string
					// resource for the label.
					idType = context.getString(LogicUtils.getCardNameStringId(credentialVo._CREDENTIAL_TYPE));
					idNo = credentialVo._CREDENTIAL_NUM;
				}

				viewHolder.tv_id_type.setText(idType);
				viewHolder.tv_id_no.setText(idNo);
				
			} else {
				// Recycled rows are cleared so they do not show another person's credential.
				viewHolder.tv_id_type.setText("");
				viewHolder.tv_id_no.setText("");
			}
		}

		return convertView;
	}


	class ViewHolder {
		public TextView expiry_person_name;
		public TextView tv_id_type;
		public TextView tv_id_no;
		
	}

}
