/*
 * Displays one floor's map image at a time, chosen from four floor buttons or from a slide-out
 * list of floors. A choice creates a FloorLoader on the main thread, which shows the loading
 * dialog. The loader then runs on a new thread, decodes the floor's asset image and stores it with
 * that floor's matrix in shared fields. It posts the floor button's id to FloorHandler, which on
 * the main thread sets the bitmap and matrix on the image view, highlights the button and
 * dismisses the dialog. The tfloor map loads when the activity opens.
 */
package com.dormero.navigaterapp.map;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormero.navigaterapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MapActivity extends Activity {
	ImageView mapImageView;
    public FloorListView floorListView;
    public FloorAdapter floorAdapter;
    public LinearLayout floorLinearLayout;
	private Button mfloorButton;
	private Button ffloorButton;
	private Button tfloorButton;
	private Button nfloorButton;
	private Button back;
    public ArrayList<Map<String, FloorBean>> floorListData;

	private Button nextFloorButton;
	private FloorHandler handler ;
	private Bitmap mapBitmap;

    /**
     * Written by the loader thread and read by FloorHandler on the main thread; it points at one
     * of the three arrays below, never a copy.
     */
    private float[] matrixValues;
	/**
	 * Nine values in the order Matrix.setValues expects: scale x, skew x, translate x, skew y,
	 * scale y, translate y, then the perspective row. With tfloat, bitmap point (1000, 500) maps
	 * to (0.288*1000+58, 0.288*500) = (346, 144).
	 */
	private float[] ffloat = { 0.18f, 0.000000f, 192.999970f, 0.000000f, 0.180000f, 0.000000f, 0.000000f, 0.000000f, 1.000000f };
	private float[] mfloat = { 0.3677222f ,0,398.1430f,0.0f,0.3677222f ,0,0,0,1};
	private float[] tfloat = { 0.288f,0.0f,58,0.0f,0.288f,0.0f,0.0f,0.0f,1.0f};
	/**
	 * Asset file names, opened from the mapImg folder by getInputStreamFromAssets.
	 */
	private String mfloor = "2c.png";
	private String ffloor = "3c.png";
	private String tfloor = "4c.png";
	private String nfloor = "1c.png";
    private LoadingDialog loading;
	/**
	 * True while the floor list is shown; floorListSwitch reads it as the current state and flips
	 * it.
	 */
	public boolean floorListStatus = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        													   WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.nvg_map);
        mapImageView = (ImageView) findViewById(R.id.map_image);
        handler = new FloorHandler();
        // Must exist before any FloorLoader is built, because the loader's constructor shows it.
        loading = new LoadingDialog(this, (byte) 0);
        mfloorButton =(Button)findViewById(R.id.mfloor);
        ffloorButton =(Button)findViewById(R.id.ffloor);
        tfloorButton =(Button)findViewById(R.id.tfloor);
        nfloorButton = (Button)findViewById(R.id.nfloor);
        
        FloorButtonListener buttonListener = new FloorButtonListener();
        mfloorButton.setOnClickListener(buttonListener);
        ffloorButton.setOnClickListener(buttonListener);
        tfloorButton.setOnClickListener(buttonListener);
        nfloorButton.setOnClickListener(buttonListener);
        
        // Fills floorListData, which must happen before the adapter below is given it.
        setFloorList();
        
        nextFloorButton = (Button) findViewById(R.id.routing_next_floor);
        nextFloorButton.setOnClickListener(new ToggleFloorListListener());

        
        floorListView = (FloorListView) findViewById(R.id.floorlist);
        floorAdapter = new FloorAdapter(this, floorListData);
        
        floorListView.setAdapter(floorAdapter);
        
        floorLinearLayout = (LinearLayout) findViewById(R.id.floorlistlinearlayout);
        // The list starts hidden, which matches floorListStatus starting false.
        floorLinearLayout.setVisibility(View.GONE);
        
        floorListView.setOnItemClickListener(new FloorItemClickListener());
        
        back = (Button) findViewById(R.id.routing_back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public final void onClick(View arg0) {				
				finish();
			}
		});
		// Both drawable ids are the same, so the back button keeps one background through press
		// and release.
		back.setOnTouchListener(new ButtonTouchListener(this,
				R.drawable.nvg_map_btn_back, R.drawable.nvg_map_btn_back,back));
		
		// Index 2 loads tfloor with tfloat and highlights the tfloor button; the constructor shows
		// the loading dialog on this thread before the work moves off it.
		new Thread(new FloorLoader(2)).start();
    }
    
    /**
     * 楼层列表添加数据
     * */
    public void setFloorList(){
        // Rebuilds the list on each call. Each row maps the key "floor" to its FloorBean. Row
        // order must match the FloorLoader indices in FloorItemClickListener.
        floorListData = new ArrayList<Map<String,FloorBean>>();

        Map<String,FloorBean> map;
        map = new HashMap<String, FloorBean>();
        FloorBean floor;
        floor = new FloorBean();
        floor.setId("-1");
        floor.setName("负一层");
        map.put("floor", floor);
        floorListData.add(map);

        map = new HashMap<String, FloorBean>();
        floor = new FloorBean();
        floor.setId("1");
        floor.setName("一层");
        map.put("floor", floor);
        floorListData.add(map);
        
        map = new HashMap<String, FloorBean>();
        floor = new FloorBean();
        floor.setId("3");
        floor.setName("三层");
        map.put("floor", floor);
        floorListData.add(map);
    }
    
    @Override
    public void onBackPressed() {
        finish();
    }
    
    
    /**
     * Decoding goes through BitMapUtilB with whatever stream the asset lookup returned, including
     * null when opening failed.
     */
    public Bitmap getBitmap(String url) {
		InputStream is;
		Bitmap bm = null;
		is = getInputStreamFromAssets(url, MapActivity.this);
		bm = BitMapUtilB.decodeRgb565(is);

		return bm;
	}

	/**
	 * Opens a file under the mapImg asset folder, printing the stack trace and returning null if
	 * it cannot be opened.
	 */
	public InputStream getInputStreamFromAssets(String url, Activity activity) {
		InputStream is = null;
		AssetManager asset = activity.getAssets();
		try {
			is = asset.open("mapImg/" + url);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return is;
	}

	/**
	 * Resets all four floor buttons to their normal drawables first, then gives the pressed
	 * drawable to the one whose view id equals n; an id matching none leaves all four normal.
	 */
	public void setButton(int n) {
		mfloorButton.setBackgroundResource(R.drawable.nvg_map_button_second_nomal);
		ffloorButton.setBackgroundResource(R.drawable.nvg_map_button_third_nomal);
		tfloorButton.setBackgroundResource(R.drawable.nvg_map_button_t_nomal);
		nfloorButton.setBackgroundResource(R.drawable.nvg_map_button_f_nomal);

		if (n == R.id.mfloor)
			mfloorButton.setBackgroundResource(R.drawable.nvg_map_button_sencond_press);
		if (n == R.id.ffloor)
			ffloorButton.setBackgroundResource(R.drawable.nvg_map_button_third_press);
		if (n == R.id.tfloor)
			tfloorButton.setBackgroundResource(R.drawable.nvg_map_button_t_press);
		if (n == R.id.nfloor)
			nfloorButton.setBackgroundResource(R.drawable.nvg_map_button_f_press);
	}
	
	 /**
     * 切换楼层列表
     **/
    public void floorListSwitch(boolean flag){
    	// flag is the current shown state: false slides the list and its container in, true slides
    	// them out and hides the container.
    	if(!flag){
        	floorListStatus = true;
        	floorLinearLayout.setVisibility(View.VISIBLE);
        	Animation animation1 = AnimationUtils.loadAnimation(this,  R.anim.slide_right_in);
            Animation animation2 = AnimationUtils.loadAnimation(this,  R.anim.slide_left_in);
            floorLinearLayout.startAnimation(animation2);
            floorListView.startAnimation(animation1);
        }else{
        	floorListStatus = false;

            Animation animation1 = AnimationUtils.loadAnimation(this,  R.anim.slide_right_out);
            Animation animation2 = AnimationUtils.loadAnimation(this,  R.anim.slide_left_out);
            floorLinearLayout.startAnimation(animation2);
            floorListView.startAnimation(animation1);
            floorLinearLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Opens or closes the floor list depending on floorListStatus.
     */
    final class ToggleFloorListListener implements  OnClickListener {
		@Override
		public final void onClick(View view) {			
			floorListSwitch(floorListStatus);
		}	    	
	}
    
    /**
     * Build it on the main thread, since its constructor shows the dialog, and run it on a worker
     * thread. Index 0 to 3 picks the mfloor, ffloor, tfloor or nfloor map; any other index returns
     * at once without posting a message.
     */
    final class FloorLoader implements Runnable {        
    	int index = 0;
        public FloorLoader(int i) {
			this.index = i;
			loading.show();
		}
        @Override
		public final void run() {
        	int id;
			switch (index) {
			case 0:
				mapBitmap = (getBitmap(mfloor));
				id = R.id.mfloor;
				matrixValues = mfloat;
				break;
			case 1:
				mapBitmap = (getBitmap(ffloor));
				id = R.id.ffloor;
				matrixValues = ffloat;
				break;
			case 2:
				mapBitmap = (getBitmap(tfloor));
				id = R.id.tfloor;
				matrixValues = tfloat;
				break;
			case 3:
				mapBitmap = (getBitmap(nfloor));
				id = R.id.nfloor;
				// nfloor reuses ffloat's matrix rather than having its own.
				matrixValues = ffloat;
				break;
			default:
				return;
			}
			
			// The message carries only the floor button's id; the bitmap and matrix travel through
			// the activity's fields.
			handler.sendEmptyMessage(id);
			
			
			
        }
    }
    
    /**
     * Created in onCreate with no looper given, so it is bound to the main thread and may touch
     * views.
     */
    final class FloorHandler extends Handler {
    	@Override
		public final void handleMessage(Message message) {
			super.handleMessage(message);
			mapImageView.setImageBitmap(mapBitmap);
			// message.what is the floor button id that FloorLoader posted.
			setButton(message.what);
			// Applies the values as the view's image matrix after the new bitmap is set.
			Matrix imageMatrix = new Matrix();
			imageMatrix.setValues(matrixValues);
			mapImageView.setImageMatrix(imageMatrix);
			loading.dismiss();
		}
	}
    
    /**
     * Maps each floor button's id to a loader index from 0 to 3 and starts a new loading thread.
     */
    final class FloorButtonListener implements OnClickListener {

		@Override
		public final void onClick(View view) {
			int n = -1;
			if (view.getId() == R.id.mfloor) {
				n = 0;
				 new Thread(new FloorLoader(n)).start();
			}
			if (view.getId() == R.id.ffloor) {
				n = 1;
				 new Thread(new FloorLoader(n)).start();
			}
			if (view.getId() == R.id.tfloor) {
				n = 2;
				new Thread(new FloorLoader(n)).start();
			}
			if (view.getId() == R.id.nfloor) {
				n = 3;
				new Thread(new FloorLoader(n)).start();
			}
			
		}
	}
    
    final class FloorItemClickListener implements OnItemClickListener{
        @Override
        public final void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            // Closes the floor list before the chosen floor starts loading. The rows 一层 and 三层
            // load nfloor and ffloor; the basement row has no map and loads nothing.
            floorListSwitch(true);
            // Indexed by list position; for example position 1 gives index 3, which loads 1c.png
            // with ffloat and highlights the nfloor button.
            int[] loaderIndex = {-1, 3, 1};
            if (loaderIndex[position] != -1)
                new Thread(new FloorLoader(loaderIndex[position])).start();
        }
    }
}
