/*
 * Shows the logged-in user's saved passengers as a tappable list, with an add button and a
 * tap-to-edit flow. Each onResume starts a reload. requestApi fetches the passenger records for
 * the current user id, and onResult rebuilds the container from the returned Group. Each row holds
 * its model as the view tag, so a tap opens PassengerEditActivity with that model. The add button
 * opens PassengerAddActivity, and returning from either screen reloads the list.
 */
package com.renrilin.sz.ui.usermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

public class PassengerListActivity extends StLoadableActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_passenger_list_activity);
        // Every "管理" is removed from the passenger-management string, so a label such as "X管理" is
        // shown as "X".
        UiUtil.customeTitle(this, getText(R.string.usermanagement_main_passenger).toString().replace("管理", ""));

        ensureUI();
    }

    protected void ensureUI() {
        Button btAdd = (Button) findViewById( R.id.button_add );

        btAdd.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick( View v ) {
                Intent intent;

                intent = new Intent( PassengerListActivity.this, PassengerAddActivity.class );
                UiUtil.startActivity(PassengerListActivity.this, PassengerAddActivity.class, intent);
            }
        } );
    }

    public View createItemView( StBaseType baseTtype ) {
        PlaneUserInfoModel obj = (PlaneUserInfoModel) baseTtype;
        View view = LayoutInflater.from( this ).inflate( R.layout.user_passenger_list_item, null );
        TextView tvName = (TextView) view.findViewById( R.id.textView_name );
        tvName.setText( obj.getUserName() );

        TextView tvCertID = (TextView) view.findViewById( R.id.textView_cert_id );
        tvCertID.setText( obj.getCardNo() );

        // The click listener below reads the model back from this tag, so each row edits its own
        // record without an index lookup.
        view.setTag( baseTtype );
        view.setBackgroundResource( R.drawable.fenvavik_click_selector );
        view.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick( View v ) {
                PlaneUserInfoModel obj = (PlaneUserInfoModel) v.getTag();

                onClickObject( obj );
            }
        } );

        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloading here rather than only in onCreate makes changes made on the add or edit
        // screens appear when the user comes back.
        startThread();
    }

    protected void onClickObject( StBaseType baseTtype ) {
        PlaneUserInfoModel obj = (PlaneUserInfoModel) baseTtype;
        Intent intent;

        intent = new Intent( this, PassengerEditActivity.class );
        intent.putExtra( "passenger_edit_obj", obj );
        UiUtil.startActivity( this, PassengerEditActivity.class, intent );
    }

    @Override
    public Group<PlaneUserInfoModel> requestApi() throws Exception {
        UserDetailModel userObj = MyApplication.getInstance().getUser_2();
        Group<PlaneUserInfoModel> goup = null;

        // With no logged-in user no request is sent and null is returned, which onResult renders
        // as the no-result text.
        if( userObj != null )
            goup = GlobalApi.getInstance().queryPlaneUserInfo( userObj.getUserId() );
        return goup;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onResult(StBaseType baseType) {
        Group<PlaneUserInfoModel> g = (Group<PlaneUserInfoModel>) baseType;
        ViewGroup vg = (ViewGroup) findViewById( R.id.linearLayout_container );
        View view;

        // Clearing first keeps repeated reloads from stacking duplicate rows.
        vg.removeAllViews();
        if( g == null || g.size() == 0 ) {
            TextView tv = new TextView( this );
            tv.setText( R.string.fenvavik_no_result );
            vg.addView( tv );
        } else {
            for( int i = 0; i < g.size(); ++i ) {
                PlaneUserInfoModel obj = g.get( i );

                view = createItemView( obj );
                vg.addView( view );
                // Separators go only between rows: for three passengers, lines follow rows 0 and
                // 1, giving two lines and none after the last.
                if( i < g.size() -1 )
                    vg.addView( UiUtil.createLine( this ) );
            }
        }
    }
}
