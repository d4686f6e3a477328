/*
 * Drives an indoor map screen: it shows one of four floor images, lets the user pick a start and a
 * destination (from a list screen or by a Wi-Fi scan) and builds a route over one to three floors
 * that is drawn onto the map. Every map change runs through MapRunnable on a worker thread, which
 * copies a cached floor bitmap, paints labels, the route and the position marker onto it, then
 * posts to MapHandler, which applies that bitmap and the 3x3 matrix in floats on the UI thread.
 * The route builders fill the shared fields lineToPaint, lineToPaint2, lineToPaint3 and
 * lineToPaint4, and drawPath picks among them by floor. start, end, currentPoint and floats are
 * likewise shared by the click handlers, the scan receiver and the worker. The oprating flag is
 * set when a render starts and cleared by the handler, and the button listeners ignore clicks
 * while it is set.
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
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormero.navigaterapp.R;
import com.dormero.navigaterapp.map.BitMapUtilB;
import com.dormero.navigaterapp.map.LoadingDialog;
import com.dormero.navigaterapp.map.MapZoomListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns all map, route and selection state for the screen. Its own onClick only handles the title
 * text and the drag button, which both open the airport picker below the title.
 */
public class NavigateActivity extends Activity implements View.OnClickListener {

	/**
	 * Created in onCreate on the UI thread, so it is bound to the main looper and its
	 * handleMessage runs where views may be touched.
	 */
	MapHandler mhHandler;
	/**
	 * Cache of decoded floor images indexed by floor number 1 to 4 in MapRunnable.run. Each entry
	 * is decoded once and then only copied, so drawing on the map never alters the cached pixels.
	 */
	public Bitmap[] maps = new Bitmap[5];
	/**
	 * The mutable copy currently shown. It is replaced on every render, and distoryBitmap recycles
	 * it before a render that changes the map.
	 */
	public Bitmap mapBitmap;
	/**
	 * Canvas over mapBitmap, rebuilt in MapRunnable.run. paintLine draws on this field rather than
	 * on a parameter, so it only works while run has the field set to the current bitmap.
	 */
	public Canvas canvas;

	ImageView map_image;

	// zoom function
	MapZoomListener zoomListener;

	// 与地图相关的数据结构
	public DefaultLine lineToPaint;
	/**
	 * Route legs by slot: lineToPaint is the main leg (floor 3 in most cross-floor cases),
	 * lineToPaint2 the floor-4 leg, lineToPaint3 the second floor-3 leg of a cross-area trip, and
	 * lineToPaint4 the floor-2 leg. drawPath selects among them using currentFloor.
	 */
	public DefaultLine lineToPaint2;
	public DefaultLine lineToPaint3;
	public DefaultLine lineToPaint4;
	/**
	 * Label bitmaps decoded in onCreate. MapRunnable.run decodes its own copies of the area labels
	 * each time, so bitMap_start, bitMap_end and titleBack are the ones actually drawn, by
	 * addFlag.
	 */
	public Bitmap bitMap_zunpeng1;
	public Bitmap bitMap_zunpeng2;
	public Bitmap bitMap_zunpeng3;
	public Bitmap bitMap_gaoduan;
	public Bitmap bitMap_guoji;
	public Bitmap bitMap_start;
	public Bitmap bitMap_end;
	public Bitmap titleBack;

	/**
	 * Default image matrix per floor in android.graphics.Matrix order: entries 0 and 4 are the x
	 * and y scale, 2 and 5 the translation, 8 the perspective term. onCreate overwrites the scales
	 * to fit the screen width.
	 */
	private float[] nfloat = new float[] { 0.23f, 0.0f, 0.0f, 0.0f, 0.23f,
			0.0f, 0.0f, 0.0f, 1.0f };
	private float[] mfloat = new float[] { 0.23f, 0.0f, 0.0f, 0.0f, 0.23f,
			0.0f, 0.0f, 0.0f, 1.0f };
	private float[] ffloat = new float[] { 0.23f, 0.0f, 0.0f, 0.0f, 0.23f,
			0.0f, 0.0f, 0.0f, 1.0f };
	/**
	 * Floor-4 matrix; its scale is recomputed in onCreate from floor4OldSize, so the literal 0.48
	 * only holds until then.
	 */
	private float[] tfloat = new float[] { 0.48f, 0.0f, 0.0f, 0.0f, 0.48f,
			0.0f, 0.0f, 0.0f, 1.0f };
	/**
	 * Asset names under mapImg/ for floors 1 to 4, loaded by MapRunnable.run through getBitmap.
	 */
	private String nfloor = "c1.png";
	private String mfloor = "c2.png";
	private String ffloor = "c3.png";
	private String tfloor = "c4.png";

	/**
	 * Pair chosen per floor in MapRunnable.run: floor 4 gets zoomFactor0, floors 1 to 3 get
	 * zoomFactor1. It is public so it can be read outside this class.
	 */
	public float[] zoomFactor;
	private float[] zoomFactor0 = new float[] { 0.3f, 2f };
	private float[] zoomFactor1 = new float[] { 0.2f, 1.7f };
	/**
	 * Matrix values the handler applies to map_image after each render. Callers set it before
	 * starting a MapRunnable, and run then overwrites it with the floor default and, if one was
	 * given, the override array.
	 */
	private float[] floats;

	// ui elements
	private Button myPositionButton;
	private Button selectDestinationButton;
	private Button selectPositionButton;
	private Button zoomInButton;
	private Button zoomOutButton;
	private Button goButton;

	private Button nfloorButton;
	private Button mfloorButton;
	private Button ffloorButton;
	private Button tfloorButton;
	private ImageButton back;
	TextView titleView;
	private ImageButton dragButton;

	// 显示等待对话框
	private LoadingDialog loading;
	
	// 定位等待对话框
	Dialog waitingDialog;

	// 屏幕尺寸
	public Point screenSize = new Point();

	// 起始、终点定位信息
	public Position start;
	public Position end;
	/**
	 * Selection state returned by the list screen: the key names a category list in
	 * PositionListDB, and a position of -1 means only the category was chosen, to be resolved to
	 * the nearest matching place.
	 */
	String startKey;
	String endKey;
	int startPosition;
	int endPosition;

	// 为true时定位只移动地图，不改变起点
	boolean isLocate;

	// 组合计算时保存下标
	int result[] = new int[3];

	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult.
	 */
	final int REQUEST_DESTINATION = 5;
	final int REQUEST_START = 6;

	// 当前所在楼层
	public int currentFloor;

	// 当前的位置信息
	public Point currentPoint;

	// wifi定位所用线程
	ApStateThread apStateThread;

	// 机场选择弹出窗口
	AirPortSelectWindow airPortSelectWindow;

	/**
	 * Pixel sizes of the four floor images. Only floor 4's width feeds the fit-to-screen scale;
	 * the others are exposed through currentMapOldSize, which run sets for the displayed floor.
	 */
	private Point floor4OldSize = new Point(1126, 1185);
	private Point floor3OldSize = new Point(2339, 3764);
	private Point floor2OldSize = new Point(2336, 3764);
	private Point floor1OldSize = new Point(2348, 3757);
	public Point currentMapOldSize = null;
	
	/**
	 * True from the start of MapRunnable.run until MapHandler has applied the result. The action
	 * and floor listeners return at once while it is set.
	 */
	public boolean oprating = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A custom title feature has to be requested before setContentView, and setFeatureInt then
		// installs the title layout, so these three calls must stay in this order.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.navigate_main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_nav_main);

		// 获取屏幕尺寸
		screenSize.x = getWindowManager().getDefaultDisplay().getWidth();
		// Uses the deprecated Display width and height, which give the usable size of the default
		// display in pixels.
		screenSize.y = getWindowManager().getDefaultDisplay().getHeight();
		// 处理屏幕适配,调整图片缩放系数
		tfloat[0] = (screenSize.x * 1.0f) / (floor4OldSize.x * 1.0f);
		tfloat[4] = (screenSize.x * 1.0f) / (floor4OldSize.x * 1.0f);
		// Floors 1 to 3 share a width divisor, so on a 720-pixel screen they start at 720 / 2340 ≈
		// 0.308 and their area labels only appear when a render uses a larger override scale.
		ffloat[0] = (screenSize.x * 1.0f) / 2340.0f;
		ffloat[4] = (screenSize.x * 1.0f) / 2340.0f;
		mfloat[0] = (screenSize.x * 1.0f) / 2340.0f;
		mfloat[4] = (screenSize.x * 1.0f) / 2340.0f;
		nfloat[0] = (screenSize.x * 1.0f) / 2340.0f;
		nfloat[4] = (screenSize.x * 1.0f) / 2340.0f;

		// Must run before anything that reads the views, because MapRunnable's constructor and the
		// handler both touch map_image and the dialogs.
		initView();

		bitMap_gaoduan = getBitmap("gaoduan_text_no.png");
		bitMap_guoji = getBitmap("guoji_text_no.png");
		bitMap_zunpeng1 = getBitmap("zun_peng_1_text_no.png");
		bitMap_zunpeng2 = getBitmap("zun_peng_2_text_no.png");
		bitMap_zunpeng3 = getBitmap("zun_peng_3_text_no.png");
		bitMap_start = getBitmap("start.png");
		bitMap_end = getBitmap("end.png");
		titleBack = getBitmap("title_back.png");

		mhHandler = new MapHandler();

		// The loading dialog has to exist before the first MapRunnable is built, since the
		// constructor shows it.
		loading = new LoadingDialog(this, (byte) 0);
		// 初始化等待对话框
		waitingDialog = new AlertDialog.Builder(this)
				.setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("正在等待定位,请稍候...")
				.create();
		airPortSelectWindow = new AirPortSelectWindow(NavigateActivity.this);

		// 直接加载四楼图片
		new Thread(new MapRunnable(4)).start();

