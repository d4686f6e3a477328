/*
 * Backs a list of selectable in-flight services: each row shows an icon and a name taken by
 * position from two parallel lists, plus a checkbox that is checked when that name is in an
 * internal list of chosen names. Checking or unchecking a row adds or removes its name from that
 * list. Callers read the outcome through the meal and wait queries or the returned list. The row
 * count comes from the first list only, so the name and image lists must be at least as long or
 * getView will index past their end.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择机上服务适配器类
 */
public class ChooseServiceAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mServiceList;
    private List<String> mServiceNameList;
    private List<Integer> mServiceImageList;
    /**
     * Names of the checked services; addCheckName never adds a name twice, so one remove call is
     * enough to drop a name.
     */
    private ArrayList<String> mCheckNameList = new ArrayList<String>();

    public ChooseServiceAdapter(Context mContext, List<String> mServiceList,
            List<String> mServiceNameList, List<Integer> mServiceImageList) {
        this.mContext = mContext;
        this.mServiceList = mServiceList;
        this.mServiceNameList = mServiceNameList;
        this.mServiceImageList = mServiceImageList;
    }

    @Override
    public int getCount() {
        // A null service list yields zero rows instead of failing.
        return mServiceList == null ? 0 : mServiceList.size();
    }

    @Override
    public Object getItem(int position) {
        return mServiceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 向服务名称列表中添加一个服务名称
     */
    public void addCheckName(String serviceName) {
        if (!mCheckNameList.contains(serviceName)) {
            mCheckNameList.add(serviceName);
        }
    }

    /**
     * 向服务名称列表中删除一个服务名称
     */
    public void removeCheckName(String serviceName) {
        if (mCheckNameList.contains(serviceName)) {
            mCheckNameList.remove(serviceName);
        }
    }

    /**
     * 是否含有提供餐食服务
     */
    public boolean isHasFood() {

        // Matches by display text, so a service counts only if its name equals the localized
        // service_meal string exactly; isHasWait works the same way with service_wait.
        return mCheckNameList.contains(mContext.getString(R.string.service_meal));
    }

    /**
     * 是否含有地面等待服务
     */
    public boolean isHasWait() {

        return mCheckNameList.contains(mContext.getString(R.string.service_wait));
    }

    /**
     * Returns the adapter's own list, not a copy, so callers see later check changes, and their
     * edits show up in the rows the next time they are drawn.
     */
    public ArrayList<String> getmCheckNameList() {
        return mCheckNameList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Child views are inflated and looked up only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.choose_service_item, null);
            viewHolder.serviceIconImage = (ImageView)convertView.findViewById(R.id.serviceIconImage);
            viewHolder.serviceItemText = (TextView)convertView.findViewById(R.id.serviceItemText);
            viewHolder.serviceChooseBox = (CheckBox)convertView.findViewById(R.id.serviceChooseBox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.serviceIconImage.setImageResource(mServiceImageList.get(position));
        final String serviceName = mServiceNameList.get(position);
        viewHolder.serviceItemText.setText(serviceName);

        // 如果存在于列表中则为选中状态
        if (mCheckNameList.contains(serviceName)) {
            viewHolder.serviceChooseBox.setChecked(true);
        } else {
            viewHolder.serviceChooseBox.setChecked(false);
        }

        // Visibility follows the state just set, so a row whose name is not in the list shows no
        // checkbox at all.
        if (viewHolder.serviceChooseBox.isChecked()) {
            viewHolder.serviceChooseBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.serviceChooseBox.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so that the captured serviceName matches the
        // row's current position after recycling.
        viewHolder.serviceChooseBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!isChecked) {
                            // 如果没有选中则删除
                            mCheckNameList.remove(serviceName);
                        } else {
                            addCheckName(serviceName);
                        }
                    }
                });
        return convertView;
    }

    static class ViewHolder {
        ImageView serviceIconImage;
        TextView serviceItemText;
        CheckBox serviceChooseBox;
    }
}
