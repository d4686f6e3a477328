/*
 * Shows one floor's map image with the current route drawn on it, and lets the user switch floors
 * with four buttons or a slide-out floor list. Every floor change builds a FloorLoader, which
 * shows the loading dialog and then runs on a new thread. The thread decodes the floor's asset
 * bitmap, chooses matrix values and draws the route polylines for the route number received in the
 * intent. It then posts the floor button id to MapHandler on the UI thread, which displays the
 * bitmap, highlights the button, applies the matrix and dismisses the dialog. mapBitmap, floats
 * and canvas are fields written by the loader threads and read by the handler and addFlag.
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
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import android.widget.ImageView.ScaleType;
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

public class RouteActivity extends Activity {
	/**
	 * Asset names opened under mapImg/; FloorLoader maps nfloor to floor 1, mfloor to 2, ffloor to
	 * 3 and tfloor to 4.
	 */
	private String mfloor = "2c.png";
	private String ffloor = "3c.png";
	private String tfloor = "4c.png";
	private String nfloor = "1c.png";
	private Bitmap mapBitmap;
	/**
	 * Points at whichever matrix array the last FloorLoader picked; MapHandler passes it to
	 * Matrix.setValues.
	 */
	private float[] floats;
	/**
	 * Row-major 3x3 values as Matrix.setValues reads them: scaleX, skewX, transX, skewY, scaleY,
	 * transY, then the perspective row; here the scale is 0.18 with a shift of about 193 px to the
	 * right.
	 */
	private float[] ffloat = new float[] { 0.18f, 0.0f, 192.99997f, 0.0f, 0.18f,
			0f, 0f, 0f, 1f };
	private float[] mfloat = new float[] { 0.3677222f, 0.0f, 398.143f, 0.0f,
			0.3677222f, 0f, 0f, 0f, 1f };
	/**
	 * Scale 0.4 with a 200 px x shift, so the bitmap point (930, 1070) is shown at (0.4*930+200,
	 * 0.4*1070) = (572, 428) on screen.
	 */
	private float[] tfloat = new float[] { 0.4f, 0.0f, 200f, 0.0f, 0.4f, 0f,
			0f, 0f, 1f };
	private float[] tfloat1 = new float[] { 1f, 0.0f, -483f, 0.0f, 1f, -300f,
			0f, 0f, 1f };
	private float[] tfloat2 = new float[] { 1f, 0.0f, -483f, 0.0f, 1f, -300f,
			0f, 0f, 1f };
	private float[] tfloat3 = new float[] { 1f, 0.0f, -483f, 0.0f, 1f, -300f,
			0f, 0f, 1f };
	private float[] tfloat4 = new float[] { 1f, 0.0f, -483f, 0.0f, 1f, -300f,
			0f, 0f, 1f };
	private Button floor;
	private Button mfloorButton;
	private Button ffloorButton;
	private Button tfloorButton;
	private Button nfloorButton;

	public FloorListView floorListView;
	public FloorAdapter floorAdapter;
	public ArrayList<Map<String, FloorBean>> floorListData;
	public LinearLayout floorLinearLayout;
	// 楼层列表显示状态
	public boolean floorListStatus = false;

	ImageView mapImageView;
	Point screenSize = new Point();
	private Button back;

	// 地图绘制
	Canvas canvas;
	ArrayList<APoint> apList = new ArrayList<APoint>();
	/**
	 * Route polylines for floor 4, used by route numbers 0 and 1; coordinates are in pixels of the
	 * unscaled floor bitmap, because drawPath paints before the matrix is applied.
	 */
	ArrayList<DefaultLine> defaultLineList = new ArrayList<DefaultLine>();
	ArrayList<DefaultLine> defaultLineListFloor3 = new ArrayList<DefaultLine>();
	ArrayList<DefaultLine> defaultLineListFloor1 = new ArrayList<DefaultLine>();
	// 意向性的连线
	ArrayList<DefaultLine> defaultLineListIntenetional = new ArrayList<DefaultLine>();
	/**
	 * The "intentional" sets below serve route numbers 2 and 3 on floors 4, 3 and 1 respectively.
	 */
	ArrayList<DefaultLine> defaultLineListIntenetionalFloor3 = new ArrayList<DefaultLine>();
	ArrayList<DefaultLine> defaultLineListIntenetionalFloor1 = new ArrayList<DefaultLine>();

	// 传入的路线编号
	int inNumber;
	// 导航箭头方向
	ImageView guideDirection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.nvg_location);

		// Read once; drawPath uses it on every floor load to pick between the default and
		// intentional line sets.
		inNumber = this.getIntent().getExtras().getInt("inNumber");
		waitingDialog = new AlertDialog.Builder(this)
				.setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("正在等待定位,请稍候...")
				.create();

		mapImageView = (ImageView) this.findViewById(R.id.map_image);
		// MATRIX scale type is needed for the setImageMatrix call in MapHandler to take effect;
		// other scale types ignore the image matrix.
		mapImageView.setScaleType(ScaleType.MATRIX);

		guideDirection = (ImageView) this.findViewById(R.id.guide_direction);
		guideDirection.setImageDrawable(getResources().getDrawable(
				R.drawable.nvg_direc_icon));

		screenSize.x = getWindowManager().getDefaultDisplay().getWidth();
		screenSize.y = getWindowManager().getDefaultDisplay().getHeight();
		Log.e("location  getDefaultDisplay", "screenWidth=" + screenSize.x
				+ "; screenHeight=" + screenSize.y);
		// Created here on the UI thread, so messages sent by loader threads run on the main
		// looper; it must exist before the first FloorLoader runs.
		mhHandler = new MapHandler();
		// Must be built before any FloorLoader, because the loader's constructor calls show on it.
		loading = new LoadingDialog(this, (byte) 0);

		mfloorButton = (Button) this.findViewById(R.id.mfloor);
		ffloorButton = (Button) this.findViewById(R.id.ffloor);
		tfloorButton = (Button) this.findViewById(R.id.tfloor);
		nfloorButton = (Button) this.findViewById(R.id.nfloor);
		// One listener serves all four buttons and dispatches on the clicked view's id.
		FloorButtonListener b_tener = new FloorButtonListener();
		mfloorButton.setOnClickListener(b_tener);
		ffloorButton.setOnClickListener(b_tener);
		tfloorButton.setOnClickListener(b_tener);
		nfloorButton.setOnClickListener(b_tener);

		// 设置默认显示的楼层列表
		setFloorList();
		floor = (Button) this.findViewById(R.id.routing_next_floor);
		floor.setOnClickListener(new FloorSwitchClickListener());

		// floorListData has to be filled by setFloorList above before the adapter is created on
		// it.
		floorListView = (FloorListView) this.findViewById(R.id.floorlist);

		// 实例化适配器
		floorAdapter = new FloorAdapter(this, floorListData);
		// 设置Adapter
		floorListView.setAdapter(floorAdapter);
		floorLinearLayout = (LinearLayout) findViewById(R.id.floorlistlinearlayout);
		// Hidden at start, matching floorListStatus being false, so the first tap on the floor
		// button opens it.
		floorLinearLayout.setVisibility(View.GONE);

		// 为ListView加上事件监听器
		floorListView.setOnItemClickListener(new FloorItemClickListener());
		back = (Button) this.findViewById(R.id.routing_back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public final void onClick(View v) {
				RouteActivity.this.finish();
			}

		});
		back.setOnTouchListener(new ButtonTouchListener(this,
				R.drawable.nvg_map_btn_back, R.drawable.nvg_map_btn_back,
				back));

		// Each line is drawn start, then its added points in order, then end; this one traces
		// (930,1070) to (930,855) to (605,855) to (605,575) to (560,575) to (560,485).
		defaultLineList.add(new DefaultLine(new Point(930, 1070), new Point(
				560, 485)));
		defaultLineList.get(0).addPoint(new Point(930, 855));
		defaultLineList.get(0).addPoint(new Point(605, 855));
		defaultLineList.get(0).addPoint(new Point(605, 575));
		defaultLineList.get(0).addPoint(new Point(560, 575));

		defaultLineList.add(new DefaultLine(new Point(830, 1070), new Point(
				560, 485)));
		defaultLineList.get(1).addPoint(new Point(830, 855));
		defaultLineList.get(1).addPoint(new Point(605, 855));
		defaultLineList.get(1).addPoint(new Point(605, 575));
		defaultLineList.get(1).addPoint(new Point(560, 575));

		defaultLineList.add(new DefaultLine(new Point(710, 1070), new Point(
				560, 485)));
		defaultLineList.get(2).addPoint(new Point(710, 855));
		defaultLineList.get(2).addPoint(new Point(605, 855));
		defaultLineList.get(2).addPoint(new Point(605, 575));
		defaultLineList.get(2).addPoint(new Point(560, 575));

		defaultLineList.add(new DefaultLine(new Point(410, 1070), new Point(
				560, 485)));
		defaultLineList.get(3).addPoint(new Point(410, 855));
		defaultLineList.get(3).addPoint(new Point(510, 855));
		defaultLineList.get(3).addPoint(new Point(510, 575));
		defaultLineList.get(3).addPoint(new Point(560, 575));

		defaultLineList.add(new DefaultLine(new Point(290, 1070), new Point(
				560, 485)));
		defaultLineList.get(4).addPoint(new Point(290, 855));
		defaultLineList.get(4).addPoint(new Point(510, 855));
		defaultLineList.get(4).addPoint(new Point(510, 575));
		defaultLineList.get(4).addPoint(new Point(560, 575));

		defaultLineList.add(new DefaultLine(new Point(190, 1070),
				new Point(560, 485)));
		defaultLineList.get(5).addPoint(new Point(190, 855));
		defaultLineList.get(5).addPoint(new Point(510, 855));
		defaultLineList.get(5).addPoint(new Point(510, 575));
		defaultLineList.get(5).addPoint(new Point(560, 575));

		// 三层
		defaultLineListFloor3.add(new DefaultLine(new Point(1170, 2470),
				new Point(1170, 330)));
		// The first two floor-3 lines share both ends and differ only in the middle point, passing
		// left at x=1055 or right at x=1270; the line added last has no middle points and is one
		// straight segment.
		defaultLineListFloor3.get(0).addPoint(new Point(1170, 1370));
		defaultLineListFloor3.get(0).addPoint(new Point(1055, 1225));
		defaultLineListFloor3.get(0).addPoint(new Point(1170, 1080));
		defaultLineListFloor3.add(new DefaultLine(new Point(1170, 2470),
				new Point(1170, 330)));
		defaultLineListFloor3.get(1).addPoint(new Point(1170, 1370));
		defaultLineListFloor3.get(1).addPoint(new Point(1270, 1225));
		defaultLineListFloor3.get(1).addPoint(new Point(1170, 1080));
		defaultLineListFloor3.add(new DefaultLine(new Point(1170, 2470),
				new Point(360, 1225)));
		defaultLineListFloor3.get(2).addPoint(new Point(1170, 1370));
		defaultLineListFloor3.get(2).addPoint(new Point(1055, 1225));
		defaultLineListFloor3.add(new DefaultLine(new Point(1170, 2470),
				new Point(1965, 1225)));
		defaultLineListFloor3.get(3).addPoint(new Point(1170, 1370));
		defaultLineListFloor3.get(3).addPoint(new Point(1270, 1225));
		defaultLineListFloor3.add(new DefaultLine(new Point(1170, 2470),
				new Point(1170, 1300)));

		// 一层
		defaultLineListFloor1.add(new DefaultLine(new Point(1170, 1300),
				new Point(1170, 1190)));

		// 意向的连线
		defaultLineListIntenetional.add(new DefaultLine(
				new Point(190, 1070), new Point(560, 765)));
		defaultLineListIntenetional.get(0).addPoint(new Point(190, 1050));
		defaultLineListIntenetional.get(0).addPoint(new Point(510, 1050));
		defaultLineListIntenetional.get(0).addPoint(new Point(510, 855));
		defaultLineListIntenetional.get(0).addPoint(new Point(560, 855));

		defaultLineListIntenetional.add(new DefaultLine(
				new Point(290, 1070), new Point(560, 765)));
		defaultLineListIntenetional.get(1).addPoint(new Point(290, 1050));
		defaultLineListIntenetional.get(1).addPoint(new Point(510, 1050));
		defaultLineListIntenetional.get(1).addPoint(new Point(510, 855));
		defaultLineListIntenetional.get(1).addPoint(new Point(560, 855));

		defaultLineListIntenetional.add(new DefaultLine(
				new Point(410, 1070), new Point(560, 765)));
		defaultLineListIntenetional.get(2).addPoint(new Point(410, 855));
		defaultLineListIntenetional.get(2).addPoint(new Point(510, 855));
		defaultLineListIntenetional.get(2).addPoint(new Point(560, 855));

		defaultLineListIntenetional.add(new DefaultLine(
				new Point(710, 1070), new Point(560, 765)));
		defaultLineListIntenetional.get(3).addPoint(new Point(710, 855));
		defaultLineListIntenetional.get(3).addPoint(new Point(605, 855));
		defaultLineListIntenetional.get(3).addPoint(new Point(560, 855));

		defaultLineListIntenetional.add(new DefaultLine(
				new Point(830, 1070), new Point(560, 765)));
		defaultLineListIntenetional.get(4).addPoint(new Point(830, 1050));
		defaultLineListIntenetional.get(4).addPoint(new Point(605, 1050));
		defaultLineListIntenetional.get(4).addPoint(new Point(605, 855));
		defaultLineListIntenetional.get(4).addPoint(new Point(560, 855));

		defaultLineListIntenetional.add(new DefaultLine(
				new Point(930, 1070), new Point(560, 765)));
		defaultLineListIntenetional.get(5).addPoint(new Point(930, 1050));
		defaultLineListIntenetional.get(5).addPoint(new Point(605, 1050));
		defaultLineListIntenetional.get(5).addPoint(new Point(605, 855));
		defaultLineListIntenetional.get(5).addPoint(new Point(560, 855));

		// 三层
		defaultLineListIntenetionalFloor3.add(new DefaultLine(new Point(1170,
				2815), new Point(1950, 2835)));
		defaultLineListIntenetionalFloor3.get(0)
				.addPoint(new Point(1170, 2580));
		defaultLineListIntenetionalFloor3.get(0)
				.addPoint(new Point(1245, 2580));

		defaultLineListIntenetionalFloor3.add(new DefaultLine(new Point(1170,
				2815), new Point(1245, 2615)));
		defaultLineListIntenetionalFloor3.get(1)
				.addPoint(new Point(1170, 2580));
		defaultLineListIntenetionalFloor3.get(1)
				.addPoint(new Point(1245, 2580));
		// 一层
		defaultLineListIntenetionalFloor1.add(new DefaultLine(new Point(1245,
				2615), new Point(1335, 2550)));
		defaultLineListIntenetionalFloor1.get(0).addPoint(
				new Point(1335, 2615));

		// Initial load shows floor 4 and highlights the tfloor button.
		new Thread(new FloorLoader(4)).start();
	}

	/**
	 * 设置楼层列表
	 */
	public void setFloorList() {

		// Each row is a map holding its FloorBean under the key "floor"; ids must stay parseable
		// integers because FloorItemClickListener passes them to Integer.parseInt.
		floorListData = new ArrayList<Map<String, FloorBean>>();
		HashMap<String, FloorBean> floorMap1 = new HashMap<String, FloorBean>();
		FloorBean floorbean1 = new FloorBean();
		floorbean1.setId("-1");
		floorbean1.setName("负一层");
		floorMap1.put("floor", floorbean1);
		HashMap<String, FloorBean> floorMap2 = new HashMap<String, FloorBean>();
		FloorBean floorbean2 = new FloorBean();
		floorbean2.setId("1");
		floorbean2.setName("一层");
		floorMap2.put("floor", floorbean2);
		HashMap<String, FloorBean> floorMap3 = new HashMap<String, FloorBean>();
		FloorBean floorbean3 = new FloorBean();
		floorbean3.setId("3");
		floorbean3.setName("三层");
		floorMap3.put("floor", floorbean3);
		floorListData.add(floorMap1);
		floorListData.add(floorMap2);
		floorListData.add(floorMap3);
	}

	/*
	 * 监听系统back按钮，关闭当前页面
	 */
	@Override
	public void onBackPressed() {
		RouteActivity.this.finish();
	}

	Dialog waitingDialog;

	/**
	 * 从assets下获取bitmap
	 */
	public Bitmap getBitmap(String file) {
		// When the asset cannot be opened, the stream is null. What decodeRgb565 then returns is up to
		// BitMapUtilB.
		InputStream is = getInputStreamFromAssets(file, RouteActivity.this);
		Bitmap bm = BitMapUtilB.decodeRgb565(is);
		return bm;
	}

	/**
	 * 从Assets中读取图片
	 */
	public InputStream getInputStreamFromAssets(String fileName,
			Activity activity) {
		AssetManager am = activity.getAssets();
		InputStream is = null;
		// Any IOException is only printed, so a missing asset makes this return null.
		try {
			is = am.open("mapImg/" + fileName);
		} catch (IOException localIOException1) {
			localIOException1.printStackTrace();
		}
		return is;
	}

	public void setButton(int id) {
		// All four buttons are reset to their normal drawable first, so an id matching none of
		// them, such as the 0 sent by FloorLoader's default case, leaves every button unpressed.
		mfloorButton.setBackgroundResource(R.drawable.nvg_map_button_second_nomal);
		ffloorButton.setBackgroundResource(R.drawable.nvg_map_button_third_nomal);
		tfloorButton.setBackgroundResource(R.drawable.nvg_map_button_t_nomal);
		nfloorButton.setBackgroundResource(R.drawable.nvg_map_button_f_nomal);
		if (id == R.id.mfloor) {
			mfloorButton
					.setBackgroundResource(R.drawable.nvg_map_button_sencond_press);
		}
		if (id == R.id.ffloor) {
			ffloorButton
					.setBackgroundResource(R.drawable.nvg_map_button_third_press);
		}
		if (id == R.id.tfloor) {
			tfloorButton
					.setBackgroundResource(R.drawable.nvg_map_button_t_press);
		}
		if (id == R.id.nfloor) {
			nfloorButton
					.setBackgroundResource(R.drawable.nvg_map_button_f_press);
		}
	}

	/**
	 * 控制层布局的显示与隐藏
	 * 
	 * @param floorListStatus
	 *            当前状态：false时显示列表，true时隐藏列表
	 */
	public void floorListSwitch(boolean floorListStatus) {
		// 显示动画
		if (floorListStatus == false) {
			// The parameter shadows the field; the field is updated to the new state so the next
			// toggle goes the other way, and callers may pass true to force hiding.
			RouteActivity.this.floorListStatus = true;
			floorLinearLayout.setVisibility(View.VISIBLE);
			Animation animationIn = AnimationUtils.loadAnimation(
					RouteActivity.this, R.anim.slide_right_in);
			Animation animationInLeft = AnimationUtils.loadAnimation(
					RouteActivity.this, R.anim.slide_left_in);
			floorLinearLayout.startAnimation(animationInLeft);
			floorListView.startAnimation(animationIn);
			// 隐藏动画
		} else {
			RouteActivity.this.floorListStatus = false;
			Animation animationOut = AnimationUtils.loadAnimation(
					RouteActivity.this, R.anim.slide_right_out);
			Animation animationOutLeft = AnimationUtils.loadAnimation(
					RouteActivity.this, R.anim.slide_left_out);
			floorLinearLayout.startAnimation(animationOutLeft);
			floorListView.startAnimation(animationOut);
			floorLinearLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * 楼层切换监听器
	 * 
	 */
	final class FloorSwitchClickListener implements OnClickListener {
		@Override
		public final void onClick(View v) {
			// Passing the current state toggles: false opens the list, true closes it.
			floorListSwitch(floorListStatus);
		}
	}

	/**
	 * 楼层按钮监听器
	 * 
	 */
	final class FloorButtonListener implements OnClickListener {
		@Override
		public final void onClick(View v) {
			// Each click starts a separate thread, and its loader shows the loading dialog before
			// the thread starts.
			if (v.getId() == R.id.mfloor) {
				new Thread(new FloorLoader(2)).start();
			}
			if (v.getId() == R.id.ffloor) {
				new Thread(new FloorLoader(3)).start();
			}
			if (v.getId() == R.id.tfloor) {
				new Thread(new FloorLoader(4)).start();
			}
			if (v.getId() == R.id.nfloor) {
				new Thread(new FloorLoader(1)).start();
			}

		}

	}

	/**
	 * 楼层列表的 OnItemClickListener监听器
	 * 
	 */
	final class FloorItemClickListener implements OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {

			// Hides the list whatever its state. The row's floor id is used as the floor index,
			// so the basement row (-1) matches no FloorLoader case.
			floorListSwitch(true);
			// Row 1 gives floor 1 and row 3 gives floor 3; row "-1" reaches FloorLoader's default
			// case.
			int floorIndex = Integer.parseInt(floorListData.get(position)
					.get("floor").getId());
			new Thread(new FloorLoader(floorIndex)).start();
		}

	}

	private LoadingDialog loading;
	private MapHandler mhHandler;

	/**
	 * 显示地图图片
	 */
	final class MapHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			// msg.what carries the floor button id chosen by FloorLoader, or 0 from its default
			// case.
			super.handleMessage(msg);
			Canvas canvas = new Canvas();
			mapImageView.setImageBitmap(mapBitmap);
			// 设置楼层按钮
			setButton(msg.what);
			// 设置地图显示矩阵

			Matrix matrix = new Matrix();
			// Uses the array chosen by the last loader; mapBitmap and this array are read here
			// after the worker wrote them.
			matrix.setValues(floats);
			mapImageView.setImageMatrix(matrix);

			guideDirection.setVisibility(View.VISIBLE);
			mapImageView.invalidate();
			// Pairs with the show call in the FloorLoader constructor.
			loading.dismiss();
		}
	}

	/**
	 * 尝试加载图片
	 * 
	 */
	final class FloorLoader implements Runnable {
		int floorIndex;

		public FloorLoader(int floorIndex) {
			this.floorIndex = floorIndex;
			// Runs on the thread that builds the loader, which is the UI thread for every caller
			// here, before the worker thread starts.
			loading.show();
		}

		@Override
		public final void run() {
			// Stays 0 when floorIndex matches no case, and 0 matches none of the four button ids
			// in setButton.
			int m = 0;
			System.out.println("--------- a : " + floorIndex);
			switch (floorIndex) {
			case 1:
				mapBitmap = getBitmap(nfloor);
				m = R.id.nfloor;
				// Floor 1 reuses the ffloat matrix rather than a matrix of its own.
				floats = ffloat;
				// The canvas wraps the decoded bitmap, so drawPath paints directly into the image
				// shown; Canvas(Bitmap) rejects immutable bitmaps, so this depends on BitMapUtilB
				// returning a mutable one.
				canvas = new Canvas(mapBitmap);
				drawPath(canvas, inNumber, 1);
				break;
			case 2:
				System.out.println("--------- 0");
				// Floor 2 gets no canvas and no drawPath call, so its map shows no route.
				mapBitmap = getBitmap(mfloor);
				m = R.id.mfloor;
				floats = ffloat;

				break;
			case 3:
				System.out.println("--------- 1");
				mapBitmap = getBitmap(ffloor);
				m = R.id.ffloor;
				floats = ffloat;

				canvas = new Canvas(mapBitmap);
				drawPath(canvas, inNumber, 3);
				break;
			case 4:
				mapBitmap = getBitmap(tfloor);
				m = R.id.tfloor;
				floats = tfloat;
				canvas = new Canvas(mapBitmap);
				drawPath(canvas, inNumber, 4);

				break;
			// mapBitmap and floats keep their previous values, so the handler shows the last
			// loaded floor again with all buttons unpressed.
			default:
				break;
			}
			// Hands the result to MapHandler on the UI thread; view changes must not be made from
			// this worker thread.
			mhHandler.sendEmptyMessage(m);
		}
	}

	/**
	 * 根据传入的路线编号以及楼层，对路径进行绘制
	 * 
	 * @param c
	 *            mapBitMap 绘制图像
	 * @param number
	 *            路线编号
	 * @param floor
	 *            要显示的楼层 也就是当前楼层
	 */
	private void drawPath(Canvas c, int number, int floor) {
		// A 10 px blue stroke, unfilled, for every route segment.
		Paint myPaint = new Paint();
		myPaint.setStyle(Style.STROKE);// 不填充
		myPaint.setStrokeWidth(10);
		myPaint.setColor(Color.BLUE);
		ArrayList<DefaultLine> dl = null;
		// Route numbers 0 and 1 select the default line sets, 2 and 3 the intentional ones; any
		// other number draws nothing.
		switch (number) {
		case 0:
		case 1:
			if (floor == 4) {
				dl = defaultLineList;
			} else if (floor == 3) {
				dl = defaultLineListFloor3;
			} else if (floor == 1) {
				dl = defaultLineListFloor1;
			}
			// dl stays null for floor 2 or any floor other than 1, 3 and 4, and nothing is drawn.
			if (dl != null) {
				for (DefaultLine line : dl) {
					// Walks the polyline segment by segment, each point becoming the start of the
					// next segment, and closes with a segment to the end node.
					Point startP = line.start.location;
					for (Point p : line.path) {
						c.drawLine(startP.x, startP.y, p.x, p.y, myPaint);
						startP = p;
					}
					c.drawLine(startP.x, startP.y, line.end.location.x,
							line.end.location.y, myPaint);
				}
			}
			break;

		case 2:
		case 3:
			if (floor == 4) {
				dl = defaultLineListIntenetional;
			} else if (floor == 3) {
				dl = defaultLineListIntenetionalFloor3;
			} else if (floor == 1) {
				dl = defaultLineListIntenetionalFloor1;
			}

			if (dl != null) {
				for (DefaultLine line : dl) {
					// Same polyline walk as the default branch above.
					Point startP = line.start.location;
					for (Point p : line.path) {
						c.drawLine(startP.x, startP.y, p.x, p.y, myPaint);
						startP = p;
					}
					c.drawLine(startP.x, startP.y, line.end.location.x,
							line.end.location.y, myPaint);
				}
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 添加起点或者终点的图标
	 * 
	 * @param key
	 *            标志 start 或者 end
	 */
	public void addFlag(String key, float x, float y) {
		// Draws on the canvas field, which exists only after a FloorLoader for floor 1, 3 or 4 has
		// run; x and y are bitmap pixels before the display matrix.
		Bitmap bm = null;
		// Only the keys "start" and "end" load an icon; any other key draws nothing.
		if ("start".equals(key)) {
			bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.nvg_directive_start);
		}
		if ("end".equals(key)) {
			bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.nvg_directive_finish);
		}
		if (bm != null) {
			Bitmap newBitmap = reviseBitmap(bm);
			// 路径图像上打上图片
			canvas.drawBitmap(newBitmap, x, y, null);
		}
	}

	/**
	 * 重设图标的大小为80x80
	 * 
	 * @param bitmap
	 *            要转换的图片
	 * @return 转换大小后的图片
	 */
	public Bitmap reviseBitmap(Bitmap bitmap) {
		float iconSize = 80f;
		int w = bitmap.getWidth(); // 得到图片的宽，高
		int h = bitmap.getHeight();
		// Scale factors are computed per axis, so a 160x40 icon gets sx 0.5 and sy 2 and becomes
		// 80x80 with its aspect ratio changed.
		float sx = iconSize / w;// 计算宽高的缩放率
		float sy = iconSize / h;
		Matrix matrix = new Matrix(); // 产生resize后的Bitmap对象
		matrix.postScale(sx, sy);
		// The true argument turns on bilinear filtering while the source is resampled.
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		return resizeBmp;
	}

}
