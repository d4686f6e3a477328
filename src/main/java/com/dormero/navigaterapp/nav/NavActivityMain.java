/*
 * Lets the user choose a departure and a destination, then starts routing. Each end is picked
 * through SearListActivity, whose result carries a list key and an index; the departure can also
 * come from a Wi-Fi scan. An index of -1 means only a name was chosen, and the missing Position is
 * then filled with the nearest entry sharing the other end's floor and area. Once both ends are
 * set the next button reads GO, and pressing it passes both keys and indexes to
 * StaticRouteActivity; without both it opens MapActivity.
 */
package com.dormero.navigaterapp.nav;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormero.navigaterapp.R;
import com.dormero.navigaterapp.map.MapActivity;

import java.util.ArrayList;
import java.util.List;

public class NavActivityMain extends Activity implements View.OnClickListener{

	 public int destinationDraw;
	 public String destinationName;
	 private LinearLayout departureLinear;
	 public static int destinationEnumid;
	 public static String destinationId;
	 private ImageButton destinationButton;
	 public static Drawable detinationDrawable;
	 private LinearLayout.LayoutParams contentParams;
	 private TextView destinationTextView;
	 private TextView depaturehint;
	 private ImageView mapImageView;
	 
	 private ImageButton takePictureButton;
	 private Button searchButton;
	 private Button locButton;
	 private Button nextButton;
	 private Button preButton;
	 private ImageView helpImageView;
	 private LinearLayout.LayoutParams fillParams;
	 TextView titleView;

