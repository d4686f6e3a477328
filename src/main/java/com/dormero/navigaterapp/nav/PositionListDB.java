/*
 * Builds a fixed in-memory catalogue of map points for three floors once, when the class loads,
 * and answers lookups over it. The static initializer puts floors 4, 3 and 2 into floorMap and
 * then runs makeFloor4, makeFloor3 and makeFloor2 in that order. Each builder adds main lines to
 * its Floor and fills category lists in positionMap under keys such as "entry", "toilet", "dengji"
 * and "daoda". Later builders fetch and extend lists that earlier ones created, so the order is
 * required. Readers get a live category list with getPositionList, narrow it by floor and area
 * with getPositionListByFloorAndArea, or append to the "current" list through addCurrentPosition.
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Position List Database, from air port draw map this class can get all
 * Postion related information
 * 
 */
public class PositionListDB {
	/**
	 * Maps a category key to its list of points. Some lists, such as "toilet" and "zunpengge",
	 * collect points from more than one floor, so a caller that wants a single floor must filter,
	 * as getPositionListByFloorAndArea does.
	 */
	static Map<String, ArrayList<Position>> positionMap = new HashMap<String, ArrayList<Position>>();

	/**
	 * Holds exactly the keys "floor4", "floor3" and "floor2". The static initializer puts them
	 * before any builder runs, and both the builders and getFloor look floors up by these strings.
	 */
	static Map<String, Floor> floorMap = new HashMap<String, Floor>();
	/**
	 * Holds the two areas of floor 3 under "area0" and "area1", filled by makeFloor3. No other
	 * floor registers an area.
	 */
	static Map<String, Area> areaMap = new HashMap<String, Area>();

	static ArrayList<FloorEntry> entryList = new ArrayList<FloorEntry>();

	/**
	 * Assigned in makeFloor3 and kept as a field, unlike the other junction points there. One
	 * object is shared by 登机口20 to 登机口26, their toilets, the floor-3 尊鹏阁 point and the last step
	 * of routeNode14_19, so moving it moves all of them.
	 */
	static Position route_20_26;

	static {
		// 三个楼层定义
		Floor floor4 = new Floor(4);
		Floor floor3 = new Floor(3);
		Floor floor2 = new Floor(2);
		// The floors must be in floorMap before the builders run, because each builder fetches its
		// Floor by key. A missing key would give null, and the first addMainLine on it would fail.
		floorMap.put("floor4", floor4);
		floorMap.put("floor3", floor3);
		floorMap.put("floor2", floor2);

		// The order 4, 3, 2 is required. makeFloor4 creates the "toilet" list that the other two
		// append to, and makeFloor3 creates "zunpengge", which makeFloor2 appends to. Each builder
		// is meant to run once: calling one again would either replace a list already in the map
		// or add duplicate points.
		makeFloor4();
		makeFloor3();
		makeFloor2();
	}

