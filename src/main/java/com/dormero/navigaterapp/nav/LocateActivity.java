/*
 * Shows a floor map with a walking route drawn on it, between two positions passed in through the
 * launching Intent. onCreate resolves the start and end Position, filling in a missing one with
 * findNearestToilet, and builds the route as a DefaultLine of points snapped onto a MainLine. A
 * FloorLoader thread then reads the floor image from assets, paints the route and start/end flags
 * onto it, and posts to MapHandler, which shows the bitmap on the main thread with the chosen
 * matrix. The worker thread writes the shared fields mapBitmap, floats and canvas, and the handler
 * reads them. The floor buttons and the slide-in floor list each start a new FloorLoader.
 */
package com.dormero.navigaterapp.nav;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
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
import java.util.List;
import java.util.Map;

public class LocateActivity extends Activity {
	
	/**
	 * Asset file names under mapImg/, one per floor; FloorLoader maps floor 1 to nfloor, 2 to
	 * mfloor, 3 to ffloor and 4 to tfloor.
	 */
	private String mfloor = "2c.png";
	private String ffloor = "3c.png";
	private String tfloor = "4c.png";
	private String nfloor = "1c.png";
	
	/**
	 * Row-major 3x3 image matrices for Matrix.setValues: a uniform scale on the diagonal and an x
	 * shift in the third slot, with no y shift.
	 */
	private float[] ffloat = {
			(float)0.18,(float)0,(float)192.99997, 
			(float)0,(float)0.18,(float)0, 
			(float)0,(float)0,(float)1};
	private float[] mfloat = {
			(float)0.3677222,(float)0,(float)398.143, 
			(float)0,(float)0.3677222,(float)0, 
			(float)0,(float)0,(float)1};
	private float[] tfloat = {
			(float)0.4,(float)0,(float)200.0, 
			(float)0,(float)0.4,(float)0, 
			(float)0,(float)0,(float)1};
	
	
	private float[] tfloat1 = {
			(float)1.0,(float)0,(float)-483, 
			(float)0,(float)1.0,(float)-300, 
			(float)0,(float)0,(float)1};
	
	private float[] tfloat2 = {
			(float)1.0,(float)0,(float)-483, 
			(float)0,(float)1.0,(float)-300, 
			(float)0,(float)0,(float)1};
	
	private float[] tfloat3 = {
			(float)1.0,(float)0,(float)-483, 
			(float)0,(float)1.0,(float)-300, 
			(float)0,(float)0,(float)1};
	
	private float[] tfloat4 = {
			(float)1.0,(float)0,(float)-483, 
			(float)0,(float)1.0,(float)-300, 
			(float)0,(float)0,(float)1};
	
	
	/**
	 * The matrix picked by the last FloorLoader run, which MapHandler later applies to
	 * mapImageView.
	 */
	private float[] floats;
	/**
	 * Canvas over the current mapBitmap, set in FloorLoader.run before drawPath; addFlag draws
	 * through this field rather than through a parameter.
	 */
	Canvas canvas;
	private Bitmap mapBitmap;
	
	ImageView mapImageView;
	ImageView guideDirection;
	
	/**
	 * True while the floor list panel is showing; ToggleFloorListListener passes it to
	 * floorListSwitch so that a click flips the state.
	 */
	public boolean floorListStatus = false;	
	public LinearLayout floorLinearLayout;
	public FloorListView floorListView;

	public FloorAdapter floorAdapter;
	public ArrayList<Map<String, FloorBean>> floorListData;
	
	private MapHandler mhHandler ;
	
	private LoadingDialog loading;
	private Button back;
	private Button floor;


	private Button mfloorButton;
	private Button ffloorButton;
	private Button tfloorButton;
	private Button nfloorButton;
	
	Dialog waitingDialog;
	
	Point screenSize = new Point();
	/**
	 * 寻路线
	 */
    DefaultLine lineToPaint;
    /**
     * drawPath uses this instead of lineToPaint on floor 4 whenever it is non-null.
     */
    DefaultLine lineToPaint2;
    