	 private LinearLayout lingyong;
	 private int screenWidth;
	 private int screenHeight;
	 private SQLiteDatabase db;
	 private int departureId=0;
	 private boolean isTakePic=true;
	 Position start;
	 Position end;
	 String startKey;
	 String endKey;
	 /**
	  * Index into the PositionListDB list under startKey or endKey; -1 means the result gave only
	  * a name.
	  */
	 int startPosition;
	 int endPosition;
	 /**
	  * Location of the last Wi-Fi fix, set in countPosition.
	  */
	 Point lastPosition;
	 TextView textView;
	 Dialog waitingDialog;
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,                      
	    	    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);             
		setContentView(R.layout.nvg_navigation_main);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_nav_main);

		destinationButton = (ImageButton) findViewById(R.id.destination);
		destinationButton.setImageDrawable(this.getResources().getDrawable(
				R.drawable.end));
		searchButton = (Button) findViewById(R.id.search);
		locButton = (Button)findViewById(R.id.locate);
		takePictureButton=(ImageButton)findViewById(R.id.takepicture);
		takePictureButton.setImageDrawable(this.getResources().getDrawable(
				R.drawable.start));
		destinationTextView = (TextView) findViewById(R.id.destination_text);
	
		destinationButton.setOnClickListener(this);
		depaturehint=(TextView)findViewById(R.id.depaturehint);
		searchButton.setOnClickListener(this);
		locButton.setOnClickListener(this);
		
		nextButton = (Button)findViewById(R.id.nextButtion);
		preButton = (Button)findViewById(R.id.preButton);
		nextButton.setOnClickListener(this);
		preButton.setOnClickListener(this);
		//regist title view
		this.titleView = (TextView)findViewById(R.id.titleView);
		
		waitingDialog = new AlertDialog.Builder(this)
		.setTitle("提示")
		.setIcon(android.R.drawable.ic_dialog_info)
		.setMessage("正在等待定位,请稍候...")
		.create();
	}

	public void onClick(View paramView) {
		if (paramView.getId() == R.id.destination) 
		{
			// Destination and departure both open SearListActivity; only the request code tells
			// onActivityResult which end to set.
			Intent it = new Intent(this, SearListActivity.class);
			startActivityForResult(it, REQUEST_DESTINATION);
		}else if(paramView.getId() == R.id.search)
		{
				Intent it = new Intent(this, SearListActivity.class);
				startActivityForResult(it, REQUEST_START);
		}else if(paramView.getId() == R.id.locate)
		{
			getLocationPoint();
		}else if(paramView.getId() == R.id.preButton)
		{
			finish();
		}else if(paramView.getId() == R.id.nextButtion)
		{
			if(start != null && end != null)
			{
				  Intent it = new Intent(this, StaticRouteActivity.class);
				  // A known index is sent as is; otherwise the index of the filled-in Position is
				  // looked up in its list with indexOf.
				  it.putExtra("startPosition", startPosition > -1 ? startPosition : PositionListDB.getPositionList(startKey).indexOf(start));
				  it.putExtra("endPosition", endPosition > -1 ? endPosition : PositionListDB.getPositionList(endKey).indexOf(end));
				  it.putExtra("startKey", startKey);
				  it.putExtra("endKey", endKey);	
				  it.putExtra("loc", true);
				  startActivity(it);
			}else
			{
				// Without both ends, the next button opens the map view instead.
				Intent it = new Intent(this, MapActivity.class);
				startActivity(it);
			}
		
		}

	}

	/**
	 * Request codes passed to startActivityForResult; the values only need to differ.
	 */
	final int REQUEST_DESTINATION = 5;
	final int REQUEST_START = 6;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Results other than RESULT_OK, such as a cancelled search, change nothing.
		if(resultCode == RESULT_OK)
		{
			if (requestCode == REQUEST_DESTINATION)
			{
				// key names the PositionListDB list; position defaults to -1 when the extra is
				// absent.
				String floor = data.getStringExtra("key");
				int index = data.getIntExtra("position", -1);
				
				endKey = floor;
				endPosition = index;
				
				if(endPosition > -1)
				{
					end = PositionListDB.getPositionList(floor).get(index);
					this.destinationTextView.setText(end.positionName);	
				}else
				{
					// No list entry, so only the chosen name is shown and end is not set here.
					this.destinationTextView.setText(data.getStringExtra("name"));
				}
				System.out.println("received result : " + floor + ":" + index);
			}else if(requestCode == REQUEST_START)
			{
				String floor = data.getStringExtra("key");
				int index = data.getIntExtra("position", -1);
				
				startKey = floor;
				startPosition = index;
				
				if(startPosition > -1)
				{
					start = PositionListDB.getPositionList(floor).get(index);
					this.depaturehint.setText(start.positionName);
				}else
				{
					this.depaturehint.setText(data.getStringExtra("name"));
				}
				
				System.out.println("received result : " + floor + ":" + index);
			}
			
			// fill in the missing end of the route with the nearest point
			if (startPosition == -1 && end != null)
			{
				// At most one end is filled per result, and the start side is checked first; for
				// example, a start chosen by name (-1) with a known end takes the nearest entry to
				// end from the startKey list.
				start = findNearest(end,startKey);
			}else if (endPosition == -1 && start != null)
			{
				end = findNearest(start,endKey);
			}
			
			if (start != null && end != null)
			{
				this.nextButton.setText("GO");
			}
		}
	}

	/**
	 * Builds a main line from position's last route node, or from position itself if it has none.
	 * Among list entries whose floor and area are the same objects (compared with ==) as
	 * position's, the first seeds the result. A later entry replaces it only at a strictly smaller
	 * distance, so ties keep the earlier entry and an entry 10000 away never displaces the seed.
	 * With no match, null is returned.
	 */
	private Position findNearest(Position position, String floor)
	{
		List<Position> list = PositionListDB.getPositionList(floor);
		Position tempP = position;
		if(position.routeNodeList != null && position.routeNodeList.size() > 0)
		{
			tempP = position.routeNodeList.get(position.routeNodeList.size()-1);
		}
		MainLine ml = tempP.toMainLine();
		System.out.println("-------- line : " + ml.start.x + " : " + ml.start.y);
		Position pp = null;
		for (Position p:list)
		{
			if (pp == null && p.floor == position.floor && p.area == position.area)
			{
				System.out.println("-------- findNearest 1 floor : " + p.floor.floorNum);
				pp = p;
			}else
			{
				if (p.floor == position.floor && p.area == position.area)
				{
					System.out.println("-------- findNearest 2 floor : " + p.floor.floorNum);
					if (ml.distanceToPosition(p.location) < ml.distanceToPosition(pp.location))
					{
						pp = p;
					}
				}
			}
		}
		
		return pp;
	}

	/**
	 * Shows the waiting dialog and starts a Wi-Fi scan; the receiver is registered before
	 * startScan so the results broadcast cannot be missed.
	 */
	private void getLocationPoint() {
		waitingDialog.show();
		
		final WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		BroadcastReceiver br = new BroadcastReceiver(){

			@Override
			public void onReceive(Context arg0, Intent intent) {
				
				if(intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
				{
					List<ScanResult> results = wm.getScanResults();
				
					countPosition(results);
					// Unregisters itself after the first results, so each tap handles one scan; a
					// receiver registered this way runs on the main thread, so countPosition can
					// update views.
					unregisterReceiver(this);
					
					waitingDialog.dismiss();
				}
			}
			
		};
		
		registerReceiver(br, intentFilter);
		wm.startScan();
	}

	private void countPosition(List<ScanResult> results)
	{
		// Cleared first, so a failed fix leaves no earlier departure behind.
		start = null;
		List<ScanResult> list = new ArrayList<ScanResult>();
		Point temp = null;
		Point location = null;
		int typeID = 0;
		// list starts empty, so it always takes the scan results.
		if(list.size() == 0)
		{
			list = results;
		}
		if((typeID & 0x02) != 0)
		{
			start = new Position("当前位置",PostionType.LOCTION,PositionListDB.floorMap.get("floor4"),temp,new ArrayList<Position>());
		}
		if(start == null)
		{
			Area a = new Area();
			// checkPosition receives a new Area whose areaNum is read afterwards to look up
			// "area"+areaNum in areaMap; a null location means no fix.
			location = Floor3Location.checkPosition(list,a);
			if(location != null)
			{
				start = new Position("当前位置",PostionType.LOCTION,PositionListDB.floorMap.get("floor3"),PositionListDB.areaMap.get("area"+a.areaNum),location,new ArrayList<Position>());
			}
		}
		if(start != null)
		{
			depaturehint.setText(start.positionName);
			// The fix is added under the "current" key and addressed as index 0 there, which the
			// GO intent sends as startKey and startPosition.
			PositionListDB.addCurrentPosition(start);
			startKey = "current";
			startPosition = 0;
			lastPosition = start.location;
		}else
		{
			// No fix: an alert with a single dismiss button is shown, and the hint says the
			// current position could not be obtained.
			new AlertDialog.Builder(this)
			.setTitle("定位失败")
			.setIcon(android.R.drawable.ic_dialog_info)
			.setMessage("您是否已到达候机楼?")
			.setPositiveButton("确定", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface arg0, int arg1) 
				{
					arg0.dismiss();
				}
			})
			.create().show();
			depaturehint.setText("无法获取当前位置!");
		}
		
		// Same GO check as in onActivityResult, since a fix can complete the pair.
		if(start != null && end != null)
		{
			this.nextButton.setText("GO");
		}
	}
}
