/*
 * Estimates a position from Wi-Fi scan results by trilateration on an integer grid.
 * caculatePosition turns each of three access points' signal levels into a distance with
 * countLevelDistance and looks up each access point's location through APInfoDB.
 * countPointDistance then finds where each pair of circles crosses by scanning the grid point by
 * point. getJiaodian keeps, for each pair, the crossing nearer the third access point, and
 * getTringleCenter returns the middle of the bounding box of those three points. The test methods
 * run the same steps on fixed coordinates and print the results.
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Point;
import android.net.wifi.ScanResult;

public class DistanceCount {
	static float experanceValue=35;
	/**
	 * Path-loss exponent: countLevelDistance divides by this value times 10, which gives 22.
	 */
	static float effectParameter=2.2f;
	public static void main(String [] args){
		testAPdata();
	}
	//根据三个AP的信号估算位置
	public static Point caculatePosition(ScanResult sr1,ScanResult sr2,ScanResult sr3){
		APoint ap1 = APInfoDB.getAp(sr1.BSSID);
		APoint ap2 = APInfoDB.getAp(sr2.BSSID);
		APoint ap3 = APInfoDB.getAp(sr3.BSSID);
		Point p1 = ap1.location;
		Point p2 = ap2.location;
		Point p3 = ap3.location;
		// With a level of -42 and a reference of 40, countLevelDistance gives 10^((20+42-40)/22) =
		// 10, so d1 = 30.
		int  d1=3*(int)Math.round(countLevelDistance(sr1.level,ap1.getRefLevel(sr1.level)));
		int  d2=3*(int)Math.round(countLevelDistance(sr2.level,ap2.getRefLevel(sr2.level)));
		int  d3=3*(int)Math.round(countLevelDistance(sr3.level,ap3.getRefLevel(sr3.level)));
		
		Point [] p1_p2= countPointDistance(p1,p2,d1,d2);
		Point [] p2_p3= countPointDistance(p2,p3,d2,d3);
		Point [] p1_p3= countPointDistance(p1,p3,d1,d3);
		//判断是否都有交点，有则求交点，否则返回null
		Point point=null;
		if(checkJiaoPoint(p1_p2)&&checkJiaoPoint(p2_p3)&&checkJiaoPoint(p1_p3)){
		// From each pair's two crossings, the one closer to the remaining access point is kept.
		Point t1= getJiaodian(p2_p3,p1);
		Point t2= getJiaodian(p1_p3,p2);
		Point t3= getJiaodian(p1_p2,p3);
		double dis12=Math.sqrt(count2PointDistance(t1, t2)); 
		double dis23=Math.sqrt(count2PointDistance(t2, t3)); 
		double dis31=Math.sqrt(count2PointDistance(t3, t1));
		double p=(dis12+dis23+dis31)/2;
		int r=(int)Math.sqrt((p-dis12)*(p-dis23)*(p-dis31)/p);
		  point=getTringleCenter(t1, t2, t3);
		if(point==null){
			System.out.println("point is null");
		}
		}
		return point;
		
	}
	 /**
	  * Uses the midpoint of the bounding box, not the centroid. Integer division truncates, so
	  * (0,0), (10,4) and (5,9) give (5,4).
	  */
	 public static Point getTringleCenter(Point t1,Point t2,Point t3){
		 Point result=new Point();
		 int maxX=Math.max(t1.x, Math.max(t2.x, t3.x));
		 int minX=Math.min(t1.x, Math.min(t2.x, t3.x));
		 int maxY=Math.max(t1.y, Math.max(t2.y, t3.y));
		 int minY=Math.min(t1.y, Math.min(t2.y, t3.y));
		 result.x=(maxX+minX)/2;
		 result.y=(maxY+minY)/2;
		 return result;
	 }
	public static void testAPdata() {
	}
	public static void testUnJiao() {
		
		Point p1=new Point(465,1010);  
		Point p2=new Point(665,1010);
		Point p3=new Point(565,1085);
		 int d1=75;
		 int d2=75;
		 int d3=75;
		 countPointDistance(p1,p2,d1,d2);//需要做一个筛选，查看是否有交点
		 countPointDistance(p2,p3,d2,d3);
		 countPointDistance(p1,p3,d1,d3);
	}
	/**
	 * Returns false if either slot still holds the (-1,-1) marker that countPointDistance leaves
	 * when it finds fewer than two crossings.
	 */
	public static boolean checkJiaoPoint(Point[] p1_p2) {
		boolean result=true;
		for(Point p:p1_p2){
			if(p.x==-1&&p.y==-1){
				result=false;
				break;
			}
		}
		return result;
	}
	public static void testJiao() {
		Point p1=new Point(465,1010);  
		Point p2=new Point(665,1010);
		Point p3=new Point(565,1085);
		 int d1=150;
		 int d2=75;
		 int d3=75;
		 Point [] p1_p2= countPointDistance(p1,p2,d1,d2);
		 Point [] p2_p3= countPointDistance(p2,p3,d2,d3);
		 Point [] p1_p3= countPointDistance(p1,p3,d1,d3);
		 Point t1= getJiaodian(p2_p3,p1);
		 Point t2= getJiaodian(p1_p3,p2);
		 Point t3= getJiaodian(p1_p2,p3);
		 // Side lengths are scaled by 3 before Heron's formula, so r is the inradius of the
		 // triangle enlarged threefold.
		 double dis12=Math.sqrt(count2PointDistance(t1, t2))*3; 
		 double dis23=Math.sqrt(count2PointDistance(t2, t3))*3; 
		 double dis31=Math.sqrt(count2PointDistance(t3, t1))*3;
		 double p=(dis12+dis23+dis31)/2;
		 int r=(int)Math.sqrt((p-dis12)*(p-dis23)*(p-dis31)/p);
		 Point point=getOvalCenter(t1,t2,t3,r);
		if(point!=null){
			System.out.println("X : "+ point.x+ " Y : "+point.y);
		}else {
			System.out.println("point is null");
		}

	}
	/**
	 * Scans the bounding box of the three points for a grid point whose distances to them are
	 * within 2, 2 and 3 of r. The last match in x-then-y scan order wins, and the result is null
	 * if nothing matches.
	 */
	public static Point getOvalCenter(Point p1, Point p2, Point p3, double r) {
		int startx=Math.min(p3.x,Math.min(p1.x, p2.x));//左上角点横坐标
		int endx=Math.max(p3.x,Math.max(p1.x, p2.x));//右下角点横坐标
		int starty=Math.min(p3.y,Math.min(p1.y, p2.y));//左上角点纵坐标
		int endy=Math.max(p3.y,Math.max(p1.y, p2.y));//右下角点纵坐标
		double s1=-1,s2=-1,s3=-1;
		
		Point result=null;
		System.out.println("r : "+ r);
		for(int x=startx;x<=endx;x++){
			for(int y=starty;y<=endy;y++){
				double dist1=Math.sqrt(((x-p1.x)*(x-p1.x)+(y-p1.y)*(y-p1.y)));
				double d1=Math.abs(r-dist1);
				double dist2=Math.sqrt(((x-p2.x)*(x-p2.x)+(y-p2.y)*(y-p2.y)));
				double d2=Math.abs(r-dist2);
				double dist3=Math.sqrt(((x-p3.x)*(x-p3.x)+(y-p3.y)*(y-p3.y)));
				double d3=Math.abs(r-dist3);
				if(s1==-1){
					s1=d1;
				}else {
					s1=Math.min(s1, d1);
				}
				if(s2==-1){
					s2=d2;
				}else {
					s2=Math.min(s2, d2);
				}
				if(s3==-1){
					s3=d3;
				}else {
					s3=Math.min(s3, d3);
				}
				if(d1<2&&d2<2&&d3<3){
					result=new Point(x,y);
				}
			}
		}
		return result;
	}
	/**
	 * Compares squared distances from center, and returns ps[0] when they are equal.
	 */
	public static Point getJiaodian(Point[] ps,Point center) {
		int dis1=count2PointDistance(ps[0],center);
		int dis2=count2PointDistance(ps[1],center);
		Point result;
		if(dis1>dis2){
			result=ps[1];
		}else {
			result=ps[0];
		}
		return result;
	}
	/**
	 * Returns the squared Euclidean distance as an int, and callers take the square root
	 * themselves.
	 */
	public static int count2PointDistance(Point p1, Point p2) {
		return (p1.x-p2.x)*(p1.x-p2.x)+(p1.y-p2.y)*(p1.y-p2.y);
	}
	/**
	 * The int numerator is divided by a float, so the exponent can be fractional: every 22 units
	 * of level change scale the distance by ten.
	 */
	public static double countLevelDistance(int rssi,int baseValue){
		double distance=Math.pow(10, (20-rssi-baseValue)/(effectParameter*10));
		
		return distance;
	}
	/**
	 * Searches a square whose half-width is the smaller radius, centred on that circle's point
	 * (p2's when the radii are equal), for grid points within 1 of both circles. The first hit
	 * fills slot 0 and each later hit overwrites slot 1, so slot 1 ends up as the last hit in scan
	 * order. Slots that are never filled stay (-1,-1), and the scan takes (2r+1)^2 steps.
	 */
	public static Point[] countPointDistance(Point p1,Point p2,int distance1,int distance2){
		int startx,starty,endx,endy;//左上角点，右下角点	
		//定义范围
		if(distance1<distance2){
			startx=p1.x-distance1;
			starty=p1.y-distance1;
			endx=p1.x+distance1;
			endy=p1.y+distance1;
		}else{
			startx=p2.x-distance2;
			starty=p2.y-distance2;
			endx=p2.x+distance2;
			endy=p2.y+distance2;
		}
		int resultx1=-1,resultx2=-1,resulty1=-1,resulty2=-1;
		for(int x=startx;x<=endx;x++){
			for(int y=starty;y<=endy;y++){
				double dist1=Math.sqrt(((x-p1.x)*(x-p1.x)+(y-p1.y)*(y-p1.y)));
				double d1=Math.abs(distance1-dist1);
				double dist2=Math.sqrt(((x-p2.x)*(x-p2.x)+(y-p2.y)*(y-p2.y)));
				double d2=Math.abs(distance2-dist2);
				if(d1<1&&d2<1){
					if(resultx1==-1){
						resultx1=x;
						resulty1=y;
					}else {
						resultx2=x;
						resulty2=y;
					}
				}
			}
		}
		Point [] result = {new Point(resultx1,resulty1),new Point(resultx2,resulty2)};
		return result;
	}
}
