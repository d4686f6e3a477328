/*
 * Shows a checkable list of international passengers, reloaded from the application-wide list each
 * time the screen resumes, and hands the checked ones back to the caller. The shared state is the
 * _SELECTED field on each passenger object. Row taps and checkbox changes set it to "1" or "", and
 * getView redraws each checkbox from it. Passengers the caller preselected (extra "vip") and the
 * one named by a "point" key from the edit screen are marked by matching _TEMP. Adding or editing
 * opens InternationalFrequentFlyerActivity for a result; confirming returns every flagged row
 * under result code 11.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UIConstants;

import java.util.ArrayList;
import java.util.List;

public class InternationalPassengersListActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView add_flight;
    private ListView passenger_item;
    private PassengerAdapter mPassengerAdapter;
    private Button sureDeleteButton;
    /**
     * Codes 16 and 15 serve as request codes and are also compared against the result code the
     * edit screen sends back; 11 is the result code this screen returns.
     */
    private static final int ALTER_PASSENGER = 16;
    private static final int BOOKING = 11;
    private static final int ADD_PASSENGER = 15;
    /**
     * The _TEMP key of a passenger to auto-select. It is set in onActivityResult and applied in
     * addTempFlighter, which runs afterwards from onResume.
     */
    private String mPoint;
    /**
     * Passengers preselected by the caller and matched by _TEMP in setCheckedItem. It is null when
     * no "vip" extra was sent.
     */
    private ArrayList<frequentFlyerVO> mBookingChooseList;
    private ArrayList<frequentFlyerVO> mBookingFreList;
    /**
     * The adapter holds this same list reference, so in-place changes appear once
     * notifyDataSetChanged is called.
     */
    private ArrayList<frequentFlyerVO> mFrequentFlyerVOShowlist = new ArrayList<frequentFlyerVO>();
    private SzAirApplication mSzAirApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBar(R.layout.passengers_info_activity,
                getString(R.string.flight_info));

        // Views must be looked up before setListener attaches handlers to them.
        initUI();
        setListener();

    }

    private void setListener() {
        add_flight.setOnClickListener(this);
        sureDeleteButton.setOnClickListener(this);
    }

    private void initUI() {
        passenger_item = (ListView) findViewById(R.id.check_result);
        add_flight = (Button) findViewById(R.id.add_Flight_Button);
        sureDeleteButton = (Button) findViewById(R.id.sureDeleteButton);
        mSzAirApplication = SzAirApplication.getInstance();
        mSzAirApplication.addActivity(this);
        // The adapter starts on the empty list; onResume fills it.
        mPassengerAdapter = new PassengerAdapter(mFrequentFlyerVOShowlist);
        passenger_item.setAdapter(mPassengerAdapter);
        mBookingFreList = new ArrayList<frequentFlyerVO>();

        mBookingChooseList = (ArrayList<frequentFlyerVO>) getIntent()
                .getSerializableExtra("vip");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.add_Flight_Button:
            // Type 0 opens the editor for a new passenger; its answer is expected with result code
            // ADD_PASSENGER.
            Intent intent = new Intent(InternationalPassengersListActivity.this,InternationalFrequentFlyerActivity.class);
            intent.putExtra("type", 0);
            startActivityForResult(intent, ADD_PASSENGER);
            break;
        case R.id.sureDeleteButton:
            Intent intentSure = new Intent();
            // The result is rebuilt from the flags rather than from click history. For example,
            // rows flagged "1", "", "1" return two passengers.
            mBookingFreList.clear();
            for (int i = 0; i < mFrequentFlyerVOShowlist.size(); i++) {
                if (!TextUtils
                        .isEmpty(mFrequentFlyerVOShowlist.get(i)._SELECTED)) {
                    mBookingFreList.add(mFrequentFlyerVOShowlist.get(i));

                }
            }
            intentSure.putExtra("frequentFlyer",
                    mBookingFreList);
            setResult(BOOKING, intentSure);
            finish();

        default:
            break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the editor sent nothing back, so the list is left as it is.
        if (null != data) {

            
            if (ALTER_PASSENGER == resultCode){
                // When "temp" is true, only the key to select is recorded. The list itself is
                // reloaded in onResume.
                if(data.getBooleanExtra("temp", false)){
                    mPoint = data.getStringExtra("point");
                    return;
                }
                frequentFlyerVO passenger = (frequentFlyerVO) data
                .getSerializableExtra("passenger");
                // Drops every row sharing the edited passenger's _ID or _TEMP. The i-- keeps the
                // index on the element that shifted into the freed slot. The continue skips the
                // _TEMP test, which after a removal at index 0 would otherwise read index -1.
                for (int i = 0; i < mFrequentFlyerVOShowlist.size(); i++) {
                    if (!TextUtils.isEmpty(passenger._ID)
                            && passenger._ID
                                    .equals(mFrequentFlyerVOShowlist.get(i)._ID)) {
                        mFrequentFlyerVOShowlist.remove(i);
                        i--;
                        continue;
                    }
                    if (!TextUtils.isEmpty(passenger._TEMP)
                            && passenger._TEMP
                                    .equals(mFrequentFlyerVOShowlist.get(i)._TEMP)) {
                        mFrequentFlyerVOShowlist.remove(i);
                        i--;
                    }
                }
                
                // The edited passenger goes to the end, and the next loop marks it and any row
                // sharing its key as selected.
                mFrequentFlyerVOShowlist.add(passenger);
                for (int i = 0; i < mFrequentFlyerVOShowlist.size(); i++) {
                    if (!TextUtils.isEmpty(passenger._TEMP)
                            && passenger._TEMP
                                    .equals(mFrequentFlyerVOShowlist.get(i)._TEMP)) {
                        mFrequentFlyerVOShowlist.get(i)._SELECTED ="1";
                    
                    }
                    if (!TextUtils.isEmpty(passenger._ID)
                            && passenger._ID
                                    .equals(mFrequentFlyerVOShowlist.get(i)._ID)) {
                        mFrequentFlyerVOShowlist.get(i)._SELECTED ="1";
                        
                    }
                }
                
                
               
                mPassengerAdapter.upList(mFrequentFlyerVOShowlist);
                mPassengerAdapter.notifyDataSetChanged();
             
            }
            // Keeps the new passenger's _TEMP key so that the coming onResume selects it.
            if(ADD_PASSENGER==resultCode){
                mPoint = data.getStringExtra("point");
            }

        }

    }
    /**
     * Sets the flag on each shown row whose _TEMP equals the _TEMP of any preselected passenger.
     * It only sets flags and never clears them. Any exception is printed and the remaining matches
     * are skipped.
     */
    private void setCheckedItem(){
        try {
            if(mBookingChooseList!=null){
                for (int j =0;j<mFrequentFlyerVOShowlist.size();j++){
                    for(int i =0;i<mBookingChooseList.size();i++){
                        if(!TextUtils.isEmpty(mBookingChooseList.get(i)._TEMP)
                                &&mBookingChooseList.get(i)._TEMP.equals(mFrequentFlyerVOShowlist.get(j)._TEMP))
                        
                            mFrequentFlyerVOShowlist.get(j)._SELECTED ="1";
                    }
                }
        
            }
       
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 新增临时游客
    private void addTempFlighter() {
        // addAll copies references, so flags set below also land on the objects in the application
        // list and persist across resumes.
        mFrequentFlyerVOShowlist.clear();

        mFrequentFlyerVOShowlist.addAll(SzAirApplication.getInstance()
                .mInternationalFrequentFlyerList);
        mPassengerAdapter.upList(mFrequentFlyerVOShowlist);
        mPassengerAdapter.notifyDataSetChanged();
        setCheckedItem();
        // mPoint is not cleared, so the same passenger is selected again on every later resume.
        if (!TextUtils.isEmpty(mPoint)) {
            for (int i = 0; i < mFrequentFlyerVOShowlist.size(); i++) {
                if (mPoint
                        .equals(mFrequentFlyerVOShowlist.get(i)._TEMP)) {
                    mFrequentFlyerVOShowlist.get(i)._SELECTED = "1";
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onActivityResult before onResume, so keys returned by the editor are
        // already stored when the list is rebuilt here.
        addTempFlighter();
    }

    class PassengerAdapter extends BaseAdapter {

        public List<frequentFlyerVO> mAdapterList;

        public PassengerAdapter(List<frequentFlyerVO> data) {
            upList(data);
        }

        /**
         * Keeps the caller's list reference without copying it.
         */
        public void upList(List<frequentFlyerVO> data) {
            mAdapterList = data;
        }

        public int getCount() {
            // A null list shows as zero rows instead of throwing.
            return null == mAdapterList ? 0 : mAdapterList.size();
        }

        public Object getItem(int position) {
            return mAdapterList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView,
                ViewGroup parent) {

            ViewHolder holder;
            // Recycled row views reuse the holder stored in their tag, which avoids repeated
            // findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater
                        .from(InternationalPassengersListActivity.this).inflate(
                                R.layout.passengers_info_item, null);
                holder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.passger_btn);
                holder.passenger_id = (TextView) convertView
                        .findViewById(R.id.passenger_id);
                holder.nextText = (TextView) convertView
                        .findViewById(R.id.passenger_img);
                holder.childTagImage = (TextView)convertView
                        .findViewById(R.id.childTagImage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rows display the name as "SURNAME/FIRSTNAME" in English.
            String name = mAdapterList.get(position)._SURNAME_EN + "/"
                    + mAdapterList.get(position)._FIRSTNAME_EN;
            holder.checkBox.setText(name);
            // _DOC_NUM is shown in the second text view of the row.
            holder.passenger_id.setText(mAdapterList.get(position)._DOC_NUM);
            // Other passenger types keep whatever visibility the recycled view had.
            if(UIConstants.PAX_child.equals(mAdapterList.get(position)._PAX_TYPE)){
                holder.childTagImage.setVisibility(View.VISIBLE);
            }else if(UIConstants.PAX_adult.equals(mAdapterList.get(position)._PAX_TYPE)){
                holder.childTagImage.setVisibility(View.GONE);
            }
            
            final int curposition = position;
            holder.nextText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent passengerIntent = new Intent();
                    // Only rows with a non-null _TEMP open the editor, in type 1 (edit) mode. Taps
                    // on other rows do nothing.
                    if (null != mAdapterList.get(curposition)._TEMP) {
                        passengerIntent.setClass(
                                InternationalPassengersListActivity.this,
                                InternationalFrequentFlyerActivity.class);
                        passengerIntent.putExtra("type", 1);
                        passengerIntent.putExtra("passenger",
                                (mAdapterList.get(curposition)));
                        startActivityForResult(passengerIntent, ALTER_PASSENGER);
                    }
                }
            });

            final ViewHolder viewHolder = holder;
            // Toggling the checkbox fires its change listener below, which already performs this
            // update. The contains check keeps the add from happening twice, and a second remove
            // finds nothing.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.checkBox.isChecked()) {
                        viewHolder.checkBox.setChecked(false);
                    } else {
                        viewHolder.checkBox.setChecked(true);
                    }
                    if (viewHolder.checkBox.isChecked()) {
                        if (!mBookingFreList
                                .contains(mAdapterList.get(curposition))) {

                            mBookingFreList.add((frequentFlyerVO) mAdapterList
                                    .get(curposition));
                            mAdapterList.get(curposition)._SELECTED = "1";
                        }
                    } else {
                        mBookingFreList.remove(mAdapterList.get(curposition));
                        mAdapterList.get(curposition)._SELECTED = "";
                    }
                }
            });
            // This listener is attached before the checkbox is restored from the flag below. That
            // restore therefore also fires it, which adds or removes the row in mBookingFreList
            // and rewrites the same flag value.
            holder.checkBox
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                boolean isChecked) {
                            if (isChecked) {
                                if (!mBookingFreList.contains(mAdapterList
                                        .get(curposition))) {
                                    mBookingFreList
                                            .add((frequentFlyerVO) mAdapterList
                                                    .get(curposition));
                                    mAdapterList.get(curposition)._SELECTED = "1";
                                }

                            } else {
                                mBookingFreList.remove(mAdapterList
                                        .get(curposition));
                                mAdapterList.get(curposition)._SELECTED = "";
                            }
                        }

                    });
            // The checkbox must be set on every bind because a recycled view still carries the
            // checked state of its previous row.
            if (!TextUtils.isEmpty(mAdapterList.get(position)._SELECTED)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            return convertView;
        }

        public class ViewHolder {
            private CheckBox checkBox;
            private TextView passenger_id;
            private TextView nextText;
            private TextView childTagImage;
            
        }

    }
}
