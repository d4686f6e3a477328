/*
 * Shows a screen with a custom title bar and two buttons: one closes the activity, the other opens
 * NavActivityMain.
 */
package com.dormero.navigaterapp.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dormero.navigaterapp.R;
import com.dormero.navigaterapp.nav.NavActivityMain;

public class MainActivity extends Activity implements View.OnClickListener {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, and the custom title layout can
        // only be set after the content is in place.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN ); 
        setContentView(R.layout.activity_main);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_aire_port_select);
        Button preButton = (Button) findViewById(R.id.preButton);
        Button buttonBaoan =(Button) findViewById(R.id.buttonBaoan);
        buttonBaoan.setOnClickListener(this);
        preButton.setOnClickListener(this);
    }
	@Override
	public void onClick(View v) {
		// Both buttons share this handler and are told apart by view id.
		if(v.getId()==R.id.preButton){
			this.finish();
		}
		else if(v.getId()==R.id.buttonBaoan){
			Intent intent =new Intent(MainActivity.this,NavActivityMain.class);
			startActivity(intent);
		}
	}
	
	
}
