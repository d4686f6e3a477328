/*
 * A node in a grid of access-point positions linked to up to four neighbours; each setter links
 * both directions, so b.setLeft(a) also makes a's right point to b.
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Point;

public class APpoint {
	String mac;
	int level;
	Point baseLocation;
	APpoint left;
	APpoint right;
	APpoint up;
	APpoint down;
	
	public APpoint(Point apLocation,int level,String mac){
		this.baseLocation=apLocation;
		this.level=level;
		this.mac = mac;
	}
	
	public void setRight(APpoint right){
		this.right=right;
		right.left =this;
	}
	
	public void setLeft(APpoint left){
		this.left=left;
		left.right =this;
	}
	
	public void setUp(APpoint up){
		this.up=up;
		up.down =this;
	}
	
	public void setDown(APpoint down){
		this.down=down;
		down.up =this;
	}
}
