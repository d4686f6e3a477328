/*
 * Models a horizontal or vertical segment from start to end within an area, measuring a point's
 * distance to it and projecting a point onto it.
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Point;

public class MainLine {
	Point start;
	Point end;
	Area area;
	
	public MainLine(Point s,Point e,Area a)
	{
		start = s;
		end = e;
		area = a;
	}
	
	public int distanceToPosition(Point pPositon)
	{
		// 10000 means no match: the point lies outside the open span between start and end, or the
		// line is diagonal; for example, (10,0)-(10,100) and the point (15,50) give 5.
		int distance = 10000;
		if (this.start.x == this.end.x)
		{
			if (pPositon.y > this.start.y && pPositon.y < this.end.y)
			{
				distance = Math.abs(this.start.x - pPositon.x);
			}
		}
		else if (this.start.y == this.end.y && pPositon.x > this.start.x && pPositon.x < this.end.x)
		{
			distance = Math.abs(this.start.y - pPositon.y);
		}
		return distance;
	}
	
	public Point getMainLinePoint(Point pPositon)
	{
		Point p = null;
		if (this.start.x == this.end.x)
		{
			p = new Point(this.start.x,pPositon.y);
		}
		else if (this.start.y == this.end.y)
		{
			p = new Point(pPositon.x,this.start.y);
		}
		return p;
	}
	
}
