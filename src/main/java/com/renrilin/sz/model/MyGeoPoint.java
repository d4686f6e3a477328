/*
 * Makes the map library's GeoPoint serializable by swapping it for a proxy holding its two
 * microdegree integers when written, and rebuilding a MyGeoPoint from them when read back.
 */
package com.renrilin.sz.model;

import com.baidu.mapapi.GeoPoint;

import java.io.Serializable;

public class MyGeoPoint extends GeoPoint implements Serializable{
	private static final long serialVersionUID = 1L;

	public MyGeoPoint(int arg0, int arg1) {
		super(arg0, arg1);
	}
	
	/**
	 * Copies only the two E6 coordinates, so the result has the same position as the input but is
	 * a separate MyGeoPoint.
	 */
	public static MyGeoPoint valueOf(GeoPoint p) {
		return new MyGeoPoint(p.getLatitudeE6(), p.getLongitudeE6());
	}
	
	/**
	 * 需要串行化时，使用下面的代理类
	 */
	private Object writeReplace() {
		return new SerializationProxy(this);
	}

	
	private static class SerializationProxy implements Serializable {
		private static final long serialVersionUID = 1L;
		int mLatitude;
        int mLongitude;
        
        public SerializationProxy(){
        	
        }

        public SerializationProxy(MyGeoPoint p) {
            mLatitude = p.getLatitudeE6();
            mLongitude = p.getLongitudeE6();
        }

		Object readResolve() {
            return new MyGeoPoint(mLatitude, mLongitude);
        }
    }

}
