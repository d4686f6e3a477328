/*
 * Keeps outlet points and their name, address and phone texts in two parallel lists that addPoint
 * keeps index-aligned, and positions the one shared marker drawable.
 */
package com.renrilin.sz.ui.help.outlets;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Map overlay of outlet markers: each point with the outlet's name, address and phone, drawn with
 * one marker anchored at its bottom centre.
 */
public class OverItemT {
	private final Drawable marker;
	private final List<GeoPoint> points;
	private final List<String[]> texts;

	public OverItemT(Drawable marker, Context context, int count) {
		this.marker = marker;
		// count only sizes the lists at the start; adding more points still works.
		points = new ArrayList<GeoPoint>(count);
		texts = new ArrayList<String[]>(count);
	}

	public void addPoint(GeoPoint p, String name, String address, String tel) {
		points.add(p);
		texts.add(new String[] { name, address, tel });
	}

	/**
	 * Call after the last addPoint, before the overlay is added to the map.
	 */
	public void updateOverlay() {
		int w = marker.getIntrinsicWidth();
		int h = marker.getIntrinsicHeight();
		// The bounds put the drawable's bottom centre at the origin: a 21×30 marker gets (-10,
		// -30, 11, 0), with the odd pixel going to the right.
		marker.setBounds(-w / 2, -h, w - w / 2, 0);
	}
}
