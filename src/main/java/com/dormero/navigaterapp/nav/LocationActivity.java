/*
 * Shows one of three floor map images from the app's assets, each placed with its own fixed image
 * matrix, and lets the user switch floors with three buttons or a sliding floor list. Every switch
 * goes through MapRunnable. Its constructor shows a loading dialog on the calling thread. Its
 * run() decodes the bitmap on a worker thread, stores it and its matrix values in the shared
 * fields mapBitmap and floats, then posts the button id to MapHandler. MapHandler applies the
 * bitmap, matrix and button highlight on the main thread and dismisses the dialog. onCreate starts
 * by loading floor index 2.
 */
package com.dormero.navigaterapp.nav;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormero.navigaterapp.R;
import com.dormero.navigaterapp.map.BitMapUtilB;
import com.dormero.navigaterapp.map.FloorAdapter;
import com.dormero.navigaterapp.map.FloorBean;
import com.dormero.navigaterapp.map.FloorListView;
import com.dormero.navigaterapp.map.LoadingDialog;
import com.dormero.navigaterapp.map.ButtonTouchListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LocationActivity extends Activity {
	/**
	 * Asset file names under mapImg/ for floor indexes 0, 1 and 2, chosen by MapRunnable.run.
	 */
	private String mfloor = "b1-2.png";
	private String ffloor = "FIRST.png";
	private String tfloor = "4cv.png";

	// image matrix values applied to each floor map
	private float[] ffloat = { 0.18f,0.0f,192.99997f, 0.0f,0.18f,0.0f, 0, 0, 1 };
	/**
	 * The nine values are a 3x3 matrix in row-major order, as Matrix.setValues reads them: scale
	 * X, skew X, translate X, then the Y row, then perspective; here the map is scaled to about
	 * 36.8% and shifted 398.143 px right.
	 */
	private float[] mfloat = { 0.3677222f, 0, 398.143f, 0, 0.3677222f, 0, 0, 0, 1 };
	/**
	 * No scaling; the map is shifted 483 px left and 300 px up, so bitmap pixel (483, 300) lands
	 * at the view's top-left corner.
	 */
	private float[] tfloat = { 1f, 0, -483f, 0, 1f, -300f, 0, 0, 1 };
	/**
	 * Matrix values of the floor loaded last; written by MapRunnable on its worker thread and read
	 * by MapHandler.
	 */
	private float[] floats;

	ImageView mapImageView;
	ImageView guideDirection;
	/**
	 * Bitmap decoded by the latest MapRunnable, handed to the view by MapHandler.
	 */
	private Bitmap mapBitmap;
	private MapHandler mhHandler;
	private LoadingDialog loading;
	private Button back;
	private  Button mfloorButton;
	private  Button ffloorButton;
	private  Button tfloorButton;
	private Button floor;
	
	public ArrayList<Map<String,FloorBean>> floorListData;
	public FloorAdapter floorAdapter;
	public FloorListView floorListView;
	public LinearLayout floorLinearLayout;
	/**
	 * True while the floor list is shown; FloorToggleListener passes it to floorListSwitch, whose
	 * flag means "shown now, so hide".
	 */
	public boolean floorListStatus = false;
	Dialog waitingDialog;
	Point screenSize = new Point();
	
	ArrayList<APoint> apList = new ArrayList<APoint>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.nvg_location);
		
		waitingDialog = new AlertDialog.Builder(this)
		.setTitle("提示")
		.setIcon(android.R.drawable.ic_dialog_info)
		.setMessage("正在等待定位,请稍候...")
		.create();
		
		mapImageView = (ImageView) findViewById(R.id.map_image);
		mapImageView.setScaleType(ImageView.ScaleType.MATRIX);
		
		guideDirection = (ImageView) findViewById(R.id.guide_direction);
		guideDirection.setImageDrawable(this.getResources().getDrawable(
				R.drawable.nvg_direc_icon));
		
		screenSize.x = this.getWindowManager().getDefaultDisplay().getWidth();
		screenSize.y = this.getWindowManager().getDefaultDisplay().getHeight();
		
		Log.e("location  getDefaultDisplay", "screenWidth=" + screenSize.x + "; screenHeight=" + screenSize.y);

		// Created here on the main thread with no Looper given, so its messages are handled on the
		// main thread and handleMessage can touch views.
		mhHandler = new MapHandler();
		loading = new LoadingDialog(this, (byte) 0);
		mfloorButton = (Button) findViewById(R.id.mfloor);
		ffloorButton = (Button) findViewById(R.id.ffloor);
		tfloorButton = (Button) findViewById(R.id.tfloor);

		ButtonListener bl = new ButtonListener();
		mfloorButton.setOnClickListener(bl);
		ffloorButton.setOnClickListener(bl);
		tfloorButton.setOnClickListener(bl);
		
		// Must run before the adapter is built, since FloorAdapter is given floorListData.
		this.setFloorList();
		floor = (Button) this.findViewById(R.id.routing_next_floor);
		floor.setOnClickListener(new FloorToggleListener());
		floorListView = (FloorListView) this.findViewById(R.id.floorlist);
		floorAdapter = new FloorAdapter(this, floorListData);
		floorListView.setAdapter(floorAdapter);
		
		floorLinearLayout = (LinearLayout) findViewById(R.id.floorlistlinearlayout);
		floorLinearLayout.setVisibility(View.GONE);
		floorListView.setOnItemClickListener(new FloorItemListener());
		
		back = (Button) this.findViewById(R.id.routing_back);
		back.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View paramView) {
				finish();
			}
		});
		back.setOnTouchListener(new ButtonTouchListener(this,R.drawable.nvg_map_btn_back,R.drawable.nvg_map_btn_back,back));
		
		// The first map shown is floor index 2; MapRunnable's constructor shows the loading dialog
		// here, before the thread starts.
		Thread t = new Thread(new MapRunnable(2));
		t.start();
	}
	
    final class FloorItemListener implements AdapterView.OnItemClickListener
    {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) 
		{
			// Passing true hides the list; the row position is used directly as the floor index,
			// so rows 0, 1, 2 (ids -1, 1, 3) load indexes 0, 1, 2 in MapRunnable.run.
			floorListSwitch(true);	
			Thread thread = new Thread(new MapRunnable(position));
			thread.start();
		}
    }
    

    
    /**
     * Builds the three list rows, each a map holding one FloorBean under the key "floor"; the
     * order of the add calls sets the row positions that FloorItemListener turns into floor
     * indexes.
     */
    public void setFloorList()
    {
    	floorListData = new ArrayList<Map<String,FloorBean>>();
    	HashMap<String,FloorBean> map1 = new HashMap<String,FloorBean>();
    	FloorBean f1 = new FloorBean();
    	f1.setId("-1");
    	f1.setName("负一层");
    	map1.put("floor", f1);

    	HashMap<String,FloorBean> map2 = new HashMap<String,FloorBean>();
    	FloorBean f2 = new FloorBean();
    	f2.setId("1");
    	f2.setName("一层");
    	map2.put("floor", f2);    	
    	
    	HashMap<String,FloorBean> map3 = new HashMap<String,FloorBean>();
    	FloorBean f3 = new FloorBean();
    	f3.setId("3");
    	f3.setName("三层");   
    	map3.put("floor", f3);
    	floorListData.add(map1);
    	floorListData.add(map2);
    	floorListData.add(map3);
    }
	
    @Override
    public void onBackPressed()
    {
        finish();
    }
    
	/**
	 * Called from MapRunnable's worker thread, so decoding stays off the UI thread.
	 */
	public Bitmap getBitmap(String fileName) {
		InputStream is = getInputStreamFromAssets(fileName, this);
		Bitmap bm = BitMapUtilB.decodeRgb565(is);
		return bm;
	}

	/**
	 * Opens mapImg/<fileName> from the assets; on IOException the trace is printed and null is
	 * returned.
	 */
	public InputStream getInputStreamFromAssets(String fileName, Activity activity) {
		AssetManager am = activity.getAssets();
		InputStream is = null;
		try {
			is = am.open("mapImg/" + fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}

	/**
	 * All three buttons are reset to normal first, then only the one whose id matches gets its
	 * pressed background; any other id, such as 0, leaves all three normal.
	 */
	public void setButton(int id) {
		mfloorButton.setBackgroundResource(R.drawable.nvg_map_button_m_nomal);
		ffloorButton.setBackgroundResource(R.drawable.nvg_map_button_f_nomal);
		tfloorButton.setBackgroundResource(R.drawable.nvg_map_button_t_nomal);

		if (id == R.id.mfloor) {
			mfloorButton.setBackgroundResource(R.drawable.nvg_map_button_sencond_press);
		}
		if (id == R.id.ffloor) {
			ffloorButton.setBackgroundResource(R.drawable.nvg_map_button_third_press);
		}
		if (id == R.id.tfloor) {
			tfloorButton.setBackgroundResource(R.drawable.nvg_map_button_t_press);
		}
	}

	/**
	 * flag is the current shown state: false shows the layout and plays the slide-in animations,
	 * true plays the slide-out animations and sets the layout GONE.
	 */
	public void floorListSwitch(boolean flag) {
		if (!flag) {
			floorListStatus = true;
			floorLinearLayout.setVisibility(View.VISIBLE);
			
			Animation right =  AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
			Animation left = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
			floorLinearLayout.startAnimation(left);
			floorListView.startAnimation(right);		
			
		} else {
			floorListStatus = false;
			Animation right =  AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
			Animation left = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
			floorLinearLayout.startAnimation(left);
			floorListView.startAnimation(right);		
			
			floorLinearLayout.setVisibility(View.GONE);
			
		}
	}
	
	final class ButtonListener implements View.OnClickListener {
		

		public final void onClick(View view) {
			if (view.getId() == R.id.mfloor)
				new Thread(new MapRunnable(0)).start();
			if (view.getId() == R.id.ffloor)
				new Thread(new MapRunnable(1)).start();
			if (view.getId() == R.id.tfloor)
				new Thread(new MapRunnable(2)).start();
			// nfloor loads index 1, the same floor as ffloor.
			if (view.getId() == R.id.nfloor)
				new Thread(new MapRunnable(1)).start();
		}
	}

	final class FloorToggleListener implements View.OnClickListener
	{
	    public final void onClick(View paramView)
	    {
			floorListSwitch(floorListStatus);
	    }
	}

	final class MapRunnable implements Runnable {
		/**
		 * Expected to be 0, 1 or 2; any other value leaves who at 0 and mapBitmap and floats
		 * unchanged.
		 */
		int floorIndex;

		public MapRunnable(int i) {
			floorIndex = i;
			// Runs on the thread that constructs the runnable, the UI thread for each caller here,
			// so the dialog is up before the worker starts; MapHandler dismisses it.
			loading.show();
		}

		public final void run() {
			int who = 0;
			System.out.println("--------- a : " + floorIndex);
			switch (floorIndex) {
			case 0:
				System.out.println("--------- 0");
				mapBitmap = getBitmap(mfloor);
				who = R.id.mfloor;
				floats = mfloat;
				break;
			case 1:
				System.out.println("--------- 1");
				mapBitmap = getBitmap(ffloor);
				who = R.id.ffloor;
				floats = ffloat;
				break;
			case 2:
				System.out.println("--------- 2");
				mapBitmap = getBitmap(tfloor);
				who = R.id.tfloor;
				floats = tfloat;
				break;
			}
			// Sent after mapBitmap and floats are written, so the handler reads this load's
			// values; what carries the button id on to setButton.
			mhHandler.sendEmptyMessage(who);
		}
	}

	final class MapHandler extends Handler {
		public final void handleMessage(Message paramMessage) {
			super.handleMessage(paramMessage);

			// Runs on the main thread; the bitmap and matrix values come from the fields the
			// worker just wrote.
			mapImageView.setImageBitmap(mapBitmap);
			setButton(paramMessage.what);
			// The matrix is set on the view after the bitmap is set, and invalidate() below
			// redraws the view with it.
			Matrix matrix = new Matrix();
			matrix.setValues(floats);
			mapImageView.setImageMatrix(matrix);
			guideDirection.setVisibility(View.VISIBLE);
			mapImageView.invalidate();
			loading.dismiss();
			System.out.println("---------- start thread!");

		}
	}
}
