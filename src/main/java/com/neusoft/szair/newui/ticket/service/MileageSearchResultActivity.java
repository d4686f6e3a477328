/*
 * Lists the redemption options that MileageSearchActivity passes in the "respon" extra. onCreate
 * reads that list before initView builds the adapter. The inner adapter reads the activity's
 * response and inflater fields directly, so both must be set before the list is shown. Each row
 * shows the origin and destination city names, a cabin label taken from the class code, and the
 * mileage cost.
 */
package com.neusoft.szair.newui.ticket.service;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.mileage.mileageRedemptionVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.util.LogicUtils;

import java.util.List;

/**
 * 里程兑换查询结果
 * 
 */
public class MileageSearchResultActivity extends BaseActivity {
    private List<mileageRedemptionVO> response;
    private MileageSearchAdapter adapter;
    private ListView mileage_list;
    private LinearLayout ll_content;
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        setTitleBar(R.layout.mileage_search_result, getString(R.string.mileage_search));
        // Unchecked cast of the serialized list; if the extra is missing, response is null and
        // getCount reports no rows.
        response = (List<mileageRedemptionVO>) getIntent().getSerializableExtra("respon");

        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        SzAirApplication.getInstance().addActivity(this);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);

        mileage_list = (ListView) findViewById(R.id.mileage_list);
        // 去掉行分割线
        mileage_list.setDivider(null);
        adapter = new MileageSearchAdapter(this, response);
        mileage_list.setAdapter(adapter);
        // 设置界面效果
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
        // Makes the content container fill its parent's height.
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        ll_content.setLayoutParams(params);
    }

    public class MileageSearchAdapter extends BaseAdapter {
        private Context context;

        /**
         * The response argument is not stored; rows are read from the outer activity's response
         * field.
         */
        public MileageSearchAdapter(Context context, List<mileageRedemptionVO> response) {
            context = this.context;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return response == null ? 0 : response.size();
        }

        @Override
        public Object getItem(int position) {
            return response.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            // A ViewHolder is made on every call, but a reused row view swaps it for the holder
            // kept in its tag.
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                // Inflated with no parent; the holder is stored in the view's tag so reused rows
                // skip findViewById.
                convertView = inflater.inflate(R.layout.mileage_list_item, null);
                holder.from_city = (TextView) convertView.findViewById(R.id.from_city);
                holder.arrive_city = (TextView) convertView.findViewById(R.id.arrive_city);
                holder.cabin_type = (TextView) convertView.findViewById(R.id.cabin_type);
                holder.mileage_cost = (TextView) convertView.findViewById(R.id.mileage_cost);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
            // City codes are turned into names through LogicUtils.
            holder.arrive_city.setText(LogicUtils.getCityName(response.get(pos)._DST_CITY));
            holder.from_city.setText(LogicUtils.getCityName(response.get(pos)._ORG_CITY));
            // Y gives cabin_type1, C gives cabin_type3, F gives cabin_type2; any other code leaves
            // the label as it was, which for a reused row is the previous row's text.
            if (response.get(pos)._CLASS_TYPE.equals("Y")) {
                holder.cabin_type.setText(MileageSearchResultActivity.this
                        .getString(R.string.cabin_type1));
            } else if (response.get(pos)._CLASS_TYPE.equals("C"))
                holder.cabin_type.setText(MileageSearchResultActivity.this
                        .getString(R.string.cabin_type3));
            else if (response.get(pos)._CLASS_TYPE.equals("F"))
                holder.cabin_type.setText(MileageSearchResultActivity.this
                        .getString(R.string.cabin_type2));
            // The mileage is shown as stored, with no formatting.
            holder.mileage_cost.setText(response.get(pos)._MILEAGE);

            return convertView;
        }

        class ViewHolder {
            TextView from_city;
            TextView arrive_city;
            TextView cabin_type;
            TextView mileage_cost;
        }
    }
}
