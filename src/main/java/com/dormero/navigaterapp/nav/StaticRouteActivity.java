/*
 * Shows a precomputed indoor route between two positions on a floor map image. onCreate resolves
 * the start and end from intent extras, looking up the nearest match when one side is a "my
 * location" request, and fills lineToPaint with the route's corner points. FloorRunnable then
 * loads a floor bitmap from assets on a background thread, draws the route and flags onto it, and
 * sends a message to MapHandler. MapHandler runs on the UI thread, where it shows the bitmap with
 * the floor's display matrix and highlights the matching floor button. The floor buttons and the
 * slide-in floor list each start a new FloorRunnable.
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

public class StaticRouteActivity extends Activity {
	// 所有图片
	private String nfloor = "1c.png";
	private String mfloor = "2c.png";
	private String ffloor = "3c.png";
	private String tfloor = "4c.png";

	/**
	 * Floor image currently shown. A worker thread writes it, and MapHandler reads it after the
	 * message arrives.
	 */
	private Bitmap mapBitmap;
	/**
	 * Display matrix picked by FloorRunnable for the current floor, applied by MapHandler through
	 * Matrix.setValues.
	 */
	private float[] floats;
	/**
	 * Row-major 3x3 matrices: scale x, skew, translate x, skew, scale y, translate y, then the
	 * perspective row. With ffloat, map x=1000 shows at 0.18*1000+193 = 373 px.
	 */
	private float[] ffloat = { 0.18f, 0, 192.99997f, 0, 0.18f, 0, 0, 0, 1, };
	private float[] mfloat = { 0.3677222f, 0, 398.1430f, 0, 0.3677222f, 0, 0,0, 1, };
	private float[] tfloat = { 0.4f, 0, 200.0f, 0, 0.4f, 0, 0, 0, 1, };
	private float[] tfloat1 = { 1.0f, 0, -483.0f, 0, 1.0f, -300.0f, 0, 0, 1 };
	private float[] tfloat2 = { 1.0f, 0, -483.0f, 0, 1.0f, -300.0f, 0, 0, 1 };
	private float[] tfloat3 = { 1.0f, 0, -483.0f, 0, 1.0f, -300.0f, 0, 0, 1 };
	private float[] tfloat4 = { 1.0f, 0, -483.0f, 0, 1.0f, -300.0f, 0, 0, 1 };
	// 标记楼层的按钮
	private Button nfloorButton, mfloorButton, ffloorButton, tfloorButton;
	private Button floor;

	public LinearLayout floorLinearLayout;
	public FloorListView floorListView;
	public FloorAdapter floorAdapter;
	public boolean floorListStatus = false;
	public ArrayList<Map<String, FloorBean>> floorListData;

	MapHandler mhHandler;
	ImageView mapImageView, guideDirection;
	ApStateThread ast;
	private Button back;

	private LoadingDialog loading;
	Dialog waitingDialog;
	boolean isLocated;
	Point screenSize = new Point();

	Canvas canvas;

	/**
	 * Polyline for the route: a start, an end and intermediate path points. It stays null when
	 * both points share a floor other than 3 or 4, and drawPath then draws nothing.
	 */
	DefaultLine lineToPaint;
	/**
	 * Drawn in place of lineToPaint on floor 4 when it is non-null.
	 */
	DefaultLine lineToPaint2;

	/**
	 * Builds the route before any view lookup. The first map load is started at the end of this
	 * method for the start position's floor.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.nvg_location);

		waitingDialog = new AlertDialog.Builder(this).setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("正在等待定位,请稍候...").create();

		// 目的地信息
		Bundle bundle = getIntent().getExtras();
		// A position of -1 marks the side that should be resolved as the nearest item of that key
		// rather than a fixed list entry.
		String startKey = bundle.getString("startKey");
		int startPosition = bundle.getInt("startPosition");
		String endKey = bundle.getString("endKey");
		int endPosition = bundle.getInt("endPosition");

		isLocated = bundle.getBoolean("loc");

		Position start = null;
		Position end = null;

		// 1．起点和终点都已选定
		if (startPosition != -1 && endPosition != -1) {
			// Both indexes refer into the position lists of their own keys.
			start = (Position) PositionListDB.getPositionList(startKey).get(startPosition);
			end = (Position) PositionListDB.getPositionList(endKey).get(endPosition);

		}
		// 2．我的位置
		else if (startPosition != -1 || endPosition != -1) {
			// 我的位置为起点
			if (startPosition == -1) {
				end = (Position) PositionListDB.getPositionList(endKey).get(endPosition);
				start = findNearest(end, startKey);

			} else if (endPosition == -1) {// 我的位置为终点
				start = (Position) PositionListDB.getPositionList(startKey).get(
						startPosition);
				end = findNearest(start, endKey);
			}
		} else {
			// Neither side was chosen, so there is nothing to route.
			finish();
			return;
		}

		// 计算路线
		if (start.floor.floorNum == end.floor.floorNum) {
			// 第4层路径
			if (start.floor.floorNum == 4) {
				// 直接路线
				lineToPaint = new DefaultLine(start.location, end.location);

				// Floor 4 routes directly along main lines, without route nodes.
				createPath(start, end, lineToPaint);

			} else if (start.floor.floorNum == 3 && start.area != null
					&& end.area != null) {

				// 同一航站楼
				if (start.area.areaNum == end.area.areaNum) {
					// 直接路线
					lineToPaint = new DefaultLine(start.location, end.location);

					// Same area on floor 3: the route goes through each position's route nodes.
					createFloor3Path(start, end, lineToPaint);
				}
				// 跨航站楼
				else {
					// 直接路线
					lineToPaint = new DefaultLine(start.location, end.location);
					// lineToPaint keeps only start and end here, so drawPath draws a single
					// straight segment.
					createFloor3CrossAreaPath(start, end);
				}
			}
		} else {
			// No path points are added across floors, so lineToPaint stays null.
			createCrossFloorPath(start, end);
		}

		mapImageView = (ImageView) findViewById(R.id.map_image);
		mapImageView.setScaleType(ImageView.ScaleType.MATRIX);
		guideDirection = (ImageView) findViewById(R.id.guide_direction);
		guideDirection.setImageDrawable(getResources().getDrawable(
				R.drawable.nvg_direc_icon));

		screenSize.x = getWindowManager().getDefaultDisplay().getWidth();
		screenSize.y = getWindowManager().getDefaultDisplay().getHeight();

		Log.e("location  getDefaultDisplay", "screenWidth=" + screenSize.x
				+ "; screenHeight=" + screenSize.y);

		// Created on the UI thread, so messages sent from FloorRunnable threads are handled there.
		mhHandler = new MapHandler();
		// Shown by each FloorRunnable constructor and dismissed by MapHandler.
		loading = new LoadingDialog(this, (byte) 0);

		nfloorButton = (Button) findViewById(R.id.nfloor);
		mfloorButton = (Button) findViewById(R.id.mfloor);
		ffloorButton = (Button) findViewById(R.id.ffloor);
		tfloorButton = (Button) findViewById(R.id.tfloor);

		FloorButtonListener flbl = new FloorButtonListener();
		mfloorButton.setOnClickListener(flbl);
		ffloorButton.setOnClickListener(flbl);
		tfloorButton.setOnClickListener(flbl);
		nfloorButton.setOnClickListener(flbl);

		// 设置楼层对话框
		setFloorList();

		floor = (Button) findViewById(R.id.routing_next_floor);
		// Toggles the floor list, passing the current floorListStatus.
		floor.setOnClickListener(new FloorToggleListener());
		floorListView = (FloorListView) findViewById(R.id.floorlist);
		floorAdapter = new FloorAdapter(this, floorListData);
		floorListView.setAdapter(floorAdapter);
		floorLinearLayout = (LinearLayout) findViewById(R.id.floorlistlinearlayout);
		// The list starts hidden, matching floorListStatus == false.
		floorLinearLayout.setVisibility(View.GONE);
		floorListView.setOnItemClickListener(new FloorItemClickListener());

		back = (Button) findViewById(R.id.routing_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				finish();
			}
		});

		back.setOnTouchListener(new ButtonTouchListener(this,
				R.drawable.nvg_map_btn_back, R.drawable.nvg_map_btn_back, back));

		// 显示起点
		new Thread(new FloorRunnable(start.floor.floorNum)).start();
	}

	/**
	 * 返回最近的位置
	 * 
	 * @param position
	 *            参考位置
	 * @param key
	 *            查找的类型
	 * @return
	 */
	private Position findNearest(Position position, String key) {
		// Candidates share the reference's floor and area. An empty list returns null.
		List<Position> list = PositionListDB.getPositionListByFloorAndArea(key,
				position.floor, position.area);
		MainLine ml = position.toMainLine();
		Position pp = null;
		for (Position p : list) {
			if (pp == null)
				pp = p;
			else {
				// Cost is the horizontal gap plus each point's distance to the reference's main
				// line. With reference x=100 and distance 10, a candidate at x=150 with distance
				// 20 costs 50+20+10 = 80.
				int distanceToPp = Math.abs(position.location.x
						- pp.location.x)
						+ ml.distanceToPosition(pp.location)
						+ ml.distanceToPosition(position.location);
				int distanceToP = Math.abs(position.location.x - p.location.x)
						+ ml.distanceToPosition(p.location)
						+ ml.distanceToPosition(position.location);
				// The comparison is strict, so on a tie the earlier candidate is kept.
				if (distanceToPp > distanceToP) {
					pp = p;
				}
			}
		}
		return pp;
	}

	/**
	 * 4层
	 */
	public void createPath(Position start, Position end, DefaultLine lineToPaint) {
		// Each position maps to a MainLine. The route is the two endpoints projected onto one
		// shared line.
		MainLine ml1 = start.toMainLine();
		System.out.println("--------------- start : " + start.location.x + " : "
				+ start.location.y);
		System.out.println("--------------- ml1 : " + ml1.start.x);
		MainLine mln = end.toMainLine();
		System.out.println("--------------- end : " + end.location.x + " : "
				+ end.location.y);
		System.out.println("--------------- mln : " + ml1.start.x);
		if (start.floor.floorNum == end.floor.floorNum) {
			// Reference comparison: the same MainLine object means both positions lie on one line.
			if (ml1 == mln) {
				lineToPaint.addPoint(ml1.getMainLinePoint(start.location));
				lineToPaint.addPoint(ml1.getMainLinePoint(end.location));
			} else {
				// Uses start's line when start is farther from end's line than end is from start's
				// line. Otherwise it uses end's line.
				if (mln.distanceToPosition(start.location) > ml1
						.distanceToPosition(end.location)) {
					lineToPaint.addPoint(ml1.getMainLinePoint(start.location));
					lineToPaint.addPoint(ml1.getMainLinePoint(end.location));
				} else {
					lineToPaint.addPoint(mln.getMainLinePoint(start.location));
					lineToPaint.addPoint(mln.getMainLinePoint(end.location));
				}
			}
		}
	}

	/**
	 * 3层同一航站楼
	 * 
	 */
	public void createFloor3Path(Position start, Position end,
			DefaultLine lineToPaint) {
		// When both node lists are non-empty and begin with the same node object, nothing is
		// added, and the route is drawn straight from start to end.
		if (start.routeNodeList.size() <= 0 || end.routeNodeList.size() <= 0
				|| start.routeNodeList.get(0) != end.routeNodeList.get(0)) {

			System.out.println("--------------- lineToPaint1 : " + lineToPaint);
			// 节点处理
			Position tempStart = start;
			Position tempEnd = end;

			// Walks outward through start's nodes in order. The last node becomes tempStart, the
			// point that gets projected onto a main line.
			if (start.routeNodeList.size() > 0) {
				for (Position p : start.routeNodeList) {
					lineToPaint.addPoint(p.location);
					tempStart = p;
				}
			}

			// The main line is chosen from the outermost node, not from start itself.
			MainLine ml1 = tempStart.toMainLine();
			System.out.println("--------------- ml1 : " + ml1);
			// Only the last node of end's list is needed here. It becomes tempEnd.
			if (end.routeNodeList.size() > 0) {
				for (Position p : end.routeNodeList) {
					tempEnd = p;
				}
			}

			MainLine mln = tempEnd.toMainLine();
			System.out.println("--------------- mln : " + mln);
			if (ml1 == mln) {

				System.out
						.println("--------------- lineToPaint : " + lineToPaint);
				System.out
						.println("--------------- tempStart : " + tempStart);
				lineToPaint.addPoint(ml1.getMainLinePoint(tempStart.location));
				lineToPaint.addPoint(ml1.getMainLinePoint(tempEnd.location));

			} else {
				// The line choice compares the original start and end locations, while the
				// projections use tempStart and tempEnd.
				if (mln.distanceToPosition(start.location) > ml1
						.distanceToPosition(end.location)) {
					lineToPaint.addPoint(ml1
							.getMainLinePoint(tempStart.location));
					lineToPaint.addPoint(ml1
							.getMainLinePoint(tempEnd.location));
				} else {
					lineToPaint.addPoint(mln
							.getMainLinePoint(tempStart.location));
					lineToPaint
							.addPoint(mln.getMainLinePoint(tempEnd.location));
				}
			}

			// 节点处理
			if (end.routeNodeList.size() > 0) {
				// Adds end's nodes in reverse, so the path runs from the main line back inward
				// toward end.
				for (int i = end.routeNodeList.size() - 1; i >= 0; i--) {
					Position p = end.routeNodeList.get(i);
					lineToPaint.addPoint(p.location);
				}

			}
		}
	}

	/**
	 * 3层跨航站楼
	 * 
	 */
	public void createFloor3CrossAreaPath(Position start, Position end) {
	}

	/**
	 * 跨层
	 * 
	 */
	public void createCrossFloorPath(Position start, Position end) {

	}

	/**
	 * 设置楼层列表
	 */
	public void setFloorList() {
		// Each row maps the key "floor" to a FloorBean. Its id is parsed as the floor number in
		// FloorItemClickListener, giving -1, 1 and 3.
		floorListData = new ArrayList<Map<String, FloorBean>>();
		Map<String, FloorBean> map = new HashMap<String, FloorBean>();
		FloorBean floorBean = new FloorBean();
		floorBean.setId("-1");
		floorBean.setName("负一层");
		map.put("floor", floorBean);

		Map<String, FloorBean> map1 = new HashMap<String, FloorBean>();
		FloorBean floorBean1 = new FloorBean();
		floorBean1.setId("1");
		floorBean1.setName("一层");
		map1.put("floor", floorBean1);

		Map<String, FloorBean> map2 = new HashMap<String, FloorBean>();
		FloorBean floorBean2 = new FloorBean();
		floorBean2.setId("3");
		floorBean2.setName("三层");
		map2.put("floor", floorBean2);

		floorListData.add(map);
		floorListData.add(map1);
		floorListData.add(map2);
	}

	@Override
	public void onBackPressed() {
		// The receiver is unregistered only when an ApStateThread was set.
		if (ast != null)
			unregisterReceiver(ast.br);
		finish();
	}

	/**
	 * 读取图片资源
	 */
	public Bitmap getBitmap(String img) {
		// Loads an asset by name from mapImg/ and decodes it with BitMapUtilB.
		InputStream is = getInputStreamFromAssets(img, this);
		Bitmap bm = BitMapUtilB.decodeStream(is);
		return bm;
	}

	/**
	 * 读取assets下的资源文件
	 *
	 */
	public InputStream getInputStreamFromAssets(String fileName,
			Activity activity) {
		AssetManager am = activity.getAssets();
		InputStream is = null;
		// If the open fails, the stack trace is printed and null is returned.
		try {
			is = am.open("mapImg/" + fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}

	/**
	 * 为楼层按钮设置点击背景
	 */
	public void setButton(int i) {
		// Resets all four buttons to normal first, so at most one shows pressed. An id matching
		// none, such as 0, leaves all of them normal.
		mfloorButton.setBackgroundResource(R.drawable.nvg_map_button_second_nomal);
		ffloorButton.setBackgroundResource(R.drawable.nvg_map_button_third_nomal);
		tfloorButton.setBackgroundResource(R.drawable.nvg_map_button_t_nomal);
		nfloorButton.setBackgroundResource(R.drawable.nvg_map_button_f_nomal);
		if (i == R.id.mfloor) {
			mfloorButton
					.setBackgroundResource(R.drawable.nvg_map_button_sencond_press);
		}
		if (i == R.id.ffloor) {
			ffloorButton
					.setBackgroundResource(R.drawable.nvg_map_button_third_press);
		}
		if (i == R.id.tfloor) {
			tfloorButton.setBackgroundResource(R.drawable.nvg_map_button_t_press);
		}
		if (i == R.id.nfloor) {
			nfloorButton.setBackgroundResource(R.drawable.nvg_map_button_f_press);
		}
	}

	/**
	 * 打开楼层对话框
	 */
	public void floorListSwitch(boolean floorListStatus) {
		// Acts on the argument rather than on the field. Callers pass the current state to toggle
		// it, or true to force the list closed.
		if (floorListStatus == false) {
			this.floorListStatus = true;
			floorLinearLayout.setVisibility(View.VISIBLE);
			Animation slideRightIn = AnimationUtils.loadAnimation(this,
					R.anim.slide_right_in);
			Animation slideLeftIn = AnimationUtils.loadAnimation(this,
					R.anim.slide_left_in);
			floorLinearLayout.startAnimation(slideLeftIn);
			floorListView.startAnimation(slideRightIn);
		} else {
			this.floorListStatus = false;
			Animation slideRightOut = AnimationUtils.loadAnimation(this,
					R.anim.slide_right_out);
			Animation slideLeftOut = AnimationUtils.loadAnimation(this,
					R.anim.slide_left_out);
			floorLinearLayout.startAnimation(slideLeftOut);
			floorListView.startAnimation(slideRightOut);
			// Visibility is set to GONE right after the exit animations are started.
			floorLinearLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Draws the route on a fresh canvas over mapBitmap, then draws the scaled direction icon
	 * through the canvas field, offset by 68 px.
	 */
	public void drawPosition(Canvas canvas, int floor, Point location) {
		Canvas c = new Canvas(mapBitmap);
		drawPath(c, floor);
		Bitmap pathIcon = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.nvg_direc_icon);

		if (pathIcon != null) {
			Bitmap marker = reviseBitmap(pathIcon);
			this.canvas.drawBitmap(marker, location.x + 68, location.y + 68,
					null);
		}

	}

	/**
	 * 绘制路径
	 * 
	 * @param canvas
	 * @param floor
	 */
	private void drawPath(Canvas canvas, int floor) {
		// 显示设置
		Paint paint = new Paint();
		// Route style: a blue stroke 10 px wide.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(10.0f);
		paint.setColor(Color.BLUE);

		DefaultLine paintLine = lineToPaint;
		// Only floors 3 and 4 draw anything. Floor 4 prefers lineToPaint2 when it is set.
		if (floor == 4 && lineToPaint2 != null) {
			paintLine = lineToPaint2;
		}

		if (paintLine != null && (floor == 3 || floor == 4)) {
			// 绘制中间线路
			Point startP = paintLine.start.location;
			// Draws connected segments from start through each path point. startP advances so that
			// each segment begins where the last one ended.
			for (Point p : paintLine.path) {
				canvas.drawLine(startP.x, startP.y, p.x, p.y, paint);
				startP = p;
			}

			// The last segment reaches the end. The 80 px flags then go at (-40, -80), so each is
			// centred horizontally and sits just above its point.
			canvas.drawLine(startP.x, startP.y, paintLine.end.location.x,paintLine.end.location.y, paint);

			// 添加标志
			// 起点
			addFlag("start", paintLine.start.location.x - 40, paintLine.start.location.y - 80);
			// 终点
			addFlag("end", paintLine.end.location.x - 40, paintLine.end.location.y - 80);

		}
	}

	/**
	 * 添加起点或终点标志
	 * 
	 * @param i
	 * @param x
	 * @param y
	 */
	public void addFlag(String i, float x, float y) {
		// Only "start" or "end" load an image. Any other label draws nothing.
		Bitmap flag = null;

		if ("start".equals(i)) {
			flag = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.nvg_directive_start);
		}

		if ("end".equals(i)) {
			flag = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.nvg_directive_finish);
		}
		if (flag != null) {
			Bitmap marker = reviseBitmap(flag);
			// Draws onto the canvas field, not onto a parameter, so the field must already wrap
			// the target bitmap.
			this.canvas.drawBitmap(marker, x, y, null);
		}
	}

	/**
	 * 取得适合位图
	 */
	public Bitmap reviseBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Scales each axis independently to 80x80, without keeping the aspect ratio. A 40x60 icon
		// scales by 2.0 and 1.333.
		float scaleWidth = ((float) 80) / width;
		float scaleHeight = ((float) 80) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		return newBitmap;
	}

	/**
	 * Maps each button id to a floor number, 1 to 4, and starts a new loader thread.
	 */
	final class FloorButtonListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			if (v.getId() == R.id.mfloor)
				new Thread(new FloorRunnable(2)).start();
			if (v.getId() == R.id.ffloor)
				new Thread(new FloorRunnable(3)).start();
			if (v.getId() == R.id.tfloor)
				new Thread(new FloorRunnable(4)).start();
			if (v.getId() == R.id.nfloor)
				new Thread(new FloorRunnable(1)).start();
		}
	}

	/**
	 * Loads one floor's image and route overlay off the UI thread, then hands the result to
	 * MapHandler.
	 */
	final class FloorRunnable implements Runnable {
		int floor;

		public FloorRunnable(int i) {
			this.floor = i;
			// Runs in the constructor, so the dialog is shown on the creating UI thread, not the
			// worker.
			loading.show();
		}

		public final void run() {
			// Becomes message.what, the button id used by setButton. A floor with no case, such as
			// -1, keeps the previous mapBitmap and floats and sends 0.
			int routerloor = 0;
			System.out.println("--------- a : " + floor);
			switch (floor) {
			case 1: {
				mapBitmap = getBitmap(nfloor);
				routerloor = R.id.nfloor;
				// Floor 1 uses the same display matrix as floor 3.
				floats = ffloat;
				break;
			}
			case 2: {
				System.out.println("--------- 0");
				mapBitmap = getBitmap(mfloor);
				routerloor = R.id.mfloor;
				floats = mfloat;
				break;
			}
			case 3: {
				System.out.println("--------- 1");
				mapBitmap = getBitmap(ffloor);
				routerloor = R.id.ffloor;
				floats = ffloat;
				break;
			}
			case 4: {
				mapBitmap = getBitmap(tfloor);
				routerloor = R.id.tfloor;
				floats = tfloat;
				break;
			}
			}

			// The canvas field must be assigned before drawPath, because addFlag draws through
			// this field.
			canvas = new Canvas(mapBitmap);
			// 标识路径
			drawPath(canvas, floor);

			// Only the button id travels in the message. The bitmap and matrix pass through the
			// shared fields.
			mhHandler.sendEmptyMessage(routerloor);
		}

	}

	/**
	 * Closes the list, then loads the floor given by the row's FloorBean id.
	 */
	final class FloorItemClickListener implements
			AdapterView.OnItemClickListener {
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Passing true forces floorListSwitch into its closing branch.
			StaticRouteActivity.this.floorListSwitch(true);
			// The FloorBean id of the row is passed as the floor number.
			new Thread(new FloorRunnable(Integer.parseInt(floorListData
					.get(position).get("floor").getId()))).start();
		}
	}

	/**
	 * Opens or closes the floor list according to floorListStatus.
	 */
	final class FloorToggleListener implements View.OnClickListener {
		public final void onClick(View v) {
			StaticRouteActivity.this.floorListSwitch(floorListStatus);
		}
	}

	/**
	 * Runs on the UI thread, where views may be updated. It applies whatever mapBitmap and floats
	 * the last FloorRunnable left.
	 */
	final class MapHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);

			new Canvas();

			mapImageView.setImageBitmap(mapBitmap);
			setButton(msg.what);
			Matrix matrix = new Matrix();
			// Because the scale type is MATRIX, this matrix alone decides the map's scale and
			// offset.
			matrix.setValues(floats);
			mapImageView.setImageMatrix(matrix);
			guideDirection.setVisibility(View.VISIBLE);
			mapImageView.invalidate();

			// Closes the loading dialog shown by FloorRunnable, and the waiting dialog.
			loading.dismiss();
			waitingDialog.dismiss();
		}
	}
}