		// Built once and reused; the go button starts a new Thread around this same Runnable each
		// time, with ApStateThread.isStop reset to false first.
		apStateThread = new ApStateThread(NavigateActivity.this);
	}

	// 选择机场后，重新绘制地图
	public void changeAirPort() {
		// Reloads floor 4 with its default matrix and shows the loading dialog, the same as the
		// first load in onCreate.
		new Thread(new MapRunnable(4)).start();
	}

	/**
	 * 初始化按钮视图等控件
	 */
	private void initView() {
		map_image = (ImageView) this.findViewById(R.id.map_image);
		zoomListener = new MapZoomListener(this, map_image);
		// The zoom listener handles pinch and drag on the image; the same object also receives the
		// zoom-in and zoom-out button clicks below.
		map_image.setOnTouchListener(zoomListener);

		nfloorButton = (Button) this.findViewById(R.id.nfloor);
		mfloorButton = (Button) this.findViewById(R.id.mfloor);
		ffloorButton = (Button) this.findViewById(R.id.ffloor);
		tfloorButton = (Button) this.findViewById(R.id.tfloor);

		FloorButtonListener floorListener = new FloorButtonListener();
		mfloorButton.setOnClickListener(floorListener);
		ffloorButton.setOnClickListener(floorListener);
		tfloorButton.setOnClickListener(floorListener);
		nfloorButton.setOnClickListener(floorListener);

		back = (ImageButton) this.findViewById(R.id.backButton);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View paramAnonymousView) {
				// Dismissing each open dialog and the popup before finish keeps them from staying
				// attached to a finishing activity; onBackPressed repeats the same steps.
				if (loading.isShowing())
					loading.dismiss();

				if (waitingDialog.isShowing())
					waitingDialog.dismiss();

				if (airPortSelectWindow.isShowing()) {
					airPortSelectWindow.dismiss();
				}

				finish();
			}
		});

		ActionButtonListener actionListener = new ActionButtonListener();
		selectPositionButton = (Button) this.findViewById(R.id.myPosition);
		selectDestinationButton = (Button) this
				.findViewById(R.id.selectDestination);
		myPositionButton = (Button) this.findViewById(R.id.locateButton);
		goButton = (Button) this.findViewById(R.id.goButton);

		zoomInButton = (Button) this.findViewById(R.id.zoomInButton);
		zoomOutButton = (Button) this.findViewById(R.id.zoomOutButton);
		zoomInButton.setOnClickListener(zoomListener);
		zoomOutButton.setOnClickListener(zoomListener);

		selectPositionButton.setOnClickListener(actionListener);
		selectDestinationButton.setOnClickListener(actionListener);
		myPositionButton.setOnClickListener(actionListener);
		goButton.setOnClickListener(actionListener);

		titleView = (TextView) this.findViewById(R.id.titleView);
		// The title text and the drag button both route to this activity's onClick, which opens
		// the airport popup.
		titleView.setOnClickListener(this);
		dragButton = (ImageButton) this.findViewById(R.id.dragButton);
		dragButton.setOnClickListener(this);

	}

	/**
	 * 设置按钮默认背景图片
	 * 
	 * @param id
	 */
	public void setButton(int id) {
		// Resets all four floor buttons first so only the one matching id stays pressed.
		// MapHandler passes the floor's view id as the message what, and an id of 0 (from an
		// unknown floor) leaves all four normal.
		mfloorButton.setBackgroundResource(R.drawable.floor_button_normal);
		ffloorButton.setBackgroundResource(R.drawable.floor_button_normal);
		tfloorButton.setBackgroundResource(R.drawable.floor_button_normal);
        nfloorButton.setBackgroundResource(R.drawable.floor_button_normal);

		if (id == R.id.mfloor) {
			mfloorButton.setBackgroundResource(R.drawable.floor_button_press);
		}

		if (id == R.id.ffloor) {
			ffloorButton.setBackgroundResource(R.drawable.floor_button_press);
		}

		if (id == R.id.tfloor) {
			tfloorButton.setBackgroundResource(R.drawable.floor_button_press);
		}
		if (id == R.id.nfloor) {
			nfloorButton.setBackgroundResource(R.drawable.floor_button_press);
		}

	}

	public Bitmap getBitmap(String file) {
		InputStream inputStream = getInputStreamFromAssets(file,
				NavigateActivity.this);
		Bitmap bm = BitMapUtilB.decodeRgb565(inputStream);
		return bm;
	}

	/**
	 * Returns null instead of throwing when the asset is missing; the stack trace is printed.
	 */
	public InputStream getInputStreamFromAssets(String file, Activity activity) {
		AssetManager am = activity.getAssets();
		InputStream stream;
		try {
			stream = am.open("mapImg/" + file);
		} catch (IOException e) {
			e.printStackTrace();
			stream = null;
		}
		return stream;
	}

	/**
	 * Same lookup as getBitmap, but through an AssetFileDescriptor, which AssetManager.openFd only
	 * supplies for assets stored uncompressed.
	 */
	public Bitmap getBitmapTest(String file) {
		AssetFileDescriptor asset = getFileDescFromAssets(file,
				NavigateActivity.this);
		Bitmap bm = BitMapUtilB.decodeAssetRgb565(asset);
		return bm;
	}

	public AssetFileDescriptor getFileDescFromAssets(String file,
			Activity activity) {
		AssetManager am = activity.getAssets();
		AssetFileDescriptor asset;
		try {
			asset = am.openFd("mapImg/" + file);
		} catch (IOException e) {
			e.printStackTrace();
			asset = null;
		}
		return asset;
	}

	/**
	 * 获取当前位置点
	 */
	private void getLocationPoint() {

		// 获取wifi
		final WifiManager wm = (WifiManager) NavigateActivity.this
				.getSystemService(Context.WIFI_SERVICE);
		// 判断wifi是否开启
		if (!wm.isWifiEnabled()) {
			// With Wi-Fi off no scan is started and no receiver is registered; the user only sees
			// an informational dialog.
			new AlertDialog.Builder(NavigateActivity.this)
					.setTitle("未连接到无线局域网")
					.setMessage("请连接到无线局域网!")
					.setNegativeButton(
							"确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).show();
		} else {
			// The waiting dialog stays up until the receiver below finishes, either with usable
			// results or after its retries run out.
			waitingDialog.show();
			IntentFilter mWifiScanFilter = new IntentFilter();
			mWifiScanFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

			// 注册广播用于获取扫描结果
			BroadcastReceiver br = new BroadcastReceiver() {
				// Counts scan-result broadcasts received for this one request, so each call of
				// getLocationPoint gets its own retry budget.
				int count = 0;

				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
						List<ScanResult> wifiScanResults = wm.getScanResults();
						// Counted before filtering, so broadcasts 1 to 3 with no usable
						// combination trigger a new scan and the 4th is passed on even if empty,
						// where countPosition shows the failure dialog.
						count++;
						List<List<ScanResult>> temp = filterScanResult(wifiScanResults);
						// 如果没有检测到有效结果则再次扫描，最多重试3次
						if (temp.size() <= 0 && count <= 3) {
							wm.startScan();
						} else {
							// This receiver is registered without a handler, so onReceive runs on
							// the main thread and countPosition can show dialogs and build
							// MapRunnables directly.
							countPosition(temp);
							// Unregistering here ends this request; later scan broadcasts no
							// longer reach it.
							unregisterReceiver(this);
							waitingDialog.dismiss();
						}
					}
				}
			};
			// Registered before startScan so the first results broadcast is not missed.
			registerReceiver(br, mWifiScanFilter);
			wm.startScan();
		}
	}

	/**
	 * 过滤扫描结果中不存在的AP信息
	 */
	public List<List<ScanResult>> filterScanResult(
			List<ScanResult> wifiScanResults) {
		// Keeps only results whose BSSID is known to APInfoDB, then expands them into every
		// unordered set of three, which is the form Floor4Location.checkPosition is given.
		List<ScanResult> useful = new ArrayList<ScanResult>();
		List<List<ScanResult>> usefulL = new ArrayList<List<ScanResult>>();

		for (ScanResult sr : wifiScanResults) {
			if (APInfoDB.getAp(sr.BSSID) != null) {
				useful.add(sr);
			}
		}

		System.out.println("------------------- tt start useful.size : "
				+ useful.size());

		// Picks 3 of useful.size() items. With 5 known access points this yields C(5,3) = 10
		// triples; with fewer than 3 the loop bound is never reached and the returned list is
		// empty.
		combine_increase(useful, 0, result, 3, 3, useful.size(), usefulL);

		System.out.println("------------------- tt finish usefulL.size : "
				+ usefulL.size());

		return usefulL;
	}

	/*
	 * 以下标递增的方式求出 arr 中取 NUM 个元素的所有组合，结果存入 resultL。
	 * start 为本层循环的起始下标，count 为剩余待选个数，result 保存已选下标，
	 * arr_len 为 arr 的大小
	 */
	public static void combine_increase(List<ScanResult> arr, int start,
			int[] result, int count, int NUM, int arr_len,
			List<List<ScanResult>> resultL) {
		// The bound arr_len + 1 - count leaves room for the remaining picks. For arr_len 4 and
		// count 3, i runs 0 to 1 at the top level, then the next level starts at i + 1.
		for (int i = start; i < arr_len + 1 - count; i++) {
			// Slot count-1 holds this level's pick, so the top level fills result[NUM-1] and the
			// deepest level fills result[0]; indexes therefore decrease from slot NUM-1 down to
			// slot 0.
			result[count - 1] = i;
			if (count - 1 == 0) {
				// 结果收集
				ArrayList<ScanResult> sr = new ArrayList<ScanResult>();
				// Reading slots from NUM-1 down to 0 gives picks in ascending index order, so the
				// first triple for four items is elements 0, 1, 2 and the last is 1, 2, 3.
				for (int j = NUM - 1; j >= 0; j--) {
					sr.add(arr.get(result[j]));
				}
				resultL.add(sr);
			} else {
				// Recursion depth equals NUM, and each complete pick allocates a fresh list, so
				// the shared result array can be overwritten on the next iteration.
				combine_increase(arr, i + 1, result, count - 1, NUM, arr_len,
						resultL);
			}
		}
	}

	/*
	 * 以从大到小的组合方式求出 list 中取 Num 个元素的所有结果
	 */
	private void combine_decrease(List<ScanResult> list, int start, int listSize, int Num,
			List<List<ScanResult>> resultL) {
		// Walks indexes downward; slot listSize-1 receives i - 1, so start is a one-based count of
		// items still available and listSize the number of picks still to make.
		for (int i = start; i >= listSize; i--) {
			result[listSize - 1] = i - 1;
			if (listSize <= 1) {
				ArrayList<ScanResult> sr = new ArrayList<ScanResult>();
				for (int j = Num - 1; j >= 0; j--) {
					System.out.println(result[j]);
					sr.add(list.get(result[j]));
				}
				resultL.add(sr);
			} else {
				combine_decrease(list, i - 1, listSize - 1, Num, resultL);
			}
		}
	}

	public void countCurrentPosition(List<List<ScanResult>> results) {
		// Same position lookup as countPosition, but it only moves the map and marker; start is
		// left untouched.
		Point result = Floor4Location.checkPosition(results);

		if (result != null) {
			currentPoint = result;

			// Identity scale with a translation that puts the point at the screen centre: on a
			// 720x1280 screen a point at (500, 900) gives offsets 360 - 500 = -140 and 640 - 900 =
			// -260.
			float[] tempfloat = new float[] { 1.0f, 0f,
					screenSize.x / 2 - currentPoint.x, 0f, 1.0f,
					screenSize.y / 2 - currentPoint.y, 0f, 0f, 1.0f };
			floats = tempfloat;

			// Runs a floor-4 reload centred on the point, then, on the same thread, a second
			// floor-4 redraw that keeps the current bitmap and the centring.
			final MapRunnable reload = new MapRunnable(4, true, tempfloat);
			final MapRunnable redraw = new MapRunnable(4, false, tempfloat);
			// Both runs share one worker, so they execute in order and their handler messages are
			// posted in that order; only the first shows the loading dialog, because the second is
			// built with isChangeMap false.
			new Thread(new Runnable() {
				@Override
				public void run() {
					reload.run();
					redraw.run();
				}
			}).start();
		}
	}

	/**
	 * 扫描位置，起始点
	 */
	private void countPosition(List<List<ScanResult>> results) {
		// An empty list means no triple of known access points was found after all retries.
		if (results.size() <= 0) {
			new AlertDialog.Builder(NavigateActivity.this)
					.setTitle("定位失败")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setMessage(
							"对不起，未检测到有效网络，请连接到机场无线网络!")
					.setPositiveButton(
							"确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).create().show();

			// In locate-only mode the start button keeps its chosen text; isLocate is cleared on
			// every outcome so the next scan starts in normal mode.
			if (!isLocate)
				selectPositionButton.setText("选择位置   ");
			isLocate = false;

		} else {
			// start is cleared before the scan is evaluated. In locate-only mode the chosen
			// start is restored before the method returns early.
			Position chosenStart = start;
			start = null;

			// Returns null when the scan cannot be matched to a point, and in locate-only mode
			// that ends in the second failure dialog below.
			Point result = Floor4Location.checkPosition(results);
			if (result != null) {
				// 仅定位时只把地图移动到当前位置
				if (isLocate) {
					start = chosenStart;
					currentPoint = result;
					isLocate = false;

					float[] tempfloat = new float[] { 1.0f, 0f,
							screenSize.x / 2 - currentPoint.x, 0f, 1.0f,
							screenSize.y / 2 - currentPoint.y, 0f, 0f, 1.0f };
					floats = tempfloat;

					// Locate-only mode reloads floor 4 centred on the measured point and returns
					// before start, the buttons or the go button are touched.
					new Thread(new MapRunnable(4, true, tempfloat)).start();

					return;
				} else {
					// A scanned start is always placed on floor 4, with no route nodes of its own.
					start = new Position("起始位置",
							PostionType.LOCTION,
							PositionListDB.floorMap.get("floor4"), result,
							new ArrayList<Position>());
				}
			}
			// 只扫描第四层的位置用于起始点
			if (start != null) {
				// Registers the new start under the key "current" with index 0, so
				// onActivityResult's category resolution, which checks for -1, does not replace
				// it.
				PositionListDB.addCurrentPosition(start);
				startKey = "current";
				startPosition = 0;

				StringBuffer sb = new StringBuffer();
				int spaceCount = 0;
				// Pads the button text by name length: 4 characters get 3 spaces, 3 get 5, 5 get 2
				// and any other length gets none, so a 3-character name ends up 8 characters long.
				if (start.positionName.length() == 4) {
					spaceCount = 3;
				}
				if (start.positionName.length() == 3) {
					spaceCount = 5;
				}
				if (start.positionName.length() == 5) {
					spaceCount = 2;
				}
				sb.append(start.positionName);
				for (int i = 0; i < spaceCount; i++)
					sb.append(" ");
				selectPositionButton.setText(sb.toString());

			} else {

				new AlertDialog.Builder(NavigateActivity.this)
						.setTitle("定位失败")
						.setIcon(android.R.drawable.ic_dialog_info)
						.setMessage(
								"对不起，未检测到有效网络，请连接到机场无线网络!")
						.setPositiveButton(
								"确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();

				if (isLocate) {
					start = chosenStart;
					isLocate = false;
					return;
				}
				selectPositionButton.setText("选择位置   ");
			}

			// 重定位
			if (start != null) {
				// Recentres on the new start without recycling the current bitmap (isChangeMap
				// false), so no loading dialog is shown for this redraw.
				float[] tempfloat = new float[] { 1.0f, 0f,
						screenSize.x / 2 - start.location.x, 0f, 1.0f,
						screenSize.y / 2 - start.location.y, 0f, 0f, 1.0f };
				floats = tempfloat;
				new Thread(new MapRunnable(start.floor.floorNum, false,
						tempfloat)).start();
			}

			// The go button is only enabled here; disabling is not done in this method.
			if (start != null && end != null) {
				goButton.setEnabled(true);
				goButton.setBackgroundResource(R.drawable.go_button);
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (loading.isShowing())
			loading.dismiss();

		if (waitingDialog.isShowing())
			waitingDialog.dismiss();

		if (airPortSelectWindow.isShowing()) {
			airPortSelectWindow.dismiss();
		}

		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results change nothing; every branch below assumes the list screen
		// put "key" and, for category picks, "name" into the intent.
		if (resultCode == Activity.RESULT_OK) {

			if (requestCode == REQUEST_DESTINATION) {
				String key = data.getStringExtra("key");
				// A position of -1 (also the default when the extra is absent) marks a
				// category-only choice; it is resolved after both branches, once the other
				// endpoint is known.
				int position = data.getIntExtra("position", -1);
				System.out.println("received result : " + key + ":" + position);
				endKey = key;
				endPosition = position;
				// Destination padding differs from the start in countPosition: 3-character names
				// get 6 spaces here, 4 get 3 and 5 get 2.
				if (endPosition > -1) {
					end = PositionListDB.getPositionList(key).get(position);
					StringBuffer sb = new StringBuffer();
					int spaceCount = 0;
					if (end.positionName.length() == 4) {
						spaceCount = 3;
					}
					if (end.positionName.length() == 3) {
						spaceCount = 6;
					}
					if (end.positionName.length() == 5) {
						spaceCount = 2;
					}
					sb.append(end.positionName);
					for (int i = 0; i < spaceCount; i++)
						sb.append(" ");

					// Every place in the "tuoyun" category shows the same fixed button text
					// instead of its own name.
					if (key.equals("tuoyun")) {
						selectDestinationButton.setText("超大行李   ");
					} else
						selectDestinationButton.setText(sb.toString());

				} else {
					// For a category pick, end keeps its previous value and only the label
					// changes; the nearest match is computed further down if start is set.
					String tempName = data.getStringExtra("name");
					StringBuffer sb = new StringBuffer();
					int spaceCount = 0;
					if (tempName.length() == 4) {
						spaceCount = 3;
					}
					if (tempName.length() == 3) {
						spaceCount = 6;
					}
					if (tempName.length() == 5) {
						spaceCount = 2;
					}

					sb.append(tempName);
					for (int i = 0; i < spaceCount; i++)
						sb.append(" ");

					selectDestinationButton.setText(sb.toString());
				}
			} else if (requestCode == REQUEST_START) {
				// Clears the main leg so drawPath shows the bare start flag until the route is
				// rebuilt with the go button; the other three legs are left as they are.
				lineToPaint = null;

				String key = data.getStringExtra("key");
				int position = data.getIntExtra("position", -1);
				System.out.println("received result : " + key + ":" + position);
				startKey = key;
				startPosition = position;
				// For any key but "current" the start is taken from the list; "current" starts an
				// asynchronous Wi-Fi fix, and countPosition assigns start later, after this method
				// has returned.
				if (startKey.equals("current") == false) {
					if (startPosition > -1) {
						start = PositionListDB.getPositionList(key).get(
								position);
						StringBuffer sb = new StringBuffer();
						int spaceCount = 0;
						if (start.positionName.length() == 4) {
							spaceCount = 3;
						}
						if (start.positionName.length() == 3) {
							spaceCount = 6;
						}
						if (start.positionName.length() == 5) {
							spaceCount = 2;
						}
						sb.append(start.positionName);
						for (int i = 0; i < spaceCount; i++)
							sb.append(" ");
						if (key.equals("tuoyun")) {
							selectPositionButton.setText("超大行李   ");
						} else
							selectPositionButton.setText(sb.toString());
					} else {
						String tempName = data.getStringExtra("name");

						StringBuffer sb = new StringBuffer();
						int spaceCount = 0;
						if (tempName.length() == 4) {
							spaceCount = 3;
						}
						if (tempName.length() == 3) {
							spaceCount = 6;
						}
						if (tempName.length() == 5) {
							spaceCount = 2;
						}
						sb.append(tempName);
						for (int i = 0; i < spaceCount; i++)
							sb.append(" ");
						selectPositionButton.setText(sb.toString());
					}
				} else {
					// isLocate is false on this path unless a locate was still pending, so a
					// successful scan here replaces start.
					getLocationPoint();
				}
			}

			// 起点或终点只选了类别时，取离另一点最近的同类位置
			if (startPosition == -1 && end != null) {
				// Resolves a category-only endpoint against the other one. "anjianA" always
				// resolves to the first entry of its list; other keys go through
				// findNearestSameFloor. Only one side is resolved per result, the start taking
				// precedence.
				if (startKey.equals("anjianA")) {
					start = PositionListDB.getPositionList("anjianA").get(0);
				} else {
					start = findNearestSameFloor(end, startKey);
				}
			} else if (endPosition == -1 && start != null) {
				if (endKey.equals("anjianA")) {
					end = PositionListDB.getPositionList("anjianA").get(0);
				} else {
					end = findNearestSameFloor(start, endKey);
				}
			}
			if (start != null && end != null) {
				goButton.setEnabled(true);
			}

			// Moves the view to the start and reloads that floor at identity scale, centred with
			// the same translation rule as countCurrentPosition.
			if (start != null) {
				float[] values = new float[9];
				map_image.getImageMatrix().getValues(values);

				float[] tempfloat = new float[] { 1.0f, 0f,
						screenSize.x / 2 - start.location.x, 0f, 1.0f,
						screenSize.y / 2 - start.location.y, 0f, 0f, 1.0f };
				floats = tempfloat;
				if (start.floor.floorNum == currentFloor) {
					new Thread(new MapRunnable(start.floor.floorNum, true,
							tempfloat)).start();
				} else {
					new Thread(new MapRunnable(start.floor.floorNum, true,
							tempfloat)).start();
				}
			}

		}
	}

	/**
	 * 两点间距离的平方
	 */
	private float countDistance(Point p1, Point p2) {
		// Squared Euclidean distance; it is only used for comparisons, so the square root is
		// skipped. For (0,0) and (3,4) it returns 25.
		return (p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y);
	}

	/**
	 * 查找与给定位置最近的同类位置
	 */
	private Position findNearestSameFloor(Position position, String key) {
		Position tempP;
		// Candidates are places under key on the same floor and area as position; for "anjianA"
		// the whole list for that key is used instead.
		List<Position> list = PositionListDB.getPositionListByFloorAndArea(key,
				position.floor, position.area);
		Position tempPosition = position;
		// When list ends up empty the method returns null, and with a single candidate that
		// candidate is returned without scoring.
		if (key.equals("anjianA")) {
			list = PositionListDB.getPositionList(key);
		}
		// 移动到路由点的目标点位置
		if (position.routeNodeList.size() > 0) {
			tempP = null;
			// 如果有共同的路由点，确定哪个位置较近
			for (Position rNode : position.routeNodeList) {
				// Route nodes are tried in list order; the first node shared by any candidate
				// decides, and among candidates sharing it the one with the smallest squared
				// distance to position wins.
				for (Position p : list) {
					if (p.routeNodeList.contains(rNode)) {
						if (tempP == null) {
							tempP = p;
						} else {
							// 检查当前点与目标点的距离是不是比tempP与目标点的距离更短
							if (countDistance(position.location,
									p.location) < countDistance(
									position.location, tempP.location)) {
								tempP = p;
							}
						}
					}
				}
				if (tempP != null) {
					return tempP;
				}
			}
			// 没有找到时以最后一个路由点为参照
			tempPosition = position.routeNodeList.get(position.routeNodeList.size() - 1);
		}

		// 确定参照位置所属主路线
		MainLine ml;
		// The reference is position itself or, when it has route nodes but none is shared, its
		// last route node; the candidate scoring below is measured along the reference's main
		// line.
		ml = tempPosition.toMainLine();

		// pp holds the best candidate so far, seeded with the first entry. Each later candidate is
		// scored against it and replaces it only when strictly shorter, so earlier entries win
		// ties.
		Position pp = null;
		int tempD = 0;
		int tempD1 = 0;
		for (Position p : list) {
			if (pp == null) {
				pp = p;
				continue;
			}
			// 主路线方向为水平方向
			if (ml.start.y == ml.end.y) {
				// Score = distance along the line between reference and candidate + candidate's
				// distance to the line + position's distance to the line. The last term is the
				// same for pp and p, so it does not change which one wins.
				tempD = Math.abs(tempPosition.location.x - pp.location.x)
						+ ml.distanceToPosition(pp.location)
						+ ml.distanceToPosition(position.location);
				tempD1 = Math.abs(tempPosition.location.x - p.location.x)
						+ ml.distanceToPosition(p.location)
						+ ml.distanceToPosition(position.location);
			} else if (ml.start.x == ml.end.x) {
				// 主路线方向为垂直方向
				tempD = Math.abs(tempPosition.location.y - pp.location.y)
						+ ml.distanceToPosition(pp.location)
						+ ml.distanceToPosition(position.location);
				tempD1 = Math.abs(tempPosition.location.y - p.location.y)
						+ ml.distanceToPosition(p.location)
						+ ml.distanceToPosition(position.location);
			}

			Log.w("findNearestSameFloor", "distance count tempD: " + tempD);
			Log.w("findNearestSameFloor", "distance count tempD1: " + tempD1);

			// 路程更短则替换
			if (tempD > tempD1) {
				// Example on a horizontal line with the reference at x 100: pp at x 400 and 20 off
				// the line scores 320 + c, p at x 250 and 40 off scores 190 + c, so p replaces pp.
				Log.w("findNearestSameFloor", "set pp");
				pp = p;
			}
		}

		return pp;
	}

	@Override
	public final void onClick(View paramView) {
		// Opens the airport picker anchored below the title view.
		airPortSelectWindow.showAsDropDown(titleView);
	}

	private void distoryBitmap() {
		// mapBitmap is always a copy, so recycling it leaves the cached maps[] entries usable.
		if (mapBitmap != null && !mapBitmap.isRecycled()) {
			System.out.println("------------ bitmap distoryed");
			mapBitmap.recycle();
		}

		System.gc();
	}

	/**
	 * Receives the floor being rendered. With no route built yet only the start flag is drawn, and
	 * only on the start's floor.
	 */
	public void drawPath(Canvas canvas, int currentFloor) {
		if (start != null) {
			// Checks only lineToPaint and lineToPaint2; a route held only in lineToPaint4 still
			// suppresses nothing here, so the start flag may be drawn as well.
			if (lineToPaint == null && lineToPaint2 == null) {
				if (currentFloor == start.floor.floorNum) {
					addFlag("start", null, start.location.x - 28,
							start.location.y - 55, canvas, currentFloor);
				}
			}
		}

		if (start != null && end != null) {
			DefaultLine paintLine = lineToPaint;
			// Floor 4 prefers the floor-4 leg and floor 2 the floor-2 leg; otherwise the main leg
			// is used. Each leg is still drawn only when its own floor field matches currentFloor,
			// and floor 1 never gets a route.
			if (currentFloor == 4 && lineToPaint2 != null) {
				paintLine = lineToPaint2;
			}
			if (currentFloor == 2 && lineToPaint4 != null) {
				paintLine = lineToPaint4;
			}

			if (paintLine != null) {
				if (currentFloor == 3 || currentFloor == 4 || currentFloor == 2) {
					paintLine(paintLine, currentFloor);
					// The cross-area trip on floor 3 has two floor-3 legs, lineToPaint and
					// lineToPaint3, and both are drawn there.
					if (lineToPaint3 != null && currentFloor == 3) {
						paintLine(lineToPaint3, currentFloor);
					}
				}
			}

		}
	}

	/**
	 * Draws one leg as a 10-pixel round-capped polyline in the lineColor resource: from the leg's
	 * start through each path point to its end, then a flag at each end.
	 */
	private void paintLine(DefaultLine paintLine, int currentFloor) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(10);
		paint.setAntiAlias(true);
		paint.setColor(getResources().getColor(R.color.lineColor));

		if (paintLine.floor == currentFloor) {
			// The stored path holds only the intermediate points, which is why the leg's own start
			// and end locations are added at both ends of the polyline.
			Point tempP = paintLine.start.location;
			for (Point p : paintLine.path) {
				canvas.drawLine(tempP.x, tempP.y, p.x, p.y, paint);
				tempP = p;
			}

			canvas.drawLine(tempP.x, tempP.y, paintLine.end.location.x,
					paintLine.end.location.y, paint);

			// The offsets -28 and -55 place the flag bitmap up and to the left of the point, the
			// same offsets drawPath uses for the lone start flag.
			addFlag("start", paintLine, paintLine.start.location.x - 28,
					paintLine.start.location.y - 55, canvas, currentFloor);
			addFlag("end", paintLine, paintLine.end.location.x - 28,
					paintLine.end.location.y - 55, canvas, currentFloor);
		}
	}

	/**
	 * type must be "start" or "end". The text comes from the leg's endpoint when paintLine is
	 * given, otherwise from the activity's start or end.
	 */
	public void addFlag(String type, DefaultLine paintLine, float x, float y,
			Canvas canvas, int currentFloor) {
		Bitmap localBitmap1 = null;
		String drawText = null;
		if ("start".equals(type)) {
			localBitmap1 = bitMap_start;
			if (paintLine != null) {
				drawText = paintLine.start.positionName;
			} else {
				drawText = start.positionName;
			}

		}
		if ("end".equals(type)) {
			localBitmap1 = bitMap_end;
			if (paintLine != null) {
				drawText = paintLine.end.positionName;
			} else {
				drawText = end.positionName;
			}
		}
		// 名称以超大行李开头时只显示超大行李
		if (drawText.startsWith("超大行李")) {
			// Any name beginning with this fixed prefix is shortened to the prefix alone.
			drawText = "超大行李";
		}
		if (localBitmap1 != null) {
			canvas.drawBitmap(localBitmap1, x, y, null);
			// The title background sits 30 pixels above the flag, and the text baseline is 5
			// pixels above the flag's top.
			canvas.drawBitmap(titleBack, x, y - 30, null);
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(15);
			paint.setAntiAlias(true);
			// Horizontal text inset by length: 3 characters get 10, 4 or fewer than 3 get 5, more
			// than 4 get 0.
			int xMarign = 5;
			if (drawText.length() == 3) {
				xMarign = 10;
			} else if (drawText.length() > 4) {
				xMarign = 0;
			}
			canvas.drawText(drawText, x + xMarign, y - 5, paint);

		}
	}

	/**
	 * Scales any bitmap to 80 by 80 with filtering; a 40x20 input gets factors 2.0 and 4.0.
	 */
	public Bitmap reviseBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		float scaleWidth = 80 / ((float) width);
		float scaleHeight = 80 / ((float) height);
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);

		return resizeBmp;

	}

	/**
	 * Builds the intermediate points of a floor-2 leg into lineToPaint. It tries a link between
	 * the two route lists first, then a shared route node, and finally a route over a main line.
	 */
	public void createFloor2Path(Position start, Position end,
			DefaultLine lineToPaint) {
		int sameCount = 0;
		int indexStart = -1;
		int indexEnd = -1;

		Position tempStart;
		Position tempEnd;

		// 起点与目标点的路由点相连
		if (start.routeNodeList.size() > 0 && end.routeNodeList.size() > 0) {
			// A link means a start route node whose own route list contains an end route node. The
			// inner break only ends the j loop, so a later i with a link overrides an earlier one:
			// indexStart is the last linked start node and indexEnd its first linked end node.
			for (int i = 0; i < start.routeNodeList.size(); i++) {
				for (int j = 0; j < end.routeNodeList.size(); j++) {
					if (start.routeNodeList.get(i).routeNodeList
							.contains(end.routeNodeList.get(j))) {
						indexStart = i;
						indexEnd = j;
						break;
					}
				}
			}

			if (indexStart > -1 && indexEnd > -1) {
				// When start and end share an x or a y, the linked nodes themselves and end node 0
				// are left out of the path; otherwise start nodes 0..indexStart and end nodes
				// indexEnd down to 0 are all added.
				if (start.location.x == end.location.x
						|| start.location.y == end.location.y) {
					for (int i = 0; i < indexStart; i++) {
						lineToPaint.addPoint(start.routeNodeList.get(i).location);
					}

					for (int j = indexEnd; j > 0; j--) {
						lineToPaint.addPoint(end.routeNodeList.get(j).location);
					}
				} else {
					// 如果起点与目标点不在同一坐标轴上
					int i;
					for (i = 0; i < indexStart + 1; i++) {
						lineToPaint.addPoint(start.routeNodeList.get(i).location);
					}
					for (int j = indexEnd; j >= 0; j--) {
						lineToPaint.addPoint(end.routeNodeList.get(j).location);
					}
				}
				return;
			}

			// Reached only when no link was found, so both indexes are still -1 here. Shared nodes
			// are matched by reference, and the smallest i and smallest j are kept independently.
			for (int i = 0; i < start.routeNodeList.size(); i++) {
				for (int j = 0; j < end.routeNodeList.size(); j++) {
					if (start.routeNodeList.get(i) == end.routeNodeList.get(j)) {
						sameCount++;
						if (indexStart != -1) {
							if (i < indexStart) {
								indexStart = i;
							}
						} else {
							indexStart = i;
						}

						if (indexEnd != -1) {
							if (j < indexEnd) {
								indexEnd = j;

							}
						} else {
							indexEnd = j;
						}

					}
				}
			}
		}

		if (indexStart > -1 && indexEnd > -1) {
			int i;
			// With several shared nodes, or a start below the fixed y threshold 2830, the shared
			// node is skipped; otherwise end nodes from indexEnd down to 0 are added, which
			// includes the shared node once.
			if (sameCount > 1 || start.location.y > 2830) {
				for (i = 0; i < indexStart; i++) {
					lineToPaint.addPoint(start.routeNodeList.get(i).location);
				}

				for (int j = indexEnd - 1; j >= 0; j--) {
					lineToPaint.addPoint(end.routeNodeList.get(j).location);
				}
			} else {
				for (i = 0; i < indexStart; i++) {
					lineToPaint.addPoint(start.routeNodeList.get(i).location);
				}

				for (int j = indexEnd; j >= 0; j--) {
					lineToPaint.addPoint(end.routeNodeList.get(j).location);
				}
			}

		} else {

			// No shared route nodes: start nodes are added in order, leaving tempStart at the last
			// one, while tempEnd becomes the end's last route node without adding points yet; the
			// end nodes are appended in reverse after the main-line part.
			tempStart = start;
			tempEnd = end;
			// 起点与目标点没有共同的路由点
			if (start.routeNodeList.size() > 0) {
				for (Position p : start.routeNodeList) {
					tempStart = p;
					lineToPaint.addPoint(tempStart.location);
				}
			}
			MainLine ml1 = tempStart.toMainLine();

			if (end.routeNodeList.size() > 0) {
				for (Position p : end.routeNodeList) {
					tempEnd = p;
				}
			}
			MainLine mln = tempEnd.toMainLine();
			System.out.println("--------------------- ml1 : " + ml1);
			System.out.println("--------------------- mln : " + mln);
			// 所处主路线一样
			if (ml1 == mln) {
				// On a single main line the path runs from the projection of the last start anchor
				// to the projection of the last end anchor.
				lineToPaint.addPoint(ml1.getMainLinePoint(tempStart.location));
				lineToPaint.addPoint(ml1.getMainLinePoint(tempEnd.location));
			} else {
				// dis1 sums both endpoints' distances to the end anchor's line and dis2 to the
				// start anchor's line; when dis1 is smaller the start anchor's line is used,
				// otherwise the end anchor's line.
				int dis1 = mln.distanceToPosition(start.location)
						+ mln.distanceToPosition(end.location);
				int dis2 = ml1.distanceToPosition(start.location)
						+ ml1.distanceToPosition(end.location);
				if (dis1 < dis2) {
					lineToPaint.addPoint(ml1.getMainLinePoint(tempStart.location));
					lineToPaint.addPoint(ml1.getMainLinePoint(tempEnd.location));
				} else {
					lineToPaint.addPoint(mln.getMainLinePoint(tempStart.location));
					lineToPaint.addPoint(mln.getMainLinePoint(tempEnd.location));
				}
			}

			// End route nodes go in from last to first, so the path reaches the main line first
			// and walks toward the end.
			if (end.routeNodeList.size() > 0) {
				for (int i = end.routeNodeList.size() - 1; i >= 0; i--) {
					lineToPaint.addPoint(end.routeNodeList.get(i).location);
				}

			}

		}

	}

	// 目标点与起始点在同一楼层中
	public void createPath(Position start, Position end, DefaultLine lineToPaint) {

		// Same-floor route used on floor 4 and for the floor-4 legs of cross-floor trips. Unlike
		// the floor-2 and floor-3 builders it only looks at the first route node of each endpoint.
		Position tempStart = start;
		Position tempEnd = end;

		if (start.routeNodeList.size() > 0) {
			tempStart = start.routeNodeList.get(0);
			lineToPaint.addPoint(tempStart.location);
		}

		if (end.routeNodeList.size() > 0) {
			tempEnd = end.routeNodeList.get(0);
		}

		// Each anchor's main line comes from Position.toMainLine; when they are the same object,
		// both anchors are projected onto it.
		MainLine mlStart = tempStart.toMainLine();
		MainLine mlEnd = tempEnd.toMainLine();
		System.out.println("================ mlEnd : " + mlEnd);
		// When the floors differ, no main-line points are added, only the two first route nodes.
		if (start.floor.floorNum == end.floor.floorNum) {
			if (mlStart == mlEnd) {
				lineToPaint.addPoint(mlStart.getMainLinePoint(tempStart.location));
				lineToPaint.addPoint(mlStart.getMainLinePoint(tempEnd.location));
			} else {
				// distance1 is the end anchor's distance to the start anchor's line and distance2
				// the start anchor's distance to the end anchor's line, both checked against the
				// fixed limit 10000.
				int distance1 = mlStart.distanceToPosition(tempEnd.location);
				int distance2 = mlEnd.distanceToPosition(tempStart.location);
				// If the end anchor is closer to its own line than the start anchor is to its own,
				// the end anchor's line is preferred, provided the start anchor is within the
				// limit of it; the other branch prefers the start anchor's line in the mirrored
				// way.
				if (mlEnd.distanceToPosition(tempEnd.location) < mlStart
						.distanceToPosition(tempStart.location)) {
					// 优先选用距离不远的路线
					if (distance2 < 10000) {
						lineToPaint.addPoint(mlEnd
								.getMainLinePoint(tempStart.location));
						lineToPaint.addPoint(mlEnd
								.getMainLinePoint(tempEnd.location));
					} else {
						lineToPaint.addPoint(mlStart
								.getMainLinePoint(tempStart.location));
						lineToPaint.addPoint(mlStart
								.getMainLinePoint(tempEnd.location));
					}
				} else {
					if (distance1 < 10000) {
						lineToPaint.addPoint(mlStart
								.getMainLinePoint(tempStart.location));
						lineToPaint.addPoint(mlStart
								.getMainLinePoint(tempEnd.location));
					} else {
						lineToPaint.addPoint(mlEnd
								.getMainLinePoint(tempStart.location));
						lineToPaint.addPoint(mlEnd
								.getMainLinePoint(tempEnd.location));
					}

				}
			}
		}

		// The end's first route node is added last, so the polyline goes main line, then that
		// node, then the end location drawn by paintLine.
		if (end.routeNodeList.size() > 0) {
			tempEnd = end.routeNodeList.get(0);
			lineToPaint.addPoint(tempEnd.location);
		}

	}

	// 目标点与起始点在三楼
	public void createFloor3Path(Position start, Position end,
			DefaultLine lineToPaint) {
		// Floor-3 builder: shared route nodes are matched by reference, keeping the lowest index
		// on each side and counting matches, as in the second pass of createFloor2Path.
		Position tempStart;
		Position tempEnd;

		int sameCount = 0;
		int indexStart = -1;
		int indexEnd = -1;

		if (start.routeNodeList.size() > 0 && end.routeNodeList.size() > 0) {
			// 查找起点与目标点共同的路由点
			for (int i = 0; i < start.routeNodeList.size(); i++) {
				for (int j = 0; j < end.routeNodeList.size(); j++) {
					if (start.routeNodeList.get(i) == end.routeNodeList.get(j)) {
						sameCount++;
						if (indexStart != -1) {
							if (i < indexStart) {
								indexStart = i;
							}
						} else {
							indexStart = i;
						}

						if (indexEnd != -1) {
							if (j < indexEnd) {
								indexEnd = j;
							}
						} else {
							indexEnd = j;
						}

					}
				}
			}
		}

		// Example: start nodes [A, B, C] and end nodes [D, B] share B at 1 and 1, so the path is A
		// then D; the shared node itself is never added here, whatever sameCount is.
		if (indexStart > -1 && indexEnd > -1) {
			int i;
			for (i = 0; i < indexStart; i++) {
				lineToPaint.addPoint(start.routeNodeList.get(i).location);
			}

			for (int j = indexEnd - 1; j >= 0; j--) {
				lineToPaint.addPoint(end.routeNodeList.get(j).location);
			}

		} else {

			// Without a shared node this follows the floor-2 fallback: all start nodes, a
			// main-line segment, then end nodes in reverse.
			tempStart = start;
			tempEnd = end;
			// 起点与目标点没有共同的路由点
			if (start.routeNodeList.size() > 0) {
				for (Position p : start.routeNodeList) {
					tempStart = p;
					lineToPaint.addPoint(tempStart.location);
				}
			}
			MainLine ml1 = tempStart.toMainLine();

			if (end.routeNodeList.size() > 0) {
				for (Position p : end.routeNodeList) {
					tempEnd = p;
				}
			}
			MainLine mln = tempEnd.toMainLine();
			System.out.println("---------------- mln : " + mln);
			if (ml1 == mln) {
				lineToPaint.addPoint(ml1.getMainLinePoint(tempStart.location));
				lineToPaint.addPoint(ml1.getMainLinePoint(tempEnd.location));
			} else {
				// If the end anchor's line is farther from the start than the start anchor's line
				// is from the end, the start anchor's line is used; otherwise the end anchor's
				// line.
				if (mln.distanceToPosition(start.location) > ml1
						.distanceToPosition(end.location)) {
					lineToPaint.addPoint(ml1.getMainLinePoint(tempStart.location));
					lineToPaint.addPoint(ml1.getMainLinePoint(tempEnd.location));
				} else {
					lineToPaint.addPoint(mln.getMainLinePoint(tempStart.location));
					lineToPaint.addPoint(mln.getMainLinePoint(tempEnd.location));
				}
			}

			if (end.routeNodeList.size() > 0) {
				for (int i = end.routeNodeList.size() - 1; i >= 0; i--) {
					lineToPaint.addPoint(end.routeNodeList.get(i).location);
				}
			}

		}
	}

	// 目标点与起始点在三楼的两个区，经四楼绕行
	public void createFloor3CrossAreaPath(Position start, Position end) {
		// Builds a floor-3 trip between the two areas by going through floor 4: lineToPaint from
		// start to its area exit, lineToPaint2 across floor 4, lineToPaint3 from the other area's
		// entry to end. The caller sets lineToPaint.floor afterwards.
		Position pointFloor4;
		Position pointFloor3;
		// Area 0 gets the extra route node route_20_26 on its floor-3 leg; whichever area end is
		// in gets the plain entry, so the extra node appears on the area-0 side in both
		// directions.
		if (start.area.areaNum == 0) {
			pointFloor4 = new Position("去四层", PostionType.ROUTE,
					start.floor, start.area,
					start.area.areaEntryThisFloor, PositionListDB.route_20_26,
					true);
		} else {
			pointFloor4 = new Position("去四层", PostionType.ROUTE,
					start.floor, start.area, start.area.areaEntryThisFloor);
		}
		lineToPaint = new DefaultLine(start, pointFloor4, start.area);
		createFloor3Path(start, pointFloor4, lineToPaint);

		if (start.area.areaNum == 0) {
			pointFloor3 = new Position("从四层来", PostionType.ROUTE,
					end.floor, end.area, end.area.areaEntryThisFloor);

		} else {
			pointFloor3 = new Position("从四层来", PostionType.ROUTE,
					end.floor, end.area, end.area.areaEntryThisFloor,
					PositionListDB.route_20_26, true);

		}
		lineToPaint3 = new DefaultLine(pointFloor3, end, end.area);
		createFloor3Path(pointFloor3, end, lineToPaint3);
		lineToPaint3.floor = 3;

		// The floor-4 leg lies on the floor named by the start area's areaEntryFloor, with two
		// fixed route points; area 0 pairs the exit with the first point and the entry with the
		// second, and area 1 swaps them.
		Floor flo = PositionListDB.getFloor("floor" + start.area.areaEntryFloor);
		Position routePosition = new Position("", PostionType.ROUTE, flo,
				null, new Point(510, 650));
		Position routePosition2 = new Position("", PostionType.ROUTE, flo,
				null, new Point(510, 855));

		Position floor4Point1;
		Position floor4Point2;
		if (start.area.areaNum == 0) {
			floor4Point1 = new Position("从三层来", PostionType.ROUTE,
					flo, null, start.area.entryOtherFloor, routePosition,
					true);

			floor4Point2 = new Position("去三层", PostionType.ROUTE, flo,
					null, end.area.entryOtherFloor, routePosition2,
					true);
		} else {
			floor4Point1 = new Position("从三层来", PostionType.ROUTE,
					flo, null, start.area.entryOtherFloor, routePosition2,
					true);
			floor4Point2 = new Position("去三层", PostionType.ROUTE, flo,
					null, end.area.entryOtherFloor, routePosition,
					true);
		}

		lineToPaint2 = new DefaultLine(floor4Point1, floor4Point2, null);
		lineToPaint2.floor = 4;
		createPath(floor4Point1, floor4Point2, lineToPaint2);

	}

	// 目标点与起始点在不同楼层
	public void createCrossFloorPath(Position start, Position end) {
		// Builds every leg of a trip whose endpoints are on different floors, using pairs of
		// marker positions at the connection points. Floor 1, a null area where one is required,
		// or any other pairing leaves all legs null, so only the start flag shows.
		Position tempEnd = null;
		Position tempStart = null;

		// 从2楼发往其他楼
		if (start.floor.floorNum == 2) {

			// From floor 2 to area 0 of floor 3 there are two legs; to area 1 there are three,
			// with a middle leg on floor 4 between fixed connection points.
			if (end.floor.floorNum == 3) {
				if (end.area != null) {
					if (end.area.areaNum == 0) {
						tempEnd = new Position("去" + end.floor.floorNum + "层",
								PostionType.ROUTE, start.floor, start.area,
								end.area.areaEntryThisFloor);
						tempStart = new Position("从" + start.floor.floorNum
								+ "层来", PostionType.ROUTE, end.floor,
								end.area, end.area.areaEntryThisFloor,
								PositionListDB.route_20_26, true);

						lineToPaint4 = new DefaultLine(start, tempEnd,
								start.area);
						createFloor2Path(start, tempEnd, lineToPaint4);
						lineToPaint4.floor = 2;

						lineToPaint = new DefaultLine(tempStart, end, end.area);
						createFloor3Path(tempStart, end, lineToPaint);
						lineToPaint.floor = 3;
					} else if (end.area.areaNum == 1) {
						tempEnd = new Position("去" + end.area.areaEntryFloor
								+ "层", PostionType.ROUTE, start.floor,
								start.area, new Point(1170, 2470));
						Position routePosition = new Position("",
								PostionType.ROUTE,
								PositionListDB.floorMap.get("floor4"), null,
								new Point(510, 650));

						tempStart = new Position("从" + start.floor.floorNum
								+ "层来", PostionType.ROUTE,
								PositionListDB.floorMap.get("floor4"),
								new Point(565,490), routePosition);

                        Position routePosition2 = new Position("",
                                PostionType.ROUTE,
                                PositionListDB.floorMap.get("floor4"), null,
                                new Point(510, 855));
                        Position tempEnd1 = new Position("去" + end.floor.floorNum
                                + "层", PostionType.ROUTE,
                                PositionListDB.floorMap.get("floor4"), end.area.entryOtherFloor,
                                        routePosition2);

						Position tempStart1 = new Position("从"
								+ end.area.areaEntryFloor + "层来",
								PostionType.ROUTE, end.floor, end.area,
								end.area.areaEntryThisFloor);
						lineToPaint4 = new DefaultLine(start, tempEnd,
								start.area);
						createFloor2Path(start, tempEnd, lineToPaint4);
						lineToPaint4.floor = 2;

						// Floor-4 middle leg: its start uses a fixed connection point and its end
						// is the target area's entryOtherFloor, each with one fixed route point.
						lineToPaint2 = new DefaultLine(tempStart, tempEnd1, null);
						createPath(tempStart, tempEnd1, lineToPaint2);
						lineToPaint2.floor = 4;

						lineToPaint = new DefaultLine(tempStart1, end, end.area);
						createFloor3Path(tempStart1, end, lineToPaint);
						lineToPaint.floor = 3;
					}
				}
			} else if (end.floor.floorNum == 4) {
				// Floor 2 to floor 4 goes through fixed connection points on both floors; the
				// floor-2 leg goes into lineToPaint4 and the floor-4 leg into lineToPaint2,
				// leaving lineToPaint null.
				Position routePosition2 = new Position("", PostionType.ROUTE,
						PositionListDB.floorMap.get("floor4"), null,
						new Point(510, 650));

				tempStart = new Position("从" + start.floor.floorNum + "层来",
						PostionType.ROUTE, end.floor, new Point(560, 485),
						routePosition2);

				tempEnd = new Position("去" + end.floor.floorNum + "层",
						PostionType.ROUTE, start.floor, null,
						new Point(1170, 2580));

				lineToPaint4 = new DefaultLine(start, tempEnd, null);
				createFloor2Path(start, tempEnd, lineToPaint4);
				lineToPaint4.floor = 2;

				lineToPaint2 = new DefaultLine(tempStart, end, null);
				createPath(tempStart, end, lineToPaint2);
				lineToPaint2.floor = 4;

			}

		} else if (start.floor.floorNum == 3) {
			// 从3楼发往其他楼
			if (end.floor.floorNum == 4) {

				// From floor 3 the start area decides the exit: area 0 uses route_20_26 and a
				// fixed floor-4 route point; area 1 has neither. With a null area, tempEnd stays
				// null and no leg is built.
				if (start.area != null) {
					if (start.area.areaNum == 0) {
						tempEnd = new Position("去" + end.floor.floorNum + "层",
								PostionType.ROUTE, start.floor, start.area,
								start.area.areaEntryThisFloor,
								PositionListDB.route_20_26, true);

						Position routePosition = new Position("",
								PostionType.ROUTE, end.floor, null, new Point(
								510, 650));

						tempStart = new Position("从" + start.floor.floorNum
								+ "层来", PostionType.ROUTE, end.floor,
								start.area.entryOtherFloor, routePosition);

					} else if (start.area.areaNum == 1) {
						tempEnd = new Position("去" + end.floor.floorNum + "层",
								PostionType.ROUTE, start.floor, start.area,
								start.area.areaEntryThisFloor);

						tempStart = new Position("从" + start.floor.floorNum
								+ "层来", PostionType.ROUTE, end.floor, null,
								start.area.entryOtherFloor);
					}
				}

				if (tempEnd != null) {
					lineToPaint = new DefaultLine(start, tempEnd, start.area);
					createFloor3Path(start, tempEnd, lineToPaint);
					lineToPaint.floor = 3;

					lineToPaint2 = new DefaultLine(tempStart, end, null);
					createPath(tempStart, end, lineToPaint2);
					lineToPaint2.floor = 4;
				}
			} else if (end.floor.floorNum == 2 && start.area != null) {
				// Floor 3 to floor 2: area 0 goes straight down with two legs; area 1 goes up to
				// floor 4 and down again, filling three legs.
				if (start.area.areaNum == 0) {
					tempEnd = new Position("去" + start.floor.floorNum + "层",
							PostionType.ROUTE, start.floor, start.area,
							start.area.areaEntryThisFloor,
							PositionListDB.route_20_26, true);

					tempStart = new Position("从" + start.floor.floorNum + "层来",
							PostionType.ROUTE, end.floor,
							start.area.areaEntryThisFloor);

					lineToPaint = new DefaultLine(start, tempEnd, start.area);
					createFloor3Path(start, tempEnd, lineToPaint);
					lineToPaint.floor = 3;

					lineToPaint4 = new DefaultLine(tempStart, end, null);
					createFloor2Path(tempStart, end, lineToPaint4);
					lineToPaint4.floor = 2;

				} else if (start.area.areaNum == 1) {
					tempEnd = new Position("去" + start.area.areaEntryFloor
							+ "层", PostionType.ROUTE, start.floor, start.area,
							start.area.areaEntryThisFloor);

					Position routePosition2 = new Position("",
							PostionType.ROUTE,
							PositionListDB.floorMap.get("floor4"), null,
							new Point(510, 855));

					tempStart = new Position("从" + start.floor.floorNum + "层来",
							PostionType.ROUTE,
							PositionListDB.floorMap.get("floor4"),
							start.area.entryOtherFloor, routePosition2);

					Position routePosition = new Position("",
							PostionType.ROUTE,
							PositionListDB.floorMap.get("floor4"), null,
							new Point(510, 650));
					Position tempEnd1 = new Position("去" + end.floor.floorNum
							+ "层", PostionType.ROUTE,
							PositionListDB.floorMap.get("floor4"), new Point(
									565, 490), routePosition);

					Position tempStart1 = new Position("从"
							+ start.area.areaEntryFloor + "层来",
							PostionType.ROUTE, end.floor, end.area,
							start.area.areaEntryThisFloor);

					lineToPaint4 = new DefaultLine(tempStart1, end, end.area);
					createFloor2Path(tempStart1, end, lineToPaint4);
					lineToPaint4.floor = 2;

					lineToPaint2 = new DefaultLine(tempStart, tempEnd1, null);
					createPath(tempStart, tempEnd1, lineToPaint2);
					lineToPaint2.floor = 4;

					lineToPaint = new DefaultLine(start, tempEnd, start.area);
					createFloor3Path(start, tempEnd, lineToPaint);
					lineToPaint.floor = 3;

				}
			}
		} else if (start.floor.floorNum == 4) {
			// From floor 4 to floor 3 the end area picks the connection markers; the floor-3 leg
			// goes into lineToPaint and the floor-4 leg into lineToPaint2.
			if (end.floor.floorNum == 3) {
				if (end.area != null) {
					if (end.area.areaNum == 0) {
						tempStart = new Position("从" + start.floor.floorNum
								+ "层来", PostionType.ROUTE, end.floor, end.area,
								end.area.areaEntryThisFloor,
								PositionListDB.route_20_26, true);
					} else {
						tempStart = new Position("从" + start.floor.floorNum
								+ "层来", PostionType.ROUTE, end.floor, end.area,
								end.area.areaEntryThisFloor);
					}
					Position routePosition = new Position("", PostionType.ROUTE, start.floor,
							null, new Point(510, 650));
					if (end.area.areaNum == 0) {
						tempEnd = new Position("去" + end.floor.floorNum + "层",
								PostionType.ROUTE, start.floor,
								end.area.entryOtherFloor, routePosition);
					} else {
						tempEnd = new Position("去" + end.floor.floorNum + "层",
								PostionType.ROUTE, start.floor,
								end.area.entryOtherFloor);
					}
				}

				if (tempStart != null) {
					lineToPaint = new DefaultLine(tempStart, end, end.area);
					createFloor3Path(tempStart, end, lineToPaint);
					lineToPaint.floor = 3;

					lineToPaint2 = new DefaultLine(start, tempEnd, null);
					createPath(start, tempEnd, lineToPaint2);
					lineToPaint2.floor = 4;
				}

			} else if (end.floor.floorNum == 2) {
				// Floor 4 to floor 2 puts the floor-2 leg in lineToPaint, not lineToPaint4, which
				// drawPath still draws on floor 2 because lineToPaint4 is null.
				tempStart = new Position("从" + start.floor.floorNum + "层来",
						PostionType.ROUTE, end.floor, null, new Point(1170,
						2580));

				Position routePosition = new Position("",
						PostionType.ROUTE, end.floor, null, new Point(
						510, 650));
				tempEnd = new Position("去" + end.floor.floorNum + "层",
						PostionType.ROUTE, start.floor, new Point(560, 485),
						routePosition);
				lineToPaint = new DefaultLine(tempStart, end, end.area);
				createFloor2Path(tempStart, end, lineToPaint);
				lineToPaint.floor = 2;

				lineToPaint2 = new DefaultLine(start, tempEnd, null);
				createPath(start, tempEnd, lineToPaint2);
				lineToPaint2.floor = 4;
			}
		}
	}

	/**
	 * Handles the four action buttons. Picking a start or locating sets ApStateThread.isStop
	 * first; the go button builds the route, frames it, redraws and restarts the ApStateThread
	 * runnable.
	 */
	final class ActionButtonListener implements View.OnClickListener {
		@Override
		public final void onClick(View paramView) {
			// Clicks are dropped while a render is pending, so a second route or floor change
			// cannot start until MapHandler clears the flag.
			if (oprating) return;
			if (paramView.getId() == R.id.myPosition) {
				ApStateThread.isStop = true;
				Intent it = new Intent(NavigateActivity.this,
						SearListActivity.class);
				it.putExtra("flag", "start");
				startActivityForResult(it, REQUEST_START);
			} else if (paramView.getId() == R.id.selectDestination) {
				Intent it = new Intent(NavigateActivity.this,
						SearListActivity.class);
				it.putExtra("flag", "end");
				startActivityForResult(it, REQUEST_DESTINATION);
			} else if (paramView.getId() == R.id.locateButton) {
				ApStateThread.isStop = true;
				isLocate = true;
				getLocationPoint();
			} else if (paramView.getId() == R.id.goButton) {
				if (start != null && end != null) {
					// All four legs are cleared before rebuilding, so slots from an earlier route
					// never mix with the new one.
					lineToPaint = null;
					lineToPaint2 = null;
					lineToPaint3 = null;
					lineToPaint4 = null;
					// Same floor: floor 4 uses createPath, floor 3 uses createFloor3Path or,
					// across areas, createFloor3CrossAreaPath, and floor 2 uses createFloor2Path.
					// Floor 1, or floor 3 with a null area, builds nothing.
					if (start.floor.floorNum == end.floor.floorNum) {
						if (start.floor.floorNum == 4) {
							lineToPaint = new DefaultLine(start, end, null);
							createPath(start, end, lineToPaint);
							lineToPaint.floor = 4;
						} else if (start.floor.floorNum == 3) {
							if (start.area != null && end.area != null) {
								if (start.area.areaNum == end.area.areaNum) {
									// 位于三楼同一区域
									lineToPaint = new DefaultLine(start, end,
											start.area);
									createFloor3Path(start, end, lineToPaint);
								} else {
									// 位于三楼跨区域
									createFloor3CrossAreaPath(start, end);
								}
								// Set after either floor-3 branch; for the cross-area case this
								// marks lineToPaint, which createFloor3CrossAreaPath created but
								// gave no floor.
								lineToPaint.floor = 3;
							}
						} else if (start.floor.floorNum == 2) {
							lineToPaint = new DefaultLine(start, end, null);
							createFloor2Path(start, end, lineToPaint);
							lineToPaint.floor = 2;
						}

					} else {
						createCrossFloorPath(start, end);
					}

					// 移动到路径中心
					Point center = new Point();
					int distancex = 0;
					int distancey = 0;
					// The framing uses the straight span between start and end on one floor, and
					// otherwise the first leg that lies on the start floor, checked in the order
					// lineToPaint, lineToPaint2, lineToPaint4. With none, the centre and spans
					// stay 0.
					if (start.floor.floorNum == end.floor.floorNum) {
						center.x = (start.location.x + end.location.x) / 2;
						center.y = (start.location.y + end.location.y) / 2;
						distancex = Math.abs(start.location.x - end.location.x);
						distancey = Math.abs(start.location.y - end.location.y);

					} else if (lineToPaint != null
							&& lineToPaint.floor == start.floor.floorNum) {
						center.x = (lineToPaint.start.location.x + lineToPaint.end.location.x) / 2;
						center.y = (lineToPaint.start.location.y + lineToPaint.end.location.y) / 2;
						distancex = Math.abs(lineToPaint.start.location.x
								- lineToPaint.end.location.x);
						distancey = Math.abs(lineToPaint.start.location.y
								- lineToPaint.end.location.y);
					} else if (lineToPaint2 != null
							&& lineToPaint2.floor == start.floor.floorNum) {
						center.x = (lineToPaint2.start.location.x + lineToPaint2.end.location.x) / 2;
						center.y = (lineToPaint2.start.location.y + lineToPaint2.end.location.y) / 2;
						distancex = Math.abs(lineToPaint2.start.location.x
								- lineToPaint2.end.location.x);
						distancey = Math.abs(lineToPaint2.start.location.y
								- lineToPaint2.end.location.y);
					} else if (lineToPaint4 != null
							&& lineToPaint4.floor == start.floor.floorNum) {
						center.x = (lineToPaint4.start.location.x + lineToPaint4.end.location.x) / 2;
						center.y = (lineToPaint4.start.location.y + lineToPaint4.end.location.y) / 2;

						distancex = Math.abs(lineToPaint4.start.location.x
								- lineToPaint4.end.location.x);
						distancey = Math.abs(lineToPaint4.start.location.y
								- lineToPaint4.end.location.y);
					}

					// 对地图进行一定的缩放，使路线覆盖主要的区域
					float scale = 1.0f;
					// Shrinks only when the larger span exceeds its screen side, and equal spans
					// keep scale 1.0. Example on a 720x1280 screen: a vertical span of 1600 gives
					// 1280 / 1600 = 0.8.
					if (distancex > distancey && distancex > screenSize.x) {
						scale = (screenSize.x * 1.0f) / (distancex * 1.0f);
					} else if (distancey > distancex
							&& distancey > screenSize.y) {
						scale = (screenSize.y * 1.0f) / (distancey * 1.0f);
					}

					// The 0.1 margin applies in every case, so a route that already fits is shown
					// at 0.9.
					scale -= 0.1f;

					System.out
							.println("=========================== distancex : "
									+ distancex);
					System.out
							.println("=========================== distancey : "
									+ distancey);
					System.out
							.println("=========================== map scale : "
									+ scale);

					// Centres the scaled midpoint: with scale 0.7 and centre (400, 1800) on a
					// 720x1280 screen the offsets are 360 - 280 = 80 and 640 - 1260 = -620.
					float[] tempfloat = new float[] { scale, 0f,
							screenSize.x / 2 - (center.x * scale), 0f, scale,
							screenSize.y / 2 - (center.y * scale), 0f, 0f, 1.0f };
					floats = tempfloat;

					if (currentFloor == start.floor.floorNum) {
						new Thread(new MapRunnable(start.floor.floorNum, true,
								tempfloat)).start();
					} else {
						new Thread(new MapRunnable(start.floor.floorNum, true,
								tempfloat)).start();
					}

					// The same Runnable is started on a new Thread each time go is pressed, after
					// the stop flag is cleared.
					ApStateThread.isStop = false;
					new Thread(apStateThread).start();
				} else {
					new AlertDialog.Builder(NavigateActivity.this)
							.setTitle("消息")
							.setIcon(android.R.drawable.ic_dialog_info)
							.setMessage(
									"请选择出发点和目的地!")
							.setPositiveButton(
									"确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create().show();
				}
			}
		}

	}

	/**
	 * Each floor button reloads its floor with the default matrix. Floors 1 to 3 also drop the
	 * position marker, while floor 4 keeps it, since the Wi-Fi fix is only made for floor 4.
	 */
	final class FloorButtonListener implements View.OnClickListener {
		@Override
		public final void onClick(View paramView) {
			if (oprating) return;
			if (paramView.getId() == R.id.mfloor) {
				currentPoint = null;
				new Thread(new MapRunnable(2)).start();
			}

			if (paramView.getId() == R.id.ffloor) {
				currentPoint = null;
				new Thread(new MapRunnable(3)).start();
			}

			if (paramView.getId() == R.id.tfloor) {
				new Thread(new MapRunnable(4)).start();
			}

			if (paramView.getId() == R.id.nfloor) {
				currentPoint = null;
				new Thread(new MapRunnable(1)).start();
			}
			// Resets the zoom listener right away on the UI thread, while the new floor is still
			// loading on the worker.
			zoomListener.reset();
		}
	}

	/**
	 * Runs on the UI thread after each render. message.what carries the floor button's view id, or
	 * 0 for an unknown floor.
	 */
	final class MapHandler extends Handler {

		@Override
		public final void handleMessage(Message paramMessage) {
			super.handleMessage(paramMessage);

			System.out.println("====================== HandlerC 1!");
			// The bitmap is only handed to the view here, on the UI thread, after the worker has
			// finished drawing on it.
			map_image.setImageBitmap(mapBitmap);
			System.out.println("====================== HandlerC 2!");
			setButton(paramMessage.what);
			System.out.println("====================== HandlerC 3!");
			Matrix matrix = new Matrix();
			matrix.setValues(floats);
			// Applies floats, the matrix left by the render, so the floor default or the override
			// takes effect together with the new image.
			map_image.setImageMatrix(matrix);

			System.out.println("====================== HandlerC 4!");
			System.out
					.println("------------- scales : floats[0] :" + floats[0]);

			 // Clearing the flag here, after the image is set, is what allows the button listeners
			 // to act again.
			 oprating = false;

			if (loading.isShowing()) {
				loading.dismiss();
			}
		}
	}

	/**
	 * One render of the map. The constructors run on the caller's thread and show the loading
	 * dialog when isChangeMap is true; run does the decoding and drawing off the UI thread and
	 * posts the result to mhHandler.
	 */
	final class MapRunnable implements Runnable {
		int floor = -1;
		boolean isChangeMap = true;
		float[] matrixOverride = null;

		public MapRunnable(int floor) {
			this.floor = floor;
			this.isChangeMap = true;
			if (isChangeMap)
				loading.show();
			this.matrixOverride = null;
		}

		public MapRunnable(int floor, boolean isChangeMap) {
			this.floor = floor;
			this.isChangeMap = isChangeMap;
			if (isChangeMap)
				loading.show();
			this.matrixOverride = null;
		}

		public MapRunnable(int floor, boolean isChangeMap, float[] matrix) {
			this.floor = floor;
			this.isChangeMap = isChangeMap;
			if (isChangeMap)
				loading.show();
			this.matrixOverride = matrix;
		}

		@Override
		public final void run() {
			// Set before the delays so clicks are ignored for the whole render, including the
			// one-second pauses.
			oprating = true;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}
			// drawPath and the label block read currentFloor, so it must be set before drawing
			// starts.
			currentFloor = floor;
			int mapId = 0;
			if (isChangeMap) {

				// Only a map change recycles the bitmap still on screen; with isChangeMap false
				// the old copy is left as it is and simply replaced below.
				distoryBitmap();
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			System.out.println("====================== runnable start!");
			switch (floor) {
			case 1:
				System.out.println("====================== case 1!");
				// The decoded floor image is cached on first use; every render draws on a fresh
				// mutable RGB_565 copy, so route lines from earlier renders never build up.
				if (maps[1] == null)
					maps[1] = getBitmap(nfloor);
				mapBitmap = maps[1].copy(Bitmap.Config.RGB_565, true);
				mapId = R.id.nfloor;
				// Each floor resets floats to its own default array, not a copy, so later writes
				// into that array would change the default too.
				floats = nfloat;
				zoomFactor = zoomFactor1;
				currentMapOldSize = floor1OldSize;
				break;
			case 2:
				System.out.println("====================== case 2!");
				if (maps[2] == null)
					maps[2] = getBitmap(mfloor);
				mapBitmap = maps[2].copy(Bitmap.Config.RGB_565, true);
				mapId = R.id.mfloor;
				floats = mfloat;
				zoomFactor = zoomFactor1;
				currentMapOldSize = floor2OldSize;
				break;
			case 3:
				System.out.println("====================== case 3!");
				if (maps[3] == null)
					maps[3] = getBitmap(ffloor);
				mapBitmap = maps[3].copy(Bitmap.Config.RGB_565, true);
				floats = ffloat;
				zoomFactor = zoomFactor1;
				mapId = R.id.ffloor;
				currentMapOldSize = floor3OldSize;
				break;
			case 4:
				System.out.println("====================== case 4!");
				if (maps[4] == null)
					maps[4] = getBitmap(tfloor);
				mapBitmap = maps[4].copy(Bitmap.Config.RGB_565, true);
				mapId = R.id.tfloor;
				floats = tfloat;
				zoomFactor = zoomFactor0;
				currentMapOldSize = floor4OldSize;
				break;

			default:
				break;
			}

			System.out.println("====================== case 5!");

			// An override matrix replaces the floor default, and it is cleared after use, so
			// running the same instance again falls back to the default.
			if (matrixOverride != null) {
				floats = matrixOverride;
				matrixOverride = null;
			}

			System.out.println("====================== case 6!");
			canvas = new Canvas(mapBitmap);
			System.out.println("====================== case 7!");
			// 缩放比例较大时绘制区域标注
			if (floats[0] > 0.5) {
				// Area labels are only painted when the x scale in floats exceeds 0.5, so they
				// appear at the fitted floor-4 scale and at any override with identity scale.
				if (currentFloor == 4) {
					System.out.println("====================== case 8!");
					Bitmap bitmap = getBitmap("gaoduan_text_no.png");
					if (bitmap != null) {
						canvas.drawBitmap(bitmap, 419, 772, null);
						bitmap.recycle();
					}
					System.out.println("====================== case 9!");
					Paint paint = new Paint();
					paint.setAntiAlias(true); // 设置画笔抗锯齿
					paint.setColor(Color.WHITE);
					paint.setTextSize(19);
					canvas.drawText("国内", 430, 788, paint);
					canvas.drawText("头等舱", 420, 808, paint);
					canvas.drawText("公务舱", 420, 828, paint);
					bitmap = getBitmap("guoji_text_no.png");
					if (bitmap != null) {
						canvas.drawBitmap(bitmap, 450, 930, null);
						bitmap.recycle();
					}
					System.out.println("====================== case 10!");
					paint.setTextSize(13);

					canvas.drawText("国", 450, 955, paint);
					canvas.drawText("港", 463, 945, paint);
					canvas.drawText("澳", 463, 965, paint);
					canvas.drawText("际", 450, 975, paint);
					canvas.drawText("台", 463, 985, paint);

				} else if (currentFloor == 3) {

					Bitmap bitmap = getBitmap("zun_peng_3_text_no.png");
					if (bitmap != null) {
						canvas.drawBitmap(bitmap, 1025, 2520, null);
						bitmap.recycle();
					}
					Paint paint = new Paint();
					paint.setAntiAlias(true); // 设置画笔抗锯齿
					paint.setColor(Color.BLACK);
					paint.setTextSize(20);
					canvas.drawText("尊鹏阁3号厅", 1045, 2540, paint);
				} else if (currentFloor == 2) {
					Bitmap bitmap = getBitmap("zun_peng_1_text_no.png");
					if (bitmap != null) {
						canvas.drawBitmap(bitmap, 1020, 2544, null);
						bitmap.recycle();
					}
					Paint paint = new Paint();
					paint.setAntiAlias(true); // 设置画笔抗锯齿
					paint.setColor(Color.BLACK);
					paint.setTextSize(20);
					canvas.drawText("尊鹏阁1号厅", 1025, 2560, paint);

					bitmap = getBitmap("zun_peng_2_text_no.png");
					if (bitmap != null) {
						canvas.drawBitmap(bitmap, 815, 1265, null);
						bitmap.recycle();
					}
					canvas.drawText("尊鹏阁2号厅", 820, 1285, paint);
				}
			}
			System.out.println("====================== case 11!");
			drawPath(canvas, floor);
			System.out.println("====================== case 12!");
			// 显示当前位置点
			if (currentPoint != null) {
				System.out.println("====================== case 13!");
				// The marker is drawn with its top-left 47 pixels up and to the left of
				// currentPoint, which centres it if the image is 94 pixels square.
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.nvg_point);
				if (bitmap != null) {
					canvas.drawBitmap(bitmap, currentPoint.x - 47,
							currentPoint.y - 47, null);

					bitmap.recycle();
				}
				System.out.println("====================== case 14!");
			}
			System.out.println("====================== case 15!");
			// Sending an empty message with mapId as what hands the finished bitmap to the UI
			// thread, which applies the image, highlights the matching floor button and dismisses
			// the loading dialog.
			mhHandler.sendEmptyMessage(mapId);
		}
	}

}