	/**
	 * 制作四楼POI点
	 */
	public static void makeFloor4() {
		// 四楼POI图信息
		Floor floor4 = floorMap.get("floor4");
		//将主路信息添加到四楼POI导航图中（包含点和方向信息）
		floor4.addMainLine(new MainLine(new Point(110, 1050), new Point(1020,
				1050), null));
		// All three floor-4 main lines are horizontal, each with a single y value: 1050 and 855
		// across x 110 to 1020, plus a shorter line at y 670 from x 380 to 750. Unlike the floor-3
		// lines, none of them is tied to an area.
		floor4.addMainLine(new MainLine(new Point(110, 855), new Point(1020,
				855), null));
		floor4.addMainLine(new MainLine(new Point(380, 670), new Point(750, 670),
				null));

		// 四楼的出发入口
		ArrayList<Position> entryList = new ArrayList<Position>();
		//将主要功能POI点信息添加到Postionlist中去（附带点PoI名称，所在楼层，点坐标）
		entryList.add(new Position("出发入口一", PostionType.RU_KOU, floor4,
				new Point(935, 1095)));
		// All seven 出发入口 points sit on y 1095, 45 units below the main line at y 1050, and their x
		// falls from 935 to 195 in list order.
		entryList.add(new Position("出发入口二", PostionType.RU_KOU, floor4,
				new Point(835, 1095)));
		entryList.add(new Position("出发入口三", PostionType.RU_KOU, floor4,
				new Point(715, 1095)));
		//出发入口四带有额外的路径点
		ArrayList<Position> routeNode_entry4 = new ArrayList<Position>();
		// This route point at (520, 1090) lies 50 units left of and 5 units above the 出发入口四 point
		// at (570, 1095) that it is attached to.
		routeNode_entry4.add(new Position("", PostionType.ROUTE, floor4,
				new Point(520, 1090)));
		//将该点PoI信息添加到Postionlist中的同时，将路径的POI信息作为参数也添加到该position中
		entryList.add(new Position("出发入口四", PostionType.RU_KOU, floor4,
				new Point(570, 1095), routeNode_entry4));
		entryList.add(new Position("出发入口五", PostionType.RU_KOU, floor4,
				new Point(415, 1095)));
		entryList.add(new Position("出发入口六", PostionType.RU_KOU, floor4,
				new Point(295, 1095)));
		entryList.add(new Position("出发入口七", PostionType.RU_KOU, floor4,
				new Point(195, 1095)));
		//将entryList按类型名添加到positionMap中
		positionMap.put("entry", entryList);

		// 值机柜台（Postion的来源）
		ArrayList<Position> serviceTableList = new ArrayList<Position>();
		// Every 值机柜台 point sits on y 945, between the main lines at 855 and 1050. G, H and E are
		// typed SHEN_HANG, while A to D and F are ZHI_JI_TAI, yet all go into the one "zhiji"
		// list. Only the type tells the two groups apart.
		serviceTableList.add(new Position("值机柜台G", PostionType.SHEN_HANG,
				floor4, new Point(310, 945)));
		serviceTableList.add(new Position("值机柜台H", PostionType.SHEN_HANG,
				floor4, new Point(205, 945)));
		serviceTableList.add(new Position("值机柜台E", PostionType.SHEN_HANG,
				floor4, new Point(510, 945)));

		serviceTableList.add(new Position("值机柜台A", PostionType.ZHI_JI_TAI,
				floor4, new Point(925, 945)));
		serviceTableList.add(new Position("值机柜台B", PostionType.ZHI_JI_TAI,
				floor4, new Point(820, 945)));
		serviceTableList.add(new Position("值机柜台C", PostionType.ZHI_JI_TAI,
				floor4, new Point(715, 945)));
		serviceTableList.add(new Position("值机柜台D", PostionType.ZHI_JI_TAI,
				floor4, new Point(620, 945)));
		serviceTableList.add(new Position("值机柜台F", PostionType.ZHI_JI_TAI,
				floor4, new Point(410, 945)));

		positionMap.put("zhiji", serviceTableList);
		// 安检
		ArrayList<Position> anjianList = new ArrayList<Position>();
		anjianList.add(new Position("国内安检", PostionType.AN_JIAN_GUONEI,
				floor4, new Point(510, 660)));
		// The two 国内安检 points have the same name and type and differ only in x (510 and 620). A
		// caller that picks by name alone cannot tell them apart.
		anjianList.add(new Position("国内安检", PostionType.AN_JIAN_GUONEI,
				floor4, new Point(620, 660)));
		positionMap.put("anjianA", anjianList);

		// 高端
		ArrayList<Position> gaoduanList = new ArrayList<Position>();
		// The only "gaoduan" point, at (450, 840), sits 15 units above the main line at y 855.
		gaoduanList.add(new Position("深航高端", PostionType.SHEN_HANG, floor4,
				new Point(450, 840)));
		positionMap.put("gaoduan", gaoduanList);

		// 超大行李（深航）
		ArrayList<Position> tuoyunList = new ArrayList<Position>();
		tuoyunList.add(new Position("超大行李(深航)", PostionType.SHEN_HANG,
				floor4, new Point(390, 655)));
		// The two "tuoyun" points sit near the ends of the y 670 main line, which runs from x 380
		// to 750. They carry different types: SHEN_HANG at x 390 and TUO_YUN at x 720.
		tuoyunList.add(new Position("超大行李", PostionType.TUO_YUN, floor4,
				new Point(720, 655)));
		positionMap.put("tuoyun", tuoyunList);

		// 卫生间
		ArrayList<Position> toiletList = new ArrayList<Position>();
		// Floor-4 toilets are built without an area or route points. This is the list that
		// makeFloor3 and makeFloor2 later fetch and extend, so the "toilet" key must be put here
		// first.
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor4,
				new Point(130, 840)));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor4,
				new Point(385, 745)));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor4,
				new Point(745, 745)));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor4,
				new Point(990, 840)));
		positionMap.put("toilet", toiletList);

	}

	/**
	 * Builds floor 3, the only floor split into areas. area1 holds 登机口1 to 登机口9, their toilets,
	 * 国际安检 and one main line; area holds every other floor-3 point. It must run after makeFloor4,
	 * because it fetches the "toilet" list with get and appends to it.
	 */
	public static void makeFloor3() {
		Floor floor3 = floorMap.get("floor3");

		// 两个区域
		Area area = new Area(floor3, new Point(1170, 2470), new Point(565, 430),
				4, 0);
		// Both areas are built with the same first x (1170) and the same fourth argument, 4. The
		// fifth argument, 0 or 1, matches the number in the map key each area is stored under.
		Area area1 = new Area(floor3, new Point(1170, 2820),
				new Point(560, 820), 4, 1);
		// Lookups must use these exact Area objects, because getPositionListByFloorAndArea
		// compares areas by reference.
		areaMap.put("area0", area);
		areaMap.put("area1", area1);

		// 主路
		floor3.addMainLine(new MainLine(new Point(1120, 2610), new Point(1220,
				2610), area1));
		// The two vertical main lines at x 1110 and 1230 run from y 1095 to 1395 and belong to
		// area. The line above, at y 2610, is the only one tied to area1.
		floor3.addMainLine(new MainLine(new Point(1110, 1095), new Point(1110,
				1395), area));
		floor3.addMainLine(new MainLine(new Point(1230, 1095), new Point(1230,
				1395), area));

		// 39-50登机门口路上中点
		Position route_39_50 = new Position("", PostionType.ROUTE, floor3,
				area, new Point(1170, 1100));

		// 20-26登机门口路上中点
		route_20_26 = new Position("", PostionType.ROUTE, floor3, area,
				new Point(1170, 1370));

		// 51-62登机门口路上中点
		Position route_51_62 = new Position("", PostionType.ROUTE, floor3, area,
				new Point(1055, 1225));

		// 27-38登机门口路上中点
		Position route_27_38 = new Position("", PostionType.ROUTE, floor3, area,
				new Point(1270, 1225));

		// 卫生间
		ArrayList<Position> toiletList = positionMap.get("toilet");
		// 39-50
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area, new Point(1170, 555), route_39_50, true));
		// The four junction points above frame the crossing between the vertical main lines.
		// route_39_50 at y 1100 and route_20_26 at y 1370 lie on x 1170, while route_51_62 at x
		// 1055 and route_27_38 at x 1270 lie on y 1225. Each toilet or gate along a corridor links
		// to that corridor's junction.
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area, new Point(1170, 1020), route_39_50, true));
		// 20-26
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area, new Point(1170, 1425), route_20_26, true));
		// Points in area that are one step from a junction use the constructor taking a single
		// Position and true. Points reached over several steps (登机口1 to 登机口19 and their toilets)
		// take a whole route list instead.
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area, new Point(1170, 1780), route_20_26, true));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area, new Point(1170, 2210), route_20_26, true));
		// 51-62
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area, new Point(430, 1225), route_51_62, true));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area, new Point(895, 1225), route_51_62, true));
		// 27-38
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area, new Point(1850, 1225), route_27_38, true));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area, new Point(1415, 1225), route_27_38, true));

		// 登机（登机口对应的登机门口乘机区）
		ArrayList<Position> dengjiList = new ArrayList<Position>();

		// 尊鹏阁
		ArrayList<Position> pengzungeList = new ArrayList<Position>();
		// This point starts the "zunpengge" list. makeFloor2 fetches the list and adds two more
		// points, so the put below must stay in this method, or makeFloor2 would get null.
		pengzungeList.add(new Position("尊鹏阁三号厅", PostionType.SHEN_HANG,
				floor3, area, new Point(1150, 2500), route_20_26, true));
		positionMap.put("zunpengge", pengzungeList);

		// 安检
		ArrayList<Position> anjianBList = new ArrayList<Position>();
		// 国际安检 is the only area1 point not linked to a route, and it is stored under its own key
		// "anjianB", apart from the floor-4 "anjianA".
		anjianBList.add(new Position("国际安检", PostionType.AN_JIAN_GUOJI,
				floor3, area1, new Point(1170, 2660)));
		positionMap.put("anjianB", anjianBList);

		// 登机口9-1的导购信息
		ArrayList<Position> routeNode1_9 = new ArrayList<Position>();
		// Route points are listed from the gate side toward the centre column x 1170: first (1325,
		// 2595), then (1170, 2580). The same list object is shared by 登机口1 to 登机口9 and three
		// toilets, so editing it changes every one of them.
		routeNode1_9.add(new Position("", PostionType.ROUTE, floor3, area1,
				new Point(1325, 2595))); // 右边主路的终点
		routeNode1_9.add(new Position("", PostionType.ROUTE, floor3, area1,
				new Point(1170, 2580))); // 中间主路的终点

		// 登机口14-19的导购信息
		ArrayList<Position> routeNode14_19 = new ArrayList<Position>();
		// Four steps lead from the left end at (995, 2615), over two turns at y 2345, to the
		// shared route_20_26 at (1170, 1370). 登机口14 to 登机口19 and one toilet reuse this list.
		routeNode14_19.add(new Position("", PostionType.ROUTE, floor3, area,
				new Point(995, 2615))); // 左边主路的终点
		routeNode14_19.add(new Position("", PostionType.ROUTE, floor3, area,
				new Point(1120, 2345))); // 左边主路的拐点
		routeNode14_19.add(new Position("", PostionType.ROUTE, floor3, area,
				new Point(1170, 2345))); // 中间主路的拐点
		// This adds the object held in the static field itself, so the field must already be
		// assigned above.
		routeNode14_19.add(route_20_26); // 20-26登机门口路上中点

		// 登机口20-26的导购信息
		dengjiList.add(new Position("登机口20", PostionType.SHEN_HANG, floor3,
				area, new Point(1170, 2345), route_20_26, true));
		// The even gates 登机口20 to 登机口26 are typed SHEN_HANG, while the odd 登机口21, 23 and 25
		// further down are DENG_JI_KOU. All of them share route_20_26 and the x 1170 column, with
		// y falling as the number rises: for example, 20 sits at 2345, 21 at 2210 and 26 at 1565.
		dengjiList.add(new Position("登机口22", PostionType.SHEN_HANG, floor3,
				area, new Point(1170, 2050), route_20_26, true));
		dengjiList.add(new Position("登机口24", PostionType.SHEN_HANG, floor3,
				area, new Point(1170, 1790), route_20_26, true));
		dengjiList.add(new Position("登机口26", PostionType.SHEN_HANG, floor3,
				area, new Point(1170, 1565), route_20_26, true));

		// 登机口40-44的导购信息
		dengjiList.add(new Position("登机口40", PostionType.SHEN_HANG, floor3,
				area, new Point(1170, 825), route_39_50, true));
		dengjiList.add(new Position("登机口42", PostionType.SHEN_HANG, floor3,
				area, new Point(1170, 630), route_39_50, true));
		dengjiList.add(new Position("登机口44", PostionType.SHEN_HANG, floor3,
				area, new Point(1170, 470), route_39_50, true));

		// 登机口51-62的导购信息
		dengjiList.add(new Position("登机口51", PostionType.SHEN_HANG, floor3,
				area, new Point(830, 1225), route_51_62, true));
		// 登机口51 to 登机口62B lie on one row, y 1225, left of the crossing. 登机口59 through 登机口62B share
		// the point (360, 1225), so only their names tell them apart.
		dengjiList.add(new Position("登机口52", PostionType.SHEN_HANG, floor3,
				area, new Point(370, 1225), route_51_62, true));
		dengjiList.add(new Position("登机口53", PostionType.SHEN_HANG, floor3,
				area, new Point(700, 1225), route_51_62, true));
		dengjiList.add(new Position("登机口54", PostionType.SHEN_HANG, floor3,
				area, new Point(445, 1225), route_51_62, true));
		dengjiList.add(new Position("登机口55", PostionType.SHEN_HANG, floor3,
				area, new Point(575, 1225), route_51_62, true));
		dengjiList.add(new Position("登机口56", PostionType.SHEN_HANG, floor3,
				area, new Point(560, 1225), route_51_62, true));
		dengjiList.add(new Position("登机口57", PostionType.SHEN_HANG, floor3,
				area, new Point(440, 1225), route_51_62, true));
		dengjiList.add(new Position("登机口58", PostionType.SHEN_HANG, floor3,
				area, new Point(745, 1225), route_51_62, true));
		dengjiList.add(new Position("登机口59", PostionType.SHEN_HANG, floor3,
				area, new Point(360, 1225), route_51_62, true));
		dengjiList.add(new Position("登机口60", PostionType.SHEN_HANG, floor3,
				area, new Point(360, 1225), route_51_62, true));
		dengjiList.add(new Position("登机口61A", PostionType.SHEN_HANG, floor3,
				area, new Point(360, 1225), route_51_62, true));
		dengjiList.add(new Position("登机口61B", PostionType.SHEN_HANG, floor3,
				area, new Point(360, 1225), route_51_62, true));
		dengjiList.add(new Position("登机口62A", PostionType.SHEN_HANG, floor3,
				area, new Point(360, 1225), route_51_62, true));
		dengjiList.add(new Position("登机口62B", PostionType.SHEN_HANG, floor3,
				area, new Point(360, 1225), route_51_62, true));

		// 登机口1-9的登机门口
		dengjiList.add(new Position("登机口1", PostionType.DENG_JI_KOU, floor3,
				area1, new Point(1950, 2835), routeNode1_9));
		// 登机口1 to 登机口5 share (1950, 2835). From 登机口6 onward the points move toward the centre,
		// ending with 登机口9 at (1415, 2635).
		dengjiList.add(new Position("登机口2", PostionType.DENG_JI_KOU, floor3,
				area1, new Point(1950, 2835), routeNode1_9));
		dengjiList.add(new Position("登机口3", PostionType.DENG_JI_KOU, floor3,
				area1, new Point(1950, 2835), routeNode1_9));
		dengjiList.add(new Position("登机口4", PostionType.DENG_JI_KOU, floor3,
				area1, new Point(1950, 2835), routeNode1_9));
		dengjiList.add(new Position("登机口5", PostionType.DENG_JI_KOU, floor3,
				area1, new Point(1950, 2835), routeNode1_9));
		dengjiList.add(new Position("登机口6", PostionType.DENG_JI_KOU, floor3,
				area1, new Point(1860, 2800), routeNode1_9));
		dengjiList.add(new Position("登机口7", PostionType.DENG_JI_KOU, floor3,
				area1, new Point(1750, 2765), routeNode1_9));
		dengjiList.add(new Position("登机口8", PostionType.DENG_JI_KOU, floor3,
				area1, new Point(1620, 2715), routeNode1_9));
		dengjiList.add(new Position("登机口9", PostionType.DENG_JI_KOU, floor3,
				area1, new Point(1415, 2635), routeNode1_9));

		// 登机口14-19的登机门口
		dengjiList.add(new Position("登机口14", PostionType.DENG_JI_KOU, floor3,
				area, new Point(770, 2705), routeNode14_19));
		// 登机口16 to 登机口19 all use (395, 2840), the left end of routeNode14_19's reach.
		dengjiList.add(new Position("登机口15", PostionType.DENG_JI_KOU, floor3,
				area, new Point(555, 2785), routeNode14_19));
		dengjiList.add(new Position("登机口16", PostionType.DENG_JI_KOU, floor3,
				area, new Point(395, 2840), routeNode14_19));
		// 左边登机口16-19就站在登机口旁边了
		dengjiList.add(new Position("登机口17", PostionType.DENG_JI_KOU, floor3,
				area, new Point(395, 2840), routeNode14_19));
		dengjiList.add(new Position("登机口18", PostionType.DENG_JI_KOU, floor3,
				area, new Point(395, 2840), routeNode14_19));
		dengjiList.add(new Position("登机口19", PostionType.DENG_JI_KOU, floor3,
				area, new Point(395, 2840), routeNode14_19));

		// 登机口20-26的登机门口
		dengjiList.add(new Position("登机口21", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 2210), route_20_26, true));
		dengjiList.add(new Position("登机口23", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 1930), route_20_26, true));
		dengjiList.add(new Position("登机口25", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 1690), route_20_26, true));

		// 登机口27-38的登机门口
		dengjiList.add(new Position("登机口27", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1490, 1225), route_27_38, true));
		// 登机口27 to 登机口38 lie on y 1225, right of the crossing, with x starting at 1490. 登机口32 and
		// 33 share x 1900, and 登机口34 to 38 share x 1975.
		dengjiList.add(new Position("登机口28", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1590, 1225), route_27_38, true));
		dengjiList.add(new Position("登机口29", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1640, 1225), route_27_38, true));
		dengjiList.add(new Position("登机口30", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1770, 1225), route_27_38, true));
		dengjiList.add(new Position("登机口31", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1765, 1225), route_27_38, true));
		dengjiList.add(new Position("登机口32", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1900, 1225), route_27_38, true));
		dengjiList.add(new Position("登机口33", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1900, 1225), route_27_38, true));
		dengjiList.add(new Position("登机口34", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1975, 1225), route_27_38, true));
		dengjiList.add(new Position("登机口35", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1975, 1225), route_27_38, true));
		dengjiList.add(new Position("登机口36", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1975, 1225), route_27_38, true));
		dengjiList.add(new Position("登机口37", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1975, 1225), route_27_38, true));
		dengjiList.add(new Position("登机口38", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1975, 1225), route_27_38, true));

		// 登机口39-50登机门口
		dengjiList.add(new Position("登机口39", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 900), route_39_50, true));
		// The odd gates 登机口39 to 45 and the group 46 to 50B lie on x 1170 above route_39_50 at y
		// 1100 and are typed DENG_JI_KOU. The even gates 40 to 44, added earlier, are SHEN_HANG.
		dengjiList.add(new Position("登机口41", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 730), route_39_50, true));
		dengjiList.add(new Position("登机口43", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 600), route_39_50, true));
		dengjiList.add(new Position("登机口45", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 470), route_39_50, true));
		dengjiList.add(new Position("登机口46", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 340), route_39_50, true));
		// 重合五个点
		dengjiList.add(new Position("登机口47", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 340), route_39_50, true));
		dengjiList.add(new Position("登机口48", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 340), route_39_50, true));
		dengjiList.add(new Position("登机口49", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 340), route_39_50, true));
		dengjiList.add(new Position("登机口50A", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 340), route_39_50, true));
		dengjiList.add(new Position("登机口50B", PostionType.DENG_JI_KOU, floor3,
				area, new Point(1170, 340), route_39_50, true));

		// Every floor-3 gate, from every group and both areas, goes into this one "dengji" list.
		positionMap.put("dengji", dengjiList);

		// 当前
		ArrayList<Position> currentList = new ArrayList<Position>();
		// The "current" list starts empty and is created only here. addCurrentPosition depends on
		// this entry existing.
		positionMap.put("current", currentList);

		// 卫生间
		// 卫生间1-9
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area1, new Point(1715, 2790), routeNode1_9));
		// These three area1 toilets reuse routeNode1_9. Adding them after the other puts still
		// works, because toiletList is the same object already stored in positionMap.
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area1, new Point(1300, 2685), routeNode1_9));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area1, new Point(1040, 2685), routeNode1_9));

		// 卫生间14-19
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor3,
				area, new Point(620, 2805), routeNode14_19));
	}

	/**
	 * 二楼的所有POI导航点数据
	 */
	public static void makeFloor2() {
		// 二楼POI图信息
		Floor floor2 = floorMap.get("floor2");

		// 主路
		floor2.addMainLine(new MainLine(new Point(715, 2990), new Point(1625,
				2990), null));
		// Besides the hall line at y 2990 from x 715 to 1625, floor 2 has four short horizontal
		// lines near the centre column, each 100 units long and none tied to an area.
		floor2.addMainLine(new MainLine(new Point(1075, 2335), new Point(1175,
				2335), null));
		floor2.addMainLine(new MainLine(new Point(1075, 2570), new Point(1175,
				2570), null));
		floor2.addMainLine(new MainLine(new Point(1155, 2210), new Point(1255,
				2210), null));
		floor2.addMainLine(new MainLine(new Point(1120, 2750), new Point(1220,
				2750), null));

		// routeNode1 at (1170, 2580) is the shared last step of both lists built below. The side
		// points at x 1320 and 1020 are added first, so each list runs from its side toward the
		// centre.
		Position routeNode1 = new Position("", PostionType.ROUTE, floor2,
				new Point(1170, 2580));
		Position routeNode_1_9_2 = new Position("", PostionType.ROUTE, floor2,
				new Point(1320, 2580));
		Position routeNode_14_19_2 = new Position("", PostionType.ROUTE, floor2,
				new Point(1020, 2580));

		ArrayList<Position> routeNode_daoda_1_9 = new ArrayList<Position>();
		routeNode_daoda_1_9.add(routeNode_1_9_2);
		routeNode_daoda_1_9.add(routeNode1);

		ArrayList<Position> routeNode_daoda_14_19 = new ArrayList<Position>();
		routeNode_daoda_14_19.add(routeNode_14_19_2);
		routeNode_daoda_14_19.add(routeNode1);

		// 39-51
		Position routeRightUp = new Position("", PostionType.ROUTE, floor2,
				new Point(1220, 1175));
		// 27-37
		Position routeRightDown = new Position("", PostionType.ROUTE, floor2,
				new Point(1220, 1275));
		// 40-50, 51-61
		Position routeLeftUp = new Position("", PostionType.ROUTE, floor2,
				new Point(1120, 1175));
		// 52-62
		Position routeLeftDown = new Position("", PostionType.ROUTE, floor2,
				new Point(1120, 1275));

		// The four junction points form the corners of a 100 by 100 square (x 1120 or 1220, y 1175
		// or 1275). Each one's routeNodeList receives all four corners, with itself last. This
		// relies on the four-argument constructor leaving routeNodeList as a non-null list.
		routeRightUp.routeNodeList.add(routeRightDown);
		routeRightUp.routeNodeList.add(routeLeftUp);
		routeRightUp.routeNodeList.add(routeLeftDown);
		routeRightUp.routeNodeList.add(routeRightUp);

		routeRightDown.routeNodeList.add(routeRightUp);
		routeRightDown.routeNodeList.add(routeLeftUp);
		routeRightDown.routeNodeList.add(routeLeftDown);
		routeRightDown.routeNodeList.add(routeRightDown);

		routeLeftUp.routeNodeList.add(routeRightDown);
		routeLeftUp.routeNodeList.add(routeRightUp);
		routeLeftUp.routeNodeList.add(routeLeftDown);
		routeLeftUp.routeNodeList.add(routeLeftUp);

		routeLeftDown.routeNodeList.add(routeRightDown);
		routeLeftDown.routeNodeList.add(routeLeftUp);
		routeLeftDown.routeNodeList.add(routeRightUp);
		routeLeftDown.routeNodeList.add(routeLeftDown);

		// These four points mark the centre column. routeNode2 is at (1170, 2330) and routeNode3
		// at (1170, 1985), with routeNode5 (1120, 1985) and routeNode4 (1220, 1985) on either side
		// of routeNode3.
		Position routeNode2 = new Position("", PostionType.ROUTE, floor2,
				new Point(1170, 2330));
		Position routeNode3 = new Position("", PostionType.ROUTE, floor2,
				new Point(1170, 1985));
		Position routeNode4 = new Position("", PostionType.ROUTE, floor2,
				new Point(1220, 1985));
		Position routeNode5 = new Position("", PostionType.ROUTE, floor2,
				new Point(1120, 1985));

		// 到达口20
		ArrayList<Position> daodaList = new ArrayList<Position>();
		ArrayList<Position> routeNode_daoda_20 = new ArrayList<Position>();
		// 到达口20 at (1080, 2330) reaches the centre column in one step, through routeNode2 on the
		// same y.
		routeNode_daoda_20.add(routeNode2);
		daodaList.add(new Position("到达口20", PostionType.SHEN_HANG, floor2,
				new Point(1080, 2330), routeNode_daoda_20));
		
		//到达口22导购信息
		ArrayList<Position> routeNode_daoda_22 = new ArrayList<Position>();
		// 到达口22 gets a fresh route point rather than a shared node, placed at (1080, 2330), the
		// same coordinates as 到达口20.
		routeNode_daoda_22.add(new Position("", PostionType.ROUTE, floor2, new Point(1080, 2330)));
		daodaList.add(new Position("到达口22", PostionType.SHEN_HANG, floor2, new Point(1105, 2050), routeNode_daoda_22));

		// 24-26
		ArrayList<Position> routeNode_daoda_24_26 = new ArrayList<Position>();
		// Left-column points step to routeNode5 and then routeNode3. 到达口23 and 25, further down,
		// mirror this through routeNode4 and then routeNode3.
		routeNode_daoda_24_26.add(routeNode5);
		routeNode_daoda_24_26.add(routeNode3);
		daodaList.add(new Position("到达口24", PostionType.SHEN_HANG, floor2,
				new Point(1120, 1795), routeNode_daoda_24_26));
		daodaList.add(new Position("到达口26", PostionType.SHEN_HANG, floor2,
				new Point(1120, 1565), routeNode_daoda_24_26));

		// 40-50
		ArrayList<Position> routeNode_daoda_40_50 = new ArrayList<Position>();
		// Longer lists add a square corner first. For 到达口40 at (1120, 825), the steps are (1120,
		// 1175), then (1120, 1985), then (1170, 1985). routeNode_daoda_51_61 below holds the same
		// three objects in the same order but is a separate list.
		routeNode_daoda_40_50.add(routeLeftUp);
		routeNode_daoda_40_50.add(routeNode5);
		routeNode_daoda_40_50.add(routeNode3);
		daodaList.add(new Position("到达口40", PostionType.SHEN_HANG, floor2,
				new Point(1120, 825), routeNode_daoda_40_50));
		daodaList.add(new Position("到达口42", PostionType.SHEN_HANG, floor2,
				new Point(1120, 630), routeNode_daoda_40_50));
		daodaList.add(new Position("到达口44", PostionType.SHEN_HANG, floor2,
				new Point(1120, 470), routeNode_daoda_40_50));

		// 51-62
		ArrayList<Position> routeNode_daoda_51_61 = new ArrayList<Position>();
		routeNode_daoda_51_61.add(routeLeftUp);
		routeNode_daoda_51_61.add(routeNode5);
		routeNode_daoda_51_61.add(routeNode3);

		ArrayList<Position> routeNode_daoda_52_62 = new ArrayList<Position>();
		// Points on the lower row, y 1275, start at routeLeftDown, and those on y 1175 start at
		// routeLeftUp. In the calls below, each point gets the list that matches its y: for
		// example, 到达口51 at y 1175 takes 51_61 and 到达口52 at y 1275 takes 52_62.
		routeNode_daoda_52_62.add(routeLeftDown);
		routeNode_daoda_52_62.add(routeNode5);
		routeNode_daoda_52_62.add(routeNode3);

		daodaList.add(new Position("到达口51", PostionType.SHEN_HANG, floor2,
				new Point(830, 1175), routeNode_daoda_51_61));
		daodaList.add(new Position("到达口52", PostionType.SHEN_HANG, floor2,
				new Point(370, 1275), routeNode_daoda_52_62));
		daodaList.add(new Position("到达口53", PostionType.SHEN_HANG, floor2,
				new Point(700, 1175), routeNode_daoda_51_61));
		daodaList.add(new Position("到达口54", PostionType.SHEN_HANG, floor2,
				new Point(445, 1275), routeNode_daoda_52_62));
		daodaList.add(new Position("到达口55", PostionType.SHEN_HANG, floor2,
				new Point(575, 1175), routeNode_daoda_51_61));
		daodaList.add(new Position("到达口56", PostionType.SHEN_HANG, floor2,
				new Point(560, 1275), routeNode_daoda_52_62));
		daodaList.add(new Position("到达口57", PostionType.SHEN_HANG, floor2,
				new Point(440, 1175), routeNode_daoda_51_61));
		daodaList.add(new Position("到达口58", PostionType.SHEN_HANG, floor2,
				new Point(745, 1275), routeNode_daoda_52_62));
		daodaList.add(new Position("到达口59", PostionType.SHEN_HANG, floor2,
				new Point(360, 1175), routeNode_daoda_51_61));
		daodaList.add(new Position("到达口60", PostionType.SHEN_HANG, floor2,
				new Point(360, 1275), routeNode_daoda_52_62));
		daodaList.add(new Position("到达口61A", PostionType.SHEN_HANG, floor2,
				new Point(360, 1175), routeNode_daoda_51_61));
		daodaList.add(new Position("到达口61B", PostionType.SHEN_HANG, floor2,
				new Point(360, 1175), routeNode_daoda_51_61));
		daodaList.add(new Position("到达口62A", PostionType.SHEN_HANG, floor2,
				new Point(360, 1275), routeNode_daoda_52_62));
		daodaList.add(new Position("到达口62B", PostionType.SHEN_HANG, floor2,
				new Point(360, 1275), routeNode_daoda_52_62));

		// 1-9
		daodaList.add(new Position("到达口1", PostionType.DAO_DA_KOU, floor2,
				new Point(1950, 2835), routeNode_daoda_1_9));
		// 到达口1 to 19 reuse the floor-3 coordinates of the 登机口 points with the same numbers, typed
		// DAO_DA_KOU. Moving a point on one floor leaves the other floor unchanged.
		daodaList.add(new Position("到达口2", PostionType.DAO_DA_KOU, floor2,
				new Point(1950, 2835), routeNode_daoda_1_9));
		daodaList.add(new Position("到达口3", PostionType.DAO_DA_KOU, floor2,
				new Point(1950, 2835), routeNode_daoda_1_9));
		daodaList.add(new Position("到达口4", PostionType.DAO_DA_KOU, floor2,
				new Point(1950, 2835), routeNode_daoda_1_9));
		daodaList.add(new Position("到达口5", PostionType.DAO_DA_KOU, floor2,
				new Point(1950, 2835), routeNode_daoda_1_9));
		daodaList.add(new Position("到达口6", PostionType.DAO_DA_KOU, floor2,
				new Point(1860, 2800), routeNode_daoda_1_9));
		daodaList.add(new Position("到达口7", PostionType.DAO_DA_KOU, floor2,
				new Point(1750, 2765), routeNode_daoda_1_9));
		daodaList.add(new Position("到达口8", PostionType.DAO_DA_KOU, floor2,
				new Point(1620, 2715), routeNode_daoda_1_9));
		daodaList.add(new Position("到达口9", PostionType.DAO_DA_KOU, floor2,
				new Point(1415, 2635), routeNode_daoda_1_9));

		// 14-19
		daodaList.add(new Position("到达口14", PostionType.DAO_DA_KOU, floor2,
				new Point(770, 2705), routeNode_daoda_14_19));
		daodaList.add(new Position("到达口15", PostionType.DAO_DA_KOU, floor2,
				new Point(555, 2785), routeNode_daoda_14_19));
		daodaList.add(new Position("到达口16", PostionType.DAO_DA_KOU, floor2,
				new Point(395, 2840), routeNode_daoda_14_19));
		daodaList.add(new Position("到达口17", PostionType.DAO_DA_KOU, floor2,
				new Point(395, 2840), routeNode_daoda_14_19));
		daodaList.add(new Position("到达口18", PostionType.DAO_DA_KOU, floor2,
				new Point(395, 2840), routeNode_daoda_14_19));
		daodaList.add(new Position("到达口19", PostionType.DAO_DA_KOU, floor2,
				new Point(395, 2840), routeNode_daoda_14_19));

		// 21
		daodaList.add(new Position("到达口21", PostionType.DAO_DA_KOU, floor2,
				new Point(1235, 2205)));

		// 23-25
		ArrayList<Position> routeNode_daoda_23_25 = new ArrayList<Position>();
		// 到达口21, added just above without a route list, is the only 到达口 point with none. 到达口23 and
		// 25 go through routeNode4 at (1220, 1985) and then routeNode3.
		routeNode_daoda_23_25.add(routeNode4);
		routeNode_daoda_23_25.add(routeNode3);

		daodaList.add(new Position("到达口23", PostionType.DAO_DA_KOU, floor2,
				new Point(1220, 1930), routeNode_daoda_23_25));

		daodaList.add(new Position("到达口25", PostionType.DAO_DA_KOU, floor2,
				new Point(1220, 1690), routeNode_daoda_23_25));

		// 46-50
		daodaList.add(new Position("到达口46", PostionType.DAO_DA_KOU, floor2,
				new Point(1120, 340), routeNode_daoda_40_50));
		// 到达口46, 48 and 50B share (1120, 340) and the left-column list. 到达口47, 49 and 50A below
		// share (1220, 340) on the right.
		daodaList.add(new Position("到达口48", PostionType.DAO_DA_KOU, floor2,
				new Point(1120, 340), routeNode_daoda_40_50));
		daodaList.add(new Position("到达口50B", PostionType.DAO_DA_KOU, floor2,
				new Point(1120, 340), routeNode_daoda_40_50));

		// 39-51
		ArrayList<Position> routeNode_daoda_39_51 = new ArrayList<Position>();
		// Right-column points on the upper row start at routeRightUp (1220, 1175), then go to
		// routeNode4 and routeNode3. routeNode_daoda_28_38, further down, is built from the same
		// three objects.
		routeNode_daoda_39_51.add(routeRightUp);
		routeNode_daoda_39_51.add(routeNode4);
		routeNode_daoda_39_51.add(routeNode3);

		daodaList.add(new Position("到达口39", PostionType.DAO_DA_KOU, floor2,
				new Point(1220, 900), routeNode_daoda_39_51));
		daodaList.add(new Position("到达口41", PostionType.DAO_DA_KOU, floor2,
				new Point(1220, 730), routeNode_daoda_39_51));
		daodaList.add(new Position("到达口43", PostionType.DAO_DA_KOU, floor2,
				new Point(1220, 600), routeNode_daoda_39_51));
		daodaList.add(new Position("到达口45", PostionType.DAO_DA_KOU, floor2,
				new Point(1220, 470), routeNode_daoda_39_51));
		daodaList.add(new Position("到达口47", PostionType.DAO_DA_KOU, floor2,
				new Point(1220, 340), routeNode_daoda_39_51));
		daodaList.add(new Position("到达口49", PostionType.DAO_DA_KOU, floor2,
				new Point(1220, 340), routeNode_daoda_39_51));
		daodaList.add(new Position("到达口50A", PostionType.DAO_DA_KOU, floor2,
				new Point(1220, 340), routeNode_daoda_39_51));

		// 27-37
		ArrayList<Position> routeNode_daoda_27_37 = new ArrayList<Position>();
		// The odd points 到达口27 to 37, on y 1275, start from routeRightDown (1220, 1275). The even
		// points 28 to 38, on y 1175, start from routeRightUp.
		routeNode_daoda_27_37.add(routeRightDown);
		routeNode_daoda_27_37.add(routeNode4);
		routeNode_daoda_27_37.add(routeNode3);

		daodaList.add(new Position("到达口27", PostionType.DAO_DA_KOU, floor2,
				new Point(1490, 1275), routeNode_daoda_27_37));
		daodaList.add(new Position("到达口29", PostionType.DAO_DA_KOU, floor2,
				new Point(1640, 1275), routeNode_daoda_27_37));
		daodaList.add(new Position("到达口31", PostionType.DAO_DA_KOU, floor2,
				new Point(1765, 1275), routeNode_daoda_27_37));
		daodaList.add(new Position("到达口33", PostionType.DAO_DA_KOU, floor2,
				new Point(1900, 1275), routeNode_daoda_27_37));
		daodaList.add(new Position("到达口35", PostionType.DAO_DA_KOU, floor2,
				new Point(1975, 1275), routeNode_daoda_27_37));
		daodaList.add(new Position("到达口37", PostionType.DAO_DA_KOU, floor2,
				new Point(1975, 1275), routeNode_daoda_27_37));

		// 28-38
		ArrayList<Position> routeNode_daoda_28_38 = new ArrayList<Position>();
		routeNode_daoda_28_38.add(routeRightUp);
		routeNode_daoda_28_38.add(routeNode4);
		routeNode_daoda_28_38.add(routeNode3);

		daodaList.add(new Position("到达口28", PostionType.DAO_DA_KOU, floor2,
				new Point(1590, 1175), routeNode_daoda_28_38));
		daodaList.add(new Position("到达口30", PostionType.DAO_DA_KOU, floor2,
				new Point(1770, 1175), routeNode_daoda_28_38));
		daodaList.add(new Position("到达口32", PostionType.DAO_DA_KOU, floor2,
				new Point(1900, 1175), routeNode_daoda_28_38));
		daodaList.add(new Position("到达口34", PostionType.DAO_DA_KOU, floor2,
				new Point(1975, 1175), routeNode_daoda_28_38));
		daodaList.add(new Position("到达口36", PostionType.DAO_DA_KOU, floor2,
				new Point(1975, 1175), routeNode_daoda_28_38));
		daodaList.add(new Position("到达口38", PostionType.DAO_DA_KOU, floor2,
				new Point(1975, 1175), routeNode_daoda_28_38));

		// Every floor-2 到达口 point, from all groups, is stored under the single key "daoda".
		positionMap.put("daoda", daodaList);

		// 行李提取
		ArrayList<Position> xingliList = new ArrayList<Position>();
		// routeLeft at (1135, 2830) is the shared second step for 行李提取8 to 14 and two toilets.
		// Each point at y 2880 first goes to its own route point 50 units above, with the same x.
		// For example, 行李提取8 at (1080, 2880) goes to (1080, 2830) and then to (1135, 2830).
		Position routeLeft = new Position("", PostionType.ROUTE, floor2,
				new Point(1135, 2830));
		ArrayList<Position> routeList = new ArrayList<Position>();
		routeList.add(new Position("", PostionType.ROUTE, floor2, new Point(
				1080, 2830)));
		routeList.add(routeLeft);
		// 行李提取8 to 14 are typed SHEN_HANG and 行李提取1 to 7 are XING_LI, yet all go into the one
		// "xingli" list.
		xingliList.add(new Position("行李提取8", PostionType.SHEN_HANG, floor2,
				new Point(1080, 2880), routeList));

		ArrayList<Position> routeList1 = new ArrayList<Position>();
		routeList1.add(new Position("", PostionType.ROUTE, floor2, new Point(
				1010, 2830)));
		routeList1.add(routeLeft);
		xingliList.add(new Position("行李提取9", PostionType.SHEN_HANG, floor2,
				new Point(1010, 2880), routeList1));

		ArrayList<Position> routeList2 = new ArrayList<Position>();
		routeList2.add(new Position("", PostionType.ROUTE, floor2, new Point(
				960, 2830)));
		routeList2.add(routeLeft);
		xingliList.add(new Position("行李提取10", PostionType.SHEN_HANG, floor2,
				new Point(960, 2880), routeList2));

		ArrayList<Position> routeList3 = new ArrayList<Position>();
		routeList3.add(new Position("", PostionType.ROUTE, floor2, new Point(
				910, 2830)));
		routeList3.add(routeLeft);
		xingliList.add(new Position("行李提取11", PostionType.SHEN_HANG, floor2,
				new Point(910, 2880), routeList3));

		ArrayList<Position> routeList4 = new ArrayList<Position>();
		routeList4.add(new Position("", PostionType.ROUTE, floor2, new Point(
				855, 2830)));
		routeList4.add(routeLeft);
		xingliList.add(new Position("行李提取12", PostionType.SHEN_HANG, floor2,
				new Point(855, 2880), routeList4));

		ArrayList<Position> routeList5 = new ArrayList<Position>();
		routeList5.add(new Position("", PostionType.ROUTE, floor2, new Point(
				805, 2830)));
		routeList5.add(routeLeft);
		xingliList.add(new Position("行李提取13", PostionType.SHEN_HANG, floor2,
				new Point(805, 2880), routeList5));

		ArrayList<Position> routeList6 = new ArrayList<Position>();
		routeList6.add(new Position("", PostionType.ROUTE, floor2, new Point(
				755, 2830)));
		routeList6.add(routeLeft);
		xingliList.add(new Position("行李提取14", PostionType.SHEN_HANG, floor2,
				new Point(755, 2880), routeList6));

		// routeRight at (1205, 2830) plays the same part for 行李提取1 to 7, whose x falls from 1580
		// to 1255 as the number rises.
		Position routeRight = new Position("", PostionType.ROUTE, floor2,
				new Point(1205, 2830));
		ArrayList<Position> routeList7 = new ArrayList<Position>();
		routeList7.add(new Position("", PostionType.ROUTE, floor2, new Point(
				1580, 2830)));
		routeList7.add(routeRight);
		xingliList.add(new Position("行李提取1", PostionType.XING_LI, floor2,
				new Point(1580, 2880), routeList7));

		ArrayList<Position> routeList8 = new ArrayList<Position>();
		routeList8.add(new Position("", PostionType.ROUTE, floor2, new Point(
				1530, 2830)));
		routeList8.add(routeRight);
		xingliList.add(new Position("行李提取2", PostionType.XING_LI, floor2,
				new Point(1530, 2880), routeList8));

		ArrayList<Position> routeList9 = new ArrayList<Position>();
		routeList9.add(new Position("", PostionType.ROUTE, floor2, new Point(
				1480, 2830)));
		routeList9.add(routeRight);
		xingliList.add(new Position("行李提取3", PostionType.XING_LI, floor2,
				new Point(1480, 2880), routeList9));

		ArrayList<Position> routeList10 = new ArrayList<Position>();
		routeList10.add(new Position("", PostionType.ROUTE, floor2, new Point(
				1430, 2830)));
		routeList10.add(routeRight);
		xingliList.add(new Position("行李提取4", PostionType.XING_LI, floor2,
				new Point(1430, 2880), routeList10));

		ArrayList<Position> routeList11 = new ArrayList<Position>();
		routeList11.add(new Position("", PostionType.ROUTE, floor2, new Point(
				1380, 2830)));
		routeList11.add(routeRight);
		xingliList.add(new Position("行李提取5", PostionType.XING_LI, floor2,
				new Point(1380, 2880), routeList11));

		ArrayList<Position> routeList12 = new ArrayList<Position>();
		routeList12.add(new Position("", PostionType.ROUTE, floor2, new Point(
				1330, 2830)));
		routeList12.add(routeRight);
		xingliList.add(new Position("行李提取6", PostionType.XING_LI, floor2,
				new Point(1330, 2880), routeList12));

		ArrayList<Position> routeList13 = new ArrayList<Position>();
		routeList13.add(new Position("", PostionType.ROUTE, floor2, new Point(
				1255, 2830)));
		routeList13.add(routeRight);
		xingliList.add(new Position("行李提取7", PostionType.XING_LI, floor2,
				new Point(1255, 2880), routeList13));
		positionMap.put("xingli", xingliList);

		// 尊鹏阁
		ArrayList<Position> pengzungeList = positionMap.get("zunpengge");
		// This appends to the list makeFloor3 created; if makeFloor3 had not run, get would return
		// null and this add would fail. Both halls reuse existing route lists:
		// routeNode_daoda_52_62 for 二号厅 and routeNode_daoda_14_19 for 一号厅.
		pengzungeList.add(new Position("尊鹏阁二号厅", PostionType.SHEN_HANG,
				floor2, new Point(870, 1275), routeNode_daoda_52_62));
		pengzungeList.add(new Position("尊鹏阁一号厅", PostionType.SHEN_HANG,
				floor2, new Point(1110, 2525), routeNode_daoda_14_19));

		// 卫生间
		ArrayList<Position> toiletList = positionMap.get("toilet");

		// 大厅
		toiletList
				.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
						new Point(935, 2995)));
		// The two hall toilets on y 2995 sit 5 units below the main line at y 2990 and have no
		// route list.
		toiletList
				.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
						new Point(1385, 2995)));

		// 行李卫生间
		ArrayList<Position> routeList14 = new ArrayList<Position>();
		routeList14.add(new Position("", PostionType.ROUTE, floor2, new Point(
				780, 2830)));
		routeList14.add(routeLeft);
		// Toilets near the 行李提取 points follow the same pattern: first their own point on y 2830
		// with the toilet's x, then routeLeft or routeRight depending on the side.
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(780, 2810), routeList14));

		ArrayList<Position> routeList15 = new ArrayList<Position>();
		routeList15.add(new Position("", PostionType.ROUTE, floor2, new Point(
				985, 2830)));
		routeList15.add(routeLeft);
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(985, 2810), routeList15));

		ArrayList<Position> routeList16 = new ArrayList<Position>();
		routeList16.add(new Position("", PostionType.ROUTE, floor2, new Point(
				1340, 2830)));
		routeList16.add(routeRight);
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(1340, 2810), routeList16));

		ArrayList<Position> routeList17 = new ArrayList<Position>();
		routeList17.add(new Position("", PostionType.ROUTE, floor2, new Point(
				1550, 2830)));
		routeList17.add(routeRight);
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(1550, 2810), routeList17));

		// 14-19
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(460, 2790), routeNode_daoda_14_19));
		// The remaining toilets reuse the route lists of nearby 到达口 points as shared objects, so
		// any change to those lists reaches them too.
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(710, 2700), routeNode_daoda_14_19));

		// 1-9
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(1875, 2790), routeNode_daoda_1_9));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(1615, 2695), routeNode_daoda_1_9));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(1385, 2610), routeNode_daoda_1_9));

		// 24-26
		toiletList
				.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
						new Point(1120, 1935), routeNode_daoda_24_26));

		// 23-25
		toiletList
				.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
						new Point(1220, 1935), routeNode_daoda_23_25));

		// 23-26
		toiletList
				.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
						new Point(1120, 1415), routeNode_daoda_24_26));
		// Toilets on x 1120 take the left-column list and those on x 1220 take the right-column
		// list, matching the 到达口 points on those columns.
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(1220, 1415), routeNode_daoda_23_25));

		// 51-62
		toiletList
				.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
						new Point(495, 1175), routeNode_daoda_51_61));
		toiletList
				.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
						new Point(495, 1275), routeNode_daoda_52_62));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(810, 1175), routeNode_daoda_51_61));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(810, 1275), routeNode_daoda_52_62));

		// 27-38
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(1520, 1175), routeNode_daoda_28_38));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(1520, 1275), routeNode_daoda_27_37));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(1835, 1175), routeNode_daoda_28_38));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(1835, 1275), routeNode_daoda_27_37));

		// 39-50
		toiletList
				.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
						new Point(1120, 475), routeNode_daoda_40_50));
		toiletList
				.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
						new Point(1220, 475), routeNode_daoda_39_51));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(1120, 805), routeNode_daoda_40_50));
		toiletList.add(new Position("卫生间", PostionType.WEI_SHEN_JIAN, floor2,
				new Point(1220, 805), routeNode_daoda_39_51));

	}

	/**
	 * 根据输入的类型，获取所有的Position
	 * 
	 * @param typeName 类型名
	 * 
	 * @return 该类型的Position列表
	 */
	public static ArrayList<Position> getPositionList(String typeName) {
		// Returns the registry's own list, not a copy, so adding to or removing from the result
		// changes what every later lookup sees. An unknown key returns null, as HashMap.get does.
		return positionMap.get(typeName);
	}

	/**根据楼层和区域的信息筛选Postion
	 * @param typeName 类型名
	 * @param currentFloor 楼层
	 * @param area 区域
	 * @return 符合楼层和区域的Position列表
	 */
	public static ArrayList<Position> getPositionListByFloorAndArea(String typeName, Floor currentFloor, Area area) {
		// A new list is built on each call, so the result can be changed without touching the
		// registry.
		ArrayList<Position> x = new ArrayList<Position>();   //用以存放PoI图点数据
		// typeName must be a registered key. For an unknown key, getPositionList returns null and
		// the loop below throws NullPointerException.
		ArrayList<Position> c = getPositionList(typeName);
		for(Position p : c){
			// Floor and area are compared with ==, so the caller must pass the exact objects from
			// floorMap and areaMap, such as getFloor("floor3"). A null currentFloor yields an
			// empty list, and a null area matches only points whose area field is null. For
			// example, "toilet" with floor 3 and areaMap.get("area1") yields the three area1
			// toilets.
			if(currentFloor != null && p.floor == currentFloor && p.area == area){
				x.add(p);
			}
		}
		// Prints the match count to standard output on every call; for the example above it prints
		// 3.
		System.out.println("=================== getPositionListByFloorAndArea : " + x.size());
		
		return x;
	}

	/**根据楼层名获取Floor的导航信息
	 * @param floorName
	 * @return
	 */
	public static Floor getFloor(String floorName) {
		// The valid names are "floor4", "floor3" and "floor2"; any other name returns null.
		return floorMap.get(floorName);
	}

	public static void addCurrentPosition(Position currentPosition) {
		ArrayList<Position> currentList = positionMap.get("current");
		// This method neither clears the list nor skips duplicates, so each call adds one entry,
		// and passing the same object twice stores it twice.
		currentList.add(currentPosition);
	}
}
