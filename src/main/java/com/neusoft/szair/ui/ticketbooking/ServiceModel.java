/*
 * Serializable holder for three strings labelled wait, pickup and meal, with plain getters and
 * setters, so the chosen services can be stored or passed as one object.
 */
package com.neusoft.szair.ui.ticketbooking;

import java.io.Serializable;

public class ServiceModel implements Serializable{
	private static final long serialVersionUID = 1L;
	private String mWait;
	private String mPickup;
	private String mMeal;
	public String getmWait() {
		return mWait;
	}
	public void setmWait(String mWait) {
		this.mWait = mWait;
	}
	public String getmPickup() {
		return mPickup;
	}
	public void setmPickup(String mPickup) {
		this.mPickup = mPickup;
	}
	public String getmMeal() {
		return mMeal;
	}
	public void setmMeal(String mMeal) {
		this.mMeal = mMeal;
	}
	
}
