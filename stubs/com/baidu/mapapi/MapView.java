// Stand-in for the Baidu map view: an empty container that draws no map.
package com.baidu.mapapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    GeoPoint center;
    int zoom;
    private final List<Object> overlays = new ArrayList<Object>();
    private final MapController controller = new MapController(this);

    public MapView(Context context) { super(context); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setBuiltInZoomControls(boolean on) { }
    public MapController getController() { return controller; }
    public List<Object> getOverlays() { return overlays; }
    public int getZoomLevel() { return zoom; }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        /**
         * The GeoPoint is dropped and children are placed by alignment alone, unlike Baidu's
         * MapView, which pins them to that map position.
         */
        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height, alignment);
        }
    }
}
