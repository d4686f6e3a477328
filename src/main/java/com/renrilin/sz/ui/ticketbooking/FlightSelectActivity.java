/*
 * Lets the user choose departure and arrival airports, a trip type and dates on a form inherited
 * from AirFormActivity, then opens FlightListActivity with those values, either through onResult
 * or from a spoken request. On the voice path a button clears mRecognizerText and shows the
 * recognizer dialog. onResults appends the text, and onEnd calls YuyinReaultQuety, which gets a
 * month and day through TransMonth and TransDay and airports through transAirLine, then asks the
 * user to confirm. The confirm button sends the same intent extras as onResult (travel_way,
 * flight_obj, date_go, date_back) but uses the spoken airports and date in place of the form's
 * values. The fields riqi, jichang and voiceAirports carry the parse result from the parsing
 * method to that button's click handler.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.formitem.Item_DateGo;
import com.renrilin.sz.ui.formitem.Item_TravelWay;
import com.baidu.mobstat.StatService;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/** 
* <p>Title: FlightSelectActivity </p>
* <p>Description: 按航班查询</p>
 */
public class FlightSelectActivity  extends AirFormActivity
{
	/**
	 * Recognizer dialog created once in onCreate and reused for every voice attempt; the voice
	 * button and both retry prompts configure it the same way before each show.
	 */
	private RecognizerDialog isrDialog;
	/**
	 * Text recognized in the current session; it must be emptied before each show, or text from
	 * earlier sessions would stay at the front of what gets parsed.
	 */
	private String mRecognizerText;
	/**
	 * Airports found in the last spoken text, in spoken order; the query button reads them later
	 * and uses them only when exactly two were found.
	 */
	private Group<AirPortModel> voiceAirports;
	/**
	 * Spoken date as yyyy-MM-dd, or empty when no day was recognized; the parsing method writes it
	 * and the query button reads it.
	 */
	private String riqi;
	/**
	 * Route part of the confirmation text; it starts with a newline when a date comes before it,
	 * and it stays empty only when neither a date nor a route was found, which selects the hint
	 * dialog.
	 */
	private String jichang;
	/**
	 * Receives the recognizer callbacks; onEnd runs when a session finishes and chooses between
	 * parsing the text and offering a retry.
	 */
	RecognizerDialogListener recognizeListener = new RecognizerDialogListener() {
		// 拼接本次返回的识别结果
		@Override
		public void onResults(ArrayList<RecognizerResult> results,
				boolean isLast) {
			// The text is reset before each show(), so batches of one session are appended here.
			// Null entries are skipped.
			for (int i = 0; i < results.size(); i++) {
				// Each non-null batch adds its text to the end of the buffer.
				if (null == results.get(i)
						|| "null".equals(results.get(i))) {
					continue;
				}
				// Batches arrive in order, so joining them gives the whole sentence, e.g. "三月五日"
				// followed by "从广州到北京" gives "三月五日从广州到北京".
				mRecognizerText = mRecognizerText
						+ results.get(i).text;
			}
		}
		// With no error the collected text is parsed; with an error a prompt offers another
		// attempt.
		@Override
		public void onEnd(SpeechError error) {
			if (error == null) {
				YuyinReaultQuety();
			} else {
				// Built on the parent activity's context, as every dialog in this class is.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						FlightSelectActivity.this
								.getParent());
				builder.setMessage("抱歉，语音解析异常，请重新尝试");
				builder.setTitle("提示");
				builder.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog,
									int which) {
								// Same reset as the voice button (engine, 8 kHz rate, empty
								// buffer, then show), so the retry starts a fresh session.
								isrDialog.setEngine("sms", "", null);
								isrDialog
										.setSampleRate(SpeechConfig.RATE.rate8k);
								mRecognizerText = "";
								isrDialog.show();
								// The retry dialog is shown before this prompt is dismissed.
								dialog.dismiss();

							}
						});
				builder.create().show();
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must run before ensureUI, because ensureUI looks up its buttons in this
		// layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_flightselect_activity);
		// 语音识别开始
		isrDialog = new RecognizerDialog(getParent(), "appid=YOUR_APP_ID");
		// The listener is attached before any show, so every session reports back to
		// recognizeListener.
		isrDialog.setListener(recognizeListener);
		setLoadable(false);
		ensureUI();
	}
	
	@Override
	protected void ensureUI() {
		super.ensureUI();
		
		// Swap button for the two airport items of the base form.
		Button btExchange=(Button)this.findViewById(R.id.button_exchange);
		btExchange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				//机场名称交换
				AirPortModel fromObj=mAirPortFrom_other.getAirPortModel();
				// Both models are read before either is written, so the swap keeps the departure
				// airport rather than copying the arrival airport into both items.
				AirPortModel toObj=mAirPortTo_other.getAirPortModel();
				mAirPortFrom_other.setAirPortModel(toObj);
				mAirPortTo_other.setAirPortModel(fromObj);
			}
		});

		// Set through the class, so the value is shared by every Item_DateGo rather than held per
		// item.
		Item_DateGo.timeMode = 0;
		
		//语音识别
		Button btnYuyin = (Button) this.findViewById(R.id.btn_yuyin);
		btnYuyin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each press starts a new session: the engine and rate are set again and the
				// buffer is emptied, so the parser sees only this utterance.
				isrDialog.setEngine("sms", "", null);
				isrDialog.setSampleRate(SpeechConfig.RATE.rate8k);
				mRecognizerText = "";
				isrDialog.show();
			}
		});
	}
	
	/**
	 * Turns mRecognizerText into a date and a route, shows them for confirmation and, on confirm,
	 * opens the flight list.
	 */
	private void YuyinReaultQuety() {
        // Reached from onEnd even when nothing was recognized; an empty buffer gets the same retry
        // prompt as a recognizer error.
        if (null == mRecognizerText || "".equals(mRecognizerText)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    FlightSelectActivity.this.getParent());
            builder.setMessage("抱歉，语音解析异常，请重新尝试");
            builder.setTitle("提示");
            builder.setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                int which) {
                            isrDialog.setEngine("sms", "", null);
                            isrDialog
                                    .setSampleRate(SpeechConfig.RATE.rate8k);
                            mRecognizerText = "";
                            isrDialog.show();

                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else {
            String MonthStr = "";
            // 截取日期字符串
            String dateStr = "";
            // Cleared up front, so a failed parse never leaves the previous utterance's date
            // behind.
            riqi = "";
            // The month is read from the characters just before the first 月, and the longest tail
            // that TransMonth accepts wins. "十二月" gives "12" from its two-character prefix; "今年三月"
            // fails on "年三" and then gives "03" from "三".
            if (mRecognizerText.contains("月")) {
                MonthStr = mRecognizerText.substring(0,
                        mRecognizerText.indexOf("月"));
                if (MonthStr.length() > 1) {
                    // 如果月前缀两位以上，先取最后两位
                    MonthStr = MonthStr.substring(
                            MonthStr.length() - 2, MonthStr.length());
                    // TransMonth returns "" for anything it cannot map, which triggers the
                    // one-character retry below.
                    MonthStr = TransMonth(MonthStr);
                    if ("".equals(MonthStr)) {
                        // 两位转不了，再取最后一位
                        MonthStr = mRecognizerText.substring(0,
                                mRecognizerText.indexOf("月"));
                        // The retry starts again from the full prefix, because MonthStr was
                        // already overwritten with "".
                        MonthStr = MonthStr.substring(
                                MonthStr.length() - 1, MonthStr.length());
                        MonthStr = TransMonth(MonthStr);
                    }
                } else if (MonthStr.length() > 0) {
                    // A one-character prefix can only be tried as a single character.
                    MonthStr = MonthStr.substring(
                            MonthStr.length() - 1, MonthStr.length());
                    MonthStr = TransMonth(MonthStr);
                }
            }

            // The day is read the same way before the first 日, trying the last three, then two,
            // then one characters. For "三月五日" the prefix "三月五" fails, "月五" fails, and "五" gives
            // "05"; "二十三日" gives "23" on the first try.
            if (mRecognizerText.contains("日")) {
                dateStr = mRecognizerText.substring(0,
                        mRecognizerText.indexOf("日"));
                // Three characters are needed for spoken days such as "二十一"; each failed try takes
                // a new tail from the full prefix.
                if (dateStr.length() > 2) {
                    // 如果日前缀三位以上，先取最后三位
                    dateStr = dateStr.substring(dateStr.length() - 3,
                            dateStr.length());
                    dateStr = TransDay(dateStr);
                    if ("".equals(dateStr)) {
                        // 再取最后两位
                        dateStr = mRecognizerText.substring(0,
                                mRecognizerText.indexOf("日"));
                        dateStr = dateStr.substring(dateStr.length() - 2,
                                dateStr.length());
                        dateStr = TransDay(dateStr);
                    }
                    // Reached when both the three- and two-character tries failed; a success at
                    // either step skips it because dateStr is no longer empty.
                    if ("".equals(dateStr)) {
                        // 再取最后一位
                        dateStr = mRecognizerText.substring(0,
                                mRecognizerText.indexOf("日"));
                        dateStr = dateStr.substring(dateStr.length() - 1,
                                dateStr.length());
                        dateStr = TransDay(dateStr);
                    }
                } else if (dateStr.length() > 1) {
                    // 如果日前缀两位，先取最后两位
                    dateStr = dateStr.substring(dateStr.length() - 2,
                            dateStr.length());
                    dateStr = TransDay(dateStr);
                    if ("".equals(dateStr)) {
                        // 再取最后一位
                        dateStr = mRecognizerText.substring(0,
                                mRecognizerText.indexOf("日"));
                        dateStr = dateStr.substring(dateStr.length() - 1,
                                dateStr.length());
                        dateStr = TransDay(dateStr);
                    }
                } else if (dateStr.length() > 0) {
                    dateStr = dateStr.substring(dateStr.length() - 1,
                            dateStr.length());
                    dateStr = TransDay(dateStr);
                }

            } else if (mRecognizerText.contains("号")) {
                dateStr = mRecognizerText.substring(0,
                        mRecognizerText.indexOf("号"));
                if (dateStr.length() > 2) {
                    // 如果日前缀三位以上，先取最后三位
                    dateStr = dateStr.substring(dateStr.length() - 3,
                            dateStr.length());
                    dateStr = TransDay(dateStr);
                    if ("".equals(dateStr)) {
                        // 再取最后两位
                        dateStr = mRecognizerText.substring(0,
                                mRecognizerText.indexOf("号"));
                        dateStr = dateStr.substring(dateStr.length() - 2,
                                dateStr.length());
                        dateStr = TransDay(dateStr);
                    }
                    if ("".equals(dateStr)) {
                        // 再取最后一位
                        dateStr = mRecognizerText.substring(0,
                                mRecognizerText.indexOf("号"));
                        dateStr = dateStr.substring(dateStr.length() - 1,
                                dateStr.length());
                        dateStr = TransDay(dateStr);
                    }
                } else if (dateStr.length() > 1) {
                    // 如果日前缀两位，先取最后两位
                    dateStr = dateStr.substring(dateStr.length() - 2,
                            dateStr.length());
                    dateStr = TransDay(dateStr);
                    if ("".equals(dateStr)) {
                        // 再取最后一位
                        dateStr = mRecognizerText.substring(0,
                                mRecognizerText.indexOf("号"));
                        dateStr = dateStr.substring(dateStr.length() - 1,
                                dateStr.length());
                        dateStr = TransDay(dateStr);
                    }

                } else if (dateStr.length() > 0) {
                    dateStr = dateStr.substring(dateStr.length() - 1,
                            dateStr.length());
                    dateStr = TransDay(dateStr);
                }

            }
            // 组装日期
            Calendar cal = Calendar.getInstance();
            riqi = "";
            // A month spoken without a day is dropped: riqi stays empty unless a day was found.
            if (!"".equals(dateStr)) {
                if ("".equals(MonthStr)) {
                    // With a day but no month, the current month is used, zero-padded: in March
                    // get(MONTH) is 2, so m is 3 and MonthStr becomes "03".
                    int m = cal.get(Calendar.MONTH) + 1;// 取月份返回值会少1，如果为1月返回值为0
                    MonthStr = m < 10 ? "0" + m : m + "";
                }
                try {
                    cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                    // 月份 0表示1月
                    cal.set(Calendar.MONTH,
                            Integer.parseInt(MonthStr) - 1);
                    // Calendar is lenient by default, so a day past the month's end moves cal into
                    // the next month instead of throwing.
                    cal.set(Calendar.DAY_OF_MONTH,
                            Integer.parseInt(dateStr));
                    // Built from the two-digit strings, so riqi has the fixed-width yyyy-MM-dd
                    // form that the query button compares with today's date.
                    riqi = cal.get(Calendar.YEAR) + "-" + MonthStr
                            + "-" + dateStr;
                } catch (Exception e) {
                    // Any failure leaves riqi empty, and the date is then handled as if none was
                    // spoken.
                    riqi = "";
                }
            }

            // Used only when riqi is set; the displayed date comes from cal, not from the riqi
            // string.
            SimpleDateFormat chineseDateFormat = new SimpleDateFormat(
                    "yyyy年MM月dd日");
            String showInfo = "您想查询的是：\n";
            // 解析日期字段
            if (!"".equals(riqi)) {
                showInfo += chineseDateFormat.format(cal.getTime());
            }
            // 解析机场名称
            jichang = "";
            // Stored in the field because the query button's click handler runs later and reads
            // it.
            voiceAirports = transAirLine(mRecognizerText);
            // 如果日期字段存在，机场与日期字段中间添加换行符
            if (!"".equals(riqi)) {
                // From here on, jichang is non-empty whenever riqi is set, so the hint dialog
                // below can only appear when no day was found.
                jichang += "\n";
            }
            // A route is shown only when exactly two airports were found; one match counts as
            // none.
            if (null != voiceAirports && voiceAirports.size() == 2) {
                jichang += voiceAirports.get(0).getName() + " - "
                        + voiceAirports.get(1).getName();
                showInfo += jichang;
            } else {
                // 如果没有具体起始地点描述，采用默认值
                if (!"".equals(riqi)) {
                    // A date with no route falls back to the form's airports, so the confirmation
                    // still names a route; with neither a date nor two airports nothing is added.
                    jichang += mAirPortFrom_other.getAirPortModel()
                            .getName()
                            + " - "
                            + mAirPortTo_other.getAirPortModel()
                            .getName();
                    showInfo += jichang;
                }

            }

            showInfo += "的航班";
            // Neither a day nor two airports were found: the dialog shows what was heard and an
            // example phrase built with today's month and day.
            if ("".equals(riqi) && "".equals(jichang)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        FlightSelectActivity.this.getParent());
                // The example uses only month and day, matching how a user would say the date.
                chineseDateFormat = new SimpleDateFormat("MM月dd日");
                builder.setMessage("您讲的是："
                        + mRecognizerText
                        + "\n没有解析到相应的结果。\n请参照如下文字提示重新试试：\n范例："
                        + chineseDateFormat.format(new Date())
                        + "，从广州到北京的航班");
                builder.setTitle("提示");
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {

                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            } else {
                // Otherwise the parsed request is shown with a cancel button and a query button.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        FlightSelectActivity.this.getParent());
                builder.setMessage(showInfo);
                builder.setTitle("提示");
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("查询",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                Intent intent = new Intent(
                                        FlightSelectActivity.this,
                                        FlightListActivity.class);
                                // The trip type always comes from the form; voice input never
                                // changes it.
                                String travelway=mItemTravleWay.getValue();
                                intent.putExtra("travel_way", travelway);
                                AirPortModel fromObj = new AirPortModel();
                                AirPortModel toObj = new AirPortModel();
                                // Spoken airports replace the form's airports only as a pair; with
                                // fewer than two found, the form's choice is used.
                                if (null != voiceAirports && voiceAirports.size() == 2) {
                                    fromObj = voiceAirports.get(0);
                                    toObj = voiceAirports.get(1);
                                } else {
                                    fromObj = mAirPortFrom_other
                                            .getAirPortModel();
                                    toObj = mAirPortTo_other
                                            .getAirPortModel();

                                }
                                // Only the two airports' codes and names are set on the model
                                // here.
                                FlightNoModel flightObj = new FlightNoModel();
                                flightObj.setStartCity(fromObj.getCode());
                                flightObj.setStartCityName(fromObj.getName());
                                flightObj.setTargetCity(toObj.getCode());
                                flightObj.setTargetCityName(toObj.getName());
                                intent.putExtra("flight_obj", flightObj);

                                // A spoken date is checked against today and then written into the
                                // outbound date item, so date_go below reads it back from the
                                // form.
                                if (!"".equals(riqi)) {
                                    SimpleDateFormat chineseDateFormat = new SimpleDateFormat(
                                            "yyyy-MM-dd");
                                    String temp = chineseDateFormat
                                            .format(new Date());
                                    // Both strings are zero-padded yyyy-MM-dd, so string order
                                    // matches date order: a today of "yyyy-03-10" sorts after a
                                    // riqi of "yyyy-03-05", and the query stops.
                                    if (temp.compareTo(riqi) > 0) {
                                        Toast.makeText(
                                                FlightSelectActivity.this,
                                                "选择的日期不能小于今天的日期", Toast.LENGTH_SHORT)
                                                .show();
                                        // Nothing is started, and the outbound date item keeps its
                                        // previous value.
                                        return;
                                    } else {
                                        // Caption and value are both set, so the form shows the
                                        // spoken date and onResult would submit it later.
                                        mItemDateGo.setCaption(riqi);
                                        mItemDateGo.setValue(riqi);
                                    }
                                }
                                // When no date was spoken, the form's current outbound date is
                                // sent unchanged.
                                String dateGo=mItemDateGo.getValue();
                                intent.putExtra("date_go", dateGo);
                                String dateBack=mItemDateBack.getValue();
                                // date_back is always sent, but it is checked only for a round
                                // trip.
                                intent.putExtra("date_back", dateBack);
                                // For a round trip (WAY_WF), an outbound date that sorts after the
                                // return date as a string stops the query with a toast.
                                if(Item_TravelWay.WAY_WF.equals(travelway)){
                                    if(dateGo.compareTo(dateBack)>0){
                                        // The toast is posted through handler, so it appears after
                                        // this click callback returns.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(FlightSelectActivity.this, "初始时间不能大于结束时间，请重新设置！", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }else{
                                        // 百度统计
                                        StatService.onEvent(
                                                FlightSelectActivity.this, "ticketbooking_1", "机票预订-按航班查询");
                                        // The same event id and label go to both analytics
                                        // services before the list opens.
                                        MobclickAgent.onEvent(
                                                FlightSelectActivity.this, "ticketbooking_1", "机票预订-按航班查询");

                                        // UiUtil gets both the target class and the intent already
                                        // aimed at it.
                                        UiUtil.startActivity(FlightSelectActivity.this,FlightListActivity.class, intent);
                                    }
                                }else{
                                    // 百度统计
                                    StatService.onEvent(
                                            FlightSelectActivity.this, "ticketbooking_1", "机票预订-按航班查询");
                                    MobclickAgent.onEvent(
                                            FlightSelectActivity.this, "ticketbooking_1", "机票预订-按航班查询");

                                    // One-way path: no return-date check, the same analytics
                                    // events, then the list opens.
                                    UiUtil.startActivity(FlightSelectActivity.this,FlightListActivity.class, intent);
                                }

                            }
                        });
                builder.create().show();

            }

        }
	}
	
	/**
	 * Created when the activity is constructed, so it is bound to the looper of the thread that
	 * builds it; it is used only to post validation toasts.
	 */
	Handler handler=new Handler();

	/**
	 * Builds the flight-list request only from the form's current values; baseType is not read,
	 * and unlike the voice path the outbound date is not compared with today.
	 */
	@Override
	protected void onResult(StBaseType baseType) {
		Intent intent = new Intent(FlightSelectActivity.this, FlightListActivity.class);
		String travelway=mItemTravleWay.getValue();
		intent.putExtra("travel_way", travelway);
		// Airports come straight from the two form items, with no spoken override.
		AirPortModel fromObj = mAirPortFrom_other.getAirPortModel();
		AirPortModel toObj = mAirPortTo_other.getAirPortModel();
		FlightNoModel flightObj = new FlightNoModel();
		flightObj.setStartCity(fromObj.getCode());
		flightObj.setStartCityName(fromObj.getName());
		flightObj.setTargetCity(toObj.getCode());
		flightObj.setTargetCityName(toObj.getName());
		intent.putExtra("flight_obj", flightObj);
		// Reads whatever the date items hold, including a date written earlier by the voice path.
		String dateGo = mItemDateGo.getValue();
		intent.putExtra("date_go", dateGo);
		String dateBack = mItemDateBack.getValue();
		intent.putExtra("date_back", dateBack);
		
		// Same round-trip rule as the voice path: an outbound date that sorts after the return
		// date shows a toast and starts nothing.
		if (Item_TravelWay.WAY_WF.equals(travelway)) {
			// 往返,起始日期不能大于返回日期
			if (dateGo.compareTo(dateBack) > 0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(FlightSelectActivity.this, "初始时间不能大于结束时间，请重新设置！", Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				//百度统计
				StatService.onEvent(FlightSelectActivity.this, "ticketbooking_1", "机票预订-按航班查询");
				MobclickAgent.onEvent(FlightSelectActivity.this, "ticketbooking_1", "机票预订-按航班查询");

				UiUtil.startActivity(FlightSelectActivity.this,FlightListActivity.class, intent);
			}
		} else {
			//百度统计
			StatService.onEvent(FlightSelectActivity.this, "ticketbooking_1", "机票预订-按航班查询");
			MobclickAgent.onEvent(FlightSelectActivity.this, "ticketbooking_1", "机票预订-按航班查询");

			UiUtil.startActivity(FlightSelectActivity.this,FlightListActivity.class, intent);
		}
	}
	
	/**
	 * Supplies the form rows that the base class renders; each row comes from getCommonItemObj by
	 * its constant.
	 */
	@Override
	protected Group<StItemObj> getItemData() {
		// Items are added in this order: travel way, to-airport,
		// from-airport, outbound date, return date.
		Group<StItemObj> g = new Group<StItemObj>();
		StItemObj itemObj;
		itemObj=super.getCommonItemObj(FORMITEM_TRAVEL_WAY);
		g.add(itemObj);
		itemObj=super.getCommonItemObj(FORMITEM_AIRPORT_TO_OTHER);
		g.add(itemObj);
		itemObj=super.getCommonItemObj(FORMITEM_AIRPORT_FROM_OTHER);
		g.add(itemObj);
		itemObj=super.getCommonItemObj(FORMITEM_DATE_GO);
		g.add(itemObj);
		itemObj=super.getCommonItemObj(FORMITEM_DATE_BACK);
		g.add(itemObj);
		// A new Group is built on every call, so callers get no shared list.
		return g;
	}
	
	/** 
	 * <p>Description:从航班某种描述中解析出机场信息</p>
	 * @param text 语音识别或者用户输入的文字
	 * @return 解析出的机场，按出发、到达顺序排列
	 */
	private Group<AirPortModel> transAirLine(String text) {
        // cityname keeps the unmodified text, so the second match's position is measured in the
        // original string.
        String cityname = text;
        // m and n start at -1 and are compared only when two airports were found.
        int m = -1, n = -1;
        // The airport list is looked up in the cache under VersionManagerStr before any network
        // call is made.
        Object obj = GlobalCacheHelper.getCacheObj(FlightSelectActivity.this, GlobalCacheHelper.CACHE_AIRPORT_LIST,
                MyApplication.VersionManagerStr);
        Group<AirPortModel> g2 = new Group<AirPortModel>();
        Group<AirPortModel> g = (Group<AirPortModel>) obj;
        // An absent or empty cached list triggers a fetch from GlobalApi.
        if (null == g || g.size() <= 0) {
            try {
                g = GlobalApi.getInstance().getAirPortList();
                // Only a non-empty list is cached, so an empty response is fetched again next
                // time.
                if (g.size() > 0) {
                    GlobalCacheHelper.setCacheObj(FlightSelectActivity.this,
                            GlobalCacheHelper.CACHE_AIRPORT_LIST,
                            MyApplication.VersionManagerStr, g);
                }
            } catch (ServiceException e) {
                // On a ServiceException, g keeps its earlier null or empty value, and the method
                // then returns an empty group.
                e.printStackTrace();
            }
        }
        if (null != g && g.size() > 0) {
            // The first match in list order wins, not the first in the text; its position is
            // stored in m.
            for (AirPortModel modl : g) {
                if (text.indexOf(modl.getName()) > -1) {
                    m = text.indexOf(modl.getName());
                    g2.add(modl);
                    // The matched name's first occurrence is cut out of text, so the second pass
                    // cannot match the same span again.
                    String ttt = text.substring(0, text.indexOf(modl
                            .getName()));
                    String ttt1 = text.substring(
                            text.indexOf(modl.getName())
                                    + modl.getName().length(), text.length());
                    text = ttt + ttt1;
                    break;
                }
            }
            // The second pass searches the shortened text, but n is measured in cityname, so m and
            // n are positions in the same string. If the first pass found nothing, the second
            // cannot find anything either, so the result holds zero, one or two airports.
            for (AirPortModel modl : g) {
                if (text.indexOf(modl.getName()) > -1) {
                    n = cityname.indexOf(modl.getName());
                    g2.add(modl);
                    break;
                }
            }

            // Puts the earlier-spoken airport first. For "从广州到北京" with a list that has 北京 before
            // 广州, the first pass finds 北京 at m=4 and the second finds 广州 at n=1, so the pair is
            // swapped to 广州, 北京.
            if (m > n && g2.size() == 2) {
                Group<AirPortModel> g3 = new Group<AirPortModel>();
                g3.add(g2.get(1));
                g3.add(g2.get(0));
                g2 = new Group<AirPortModel>();
                g2 = g3;
            }

        }
        // Callers treat anything other than exactly two entries as no route.
        return g2;
    }

    /**
     * 月份转具体值
     * 
     * @param value
     *            要转的月份
     * @return 如果转不了返回""
     */
    private String TransMonth(String value) {
        // Accepts a Chinese numeral or Arabic digits for 1 to 12 and returns a zero-padded
        // two-digit string; anything else, including null, returns "", which callers take as the
        // signal to try a shorter tail.
        String MonthStr = "";
        // Matching is exact: "十二" and "12" both give "12", while "13" or "年三" give "".
        if ("一".equals(value) || "1".equals(value))
            MonthStr = "01";
        else
            if ("二".equals(value) || "2".equals(value))
                MonthStr = "02";
            else
                if ("三".equals(value) || "3".equals(value))
                    MonthStr = "03";
                else
                    if ("四".equals(value) || "4".equals(value))
                        MonthStr = "04";
                    else
                        if ("五".equals(value) || "5".equals(value))
                            MonthStr = "05";
                        else
                            if ("六".equals(value) || "6".equals(value))
                                MonthStr = "06";
                            else
                                if ("七".equals(value) || "7".equals(value))
                                    MonthStr = "07";
                                else
                                    if ("八".equals(value)
                                            || "8".equals(value))
                                        MonthStr = "08";
                                    else
                                        if ("九".equals(value)
                                                || "9".equals(value))
                                            MonthStr = "09";
                                        else
                                            if ("十".equals(value)
                                                    || "10".equals(value))
                                                MonthStr = "10";
                                            else
                                                if ("十一".equals(value)
                                                        || "11".equals(value))
                                                    MonthStr = "11";
                                                else
                                                    if ("十二".equals(value)
                                                            || "12"
                                                                    .equals(value))
                                                        MonthStr = "12";
        return MonthStr;
    }

    /**
     * 日数转具体值
     * 
     * @param value
     *            要转的日数
     * @return 如果转不了返回""
     */
    private String TransDay(String value) {
        // Same mapping as TransMonth, extended to 1 to 31; the local MonthStr holds the day. For
        // "三十二日" the caller's three-character try "三十二" gets "", and the two-character "十二" then
        // gives "12".
        String MonthStr = "";
        if ("一".equals(value) || "1".equals(value))
            MonthStr = "01";
        else
            if ("二".equals(value) || "2".equals(value))
                MonthStr = "02";
            else
                if ("三".equals(value) || "3".equals(value))
                    MonthStr = "03";
                else
                    if ("四".equals(value) || "4".equals(value))
                        MonthStr = "04";
                    else
                        if ("五".equals(value) || "5".equals(value))
                            MonthStr = "05";
                        else
                            if ("六".equals(value) || "6".equals(value))
                                MonthStr = "06";
                            else
                                if ("七".equals(value) || "7".equals(value))
                                    MonthStr = "07";
                                else
                                    if ("八".equals(value)
                                            || "8".equals(value))
                                        MonthStr = "08";
                                    else
                                        if ("九".equals(value)
                                                || "9".equals(value))
                                            MonthStr = "09";
                                        else
                                            if ("十".equals(value)
                                                    || "10".equals(value))
                                                MonthStr = "10";
                                            else
                                                if ("十一".equals(value)
                                                        || "11".equals(value))
                                                    MonthStr = "11";
                                                else
                                                    if ("十二".equals(value)
                                                            || "12"
                                                                    .equals(value))
                                                        MonthStr = "12";
                                                    else
                                                        if ("十三"
                                                                .equals(value)
                                                                || "13"
                                                                        .equals(value))
                                                            MonthStr = "13";
                                                        else
                                                            if ("十四"
                                                                    .equals(value)
                                                                    || "14"
                                                                            .equals(value))
                                                                MonthStr = "14";
                                                            else
                                                                if ("十五"
                                                                        .equals(value)
                                                                        || "15"
                                                                                .equals(value))
                                                                    MonthStr = "15";
                                                                else
                                                                    if ("十六"
                                                                            .equals(value)
                                                                            || "16"
                                                                                    .equals(value))
                                                                        MonthStr = "16";
                                                                    else
                                                                        if ("十七"
                                                                                .equals(value)
                                                                                || "17"
                                                                                        .equals(value))
                                                                            MonthStr = "17";
                                                                        else
                                                                            if ("十八"
                                                                                    .equals(value)
                                                                                    || "18"
                                                                                            .equals(value))
                                                                                MonthStr = "18";
                                                                            else
                                                                                if ("十九"
                                                                                        .equals(value)
                                                                                        || "19"
                                                                                                .equals(value))
                                                                                    MonthStr = "19";
                                                                                else
                                                                                    if ("二十"
                                                                                            .equals(value)
                                                                                            || "20"
                                                                                                    .equals(value))
                                                                                        MonthStr = "20";
                                                                                    else
                                                                                        if ("二十一"
                                                                                                .equals(value)
                                                                                                || "21"
                                                                                                        .equals(value))
                                                                                            MonthStr = "21";
                                                                                        else
                                                                                            if ("二十二"
                                                                                                    .equals(value)
                                                                                                    || "22"
                                                                                                            .equals(value))
                                                                                                MonthStr = "22";
                                                                                            else
                                                                                                if ("二十三"
                                                                                                        .equals(value)
                                                                                                        || "23"
                                                                                                                .equals(value))
                                                                                                    MonthStr = "23";
                                                                                                else
                                                                                                    if ("二十四"
                                                                                                            .equals(value)
                                                                                                            || "24"
                                                                                                                    .equals(value))
                                                                                                        MonthStr = "24";
                                                                                                    else
                                                                                                        if ("二十五"
                                                                                                                .equals(value)
                                                                                                                || "25"
                                                                                                                        .equals(value))
                                                                                                            MonthStr = "25";
                                                                                                        else
                                                                                                            if ("二十六"
                                                                                                                    .equals(value)
                                                                                                                    || "26"
                                                                                                                            .equals(value))
                                                                                                                MonthStr = "26";
                                                                                                            else
                                                                                                                if ("二十七"
                                                                                                                        .equals(value)
                                                                                                                        || "27"
                                                                                                                                .equals(value))
                                                                                                                    MonthStr = "27";
                                                                                                                else
                                                                                                                    if ("二十八"
                                                                                                                            .equals(value)
                                                                                                                            || "28"
                                                                                                                                    .equals(value))
                                                                                                                        MonthStr = "28";
                                                                                                                    else
                                                                                                                        if ("二十九"
                                                                                                                                .equals(value)
                                                                                                                                || "29"
                                                                                                                                        .equals(value))
                                                                                                                            MonthStr = "29";
                                                                                                                        else
                                                                                                                            if ("三十"
                                                                                                                                    .equals(value)
                                                                                                                                    || "30"
                                                                                                                                            .equals(value))
                                                                                                                                MonthStr = "30";
                                                                                                                            else
                                                                                                                                if ("三十一"
                                                                                                                                        .equals(value)
                                                                                                                                        || "31"
                                                                                                                                                .equals(value))
                                                                                                                                    MonthStr = "31";
        // The empty-string result is what lets YuyinReaultQuety step from three characters down to
        // two and then one.
        return MonthStr;
    }


}