    ArrayList<APoint> apList = new ArrayList<APoint>();
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
    
     requestWindowFeature(Window.FEATURE_NO_TITLE);
     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

							  WindowManager.LayoutParams.FLAG_FULLSCREEN);

     setContentView(R.layout.nvg_location);
		// An index of -1 in startPosition or endPosition means no position was chosen; otherwise
		// the index selects from the PositionListDB list named by the matching key.
		String startKey = getIntent().getExtras().getString("startKey");
		int startPosition = getIntent().getExtras().getInt("startPosition");
		
		String endKey = getIntent().getExtras().getString("endKey");
		int endPosition = getIntent().getExtras().getInt("endPosition");
		
		
		Position start = null,end = null;
		
		if(startPosition != -1 && endPosition != -1)
		{//都有值
			start = (Position) PositionListDB.getPositionList(startKey).get(startPosition);
			end = (Position) PositionListDB.getPositionList(endKey).get(endPosition);
			
		}else if(startPosition == -1 && endPosition == -1)
		{//都没值
			// With neither end chosen there is nothing to route, so the activity closes before any
			// view is set up.
			finish();
			return;
			
		}else if(startPosition == -1 || endPosition == -1)
		{//有一个值
			// The missing end is taken from its key's list as the entry that scores lowest against
			// the known end in findNearestToilet.
			if(startPosition == -1)
			{//起点没值
				end = (Position) PositionListDB.getPositionList(endKey).get(endPosition);
				start = findNearestToilet(end ,startKey);
			}else if(endPosition == -1){
				//终点没值
				start = (Position) PositionListDB.getPositionList(startKey).get(startPosition);
				end = findNearestToilet(start ,endKey);
			}
		}
		
		// Only a same-floor route on floor 4, or one on floor 3 where both positions have an area,
		// sets lineToPaint; in any other case it stays null and drawPath draws no route.
		if(start.floor.floorNum == end.floor.floorNum)
		{//同一楼层
			if(start.floor.floorNum == 4)
			{//4楼
				lineToPaint = new  DefaultLine(start.location, end.location);
				
				createPath(start, end,lineToPaint);
			}
			else if(start.floor.floorNum == 3 && start.area != null && end.area != null)
			{//3楼
				if(start.area.areaNum == end.area.areaNum)
				{//同一家
					
					lineToPaint = new DefaultLine(start.location, end.location);
					
					createFloor3Path(start, end,lineToPaint);
				}else{
					//不同一家
					lineToPaint = new DefaultLine(start.location, end.location);
					// lineToPaint gets only its two endpoints here, so drawPath draws a single
					// straight segment from start to end.
					createFloor3CrossAreaPath(start, end);
				}
			}
		}else{
			//不同楼层
			createCrossFloorPath(start,end);
		}
		
		
		waitingDialog = new AlertDialog.Builder(this)
		.setTitle("提示")
		.setIcon(android.R.drawable.ic_dialog_info)
		.setMessage("正在等待定位,请稍候...")
		.create();
		
	    mapImageView = (ImageView)findViewById(R.id.map_image);
	    // ImageView applies setImageMatrix only with ScaleType.MATRIX, so MapHandler's scale and
	    // shift depend on this setting.
	    mapImageView.setScaleType(ImageView.ScaleType.MATRIX);
	    
	    guideDirection = (ImageView)findViewById (R.id.guide_direction);
	    guideDirection.setImageDrawable(getResources().getDrawable(R.drawable.nvg_direc_icon));
	    
	    screenSize.x = getWindowManager().getDefaultDisplay().getWidth();
	    screenSize.y = getWindowManager().getDefaultDisplay().getHeight();
	    Log.e("location  getDefaultDisplay", "screenWidth="+screenSize.x+"; screenHeight="+screenSize.y);
	    
	    // The handler and loading dialog have to exist before any FloorLoader is built, because
	    // its constructor calls loading.show() and run() posts to mhHandler.
	    mhHandler = new MapHandler();
	    loading = new LoadingDialog(this,(byte) 0);
	    
	    nfloorButton = (Button) findViewById(R.id.nfloor);
	    mfloorButton = (Button) findViewById(R.id.mfloor);
	    ffloorButton = (Button) findViewById(R.id.ffloor);
	    tfloorButton = (Button) findViewById(R.id.tfloor);
	    
	    FloorButtonListener fbl = new FloorButtonListener();
	    mfloorButton.setOnClickListener(fbl);
	    ffloorButton.setOnClickListener(fbl);
	    tfloorButton.setOnClickListener(fbl);
	    nfloorButton.setOnClickListener(fbl);
		 
	    setFloorList();
		floor = (Button)findViewById(R.id.routing_next_floor);
		floor.setOnClickListener(new ToggleFloorListListener());
		
		floorListView = (FloorListView) findViewById(R.id.floorlist);
		floorAdapter = new FloorAdapter(this, floorListData);
		floorListView.setAdapter(floorAdapter);
		floorLinearLayout = (LinearLayout) findViewById(R.id.floorlistlinearlayout);
		floorLinearLayout.setVisibility(View.GONE);
		floorListView.setOnItemClickListener(new FloorItemClickListener());
		
		back = (Button) findViewById(R.id.routing_back);
		back.setOnClickListener(
				new View.OnClickListener() {
					public final void onClick(View v) {
						finish();
					}
				});
		back.setOnTouchListener(
				new ButtonTouchListener(this, R.drawable.nvg_map_btn_back,
						R.drawable.nvg_map_btn_back, back));
		
		// The first map load happens off the main thread for the start position's floor;
		// MapHandler shows the result.
		new Thread(new FloorLoader(start.floor.floorNum)).start();
	}
    
    /**
     * Returns the list entry with the smallest score |pp.x - p.x| + distance from p to pp's main
     * line + distance from pp to that line; on a tie the earlier entry stays, and an empty list
     * gives null.
     */
    private Position findNearestToilet(Position pp,String key)
    {
    	Position toilet = null;
    	List<Position> toilets = PositionListDB.getPositionList(key);
    	
    	MainLine pl = pp.toMainLine();
    	for(Position p:toilets)
    	{
    		if(toilet == null)
    		{
    			toilet = p;
    			continue;
    		}
    		
    		// Worked example: pp at x=100, current best at x=160 and 20 off the line, candidate at
    		// x=130 and 40 off the line, pp 10 off the line; 60+20+10=90 beats 30+40+10=80, so the
    		// candidate wins.
    		int temp1 = Math.abs(pp.location.x - toilet.location.x) + 
    				pl.distanceToPosition(toilet.location) + pl.distanceToPosition(pp.location);
    		
    		int temp2 = Math.abs(pp.location.x - p.location.x) + 
    				pl.distanceToPosition(p.location) + pl.distanceToPosition(pp.location);
    		
    		if(temp1 > temp2)toilet = p;
    	}
    	return toilet;
    }
    
    /**
     * Adds two points to lineToPaint: the start and end locations projected onto one main line,
     * which sits between the line's own start and end points.
     */
    public void createPath(Position start,Position end,DefaultLine lineToPaint)
    {//4楼绘制路径的方法
    	MainLine ml1 = start.toMainLine();
    	System.out.println("--------------- start : "+start.location.x+" : "+start.location.y);
    	System.out.println("--------------- ml1 : "+ml1.start.x);
    	MainLine mln = end.toMainLine();
    	System.out.println("--------------- end : "+end.location.x+" : "+end.location.y);
    	System.out.println("--------------- mln : "+ml1.start.x);
    	if(start.floor.floorNum == end.floor.floorNum)
    	{
    		// Reference equality: both positions return the same MainLine object.
    		if(ml1 == mln)
    		{
    			lineToPaint.addPoint(ml1.getMainLinePoint(start.location));
    			lineToPaint.addPoint(ml1.getMainLinePoint(end.location));
    		}
    		else
    		{
    			// For example, if start is 50 from mln and end is 20 from ml1, then 50 > 20 and
    			// ml1 carries both projections; otherwise mln does.
    			if(mln.distanceToPosition(start.location) > ml1.distanceToPosition(end.location))
    			{
    				lineToPaint.addPoint(ml1.getMainLinePoint(start.location));
        			lineToPaint.addPoint(ml1.getMainLinePoint(end.location));
    			}else{
    				lineToPaint.addPoint(mln.getMainLinePoint(start.location));
        			lineToPaint.addPoint(mln.getMainLinePoint(end.location));
    			}
    		}
    	}
    }
    
    /**
     * Builds a floor-3 route within one area: out from start along its route nodes, across one
     * main line, then back in through end's route nodes in reverse order.
     */
    public void createFloor3Path(Position start,Position end,DefaultLine lineToPaint)
    {//同一区域 3F绘制路径的方法
    	// When both positions share the same first route node, no points are added, so drawPath
    	// draws a straight segment from start to end.
    	if(start.routeNodeList.size() > 0 && end.routeNodeList.size() > 0)
    	{
    		if(start.routeNodeList.get(0) == end.routeNodeList.get(0))
    		{//同一分支
    			return ;
    		}
    	}

    	//不同分支 有0 或1个要经过的节点，获取节点的主路坐标点
		Position tempStart = start,tempEnd = end;

		System.out.println("--------------- lineToPaint1 : "+lineToPaint);
		// Each start route node is added in order, and tempStart ends up as the last one; the main
		// line is then chosen from that node rather than from start.
		if(start.routeNodeList.size() > 0)
		{//起点
			for(Position p : (List<Position>)(start.routeNodeList))
			{
				lineToPaint.addPoint(p.location);
				tempStart = p;
			}
		}
		
		//获取起点主路线
		MainLine ml1 = tempStart.toMainLine();
		
		System.out.println("--------------- ml1 : "+ml1);
		
		// Only the last end route node is kept here; the nodes themselves are added after the
		// main-line points, so the path reaches them last.
		if(end.routeNodeList.size() > 0)
		{//终点
			for(Position p : (List<Position>)(end.routeNodeList))
			{
				tempEnd = p;
			}
		}
		
		//获取终点主路线
		MainLine mln = tempEnd.toMainLine();
		System.out.println("--------------- mln : "+mln);
		if(ml1 == mln)
		{
			System.out.println("--------------- lineToPaint : "+lineToPaint);
			System.out.println("--------------- tempStart : "+tempStart);
			lineToPaint.addPoint(ml1.getMainLinePoint(tempStart.location));
			lineToPaint.addPoint(ml1.getMainLinePoint(tempEnd.location));
		}
		else
		{
			// Unlike the main-line lookup, this comparison measures from the original start and
			// end positions, not from tempStart and tempEnd.
			if(mln.distanceToPosition(start.location) > ml1.distanceToPosition(end.location))
			{
				
				lineToPaint.addPoint(ml1.getMainLinePoint(tempStart.location));
    			lineToPaint.addPoint(ml1.getMainLinePoint(tempEnd.location));
			}else{
				
				lineToPaint.addPoint(mln.getMainLinePoint(tempStart.location));
    			lineToPaint.addPoint(mln.getMainLinePoint(tempEnd.location));
			}
		}
		
		// Walking the list backwards leads from the main line out to end; drawPath then joins the
		// last node to end.location.
		if(end.routeNodeList.size() > 0)
		{//终点
			for(int i=end.routeNodeList.size()-1;i>=0;i--)
			{
				lineToPaint.addPoint((end.routeNodeList.get(i)).location);
				
			}
		}
    }
    
    public void createFloor3CrossAreaPath(Position start,Position end)
    {
    }
    
    public void createCrossFloorPath(Position start,Position end)
    {
    }
    
    /**
     * The row order must match floorNums in FloorItemClickListener: position 0 is id -1, position
     * 1 is id 1, position 2 is id 3, each stored under the key "floor".
     */
    public void setFloorList() {
		floorListData = new ArrayList<Map<String, FloorBean>>();
		
		HashMap<String, FloorBean> hashMap = new HashMap<String, FloorBean>();
		FloorBean floor = new FloorBean();
		floor.setId("-1");
		floor.setName("负一层");
		hashMap.put("floor", floor);
		
		HashMap<String, FloorBean> hashMap1 = new HashMap<String, FloorBean>();
		FloorBean floor1 = new FloorBean();
		floor1.setId("1");
		floor1.setName("一层");
		hashMap1.put("floor", floor1);
		
		HashMap<String, FloorBean> hashMap2 = new HashMap<String, FloorBean>();
		FloorBean floor2 = new FloorBean();
		floor2.setId("3");
		floor2.setName("三层");
		hashMap2.put("floor", floor2);
		
		floorListData.add(hashMap);
		floorListData.add(hashMap1);
		floorListData.add(hashMap2);
	}

    /**
     * 按后退按钮 
     */
	@Override
    public void onBackPressed() {
		this.finish();
    }
	 
	 /**
	  * Opens the named map asset and passes the stream to BitMapUtilB.decodeRgb565.
	  */
	 public Bitmap getBitmap(String fileName) {
			InputStream is = getInputStreamFromAssets(fileName, this);
			Bitmap bm = BitMapUtilB.decodeRgb565(is);
			return bm;
	  }
	 
	 /**
	  * Reads from the mapImg/ asset folder; if opening fails, the stack trace is printed and null
	  * is returned.
	  */
	 public InputStream getInputStreamFromAssets(String fileName, Activity activity) {
			AssetManager am = activity.getAssets();
			InputStream is = null;
				try {
					is = am.open("mapImg/"+fileName);
				} catch (IOException e) {
					e.printStackTrace();
				}
			return is;
	 }
	 
	 
     /**
      * Created in onCreate on the main thread, so its messages are handled there; msg.what carries
      * the floor button id chosen by FloorLoader.
      */
     final class MapHandler extends Handler {
    	public final void handleMessage(final Message msg) {
    		super.handleMessage(msg);
    		
    		Canvas canvas = new Canvas();
			
    		mapImageView.setImageBitmap(mapBitmap);
			
			// Highlights the button for the loaded floor; when what is 0 (an unmatched floor
			// number) every button is left in its normal state.
			setButton(msg.what);
			
			// The floats array is a row-major 3x3 matrix set as the image matrix.
			// For example, mfloat scales the map by 0.3677222 and shifts it 398.143 pixels right.
			Matrix imageMatrix = new Matrix();
			imageMatrix.setValues(floats);
			mapImageView.setImageMatrix(imageMatrix);

			guideDirection.setVisibility(View.VISIBLE);
			
			mapImageView.invalidate();
			loading.dismiss();
		}
     }
     
     /**
      * First resets all four floor buttons to their normal background, then gives only the button
      * whose id matches the press background.
      */
     public void setButton(int id) {
    	mfloorButton
		.setBackgroundResource(R.drawable.nvg_map_button_second_nomal);
		ffloorButton
		.setBackgroundResource(R.drawable.nvg_map_button_third_nomal);
		tfloorButton
		.setBackgroundResource(R.drawable.nvg_map_button_t_nomal);
		nfloorButton
		.setBackgroundResource(R.drawable.nvg_map_button_f_nomal);
		
		if (id == R.id.mfloor)
			mfloorButton
					.setBackgroundResource(R.drawable.nvg_map_button_sencond_press);
		if (id == R.id.ffloor)
			ffloorButton
					.setBackgroundResource(R.drawable.nvg_map_button_third_press);
		if (id == R.id.tfloor)
			tfloorButton
					.setBackgroundResource(R.drawable.nvg_map_button_t_press);
		if (id == R.id.nfloor)
			nfloorButton
					.setBackgroundResource(R.drawable.nvg_map_button_f_press);
	}
	 
     /**
      * Hides the list panel, then loads the chosen row's floor.
      */
     final class FloorItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			floorListSwitch(true);
			// The list position is mapped to the floor number given by the bean ids in setFloorList.
			// The basement row has no map and loads nothing.
			int[] floorNums = {-1, 1, 3};
			if (floorNums[position] != -1)
				new Thread(new FloorLoader(floorNums[position])).start();
		}
	}
	
	/**
	 * A true argument hides the panel and false shows it; each direction also slides the panel and
	 * the list with a pair of animations.
	 */
	public void floorListSwitch(boolean hide) {
		if (!hide) {
			floorListStatus = true;
			floorLinearLayout.setVisibility(View.VISIBLE);
			Animation rightIn = AnimationUtils.loadAnimation(this,
					R.anim.slide_right_in);
			Animation leftIn = AnimationUtils
					.loadAnimation(this, R.anim.slide_left_in);
			floorLinearLayout.startAnimation(leftIn);
			floorListView.startAnimation(rightIn);
		} else {
			floorListStatus = false;
			Animation rightOut = AnimationUtils.loadAnimation(this,
					R.anim.slide_right_out);
			Animation leftOut = AnimationUtils.loadAnimation(this,
					R.anim.slide_left_out);
			floorLinearLayout.startAnimation(leftOut);
			floorListView.startAnimation(rightOut);
			// Visibility becomes GONE as soon as the slide-out animations start.
			floorLinearLayout.setVisibility(View.GONE);
		}
	}
    final class ToggleFloorListListener implements View.OnClickListener {
		public final void onClick(View v) {
			floorListSwitch(floorListStatus);
			
		}
	}
	
	/**
	 * Maps each floor button to a floor number (mfloor 2, ffloor 3, tfloor 4, nfloor 1) and starts
	 * a new loader thread for every click.
	 */
	final class FloorButtonListener implements View.OnClickListener {
		public final void onClick(View v) {
			if (v.getId() == R.id.mfloor)
				new Thread(new FloorLoader(2)).start();
			if (v.getId() == R.id.ffloor)
				new Thread(new FloorLoader(3)).start();
			if (v.getId() == R.id.tfloor)
				new Thread(new FloorLoader(4)).start();
			if (v.getId() == R.id.nfloor)
				new Thread(new FloorLoader(1)).start();
		}
	}
	
	
	final class  FloorLoader implements Runnable {
    	
    	int floorNum;
    	
    	/**
    	 * The loading dialog is shown here, on the thread that builds the loader, which is the
    	 * main thread for all the callers shown; MapHandler dismisses it.
    	 */
    	public FloorLoader(int num){
    		this.floorNum = num;
    		loading.show();
    	}
    	
		/**
		 * Runs on a worker thread: it sets mapBitmap and floats, draws the route onto the bitmap,
		 * and only then messages the handler, so the handler always sees a finished image.
		 */
		public final void run() {
			int what = 0;
			System.out.println("--------- a : "+this.floorNum);
			switch(floorNum){
	    	// Floor 1 reuses ffloat, the same matrix as floor 3.
	    	case 1:
	    		mapBitmap = getBitmap(nfloor);
	    		what = R.id.nfloor;
	    		floats = ffloat;
				break;
	    	case 2:
	    		System.out.println("--------- 0");
	    		mapBitmap = getBitmap(mfloor);
	    		what = R.id.mfloor;
	    		floats = mfloat;
				break;
	    	case 3:
	    		System.out.println("--------- 1");
	    		mapBitmap = getBitmap(ffloor);
	    		what = R.id.ffloor;
	    		floats = ffloat;
				break;
	    	case 4:
	    		mapBitmap = getBitmap(tfloor);
	    		what = R.id.tfloor;
	    		floats = tfloat;
				break;
			} 
	    	// The canvas field is set here because addFlag, called from drawPath, draws through
	    	// it.
	    	canvas = new Canvas(mapBitmap);
	    	
	    	drawPath(canvas,floorNum);
	    		
	    	mhHandler.sendEmptyMessage(what);
		}
    }
	
    /**
     * Draws the route in blue 10-pixel strokes as a polyline: start location, then each path point
     * in order, then end location; an empty path gives one start-to-end segment.
     */
    private void drawPath(Canvas canvas,int floorNum)
    {
    	Paint paint = new Paint();
    	paint.setStyle(Paint.Style.STROKE);//不填充  
    	paint.setStrokeWidth(10);  //线的宽度  
    	paint.setColor(Color.BLUE);  
    	
    	  DefaultLine paintLine = lineToPaint;
      	if(floorNum == 4 && lineToPaint2 != null)
      	{//4楼有lineToPaint2时优先使用
      		paintLine = lineToPaint2; 
      	}
    	
    	// Routes are drawn only on floors 3 and 4; other floors show the plain map.
    	if(paintLine != null && (floorNum == 3 || floorNum == 4))
    	{//如果3楼或4楼显示路径
    		
    		Point np = null;
    		Point op = paintLine.start.location;
    		
    		for(Point p:paintLine.path)
    		{//绘制路径
    			if(np == null)
    			{//第一个点
    				canvas.drawLine(op.x, op.y, p.x, p.y, paint);
    				
    				np = p;
    			}else{//非第一个点
    				
    				canvas.drawLine(np.x, np.y, p.x, p.y, paint);
    				
    				np = p;
    			}
    		}
    		if(np == null)
    		{//第一个点
    			canvas.drawLine(op.x, op.y, paintLine.end.location.x, paintLine.end.location.y , paint);
			}else{//非第一个点
				canvas.drawLine(np.x, np.y, paintLine.end.location.x, paintLine.end.location.y, paint);
			}
	
			// With the flag scaled to 80x80, the -40/-80 offset centres it horizontally with its
			// bottom edge on the point; an end at (500, 300) gives a flag covering x 460 to 540
			// and y 220 to 300.
			addFlag("start",paintLine.start.location.x - 40,paintLine.start.location.y - 80);
			addFlag("end",paintLine.end.location.x - 40,paintLine.end.location.y - 80);
    	}
    	
    }
    
    /**
     * Picks the start or finish icon by flagType; any other value draws nothing.
     */
    public void addFlag(String flagType,float sx,float sy)
	 {
    	Bitmap bit = null;

    	if("start".equals(flagType))
    	{
    		bit = BitmapFactory.decodeResource(getResources(),R.drawable.nvg_directive_start);
    	}
    	if("end".equals(flagType))
    	{
    		bit = BitmapFactory.decodeResource(getResources(),R.drawable.nvg_directive_finish);
    	}

    	if(bit != null)
    	{

    		Bitmap bit2=reviseBitmap(bit);
    		// Draws on the canvas field, so FloorLoader.run must have set it to the current bitmap
    		// first.
    		canvas.drawBitmap(bit2, sx, sy,null);
    	}

	 }  
	/**
	  * <p>Description:把图片大小调整为80x80
	  */
     public  Bitmap reviseBitmap(Bitmap bitmap){//只要大小
	 // Scales the bitmap to a fixed 80x80 by separate x and y factors, so the aspect ratio is not
	 // kept; a 40x20 icon gets factors 2.0 and 4.0.
	 int flagWidth=80;
	 int flagHeigth=80;
	 
	 int width = bitmap.getWidth();
	 int height = bitmap.getHeight();
	 // 设置想要的大小
	 int newWidth = flagWidth;
	 int newHeight = flagHeigth;
	 // 计算缩放比例
	 float scaleWidth = ((float) newWidth) / width;
	 float scaleHeight = ((float) newHeight) / height;
	 // 取得想要缩放的matrix参数
	 Matrix matrix = new Matrix();
	 // createBitmap with this matrix and filter set to true returns a new, smoothly scaled bitmap
	 // of the full source.
	 matrix.postScale(scaleWidth, scaleHeight);
	 // 得到新的图片
	 Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height,
	 matrix, true);
	 return newbm;
	}
}
