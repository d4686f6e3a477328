/*
 * Provides the pages of a ViewPager for choosing in-flight meals. There is one page per meal type
 * in mealList, each a ListView with single choice, plus a final ExpandableListView page of
 * offerings with multiple choice. The selections live inside the list adapters, not in the page
 * views. There is one FoodAdapter per meal type and one OfferingAdapter for the last page. Each is
 * created the first time its page is built and reused afterwards, so choices survive when a page
 * is destroyed and rebuilt. getSelectedMealList and getSelectedOfferingList read the choices back
 * from these adapters.
 */
package com.neusoft.szair.ui.newui.food;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.food.mealVO;
import com.neusoft.szair.model.food.offeringVO;
import com.neusoft.szair.model.food.secondMealTypeInfoVO;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: FoodViewPagerAdapter
 * @Description: 机上餐食卖点界面的ViewPagerAdapter
 */
public class FoodViewPagerAdapter extends PagerAdapter {

	private LayoutInflater inflater = null; // 用于布局文件的转换
	private List<View> pagerList = new ArrayList<View>(); // ViewPager集合
	private List<secondMealTypeInfoVO> mealList; // 机上餐食放置在此集合中
	private List<offeringVO> offeringList; // 机上异常餐食项放置在此集合中
	/**
	 * Filled lazily as pages are instantiated. A meal type whose page has never been built has no
	 * adapter here, so it contributes nothing to getSelectedMealList.
	 */
	private List<FoodViewPagerAdapter.FoodAdapter> adpterList = new ArrayList<FoodViewPagerAdapter.FoodAdapter>(); // 机上餐食的adpter集合，用于放置mealList里面的每一个数据的adpter
	private OfferingAdapter offeringAdapter;
	private DisplayImageOptions options;

	// ================= constructor =================//
	public FoodViewPagerAdapter(Context context,
			List<secondMealTypeInfoVO> mealList, List<offeringVO> offeringList) {
		this.inflater = LayoutInflater.from(context);
		this.mealList = mealList;
		this.offeringList = offeringList;

		// Uses the same placeholder for loading, an empty URI and failure. Images are cached in
		// memory and on disk. RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.food_loading)
				.showImageOnFail(R.drawable.food_loading)
				.showImageOnLoading(R.drawable.food_loading).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	// ================= constructor =================//

	/**
	 * 获取所有的正常机上餐食的被点击列表
	 */

	public List<String> getSelectedMealList() {
		// Builds a new list on each call and skips adapters whose selection is null or empty. For
		// example, take three built pages: one with "A" chosen, one deselected to "", and one
		// untouched (null). The result is ["A"].
		List<String> result = new ArrayList<String>();
		if (adpterList != null && adpterList.size() > 0) {
			for (int i = 0; i < adpterList.size(); i++) {
				FoodAdapter adpter = adpterList.get(i);
				if (!TextUtils.isEmpty(adpter.getSelectFood())) {
					result.add(adpter.getSelectFood());
				}
			}
			return result;
		} else {
			return result;
		}
	}

	/**
	 * 获取所有的异常机上餐食的被点击列表
	 */

	public List<String> getSelectedOfferingList() {
		// Returns the adapter's own list, not a copy. Before the offering page is built, it
		// returns a fresh empty list.
		if (offeringAdapter != null) {
			return offeringAdapter.getSelectedOffering();
		}
		return new ArrayList<String>();
	}

	@Override
	public int getCount() {
		// The extra 1 is the trailing offering page, so mealList must be non-null. For example, 2
		// meal types give 3 pages: positions 0 and 1 show meals and position 2 shows offerings.
		return mealList.size() + 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// instantiateItem returns the page view itself as the key object, so identity comparison
		// is enough.
		return view == obj;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ViewPager pViewPager = ((ViewPager) container);

		View pagerView = null;

		// Position 0 up to mealList.size() - 1 maps to a meal type. The one remaining position is
		// the offering page.
		if (position < mealList.size()) {
			pagerView = inflater.inflate(R.layout.food_pager_item, null);
			secondMealTypeInfoVO mealTypeInfoVO = mealList.get(position);
			// The cast requires the root of food_pager_item to be a ListView, just as
			// food_pager_expand_item must have an ExpandableListView root.
			fillCommonPagerView((ListView) pagerView, mealTypeInfoVO);
		} else {
			pagerView = inflater
					.inflate(R.layout.food_pager_expand_item, null);
			fillExpandPagerView((ExpandableListView) pagerView, offeringList);
		}

		pagerList.add(pagerView);

		// The page must be attached to the container before it is returned, since the pager
		// matches children to keys through isViewFromObject.
		pViewPager.addView(pagerView);

		return pagerView;
	}

	/**
	 * @method: fillCommonPagerView
	 * @description: 装配每一项fragment中的数据
	 * @param listView
	 * @param mealTypeInfoVO
	 */

	private void fillCommonPagerView(ListView listView,
			secondMealTypeInfoVO mealTypeInfoVO) {
		FoodAdapter foodAdapter = null;
		// Matches by reference (==). Two distinct but equal meal-type objects would therefore get
		// separate adapters, each with its own selection.
		for (FoodAdapter existing : adpterList) {
			if (existing.mealTypeInfoVO == mealTypeInfoVO) {
				foodAdapter = existing;
				break;
			}
		}
		// One adapter is kept per meal type and reused when its page is rebuilt, so
		// getSelectedMealList reads each page's selection once.
		if (foodAdapter == null) {
			foodAdapter = new FoodAdapter(mealTypeInfoVO);
			adpterList.add(foodAdapter);
		}
		listView.setAdapter(foodAdapter);
	}

	private void fillExpandPagerView(ExpandableListView listView,
			List<offeringVO> offeringVOList) {
		// Recreating the last page reuses this adapter, keeping the offerings selected so far.
		if (offeringAdapter == null) {
			offeringAdapter = new OfferingAdapter(offeringVOList);
		}
		listView.setAdapter(offeringAdapter);
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		// Only the view is removed. The FoodAdapter or OfferingAdapter behind it stays cached, so
		// its selection remains readable.
		ViewPager pViewPager = ((ViewPager) view);
		// the page object is the view itself; indices in pagerList do not match pager positions
		pViewPager.removeView((View) object);
	}

	/**
	 * 
	 * @ClassName: FoodAdapter
	 * @Description: 点击列表，里面只能够选取其中的一项
	 */

	private class FoodAdapter extends BaseAdapter {

		private secondMealTypeInfoVO mealTypeInfoVO; // 一级菜单下面的二级菜单
		/**
		 * Holds the chosen meal's name, compared against _MEAL_NAME. It is null before any choice
		 * and "" after the chosen meal is tapped again.
		 */
		private String selectId; // 被选中的餐食名称

		public FoodAdapter(secondMealTypeInfoVO mealTypeInfoVO) {
			this.mealTypeInfoVO = mealTypeInfoVO;
		}

		public String getSelectFood() {
			return selectId;
		}

		@Override
		public int getCount() {
			// A null meal list gives zero rows, so getView is never asked to read from it.
			return mealTypeInfoVO._MEAL_LIST != null ? mealTypeInfoVO._MEAL_LIST
					.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mealTypeInfoVO._MEAL_LIST != null ? mealTypeInfoVO._MEAL_LIST
					.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView != null) {
				viewHolder = (ViewHolder) convertView.getTag();
			} else {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.food_image_item, null);
				viewHolder.iv_food = (ImageView) convertView
						.findViewById(R.id.iv_food);
				viewHolder.tv_food = (TextView) convertView
						.findViewById(R.id.tv_food);
				viewHolder.rd_food_is_select = (RadioButton) convertView
						.findViewById(R.id.rd_food_is_select);
				convertView.setTag(viewHolder);
			}

			final mealVO mMealVO = mealTypeInfoVO._MEAL_LIST.get(position);

			// 装配UI界面
			if (!TextUtils.isEmpty(mMealVO._IMG_URL)) {
				ImageLoader.getInstance().displayImage(mMealVO._IMG_URL,
						viewHolder.iv_food, options);
			}

			viewHolder.tv_food.setText(mMealVO._MEAL_NAME);

			// Selection is compared by name. Two meals with the same name would both appear
			// checked.
			if (selectId != null && selectId.equals(mMealVO._MEAL_NAME)) {
				viewHolder.rd_food_is_select.setChecked(true); // 被点击的状态
			} else {
				viewHolder.rd_food_is_select.setChecked(false);// 非被点击的状态
			}

			// The radio button is not clickable, so taps fall through to the row's listener and
			// its state is set only from selectId.
			viewHolder.rd_food_is_select.setClickable(false);

			// A new listener is set on every bind so that it captures the meal now shown in this
			// possibly recycled row.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping a different meal selects it. Tapping the selected meal clears
					// selectId to "". For example, with "A" chosen: tap "B" and selectId becomes
					// "B"; tap "B" again and it becomes "". notifyDataSetChanged redraws every
					// radio button to match.
					if (selectId == null || !selectId.equals(mMealVO._MEAL_NAME)) {
						selectId = mMealVO._MEAL_NAME;
						notifyDataSetChanged();
					} else {
						if (selectId.equals(mMealVO._MEAL_NAME)) {
							selectId = "";
							notifyDataSetChanged();
						}
					}
				}

			});

			return convertView;
		}

		class ViewHolder {
			public ImageView iv_food;
			public RadioButton rd_food_is_select;
			public TextView tv_food;
		}
	}

	private class OfferingAdapter extends BaseExpandableListAdapter {

		/**
		 * One list holds both offering-type names from groups without children and meal names from
		 * child rows. The same string in both places shares a single entry, and remove drops only
		 * its first occurrence.
		 */
		private List<String> selectedOfferingList = new ArrayList<String>(); // 被点击的飞机异常餐食
		private List<offeringVO> offeringList;

		public OfferingAdapter(List<offeringVO> offeringList) {
			this.offeringList = offeringList;
		}

		public List<String> getSelectedOffering() {
			return selectedOfferingList;
		}

		@Override
		public int getGroupCount() {
			return offeringList != null ? offeringList.size() : 0;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Called only when getGroupCount is above 0, so offeringList is non-null here.
			offeringVO mOfferingVO = offeringList.get(groupPosition);
			return mOfferingVO._OFFERING_NAME_LIST != null
					&& mOfferingVO._OFFERING_NAME_LIST._MEAL_NAME != null ? mOfferingVO._OFFERING_NAME_LIST._MEAL_NAME
					.size() : 0;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return offeringList.get(groupPosition);
		}

		@Override
		public String getChild(int groupPosition, int childPosition) {
			offeringVO mOfferingVO = offeringList.get(groupPosition);
			return mOfferingVO._OFFERING_NAME_LIST != null
					&& mOfferingVO._OFFERING_NAME_LIST._MEAL_NAME != null ? mOfferingVO._OFFERING_NAME_LIST._MEAL_NAME
					.get(childPosition) : null;
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are plain positions, so they are not stable when the data changes.
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			GroupViewHolder viewHolder;
			if (convertView != null) {
				viewHolder = (GroupViewHolder) convertView.getTag();
			} else {
				viewHolder = new GroupViewHolder();

				convertView = inflater.inflate(R.layout.food_expand_item, null);

				viewHolder.tv_group_name = (TextView) convertView
						.findViewById(R.id.tv_group_name);
				viewHolder.iv_arrow = (ImageView) convertView
						.findViewById(R.id.iv_arrow);
				viewHolder.cb_first_item = (CheckBox) convertView
						.findViewById(R.id.cb_first_item);
				convertView.setTag(viewHolder);
			}

			final offeringVO mOfferingVO = offeringList.get(groupPosition);
			viewHolder.tv_group_name.setText(mOfferingVO._OFFERING_TYPE);

			// A group with child meals shows an expand arrow. A group with no children shows its
			// own checkbox and is selected by its _OFFERING_TYPE.
			if (mOfferingVO._OFFERING_NAME_LIST != null
					&& mOfferingVO._OFFERING_NAME_LIST != null
					&& mOfferingVO._OFFERING_NAME_LIST._MEAL_NAME != null
					&& mOfferingVO._OFFERING_NAME_LIST._MEAL_NAME.size() > 0) {
				viewHolder.iv_arrow.setVisibility(View.VISIBLE);
				viewHolder.cb_first_item.setVisibility(View.GONE);
			} else {
				viewHolder.iv_arrow.setVisibility(View.GONE);
				viewHolder.cb_first_item.setVisibility(View.VISIBLE);
				// The old listener is detached before restoring the checked state. Otherwise
				// setChecked on a recycled view would fire the listener of the group it showed
				// before and add or remove the wrong name.
				viewHolder.cb_first_item.setOnCheckedChangeListener(null);
				viewHolder.cb_first_item.setChecked(selectedOfferingList
						.contains(mOfferingVO._OFFERING_TYPE));
				viewHolder.cb_first_item
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(
									CompoundButton buttonView,
									boolean isChecked) {
								// Runs only on user toggles, because the listener is attached
								// after the state is restored.
								if (isChecked) {
									selectedOfferingList
											.add(mOfferingVO._OFFERING_TYPE);
								} else {
									selectedOfferingList
											.remove(mOfferingVO._OFFERING_TYPE);
								}
							}

						});
			}

			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ChildViewHolder viewHolder;
			if (convertView != null) {
				viewHolder = (ChildViewHolder) convertView.getTag();
			} else {
				viewHolder = new ChildViewHolder();
				convertView = inflater.inflate(R.layout.food_plane_offer, null);
				viewHolder.tv_food_name = (TextView) convertView
						.findViewById(R.id.tv_food_name);
				viewHolder.cb_is_select_food = (CheckBox) convertView
						.findViewById(R.id.cb_is_select_food);
				convertView.setTag(viewHolder);
			}

			// getChild returns null when the group has no meal-name list. For an empty or null
			// name, this method sets neither the text nor the listener.
			final String childName = getChild(groupPosition, childPosition);

			if (!TextUtils.isEmpty(childName)) {
				viewHolder.tv_food_name.setText(childName);
				if (selectedOfferingList.contains(childName)) {
					viewHolder.cb_is_select_food.setChecked(true);
				} else {
					viewHolder.cb_is_select_food.setChecked(false);
				}

				// The CheckBox toggles its own state on click. The handler then flips the name in
				// selectedOfferingList, and notifyDataSetChanged rebinds so every box matches the
				// list.
				viewHolder.cb_is_select_food
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (selectedOfferingList.contains(childName)) {
									selectedOfferingList.remove(childName);
								} else {
									selectedOfferingList.add(childName);
								}
								notifyDataSetChanged();
							}

						});

			}

			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Child rows are not selectable items. Choosing happens only through each row's
			// checkbox.
			return false;
		}

		class GroupViewHolder {
			public TextView tv_group_name;
			public ImageView iv_arrow;
			public CheckBox cb_first_item;
		}

		class ChildViewHolder {
			public TextView tv_food_name;
			public CheckBox cb_is_select_food;

		}

	}
}
